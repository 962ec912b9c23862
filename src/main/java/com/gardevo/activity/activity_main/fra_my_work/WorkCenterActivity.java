/*
 * Lets the user edit a set of work shortcuts. The screen shows a four-column grid of chosen items,
 * a horizontal strip of category tabs, and a sectioned four-column grid of every item by category.
 * Both lists arrive as Serializable Intent extras built by start. The chosen items live in
 * myItemWorkInfos, and the catalogue is itemWorkNews, whose _op entries carry a selected flag.
 * Deleting from the top grid clears the matching flag below, and check adds or removes top-grid
 * entries. Save sends myItemWorkInfos through PresenterMyWork, and after code 0 finish hands the
 * list back as the activity result.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.toolmvplibrary.activity_root.RootPresenter;
import com.gardevo.R;
import com.gardevo.activity.activity_search_workbench.SearchMyworkActivity;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.YsyApplication;
import com.gardevo.log.WorkbenchManageClick;
import com.gardevo.news.BaseActivityRoot;
import com.gardevo.news.FoldItemDecoration;
import com.gardevo.news.FoldViewAdapter;
import com.gardevo.news.GridSpaceItemDecoration;
import com.gardevo.news.IItemDecoration;
import com.gardevo.news.ItemWorkCheckListener;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.SectionedSpanSizeLookup;
import com.gardevo.news.WorkItemTouchHelper;
import com.gardevo.news.dialog.AllWorkItemDialog;
import com.gardevo.news.entity.WorkTypeData;
import com.gardevo.news.viewholder.MyWorkBigViewHolder;
import com.gardevo.news.viewholder.WorkItemViewHolder;
import com.gardevo.news.viewholder.WorkParentViewHolder;
import com.gardevo.news.viewholder.WorkTypeViewHolder;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.work_info.ItemWorkInfo_New;
import com.gardevo.util_ysy.http.work_info.MyItemWorkInfo;
import com.gardevo.util_ysy.http.work_info.MyWorkStation;
import com.gardevo.widget.SearchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkCenterActivity extends BaseActivityRoot implements ItemWorkCheckListener {

    @BindView(R.id.work_black)
    View back;
    @BindView(R.id.my_list)
    RecyclerView myRecyclerView;
    @BindView(R.id.tab_list)
    RecyclerView typeRecyclerView;
    @BindView(R.id.bottom)
    RecyclerView bottomRecyclerView;
    @BindView(R.id.save)
    View save;
    @BindView(R.id.back_top)
    View backTop;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.searchView)
    SearchView searchView;


    /**
     * Sections of the catalogue, each holding its items in _op. Tab i, the dialog's position i and
     * section i all refer to the same entry.
     */
    List<ItemWork_New> itemWorkNews;
    /**
     * The same list object backs the top adapter, so add or remove here and then call
     * notifyDataSetChanged. It is also what save sends and finish returns.
     */
    List<MyItemWorkInfo> myItemWorkInfos;

    PresenterMyWork presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_center;
    }

    @Override
    protected RootPresenter setPresenter() {
        // No root presenter is used. PresenterMyWork is built in initView without a fragment, and
        // only its saveMyWork is called.
        return null;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_content_item;
    }

    @Override
    public void initView() {
        YsyApplication.getApplication().getOprLog().log(new WorkbenchManageClick());
        // The keys "items" and "data" match the extras written by start.
        itemWorkNews = (List<ItemWork_New>) getIntent().getSerializableExtra("items");
        myItemWorkInfos = (List<MyItemWorkInfo>) getIntent().getSerializableExtra("data");
        // If either extra is missing, the screen closes before any view is wired. hasAdded is
        // still false, so no result is set.
        if (myItemWorkInfos == null || itemWorkNews == null ) {
            finish();
            return;
        }
        presenter = new PresenterMyWork();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A 12dp gap sits between cells and below the last row of the four-column top grid.
        int itemSpace = SizeUtils.dip2px(getContext(), 12);
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(4, itemSpace, itemSpace);
        decoration.setLastColumnBottomSpacing(itemSpace);
        myRecyclerView.addItemDecoration(decoration);
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<MyWorkBigViewHolder, MyItemWorkInfo>(myItemWorkInfos) {
            @Override
            public void onBindViewHolder(MyWorkBigViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getDelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contains check makes a repeat tap on an already removed item do
                        // nothing.
                        if (myItemWorkInfos.contains(holder.getItemData())) {
                            myItemWorkInfos.remove(holder.getItemData());
                            myRecyclerView.getAdapter().notifyDataSetChanged();
                            // A probe carrying only moduleId is matched through ItemWorkInfo_New's
                            // equals. Every section is scanned, so the item is unselected in each
                            // section that lists it.
                            ItemWorkInfo_New func = new ItemWorkInfo_New() ;
                            func.moduleId = holder.getItemData().moduleId;
                            for (int i = 0; i < itemWorkNews.size(); i++) {
                                if (itemWorkNews.get(i)._op.contains(func)) {
                                    int index = itemWorkNews.get(i)._op.indexOf(func);
                                    itemWorkNews.get(i)._op.get(index).setSelected(false);
                                }
                            }
                            bottomRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        adapter.setHasStableIds(false);
        myRecyclerView.setAdapter(adapter);
        // The touch helper gets a lambda that returns the adapter's current data, rather than a
        // fixed list.
        new WorkItemTouchHelper(myRecyclerView, () -> adapter.getDatas());
        List<WorkTypeData> workTypeDataList = new ArrayList<>();
        // One tab entry is built per section at the same index, and only the first starts
        // selected.
        for (int i = 0; i < itemWorkNews.size(); i++) {
            workTypeDataList.add(new WorkTypeData(itemWorkNews.get(i), i == 0));
        }
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(typeRecyclerView);
        IItemDecoration iItemDecoration = new IItemDecoration();
        int hor = SizeUtils.dip2px(getContext(), 16);
        iItemDecoration.addConfig(0, hor, hor, 0);
        typeRecyclerView.addItemDecoration(iItemDecoration);
        typeAdapter = new RecyclerViewAdapter<WorkTypeViewHolder, WorkTypeData>(workTypeDataList) {
            @Override
            public void onBindViewHolder(WorkTypeViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab index comes from the view's tag. With five tabs, tapping index 2
                        // leaves only index 2 selected.
                        int pos = (int) v.getTag();
                        for (int i = 0; i < workTypeDataList.size(); i++) {
                            workTypeDataList.get(i).setSelected(pos == i);
                        }
                        typeAdapter.notifyDataSetChanged();
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) bottomRecyclerView.getLayoutManager();
                        // getPositionWithSectionData maps the section to its adapter position, and
                        // offset 0 puts that section at the top of the bottom grid. The app bar
                        // then collapses to leave the grid more room.
                        linearLayoutManager.scrollToPositionWithOffset(foldViewAdapter.getPositionWithSectionData(itemWorkNews.get(pos)), 0);
                        appBarLayout.setExpanded(false);
                    }
                });
            }
        };
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        typeRecyclerView.setAdapter(typeAdapter);
        for (ItemWork_New one : itemWorkNews) {
            for (int j = 0; j < 30; j++) {

            }
        }
        // Sections are itemWorkNews, and each section's children are its _op list.
        foldViewAdapter = new FoldViewAdapter<WorkParentViewHolder, WorkItemViewHolder, ItemWork_New, ItemWorkInfo_New>(itemWorkNews) {
            @Override
            public List<ItemWorkInfo_New> getItemListForSection(ItemWork_New sectionItem, int sectionPos) {
                return sectionItem._op;
            }

            @Override
            public boolean isSupportFold() {
                // Folding is disabled and every section starts expanded, so all items stay
                // visible.
                return false;
            }
        };
        foldViewAdapter.setDefalutExpanded();
        GridLayoutManager managerAll = new GridLayoutManager(this, 4);
        // SectionedSpanSizeLookup decides span sizes in the four-column grid from the fold adapter
        // and this manager.
        managerAll.setSpanSizeLookup(new SectionedSpanSizeLookup(foldViewAdapter, managerAll));
        bottomRecyclerView.setLayoutManager(managerAll);
        // Header top padding is half of the 40dp value.
        int paddingTop = SizeUtils.dip2px(getContext(), 40) / 2;
        int itemSpaceHor = SizeUtils.dip2px(getContext(), 12);
        FoldItemDecoration foldItemDecoration = new FoldItemDecoration(4);
        foldItemDecoration.addHeaderConfig(0, paddingTop, 0, 0);
        foldItemDecoration.setItemRelative(itemSpaceHor, 0, itemSpaceHor, SizeUtils.dip2px(getContext(), 12));
        bottomRecyclerView.addItemDecoration(foldItemDecoration);
        bottomRecyclerView.setAdapter(foldViewAdapter);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the shared list exactly as it stands when tapped.
                presenter.saveMyWork(myItemWorkInfos, new HttpResult() {
                    @Override
                    public void onSuccess(PackHttpDown p) {
                        // Only code 0 counts as success. Any other code keeps the screen open and
                        // shows nothing here.
                        if (p.code == 0) {
                            // Set before finish, so finish attaches the list as the result.
                            hasAdded = true;
                            finish();
                        }
                    }
                });
            }
        });
        findViewById(R.id.expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllWorkItemDialog allWorkItemDialog = new AllWorkItemDialog(view.getContext());
                // The dialog's callback repeats the tab-tap steps for the chosen section, then
                // dismisses the dialog.
                allWorkItemDialog.setData(itemWorkNews, view1 -> {
                    appBarLayout.setExpanded(false);
                    int pos = (int) view1.getTag();
                    for (int i = 0; i < workTypeDataList.size(); i++) {
                        workTypeDataList.get(i).setSelected(pos == i);
                    }
                    typeAdapter.notifyDataSetChanged();
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) bottomRecyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(foldViewAdapter.getPositionWithSectionData(itemWorkNews.get(pos)), 0);
                    allWorkItemDialog.dismiss();
                });
                allWorkItemDialog.show();
            }
        });
        backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands the bar and jumps the bottom grid back to its first position.
                appBarLayout.setExpanded(true);
                bottomRecyclerView.scrollToPosition(0);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 only when the bar is fully expanded, so any collapse shows the
                // back-to-top button. Visibility is checked first, so it changes only on a real
                // transition.
                if (i != 0) {
                    if (backTop.getVisibility() != View.VISIBLE) {
                        backTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (backTop.getVisibility() == View.VISIBLE) {
                        backTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchView.setOnClickListener(view -> {
            SearchMyworkActivity.start(this);
        });
    }

    /**
     * A null myWorkStation becomes an empty list, so initView does not finish for lack of "data".
     * A null itemWork is passed as is, and initView then finishes. Each list must be Serializable
     * at runtime for the casts to succeed.
     */
    public static Intent start(Context context, MyWorkStation myWorkStation, List<ItemWork_New> itemWork) {
        Intent intent = new Intent(context, WorkCenterActivity.class);
        if (myWorkStation == null) {
            intent.putExtra("data", new ArrayList<MyItemWorkInfo>());
        } else {
            intent.putExtra("data", (Serializable) myWorkStation.getMyItemWorkInfos());
        }
        intent.putExtra("items", (Serializable) itemWork);
        return intent;
    }

    RecyclerViewAdapter typeAdapter;

    @Override
    public void check(ItemWorkInfo_New funcData, boolean check) {
        // Matching relies on MyItemWorkInfo's equals. Adding an item already present, or removing
        // one that is absent, changes nothing, so repeated calls never duplicate entries.
        MyItemWorkInfo myFuncData = new MyItemWorkInfo(funcData);
        if (check) {
            if (!myItemWorkInfos.contains(myFuncData)) {
                myItemWorkInfos.add(myFuncData);
                myRecyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            if (myItemWorkInfos.contains(myFuncData)) {
                myItemWorkInfos.remove(myFuncData);
                myRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    FoldViewAdapter foldViewAdapter;

    boolean hasAdded;

    @Override
    public void finish() {
        // A result is set only after a successful save. Leaving any other way returns no data, so
        // the caller receives Android's default RESULT_CANCELED.
        if (hasAdded) {
            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) myItemWorkInfos);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The catalogue reference is dropped before the base class tears down.
        this.itemWorkNews = null;
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result;
        try {
            // An exception thrown during normal dispatch is caught, and the event is handed to the
            // activity's own onTouchEvent instead.
            result = super.dispatchTouchEvent(event);
        } catch (Exception e) {
            result = onTouchEvent(event);
        }
        return result;
    }
}
