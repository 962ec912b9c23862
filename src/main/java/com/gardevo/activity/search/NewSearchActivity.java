/*
 * Runs a combined search over the user's contacts, group chats and local chat messages, and shows
 * the results in one sectioned RecyclerView list. query starts the searches chosen by the mType
 * bit mask from the launching Intent. The search callbacks append a title row, up to LIMIT_SIZE
 * entries and an optional "more" row to the shared mAllList. onSearchComplete merges their
 * completion bits until every selected search has reported, then publishes the list. Message
 * search runs only after the group pass finishes and walks recent sessions one at a time through
 * recResult, while mQueryId lets network callbacks discard responses that belong to an earlier
 * query.
 */
package com.gardevo.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgReadState;
import com.taldalia.sdk.session.QueryRecentContacts;
import com.taldalia.sdk.session.RecentSession;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.StringUtils;
import com.gardevo.util_ysy.TextColor;
import com.gardevo.util_ysy.ToolAtCommentUser;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.my_team.ItemTeam;
import com.gardevo.util_ysy.http.my_team.PackMyTeamDown;
import com.gardevo.util_ysy.http.my_team.PackMyTeamUp;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoDown;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoUp;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendUp;
import com.gardevo.util_ysy.http.search_friend_use_name_or_id.PackSearchUserNameOrIdDown;
import com.gardevo.util_ysy.http.search_friend_use_name_or_id.PackSearchUserNameOrIdUp;
import com.gardevo.util_ysy.http.search_my_info.ItemGroupInfo;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListDown;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListUp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the PIM listener only when a message search starts, and removes itself in
 * onDestroy.
 */
public class NewSearchActivity extends BaseSearchActivity<Object> implements PIMListener {
    /**
     * Search-kind bits: callers of start OR them into mType, and each finished search ORs its bit
     * into mCompleteType.
     */
    public final static int TYPE_CONTACT = 1 << 0;
    public final static int TYPE_MESSAGE = 1 << 1;
    public final static int TYPE_GROUP = 1 << 2;

    /**
     * Has the same value as TYPE_CONTACT (1).
     */
    public final static int TYPE_NO_IM_ALL = 1 << 0;

    /**
     * Equals 7 (1 | 2 | 4).
     */
    public final static int TYPE_ALL = TYPE_CONTACT | TYPE_MESSAGE | TYPE_GROUP;

    /**
     * Row view types returned by MyAdapter.getItemViewType; title rows carry theirs in Pair.first
     * and "more" rows in SearchMore.viewType.
     */
    public final static int VIEW_TYPE_TITLE = 1;
    public final static int VIEW_TYPE_CONTACT_INFO = 2;
    public final static int VIEW_TYPE_GROUP_INFO = 3;
    public final static int VIEW_TYPE_MESSAGE = 4;
    public final static int VIEW_TYPE_MORE_CONTACT = 5;
    public final static int VIEW_TYPE_MORE_GROUP = 6;
    public final static int VIEW_TYPE_MORE_MESSAGE = 7;

    /**
     * A section with more than this many hits shows only its first three followed by a "more" row;
     * exactly three hits are shown without one. The section builders read indices 0 to 2 directly,
     * so they depend on this value being 3.
     */
    public final static int LIMIT_SIZE = 3;

    /**
     * Every message hit from the current message search, collected across sessions; only the first
     * LIMIT_SIZE reach the summary list, and the rest are shown by showMoreMessage.
     */
    private List<PIMMsgInfo> mAllMsgList = new ArrayList<>();
    /**
     * Bit mask of searches to run, read from the "type" extra in initView; it is 0 when the extra
     * is missing, and then query starts no search.
     */
    int mType;

    /**
     * Queue of sessions still to search; searchNextMessage removes from its head until it is
     * empty.
     */
    private List<RecentSession> mRecentSessions;

    /**
     * Groups whose name contains the key; its size is also the number of member-list responses
     * getGroupUser waits for.
     */
    private List<ItemTeam> mAllGroupUserList = new ArrayList<>();
    private List<ItemUserInfo> mAllContactList = new ArrayList<>();

    /**
     * Count of getGroupUser responses for the current query, including responses with a non-zero
     * code, compared with mAllGroupUserList.size() to detect the end of the group pass.
     */
    private int mAllGroupDetailRequestSuccessCount;

    /**
     * Member cache keyed by user id string, filled from group member lists and single-user
     * lookups; query never clears it, so entries carry over from one query to the next.
     */
    private Map<String, ItemTeamUser> mGroupUserList = new HashMap<>();
    private ItemTeamUser myInGroupInfo;

    /**
     * Flat row list holding Pair title rows, ItemUserInfo, ItemTeam and PIMMsgInfo entries, and
     * SearchMore rows. MyAdapter reads this field directly rather than a copy, so refreshList
     * shows partial results as sections are appended.
     */
    private List mAllList = new ArrayList();

    /**
     * Key of the latest query, reused by searchNextMessage for each session.
     */
    private String mSearchKey;
    private boolean fromContact = false;//是否从联系人页过来的搜索
    /**
     * Bits of the searches that have reported for the current query; query resets it to 0.
     */
    int mCompleteType;
    /**
     * Generation number of the current query; network callbacks capture it and return early once a
     * newer query has started.
     */
    private int mQueryId;

    /**
     * Request ids of the last local message search and the last recent-session query; recResult
     * ignores results whose reqId differs.
     */
    private int requestCode;
    private int requestRecentSession;

    /**
     * Searches for the current text of the search box.
     */
    Runnable searchRunnable = () -> triggerSearch(mSearchView.getEdit().getText().toString());

    /**
     * Opens the search with fromContact false, so contact rows open a chat rather than a user
     * card.
     */
    public static void start(Context context, int type) {
        start(context, type, false);
    }

    /**
     * type is the TYPE_* bit mask; isFromContact makes contact rows open the user card.
     */
    public static void start(Context context, int type, boolean isFromContact) {
        Intent intent = new Intent(context, NewSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fromContact", isFromContact);
        context.startActivity(intent);
    }

    @Override
    protected void query(String key) {
        mSearchKey = key;
        // Bumping the id makes every callback still in flight from the previous query drop its
        // result.
        mQueryId++;
        mCompleteType = 0;
        mAllGroupDetailRequestSuccessCount = 0;
        // Clearing and notifying first empties the visible list before new sections arrive.
        mAllList.clear();
        refreshList();
        // When the group bit is set, message search waits for the group pass in onSearchComplete,
        // so it starts here only when the group bit is absent.
        if ((mType & TYPE_GROUP) != 0) {
            searchGroup(key);
        } else if ((mType & TYPE_MESSAGE) != 0) {
            searchMessage();
        }
        // Contact search runs alongside the others; its section lands wherever its callback falls
        // relative to the other appends.
        if ((mType & TYPE_CONTACT) != 0) {
            searchUserList(key, false);
        }
    }

    /**
     * Notifies the attached adapter, if there is one, that mAllList changed; exceptions from the
     * notify are caught and ignored.
     */
    private void refreshList() {
        try {
            if (mSearchResultView.getAdapter() != null)
                mSearchResultView.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * isUserCode chooses between matching by user code and matching by user name; the only call
     * here passes false.
     */
    private void searchUserList(final String key, boolean isUserCode) {
        PackSearchUserNameOrIdUp up = new PackSearchUserNameOrIdUp();
        if (isUserCode) {
            up.userCode = key;
        } else {
            up.userName = key;
        }
        final int queryId = mQueryId;
        up.start(new PackSearchUserNameOrIdDown(), down -> {
            // The progress dialog is closed before the staleness check, so a dropped response
            // still closes it.
            closeProgressDialog();
            if (queryId != mQueryId) return;
            mAllContactList.clear();
            PackSearchUserNameOrIdDown down1 = (PackSearchUserNameOrIdDown) down;
            // A failed or empty response adds no section but still reports contact completion
            // below.
            if (down1.code == 0 && down1.dataList.size() > 0) {
                mAllContactList.addAll(down1.dataList);
                mAllList.add(new Pair(VIEW_TYPE_TITLE, getString(R.string.contact)));
                // With 5 hits the list gets the title, hits 0 to 2 and a "more contacts" row; all
                // 5 stay in mAllContactList for showMoreContact.
                if (down1.dataList.size() > LIMIT_SIZE) {
                    mAllList.add(down1.dataList.get(0));
                    mAllList.add(down1.dataList.get(1));
                    mAllList.add(down1.dataList.get(2));
                    mAllList.add(new SearchMore(R.string.search_more_contact, VIEW_TYPE_MORE_CONTACT));
                } else {
                    mAllList.addAll(down1.dataList);
                }
            }
            onSearchComplete(TYPE_CONTACT);
        });
    }

    /**
     * Fetches the user's groups and keeps those whose name contains key, using the case-sensitive
     * String.contains. Each match also starts a member-list request. When at least one group
     * matches, getGroupUser reports group completion after the last member list arrives; otherwise
     * it is reported here.
     */
    private void searchGroup(final String key) {
        PackMyTeamUp up = new PackMyTeamUp();
        up.groupType = "group";
        up.userId = ConfigAppInfo.getInstance().getUserInfo().userId;
        final int queryId = mQueryId;
        up.start(new PackMyTeamDown(), (down) -> {
            if (queryId != mQueryId) return;
            mAllGroupUserList.clear();
            PackMyTeamDown down1 = (PackMyTeamDown) down;
            if (down1.code == 0 && down1.dataList.size() > 0) {
                for (int i = 0; i < down1.dataList.size(); i++) {
                    ItemTeam item = down1.dataList.get(i);
                    // Groups without a name are skipped.
                    if (item.groupName != null) {
                        if (item.groupName.contains(key)) {
                            mAllGroupUserList.add(item);
                            getGroupUser(item.groupId);
                        }
                    }
                }
                // With matches the section is shown at once, but completion waits for
                // getGroupUser; with none the group pass completes immediately.
                if (mAllGroupUserList.size() > 0) {
                    mAllList.add(new Pair(VIEW_TYPE_TITLE, getString(R.string.my_group)));
                    if (mAllGroupUserList.size() > LIMIT_SIZE) {
                        mAllList.add(mAllGroupUserList.get(0));
                        mAllList.add(mAllGroupUserList.get(1));
                        mAllList.add(mAllGroupUserList.get(2));
                        mAllList.add(new SearchMore(R.string.search_more_group, VIEW_TYPE_MORE_GROUP));
                    } else {
                        mAllList.addAll(mAllGroupUserList);
                    }
                    refreshList();
                } else {
                    onSearchComplete(TYPE_GROUP);
                }
                LogUtil.i("znh_search_result", "groupSize " + mAllGroupUserList.size());
            } else {
                onSearchComplete(TYPE_GROUP);
            }
        });
    }

    /**
     * Drives the message search one session at a time: each call searches the next queued session,
     * and recResult calls back here when that session's results arrive. Once the queue is empty,
     * the message section is appended if there were hits, and message completion is reported
     * either way.
     */
    private void searchNextMessage() {
        if (mRecentSessions.size() > 0) {
            RecentSession session = mRecentSessions.remove(0);
            searchMessage(session, mSearchKey);
        } else {
            LogUtil.i("znh_search_result", "listSize " + mAllMsgList.size());
            if (mAllMsgList.size() > 0) {

                mAllList.add(new Pair(VIEW_TYPE_TITLE, getString(R.string.message_record)));
                if (mAllMsgList.size() > LIMIT_SIZE) {
                    mAllList.add(mAllMsgList.get(0));
                    mAllList.add(mAllMsgList.get(1));
                    mAllList.add(mAllMsgList.get(2));
                    mAllList.add(new SearchMore(R.string.search_more_message_record, VIEW_TYPE_MORE_MESSAGE));
                } else {
                    mAllList.addAll(mAllMsgList);
                }
                refreshList();
                LogUtil.i("znh_search_result", "groupSize " + mAllMsgList.size());
            }

            onSearchComplete(TYPE_MESSAGE);
        }
    }

    /**
     * Starts the message search by asking PIM for the recent sessions; the answer reaches
     * recResult, matched by requestRecentSession. Clearing mAllMsgList here drops hits from an
     * earlier query.
     */
    private void searchMessage() {
        mAllMsgList.clear();
        PIMManager.getInstance().setListener(this);
        requestRecentSession = PIMManager.getInstance().getSessionService().QueryRecentSession();
    }

    private void searchMessage(RecentSession recentSession, String key) {
        // The stop time is the current time in milliseconds multiplied by 1000, that is,
        // microseconds.
        long stoptime = System.currentTimeMillis() * 1000;
        // Only the id of the latest request is kept, so recResult accepts results for that request
        // alone.
        requestCode = PIMManager.getInstance().getMessageService().
                SearchLocalMessage(
                        recentSession.getId(),
                        recentSession.role,
                        stoptime,
                        0,
                        key,
                        (short) 500,
                        1
                );
    }

    /**
     * Completion is tracked as a bit mask: each finished search ORs its TYPE_* bit in, and results
     * are published only once the mask equals mType. Message search is started from here after
     * the group pass reports done, or from query when no group search runs, so messages are always
     * appended after the group section.
     */
    private void onSearchComplete(int searchType) {
        // Example: with mType 7, contacts and groups done give 5; when messages finish the mask
        // becomes 7 and the list is published.
        mCompleteType |= searchType;
        if (mCompleteType == mType) {
            onSearchComplete();
        } else {
            if (searchType == TYPE_GROUP && (mType & TYPE_MESSAGE) != 0) {
                refreshList();
                searchMessage();
            }
        }
    }

    /**
     * Publishes mAllList, which also replaces the adapter.
     */
    private void onSearchComplete() {
        onDataUpdated(mAllList);
    }

    @Override
    protected void initView() {
        // Missing extras yield type 0, which starts no search, and fromContact false.
        mType = getIntent().getIntExtra("type", 0);
        fromContact = getIntent().getBooleanExtra("fromContact", false);
    }

    private String getResultMore() {
        return getString(R.string.search_more_contact);
    }

    /**
     * Returns the message-record title for any mType other than exactly TYPE_CONTACT, including
     * combined masks.
     */
    private String getResultTitle() {
        return getString(mType == TYPE_CONTACT ? R.string.contact : R.string.message_record);
    }

    /**
     * Holds no data of its own and shows whatever mAllList contains at bind time.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // VIEW_TYPE_TITLE and any unlisted type fall through to the title holder.
            switch (viewType) {
                case VIEW_TYPE_CONTACT_INFO:
                    return new SearchItemUserViewHolder(parent);
                case VIEW_TYPE_GROUP_INFO:
                    return new SearchItemGroupViewHolder(parent);
                case VIEW_TYPE_MESSAGE:
                    return new SearchItemMessageViewHolder(parent);
                case VIEW_TYPE_MORE_CONTACT:
                case VIEW_TYPE_MORE_GROUP:
                case VIEW_TYPE_MORE_MESSAGE:
                    return new SearchItemMoreViewHolder(parent);
                default:
                    return new SearchItemTitleViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((SearchItemViewHolder) holder).setData(position, mAllList.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            Object o = mAllList.get(position);
            if (o instanceof ItemUserInfo) {
                return VIEW_TYPE_CONTACT_INFO;
            } else if (o instanceof Pair) {
                // Title rows store their view type in Pair.first, so that slot must hold an
                // Integer.
                return (Integer) ((Pair) o).first;
            } else if (o instanceof ItemTeam) {
                return VIEW_TYPE_GROUP_INFO;
            } else if (o instanceof PIMMsgInfo) {
                return VIEW_TYPE_MESSAGE;
            } else if (o instanceof SearchMore) {
                return ((SearchMore) o).viewType;
            } else {
                // Any other object gets RecyclerView's default type 0, which onCreateViewHolder
                // maps to a title holder.
                return super.getItemViewType(position);
            }

        }

        @Override
        public int getItemCount() {
            return mAllList.size();
        }
    }


    /**
     * Base for all row holders: inflates the given layout and looks up the avatar image, the
     * text-avatar container and its text, which fillAvatar and userHolderVi switch between.
     */
    private abstract class SearchItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public RelativeLayout avatar_txt_layout;
        public TextView avatar_txt;

        public SearchItemViewHolder(int layoutId, ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            avatar = itemView.findViewById(R.id.avatar);
            avatar_txt_layout = itemView.findViewById(R.id.avatar_txt_layout);
            avatar_txt = itemView.findViewById(R.id.avatar_txt);

        }

        public abstract void setData(int position, Object item);
    }

    private class SearchItemUserViewHolder extends SearchItemViewHolder {
        TextView nameView;
        TextView descView;


        public SearchItemUserViewHolder(ViewGroup parent) {
            super(R.layout.item_search_user_new, parent);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.desc);
        }

        @Override
        public void setData(int position, Object item) {
            ItemUserInfo info = (ItemUserInfo) item;
            fillMultiText(nameView, info.nickName, mKeyWord);
            // The description joins organisation and post: orgName "Sales" and postName "Lead"
            // give "Sales | Lead", a post alone gives "Lead", and with neither the view is hidden.
            String content = info.orgName;
            if (!TextUtils.isEmpty(info.postName)) {
                if (TextUtils.isEmpty(content)) {
                    content = info.postName;
                } else {
                    content = content + " | " + info.postName;
                }
            }
            if (!TextUtils.isEmpty(content)) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(content);
            } else {
                descView.setVisibility(View.GONE);
            }
            fillAvatar(this, info.nickName, info.userPhoto);
            // From the contacts page a tap opens the user card; otherwise a tap opens a one-to-one
            // chat (role 1) only when the IM menu is enabled. Both parse userId as an int, so a
            // non-numeric id throws on tap.
            if (fromContact) {
                itemView.setOnClickListener((view) -> {
                    ActivityAttributeCardFriend.toUserCardFriend(itemView.getContext(), Integer.parseInt(info.userId), false);
                });
            } else {
                if (ConfigAppInfo.getInstance().isHasImMenu()) {
                    itemView.setOnClickListener((view) -> {
                        ActivityChatNew.startChat(itemView.getContext(), Integer.parseInt(info.userId), 1);
                    });
                }


            }
        }
    }

    private class SearchItemGroupViewHolder extends SearchItemViewHolder {
        TextView nameView;
        TextView descView;

        public SearchItemGroupViewHolder(ViewGroup parent) {
            super(R.layout.item_search_group_new, parent);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.desc);
        }

        @Override
        public void setData(int position, Object item) {
            ItemTeam info = (ItemTeam) item;
            fillMultiText(nameView, info.groupName, mKeyWord);
            // The organisation name comes from the org root for groupCode, falling back to
            // rootOrg; when neither is found the description text is left unchanged.
            ItemOrgRoot orgRoot = ConfigAppInfo.getInstance().getOrgRoot(info.groupCode);
            if (orgRoot == null) {
                orgRoot = ConfigAppInfo.getInstance().getOrgRoot(info.rootOrg);
            }
            if (orgRoot != null) {
                descView.setText(orgRoot.orgName);
            }
            fillAvatar(this, info.groupName, info.groupPhoto);
            // A tap opens the group chat with role 2.
            itemView.setOnClickListener((view) -> {
                ActivityChatNew.startChat(itemView.getContext(), Integer.valueOf(info.groupId), 2);
            });
        }
    }

    public class SearchItemTitleViewHolder extends SearchItemViewHolder {
        View topLine;
        TextView titleView;

        public SearchItemTitleViewHolder(ViewGroup parent) {
            super(R.layout.item_search_title, parent);
            topLine = itemView.findViewById(R.id.topLine);
            titleView = itemView.findViewById(R.id.titleView);
        }

        @Override
        public void setData(int position, Object item) {
            titleView.setText((CharSequence) ((Pair) item).second);
            // The first row uses a different top-line colour from section titles further down.
            if (position == 0) {
                topLine.setBackgroundColor(topLine.getResources().getColor(R.color.bg_content_item));
            } else {
                topLine.setBackgroundColor(topLine.getResources().getColor(R.color.bg_search));
            }
        }
    }

    private class SearchItemMoreViewHolder extends SearchItemViewHolder {
        TextView titleView;

        public SearchItemMoreViewHolder(ViewGroup parent) {
            super(R.layout.item_search_more, parent);
            titleView = itemView.findViewById(R.id.titleView);
        }


        @Override
        public void setData(int position, Object item) {
            SearchMore searchMore = (SearchMore) item;
            titleView.setText(searchMore.title);
            itemView.setTag(searchMore.viewType);
            // A tap replaces the summary with that section's full list through the matching
            // showMore method.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchMore.viewType == VIEW_TYPE_MORE_GROUP) {
                        showMoreGroup();
                    } else if (searchMore.viewType == VIEW_TYPE_MORE_CONTACT) {
                        showMoreContact();
                    } else if (searchMore.viewType == VIEW_TYPE_MORE_MESSAGE) {
                        showMoreMessage();
                    }

                }
            });
        }
    }

    /**
     * Replaces the summary with the message title and every collected hit; onDataUpdated then
     * installs a new adapter over it.
     */
    private void showMoreMessage() {
        mAllList.clear();
        mAllList.add(new Pair(VIEW_TYPE_TITLE, getString(R.string.message_record)));
        mAllList.addAll(mAllMsgList);
        onDataUpdated(mAllList);
    }

    /**
     * Same as showMoreMessage, for contacts from mAllContactList.
     */
    private void showMoreContact() {
        mAllList.clear();
        mAllList.add(new Pair(VIEW_TYPE_TITLE, getString(R.string.contact)));
        mAllList.addAll(mAllContactList);
        onDataUpdated(mAllList);
    }




    /**
     * Same as showMoreMessage, for groups from mAllGroupUserList.
     */
    private void showMoreGroup() {
        mAllList.clear();
        mAllList.add(new Pair(VIEW_TYPE_TITLE, getString(R.string.my_group)));
        mAllList.addAll(mAllGroupUserList);
        onDataUpdated(mAllList);
    }

    /**
     * Linear lookup among matched groups, comparing the stored string groupId with the int id in
     * decimal form; returns null when nothing matches, including when no group matched the key.
     */
    private ItemTeam getGroup(int groupId) {
        if(mAllGroupUserList.size() > 0) {
            for(ItemTeam item : mAllGroupUserList) {
                if(item.groupId.equals(String.valueOf(groupId))) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Data for a "more" row: title is a string resource id, and viewType is one of the
     * VIEW_TYPE_MORE_* values.
     */
    class SearchMore {
        int title;
        int viewType;

        public SearchMore(int title, int viewType) {
            this.title = title;
            this.viewType = viewType;
        }
    }

    private class SearchItemMessageViewHolder extends SearchItemViewHolder {
        TextView nameView;
        TextView descView;

        public SearchItemMessageViewHolder(ViewGroup parent) {
            super(R.layout.item_search_message_new, parent);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.desc);
        }

        @Override
        public void setData(int position, Object item) {
            setData((PIMMsgInfo) item);
        }

        /**
         * Tagging the view with this message lets the async lookups in getUserInfo and
         * getGroupUserInfo re-bind the row only if, after recycling, it still shows the same
         * message.
         */
        public void setData(PIMMsgInfo info) {
            itemView.setTag(info);
            String title = "";
            String icon = "";

            // Returns null on a cache miss and starts a lookup that re-binds this row on success,
            // so the first bind may show an empty sender.
            ItemTeamUser userInfo = getUserInfo(info.msg.senderId, this, info);

                ItemGroupInfo groupInfo;
                // For a receiver role other than 1 the receiver is a group, named from the
                // group-info cache or a lookup; for role 1 the receiver is looked up as a user.
                if (info.msg.getReceiverRole() != 1) {
                    groupInfo = getGroupUserInfo(info.msg.receiverId, this, info);
                    if (groupInfo != null) {
                        title = groupInfo.groupName;
                    }
                } else {
                    ItemTeamUser receiverInfo = getUserInfo(info.msg.receiverId, this, info);
                    // When the receiver is not a known user, a matched group with that id supplies
                    // the title and a fallback icon.
                    if (receiverInfo == null) {
                        ItemTeam groupInfo2 = getGroup(info.msg.receiverId);
                        if(groupInfo2 != null) {
                            title = groupInfo2.groupName;
                            icon = groupInfo2.groupPhoto;
                        }

                    } else {
                        title = receiverInfo.nickName;
                        if (TextUtils.isEmpty(title)) {
                            title = receiverInfo.userName;
                        }
                    }
                }

            String senderName = "";
            if (userInfo != null) {
                senderName = userInfo.nickName;
                if (TextUtils.isEmpty(senderName)) {
                    senderName = userInfo.userName;
                }
                // A known sender's photo replaces any group icon chosen above.
                icon = userInfo.userPhoto;
            }
            if (TextUtils.isEmpty(title)) {
                title = getResources().getString(R.string.unknown);
            }
            // Example: sender "Ann" writing to group "Team" shows "Ann > Team"; an unresolved
            // sender gives " > Team".
            nameView.setText(String.format("%s > %s", senderName, title));
            // Mention ids are turned into text and emoji codes are replaced before the keyword is
            // highlighted.
            String msg = ToolAtCommentUser.getInstance().replaceIdToText(info.msg.content).toString();
            msg = EmojiUtil.replaceStrInText(getContext(), msg).toString();

            fillMultiText(descView, msg, mKeyWord);

            fillAvatar(this, senderName, icon);

            int id;
            // For role 1 the chat target is the other party: sender 42 writing to the user 7 opens
            // 42, and user 7 writing to receiver 42 also opens 42. Other roles open the receiver
            // id.
            if(info.msg.getReceiverRole() == 1) {
                id = info.msg.getSenderId() != ConfigAppInfo.getInstance().getUserId() ? info.msg.getSenderId() : info.msg.getReceiverId() ;
            } else {
                id = info.msg.getReceiverId();
            }
            int role = info.msg.getReceiverRole();
            itemView.setOnClickListener((view) -> {
                ActivityChatNew.startChat(itemView.getContext(), id, role, info.msg.content);
            });
        }


    }

    /**
     * PIM callback for the message search. Each case matches reqId against the id stored when its
     * request was made, so results of superseded requests are ignored, and other request types
     * fall through.
     */
    @Override
    public void recResult(int reqType, BaseResult obj) {
        switch (reqType) {
            case 16:
                // Copies the recent sessions into a new list, which searchNextMessage consumes
                // from its head.
                QueryRecentContacts contacts = (QueryRecentContacts) obj;
                if (requestRecentSession == contacts.reqId) {
                    mRecentSessions = new ArrayList<>(contacts.contactList);
                    searchNextMessage();
                }

                break;
            case 77:
                PIMMsgReadState pimMsgReadState = (PIMMsgReadState) obj;
                if (requestCode == pimMsgReadState.reqId) {
                    // Each returned message is wrapped in a PIMMsgInfo before the next session is
                    // searched.
                    for (int i = 0; i < pimMsgReadState.msgList.size(); i++) {
                        PIMMsgInfo info = new PIMMsgInfo();
                        info.msg = pimMsgReadState.msgList.get(i);
                        mAllMsgList.add(info);
                    }
                    searchNextMessage();
                }
                break;
        }
    }

    /**
     * Every publish attaches a new MyAdapter, so all rows are re-created and bound again.
     */
    @Override
    public void onDataUpdated(List<Object> data) {
        super.onDataUpdated(data);
        MyAdapter adapter = new MyAdapter();
        mSearchResultView.setAdapter(adapter);
    }

    @Override
    protected String getSearchHistoryKey() {
        // Search history is kept per type mask; TYPE_ALL, for example, gives "search_7".
        return "search_" + mType;
    }

    /**
     * isShowTxt true shows txt in the text avatar and hides the image; false does the reverse and
     * ignores txt.
     */
    public void userHolderVi(SearchItemViewHolder viewHolder, boolean isShowTxt, String txt) {
        if (isShowTxt) {
            viewHolder.avatar_txt_layout.setVisibility(View.VISIBLE);
            viewHolder.avatar_txt.setText(txt);
            viewHolder.avatar.setVisibility(View.GONE);
        } else {
            viewHolder.avatar_txt_layout.setVisibility(View.GONE);
            viewHolder.avatar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches one group's members into mGroupUserList for the name and photo lookups in message
     * rows. Responses count toward the end of the group pass whether or not their code is 0.
     */
    public void getGroupUser(final String groupId) {
        PackTeamUserListUp up = new PackTeamUserListUp();
        up.groupId = groupId;
        final int queryId = mQueryId;
        up.start(new PackTeamUserListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                if (queryId != mQueryId) return;
                mAllGroupDetailRequestSuccessCount++;

                PackTeamUserListDown down1 = (PackTeamUserListDown) down;
                if (down1.code == 0) {
                    for (int i = 0; i < down1.dataList.size(); i++) {
                        ItemTeamUser tmp = down1.dataList.get(i);
                        // The first record stored for a user id is kept, and later duplicates are
                        // ignored.
                        if (!mGroupUserList.containsKey(tmp.userId)) {
                            mGroupUserList.put(tmp.userId, tmp);
                        }
                        if (tmp.userId.equals("" + ConfigAppInfo.getInstance().getUserInfo().userId)) myInGroupInfo = tmp;//如果群组中找到该用户须在这里赋值
                    }
                }
                // all member lists of the matched groups have arrived
                if(mAllGroupDetailRequestSuccessCount == mAllGroupUserList.size()) {
                    onSearchComplete(TYPE_GROUP);
                }
            }
        });
    }

    /**
     * Returns the cached group info for receiverId, or null after starting a lookup. On success
     * the result is cached under the group id it reports, and the row re-binds if its tag still
     * matches info. A failed lookup leaves the title empty, which then shows as the unknown
     * string.
     */
    public ItemGroupInfo getGroupUserInfo(int receiverId, SearchItemMessageViewHolder holder, PIMMsgInfo info) {
        ItemGroupInfo itemGroupInfo = ToolGetUserInfo.getInfo().getItemGroupInfo(String.valueOf(receiverId));
        if (itemGroupInfo == null) {
            PackQueryTeamInfoUp up = new PackQueryTeamInfoUp();
            up.groupId = receiverId;
            up.isInGroup = "1";
            up.start(new PackQueryTeamInfoDown(), (down) -> {
                PackQueryTeamInfoDown down1 = (PackQueryTeamInfoDown) down;
                if (down1.code == 0) {
                    ItemGroupInfo tmpInfo = down1.userInfo;
                    ToolGetUserInfo.getInfo().setGroupInfo(String.valueOf(tmpInfo.groupId), tmpInfo);
                    if (holder.itemView.getTag() == info) holder.setData(info);
                }
            });
        }
        return itemGroupInfo;
    }


    /**
     * Looks the user up in mGroupUserList. On a miss it returns null and starts a single-user
     * lookup, caching the result under the id and re-binding the row if it still shows info. Used
     * for both senders and role-1 receivers.
     */
    public ItemTeamUser getUserInfo(int senderId, SearchItemMessageViewHolder holder, PIMMsgInfo info) {
                ItemTeamUser itemGroupInfo = mGroupUserList.get(String.valueOf(senderId));
                if(itemGroupInfo == null) {
                    PackSearchFriendUp up = new PackSearchFriendUp();
                    up.frientUserId = senderId;
                    up.searchType = 1;
                    up.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
                        @Override
                        public void result(PackHttpDown down) {
                            PackSearchFriendDown down1 = (PackSearchFriendDown) down;
                            if (down1.code == 0) {
                                mGroupUserList.put("" + senderId, new ItemTeamUser(down1.userInfo));
                                if (holder.itemView.getTag() == info) holder.setData(info);
                            }
                        }
                    });
                }

        return itemGroupInfo;

    }

    @Override
    protected void onSearchTextChange(String trim) {

    }

    /**
     * Sets s in a base colour, with key drawn in a highlight colour as built by StringUtils.
     */
    private void fillMultiText(TextView view, String s, String key) {
        view.setText(StringUtils.createMultiColorCharSequence(view.getResources(), s, Color.parseColor("#1A1A1A"), new TextColor(key, Color.parseColor("#3298FE"), null)));
    }

    /**
     * Shows a text avatar first and switches to the image only when Glide delivers it, so a failed
     * or missing photo leaves the text avatar in place.
     */
    private void fillAvatar(SearchItemViewHolder viewHolder, String title, String userPhoto) {

        if (title == null) title = "";
        // Returning false from both callbacks lets Glide carry on with its default handling, which
        // includes setting the loaded drawable into the view.
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                userHolderVi(viewHolder, false, "");
                return false;
            }
        };

        // show the last two characters of the name until the image has loaded
        if(title != null) {
            // Example: "Alice" becomes "ce"; a name of two characters or fewer is kept whole, and
            // an empty title gives an empty placeholder.
            String usName = title.length() > 2 ? title.substring(title.length() - 2) : title;
            userHolderVi(viewHolder, true, usName);
        }

        // An empty photo clears any Glide load on the reused ImageView, so a recycled row does not
        // show another row's image.
        if (!TextUtils.isEmpty(userPhoto)) {
            String url = ConfigPath.getImgPathSimp(userPhoto);
            Glide.with(viewHolder.avatar).load(url).listener(listener).into(viewHolder.avatar);
        } else {
            Glide.with(viewHolder.avatar).clear(viewHolder.avatar);
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_content_item;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the PIM listener that searchMessage set before the activity is torn down.
        PIMManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
