/*
 * Loads the current user's friend list from the server and turns it into alphabetised rows for a
 * RecyclerView adapter, each letter group led by a title row. requestFriendList sends the request;
 * its callback caches every returned user in ToolGetUserInfo, keeps only friends whose id is not
 * in stableList, and then calls reflushListViewData. That method sorts the kept friends and
 * rebuilds personList, the list the adapter was given in the constructor. Callers build an
 * instance, call setAdapter to attach it, and can register an OnLoadFinishListener to hear when a
 * load has finished.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevo.util_ysy.ToolChinese;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.my_friend.ItemFriend;
import com.gardevo.util_ysy.http.my_friend.PackMyAllFriendDown;
import com.gardevo.util_ysy.http.my_friend.PackMyAllFriendUp;
import com.gardevo.util_ysy.sortlist.ListComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ByPerson {

    private final View emptyLayout;
    /**
     * True only for the activity constructor; it makes each friend row use the selectable view
     * type.
     */
    private boolean showContactSelecte;
    /**
     * Friends kept from the last response, with any id in stableList removed; reflushListViewData
     * turns them into rows.
     */
    private List<ItemFriend> friendData = new ArrayList<>();
    private boolean mIsLoading = false;
    /**
     * Copied into each request; it stays true unless the activity constructor passes false.
     */
    private boolean mIsLimit = true;
    Activity mActivity;
    SwipeRefreshLayout reflushView;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    public List<Contacts> personList;
    /**
     * User ids as strings; friends with these ids are hidden from the list but still cached.
     */
    private ArrayList<String> stableList = new ArrayList<>();
    public MyFriendByPersonAdapter myFriendByPersonAdapter;
    FragmentMyFriend fragmentMyFriend;
    private RecyclerView rvUserList;

    OnLoadFinishListener mListener;

    /**
     * Used from a fragment: rows are plain contacts, errors go through the fragment's toast, and
     * the limit flag stays true.
     */
    public ByPerson(FragmentMyFriend fragmentMyFriend, View emptyLayout, RecyclerView rvUserList, SwipeRefreshLayout reflushView) {
        this.rvUserList = rvUserList;
        this.reflushView = reflushView;
        this.personList = new ArrayList<>();
        this.fragmentMyFriend = fragmentMyFriend;
        this.emptyLayout = emptyLayout;
        this.myFriendByPersonAdapter = new MyFriendByPersonAdapter(this.fragmentMyFriend.getActivity());
        this.myFriendByPersonAdapter.setData(this.personList);
    }

    /**
     * Used from an activity. Rows use the selectable view type (CONTACTS_SELECTE), and with no
     * fragment, errors go to a Toast.
     */
    public ByPerson(Activity mActivity, View emptyLayout, RecyclerView rvUserList, SwipeRefreshLayout reflushView, boolean isLimit) {
        this.mActivity = mActivity;
        this.showContactSelecte = true;
        this.rvUserList = rvUserList;
        this.reflushView = reflushView;
        this.personList = new ArrayList<>();
        this.emptyLayout = emptyLayout;
        this.myFriendByPersonAdapter = new MyFriendByPersonAdapter(mActivity);
        this.myFriendByPersonAdapter.setData(this.personList);
        this.mIsLimit = isLimit;
    }

    /**
     * Replaces the list reference; it affects only responses that arrive after this call.
     */
    public void setStableList(ArrayList<String> stableList) {
        this.stableList = stableList;
    }

    /**
     * The constructors never attach the adapter, so this must be called before the list can show
     * anything.
     */
    public void setAdapter(){
        rvUserList.setAdapter(myFriendByPersonAdapter);
    }

    public void setOnLoadFinishListener(OnLoadFinishListener listener) {
        this.mListener = listener;
    }

    public void requestData() {
        requestFriendList();
    }

    /**
     * Empties the rows at once without sending a request; friendData is left untouched until the
     * next response.
     */
    public void resetData() {
        this.personList.clear();
        this.getAdapter().notifyDataSetChanged();
    }

    /**
     * The flag stays true from here until the callback runs, so isLoading can guard against
     * overlapping requests.
     */
    public void requestFriendList() {
        mIsLoading = true;
        final PackMyAllFriendUp packUp = new PackMyAllFriendUp(1);
        packUp.isLimit = mIsLimit;
        packUp.start(new PackMyAllFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packDown) {
                mIsLoading = false;
                // Cleared before the result code is checked, so a failed request leaves no friends
                // and the rebuilt list comes out empty.
                friendData.clear();
                if(reflushView != null){
                    reflushView.setRefreshing(false);
                }
                if (packDown.code == 0) {
                    PackMyAllFriendDown packDown2 = (PackMyAllFriendDown) packDown;
                    List<ItemDbUserInfo> userList = new ArrayList<>();
                    if (packDown2.dataList.size() > 0) {
                        for (int i = 0; i < packDown2.dataList.size(); ++i) {
                            ItemFriend item = packDown2.dataList.get(i);

                            ItemDbUserInfo userItem = new ItemDbUserInfo();
                            // Every returned user is cached, including those filtered out by
                            // stableList; the nickname is used when present, otherwise the user
                            // name.
                            userItem.user_id = "" + item.userId;
                            if (!TextUtils.isEmpty(item.nickName)) {
                                userItem.user_name = item.nickName;
                            }else{
                                userItem.user_name = item.userName;
                            }
                            userItem.user_icon = item.groupPhoto;
                            userList.add(userItem);
                            if (!stableList.contains(String.valueOf(item.userId))) {
                                friendData.add(item);
                            }
                        }
                        if (userList.size() > 0) {
                            ToolGetUserInfo.getInfo().putList(userList);
                        }
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The fragment's toast is preferred; the plain Toast is used only when there
                    // is no fragment.
                    if (fragmentMyFriend != null) {
                        fragmentMyFriend.showToast(packDown.errStr);
                    } else {
                        if (mActivity != null) {
                            Toast.makeText(mActivity, packDown.errStr, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs on success and on failure alike, and the listener is notified afterwards
                // even when the rebuild returned early.
                reflushListViewData();
                if (mListener != null) {
                    mListener.onLoadFinish();
                }
            }
        });
    }

    /**
     * Rows are not rebuilt while the fragment is detached, so personList keeps its earlier
     * content.
     */
    private void reflushListViewData() {

        if (fragmentMyFriend != null && !fragmentMyFriend.isAdded()) {
            return;
        }
        personList.clear();
        Collections.sort(friendData, new ListComparator(false));

        // Every initial is lowered below, so it can never equal this uppercase start value and the
        // first friend always gets a title row.
        char lastInitial = 'A';
        for (int i = 0; i < friendData.size(); ++i) {
            try {
                ItemFriend item = friendData.get(i);
                // The name falls back from nickname to user name to post name, and the same name
                // is used for the row text.
                String name;
                if(!TextUtils.isEmpty(item.nickName)){
                    name = item.nickName;
                }else{
                    name = item.userName;
                }
                if(TextUtils.isEmpty(name)){
                    name = item.postName;
                }
                // entries without any name are grouped under "z"
                String first = ToolChinese.getFirstLetter(TextUtils.isEmpty(name) ? "z" : name);
                int initial = first.charAt(0);
                // Folds uppercase letters to lowercase, for example 'B' (66) plus 32 gives 'b'
                // (98), so one title covers both cases.
                if (initial >= 'A' && initial <= 'Z') {
                    initial += 32;
                }

                // A title is added whenever the initial differs from the one before, so a sorted
                // list gives one title per run of the same letter.
                if (initial != lastInitial) {
                    lastInitial = (char) initial;
                    Contacts contacts = new Contacts("" + lastInitial);
                    contacts.setViewType(MyFriendByPersonAdapter.CONTSACTS_TITLE);
                    personList.add(contacts);
                }

                Contacts contact = new Contacts(name);
                contact.setId(item.userId);
                contact.setPic(item.groupPhoto);
                contact.postName = item.postName;
                contact.linkPhone = item.tel;
                contact.setViewType(showContactSelecte ? MyFriendByPersonAdapter.CONTACTS_SELECTE : MyFriendByPersonAdapter.CONTACTS);
                contact.description = "";
                contact.orgName = item.orgName;
                contact.workStatus = item.workStatus;
                contact.workStatusIcon = item.workStatusIcon;
                contact.statusExpire = item.statusExpire;
                contact.statusExpireFlag = item.statusExpireFlag;
                // Flags the final friend row, which may not be the final row of the list once
                // titles are counted.
                if (i == friendData.size() - 1) {
                    contact.isLastMsg = true;
                } else {
                    contact.isLastMsg = false;
                }
                personList.add(contact);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        this.myFriendByPersonAdapter.notifyDataSetChanged();
    }

    public MyFriendByPersonAdapter getAdapter() {
        return myFriendByPersonAdapter;
    }

    public List<Contacts> getPersonList() {
        return personList;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public boolean isEmpty() {
        return personList.isEmpty();
    }


    public interface OnLoadFinishListener {
        void onLoadFinish();
    }
}
