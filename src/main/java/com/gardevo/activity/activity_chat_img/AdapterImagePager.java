/*
 * Builds one full-screen page per chat message for a ViewPager. Each page inflates a zoomable
 * PhotoView with a progress spinner and loads the message's image through Glide. Taps, long
 * presses and flings on a page all go to the single InterItemClick callback as (position, code)
 * pairs, so the host tells gestures apart by the second argument. The adapter reads the list it
 * was given each time the pager asks for a count or a page. Pages are added to and removed from
 * the container only through the pager's own lifecycle calls.
 */
package com.gardevo.activity.activity_chat_img;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.imageviw_sc.OnMatrixChangedListener;
import com.gardevo.widget.imageviw_sc.OnPhotoTapListener;
import com.gardevo.widget.imageviw_sc.OnSingleFlingListener;
import com.gardevo.widget.imageviw_sc.PhotoView;

import java.util.List;

public class AdapterImagePager extends PagerAdapter {


    /**
     * The caller's list is stored as given, not copied. getCount and instantiateItem read it on
     * every call, so changes to it show up the next time the pager asks.
     */
    private List<PIMMsgInfo> dataList;

    /**
     * This may be null. Every use checks it first, so without a listener the pages ignore
     * gestures.
     */
    private InterItemClick interListener;

    public AdapterImagePager(List<PIMMsgInfo> dataList, InterItemClick interListener) {
        this.dataList = dataList;
        this.interListener = interListener;
    }


    /**
     * Keeps PagerAdapter's default, which reports every page as unchanged, so notifyDataSetChanged
     * does not rebuild pages already shown.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so this removal undoes the addView
        // done there.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_show_image_view, null);
        PhotoView scImageView = view.findViewById(R.id.scImageView);
        final ProgressBar progress = view.findViewById(R.id.progress);

        // Each page starts from its own new identity Matrix, which is handed to setDisplayMatrix
        // below.
        Matrix matrix = new Matrix();

        // position is the page index captured when the page was created. A plain tap reports it
        // with code 0.
        scImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interListener != null) {
                    interListener.clickPos(position, 0);
                }
            }
        });
        scImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (interListener != null) {
                    interListener.clickPos(position, -2);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        scImageView.setDisplayMatrix(matrix);
        scImageView.setOnMatrixChangeListener(new MatrixChangeListener());
        scImageView.setOnPhotoTapListener(new PhotoTapListener());
        scImageView.setOnSingleFlingListener(new SingleFlingListener());

        PIMMsgInfo info = dataList.get(position);
        String imgurl;
        // Content that starts with the literal "location" carries the image address right after
        // that prefix, which is used as is; for example, "locationabc.png" gives "abc.png". Any
        // other content goes through ConfigPath.getRealUrl.
        if (info.msg.content.startsWith("location")) {
            imgurl = info.msg.content.substring("location".length());
        } else {
            imgurl = ConfigPath.getRealUrl(info.msg.content);
        }

        // The spinner stays visible until Glide reports success or failure, and both callbacks
        // hide it.
        progress.setVisibility(View.VISIBLE);
        Logger.i("AdapterImagePager", "AdapterImagePager:" + imgurl);
        Glide.with(container.getContext())
                .load(imgurl)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide go on to handle the
                        // PhotoView target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(scImageView);
        // The pager matches this returned view in isViewFromObject and later hands it back to
        // destroyItem.
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // 固定写法
        return view == object;
    }

    private class MatrixChangeListener implements OnMatrixChangedListener {

        @Override
        public void onMatrixChanged(RectF rect) {

        }
    }

    private class PhotoTapListener implements OnPhotoTapListener {

        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
        }
    }

    /**
     * Any single fling reports (-1, -1) whatever the page. Returning true marks the fling as
     * handled.
     */
    private class SingleFlingListener implements OnSingleFlingListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (interListener != null) {
                interListener.clickPos(-1, -1);
            }
            return true;
        }
    }


}
