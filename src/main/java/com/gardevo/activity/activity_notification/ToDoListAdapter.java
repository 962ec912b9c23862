/*
 * Renders two kinds of row, chosen by each item's viewType: a finished/unfinished toggle header
 * and a to-do message row. A toggle click flips the header item's isFinished, restyles both
 * buttons and calls the FinishStatusClickListener so the screen can reload. A click on a message
 * row reports its bound position and item to the ItemClickListener. setData keeps the caller's
 * list object, so the caller must notify after changing it.
 */
package com.gardevo.activity.activity_notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.util_ysy.http.get_notification.ItemNotiTypeNew;

import java.util.ArrayList;
import java.util.List;

public class ToDoListAdapter extends RecyclerView.Adapter {
    /**
     * Values matched against each item's viewType: 0 selects the finished/unfinished header, 1 a
     * message row.
     */
    public final static int FINISHED_STATUS_HEADER = 0;
    public final static int TODO_LIST_ITEM = 1;
    public interface ItemClickListener {
        void onItemClick(int p, ItemNotiTypeNew item);
    }
    public interface FinishStatusClickListener{
        void onItemClick(ItemNotiTypeNew item);
    }
    private Context context;

    /**
     * The rendered list; setData replaces it with the caller's list object, so any change must be
     * followed by a notify call.
     */
    private List<ItemNotiTypeNew> listData = new ArrayList<ItemNotiTypeNew>();

    private ItemClickListener mItemClickListener;
    private FinishStatusClickListener finishStatusClickListener;

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnFinishStatusClickListener(FinishStatusClickListener finishStatusClickListener) {
        this.finishStatusClickListener = finishStatusClickListener;
    }

    public ToDoListAdapter(Context context) {
        super();
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView postView;
        public TextView dateView;
        public View readpoint;
        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            contentView = view.findViewById(R.id.content);
            postView = view.findViewById(R.id.post);
            dateView = view.findViewById(R.id.date);
            readpoint = view.findViewById(R.id.red_point);

        }
    }

    public class FinishedStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView unFinishedBtn;
        public TextView finishedBtn;
        public FinishedStatusViewHolder(View view) {
            super(view);
            unFinishedBtn = view.findViewById(R.id.un_finished_btn);
            finishedBtn = view.findViewById(R.id.finished_btn);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than the header value gets the message row layout.
        if (viewType == FINISHED_STATUS_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.finish_status_header, parent, false);
            return new FinishedStatusViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_to_do_list_msg, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both row kinds bind from the same listData item; for the header only its isFinished
        // state is read.
        ItemNotiTypeNew model = listData.get(position);
        if(getItemViewType(position) == FINISHED_STATUS_HEADER) {
            FinishedStatusViewHolder viewHolder = (FinishedStatusViewHolder) holder;
            setBtnSelected(viewHolder.finishedBtn,model.isFinished);
            setBtnSelected(viewHolder.unFinishedBtn,!model.isFinished);
            // Listeners are reattached on every bind and capture this model, so a recycled header
            // always toggles the item it now shows.
            viewHolder.unFinishedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the side that is already selected, or having no listener, does
                    // nothing. Otherwise the buttons swap, isFinished flips and the listener
                    // reloads with the new status.
                    if (finishStatusClickListener != null && model.isFinished) {
                        setBtnSelected(viewHolder.finishedBtn,false);
                        setBtnSelected(viewHolder.unFinishedBtn,true);
                        model.isFinished = false;
                        finishStatusClickListener.onItemClick(model);
                    }
                }
            });
            viewHolder.finishedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finishStatusClickListener != null && !model.isFinished) {
                        setBtnSelected(viewHolder.finishedBtn,true);
                        setBtnSelected(viewHolder.unFinishedBtn,false);
                        model.isFinished = true;
                        finishStatusClickListener.onItemClick(model);
                    }
                }
            });
        }else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.titleView.setText(model.title);
            viewHolder.contentView.setText(model.content);
            viewHolder.postView.setText(model.creator);
            viewHolder.dateView.setText(model.createTime);
            // The unread dot shows only when the row has no status and isRead is not "1".
            if (model.status == null || model.status.length() == 0) {
                viewHolder.readpoint.setVisibility(model.isRead.equals("1") ? View.GONE : View.VISIBLE);
            } else {
                viewHolder.readpoint.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(v -> {
                // The click reports the position captured at bind time together with the item.
                if (mItemClickListener != null) mItemClickListener.onItemClick(position, model);
            });
        }


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own viewType decides which kind of row it gets.
        return listData.get(position).getViewType();
    }
    public void setData(List<ItemNotiTypeNew> listData) {
        this.listData = listData;

    }

    /**
     * Styles either button: selected gets white text on the blue 14dp shape, unselected gets dark
     * text on the white one.
     */
    private void setBtnSelected(TextView finishedBtn, boolean isFinished) {
        if (isFinished) {
            finishedBtn.setTextColor(context.getResources().getColor(R.color.text_white));
            finishedBtn.setBackground(context.getResources().getDrawable(R.drawable.shape_14dp_blue));
        } else {
            finishedBtn.setTextColor(context.getResources().getColor(R.color.text_black_second));
            finishedBtn.setBackground(context.getResources().getDrawable(R.drawable.shape_14dp_white));

        }
    }

}
