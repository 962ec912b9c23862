/*
 * Binds search-result Contacts into rows that show a name, an organisation and post line, an
 * avatar with a two-character label, and a checkbox image. Tapping a row flips that contact's own
 * selected flag, redraws its checkbox, then reports the position and contact to the listener, so
 * the listener sees the new state. The list is kept by reference, so the owner fills it and calls
 * notifyDataSetChanged.
 */
package com.gardevo.activity.create_group;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;

import java.util.ArrayList;
import java.util.List;

public class CreatGroupSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    List<Contacts> searchListData;

    private OnItemClickListener itemClickListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Contacts contacts);
    }


    public CreatGroupSearchAdapter(Context context, List<Contacts> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one so getItemCount never sees null.
        if (data == null) {
            this.searchListData = new ArrayList<Contacts>();
        } else {
            this.searchListData = data;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.contact_selecte_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return searchListData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        final Contacts contacts = searchListData.get(position);
        updateCellText(myHolder, contacts);
        updateSelecteStatus(myHolder, contacts);
        setUserAvatar(myHolder, contacts);


        // The position is captured at bind time, so the reported position is the one from the
        // row's latest bind.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the shared Contacts object itself, so the owner's list sees the new flag
                // before the listener runs.
                contacts.setSelected(!contacts.isSelected());
                updateSelecteStatus(myHolder, contacts);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, contacts);
                }
            }
        });
    }

    private void updateCellText(ViewHolder holder, Contacts contacts) {
        holder.cell_text.setText(contacts.getUserName());
        // Both parts give "org-post", one part alone is used as is, and neither gives an empty
        // string.
        String desc = "";
        if (!TextUtils.isEmpty(contacts.orgName) && !TextUtils.isEmpty(contacts.postName)) {
            desc = contacts.orgName + "-" + contacts.postName;
        } else if (!TextUtils.isEmpty(contacts.orgName)) {
            desc = contacts.orgName;
        } else if (!TextUtils.isEmpty(contacts.postName)) {
            desc = contacts.postName;
        }

        holder.cell_sub_text.setText(desc);
        ViewGroup.LayoutParams params = holder.cell_text_content.getLayoutParams();
        // The text container is 22dp tall when a subtitle exists and 40dp when not, converted to
        // pixels for the screen density.
        params.height = ToolScreenDensity.dp2px(context, desc.length() > 0 ? 22 : 40);
        holder.cell_text_content.setLayoutParams(params);
    }

    /**
     * Both branches set an image, so a recycled row never keeps the previous contact's checkbox.
     */
    private void updateSelecteStatus(ViewHolder holder, Contacts contacts) {
        if (contacts.isSelected()) {
            holder.status_image.setImageResource(R.mipmap.checkbox_checked);
        } else {
            holder.status_image.setImageResource(R.mipmap.checkbox_unchecked);
        }
    }

    private void setUserAvatar(ViewHolder holder, Contacts contacts) {
        String pic = contacts.getPic();
        Glide.with(context).load(ConfigPath.getImgPathSimp(pic)).into(holder.avatar);
        holder.avatar_text.setText(getAvatarText(contacts.getUserName()));
    }

    /**
     * Longer names give their last two characters, e.g. "abcd" gives "cd". Names of two or fewer
     * characters are shown whole; the name must not be null.
     */
    private String getAvatarText(String username) {
        if (username.length() > 2) {
            return username.substring(username.length() - 2);
        } else {
            return username;
        }
    }

    /**
     * Finds each row's child views once, when the row is created, so binding only sets their
     * content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView avatar_text;
        public LinearLayout cell_text_content;
        public TextView cell_text;
        public TextView cell_sub_text;
        public ImageView status_image;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            status_image = (ImageView) itemView.findViewById(R.id.status_image);
            cell_text = (TextView) itemView.findViewById(R.id.cell_text);
            cell_sub_text = (TextView) itemView.findViewById(R.id.cell_sub_text);
            cell_text_content = (LinearLayout) itemView.findViewById(R.id.cell_text_content);
            avatar_text = (TextView) itemView.findViewById(R.id.avatar_txt);
            avatar = itemView.findViewById(R.id.avatar);
        }
    }


}
