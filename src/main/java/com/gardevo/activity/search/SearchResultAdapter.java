/*
 * Shows mixed search results in a RecyclerView. Each SearchResult reports its own view type: title
 * rows use a plain title layout, and all other types share the friend row layout. Binding then
 * differs by type. Friends get a highlighted name, an avatar image and two click targets, groups
 * and chat rooms get a plain name, and titles get just their text. The highlight comes from
 * searchKey, which callers set through setSearchKey.
 */
package com.gardevo.activity.search;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.SearchResult;
import com.gardevo.widget.CircleImageView;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by SearchResult.getViewType; onBindViewHolder fills a row only for
     * these four values.
     */
    public static final int FRIEND = 0x00;
    public static final int GROUP = 0x01;
    public static final int TITLE = 0x02;
    public static final int CHAT_ROOM = 0x03;
    /**
     * While this is empty, names are shown without highlighting.
     */
    public String searchKey = "";
    private List<SearchResult> searchResultList;
    private LayoutInflater inflater;
    private Activity context;

    public SearchResultAdapter(Activity context, List<SearchResult> searchResultList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.searchResultList = searchResultList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TITLE has its own layout; every other value, including unknown ones, gets the row
        // layout with avatar and divider.
        if(viewType==TITLE){
            View view=inflater.inflate(R.layout.item_title,parent,false);
            return new TitleHolder(view);
        }
        View view=inflater.inflate(R.layout.item_search_result_friend,parent,false);
        return new SearchResultHolder(view);
    }

    class SearchResultHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public CircleImageView avatar;
        public RelativeLayout item_layout;
        View item_line;

        public SearchResultHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
            tv_name = (TextView) itemView.findViewById(R.id.name);
            item_layout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            item_line = itemView.findViewById(R.id.item_line);
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;

        public TitleHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * Only stores the key; rows already on screen change only after the caller notifies the
     * adapter.
     */
    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    // highlights the search key inside the name; name and key are escaped so they are shown as plain text
    private String changeKey(String name) {
        if (TextUtils.isEmpty(searchKey))
            return TextUtils.htmlEncode(name);
        // Matching runs on the escaped text, is case-sensitive, and String.replace marks every
        // occurrence. For example, name "Tom & Tim" with key "&" becomes "Tom <font
        // color='#067dff'>&amp;</font> Tim".
        String encodedKey = TextUtils.htmlEncode(searchKey);
        return TextUtils.htmlEncode(name).replace(encodedKey, "<font color='#067dff'>" + encodedKey + "</font>");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == FRIEND) {
            SearchResultHolder h = (SearchResultHolder) holder;
            // Html.fromHtml turns the font tag into coloured text, while the escaping done in
            // changeKey keeps any markup inside the name from being applied.
            h.tv_name.setText(Html.fromHtml(changeKey(searchResultList.get(position).getName())));
            String avatar = ConfigPath.getRealUrl(searchResultList.get(position).getAvatar());
            // The avatar path is resolved by ConfigPath and suffixed with ConfigPath.avaEnd, and
            // the default image shows while loading and on failure.
            Glide.with(context).load(avatar + ConfigPath.avaEnd).placeholder(R.mipmap.default_man).error(R.mipmap.default_man).into(h.avatar);
            h.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // userId is a string. A non-numeric id throws while parsing, the exception
                        // is caught and printed, and no chat opens.
                        ActivityChatNew.startChat(context, Integer.parseInt(searchResultList.get(position).userId), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (position == searchResultList.size() - 1) { // the last item shows no divider line
                h.item_line.setVisibility(View.GONE);
            } else {
                // Holders are recycled, so the divider is set visible explicitly on every row
                // except the last.
                h.item_line.setVisibility(View.VISIBLE);
            }

            h.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Only NumberFormatException is caught here, unlike the row click, which
                        // catches any Exception.
                        ActivityAttributeCardFriend.toUserCardFriend(context, Integer.parseInt(searchResultList.get(position).userId), false, 1000);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (getItemViewType(position) == GROUP) {
            SearchResultHolder h = (SearchResultHolder) holder;
            // Group names are shown as plain text without the highlight, and the item's userId
            // goes to the same chat start that friends use.
            h.tv_name.setText(searchResultList.get(position).getName());
            h.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ActivityChatNew.startChat(context, Integer.parseInt(searchResultList.get(position).userId), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (getItemViewType(position) == TITLE) {
            TitleHolder h = (TitleHolder) holder;
            h.tv_name.setText(searchResultList.get(position).getName());
        } else if (getItemViewType(position) == CHAT_ROOM) {
            SearchResultHolder h = (SearchResultHolder) holder;
            h.tv_name.setText(searchResultList.get(position).getName());
            // Chat rooms always show a fixed icon, and a tap only shows a short toast with the
            // jqqd string.
            h.avatar.setImageResource(R.mipmap.ic_secretary);
            h.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, context.getString(R.string.jqqd), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data item itself, so the list alone decides which layout and
        // binding each position gets.
        return searchResultList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return searchResultList.size();
    }
}
