/*
 * Keeps two in-memory caches of display info, one for people and one for groups, each keyed by an
 * id string and backed by its own database table, and fills gaps from the server. initDB loads
 * both tables into the maps; the put and set methods merge entries into a map, inserting rows for
 * unseen ids and updating rows whose name or icon changed. getUserInfo and getGroupInfo answer at
 * once with a copy built from the cache, and on a miss start a server query. The reply is stored
 * through setUserInfo or setGroupInfo and posted on the default EventBus as an EventGetInfo, with
 * 0 for a person and 1 for a group. The people cache is also handed to ToolAtCommentUser as
 * ItemTeamUser entries after loading and after changes.
 */
package com.gardevo.util_ysy;

import android.text.TextUtils;

import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.db_pack.DBConfigInstance;
import com.gardevo.util_ysy.db_pack.DBOpenHelper;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoDown;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoUp;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendUp;
import com.gardevo.util_ysy.http.search_Friend_info.SimpleUserInfo;
import com.gardevo.util_ysy.http.search_my_info.ItemGroupInfo;
import com.gardevo.util_ysy.http.search_my_info.SimpleGroupInfo;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息操作
 */
public class ToolGetUserInfo {

    /**
     * Private so the single shared instance is reached only through getInfo.
     */
    private ToolGetUserInfo(){}

    private static volatile ToolGetUserInfo instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that read it without taking the lock.
     */
    public static ToolGetUserInfo getInfo(){
        if (instance == null) {
            synchronized (ToolGetUserInfo.class) {
                if (instance == null) {
                    instance = new ToolGetUserInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Person cache keyed by user id as a string; the synchronized wrapper makes single calls
     * atomic, but iteration must still lock the map itself, as getAllUser and getAllAtUser do.
     */
    private Map<String,ItemDbUserInfo> dataAllUser = Collections.synchronizedMap(new HashMap<String,ItemDbUserInfo>());

    /**
     * Group cache with the same layout; ItemDbUserInfo is reused, with user_id holding the group
     * id.
     */
    private Map<String,ItemDbUserInfo> dataAllTeam = Collections.synchronizedMap(new HashMap<String,ItemDbUserInfo>());

    /**
     * Until this runs, every lookup misses the cache and getUserInfo or getGroupInfo goes to the
     * server.
     */
    public void initDB(){

        List<ItemDbUserInfo> userList = DBConfigInstance.getInstance().getUserInfo().findAll(new DBOpenHelper(YsyApplication.application).getWritableDatabase());
        for (ItemDbUserInfo userInfo : userList) {
            putDbUserInfo(userInfo.user_id + "",userInfo);
        }
        // Runs after people are loaded and before groups, so the mention list holds people only.
        ToolAtCommentUser.getInstance().setUserInfo(getAllAtUser());
        List<ItemDbUserInfo> teamList = DBConfigInstance.getInstance().getTeamInfo().findAll(new DBOpenHelper(YsyApplication.application).getWritableDatabase());
        for (ItemDbUserInfo ItemDbUserInfo : teamList) {
            putDbTeamInfo(ItemDbUserInfo.user_id + "",ItemDbUserInfo);
        }
    }

    /**
     * Work runs on the shared thread pool, so the caller returns before cache or database reflect
     * the list. Each entry is sorted: an uncached id goes to the insert list, a cached id whose
     * icon or name differs goes to the update list, an identical one gets no database write.
     * Example: cache holds "7" named "Ann"; input "7" named "Anna" and "9" gives update [7] and
     * insert [9].
     */
    public void putList(final List<ItemDbUserInfo> dataDbList){
        ToolThreadPool.getInstance().exeRunable(new Runnable() {
            @Override
            public void run() {
                List<ItemDbUserInfo> addList = new ArrayList<>();
                List<ItemDbUserInfo> updataList = new ArrayList<>();
                for (int i = 0; i < dataDbList.size(); i++) {
                    ItemDbUserInfo userInfo = dataDbList.get(i);
                    ItemDbUserInfo userInfo1 = dataAllUser.get(userInfo.user_id + "");
                    if (userInfo1 == null) {
                        addList.add(userInfo);
                    } else if (!userInfo.user_icon.equals(userInfo1.user_icon) || !userInfo.user_name.equals(userInfo1.user_name)) {
                        updataList.add(userInfo);
                    }
                    // The cached object is replaced even when nothing changed, so later lookups
                    // get the newest instance.
                    dataAllUser.put(userInfo.user_id,userInfo);
                }
                // This checks the size of the input list, not of addList, so saveList runs
                // whenever the input was non-empty.
                if (dataDbList.size() > 0) {
                    DBConfigInstance.getInstance().getUserInfo().saveList(addList,new DBOpenHelper(YsyApplication.application).getWritableDatabase());
                }
                if (updataList.size() > 0) {
                    DBConfigInstance.getInstance().getUserInfo().updataList(updataList, new DBOpenHelper(YsyApplication.application).getWritableDatabase());
                }
                // Rebuilds the whole mention list from the cache once the batch is merged.
                ToolAtCommentUser.getInstance().setUserInfo(getAllAtUser());
            }
        });

    }

    /**
     * Same sorting and thread-pool handling as putList, applied to the group cache and team table;
     * ToolAtCommentUser is not told.
     */
    public void putGroupList(final List<ItemDbUserInfo> dataDbList){

        ToolThreadPool.getInstance().exeRunable(new Runnable() {
            @Override
            public void run() {
                List<ItemDbUserInfo> itemDbUserInfos = new ArrayList<>();
                List<ItemDbUserInfo> updateList = new ArrayList<>();
                for (int i = 0; i < dataDbList.size(); i++) {
                    ItemDbUserInfo ItemDbUserInfo = dataDbList.get(i);
                    ItemDbUserInfo findUserInfo = dataAllTeam.get(ItemDbUserInfo.user_id + "");
                    if (findUserInfo == null) {
                        itemDbUserInfos.add(ItemDbUserInfo);
                    } else if (!ItemDbUserInfo.user_icon.equals(findUserInfo.user_icon) || !ItemDbUserInfo.user_name.equals(findUserInfo.user_name)) {
                        updateList.add(ItemDbUserInfo);
                    }
                    dataAllTeam.put(ItemDbUserInfo.user_id,ItemDbUserInfo);
                }
                if (dataDbList.size() > 0) {
                    DBConfigInstance.getInstance().getTeamInfo().saveList(itemDbUserInfos, new DBOpenHelper(YsyApplication.application).getWritableDatabase());
                }
                if (updateList.size() > 0) {
                    DBConfigInstance.getInstance().getTeamInfo().updateList(updateList, new DBOpenHelper(YsyApplication.application).getWritableDatabase());
                }
            }
        });
    }

    /**
     * Returns a new list, in the unspecified order of the HashMap; holding the map's lock stops
     * other threads from changing it while the keys are walked.
     */
    public List<ItemDbUserInfo> getAllUser(){
        List<ItemDbUserInfo> userInfos = new ArrayList<>();
        synchronized (dataAllUser) {
            for (String userId : dataAllUser.keySet()) {
                userInfos.add(dataAllUser.get(userId));
            }
        }
        return userInfos;
    }

    /**
     * Each cached person becomes an ItemTeamUser, with the stored name filling both nickName and
     * userName.
     */
    public List<ItemTeamUser> getAllAtUser(){
        List<ItemTeamUser> userInfos = new ArrayList<>();
        synchronized (dataAllUser) {
            for (String userId : dataAllUser.keySet()) {
                ItemTeamUser itemTeamUser =  new ItemTeamUser();
                itemTeamUser.userId = dataAllUser.get(userId).user_id;
                itemTeamUser.nickName = dataAllUser.get(userId).user_name;
                itemTeamUser.userName = dataAllUser.get(userId).user_name;
                itemTeamUser.userPhoto = dataAllUser.get(userId).user_icon;
                userInfos.add(itemTeamUser);
            }
        }
        return userInfos;
    }

    /**
     * Looks only at the cache; no database or server lookup is made.
     */
    public boolean hasUser(String userId){
        return dataAllUser.containsKey(userId);
    }

    // 获取好友信息
    public ItemDbUserInfo getUserInfo(final String user_id){

        // The answer is built before any network call: a fresh object with the requested id plus
        // whatever copyData takes from the cached entry, so callers never receive the cached
        // object itself.
        ItemDbUserInfo itemDbUserInfo1 = new ItemDbUserInfo();
        itemDbUserInfo1.user_id = user_id;
        itemDbUserInfo1.copyData(dataAllUser.get(user_id));
        // On a miss the partial object is still returned at once; the server reply arrives later
        // through the listener and reaches callers via EventBus.
        if (!dataAllUser.containsKey(user_id)) {
            // 如果获取的用户信息是空的就去服务器获取信息
            PackSearchFriendUp packSearchFriendUp = new PackSearchFriendUp();
            try {
                // An empty id returns without sending a query.
                if (TextUtils.isEmpty(user_id)) {
                    return itemDbUserInfo1;
                }
                // A non-numeric id is only logged, and the request is still sent without
                // frientUserId being set here.
                packSearchFriendUp.frientUserId = Integer.parseInt(user_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            packSearchFriendUp.searchType = 1;
            packSearchFriendUp.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    PackSearchFriendDown packSearchFriendDown = (PackSearchFriendDown) down;
                    // Only code 0 counts as success; any other code is dropped with no event
                    // posted.
                    if (packSearchFriendDown.code == 0) {
                        try {
                            ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
                            itemDbUserInfo.user_id = packSearchFriendDown.userInfo.userId;
                            itemDbUserInfo.user_icon = packSearchFriendDown.userInfo.userPhoto;
                            // The friend name is preferred when non-empty: frientUserName "Boss"
                            // with userName "Li" stores "Boss".
                            if (!TextUtils.isEmpty(packSearchFriendDown.userInfo.frientUserName)) {
                                itemDbUserInfo.user_name = packSearchFriendDown.userInfo.frientUserName;
                            } else {
                                itemDbUserInfo.user_name = packSearchFriendDown.userInfo.userName;
                            }
                            // Stored before posting, so subscribers that read the cache on the
                            // event already find the new entry.
                            ToolGetUserInfo.this.setUserInfo(itemDbUserInfo.user_id, itemDbUserInfo);
                            EventBus.getDefault().post(new EventGetInfo(itemDbUserInfo, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        return itemDbUserInfo1;
    }

    /**
     * Builds ItemGroupInfo from getGroupInfo, so a cache miss gives fields from the partial object
     * and also starts a server query.
     */
    public ItemGroupInfo getItemGroupInfo(String groupId){
        ItemDbUserInfo bean = getGroupInfo(groupId);
        ItemGroupInfo groupInfo = new ItemGroupInfo();
        groupInfo.groupId = bean.user_id;
        groupInfo.groupName = bean.user_name;
        groupInfo.groupPhoto = bean.user_icon;
        return groupInfo;
    }

    // 获取群组信息
    public ItemDbUserInfo getGroupInfo(final String user_id){

        // Same flow as getUserInfo, but against the group cache and the team-info request.
        ItemDbUserInfo itemDbUserInfo2 = new ItemDbUserInfo();
        itemDbUserInfo2.user_id = user_id;
        itemDbUserInfo2.copyData(dataAllTeam.get(user_id));
        if (!dataAllTeam.containsKey(user_id)) {
            PackQueryTeamInfoUp packQueryTeamInfoUp = new PackQueryTeamInfoUp();
            try {
                if (TextUtils.isEmpty(user_id)) {
                    return itemDbUserInfo2;
                }
                packQueryTeamInfoUp.groupId = Integer.parseInt(user_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            packQueryTeamInfoUp.isInGroup = "1";
            packQueryTeamInfoUp.start(new PackQueryTeamInfoDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    PackQueryTeamInfoDown packSearchFriendDown = (PackQueryTeamInfoDown) down;
                    if (packSearchFriendDown.code == 0) {
                        ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
                        itemDbUserInfo.user_id = packSearchFriendDown.userInfo.groupId;
                        itemDbUserInfo.user_icon = packSearchFriendDown.userInfo.groupPhoto;
                        itemDbUserInfo.user_name = packSearchFriendDown.userInfo.groupName;
                        ToolGetUserInfo.this.setGroupInfo(itemDbUserInfo.user_id+"", itemDbUserInfo);
                        // Type 1 lets subscribers tell group results from person results, which
                        // use 0.
                        EventBus.getDefault().post(new EventGetInfo(itemDbUserInfo,1));
                    }
                }
            });
        }
        return itemDbUserInfo2;
    }

    /**
     * The cache key is the given userId, not user.userId, so a caller passing different values
     * stores under the key it chose.
     */
    public void setUserInfo(String userId,ItemTeamUser user){
        ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
        dbUserInfo.user_name = user.userName;
        dbUserInfo.user_id = user.userId;
        dbUserInfo.user_icon = user.userPhoto;
        setUserInfo(userId,dbUserInfo);
    }
    // 更新用户信息
    public void setUserInfo(final String userId, final ItemDbUserInfo ItemDbUserInfo){

        // An empty id is dropped without touching cache, database or mention list.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ItemDbUserInfo findInfo = dataAllUser.get(userId);
        // Unseen id is inserted; a cached one is updated only when isInfoComp reports a
        // difference; the cache entry is replaced either way.
        if (findInfo == null) {
            DBConfigInstance.getInstance().getUserInfo().save(ItemDbUserInfo,new DBOpenHelper(YsyApplication.application).getWritableDatabase());
        } else if (!findInfo.isInfoComp(ItemDbUserInfo)) {
            DBConfigInstance.getInstance().getUserInfo().update(ItemDbUserInfo, new DBOpenHelper(YsyApplication.application).getWritableDatabase());
        }
        dataAllUser.put(userId,ItemDbUserInfo);
        // Only this one entry is passed on, unlike putList, which rebuilds the whole mention list.
        ToolAtCommentUser.getInstance().setUserSingleInfo(ItemDbUserInfo);
    }

    /**
     * Maps each SimpleUserInfo the same way the server reply is mapped, friend name first, and
     * writes the batch straight to the database; the in-memory cache is not updated, so hasUser
     * and the lookups do not see these entries through this call.
     */
    public void setUsersInfo(List<SimpleUserInfo> userList){

        ArrayList<ItemDbUserInfo> dbUserList = new ArrayList<>();
        for (SimpleUserInfo value : userList) {
            ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
            dbUserInfo.user_id = value.getUserId();
            dbUserInfo.user_icon = value.getUserPhoto();
            if (!TextUtils.isEmpty(value.frientUserName)) {
                dbUserInfo.user_name = value.frientUserName;
            } else {
                dbUserInfo.user_name = value.userName;
            }
            dbUserList.add(dbUserInfo);
        }
        DBConfigInstance.getInstance().getUserInfo().insertOrUpdateList(dbUserList,new DBOpenHelper(YsyApplication.application).getWritableDatabase());
    }

    /**
     * Group counterpart of setUsersInfo: database only, cache untouched.
     */
    public void setGroupsInfo(List<SimpleGroupInfo> groupList){

        ArrayList<ItemDbUserInfo> dbUserList = new ArrayList<>();
        for (SimpleGroupInfo value : groupList) {
            ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
            dbUserInfo.user_id = value.getGroupId();
            dbUserInfo.user_icon = value.getGroupPhoto();
            dbUserInfo.user_name = value.getGroupName();
            dbUserList.add(dbUserInfo);
        }
        DBConfigInstance.getInstance().getTeamInfo().insertOrUpdateList(dbUserList,new DBOpenHelper(YsyApplication.application).getWritableDatabase());
    }

    /**
     * Adapter; as with the person version, groupId is the cache key regardless of
     * itemGroupInfo.groupId.
     */
    public void setGroupInfo(String groupId,ItemGroupInfo itemGroupInfo){
        ItemDbUserInfo ItemDbUserInfo = new ItemDbUserInfo();
        ItemDbUserInfo.user_name = itemGroupInfo.groupName;
        ItemDbUserInfo.user_id = itemGroupInfo.groupId;
        ItemDbUserInfo.user_icon = itemGroupInfo.groupPhoto;
        setGroupInfo(groupId,ItemDbUserInfo);
    }

    // 更新组信息
    public void setGroupInfo(final String userId, final ItemDbUserInfo ItemDbUserInfo){

        // Same insert, update and replace rule as setUserInfo, but icon and name are compared
        // directly and there is no empty-id check.
        ItemDbUserInfo findInfo = dataAllTeam.get(userId);
        if (findInfo == null) {
            DBConfigInstance.getInstance().getTeamInfo().save(ItemDbUserInfo,new DBOpenHelper(YsyApplication.application).getWritableDatabase());
        } else if (!findInfo.user_icon.equals(ItemDbUserInfo.user_icon) || !findInfo.user_name.equals(ItemDbUserInfo.user_name)) {
            DBConfigInstance.getInstance().getTeamInfo().update(ItemDbUserInfo, new DBOpenHelper(YsyApplication.application).getWritableDatabase());
        }
        dataAllTeam.put(userId,ItemDbUserInfo);
    }

    /**
     * Cache only, no database write; initDB uses it for rows that are already stored.
     */
    public void putDbUserInfo(String userId,ItemDbUserInfo bean){
        dataAllUser.put(userId,bean);
    }

    /**
     * Like getUserInfo without the server fallback: a miss yields an object carrying the id plus
     * whatever copyData sets.
     */
    public ItemDbUserInfo findOtherUserInfo(String user_id){
        ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
        itemDbUserInfo.user_id = user_id;
        itemDbUserInfo.copyData(dataAllUser.get(user_id));
        return itemDbUserInfo;
    }

    public void putDbTeamInfo(String teamId,ItemDbUserInfo bean){
        dataAllTeam.put(teamId,bean);
    }

    /**
     * Group counterpart of findOtherUserInfo, with no server query on a miss.
     */
    public ItemDbUserInfo findTeamInfo(String user_id){
        ItemDbUserInfo itemDbUserInfo2 = new ItemDbUserInfo();
        itemDbUserInfo2.user_id = user_id;
        itemDbUserInfo2.copyData(dataAllTeam.get(user_id));
        return itemDbUserInfo2;
    }

    // 刷新群组数据
    public void netGroupInfo(String groupId){
        // Queries the server whether or not the group is cached; on success the result follows the
        // same store-then-post path as getGroupInfo.
        PackQueryTeamInfoUp packQueryTeamInfoUp = new PackQueryTeamInfoUp();
        try {
            packQueryTeamInfoUp.groupId = Integer.parseInt(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        packQueryTeamInfoUp.isInGroup = "1";
        packQueryTeamInfoUp.start(new PackQueryTeamInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackQueryTeamInfoDown packSearchFriendDown = (PackQueryTeamInfoDown) down;
                if (packSearchFriendDown.code == 0) {
                    ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
                    itemDbUserInfo.user_id = packSearchFriendDown.userInfo.groupId;
                    itemDbUserInfo.user_icon = packSearchFriendDown.userInfo.groupPhoto;
                    itemDbUserInfo.user_name = packSearchFriendDown.userInfo.groupName;
                    ToolGetUserInfo.this.setGroupInfo(itemDbUserInfo.user_id+"", itemDbUserInfo);
                    EventBus.getDefault().post(new EventGetInfo(itemDbUserInfo,1));
                }
            }
        });
    }

    // 刷新个人信息数据
    public void netUserInfo(String userId){
        // Queries the server whether or not the person is cached, and stores and posts the reply
        // as getUserInfo does.
        PackSearchFriendUp packSearchFriendUp = new PackSearchFriendUp();
        try {
            packSearchFriendUp.frientUserId = Integer.parseInt(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        packSearchFriendUp.searchType = 1;
        packSearchFriendUp.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackSearchFriendDown packSearchFriendDown = (PackSearchFriendDown) down;
                if (packSearchFriendDown.code == 0) {
                    try {
                        ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
                        itemDbUserInfo.user_id = packSearchFriendDown.userInfo.userId;
                        itemDbUserInfo.user_icon = packSearchFriendDown.userInfo.userPhoto;
                        if (!TextUtils.isEmpty(packSearchFriendDown.userInfo.frientUserName)) {
                            itemDbUserInfo.user_name = packSearchFriendDown.userInfo.frientUserName;
                        } else {
                            itemDbUserInfo.user_name = packSearchFriendDown.userInfo.userName;
                        }

                        ToolGetUserInfo.this.setUserInfo(itemDbUserInfo.user_id, itemDbUserInfo);
                        EventBus.getDefault().post(new EventGetInfo(itemDbUserInfo, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns the first non-null value met while iterating the group map, or null when it holds
     * none; which group comes first is not defined by a HashMap.
     */
    public ItemDbUserInfo getFirstBean() {

        ItemDbUserInfo userInfo = null;
        synchronized (dataAllTeam) {
            Set<Map.Entry<String,ItemDbUserInfo> > set = dataAllTeam.entrySet();
            for (Map.Entry<String,ItemDbUserInfo> entry : set) {
                ItemDbUserInfo value = entry.getValue();
                userInfo = value;
                if (userInfo != null) {
                    break;
                }
            }
        }
        return userInfo;
    }
}
