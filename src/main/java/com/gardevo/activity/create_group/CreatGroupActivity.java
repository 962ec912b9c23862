/*
 * Lets the user pick people from an organization tree, a personal contact list or a name search,
 * then either creates a group chat from them or returns their ids to the caller. The selection
 * lives in selectedContactsList. The department list, the person list and the search results each
 * hold their own Contacts objects, so a pick from any source copies its selected flag onto the
 * other lists by id and refreshes the chip strip and both confirm buttons. Each department level
 * loads through two chained requests, sub-departments then members, and the combined rows are
 * cached per org code while a breadcrumb list tracks the path. Creating a group builds a name and
 * an avatar collage, renders and uploads that picture after a short delay, then sends the create
 * request and opens the chat.
 */
package com.gardevo.activity.create_group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_main.mail_list.ByPerson;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.activity.org_list_detail.ContactsListAdapter;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolBitmap;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.ToolThreadPool;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.create_team.PackCreateTeamDown;
import com.gardevo.util_ysy.http.create_team.PackCreateTeamUp;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListUp;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_friend_use_name_or_id.PackSearchUserNameOrIdDown;
import com.gardevo.util_ysy.http.search_friend_use_name_or_id.PackSearchUserNameOrIdUp;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupDown;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.sortlist.ListComparator;
import com.gardevo.widget.GroupHead;
import com.gardevo.widget.HintSideBar;
import com.gardevo.widget.SideBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives side-bar letter events so the person list can jump to the first contact under a
 * letter.
 */
public class CreatGroupActivity extends ActivitySubBase implements SideBar.OnChooseLetterChangedListener {

    public static String currentLevelTitle;

    /**
     * Root organization read from the "currentOrg" extra; its orgCode drives the first department
     * load and its orgName and orgCode form the first breadcrumb, so it must be present before
     * initView runs.
     */
    public ItemOrgRoot currentOrg;

    private LinearLayout mSelectLayout;

    private LinearLayout mSearchLayout;

    LinearLayout recyclerViewContent;

    /**
     * Cache from org code to the combined rows (sub-departments, then members) that searchFriend
     * built for that level, so tapping a breadcrumb or a department seen before reuses the rows
     * instead of requesting them again.
     */
    private final Map orgListMap = new HashMap();

    private ContactsListAdapter departmentAdapter;

    /**
     * Rows shown by departmentAdapter. It is cleared and refilled by a load, or replaced by a copy
     * of a cached list, so code that keeps a reference to it must be handed the new list through
     * setData.
     */
    private List<Contacts> departmentList = new ArrayList<>();

    /**
     * Members of the org from the latest member request, with locked ids left out; it is sorted
     * and appended to departmentList in addUser.
     */
    private final List<Contacts> departmentContactsList = new ArrayList<>();

    View searchLeftLine;
    TextView creatGroupBtn;
    ImageView rightArrow;


    /**
     * The selection itself, in pick order. addSelectedContact keeps ids unique, and the chip strip
     * adapter is bound to this same list instance.
     */
    private final ArrayList<Contacts> selectedContactsList = new ArrayList<>();
    /**
     * Ids of the picked people other than the signed-in user, rebuilt on each create attempt; if
     * it ends up empty no request is sent.
     */
    private final List<Integer> uids = new ArrayList<>();
    /**
     * Photo paths for the GroupHead collage: the signed-in user's photo at index 0, then at most
     * nine others, so at most ten in all.
     */
    private final List<String> userPicList = new ArrayList<>();
    /**
     * Request filled in stages: name, type and receivers in createGroupChat, the photo in
     * upGroupImage's upload callback, and it is sent by startCreateTeam.
     */
    private final PackCreateTeamUp packCreateTeamUp = new PackCreateTeamUp();

    private OrgPathAdapter orgPathAdapter;

    private EditText mSearchView;
    /**
     * 0 means the confirm buttons create a chat; 1 (set whenever the intent has a "stableList"
     * extra) means they return the picked ids to the caller.
     */
    private int createMode = 0;
    TextView mBackView;
    /**
     * User ids, as strings, that cannot be picked; they are removed from search results and
     * department members, and handed to the person list manager.
     */
    private ArrayList<String> stableContactList = new ArrayList<>();

    /**
     * Progress-dialog gate: the dialog closes only once both flags are set. Neither flag is reset,
     * so after the first load a later org load closes the dialog as soon as its member request
     * answers.
     */
    private boolean isOrgLoaded = false;
    private boolean isUserLoaded = false;
    private ByPerson contactsMgr;

    // what == 0: a contact's selection changed; what == 1: create the group chat
    private final Handler handler = new Handler(new Handler.Callback() {
        // For what 0 the contact in msg.obj already carries its new selected flag; the department
        // list, the person list and the chip strip are synced from it, and the create button gets
        // its count or "sure" text. What 1 starts group creation.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                Contacts contacts = (Contacts) msg.obj;
                if (contacts != null) {
                    updateDepartmentData(contacts);
                    updateContactListData(contacts);
                    refreshSelectedContacts(contacts);
                    if (createMode == 0) {
                        // The create string takes the number of selected contacts as its format
                        // argument, e.g. three picks show a count of 3.
                        creatGroupBtn.setText(getString(R.string.create, selectedContactsList.size()));
                    } else {
                        creatGroupBtn.setText(getString(R.string.sure));
                    }
                }
            } else if (msg.what == 1) {
                createGroupChat();
            }
            // Returning false lets the Handler's own handleMessage run too, and this Handler does
            // not override it.
            return false;
        }
    });

    /**
     * Starts the picker in selection mode for a result. A "stableList" extra is always put, an
     * empty list when selectList is null, so this entry always sets createMode to 1.
     */
    public static void create(Activity activity, int requestCode, ItemOrgRoot org, ArrayList<String> selectList) {

        Intent mIntent = new Intent(activity, CreatGroupActivity.class);
        mIntent.putExtra("code", "");
        mIntent.putExtra("currentOrg", org);
        if (selectList != null) {
            mIntent.putExtra("stableList", selectList);
        } else {
            mIntent.putExtra("stableList", new ArrayList<String>());

        }
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * Starts the picker in create mode: with no "stableList" extra, createMode stays 0 and the
     * confirm buttons create the chat here.
     */
    public static void create(Context context, String code, ItemOrgRoot org) {

        Intent mIntent = new Intent(context, CreatGroupActivity.class);
        mIntent.putExtra("code", code);
        mIntent.putExtra("currentOrg", org);
        context.startActivity(mIntent);
    }


    /**
     * Preferences key under which the search history is stored as a string array.
     */
    static String creatGroupSearchHistoryKey = "creat_group_search_history_key";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_group);


        setTitleText(getString(R.string.createChatFroTeam));

        Intent intent = getIntent();
        // currentOrg is read straight from the extra; initOrgRecyclerView and
        // initLevelRecyclerView read its fields without a null check.
        currentOrg = (ItemOrgRoot) intent.getSerializableExtra("currentOrg");

        // Only the presence of the extra switches the mode; its value is checked separately below.
        if (intent.hasExtra("stableList")) {
            stableContactList = (ArrayList<String>) intent.getSerializableExtra("stableList");
            createMode = 1;
        }
        // An extra holding null still sets mode 1, so this fallback keeps the later contains()
        // checks working with an empty list.
        if (stableContactList == null) {
            stableContactList = new ArrayList<String>();
        }
        initView();
    }

    /**
     * Order matters. initSearchView sets searchLeftLine and rightArrow, and
     * initSelectedContactsRecyclerView sets the strip adapter, and refreshSelectedContacts needs
     * all three. initContactRecyclerView sets contactsMgr, which updateContactListData reads.
     * initBackBtnView sets mBackView, which refreshBottomBtnText writes.
     */
    private void initView() {
        mSelectLayout = findViewById(R.id.select_layout);
        mSearchLayout = findViewById(R.id.search_layout);
        initSearchView();
        initTabsView();
        initSelectedContactsRecyclerView();
        initSelecteGroupView();      //	选择群聊
        initOrgRecyclerView();     //	选择部门
        initContactRecyclerView();  //	选择联系人
        initLevelRecyclerView();
        initCreatGroupBtnView();
        initSearchHistoryView();

        initRecyclerView();
        initKeyboardWatcher();

        initBackBtnView();

    }

    /**
     * While the search layout is up, back returns to the selection layout instead of leaving the
     * screen.
     */
    @Override
    protected void topBackClick() {
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mSelectLayout.setVisibility(View.VISIBLE);
            mSearchLayout.setVisibility(View.GONE);
        } else {
            super.topBackClick();
        }
    }

    /**
     * A second confirm button with the same text and action as creatGroupBtn; refreshBottomBtnText
     * keeps the two texts in step.
     */
    private void initBackBtnView() {
        mBackView = findViewById(R.id.back_select);
        if (createMode == 0) {
            mBackView.setText(getString(R.string.create, selectedContactsList.size()));
        } else {
            mBackView.setText(getString(R.string.sure));
        }
        mBackView.setOnClickListener(v -> {
            if (createMode == 0) {
                createGroupChat();
            } else {
                selectAddToGroup();
            }
        });

    }

    /**
     * Loads the stored history into tags. Tapping a tag moves it to the front, saves the list and
     * searches it again; e.g. ["b","a","c"] with "c" tapped becomes ["c","b","a"].
     */
    private void initSearchHistoryView() {
        searchHistoryContent = findViewById(R.id.search_history_content);
        String[] hisArray = PreferencesUtil.getStringArray(creatGroupSearchHistoryKey);
        searchHistoryTagsData = new ArrayList<>(Arrays.asList(hisArray));
        historyTagsAdapter = new CreatGroupSearchTagsAdapter(searchHistoryTagsData);
        historyTagsView = findViewById(R.id.history_tags_view);
        historyTagsView.setAdapter(historyTagsAdapter);
        historyTagsView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String clickName = searchHistoryTagsData.get(position);
                // Removing by position before inserting at 0 moves the tag rather than duplicating
                // it.
                searchHistoryTagsData.remove(position);
                searchHistoryTagsData.add(0, clickName);
                refreshSearchTags();

                mSearchView.setText(clickName);
                searchContacts(clickName);
                return false;
            }
        });

        deleteHistoryBtn = findViewById(R.id.delete);
        deleteHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through refreshSearchTags, so the empty history is also written to
                // preferences.
                searchHistoryTagsData.clear();
                refreshSearchTags();
            }
        });
    }

    /**
     * Search-result taps carry the item with its selected flag as the adapter left it. The
     * selection, the department list and the person list are synced from that flag, then both
     * button texts are refreshed.
     */
    private void initRecyclerView() {
        searchEmpty = findViewById(R.id.empty_view);
        recyclerViewContent = findViewById(R.id.recycler_view_content);
        searchAdapter = new CreatGroupSearchAdapter(this, searchResultData);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new CreatGroupSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Contacts item) {
                updateSelectedContacts(item);
                updateDepartmentData(item);
                updateContactListData(item);
                refreshBottomBtnText();

            }
        });
    }

    /**
     * Every history change writes the whole list to preferences before redrawing the tags. It also
     * hides the keyboard, so tag taps, Done and clearing all dismiss it.
     */
    private void refreshSearchTags() {
        PreferencesUtil.setStrArray(creatGroupSearchHistoryKey, searchHistoryTagsData.toArray(new String[searchHistoryTagsData.size()]));
        historyTagsAdapter.notifyDataChanged();
        hideKeyboard();
    }

    /**
     * Hides only when the input method is active and a focused view with a window token exists;
     * otherwise it does nothing.
     */
    private void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    TagFlowLayout historyTagsView;
    CreatGroupSearchTagsAdapter historyTagsAdapter;
    RecyclerView recyclerView;
    CreatGroupSearchAdapter searchAdapter;
    ImageView deleteHistoryBtn;
    TextView searchEmpty;
    LinearLayout searchHistoryContent;

    /**
     * Only the hide event matters: with an empty search box the history panel shows, otherwise the
     * results panel shows.
     */
    private void initKeyboardWatcher() {
        keyboardWatcher.setListener(CreatGroupActivity.this, new keyboardWatcher.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {


            }

            @Override
            public void keyBoardHide(int height) {
                if (mSearchView.getText().toString().length() == 0) {
                    searchHistoryContent.setVisibility(View.VISIBLE);
                    recyclerViewContent.setVisibility(View.GONE);
                } else {
                    searchHistoryContent.setVisibility(View.GONE);
                    recyclerViewContent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Search results for the current query; the adapter is bound to this list instance, so it is
     * cleared and refilled rather than replaced.
     */
    ArrayList<Contacts> searchResultData = new ArrayList();

    /**
     * On code 0 the results are rebuilt and either the list or the empty view is shown; any other
     * code shows the empty view and a toast. Each call sends a new request, and the result panels
     * are only switched in this callback.
     */
    private void searchContacts(String name) {

        PackSearchUserNameOrIdUp pack = new PackSearchUserNameOrIdUp();
        pack.userName = name;
        pack.start(new PackSearchUserNameOrIdDown(), (PackHttpDown response) -> {
            closeProgressDialog();
            PackSearchUserNameOrIdDown packDown = (PackSearchUserNameOrIdDown) response;
            if (packDown.code == 0) {
                processSearchData(packDown.dataList);
                if (searchResultData.size() > 0) {
                    searchEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    searchEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            } else {
                searchEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                showToast(getString(R.string.noSearchData));
            }
        });
    }


    /**
     * Builds fresh Contacts from the search items, dropping locked ids, which are compared as
     * strings. Integer.valueOf throws NumberFormatException if a userId is not numeric.
     */
    private void processSearchData(List<ItemUserInfo> list) {
        searchResultData.clear();
        for (int i = 0; i < list.size(); i++) {
            ItemUserInfo item = list.get(i);
            Contacts model = new Contacts(item.userName);
            model.setId(Integer.valueOf(item.userId));
            model.postName = item.postName;
            model.setPic(item.userPhoto);
            model.workStatus = item.workStatus;
            model.workStatusIcon = item.workStatusIcon;
            model.statusExpire = item.statusExpire;
            model.statusExpireFlag = item.statusExpireFlag;
            model.orgName = item.orgName;
            if (!stableContactList.contains(item.userId)) {
                searchResultData.add(model);
            }
        }
        // The models are new objects, so their selected flags are copied from selectedContactsList
        // before the results are shown.
        updateSelectedStatus();
        searchAdapter.notifyDataSetChanged();
        searchHistoryContent.setVisibility(View.GONE);
        recyclerViewContent.setVisibility(View.VISIBLE);
    }

    /**
     * Delegates to refreshSelectedContacts; the caller syncs the other lists.
     */
    private void updateSelectedContacts(Contacts contacts) {

        refreshSelectedContacts(contacts);
    }

    /**
     * Resets every result first, then flags those whose id matches a selected entry that is itself
     * flagged, so a result left over from an earlier selection is cleared.
     */
    private void updateSelectedStatus() {
        for (int i = 0; i < searchResultData.size(); i++) {
            Contacts searchData = searchResultData.get(i);
            searchData.setSelected(false);
            for (int j = 0; j < selectedContactsList.size(); j++) {
                Contacts selected = selectedContactsList.get(j);
                if (selected.getId() == searchData.getId() && selected.isSelected()) {
                    searchData.setSelected(true);
                }
            }
        }
        searchAdapter.notifyDataSetChanged();
    }


    /**
     * Single-contact variant: copies one contact's flag onto any result with the same id, used
     * when a chip is removed.
     */
    private void updateSelectedStatus(Contacts contacts) {
        for (int i = 0; i < searchResultData.size(); i++) {
            Contacts searchData = searchResultData.get(i);
            if (contacts.getId() == searchData.getId()) {
                searchData.setSelected(contacts.isSelected());
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Exposes the handler so other components can post what 0 (selection changed) or what 1
     * (create) messages.
     */
    public Handler getHandler() {
        return handler;
    }

    GroupHead groupHead;

    //	创建群聊
    private void createGroupChat() {

        // Looked up on each attempt; upGroupImage later renders this view into the group picture.
        groupHead = findViewById(R.id.groupHead);
        uids.clear();

        userPicList.clear();
        // The name starts with the signed-in user's name, and each other member adds a name plus
        // the "、" separator. E.g. "Ann", "Bo", "Cy" gives "Ann、Bo、Cy、" (10 characters), and the
        // ending below drops the final separator to give "Ann、Bo、Cy".
        String groupName = ConfigAppInfo.getInstance().getUserInfo().userName + "、";

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedContactsList.size(); i++) {
            Contacts contacts = selectedContactsList.get(i);
            // The signed-in user may be in the selection; that entry is skipped so they are
            // neither a receiver nor counted twice in the name.
            if (contacts.getId() == ConfigAppInfo.getInstance().getUserId()) {
                continue;
            }
            uids.add(contacts.getId());
            groupName += contacts.getUserName() + "、";
            try {
                JSONObject object = new JSONObject();
                object.put("recvUserId", contacts.getId());
                jsonArray.put(object);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // Limits the collage to nine other photos; the signed-in user's photo is inserted at
            // index 0 after the loop.
            if (userPicList.size() < 9) {
                userPicList.add(ConfigPath.getImgPathSimp(contacts.getPic()));
            }
        }
        userPicList.add(0, ConfigPath.getImgPathSimp(ConfigAppInfo.getInstance().getUserInfo().userPhoto));
        // With nobody besides the signed-in user nothing happens: no dialog and no request.
        if (uids.size() <= 0) {
            return;
        }
        showProgressDialog("");
        groupHead.setHeader(userPicList);

        // Longer than 15 characters keeps the first 15 characters, which may end in a separator,
        // and appends "..."; otherwise only the trailing separator is removed.
        if (groupName.length() > 15) {
            packCreateTeamUp.groupName = groupName.substring(0, 15) + "...";
        } else {
            packCreateTeamUp.groupName = groupName.substring(0, groupName.length() - 1);
        }
        packCreateTeamUp.groupType = "group";
        packCreateTeamUp.recvUserIds = jsonArray.toString();
        // The picture is rendered 500 ms later on the main looper, from whatever the GroupHead
        // view shows at that moment.
        handlerGetImg.sendEmptyMessageDelayed(0, 500);

    }

    /**
     * Runs upGroupImage on the main thread, which the view rendering in it needs.
     */
    private final Handler handlerGetImg = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            upGroupImage();
        }
    };

    /**
     * Renders GroupHead into a square JPEG whose side is the view width, on a white background,
     * with the view vertically centered: a 300x200 view is drawn at y = 150 - 100 = 50 on a
     * 300x300 canvas, and a taller view gets a negative offset and loses its top and bottom. The
     * same file name is overwritten on each attempt.
     */
    private void upGroupImage() {
        File file = new File(ToolFile.getImgRoot(CreatGroupActivity.this) + "_temp_group.jpg");

        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);

            Bitmap groupFinishBitmap = ToolBitmap.getViewBitmap(groupHead);
            Bitmap finishBMP = Bitmap.createBitmap(groupFinishBitmap.getWidth(), groupFinishBitmap.getWidth(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finishBMP);
            canvas.drawARGB(255, 255, 255, 255);
            canvas.drawBitmap(groupFinishBitmap, 0, groupFinishBitmap.getWidth() / 2f - groupFinishBitmap.getHeight() / 2f, new Paint());
            finishBMP.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            // Without a usable picture the group is created with no photo.
            startCreateTeam();
            return;
        }

        // The create request is sent only from the upload callback, so the group photo is set
        // before it goes out.
        PackUpLoadUp pack = new PackUpLoadUp();
        pack.file = file;
        pack.setIsVideo(1);
        pack.start(new PackUpLoadDown(), (PackHttpDown response) -> {
            PackUpLoadDown mPackDown = (PackUpLoadDown) response;
            packCreateTeamUp.groupPhoto = mPackDown.resultStr;
            startCreateTeam();
        });
    }

    /**
     * On code 0 opens the new chat by its groupId and closes this screen; otherwise shows errStr
     * and keeps the screen and its selection, so the user can try again.
     */
    private void startCreateTeam() {
        packCreateTeamUp.start(new PackCreateTeamDown(), (PackHttpDown response) -> {
            closeProgressDialog();
            PackCreateTeamDown mPackDown = (PackCreateTeamDown) response;
            if (mPackDown.code == 0) {
                ActivityChatNew.startChat(CreatGroupActivity.this, mPackDown.groupId, 2);
                finish();
            } else {
                showToast(mPackDown.errStr);
            }
        });

    }

    /**
     * The divider and the overflow arrow start hidden; refreshSelectedContacts shows them once
     * there are picks or the strip overflows.
     */
    private void initSearchView() {
        searchLeftLine = findViewById(R.id.search_left_line);
        searchLeftLine.setVisibility(View.GONE);
        rightArrow = findViewById(R.id.right_arrow);
        rightArrow.setVisibility(View.GONE);


        //进入搜索框
        mSearchView = findViewById(R.id.textView14);
        // Focusing the search box swaps the selection layout for the search layout; topBackClick
        // swaps them back.
        mSearchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mSelectLayout.setVisibility(View.GONE);
                    mSearchLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputStr = s.toString();
                // The clear button follows the text: hidden, but still taking space, while the box
                // is empty.
                deleteBtn.setVisibility((TextUtils.isEmpty(inputStr)) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done with text records it at the front of the history, saves it and searches it.
                // Done on an empty box is consumed with no action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String name = mSearchView.getText().toString();
                    if (name.length() != 0) {
                        addNewHistoryText(name);
                        refreshSearchTags();
                        searchContacts(name);
                    }
                    return true;
                }
                return false;
            }
        });

        deleteBtn = findViewById(R.id.delete_text);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored while the button is invisible, so an empty box is not
                // cleared again.
                if (deleteBtn.getVisibility() == View.VISIBLE) {
                    mSearchView.setText("");
                    hideKeyboard();
                }
            }
        });
    }

    ImageView deleteBtn;

    List<String> searchHistoryTagsData = new ArrayList<>();

    /**
     * Moves or inserts the text at the front and caps the history at 15 entries. E.g. 15 entries
     * plus a new "x" gives 16, and the oldest (last) one is dropped.
     */
    private void addNewHistoryText(String inputStr) {
        if (searchHistoryTagsData.contains(inputStr)) {
            searchHistoryTagsData.remove(inputStr);
        }
        searchHistoryTagsData.add(0, inputStr);
        if (searchHistoryTagsData.size() > 15) {
            searchHistoryTagsData.remove(searchHistoryTagsData.size() - 1);
        }
    }

    /**
     * The org tab starts as current, matching the department list being visible at first.
     */
    private void initTabsView() {
        bottomLine1 = findViewById(R.id.line1);
        bottomLine2 = findViewById(R.id.line2);
        orderByOrgTab = findViewById(R.id.order_by_org_tab);
        orderByPersonTab = findViewById(R.id.order_by_person_tab);
        currentTab = orderByOrgTab;
        View.OnClickListener listener = creatListener();
        orderByOrgTab.setOnClickListener(listener);
        orderByPersonTab.setOnClickListener(listener);
    }

    private SelectedContactsAdapter selectedContactsAdapter;
    RecyclerView selectedContactsRecyclerView;

    private View.OnClickListener creatListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabChangeHandle(v);
            }
        };
    }

    /**
     * Tapping a chip removes that contact. Its flag is cleared first, so every sync that follows
     * (department list, person list, strip, search results) sees it as unselected.
     */
    private void initSelectedContactsRecyclerView() {
        selectedContactsRecyclerView = findViewById(R.id.selected_contacts_recycler_view);

        selectedContactsAdapter = new SelectedContactsAdapter(this);

        selectedContactsAdapter.setData(selectedContactsList);

        selectedContactsRecyclerView.setAdapter(selectedContactsAdapter);

        selectedContactsAdapter.setOnItemClickListener(contacts -> {
            contacts.setSelected(false);
            updateDepartmentData(contacts);
            updateContactListData(contacts);

            refreshSelectedContacts(contacts);
            updateSelectedStatus(contacts);

            refreshBottomBtnText();
        });
    }

    TextView selecteGroup;




    /**
     * Opens the group chooser; no result from it is read here.
     */
    private void initSelecteGroupView() {
        selecteGroup = findViewById(R.id.selecte_a_group);
        selecteGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelecteGroupActivity.create(getContext());
            }
        });
    }


    RecyclerView departmentRecyclerView;

    //	选择部门
    private void initOrgRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        departmentRecyclerView = findViewById(R.id.creat_group_org_recycler_view);
        departmentRecyclerView.setLayoutManager(layoutManager);
        departmentAdapter = new ContactsListAdapter(this);
        departmentAdapter.setData(departmentList);
        departmentRecyclerView.setAdapter(departmentAdapter);
        departmentAdapter.setOnItemClickListener((pos, viewType) -> {

            Contacts item = departmentList.get(pos);

            if (viewType == ContactsListAdapter.DEPARTMENT_FOR_CREATE_GROUP) {
                addNewOrgPath(item.getUserName(), item.description);
                getDepartmentDataByOrgCode(item.description);
            } else if (viewType == ContactsListAdapter.CONTACT_FOR_CREATE_GROUP) {
                refreshSelectedContacts(item);
                refreshBottomBtnText();
                updateContactListData(item);
            }
        });
        initDepartmentData(currentOrg.orgCode);
    }

    /**
     * A cache miss goes to the network. A hit works on a copy of the cached list, so clearing
     * departmentList on a later load cannot empty the cache. The Contacts objects are still
     * shared, so their selected flags are reapplied from the current selection before the rows are
     * shown.
     */
    private void getDepartmentDataByOrgCode(String orgCode) {
        List<Contacts> mDepartmentList = (List<Contacts>) orgListMap.get(orgCode);
        if (mDepartmentList == null) {
            initDepartmentData(orgCode);
        } else {
            departmentList = new ArrayList<>(mDepartmentList);
            updateNewClickDepartmentData();
            departmentAdapter.setData(departmentList);
            departmentAdapter.notifyDataSetChanged();
            departmentRecyclerView.scrollToPosition(0);
            updateEmptyView(departmentList);
        }
    }

    /**
     * Decides the empty layout for whichever list the visible tab shows.
     */
    private void updateEmptyView(List list) {
        if (list.size() > 0) {
            hideEmptyLayout();
        } else {
            showEmptyLayout(0, "暂无记录");
        }
    }

    /**
     * Only ids found in selectedContactsList get their flag set. Other entries are cleared.
     */
    private void updateNewClickDepartmentData() {
        for (int i = 0; i < departmentList.size(); i++) {
            Contacts departmentUser = departmentList.get(i);
            boolean picked = false;
            for (int j = 0; j < selectedContactsList.size(); j++) {
                Contacts selected = selectedContactsList.get(j);
                if (departmentUser.getId() == selected.getId()) {
                    picked = selected.isSelected();
                }
            }
            departmentUser.setSelected(picked);
        }
        departmentAdapter.notifyDataSetChanged();
    }

    /**
     * Copies one contact's flag onto each department row with the same id, keeping the member list
     * in step with picks made elsewhere.
     */
    private void updateDepartmentData(Contacts contacts) {
        for (int i = 0; i < departmentList.size(); i++) {
            Contacts departmentUser = departmentList.get(i);
            if (departmentUser.getId() == contacts.getId()) {
                departmentUser.setSelected(contacts.isSelected());
            }
        }
        departmentAdapter.notifyDataSetChanged();
    }

    /**
     * contactsMgr is set in initContactRecyclerView. Any selection callback before
     * that would fail here.
     */
    private void updateContactListData(Contacts contacts) {
        for (int i = 0; i < contactsMgr.personList.size(); i++) {
            Contacts departmentUser = contactsMgr.personList.get(i);
            if (departmentUser.getId() == contacts.getId()) {
                departmentUser.setSelected(contacts.isSelected());
            }
        }
        contactsMgr.myFriendByPersonAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the person list through ByPerson, setting the locked ids before the friend request
     * starts. Its load-finish callback marks the people half of the progress gate, and its row
     * taps sync the strip, the buttons and the department list.
     */
    private void initContactRecyclerView() {
        hintSideBar = findViewById(R.id.creat_group_side_bar);
        hintSideBar.setOnChooseLetterChangedListener(this);
        contactsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        contactsRecyclerView = findViewById(R.id.creat_group_person_recycler_view);

        contactsRecyclerView.setLayoutManager(contactsLayoutManager);

        contactsMgr = new ByPerson(this, findViewById(R.id.emptyLayout), contactsRecyclerView, null, false);
        contactsMgr.setStableList(stableContactList);
        contactsMgr.requestFriendList();
        contactsMgr.setAdapter();

        contactsMgr.setOnLoadFinishListener(() -> {
            isUserLoaded = true;
            updateProgressDialog();
        });
        contactsMgr.myFriendByPersonAdapter.setOnItemClickListener((pos, item) -> {
            refreshSelectedContacts(item);
            refreshBottomBtnText();
            updateDepartmentData(item);
        });
    }

    /**
     * Both lists load at the same time on open, so the dialog stays up until both flags are set.
     */
    public void updateProgressDialog() {
        if (isUserLoaded && isOrgLoaded) {
            closeProgressDialog();
        }
    }

    /**
     * Breadcrumb path from the root org to the level shown; the last entry is flagged as current.
     * The field is static, so it is shared by every instance of this activity and is reset in
     * initLevelRecyclerView.
     */
    private static List<OrgPathModel> orgPathList = new ArrayList<>();

    /**
     * Starts the path with the root org as current; tapping a crumb truncates the path there and
     * shows that level, from cache when possible.
     */
    private void initLevelRecyclerView() {
        orgPathList.clear();
        orgPathList.add(createOrgPathModel(currentOrg.orgName, currentOrg.orgCode, true));
        orgPathAdapter = new OrgPathAdapter(this);
        orgPathAdapter.setData(orgPathList);
        orgPathAdapter.setOnItemClickListener((position, item) -> {
            updateOrgPath(item);
            getDepartmentDataByOrgCode(item.getOrgCode());
        });
        orgPathView = findViewById(R.id.level_recycler_view);
        orgPathView.setAdapter(orgPathAdapter);

    }

    /**
     * 获取子部门列表
     */
    private void initDepartmentData(String orgCode) {

        showProgressDialog("");
        PackSingleOrgListUp pack = new PackSingleOrgListUp();
        pack.parentOrgCode = orgCode;
        pack.start(new PackSingleOrgListDown(), (PackHttpDown response) -> {
            PackSingleOrgListDown mPackDown = (PackSingleOrgListDown) response;
            if (mPackDown.code == 0) {
                departmentList.clear();
                for (int i = 0; i < mPackDown.dataList.size(); i++) {
                    ItemOrgRoot org = mPackDown.dataList.get(i);

                    Contacts model = new Contacts(org.orgName);
                    model.setPic(org.orgIcon);
                    model.description = org.orgCode;
                    model.setNum(org.beOnDutyNum);

                    model.linkPhone = org.linkPhone;
                    model.REMARK = org.REMARK;
                    model.setViewType(ContactsListAdapter.DEPARTMENT_FOR_CREATE_GROUP);
                    model.isShowOrgIcon = false;
                    // Marks the last department row; addUser later also marks the final row of the
                    // combined list, so both can be flagged.
                    if (i == mPackDown.dataList.size() - 1) {
                        model.isLastMsg = true;
                    }
                    departmentList.add(model);
                }

            } else {
                departmentList.clear();
                showToast(mPackDown.errStr);
            }
            searchFriend(orgCode);
        });
    }

    /**
     * Second request: fetches the org's members and sets the org half of the progress gate
     * whatever the code. On code 0 the members are appended through addUser and a snapshot of the
     * combined rows is cached under orgCode; on any other code neither happens.
     */
    private void searchFriend(String orgCode) {
        final PackSearchGroupUp pack = new PackSearchGroupUp();
        pack.orgCode = orgCode;
        pack.start(new PackSearchGroupDown(), (PackHttpDown response) -> {
            isOrgLoaded = true;
            updateProgressDialog();
            if (response.code == 0) {
                PackSearchGroupDown packDown = (PackSearchGroupDown) response;
                departmentContactsList.clear();
                for (int i = 0; i < packDown.dataList.size(); i++) {
                    ItemUserInfo item = packDown.dataList.get(i);
                    String userName = "";
                    // A non-empty frientUserName is used as the display name, otherwise userName.
                    if (!TextUtils.isEmpty(item.frientUserName)) {
                        userName = item.frientUserName;
                    } else {
                        userName = item.userName;
                    }
                    Contacts model = new Contacts(userName);
                    // Integer.parseInt throws NumberFormatException if a userId is not numeric.
                    model.setId(Integer.parseInt(item.userId));
                    model.setPic(item.userPhoto);
                    model.setViewType(ContactsListAdapter.CONTACT_FOR_CREATE_GROUP);
                    model.description = item.orgCode;
                    model.linkPhone = item.tel;
                    model.postName = item.postName;
                    model.workStatus = item.workStatus;
                    model.workStatusIcon = item.workStatusIcon;
                    model.statusExpire = item.statusExpire;
                    // Computed from the unfiltered index, so when the last item is a locked id, no
                    // kept member gets this flag here.
                    model.isLastMsg = (i == packDown.dataList.size() - 1);
                    if (!stableContactList.contains(item.userId)) {
                        departmentContactsList.add(model);
                    }
                }


                addUser();

                // Cached after addUser, so the snapshot holds department rows followed by sorted
                // members.
                List mPersonList = new ArrayList(departmentList);
                orgListMap.put(orgCode, mPersonList);
            }
        });
    }

    /**
     * Sorts members with ListComparator(false), appends them after the department rows and marks
     * the last row. It then registers the members in the user cache and reapplies the current
     * selection to the new rows before redrawing from the top.
     */
    private void addUser() {
        Collections.sort(departmentContactsList, new ListComparator(false));
        departmentList.addAll(departmentContactsList);
        if (departmentList.size() > 0) {
            departmentList.get(departmentList.size() - 1).isLastMsg = true;
            adduserInfoIntoList();
        }
        updateEmptyView(departmentList);
        updateNewClickDepartmentData();
        departmentAdapter.notifyDataSetChanged();
        departmentRecyclerView.scrollToPosition(0);
    }

    /**
     * Works on a copy because departmentContactsList is cleared by the next member response while
     * this runs on the pool thread. Only ids not yet known are added, and an empty name is left
     * unset on the cached entry.
     */
    private void adduserInfoIntoList() {

        final List<Contacts> usersToAdd = new ArrayList<>(departmentContactsList);
        ToolThreadPool.getInstance().exeRunable(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < usersToAdd.size(); i++) {
                    Contacts mContacts = usersToAdd.get(i);
                    if (!ToolGetUserInfo.getInfo().hasUser(mContacts.getId() + "")) {
                        ItemTeamUser item = new ItemTeamUser();
                        item.userId = mContacts.getId() + "";
                        if (!TextUtils.isEmpty(mContacts.getUserName())) {
                            item.userName = mContacts.getUserName();
                        }
                        item.userPhoto = mContacts.getPic();
                        ToolGetUserInfo.getInfo().setUserInfo(mContacts.getId() + "", item);
                    }
                }
            }
        });

    }

    /**
     * Same text and action as mBackView: in mode 0 the text shows the pick count and a click
     * creates the chat; in mode 1 it shows "sure" and returns the selection.
     */
    private void initCreatGroupBtnView() {
        creatGroupBtn = findViewById(R.id.creat_group_creat);
        if (createMode == 0) {
            creatGroupBtn.setText(getString(R.string.create, selectedContactsList.size()));
        } else {
            creatGroupBtn.setText(getString(R.string.sure));
        }
        creatGroupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (createMode == 0)
                    createGroupChat();
                else
                    selectAddToGroup();
            }
        });
    }

    /**
     * Returns the picked ids as strings, in pick order, under "selectData" with RESULT_OK. An
     * empty selection still returns RESULT_OK with an empty list.
     */
    private void selectAddToGroup() {
        ArrayList<String> list = new ArrayList();
        for (Contacts contact : selectedContactsList) {
            list.add(String.valueOf(contact.getId()));
        }
        Intent intent = new Intent();
        intent.putExtra("selectData", list);
        setResult(RESULT_OK, intent);
        finish();
    }

    TextView orderByOrgTab;
    TextView orderByPersonTab;

    LinearLayoutManager contactsLayoutManager;
    RecyclerView contactsRecyclerView;
    HintSideBar hintSideBar;

    View bottomLine1;
    View bottomLine2;
    TextView currentTab;

    /**
     * A tap on the current tab does nothing. Otherwise the blue underline, the text colors and the
     * visible list move to the tapped tab; the letter side bar shows only with the person list,
     * and the empty layout is re-evaluated for the list now shown.
     */
    private void tabChangeHandle(View v) {
        if (v == currentTab) {
            return;
        }
        currentTab = (TextView) v;
        if (v == orderByOrgTab) {
            bottomLine1.setBackgroundColor(getContext().getResources().getColor(R.color.color_blue));
            bottomLine2.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            updateTextColor(orderByOrgTab, true);
            updateTextColor(orderByPersonTab, false);
            hintSideBar.setVisibility(View.GONE);
            contactsRecyclerView.setVisibility(View.GONE);
            departmentRecyclerView.setVisibility(View.VISIBLE);
            updateEmptyView(departmentList);
        } else {
            bottomLine1.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            bottomLine2.setBackgroundColor(getContext().getResources().getColor(R.color.color_blue));
            updateTextColor(orderByOrgTab, false);
            updateTextColor(orderByPersonTab, true);
            hintSideBar.setVisibility(View.VISIBLE);
            contactsRecyclerView.setVisibility(View.VISIBLE);
            departmentRecyclerView.setVisibility(View.GONE);
            updateEmptyView(contactsMgr.personList);

        }
    }

    /**
     * The current tab uses the darker text color and the other tab the grey one.
     */
    private void updateTextColor(TextView tab, boolean isCurrent) {
        if (isCurrent) {
            tab.setTextColor(getContext().getResources().getColor(R.color.text_black_second));
        } else {
            tab.setTextColor(getContext().getResources().getColor(R.color.text_color_999999));
        }
    }

    /**
     * Builds one breadcrumb entry; isLast marks the crumb for the level shown.
     */
    private OrgPathModel createOrgPathModel(String text, String code, boolean isLast) {
        OrgPathModel model = new OrgPathModel();
        model.setText(text);
        model.setOrgCode(code);
        model.setIsLast(isLast);
        return model;
    }

    /**
     * Clears every current flag so only the new crumb is current, then scrolls the path to show
     * it.
     */
    private void addNewOrgPath(String text, String code) {
        for (int i = 0; i < orgPathList.size(); i++) {
            orgPathList.get(i).setIsLast(false);
        }
        orgPathList.add(createOrgPathModel(text, code, true));
        orgPathAdapter.notifyDataSetChanged();
        orgPathView.scrollToPosition(orgPathList.size() - 1);

    }

    /**
     * Does nothing when the path is empty or the tapped crumb is already the last one. Otherwise
     * keeps crumbs up to and including the first one with the tapped code: [Root, A, B] with A
     * tapped becomes [Root, A] with A current. If no code matches, every crumb is kept and none is
     * current.
     */
    private void updateOrgPath(OrgPathModel model) {
        if (orgPathList.size() == 0) {
            return;
        }
        if (orgPathList.get(orgPathList.size() - 1).getOrgCode().equals(model.getOrgCode())) {
            return;
        }
        List<OrgPathModel> current = new ArrayList<>();
        for (int i = 0; i < orgPathList.size(); i++) {
            OrgPathModel current_model = orgPathList.get(i);
            current_model.setIsLast(false);
            current.add(current_model);
            if (current_model.getOrgCode().equals(model.getOrgCode())) {
                current_model.isLast = true;
                break;
            }
        }
        orgPathList = current;
        orgPathAdapter.setData(orgPathList);
        orgPathAdapter.notifyDataSetChanged();
        orgPathView.scrollToPosition(orgPathList.size() - 1);

    }

    RecyclerView orgPathView;

    /**
     * Both confirm buttons get the same text: the selection count in mode 0, "sure" in mode 1.
     */
    private void refreshBottomBtnText() {
        if (createMode == 0) {
            creatGroupBtn.setText(getString(R.string.create, selectedContactsList.size()));
        } else {
            creatGroupBtn.setText(getString(R.string.sure));
        }
        if (createMode == 0) {
            mBackView.setText(getString(R.string.create, selectedContactsList.size()));
        } else {
            mBackView.setText(getString(R.string.sure));
        }
    }

    /**
     * The contact's flag decides whether it is added or removed. The strip then grows by 44dp per
     * pick up to the screen width less 100dp; past that it is set to the screen width less 145dp
     * and the arrow shows. At density 1 on a 360px screen, 5 picks give 220 ≤ 260 (width 220, no
     * arrow) and 6 picks give 264 > 260 (width 215, arrow shown).
     */
    private void refreshSelectedContacts(Contacts contacts) {

        if (contacts.isSelected()) {
            addSelectedContact(contacts);
        } else {
            removeSelectedContact(contacts);
        }
        selectedContactsAdapter.notifyDataSetChanged();
        selectedContactsRecyclerView.scrollToPosition(selectedContactsList.size() - 1);
        searchLeftLine.setVisibility(selectedContactsList.size() > 0 ? View.VISIBLE : View.GONE);

        int windowWidth = SizeUtils.getScreenWidth(this) - ToolScreenDensity.dp2px(this, 100);
        int windowWidth2 = SizeUtils.getScreenWidth(this) - ToolScreenDensity.dp2px(this, 145);
        int currentWidth = ToolScreenDensity.dp2px(this, 44) * selectedContactsList.size();

        ViewGroup.LayoutParams lp = selectedContactsRecyclerView.getLayoutParams();
        if (currentWidth > windowWidth) {
            rightArrow.setVisibility(View.VISIBLE);
            lp.width = windowWidth2;
        } else {
            rightArrow.setVisibility(View.GONE);
            lp.width = currentWidth;
        }
        selectedContactsRecyclerView.setLayoutParams(lp);

    }

    /**
     * Matching is by id, so the same person tapped from a second list is not added twice; the
     * first object added stays in the list.
     */
    private void addSelectedContact(Contacts contacts) {
        boolean isContainer = false;

        for (int i = 0; i < selectedContactsList.size(); i++) {
            Contacts item = selectedContactsList.get(i);
            if (item.getId() == contacts.getId()) {
                isContainer = true;
                break;
            }
        }

        if (!isContainer) {
            selectedContactsList.add(contacts);
        }

    }

    /**
     * Matching is by id, so the stored entry is removed even when the caller passes a different
     * object for the same person.
     */
    private void removeSelectedContact(Contacts contacts) {

        for (int i = 0; i < selectedContactsList.size(); i++) {
            Contacts item = selectedContactsList.get(i);
            if (item.getId() == contacts.getId()) {
                selectedContactsList.remove(item);
                break;
            }
        }
    }


    /**
     * Jumps the person list to the first row for the letter's first character; -1 means no such
     * row and nothing moves. When the visible span after the jump exceeds the list size, the
     * layout manager stacks items from the end.
     */
    @Override
    public void onChooseLetter(String letter, float touchY) {
        int index = contactsMgr.getAdapter().getFirstPositionByChar(letter.charAt(0));
        if (index == -1) {
            return;
        }
        contactsLayoutManager.scrollToPositionWithOffset(index, 0);
        int itemCount = contactsLayoutManager.findLastVisibleItemPosition() - contactsLayoutManager.findFirstVisibleItemPosition();
        if (itemCount > contactsMgr.getPersonList().size()) {
            contactsLayoutManager.setStackFromEnd(true);
        }
    }

    /**
     * Releasing the side bar needs no action.
     */
    @Override
    public void onNoChooseLetter() {
    }


}
