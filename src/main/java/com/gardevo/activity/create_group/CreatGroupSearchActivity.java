/*
 * Lets the user search people by name or id while building a group, and keeps a saved history of
 * up to 15 search terms shown as tags. Pressing Enter with text, or tapping a history tag, saves
 * the history, hides the keyboard and sends a network search. Results become Contacts, marked
 * selected when they match a selected entry in selectedListData, and are shown in a list. Tapping
 * a result toggles it, updates the local selection and the create-button count, and posts message
 * 0 with the contact to the launching CreatGroupActivity's handler. The create button posts
 * message 1 and closes this screen.
 */
package com.gardevo.activity.create_group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_friend_use_name_or_id.PackSearchUserNameOrIdDown;
import com.gardevo.util_ysy.http.search_friend_use_name_or_id.PackSearchUserNameOrIdUp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreatGroupSearchActivity extends ActivitySubBase {

    /**
     * Preferences key under which the history tags are saved as a string array.
     */
    static String creatGroupSearchHistoryKey = "creat_group_search_history_key";
    // data
    static CreatGroupActivity creatGroupActivity;
    private static OnCreateClickListener createClickListener;
    /**
     * The selection handed in by the launching screen, replaced in onCreate by the intent extra.
     * It changes as results are toggled and is used to pre-mark new search results.
     */
    ArrayList<Contacts> selectedListData = new ArrayList<>();
    ArrayList<Contacts> searchResultData = new ArrayList<>();
    /**
     * Most recent term first, at most 15 entries. After initSearchHistoryView this is the same
     * list object the tag adapter holds, so edits show after notifyDataChanged.
     */
    List<String> searchHistoryTagsData = new ArrayList<>();
    // views
    EditText editText;
    ImageView deleteBtn;
    LinearLayout searchHistoryContent;
    LinearLayout recyclerViewContent;
    LinearLayout bottomView;
    TextView creatGroupBtn;

    ImageView deleteHistoryBtn;
    TagFlowLayout historyTagsView;


    RecyclerView recyclerView;

    CreatGroupSearchTagsAdapter historyTagsAdapter;
    CreatGroupSearchAdapter searchAdapter;
    keyboardWatcher kbWatcher;

    /**
     * Passes the current selection as a serializable extra and keeps the calling screen in a
     * static field, which the click handlers use to reach its handler.
     */
    public static void create(Context context, CreatGroupActivity fragment, ArrayList<Contacts> list) {
        Intent intent = new Intent(context, CreatGroupSearchActivity.class);
        intent.putExtra("selectedListData", list);
        context.startActivity(intent);
        creatGroupActivity = fragment;

    }

    public void setOnCreateClickListener(OnCreateClickListener listener) {
        createClickListener = listener;
    }

    public interface OnCreateClickListener {
        void OnCreateClick(Contacts contacts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_group_search);
        setTitleText(R.string.contact_selecte);
        // Replaces the empty default list; an intent without this extra yields null here.
        selectedListData = (ArrayList<Contacts>) getIntent().getSerializableExtra("selectedListData");
        // Registered before initView, but its hide callback reads editText and the three
        // containers, which initView assigns right after.
        initKeyboardWatcher();
        initView();

    }

    // view
    private void initView() {
        initSearchView();
        initSearchHistoryView();
        initRecyclerView();
        initBottomView();
    }

    private void initKeyboardWatcher() {
        keyboardWatcher.setListener(this, new keyboardWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {


            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, empty input brings back the history tags; any text
                // shows the result list and the create bar instead.
                if (editText.getText().toString().length() == 0) {
                    searchHistoryContent.setVisibility(View.VISIBLE);
                    recyclerViewContent.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                } else {
                    searchHistoryContent.setVisibility(View.GONE);
                    recyclerViewContent.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initSearchView() {
        editText = (EditText) findViewById(R.id.edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = editText.getText().toString();
                // The clear button is visible only while there is text, and its click handler
                // checks this same visibility.
                deleteBtn.setVisibility(text.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key event searches; an editor action delivered without a KeyEvent
                // returns false so that default handling runs.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String text = editText.getText().toString();
                    // Enter on empty input is consumed but nothing is saved or searched.
                    if (text.length() != 0) {
                        addNewHistoryText(text);
                        refreshSearchTags();
                        // 文本搜索
                        searchContacts(text);
                    }
                    return true;
                }
                return false;
            }
        });

        deleteBtn = (ImageView) findViewById(R.id.delete_text);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteBtn.getVisibility() == View.VISIBLE) {
                    editText.setText("");
                    hideKeyboard();
                }
            }
        });

    }

    /**
     * Moves the term to the front, removing an earlier copy so each term appears once, then drops
     * the oldest entry past 15. For example, 15 terms plus a new one gives 16, and the last is
     * removed to leave 15. It does not save; callers follow with refreshSearchTags.
     */
    private void addNewHistoryText(String text) {
        if (searchHistoryTagsData.contains(text)) {
            searchHistoryTagsData.remove(text);
        }
        searchHistoryTagsData.add(0, text);
        if (searchHistoryTagsData.size() > 15) {
            searchHistoryTagsData.remove(searchHistoryTagsData.size() - 1);
        }
    }

    private void initSearchHistoryView() {

        searchHistoryContent = (LinearLayout) findViewById(R.id.search_history_content);

        // Wraps the saved array in an ArrayList because a plain Arrays.asList list is fixed-size
        // and would reject add and remove.
        searchHistoryTagsData = new ArrayList<String>(Arrays.asList(PreferencesUtil.getStringArray(creatGroupSearchHistoryKey)));
        historyTagsAdapter = new CreatGroupSearchTagsAdapter(searchHistoryTagsData);
        historyTagsView = (TagFlowLayout) findViewById(R.id.history_tags_view);
        historyTagsView.setAdapter(historyTagsAdapter);
        historyTagsView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Moves the tapped term to the front and saves it, then fills the input and
                // searches. Setting the text also fires the watcher that shows the clear button.
                String text = searchHistoryTagsData.get(position);
                searchHistoryTagsData.remove(position);
                searchHistoryTagsData.add(0, text);
                refreshSearchTags();
                editText.setText(text);
                // 搜索
                searchContacts(text);

                return false;
            }
        });

        deleteHistoryBtn = (ImageView) findViewById(R.id.delete);
        deleteHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the list shared with the tag adapter and saves the empty array.
                searchHistoryTagsData.clear();
                refreshSearchTags();
            }
        });
    }

    private void initRecyclerView() {
        recyclerViewContent = (LinearLayout) findViewById(R.id.recycler_view_content);

        searchAdapter = new CreatGroupSearchAdapter(this, searchResultData);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new CreatGroupSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Contacts contacts) {

                // The adapter has already flipped the contact's flag before calling here, so both
                // the local update and message 0 carry the new state.
                updateSelectedContacts(contacts);
                Message message = new Message();
                message.what = 0;
                message.obj = contacts;
                creatGroupActivity.getHandler().sendMessage(message);
            }
        });
    }

    private void initBottomView() {
        bottomView = (LinearLayout) findViewById(R.id.bottom_view);
        creatGroupBtn = (TextView) findViewById(R.id.creat_group_creat);
        creatGroupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty selected list the tap does nothing. Otherwise message 1, which has
                // no payload, goes to the launching screen and this screen closes.
                if (selectedListData.size() == 0) {
                    return;
                }
                Message message = new Message();
                message.what = 1;
                creatGroupActivity.getHandler().sendMessage(message);
                finish();
            }
        });
        // Must run after creatGroupBtn is found above, because it writes the count into that
        // button.
        updateSelectedCount();
    }

    private void updateSelectedCount() {
        // Counts only entries whose flag is set, so the number can be lower than
        // selectedListData.size() for entries passed in unselected.
        int count = 0;
        for (int i = 0; i < selectedListData.size(); i++) {
            Contacts contacts = selectedListData.get(i);
            if (contacts.isSelected()) {
                count++;
            }
        }
        String text = getString(R.string.create, count);
        creatGroupBtn.setText(text);
    }

    /**
     * Matches by id. A matching entry takes the new flag and is removed if deselected; an
     * unmatched contact is added only if selected. For example, selecting id 7 adds it, and
     * tapping it again finds id 7 and removes it. The button count is then refreshed.
     */
    private void updateSelectedContacts(Contacts contacts) {
        boolean isInset = false;
        for (int i = 0; i < selectedListData.size(); i++) {
            Contacts contacts1 = selectedListData.get(i);
            if (contacts1.getId() == contacts.getId()) {
                contacts1.setSelected(contacts.isSelected());
                if (!contacts.isSelected()) {
                    // The loop breaks right after the removal, so removing inside the index loop
                    // cannot skip an element.
                    selectedListData.remove(contacts1);
                }
                isInset = true;
                break;
            }
        }

        if (!isInset && contacts.isSelected()) {
            selectedListData.add(contacts);
        }
        updateSelectedCount();
    }

    // Method
    private void refreshSearchTags() {
        // Saves the whole history on every change, before redrawing the tags and hiding the
        // keyboard.
        PreferencesUtil.setStrArray(creatGroupSearchHistoryKey, searchHistoryTagsData.toArray(new String[searchHistoryTagsData.size()]));
        // 更新 adapter
        historyTagsAdapter.notifyDataChanged();
        // 收起键盘
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only when an input method is active and a focused view with a window token exists;
        // otherwise nothing happens.
        if (imm.isActive() && CreatGroupSearchActivity.this.getCurrentFocus() != null) {
            if (CreatGroupSearchActivity.this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(CreatGroupSearchActivity.this.getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    // Network
    private void searchContacts(String searchString) {
        PackSearchUserNameOrIdUp up = new PackSearchUserNameOrIdUp();
        up.userName = searchString;
        // The callback closes the progress dialog. Code 0 rebuilds the results; any other code
        // shows a no-data toast and leaves the previous results in place.
        up.start(new PackSearchUserNameOrIdDown(), (down) -> {
            closeProgressDialog();
            PackSearchUserNameOrIdDown down1 = (PackSearchUserNameOrIdDown) down;
            if (down1.code == 0) {
                List<ItemUserInfo> dataList = down1.dataList;
                processSearchData(dataList);
            } else {
                showToast(getString(R.string.noSearchData));
            }

        });
    }

    private void processSearchData(List<ItemUserInfo> dataList) {
        // Results are rebuilt from scratch on every successful search.
        searchResultData.clear();

        for (int i = 0; i < dataList.size(); i++) {
            ItemUserInfo userInfo = dataList.get(i);
            Contacts contacts = new Contacts(userInfo.userName);
            contacts.setId(Integer.valueOf(userInfo.userId));
            contacts.postName = userInfo.postName;
            contacts.setPic(userInfo.userPhoto);
            contacts.workStatus = userInfo.workStatus;
            contacts.workStatusIcon = userInfo.workStatusIcon;
            contacts.statusExpire = userInfo.statusExpire;
            contacts.statusExpireFlag = userInfo.statusExpireFlag;
            contacts.orgName = userInfo.orgName;
            searchResultData.add(contacts);
        }
        // Flags must be set before notifyDataSetChanged so the checkboxes are right on the first
        // bind.
        updateSelectedStatus();
        searchAdapter.notifyDataSetChanged();

        // 更新视图隐藏
        searchHistoryContent.setVisibility(View.GONE);
        // A successful search swaps the history panel for the results list and the create bar.
        recyclerViewContent.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
    }

    /**
     * Each result is reset to unselected, then marked only if a selected-list entry with the same
     * id has its flag set. The cost grows with results times selections.
     */
    private void updateSelectedStatus() {
        for (int i = 0; i < searchResultData.size(); i++) {
            Contacts contacts = searchResultData.get(i);
            contacts.setSelected(false);
            for (int j = 0; j < selectedListData.size(); j++) {
                Contacts contacts1 = selectedListData.get(j);
                if (contacts1.getId() == contacts.getId()) {
                    if (contacts1.isSelected()) {
                        contacts.setSelected(true);
                    }
                }
            }
        }
    }

}
