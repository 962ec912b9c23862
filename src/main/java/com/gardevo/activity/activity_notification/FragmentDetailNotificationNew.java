/*
 * Shows one notification category as a paged, searchable list with a selection mode for deleting
 * items or marking them read. The arguments from newInstance fix the category type. reflushMore
 * loads page 1, optionally filtered by a search keyword, and replaces messageList; loadMore
 * appends later pages as the user scrolls to the bottom, until a short page marks the end. The
 * toolbar and search-bar menus either act on the whole category on the server and then reload, or
 * switch the adapter into manager mode, where the action button's label decides whether the
 * selected items are deleted or marked read. EventBus stays registered from onCreateView to
 * onDestroyView, so EventDeleteMsg posts reach deleteMsg while the view exists.
 */
package com.gardevo.activity.activity_notification;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.application.base.EmptyView;
import com.gardevo.application.base.FragmentBase;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.eventbus.EventDeleteMsg;
import com.gardevo.util_ysy.eventbus.EventNotifyChange;
import com.gardevo.util_ysy.eventbus.EventReadState;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.get_notification.ItemNotiTypeNew;
import com.gardevo.util_ysy.http.get_notification.PackDeleteNotiDown;
import com.gardevo.util_ysy.http.get_notification.PackGetNotiTypeDownNew;
import com.gardevo.util_ysy.http.get_notification.PackGetNotiTypeUpNew;
import com.gardevo.util_ysy.http.get_notification.PackReadNotiDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentDetailNotificationNew extends FragmentBase {

    /**
     * Bottom bar holding checkAll and buttonAction; its visibility is what marks manager mode as
     * active.
     */
    private View buttonEdtLayout;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private SwipeRefreshLayout refresh_view;
    /**
     * Backing list handed to the adapter. It is cleared and refilled on each page-1 load, appended
     * to by loadMore, and trimmed by the delete paths.
     */
    private List<ItemNotiTypeNew> messageList = new ArrayList<>();
    private AdapterNotificationNew adapterNotification;
    /**
     * Notification category, sent as a string with every list, delete-all and read-all request. It
     * stays 0 when the fragment has no arguments.
     */
    private int type;
    /**
     * Only used for the EventReadState posted from onDestroyView.
     */
    private int id;
    private String name;
    private int loadStepCount = 25;
    private CheckBox checkAll;
    private DialogStyleMy dialogStyleMy;
    private Button buttonAction;
    DialogStyleMy dialogStyleMySelect;


    private ProgressBar progressBar;

    private TextView tvCancel;
    private ImageView ivRightMore;
    /**
     * Toolbar menu, built lazily on first tap with a false flag. All four of its callbacks do
     * something.
     */
    private NotificationMgrDialog menuMgrDialog;
    /**
     * Search-bar menu, built lazily with a true flag. Only its delete-all and read-all callbacks
     * act.
     */
    private NotificationMgrDialog searchMgrDialog;
    /**
     * 0 while more pages may exist; otherwise the index of the last page, which was shorter than a
     * full page. reflushMore resets it to 0.
     */
    private int maxPageIndex;
    /**
     * 1-based index of the last page appended. loadMore bumps it before requesting and rolls it
     * back on an empty page or an error.
     */
    private int pageIndex;
    private ViewGroup contentLayout;
    private EditText searchEt;
    private ImageView clearIv;
    private ImageView morActionIv;
    private boolean showAction;
    /**
     * Keyword of the last page-1 request. Pull-to-refresh and loadMore reuse it so paging stays
     * within the same search.
     */
    private String keyword;
    /**
     * Set while a page-1 request is in flight, so repeated refreshes do not start overlapping
     * requests.
     */
    private boolean isReflush = false;

    public FragmentDetailNotificationNew() {

    }

    /**
     * Packs the four values under the keys that onCreate reads back. Use this rather than the bare
     * constructor so that type and id are set.
     */
    public static FragmentDetailNotificationNew newInstance(String name, int type, int id, boolean showAction) {
        FragmentDetailNotificationNew fragmentDetailNotification = new FragmentDetailNotificationNew();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        bundle.putBoolean("showAction", showAction);
        fragmentDetailNotification.setArguments(bundle);
        return fragmentDetailNotification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            name = getArguments().getString("name");
            type = getArguments().getInt("type");
            id = getArguments().getInt("id");
            showAction = getArguments().getBoolean("showAction");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_detail_notification_new_fragment, container, false);
        // Starts paging from page 1 each time the view is recreated, before the first load is
        // issued.
        pageIndex = 1;
        // Registering here pairs with the unregister in onDestroyView, so each view lifetime
        // registers exactly once.
        EventBus.getDefault().register(this);
        initView(view);
        // A null keyword loads the unfiltered first page.
        initData(null);
        initEvent();
        return view;
    }

    public void initView(View view) {
        checkAll = view.findViewById(R.id.checkAll);
        buttonEdtLayout = view.findViewById(R.id.buttonEdtLayout);
        buttonAction = view.findViewById(R.id.buttonDelete);
        // Disabled until a selection exists; setButtonDeleteStateByCheckCount enables it when at
        // least one item is checked.
        buttonAction.setEnabled(false);
        refresh_view = view.findViewById(R.id.refresh_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.empty_view);
        progressBar = view.findViewById(R.id.progress_notify);
        progressBar.setVisibility(View.VISIBLE);

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A negative bottom offset pulls each following row up by 8dp, so adjacent rows
                // overlap instead of having a gap.
                outRect.bottom = -ToolScreenDensity.dp2px(getActivity(), 8.0F);
            }
        });

        // The host activity's toolbar button, or a detached ImageView when the host is not an
        // ActivitySubBase, so later setVisibility calls need no null check.
        ivRightMore = setRightImage(R.drawable.icon_right_set_more_point, view1 -> {
            // The search-bar button has its own dialog, searchMgrDialog, with its own flag and
            // callbacks.
            if (menuMgrDialog == null) {
                menuMgrDialog = new NotificationMgrDialog(getActivity(), false);
                menuMgrDialog.setCallback(new NotificationMgrDialog.Callback() {
                    @Override
                    public void onManagerClicked() {
                        if (messageList.size() > 0) {
                            tvCancel.setVisibility(View.VISIBLE);
                            ivRightMore.setVisibility(View.GONE);
                            if (adapterNotification != null && messageList.size() > 0) {
                                // Entering only while the bar is hidden means a second tap during
                                // manager mode keeps the current selection instead of wiping it.
                                if (buttonEdtLayout.getVisibility() != View.VISIBLE) {
                                    for (int i = 0; i < messageList.size(); i++) {
                                        messageList.get(i).isSelected = false;
                                    }
                                    adapterNotification.setManager(true);
                                    // The label set here is the mode flag: isDeleteMode later
                                    // reads it to decide what buttonAction does.
                                    buttonAction.setText(R.string.delete);
                                    buttonEdtLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onMarkReadClicked() {
                        if (messageList.size() > 0) {
                            tvCancel.setVisibility(View.VISIBLE);
                            ivRightMore.setVisibility(View.GONE);
                            if (adapterNotification != null && messageList.size() > 0) {
                                if (buttonEdtLayout.getVisibility() != View.VISIBLE) {
                                    for (int i = 0; i < messageList.size(); i++) {
                                        messageList.get(i).isSelected = false;

                                    }
                                    adapterNotification.setManager(true);
                                    // Same setup as onManagerClicked, except that the mark_read
                                    // label makes buttonAction mark the selected items read
                                    // instead of deleting them.
                                    buttonAction.setText(R.string.mark_read);
                                    buttonEdtLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onDeleteAllClicked() {
                        // Clears the whole category on the server, then reloads page 1 without a
                        // keyword so the list reflects the server state.
                        HttpMethods.getInstance().deleteAllNotification(String.valueOf(type), new HttpResult<PackDeleteNotiDown>() {
                            @Override
                            public void onSuccess(PackDeleteNotiDown packDeleteNotiDown) {
                                reflushMore(null);
                            }

                            @Override
                            public void onError(int errorCode, String errorText) {
                                super.onError(errorCode, errorText);
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), errorText, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onMarkReadAllClicked() {
                        // Marks the whole category read on the server, then reloads the unfiltered
                        // first page to pick up the new read flags.
                        HttpMethods.getInstance().readAllNotification(String.valueOf(type), new HttpResult<PackReadNotiDown>() {
                            @Override
                            public void onSuccess(PackReadNotiDown packReadNotiDown) {
                                reflushMore(null);
                            }

                            @Override
                            public void onError(int errorCode, String errorText) {
                                super.onError(errorCode, errorText);
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), errorText, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
            menuMgrDialog.show();
        });

        // Item clicks are passed a no-op listener; the adapter also receives this fragment.
        adapterNotification = new AdapterNotificationNew(this, messageList, new InterItemClick() {
            @Override
            public void clickPos(int postion, int flag) {
            }
        });
        adapterNotification.setMsgType(type);
        recyclerView.setAdapter(adapterNotification);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView rView, int dx, int dy) {
                super.onScrolled(rView, dx, dy);
                // Upward scrolls never trigger paging; only downward or zero-distance scroll
                // events go on to the bottom check.
                if (dy < 0) {
                    return;
                }
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition == 0) {
                    return;
                }
                // Fires once the last adapter position is visible. The adapter's hasMoreData flag
                // doubles as an in-progress guard: it is set true before loadMore and cleared in
                // loadMore's callbacks, so further scroll events do nothing meanwhile.
                if (lastVisibleItemPosition + 1 == adapterNotification.getItemCount()) {
                    if (!adapterNotification.isHasMoreData()) {
                        Logger.e("Kit", "loading more executed");
                        adapterNotification.setHasMoreData(true);
                        adapterNotification.notifyDataSetChanged();
                        loadMore();
                    }
                }
            }
        });

        // Cancel text in the toolbar, hidden until manager mode starts, when it replaces the more
        // button.
        tvCancel = setRightText(getString(R.string.cancel), v -> {
            exitManagerMode();
        });
        tvCancel.setBackground(null);
        tvCancel.setVisibility(View.GONE);
        tvCancel.setTextColor(getResources().getColor(R.color.friend_tab_color_s));

        contentLayout = view.findViewById(R.id.content_layout);
        searchEt = view.findViewById(R.id.search_text);
        clearIv = view.findViewById(R.id.clear_search_text);
        morActionIv = view.findViewById(R.id.more_action);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString();
                // The clear icon shows only while the field has text; clearing the field does not
                // reload the list by itself.
                clearIv.setVisibility(TextUtils.isEmpty(search) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only these two editor action ids start a search. Returning true consumes the
                // key; any other action falls through to default handling.
                if (actionId == 6 || actionId == 3) {
                    String text = v.getText().toString();
                    // Runs a new page-1 search with the typed text as keyword, which also becomes
                    // the keyword for later paging and refresh.
                    initData(text);
                    return true;
                }
                return false;
            }
        });

        clearIv.setOnClickListener(v -> {
            searchEt.setText("");
        });

        // The search-bar menu button is only offered when the caller passed showAction as true.
        morActionIv.setVisibility(showAction ? View.VISIBLE : View.GONE);
        morActionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchMgrDialog == null) {
                    searchMgrDialog = new NotificationMgrDialog(getActivity(), true);
                    searchMgrDialog.setCallback(new NotificationMgrDialog.Callback() {
                        @Override
                        public void onManagerClicked() {
                        }

                        @Override
                        public void onMarkReadClicked() {
                        }

                        @Override
                        public void onDeleteAllClicked() {
                            HttpMethods.getInstance().deleteAllNotification(String.valueOf(type), new HttpResult<PackDeleteNotiDown>() {
                                @Override
                                public void onSuccess(PackDeleteNotiDown packDeleteNotiDown) {
                                    // Besides reloading the unfiltered list, this path also clears
                                    // the search box and posts EventNotifyChange so other
                                    // subscribers can react to the bulk change.
                                    reflushMore(null);
                                    searchEt.setText("");
                                    EventBus.getDefault().post(new EventNotifyChange());
                                }

                                @Override
                                public void onError(int errorCode, String errorText) {
                                    super.onError(errorCode, errorText);
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), errorText, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onMarkReadAllClicked() {
                            HttpMethods.getInstance().readAllNotification(String.valueOf(type), new HttpResult<PackReadNotiDown>() {
                                @Override
                                public void onSuccess(PackReadNotiDown packReadNotiDown) {
                                    // Mirrors the search-bar delete-all success path: reload
                                    // unfiltered, clear the search text and post
                                    // EventNotifyChange.
                                    reflushMore(null);
                                    searchEt.setText("");
                                    EventBus.getDefault().post(new EventNotifyChange());
                                }

                                @Override
                                public void onError(int errorCode, String errorText) {
                                    super.onError(errorCode, errorText);
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), errorText, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
                }
                searchMgrDialog.show();
            }
        });
    }


    /**
     * Shows the spinner and hides the empty view while page 1 is requested; reflushMore's
     * callbacks hide the spinner and choose list or empty view.
     */
    public void initData(String keyword) {
        progressBar.setVisibility(View.VISIBLE);
        reflushMore(keyword);
        hideEmptyLayout();
    }


    private void loadMore() {
        // A nonzero maxPageIndex means the final short page has already arrived, so no further
        // request is made.
        if (maxPageIndex != 0) {
            return;
        }
        pageIndex++;
        HttpMethods.getInstance().requestNotification(pageIndex, String.valueOf(type), null, null
                , keyword,
                new HttpResult<PackGetNotiTypeDownNew>() {
                    @Override
                    public void onSuccess(PackGetNotiTypeDownNew packGetNotiTypeDown) {
                        Logger.e("Kit", "pageIndex::" + pageIndex);
                        adapterNotification.setHasMoreData(false);
                        if (packGetNotiTypeDown != null && packGetNotiTypeDown.getList() != null) {
                            int initSize = packGetNotiTypeDown.getList().size();
                            if (initSize > 0) {
                                messageList.addAll(packGetNotiTypeDown.getList());
                                adapterNotification.notifyDataSetChanged();
                                // A page shorter than pageNum is the last one. For example, with a
                                // page size of 20, a page 3 reply of 7 items sets maxPageIndex to
                                // 3 and blocks further loads.
                                if (initSize < PackGetNotiTypeUpNew.pageNum) {
                                    maxPageIndex = pageIndex;
                                    adapterNotification.setLoadComplete();
                                }
                            } else {
                                // An empty page rolls the index back, so the next scroll to the
                                // bottom asks for the same page again.
                                pageIndex--;
                                adapterNotification.notifyDataSetChanged();
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorText) {
                        super.onError(errorCode, errorText);
                        // Rolls back the optimistic increment so the failed page is retried on the
                        // next scroll, and clears the loading flag so that retry can fire.
                        pageIndex--;
                        adapterNotification.setHasMoreData(false);
                        adapterNotification.notifyDataSetChanged();
                        try {
                            Toast.makeText(getActivity(), errorText, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Always requests page 1 and, on success, replaces the whole list; if a request is already
     * pending it only stops the swipe spinner. The keyword is stored before the request, so paging
     * follows it even if the load fails.
     */
    public void reflushMore(String keyword) {
        if (!isReflush) {
            this.keyword = keyword;
            isReflush = true;
            HttpMethods.getInstance().requestNotification(1, String.valueOf(type), null, null, keyword,
                    new HttpResult<PackGetNotiTypeDownNew>() {
                        @Override
                        public void onSuccess(PackGetNotiTypeDownNew packGetNotiTypeDown) {
                            isReflush = false;
                            try {
                                // Resetting both paging fields here re-enables loadMore after an
                                // earlier load hit the last page.
                                pageIndex = 1;
                                maxPageIndex = 0;
                                messageList.clear();
                                if (packGetNotiTypeDown != null && packGetNotiTypeDown.getList() != null) {
                                    messageList.addAll(packGetNotiTypeDown.getList());
                                }
                                adapterNotification.notifyDataSetChanged();
                                if (messageList.size() > 0) {
                                    hideEmptyLayout();
                                } else {
                                    // Any nonzero type shows the stopNewMsg text; see
                                    // showEmptyLayout(int).
                                    showEmptyLayout(4);
                                }
                                progressBar.setVisibility(View.GONE);
                                isReflush = false;
                                refresh_view.setRefreshing(false);
                            } catch (Exception e) {

                            }

                        }

                        @Override
                        public void onError(int errorCode, String errorText) {
                            super.onError(errorCode, errorText);
                            try {
                                progressBar.setVisibility(View.GONE);
                                // A failed first-page load shows the empty view, but messageList
                                // keeps whatever it held before.
                                showEmptyLayout(1);
                                isReflush = false;
                                refresh_view.setRefreshing(false);
                            } catch (Exception e) {
                            }
                        }
                    });
        } else {
            refresh_view.setRefreshing(false);
        }
    }

    private void initEvent() {
        // A tap on the select-all box sets every item to the box's new state, then recomputes the
        // box and the button label from the actual count.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to the user's own taps, not to setChecked calls from code
                if (buttonView.isPressed()) {
                    for (int i = 0; i < messageList.size(); i++) {
                        messageList.get(i).isSelected = isChecked;
                    }
                    adapterNotification.notifyDataSetChanged();
                    onChangeCheckState(isChecked);
                }

            }
        });
        refresh_view.setRefreshing(false);
        refresh_view.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light
                , android.R.color.holo_orange_light
        );
        refresh_view.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pull-to-refresh repeats the current search rather than dropping the keyword.
        refresh_view.setOnRefreshListener(() -> reflushMore(keyword));
        buttonAction.setOnClickListener(view -> {
            // The same button serves both modes; the current label decides which action runs.
            if (isDeleteMode()) {
                deleteSelectItem();
            } else {
                readSelectItem();
            }
        });
    }

    /**
     * Reads the mode from the button label: delete mode if the label contains the delete string.
     * The delete_count text must therefore include that string, or the mode would flip to
     * mark-read once a count is shown.
     */
    private boolean isDeleteMode() {
        try {
            String title = buttonAction.getText().toString();
            return title.contains(getString(R.string.delete));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sends only the selected items; with none selected nothing is sent, though the button is
     * disabled in that case anyway.
     */
    private void readSelectItem() {
        final List<ItemNotiTypeNew> willMarkRead = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).isSelected) {
                willMarkRead.add(messageList.get(i));
            }
        }
        if (willMarkRead.size() > 0) {
            HttpMethods.getInstance().readNotification(willMarkRead, new HttpResult<PackReadNotiDown>() {
                @Override
                public void onSuccess(PackReadNotiDown packReadNotiDown) {
                    exitManagerMode();
                    for (ItemNotiTypeNew intn : willMarkRead) {
                        // On success the local copies are marked read and deselected without a
                        // reload, so the rows update in place.
                        intn.isRead = "1";
                        intn.isSelected = false;
                    }
                    adapterNotification.notifyDataSetChanged();
                }

                @Override
                public void onError(int errorCode, String errorText) {
                    super.onError(errorCode, errorText);
                    // On failure manager mode ends but the items keep their selection flags; they
                    // are cleared the next time manager mode is entered.
                    exitManagerMode();

                }
            });
        }
    }

    /**
     * Asks for confirmation first, and deletes only when the clicked label equals the sure string.
     */
    private void deleteSelectItem() {
        final TextView view = new TextView(getActivity());
        view.setTextColor(getResources().getColor(R.color.text_black));
        view.setText("是否确定删除选中消息？");
        dialogStyleMySelect = new DialogStyleMy(getActivity(), view, getString(R.string.cancel), getString(R.string.sure), new DialogListener() {
            @Override
            public void click(String id) {
                dialogStyleMySelect.dismiss();
                if (id.equals(getString(R.string.sure))) {


                    final List<ItemNotiTypeNew> willDelete = new ArrayList<>();
                    // Selected items are collected into willDelete for the request, and are taken
                    // out of messageList only once the server confirms the delete.
                    Iterator<ItemNotiTypeNew> iterator = messageList.iterator();
                    while (iterator.hasNext()) {
                        ItemNotiTypeNew n = iterator.next();
                        if (n.isSelected) {
                            willDelete.add(n);
                        }
                    }
                    if (willDelete.size() > 0) {
                        HttpMethods.getInstance().deleteNotification(willDelete, new HttpResult<PackDeleteNotiDown>() {
                            @Override
                            public void onSuccess(PackDeleteNotiDown packDeleteNotiDown) {
                                exitManagerMode();
                                for (ItemNotiTypeNew item : willDelete) {
                                    // Removal goes through the adapter's own list, while the
                                    // emptiness check below reads messageList.
                                    adapterNotification.getMessageList().remove(item);
                                }
                                adapterNotification.notifyDataSetChanged();
                                if (messageList.size() > 0) {
                                    // Resets the label to the plain delete text and disables the
                                    // button, since nothing is selected after the delete.
                                    setButtonDeleteStateByCheckCount(0);
                                    hideEmptyLayout();
                                } else {
                                    exitManagerMode();
                                    showEmptyLayout(4);
                                }
                            }

                            @Override
                            public void onError(int errorCode, String errorText) {
                                super.onError(errorCode, errorText);
                                exitManagerMode();
                            }
                        });

                    }
                }
            }
        });
        dialogStyleMySelect.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts a read-state event with this category and id before unregistering, so it goes out
        // while the fragment is still a subscriber.
        EventReadState eventReadState = new EventReadState(id, -1);
        eventReadState.type = type;
        EventBus.getDefault().post(eventReadState);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs whenever an EventDeleteMsg is posted while registered. After confirmation it removes
     * the row at the given position locally only; no server request is made here.
     */
    @Subscribe
    public void deleteMsg(final EventDeleteMsg delete) {
        final TextView view = new TextView(getActivity());
        view.setTextColor(getResources().getColor(R.color.text_black));
        view.setText("是否确定删除此消息？");
        dialogStyleMy = new DialogStyleMy(getActivity(), view, getString(R.string.cancel), getString(R.string.sure), new DialogListener() {
            @Override
            public void click(String id) {
                dialogStyleMy.dismiss();
                if (id.equals(getString(R.string.sure))) {
                    // Guards against a position that is no longer inside the list, for example
                    // after a refresh has shrunk it.
                    if (delete.postion < messageList.size()) {
                        ItemNotiTypeNew itemNotiTypeNew1 = messageList.get(delete.postion);
                        messageList.remove(delete.postion);
                        adapterNotification.notifyDataSetChanged();
                        if (messageList.size() > 0) {
                            hideEmptyLayout();
                        } else showEmptyLayout(4);
                    }
                }
            }
        });
        dialogStyleMy.show();
    }

    /**
     * Type 0 shows the msgEmpty text and every other type shows stopNewMsg, so the calls with 4
     * and 1 show the same text. Nothing is shown once the fragment is detached.
     */
    private void showEmptyLayout(int type) {
        if (getActivity() != null) {
            if (type == 0)
                showEmptyLayout(type, getActivity().getString(R.string.msgEmpty));
            else
                showEmptyLayout(type, getActivity().getString(R.string.stopNewMsg));
        }
    }

    public void showEmptyLayout(int type, String ms) {
        new EmptyView(emptyView).show(type, ms);
    }

    private void hideEmptyLayout() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Places the image in the host's toolbar when the host is an ActivitySubBase; otherwise it
     * returns an unattached view and the listener is never wired.
     */
    private ImageView setRightImage(int id, View.OnClickListener listener) {
        if (getActivity() instanceof ActivitySubBase) {
            return ((ActivitySubBase) getActivity()).setRightImage(id, listener);
        }
        return new ImageView(getActivity());
    }

    /**
     * Same fallback as setRightImage: outside an ActivitySubBase the returned TextView is
     * unattached and its click listener is dropped.
     */
    private TextView setRightText(String text, View.OnClickListener listener) {
        if (getActivity() instanceof ActivitySubBase) {
            return ((ActivitySubBase) getActivity()).setRightText(text, listener);
        }
        return new TextView(getActivity());
    }

    private void addTestData() {
        PIMMsgInfo pimMsgInfo = new PIMMsgInfo();
        MsgInfo msgInfo = new MsgInfo();
        pimMsgInfo.msg = msgInfo;
        msgInfo.content = String.format("{\"dateTime\":\"%s\",\"content\":\"%s\",\"title\":\"%s\",\"linkUrl\":\"%s\"}"
                , "2022-06-12 10:00:00"
                , "这是一条模拟消息莽在dadfd打辅导辅导打打发打发大地方打发打发辅导费打发打发阿道夫打发打发的方法打打发打发打发打发啊短发东方大厦发点福"
                , "这是模拟消息的标题"
                , "http:\\\\wwww.baidu.com"
        );
    }

    /**
     * Only leaves manager mode when it is active; it reports nothing back, so the caller cannot
     * tell whether the press was handled.
     */
    public void onBackPressed() {
        if (buttonEdtLayout != null && buttonEdtLayout.getVisibility() == View.VISIBLE)
            exitManagerMode();
    }

    /**
     * Restores the toolbar and hides the action bar, but leaves the items' isSelected flags as
     * they are; entering manager mode clears them.
     */
    private void exitManagerMode() {
        tvCancel.setVisibility(View.GONE);
        ivRightMore.setVisibility(View.VISIBLE);
        adapterNotification.setManager(false);
        buttonEdtLayout.setVisibility(View.GONE);
    }

    public void onChangeCheckState(boolean isChecked) {
        int count = 0;
        for (ItemNotiTypeNew n : messageList) {
            if (n.isSelected) {
                count++;
            }
        }
        // The box is checked if the triggering tap checked it or if every item is selected. For
        // example, 3 of 3 selected gives true even when isChecked is false, while an empty list
        // gives false.
        boolean isCheckAll = isChecked || (count == messageList.size() && count > 0);
        checkAll.setChecked(isCheckAll);
        setButtonDeleteStateByCheckCount(count);
    }

    private void setButtonDeleteStateByCheckCount(int count) {
        buttonAction.setText(getButtonActionTitle(count));
        buttonAction.setEnabled(count > 0);
    }

    private String getButtonActionTitle(int count) {
        if (isDeleteMode()) {
            // For example, 2 selected in delete mode gives the delete_count text formatted with 2;
            // 0 selected falls back to the plain delete label.
            return count > 0 ? String.format(getString(R.string.delete_count), count) : getString(R.string.delete);
        } else {
            return count > 0 ? String.format(getString(R.string.mark_read_count), count) : getString(R.string.mark_read);
        }
    }
}
