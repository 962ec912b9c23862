/*
 * Shows a list of OrgPathModel entries as path segments. Entries not flagged isLast are blue and
 * followed by an arrow; an entry flagged isLast is grey with no arrow. A tap on any segment,
 * including the last, reports its position and model to the listener. The owner supplies the list
 * through setData and must notify the adapter itself.
 */
package com.gardevo.activity.create_group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;

import java.util.ArrayList;
import java.util.List;

public class OrgPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;


    /**
     * Starts empty so getItemCount works before setData is called.
     */
    private List<OrgPathModel> orgPathList = new ArrayList<>();

    private OnItemClickListener orgPathItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, OrgPathModel model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.orgPathItemClickListener = listener;
    }


    public OrgPathAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.org_path_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final OrgPathModel model = orgPathList.get(position);
        final ViewHolder itemViewHolder = (ViewHolder) viewHolder;
        itemViewHolder.textView.setText(model.getText());

        // Colour and arrow visibility are set in both branches because a recycled holder keeps
        // whatever its previous binding set.
        if (model.isLast) {
            itemViewHolder.textView.setTextColor(context.getResources().getColor(R.color.text_color_999999));
            itemViewHolder.arrowImageView.setVisibility(View.GONE);
        } else {
            itemViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_blue));
            itemViewHolder.arrowImageView.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, taps do nothing.
                if (orgPathItemClickListener != null) {
                    orgPathItemClickListener.onItemClick(position, model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orgPathList.size();
    }

    /**
     * Adopts the caller's list itself, so later changes the caller makes show here. clear()
     * empties a different previous list before the swap, including a list the caller may still
     * hold. This method does not notify the adapter.
     */
    public void setData(List<OrgPathModel> datas) {
        if (orgPathList != datas) {
            orgPathList.clear();
        }
        this.orgPathList = datas;
    }

    /**
     * Finds the segment label and arrow once per row so binding only updates them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView arrowImageView;


        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
            arrowImageView = (ImageView) itemView.findViewById(R.id.arrow_image_view);

        }
    }

}
