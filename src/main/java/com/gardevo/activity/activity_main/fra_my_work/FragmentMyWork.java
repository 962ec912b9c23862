/*
 * Builds the workbench screen: an organization chooser header with its list, a search entry, an
 * auto-scrolling banner, a "my apps" grid and a vertical list of system groups, each with its own
 * module grid. PresenterMyWork, created in onCreateView with this fragment, loads the data, and
 * the public reflush methods push results into datalist, topPic and the station's app list, which
 * the adapters read. The presenter and all views are set up in onCreateView, so it must run before
 * onActivityCreated requests data. EventBus registration in onCreateView is paired with
 * unregistration in onDestroyView, and a Handler message loop advances the banner every three
 * seconds unless paused or hidden.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.gardevo.R;
import com.gardevo.activity.activity_main.mail_list.OrganizeChooseView;
import com.gardevo.activity.activity_main.mail_list.OrganizeListView;
import com.gardevo.activity.activity_search_workbench.SearchMyworkActivity;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.base.FragmentBase;
import com.gardevo.news.GridSpaceItemDecoration;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.viewholder.MyWorkViewHolder;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.eventbus.EventChangeOrg;
import com.gardevo.util_ysy.http.work_info.MyItemWorkInfo;
import com.gardevo.util_ysy.http.work_info.MyWorkStation;
import com.gardevo.util_ysy.http.work_info.WorkBannerInfo;
import com.gardevo.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMyWork extends FragmentBase {

    private SwipeRefreshLayout refresh_view;
    RecyclerView recyclerView;
    private SwipeRefreshLayout emptyLayout;
    private RecyclerView myRecyclerView;
    private TextView textEmpty;
    private View myAddView;
    private View guanli;

    /**
     * Backing list shared with AdapterMyWork; it is cleared and refilled in place so the adapter
     * sees new data after a notify.
     */
    private List<ItemWork_New> datalist = new ArrayList<>();
    private AdapterMyWork adapter;

    MyWorkStation myWorkStation;//我的应用
    PresenterMyWork presenter;
    OrganizeListView organizeListView;
    private OrganizeChooseView organizeChooseView;
    SearchView searchView;
    ActivityResultLauncher<Intent> launcher;

    /**
     * Request code checked in onActivityResult; screens started through launcher report to the
     * callback registered in onCreate instead.
     */
    private int toWebResult = 3312;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so the launcher exists before toWebSet can use it.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                if (o.getResultCode() == Activity.RESULT_OK) {
                    Logger.e("Kit", "ActivityResult");
                    // The grid's adapter is only set by reflushMyData, so a result arriving before
                    // that is ignored.
                    if (myRecyclerView.getAdapter() != null) {
                        List<MyItemWorkInfo> data = (List<MyItemWorkInfo>) o.getData().getSerializableExtra("data");
                        if (data != null) {
                            // The station's list is emptied and refilled rather than replaced,
                            // then the grid's adapter is notified.
                            myWorkStation.getMyItemWorkInfos().clear();
                            myWorkStation.getMyItemWorkInfos().addAll(data);
                            // The add placeholder and the grid are shown one at a time: an empty
                            // list shows the placeholder and hides the grid.
                            myAddView.setVisibility(myWorkStation.getMyItemWorkInfos().isEmpty() ? View.VISIBLE : View.GONE);
                            myRecyclerView.setVisibility(myWorkStation.getMyItemWorkInfos().isEmpty() ? View.GONE : View.VISIBLE);
                            myRecyclerView.getAdapter().notifyDataSetChanged();
                            myWorkStation.notifyAllItemWorks(datalist);
                        }
                    }
                }
            }
        });
    }

    public boolean blackClick() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_work, null);
        organizeChooseView = view.findViewById(R.id.titleLayout);
        organizeChooseView.setNameRightIcon(R.drawable.ic_pull_more, R.drawable.ic_pull_more_up);
        organizeListView = view.findViewById(R.id.organizeListView);
        searchView = view.findViewById(R.id.searchView);
        searchView.setOnClickListener(v -> {
            UseDataHelper.getInstance().onEvent("usedFunc", "station", "工作台-搜索", "station_search", null);
            SearchMyworkActivity.start(getActivity());
        });
        organizeListView.setMainButtonIndex(3);
        // Once the organization list has its data, the header chooser is bound to it.
        organizeListView.requestData((org)->{
            organizeChooseView.bindOrganizeListView(organizeListView);
        });
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        initWebView(view);
        Logger.e("Kit", "init MyWork...");
        return view;
    }

    private void onManageClick(View v) {
        toWebSet();
    }

    @Subscribe
    public void onNameUpdate(String[] all) {
        organizeListView.update();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ToolYsyCom.setTitleHightAndPadingTop(organizeChooseView);
        // presenter is created in onCreateView through initWebView, which runs before this.
        presenter.getWorkData();//获取用户可用应用数据
    }

    private ViewPager bannerPager;
    private AdapterViewPager adapterViewPager;
    /**
     * Each tick moves the banner one page forward and schedules the next one through startBanner,
     * which keeps the loop going; the index restarts from 0 only once it exceeds 10000.
     */
    private Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int currentItem = bannerPager.getCurrentItem();
            if (currentItem > 10000) {
                currentItem = 0;
            }
            bannerPager.setCurrentItem(currentItem + 1);
            startBanner();
        }
    };
    private List<WorkBannerInfo> topPic = new ArrayList<>();

    private void initWebView(View view) {
        initBanner(view);
        presenter = new PresenterMyWork(this);
        emptyLayout = view.findViewById(R.id.contentLayout);
        textEmpty = view.findViewById(R.id.textEmpty);
        refresh_view = view.findViewById(R.id.refresh_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        myRecyclerView = view.findViewById(R.id.mylist);
        myAddView = view.findViewById(R.id.view1);
        guanli = view.findViewById(R.id.guanli);

        guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UseDataHelper.getInstance().onEvent("usedFunc", "station", "工作台-管理应用", "station_manage", null);
                toWebSet();
            }
        });
        myAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWebSet();
            }
        });

        // Hidden until showManageView reveals it.
        guanli.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AdapterMyWork(datalist);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        refresh_view.setOnRefreshListener(() -> {
            presenter.getWorkData();
        });
        // emptyLayout is also a SwipeRefreshLayout, so pulling on the empty state reloads too.
        emptyLayout.setOnRefreshListener(() -> presenter.getWorkData());

        int dpWidth = SizeUtils.dip2px(getContext(), 16);
        // Same spacing as the group grids in AdapterMyWork, matching the 4-column layout set
        // below.
        RecyclerView.ItemDecoration itemDecoration = new GridSpaceItemDecoration(4, dpWidth, dpWidth / 2);
        ((GridSpaceItemDecoration) itemDecoration).setLastColumnBottomSpacing(dpWidth);
        myRecyclerView.addItemDecoration(itemDecoration);
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    public void showManageView() {
        guanli.setVisibility(View.VISIBLE);
    }

    private void toWebSet() {
        // Needs station data from an earlier load; until then a tap does nothing. The edited list
        // comes back through the launcher callback.
        if(myWorkStation != null && datalist != null)
            launcher.launch(WorkCenterActivity.start(getActivity(), myWorkStation, datalist));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3312 is handled here, and an OK result reloads all workbench data.
        if (requestCode == toWebResult) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.getWorkData();
                return;
            }
        }
    }

    //刷新我的数据
    public void reflushMyData() {
        // A new adapter is built over the station's list on every refresh; each bind calls
        // setImageViewScreen on the holder before the normal binding.
        RecyclerViewAdapter<MyWorkViewHolder, MyItemWorkInfo> myAdapater = new RecyclerViewAdapter<MyWorkViewHolder, MyItemWorkInfo>(myWorkStation.getMyItemWorkInfos()) {
            @Override
            public void onBindViewHolder(@NonNull MyWorkViewHolder holder, int position) {
                holder.setImageViewScreen();
                super.onBindViewHolder(holder, position);
            }
        };
        myAdapater.setHasStableIds(false);
        myRecyclerView.setAdapter(myAdapater);
        myAddView.setVisibility(myWorkStation.getMyItemWorkInfos().isEmpty() ? View.VISIBLE : View.GONE);
        myRecyclerView.setVisibility(myWorkStation.getMyItemWorkInfos().isEmpty() ? View.GONE : View.VISIBLE);
        myWorkStation.notifyAllItemWorks(datalist);
    }

    public void reflushData(List<ItemWork_New> list) {
        // Filled in place rather than replaced, since AdapterMyWork holds this same list object.
        datalist.clear();
        datalist.addAll(list);

        // Both spinners are stopped, whichever of the two started the load.
        refresh_view.setRefreshing(false);
        emptyLayout.setRefreshing(false);

        adapter.notifyDataSetChanged();

        // An empty result swaps the list for the pull-to-refresh empty layout.
        if (list.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            refresh_view.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            refresh_view.setVisibility(View.GONE);
        }
    }

    public void reflushEmpty(String msg) {
        datalist.clear();

        refresh_view.setRefreshing(false);
        emptyLayout.setRefreshing(false);

        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.VISIBLE);
        refresh_view.setVisibility(View.GONE);
    }

    @Subscribe
    public void onChangeOrg(EventChangeOrg eventChangeOrg) {
        // The old organization's groups are cleared at once so they don't show while the new ones
        // load.
        datalist.clear();
        adapter.notifyDataSetChanged();
        presenter.getWorkData();
    }

    public void reflushBannderData(List<WorkBannerInfo> list) {
        if (list.size() > 0) {
            topPic.clear();
            topPic.addAll(list);
            adapterViewPager.notifyDataSetChanged();
            // Starts near the middle of the virtual pages, one before a page that maps to banner
            // 0, so swiping back works and the first tick lands on banner 0; with 3 banners, 5000
            // % 3 = 2, so it starts at 4997 (banner 2) and moves to 4998 (banner 0).
            bannerPager.setCurrentItem(5000 - 5000 % topPic.size() - 1);
            startBanner();
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    public void startBanner() {
        // Clearing pending ticks first keeps a single scheduled message, so repeated calls don't
        // speed up the rotation.
        handlerTime.removeMessages(0);
        handlerTime.sendEmptyMessageDelayed(0, 3000);
    }

    public void stopBanner() {
        handlerTime.removeMessages(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops rotation while paused; onHiddenChanged restarts it when the fragment is shown
        // again.
        stopBanner();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            startBanner();
        } else {
            stopBanner();
        }
    }

    private void initBanner(View view) {
        bannerPager = view.findViewById(R.id.bannerPager);
        adapterViewPager = new AdapterViewPager(topPic);
        bannerPager.setAdapter(adapterViewPager);

        bannerPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Rotation pauses while a finger is down and resumes three seconds after release.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startBanner();
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopBanner();
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
