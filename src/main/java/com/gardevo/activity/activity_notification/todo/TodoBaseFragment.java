package com.gardevo.activity.activity_notification.todo;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardevo.R;
import com.gardevo.activity.activity_notification.todo.model.FlowCategory;
import com.gardevo.activity.activity_notification.todo.model.TodoTask;
import com.gardevo.application.base.BaseBindingFragment;
import com.gardevo.application.base.SimpleSpaceItemDecoration;
import com.gardevo.databinding.TodoListFragmentMyTodoListBinding;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.http.http_base.NetApiManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Subclasses must supply the item view holder and its binding, and may override getTaskType,
 * onInitView and onUpdateData; one of the task type codes below is sent as the first argument of
 * each list request.
 */
public abstract class TodoBaseFragment extends BaseBindingFragment<TodoListFragmentMyTodoListBinding> {
    public static final String TASK_TYPE_TODO = "10";//代办事项
    public static final String TASK_TYPE_DONE = "20";//已办事项
    public static final String TASK_TYPE_INIT = "30";//我发起的
    public static final String TASK_TYPE_CC = "40";//抄送事项
    public static final String TASK_TYPE_DELAY = "50"; //暂留事项
    /**
     * Filter values sent with every request, where null means that filter is not applied; the two
     * date strings are rebuilt from startCal and endCal at the start of each loadData.
     */
    String keyDateStart = null;
    String keyDateEnd = null;
    String keyCategory; //类型
    String keyFlow; //流程代码编号
    String keyReadStatus; //阅读状态
    String keyFlowStatus; //流程状态，在已办事项和我发起的中
    /**
     * Set by the time popup and turned into date-only strings by loadData, so the time-of-day part
     * never reaches the request.
     */
    Calendar startCal; //开始时间
    Calendar endCal;// 结束时间
    protected TodoListAdapter mAdapter;
    String mSearchType;
    String mKeywords;
    FlowItemPopupWindow mStatusPopUpWindow;
    FlowTimePopupWindow mTimePopUpWindow;
    FlowPathPopupWindow mFlowPathPopupWindow;
    /**
     * Set when a search arrives with loading deferred; onResume clears it and reloads once.
     */
    boolean isSearchDataChange = false;
    /**
     * Starts empty so the popups have something to read when no arguments were given; onCreate
     * replaces it with the category parsed from the "flowCategory" JSON argument.
     */
    FlowCategory mFlowCategory = new FlowCategory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() !=null ){
            //读取流程分类的JSON字符串
            String mList = getArguments().getString("flowCategory");
            //把JSON解析为FlowCategory
            mFlowCategory = new Gson().fromJson(mList,FlowCategory.class);
        }
    }

    //搜索框中的搜索关键词改变了，通知页面更新
    public void notifySearchDataChange(String searchType, String keyword, boolean isLoadData) {
        //通知搜索类型和关键字改变
        this.mSearchType = searchType;
        this.mKeywords = keyword;
        // With isLoadData false only the search values are stored, so the next onResume picks them
        // up with a fresh first-page load.
        if (isLoadData) {
            mAdapter.init();
            loadData();
        } else {
            //暂不加载，等到onResume时再加载
            isSearchDataChange = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so a later resume with no new search keeps the
        // current list.
        if (isSearchDataChange) {
            isSearchDataChange = false;
            mAdapter.init();
            loadData();
        }
    }

    Disposable mLoadDataTask;
    public void loadData() {
        // Cancels a request still in flight so its page cannot be appended after the list has been
        // reset for a newer query.
        if (mLoadDataTask != null && !mLoadDataTask.isDisposed()) {
            mLoadDataTask.dispose();
        }

        //开始时间和结束时间
        if (startCal != null) {
            // Formats the day only, for example a calendar set late in the evening still gives
            // just its calendar date in yyyy-MM-dd form.
            keyDateStart = DateFormat.format("yyyy-MM-dd", startCal.getTime()).toString();
        } else {
            keyDateStart = null;
        }

        if (endCal != null) {
            keyDateEnd = DateFormat.format("yyyy-MM-dd", endCal.getTime()).toString();
        } else {
            keyDateEnd = null;
        }
        // Shows the list area while loading; the success handler brings the empty view back if
        // nothing arrived.
        showEmptyView(false);
        // The page sent is getPage() + 1 because page counts pages already received: at page 0 the
        // request asks for page "1" with size "20". The blocking call runs on an IO thread and the
        // result is handled on the main thread.
        mLoadDataTask = Single.create(emitter ->
                emitter.onSuccess(NetApiManager.getTodoList(getTaskType(),
                mSearchType, mKeywords, keyDateStart, keyDateEnd, keyCategory, keyFlow, keyReadStatus, keyFlowStatus, String.valueOf(mAdapter.getPage() + 1), String.valueOf(PAGE_SIZE)).getData())
        ).subscribeOn(Schedulers.io()) //让 create 操作在 IO 线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(todoTask -> {
                    TodoTask todoTask1 = (TodoTask) todoTask;
                    binding.swipeRefreshLayout.setRefreshing(false);
                    binding.empty.setRefreshing(false);
                    mAdapter.loadingFinish(todoTask1.getDataArr(), todoTask1.getDataCount());
                    // A count of 1 means only the footer row is present, so no task rows arrived.
                    if (mAdapter.getItemCount() == 1) {
                        showEmptyView(true);
                    }
                }, (throwable)-> {
                    ((NewTodoListActivity)getActivity()).closeProgressDialog();
                    // Both refresh spinners are stopped on failure too, otherwise the
                    // pull-to-refresh indicator would keep spinning.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    binding.empty.setRefreshing(false);
                    // A null list makes the adapter enter STATUS_FAIL, turning the footer into a
                    // tap-to-retry row.
                    mAdapter.loadingFinish(null, 0);
                });
    }

    /**
     * The empty view and the list are mutually exclusive, so one is always hidden when the other
     * shows.
     */
    public void showEmptyView(boolean show) {
        binding.empty.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.swipeRefreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a pending result from touching binding after the view is gone.
        if (mLoadDataTask != null && !mLoadDataTask.isDisposed()) {
            mLoadDataTask.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created before initData because initData already calls loadData, whose
        // callbacks write to binding.
        binding = TodoListFragmentMyTodoListBinding.inflate(inflater,container,false);
        LinearLayout root = binding.getRoot();
        // initData builds the adapter before initView attaches it to the RecyclerView, and
        // onInitView runs last so subclasses see a fully wired view.
        initData();
        initView();
        onInitView();
        return root;
    }

    private void initData() {
        mAdapter = new TodoListAdapter();
        loadData();
    }

    private void initView() {
        // Pull-to-refresh restarts paging from the first page, then lets subclasses react through
        // onUpdateData.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.init();
            loadData();
            onUpdateData();
        });
        // The empty view has its own refresh gesture; it first swaps back to the list so the
        // reload is visible.
        binding.empty.setOnRefreshListener(() -> {
            showEmptyView(false);
            mAdapter.init();
            loadData();
            onUpdateData();
        });

        // The shared spacing dimension goes between rows, and a fixed size is declared because row
        // changes do not resize the RecyclerView.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        binding.todoList.addItemDecoration(new SimpleSpaceItemDecoration(spacingInPixels));
        binding.todoList.addOnScrollListener(mOnScrollListener);
        binding.todoList.setHasFixedSize(true);
        binding.todoList.setAdapter(mAdapter);

        //选择流程和类型绑定操作
        binding.filterResult0.setOnClickListener(v -> {
            // The popup is built on the first tap and kept, so its selection listener is set only
            // once.
            if (mFlowPathPopupWindow == null) {
                mFlowPathPopupWindow = new FlowPathPopupWindow(getActivity(), binding.filterResult0, mFlowCategory);
                mFlowPathPopupWindow.setOnItemClickListener((category, flow) -> {
                    keyCategory = category.getName();
                    // A null flow means a whole category was chosen, so the flow filter is cleared
                    // and the label shows the category instead.
                    if (flow == null) {
                        keyFlow = null;
                        binding.filterResult0.setText(category.getValue());
                    } else {
                        keyFlow = flow.getName();
                        binding.filterResult0.setText(flow.getValue());
                    }
                    mAdapter.init();
                    loadData();
                    mFlowPathPopupWindow.dismiss();
                });
            }
            // The dismiss listener is set on every tap; it restores the grey label and down arrow
            // however the popup closes.
            mFlowPathPopupWindow.setOnDismissListener(() -> {
                binding.filterResult0.setTextColor(getResources().getColor(R.color.text_black_second));
                binding.filterArrow0.setImageResource(R.mipmap.icon_arrow_down);
            });

            // Tapping the filter label toggles the popup, and while it is open the label turns
            // blue with an up arrow.
            if (mFlowPathPopupWindow.isShowing()) {
                mFlowPathPopupWindow.dismiss();
            } else {
                mFlowPathPopupWindow.showAsDropDown(binding.filterResult0);
                binding.filterResult0.setTextColor(getResources().getColor(R.color.color_blue));
                binding.filterArrow0.setImageResource(R.mipmap.icon_arrow_up);
            }
        });

        //选择时间绑定操作
        binding.filterResult1.setOnClickListener(view -> {
            if (mTimePopUpWindow == null) {
                // The time popup is seeded with the default date choices carried by the parsed
                // category.
                mTimePopUpWindow = new FlowTimePopupWindow(getActivity(), binding.filterResult1, mFlowCategory.getDefaultDateArr());
                mTimePopUpWindow.setOnTimeSelectedListener((dateString, time0, time1) -> {
                    binding.filterResult1.setText(dateString);
                    // A value of -1 for either bound leaves that side of the date range open,
                    // which loadData sends as a null date.
                    if (time0 != -1) {
                        startCal = Calendar.getInstance();
                        startCal.setTimeInMillis(time0);
                    } else {
                        startCal = null;
                    }
                    if (time1 != -1) {
                        endCal = Calendar.getInstance();
                        endCal.setTimeInMillis(time1);
                    } else {
                        endCal = null;
                    }
                    mAdapter.init();
                    loadData();
                    mTimePopUpWindow.dismiss();
                });
            }
            mTimePopUpWindow.setOnDismissListener(() -> {
                binding.filterResult1.setTextColor(getResources().getColor(R.color.text_black_second));
                binding.filterArrow1.setImageResource(R.mipmap.icon_arrow_down);
            });

            if (mTimePopUpWindow.isShowing()) {
                mTimePopUpWindow.dismiss();
            } else {
                mTimePopUpWindow.showAsDropDown(binding.filterResult1);
                binding.filterResult1.setTextColor(getResources().getColor(R.color.color_blue));
                binding.filterArrow1.setImageResource(R.mipmap.icon_arrow_up);
            }
        });

        //选择状态绑定操作
        binding.filterResult2.setOnClickListener(view -> {
            if (mStatusPopUpWindow == null) {
                // The popup shows status names while the request uses the matching code; with no
                // status list the popup gets an empty array of names.
                String[] flowStatus = new String[0];
                final List<FlowCategory.FlowStatusArrBean> flowStatusArr = mFlowCategory.getFlowStatusArr();
                if (flowStatusArr != null) {
                    flowStatus = new String[flowStatusArr.size()];
                    for (int index = 0; index < flowStatusArr.size(); index++) {
                        flowStatus[index] = flowStatusArr.get(index).getName();
                    }
                }
                mStatusPopUpWindow = new FlowItemPopupWindow(getActivity(), binding.filterResult2, flowStatus,
                        position -> {
                    // The clicked position indexes flowStatusArr directly because the names array
                    // was filled in the same order.
                    binding.filterResult2.setText(flowStatusArr.get(position).getName());
                    keyFlowStatus = flowStatusArr.get(position).getCode();
                    mAdapter.init();
                    loadData();
                    mStatusPopUpWindow.dismiss();
                });
            }
            mStatusPopUpWindow.setOnDismissListener(() -> {
                binding.filterResult2.setTextColor(getResources().getColor(R.color.text_black_second));
                binding.filterArrow2.setImageResource(R.mipmap.icon_arrow_down);
            });

            if (mStatusPopUpWindow.isShowing()) {
                mStatusPopUpWindow.dismiss();
            } else {
                mStatusPopUpWindow.showAsDropDown(binding.filterResult2);
                binding.filterResult2.setTextColor(getResources().getColor(R.color.color_blue));
                binding.filterArrow2.setImageResource(R.mipmap.icon_arrow_up);
            }
        });
    }

    protected void onInitView() {
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, TodoTask.DataArrBean item);

    /**
     * Holds the loaded task rows plus one trailing footer row whose text and spinner reflect
     * loadStatus.
     */
    protected class TodoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int STATUS_NORMAL = 0;// STATE_NORMAL 正常状态
        public static final int STATUS_LOADING = 1; //STATE_LOADING 加载中，在列表末端显示正在加载。。。
        public static final int STATUS_FAIL = 2; //STATE_FAIL 请求失败,显示加载失败，点击重试
        public static final int STATUS_NO_MORE = 3;//STATE_NO_MORE 没有更多数据，显示全部加载完成
        /**
         * Moves NORMAL to LOADING through loadingMore, then to NORMAL, NO_MORE or FAIL through
         * loadingFinish, and back to NORMAL through init or a footer retry.
         */
        private int loadStatus = STATUS_NORMAL;//状态
        private int listNum = 30;//列表中数据总数
        /**
         * Number of pages received so far; it grows only when more data may follow.
         */
        private int page = 0; //当前页数
        private int pageSize = 20; //一次最多为取20个Item
        List<TodoTask.DataArrBean> datas = new ArrayList<>();
        private static final int VIEW_TYPE_ITEM = 0; //普通列表项
        private static final int VIEW_TYPE_FOOTER = 1; //列表下端显示正在加载中

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer, even when there are no task rows.
            if (position == getItemCount() - 1) {
                return VIEW_TYPE_FOOTER;
            } else {
                return VIEW_TYPE_ITEM;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //底部加载视图
            if (viewType == VIEW_TYPE_FOOTER) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.base_foot_view, parent, false);
                return new FootHolder(v);
                //普通的列表项
            } else {
                return onCreateItemViewHolder(parent);
            }
        }

        class FootHolder extends RecyclerView.ViewHolder {
            public TextView footText;
            public ProgressBar footProgress;

            public FootHolder(View view) {
                super(view);
                footText = view.findViewById(R.id.foot_text);
                footProgress = view.findViewById(R.id.foot_progress);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The footer reads loadStatus at bind time, so status changes must be followed by a
            // notify call to redraw it.
            if (viewHolder instanceof FootHolder) {
                FootHolder footHolder = (FootHolder) viewHolder;
                // 网络请求失败
                if (loadStatus == STATUS_FAIL) {
                    footHolder.footText.setText(R.string.all_load_fail_retry);
                    footHolder.footProgress.setVisibility(View.GONE);
                    // 列表所有数据都显示完了
                } else if (loadStatus == STATUS_NO_MORE) {
                    footHolder.footText.setText(R.string.all_load_complete);
                    footHolder.footProgress.setVisibility(View.GONE);
                } else {
                    // 正在加载数据，显示加载动画
                    footHolder.footText.setText(R.string.load_more);
                    footHolder.footProgress.setVisibility(View.VISIBLE);
                }
                // The retry click resets to NORMAL first, because loadingMore only proceeds from
                // NORMAL, and then starts the next page request.
                if (loadStatus == TodoListAdapter.STATUS_FAIL) {
                    footHolder.footText.setOnClickListener(view -> {
                        loadStatus = TodoListAdapter.STATUS_NORMAL;
                        if (loadingMore()) {
                            TodoBaseFragment.this.loadData();
                        }
                    });
                } else {
                    footHolder.footText.setOnClickListener(null);
                }
            } else {
                TodoTask.DataArrBean dataArrBean = datas.get(position);
                TodoBaseFragment.this.onBindItemViewHolder(viewHolder, position, dataArrBean);
            }
        }

        /**
         * 明确调用loadingMore，是否已经开始加载更多，
         * 如果已经开始，说明用户在重复触发loadingMore操作。
         * @return true 表示开始加载，false 表示当前不能加载
         */
        public boolean loadingMore() {
            // Only one page request can be pending, since a second call sees LOADING and returns
            // false.
            if (canLoad()) {
                loadStatus = TodoListAdapter.STATUS_LOADING;
                notifyItemChanged(getItemCount() - 1);
                return true;
            } else {
                return false;
            }
        }

        /**
         * 带参数,从网络获取的List中的数据并显示
         *
         * @param list     当前页的原始数据
         * @param listNum1 列表中总共的个数
         */
        public void loadingFinish(List<TodoTask.DataArrBean> list, int listNum1) {
            // On failure the rows already shown are kept and only the footer changes.
            if (list == null) {
                loadStatus = TodoListAdapter.STATUS_FAIL;
                notifyItemChanged(getItemCount() - 1);
            } else {
                //获取数据总共多有多少
                Logger.i("getTaskDatas", "size:"+ (datas.size())+":"+(list.size())+":"+(listNum1));
                datas.addAll(list);
                this.listNum = listNum1;
                // Paging stops when the collected count matches the server total or a page comes
                // back empty. For example, with a total of 45 and pages of 20, the counts run 20,
                // 40 and then 45, and the state becomes NO_MORE.
                if (datas.size() == this.listNum || list.size() == 0) {
                    loadStatus = TodoListAdapter.STATUS_NO_MORE;
                } else {
                    loadStatus = TodoListAdapter.STATUS_NORMAL;
                    // Advancing page here means the next loadData asks for the following page.
                    page++;
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Loading may start only from NORMAL, so FAIL needs a footer tap and NO_MORE needs init.
         */
        private boolean canLoad() {
            return loadStatus == TodoListAdapter.STATUS_NORMAL;
        }

        @Override
        public int getItemCount() {
            // 最后一项为底部加载视图
            return datas.size() + 1;
        }

        public int getPage() {
            return page;
        }

        /**
         * 初始化数据集
         */
        public void init() {
            // Resetting page to 0 makes the next loadData request the first page again.
            page = 0;
            listNum = 0;
            datas.clear();
            loadStatus = TodoListAdapter.STATUS_NORMAL;
            notifyDataSetChanged();
        }

        /*
         *  根据position删除某一项
         */
        public void removeItem(int position) {
            // listNum is lowered together with the row so the end-of-list check still compares
            // like with like.
            datas.remove(position);
            notifyItemRemoved(position);
            listNum--;
        }

        /**
         * 根据taskId删除某一项
         */
        public void removeItem(String taskId) {
            if (!TextUtils.isEmpty(taskId)) {
                int index = -1;
                // The loop scans every row, so if several rows share the id the last one is
                // removed.
                for (int j = 0; j < datas.size(); j++) {
                    if (taskId.equals(datas.get(j).getTaskId())) {
                        index = j;
                    }
                }
                if (index >= 0) {
                    removeItem(index);
                }
            }
        }
    }
    protected void onUpdateData() {
    }

    // 每页加载的条数
    private static final int PAGE_SIZE = 20;
    /**
     * @return 任务类型，子类按需覆盖
     */
    protected String getTaskType() {
        // The default is the to-do type; subclasses return another TASK_TYPE code to list other
        // tasks.
        return TASK_TYPE_TODO;
    }


    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 线性布局管理器LinearLayoutManager
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 列表里面有多少项
            int totalItemCount = layoutManager.getItemCount();
            // 可见视图中最后一项的位置
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Prefetches when the last visible position is within 10 of the item count, including
            // the footer; for example 21 items with position 11 visible triggers a request. A
            // count of 1 is skipped because only the footer is present.
            if (totalItemCount > 1 && (totalItemCount - lastVisibleItem <= 10)) {
                // 明确调用loadingMore，是否已经开始加载更多，
                // 如果已经开始，说明用户在重复触发loadingMore操作。
                if (mAdapter.loadingMore()) {
                    //展示加载的效果
                    loadData();
                }
            }
        }
    };

    /**
     * 从列表中删除指定对象（直接操作列表中的一项）
     */
    protected void removeItem(int position) {
        // Removes by adapter position, which matches the data index because the footer is always
        // last.
        mAdapter.removeItem(position);
    }
}
