package com.gardevo.activity.activity_notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.get_notification.ItemNotiTypeNew;
import com.gardevo.util_ysy.http.get_notification.PackGetNotiTypeDownNew;
import com.gardevo.util_ysy.http.get_notification.PackGetNotiTypeUpNew;
import com.gardevo.util_ysy.http.get_notification.PackReadNotiDown;
import com.gardevo.util_ysy.http.get_notification.PackToDoCategoryDown;
import com.gardevo.util_ysy.http.get_notification.PackToDoCategoryUp;
import com.gardevo.util_ysy.http.get_notification.ToDoCategory;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ToDoListActivity extends ActivitySubBase {
    ConstraintLayout filterView;
    TagFlowLayout filterTagsView;

    TextView filterBtn;
    TextView resetBtn;
    TextView sureBtn;

    TextView myTodoTab;
    TextView myDoneTab;
    TextView myStartedTab;
    TextView currentTab;

    View line1;
    View line2;
    View line3;

    View bottomView;

    SwipeRefreshLayout refreshView;

    EditText searchEditText;

    private ToDoListAdapter toDoListAdapter;
    LinearLayoutManager linearLayoutManager;
    RecyclerView listView;

    CheckBox checkAll;
    TextView passBtn;

    private ToDoListTagsAdapter categoryTagsAdapter;

    /**
     * 1-based page to request next; every reload resets it to 1, and updateListView advances it
     * only after a full page arrives.
     */
    private int pageIndex;
    /**
     * True when the last page came back full; the scroll listener fetches another page only while
     * this is true.
     */
    private boolean hasMoreData;
    /**
     * Tracks whether the empty layout is shown, so opening the filter panel knows to hide it.
     */
    private boolean isEmptyShowing;

    private String name;
    /**
     * Comma-joined ids of the selected categories, sent with every list request; it is empty when
     * nothing is selected.
     */
    private String keyCategory = "";
    /**
     * Filter sent with each request: null on the to-do tab, "1" or "2" on the done tab, "3" or "4"
     * on the started tab, chosen by the header's finished toggle.
     */
    private String status;


    private boolean isReflush = false;   // 是否正在刷新

    /**
     * Number of the latest list request; responses of earlier requests are ignored.
     */
    private int requestSeq = 0;

    /**
     * Holds every loaded page plus, on the done and started tabs, one header item at index 0; the
     * adapter renders this same list object.
     */
    private final List<ItemNotiTypeNew> messageList = new ArrayList<>();


    List<ToDoCategory> categoryList = new ArrayList<>();
    /**
     * Category names the tag adapter was built on; kept in the same order as categoryList so a tag
     * position maps to the same category.
     */
    List<String> categoryStringList = new ArrayList<String>();

    /**
     * Header rows for the done and started tabs; each keeps its own isFinished toggle, so
     * switching away and back restores that tab's filter.
     */
    ItemNotiTypeNew myDownHeaderItem = new ItemNotiTypeNew();
    ItemNotiTypeNew myStartedHeaderItem = new ItemNotiTypeNew();

    /**
     * Starts this screen with title and actionId passed as the "title" and "type" extras.
     */
    public static void create(Context context, String title, int actionId, int id, String url) {
        Intent intent = new Intent(context, ToDoListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", actionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_to_do_list);

        name = getIntent().getStringExtra("title");

        setTitleText(name);

        // Header rows are marked before any list arrives so the adapter picks the toggle layout
        // for them.
        myDownHeaderItem.viewType = ToDoListAdapter.FINISHED_STATUS_HEADER;
        myStartedHeaderItem.viewType = ToDoListAdapter.FINISHED_STATUS_HEADER;
        // Views must exist before the first load, because loadToDoData reads refreshView and
        // searchEditText.
        initView();
        pageIndex = 1;
        loadToDoData();
        loadCategoryData();
        OfflineMsgRouterUtils.applyRouter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OfflineMsgRouterUtils.applyRouter(this);
    }

    public void loadToDoData() {
        refreshView.setRefreshing(true);

        // A reload from page 1 always starts a new request and supersedes any request in flight.
        // A page request made while another is in flight does nothing and only stops the spinner
        // that was just started.
        if (!isReflush || pageIndex == 1) {
            isReflush = true;
            final int seq = ++requestSeq;

            HttpMethods.getInstance().requestNotification(pageIndex, "103", status, keyCategory, searchEditText.getText().toString(), new HttpResult<PackGetNotiTypeDownNew>() {
                @Override
                public void onSuccess(PackGetNotiTypeDownNew pgntdn) {
                    if (seq != requestSeq) {
                        return;
                    }
                    updateListView(pgntdn);
                }

                @Override
                public void onError(int error, String msg) {
                    super.onError(error, msg);
                    if (seq != requestSeq) {
                        return;
                    }
                    isReflush = false;
                    refreshView.setRefreshing(false);
                }
            });
        } else {
            refreshView.setRefreshing(false);
        }
    }

    private void updateListView(PackGetNotiTypeDownNew pgntdn) {
        // A page shorter than PackGetNotiTypeUpNew.pageNum means no more pages follow, which stops
        // scroll-triggered loads.
        hasMoreData = (pgntdn.getList().size() == PackGetNotiTypeUpNew.pageNum);

        if (pageIndex == 1) {
            messageList.clear();
            messageList.addAll(pgntdn.getList());

        } else {
            // Headers are taken out before appending, so the loop below doesn't retype them as
            // list items and the single header re-added at index 0 isn't duplicated.
            if (messageList.contains(myDownHeaderItem)) {
                messageList.remove(myDownHeaderItem);
            }
            if (messageList.contains(myStartedHeaderItem)) {
                messageList.remove(myStartedHeaderItem);
            }
            if (pgntdn.getList().size() > 0) {
                messageList.addAll(pgntdn.getList());
            }

        }

        // pageIndex moves on only after a full page; after a short page it stays put and
        // hasMoreData blocks further requests.
        if (hasMoreData) {
            pageIndex++;
        }

        // The empty check counts only fetched items, before any header is inserted, so an empty
        // done or started tab still shows the empty layout.
        if (messageList.size() > 0) {
            hideEmptyLayout();
            isEmptyShowing = false;
        } else {
            showEmptyLayout(4);
            isEmptyShowing = true;
        }

        // Every row gets the current status; the adapter hides the unread dot for any row with a
        // non-empty status, so dots appear only on the to-do tab.
        for (int i = 0; i < messageList.size(); i++) {
            messageList.get(i).viewType = ToDoListAdapter.TODO_LIST_ITEM;
            messageList.get(i).status = status;
        }
        if (currentTab == myTodoTab) {
            messageList.remove(myDownHeaderItem);
            messageList.remove(myStartedHeaderItem);
        } else if (currentTab == myDoneTab) {
            messageList.add(0, myDownHeaderItem);
        } else if (currentTab == myStartedTab) {
            messageList.add(0, myStartedHeaderItem);
        }
        refreshView.setRefreshing(false);
        // setData hands over the messageList object itself, so later edits to messageList show
        // after the next notify.
        toDoListAdapter.setData(messageList);
        toDoListAdapter.notifyDataSetChanged();
        // Cleared last, so the scroll listener can ask for the next page only once this one is in
        // the adapter.
        isReflush = false;
    }

    public void loadCategoryData() {
        // Categories come from a separate request; on any non-zero code both category lists stay
        // as they were.
        new PackToDoCategoryUp().start(new PackToDoCategoryDown(), (down) -> {
            PackToDoCategoryDown packToDoCategoryDown = (PackToDoCategoryDown) down;
            if (packToDoCategoryDown.code == 0) {
                categoryList = packToDoCategoryDown.dataList;
                categoryTagsAdapter.setListModels(categoryList);
                for (int i = 0; i < categoryList.size(); i++) {
                    ToDoCategory category = categoryList.get(i);
                    // Names go into the list the tag adapter was built on, which tells it how many
                    // tags to draw, while its getView reads each category from categoryList.
                    categoryStringList.add(category.categoryName);
                }
                categoryTagsAdapter.notifyDataChanged();
            }
        });
    }

    private void readed(int position, ItemNotiTypeNew item) {
        // Only the done tab marks an item read when it is opened; the other tabs leave read state
        // alone.
        if (currentTab != myDoneTab) {
            return;
        }
        List<ItemNotiTypeNew> selectList = new ArrayList<>();
        selectList.add(item);
        HttpMethods.getInstance().readNotification(selectList, new HttpResult<PackReadNotiDown>() {
            @Override
            public void onSuccess(PackReadNotiDown pgntdn) {
                // On success the item is updated locally, and only the row at the position
                // captured at click time is redrawn.
                item.isRead = "1";
                toDoListAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(int error, String msg) {
                super.onError(error, msg);
            }
        });

    }

    private void initView() {
        initSearchView();
        initFilterView();
        initTabsView();
        initListView();
    }

    private void initSearchView() {
        searchEditText = findViewById(R.id.search_editText);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only an Enter key event runs the search; editor actions that arrive without a key
            // event fall through to default handling.
            if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            // A search restarts at page 1 and keeps the current status and category filter.
            pageIndex = 1;
            loadToDoData();
            searchEditText.clearFocus();
            hideInput();
            return true;
        });
    }

    private void hideInput() {
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView gives null when the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void initFilterView() {
        filterBtn = findViewById(R.id.filter);

        filterView = findViewById(R.id.filter_view);
        filterTagsView = findViewById(R.id.filter_tags_view);

        resetBtn = findViewById(R.id.reset);
        sureBtn = findViewById(R.id.sure);

        filterView.setVisibility(View.GONE);
        // The tag adapter is built on categoryStringList, which is still empty here and is filled
        // when loadCategoryData succeeds.
        categoryTagsAdapter = new ToDoListTagsAdapter(categoryStringList);
        filterTagsView.setAdapter(categoryTagsAdapter);

        filterBtn.setOnClickListener(v -> {
            filterView.setVisibility(View.VISIBLE);
            if (isEmptyShowing) {
                hideEmptyLayout();
            }
        });
        // Reset only clears the selections; the list is not reloaded until the confirm button is
        // pressed.
        resetBtn.setOnClickListener(v -> {
            for (int i = 0; i < categoryList.size(); i++) {
                categoryList.get(i).isSelected = false;
            }
            keyCategory = "";
            categoryTagsAdapter.notifyDataChanged();
        });
        // Confirm hides the panel and applies the current keyCategory from page 1.
        sureBtn.setOnClickListener(v -> {
            filterView.setVisibility(View.GONE);
            pageIndex = 1;
            loadToDoData();
        });
        // An empty click handler makes the panel consume taps, so they don't fall through to the
        // list beneath it.
        filterView.setOnClickListener(v -> {
        });

        filterTagsView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap toggles that category and rebuilds keyCategory at once, but the list
                // reloads only on confirm.
                categoryList.get(position).isSelected = !categoryList.get(position).isSelected;
                categoryTagsAdapter.notifyDataChanged();
                updateKeyCategory();
                return false;
            }
        });
    }

    private void updateKeyCategory() {
        keyCategory = "";
        for (int i = 0; i < categoryList.size(); i++) {
            ToDoCategory category = categoryList.get(i);
            if (category.isSelected) {
                // Builds a string with a leading comma and strips the first character. Selecting
                // ids 3 and 7 gives ",3,7" and then "3,7"; with nothing selected the string stays
                // empty.
                keyCategory = keyCategory + "," + category.categoryId;
            }
        }
        if (keyCategory.length() > 0) {
            keyCategory = keyCategory.substring(1);
        }
    }

    private void initTabsView() {
        myTodoTab = findViewById(R.id.my_to_do);
        myDoneTab = findViewById(R.id.my_done);
        myStartedTab = findViewById(R.id.my_started);
        // The to-do tab starts selected, which matches status starting as null.
        currentTab = myTodoTab;
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        View.OnClickListener listener = creatListener();

        myTodoTab.setOnClickListener(listener);
        myDoneTab.setOnClickListener(listener);
        myStartedTab.setOnClickListener(listener);
    }

    private View.OnClickListener creatListener() {
        return (View view) -> {
            setSelectedTab((TextView) view);
        };
    }

    private void setSelectedTab(TextView textView) {
        // Tapping the tab that is already selected does nothing, so it doesn't restart loading.
        if (currentTab == textView) {
            return;
        }
        currentTab = textView;
        currentTab.setTextColor(getResources().getColor(R.color.text_black_second));

        if (textView == myTodoTab) {
            myDoneTab.setTextColor(getResources().getColor(R.color.text_color_999999));
            myStartedTab.setTextColor(getResources().getColor(R.color.text_color_999999));
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.INVISIBLE);
            status = null;
        } else if (textView == myDoneTab) {
            myTodoTab.setTextColor(getResources().getColor(R.color.text_color_999999));
            myStartedTab.setTextColor(getResources().getColor(R.color.text_color_999999));
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.INVISIBLE);
            // The done tab sends "2" when its header shows finished and "1" otherwise; the started
            // tab below uses "4" and "3" the same way.
            status = myDownHeaderItem.isFinished ? "2" : "1";

        } else if (textView == myStartedTab) {
            myTodoTab.setTextColor(getResources().getColor(R.color.text_color_999999));
            myDoneTab.setTextColor(getResources().getColor(R.color.text_color_999999));
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.VISIBLE);
            status = myStartedHeaderItem.isFinished ? "4" : "3";
        }
        // Any tab change reloads from page 1, and updateListView then inserts the matching header.
        pageIndex = 1;
        loadToDoData();
    }

    private void initListView() {
        toDoListAdapter = new ToDoListAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        listView = findViewById(R.id.my_todo_recycler_view);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(toDoListAdapter);
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A negative bottom offset of 8dp makes each row overlap the next by that amount.
                outRect.bottom = -ToolScreenDensity.dp2px(ToDoListActivity.this, 8.0f);
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling upward never triggers paging.
                if (dy < 0) {
                    return;
                }

                int position = linearLayoutManager.findLastVisibleItemPosition();
                // The next page loads when the last row is visible, no request is running and more
                // data exists. With 20 entries in messageList, last visible position 19 gives 19 +
                // 1 == 20. A header row counts toward the size, and position 0 is excluded.
                if (!isReflush && hasMoreData && position != 0 && position + 1 == messageList.size()) {
                    loadToDoData();
                }
            }
        });

        refreshView = findViewById(R.id.refresh_view);
        refreshView.setRefreshing(false);
        refreshView.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        refreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);

        // Pull-to-refresh reloads page 1 with the current tab, filter and search text.
        refreshView.setOnRefreshListener(() -> {

            pageIndex = 1;
            loadToDoData();

        });

        itemClickHandler();
    }

    private void itemClickHandler() {
        toDoListAdapter.setOnFinishStatusClickListener(item -> {
            if (item.isFinished) {
                // The adapter has already flipped the header's isFinished. The codes match
                // setSelectedTab: on the done tab finished is "2" and unfinished is "1", on the
                // started tab they are "4" and "3".
                status = currentTab == myDoneTab ? "2" : "4";
            } else {
                status = currentTab == myDoneTab ? "1" : "3";

            }
            pageIndex = 1;
            loadToDoData();
        });
        toDoListAdapter.setOnItemClickListener((p, item) -> {
            // Opens the item's link, then marks the item read when the done tab is showing.
            ActivityWebTitle.toWeb(ToDoListActivity.this, item.linkUrl);
            readed(p, item);
        });
    }

    private void initBottomView() {
        bottomView = findViewById(R.id.bottom_view);
        passBtn = findViewById(R.id.pass_btn);
        checkAll = findViewById(R.id.check_all);

    }
}
