/*
 * Shows the currently selected contacts as a row of avatars, each loaded with Glide from the
 * contact's picture path and overlaid with the last two characters of the user name. The owner
 * fills the list through setData or setDataWithoutLink and registers an ItemClickListener, which
 * receives the tapped Contacts object.
 */
package com.gardevo.activity.create_group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;

import java.util.ArrayList;
import java.util.List;

public class SelectedContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty. setData replaces this list with the caller's own list, so later changes by the
     * caller show up on the next refresh. setDataWithoutLink keeps this list and copies the
     * entries into it.
     */
    private List<Contacts> contactList = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public SelectedContactsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.selected_user_avatar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Contacts contact = contactList.get(position);
        ViewHolder vh = (ViewHolder) holder;
        String head = contact.getPic();
        Glide.with(context).load(ConfigPath.getImgPathSimp(head)).into(vh.avatar);
        vh.textView.setText(getAvatarText(contact.getUserName()));
        // The lambda captures this row's contact, and the listener is read at click time, so a
        // listener set after binding still fires.
        vh.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(contact);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * Neither setter calls a notify method, so the caller must notify the adapter after changing
     * the data.
     */
    public void setDataWithoutLink(List<Contacts> datas) {
        contactList.clear();
        contactList.addAll(datas);
    }

    public void setData(List<Contacts> contactList) {
        this.contactList = contactList;
    }

    /**
     * Names of two characters or fewer are shown whole; longer ones keep only the last two, so
     * "Alice" (length 5) yields substring(3) = "ce".
     */
    private String getAvatarText(String userName) {
        String txt = userName;
        if (userName.length() > 2) {
           txt = userName.substring(userName.length() - 2);
        }
        return txt;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView avatar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.avatar_txt);
            avatar = itemView.findViewById(R.id.avatar);
        }
    }

    public interface ItemClickListener {
        void onItemClick(Contacts contact);
    }
}
