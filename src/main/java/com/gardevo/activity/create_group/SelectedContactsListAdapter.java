/*
 * Adapter for the full-width list of selected contacts, one row per Contacts entry with avatar,
 * name, post name and a remove button. Binding fills the text and avatar, then wires the remove
 * button to pass the bound position and contact to ItemRemoveClickListener. The list comes from
 * setData and is shared with the owner. The adapter never changes the list; the owner removes
 * entries and calls notifyDataSetChanged itself.
 */
package com.gardevo.activity.create_group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;

import java.util.ArrayList;

public class SelectedContactsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context context;
    private final LayoutInflater inflater;
    private ItemRemoveClickListener itemRemoveClickListener;
    /**
     * Empty until setData is called; getItemCount reports its size, so an empty list shows no
     * rows.
     */
    private ArrayList<Contacts> contactList;

    public SelectedContactsListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        contactList =new ArrayList<Contacts>();
    }

    public void setOnItemRemoveClickListener(ItemRemoveClickListener listener) {
        this.itemRemoveClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.selected_contacts_list_cell_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Contacts data = contactList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        updateCellText(viewHolder,data);
        setUserAvatar(viewHolder,data);
        viewHolder.removeBtn.setOnClickListener(v->{
            if (itemRemoveClickListener != null) {
                // The position is the one passed at bind time, not looked up again at click time.
                itemRemoveClickListener.onItemRemoveClick(position, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * Adopts datar by reference, so the owner's list and this adapter stay the same list.
     */
    public void setData(ArrayList<Contacts> datar) {
        contactList = datar;
    }

    private void updateCellText(ViewHolder vh,Contacts contact) {
        vh.cellText.setText(contact.getUserName());
        // postName is read as a field and must be non-null, since its length decides the layout
        // height below.
        vh.cellSubText.setText(contact.postName);
        ViewGroup.LayoutParams params = vh.cellTextContent.getLayoutParams();
        // A non-empty post name sets the text block to 22dp and an empty one to 40dp. The height
        // is set on every bind because a recycled row may still carry the height from a previous
        // contact.
        params.height = ToolScreenDensity.dp2px(context,contact.postName.length() > 0 ? 22.0F : 40.0F);
        vh.cellTextContent.setLayoutParams(params);
    }

    private void setUserAvatar(ViewHolder vh, Contacts contact) {
        String head = contact.getPic();
        Glide.with(context).load(ConfigPath.getImgPathSimp(head)).into(vh.avatar);
        vh.avatarText.setText(getAvatarText(contact.getUserName()));

    }

    /**
     * Same rule as the avatar text in SelectedContactsAdapter: the last two characters, or the
     * whole title when it has two or fewer. For example, "Bo" stays "Bo" and "Robert" becomes
     * "rt".
     */
    private String getAvatarText(String title) {
        String txt = title;
        if (title.length() > 2) {
            txt = title.substring(title.length() - 2);
        }
        return txt;
    }

    /**
     * Looks up the six row views once per inflated row, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView avatar;
        public TextView avatarText;
        public TextView cellText;
        public TextView cellSubText;
        public TextView removeBtn;
        public LinearLayout cellTextContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar =itemView.findViewById(R.id.avatar);
            avatarText =itemView.findViewById(R.id.avatar_txt);
            cellText =itemView.findViewById(R.id.cell_text);
            cellSubText =itemView.findViewById(R.id.cell_sub_text);
            removeBtn =itemView.findViewById(R.id.remove_btn);
            cellTextContent =itemView.findViewById(R.id.cell_text_content);
        }
    }

    public interface ItemRemoveClickListener {
        void onItemRemoveClick(int position,Contacts data);
    }
}
