/*
 * Shows a four-column grid whose first tile opens the camera and whose other tiles show loaded
 * photos and videos, each with a tick box. Position 0 is the camera, so item i of the data list
 * sits at position i + 1, and getItemCount adds one. The adapter holds the picked list, and taps
 * go to OnPickDelegate. The screen answers a tick tap by calling addPick or removePick, and each
 * of these reports the whole picked list back through onPickChanged.
 */
package com.gardevo.activity.localimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevo.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AdapterLocalImage extends RecyclerView.Adapter<AdapterLocalImage.ViewHolder> {
    private final int mImageSize;
    private final int mSpaceSize;
    private final boolean mShowImage;
    /**
     * getPicked returns this list itself, so items added to it by a caller show up here too.
     */
    private ArrayList<ImageBean> selecteds = new ArrayList<>();
    private ArrayList<ImageBean> imageList = new ArrayList<>();
    private Context context;
    private OnPickDelegate mDelegate;

    public interface OnPickDelegate {
        boolean onPickImage(ImageBean bean);

        void onPreviewImage(ImageBean bean, int mPos);

        void onPickChanged(ArrayList<ImageBean> selected, boolean isAdd, int pos);

        void onClickCamera();
    }

    public AdapterLocalImage(Context context, boolean showImage, OnPickDelegate delegate) {
        super();
        this.mDelegate = delegate;
        this.mShowImage = showImage;

        int screenWidth = SizeUtils.getScreenWidth(context);
        mSpaceSize = SizeUtils.dip2px(context, 5.0f);
        // Four tiles plus five gaps fill the screen width. For example, a 1080 px screen where 5
        // dp is 15 px gives (1080 - 75) / 4 = 251 px per tile.
        mImageSize = (screenWidth - mSpaceSize * 5) / 4;
        this.context = context;
    }

    public void removePick(ImageBean bean, int pos) {
        // Nothing is redrawn here; the caller notifies the adapter when onPickImage returns true.
        this.selecteds.remove(bean);
        if (mDelegate != null) {
            mDelegate.onPickChanged(this.selecteds, false, pos);
        }
    }

    public boolean hasPicked(ImageBean bean) {
        return selecteds.contains(bean);
    }

    public ArrayList<ImageBean> getPicked() {
        return selecteds;
    }

    /**
     * A null or empty list is ignored, so the current picks stay.
     */
    public void setPicked(ArrayList<ImageBean> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            selecteds = arrayList;
        }
    }

    public void addPick(ImageBean bean, int pos) {
        this.selecteds.add(bean);
        if (mDelegate != null) {
            mDelegate.onPickChanged(this.selecteds, true, pos);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_content_provider_image, null), mImageSize, mSpaceSize, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position 0 is always the camera tile, with no image, duration or tick box.
        if (position <= 0) {
            holder.camera.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.videoDuration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onClickCamera();
                    }
                }
            });
            holder.iv_image_select.setVisibility(View.GONE);
        } else {

            holder.camera.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.iv_image_select.setVisibility(View.VISIBLE);
            // Offset by one to skip the camera tile.
            ImageBean bean = this.imageList.get(position - 1);

            if (selecteds.contains(bean)) {
                holder.iv_image_select.setImageResource(R.mipmap.img_select_sel);
            } else {
                holder.iv_image_select.setImageResource(R.mipmap.checkbox_unchecked);
            }

            Glide.with(context).load(bean.getPath()).into(holder.image);
            // Only videos have a duration above 0, so only they show the mm:ss label.
            if (bean.getDuration() > 0) {

                holder.videoDuration.setText(context.getString(R.string.howTime, formatDuration(bean.getDuration())));
                holder.videoDuration.setVisibility(View.VISIBLE);
            } else {
                holder.videoDuration.setVisibility(View.GONE);
            }

            holder.iv_image_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen's pick rules tick or untick the item (up to its most) and report
                    // the whole picked list.
                    if (mDelegate != null && mDelegate.onPickImage(imageList.get(position - 1))) {
                        notifyItemChanged(position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDelegate != null) {
                        mDelegate.onPreviewImage(imageList.get(position - 1), position);
                    }
                }
            });
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
        // Positions 3, 7, 11 and so on are the last column; they get a right margin so a gap also
        // shows at the screen's right edge.
        if ((position + 1) % 4 == 0) {
            layoutParams.rightMargin = mSpaceSize;
        } else {
            layoutParams.rightMargin = 0;
        }
        holder.content.setLayoutParams(layoutParams);

    }

    private String formatDuration(long durationMs) {
        // For example, 125400 ms gives 2 minutes and 5.4 seconds, which rounds to "02:05". 59600
        // ms gives 59.6 seconds, which rounds to 60 and carries over to "01:00".
        int minute = (int) (durationMs / (1000 * 60));

        BigDecimal bigDecimal = new BigDecimal((durationMs - minute * 60 * 1000) / (1.0f * 1000));
        int second = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (second >= 60) { minute += 1; second -= 60; }

        return String.format("%02d:%02d", minute, second);
    }

    @Override
    public int getItemCount() {
        // One more than the data for the camera tile, so an empty list still shows the camera.
        return this.imageList.size() + 1;
    }

    public void setData(ArrayList<ImageBean> imageList) {
        // Keeps the passed list itself rather than a copy.
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView camera, image;
        public TextView videoDuration;
        public RelativeLayout content;
        private ImageView iv_image_select;

        public ViewHolder(View itemView, int imageSize, int spaceSize, int viewType) {
            super(itemView);

            content = itemView.findViewById(R.id.rl_content);

            // Each tile is imageSize tall, with a gap on its left and top; the right gap is set
            // per position in onBindViewHolder.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
            layoutParams.height = imageSize;
            layoutParams.leftMargin = spaceSize;
            layoutParams.topMargin = spaceSize;
            content.setLayoutParams(layoutParams);

            videoDuration = itemView.findViewById(R.id.tv_video_duration);
            camera = itemView.findViewById(R.id.iv_camera);
            image = itemView.findViewById(R.id.iv_image);
            iv_image_select = itemView.findViewById(R.id.iv_image_select);
        }
    }
}
