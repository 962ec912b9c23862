/*
 * Shows a two-column picker of work states and sends the chosen one to the server. initData fills
 * dataList in a fixed order: an add row, a none row, the saved custom states, then the built-in
 * defaults. It then marks the entry that matches the current state, and an adapter with three view
 * types shows the list. Selection is single, because each tap clears the row held in
 * lastCheckState before marking the new one. onResume inserts and saves a new state handed over
 * through the static sUpdateWorkState, and the title button posts the selected state and closes
 * the screen on success.
 */
package com.gardevo.activity.activity_user_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gardevo.R;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.PackUpdateWorkStateDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class WorkStateActivity extends ActivitySubBase {
    /**
     * Hand-off slot: a state placed here while the screen is away is inserted and saved on the
     * next onResume and then cleared. A tap on the add row and onDestroy also clear it, so a stale
     * value is not picked up later.
     */
    public static WorkState sUpdateWorkState;
    RecyclerView recyclerView;
    List<WorkState> dataList = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    /**
     * Root view of the row now shown as selected, or null when none is. Its tag holds that row's
     * index in dataList from its last bind.
     */
    private View lastCheckState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_state);
        setTitleText(R.string.workstate);

        TextView rightText = setRightText(getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUpdateWorkstate();
            }
        });
        rightText.setBackground(null);
        rightText.setTextColor(getResources().getColor(R.color.friend_tab_color_s));

        initData();
        initView();
    }

    private void toUpdateWorkstate() {
        // Takes the first selected entry; if none is selected, the tap does nothing. The flag sent
        // is "0" when the end time is null or empty and "1" otherwise.
        WorkState ws = null;
        for (WorkState w : dataList) {
            if (w.isSelected()) {
                ws = w;
                break;
            }
        }
        if (null != ws) {
            // ws is reassigned in the loop, so the callback captures this final copy.
            WorkState finalWs = ws;
            HttpMethods.getInstance().updateWorkState(
                    ws.getName(),
                    ws.getKey(),
                    TextUtils.isEmpty(ws.getEndTime()) ?
                            "0" : "1",
                    ws.getEndTime(), new HttpResult<PackUpdateWorkStateDown>() {
                        @Override
                        public void onSuccess(PackUpdateWorkStateDown packUpdateWorkStateDown) {
                            // The choice is stored locally only after the server accepts it, and
                            // initData matches against this stored value next time.
                            ConfigAppInfo.getInstance().setWorkState(new NetWorkState(finalWs));
                            finish();
                        }
                    });
        }
    }

    private void initData() {
        // The add row must sit at index 0 and the none row at 1, because onResume inserts new
        // states at index 2.
        dataList.add(new AddWorkState());
        dataList.add(new NoneWorkState());
        List<WorkState> workStates = PreferencesUtil.getWorkStateList();
        if (workStates != null && workStates.size() > 0) {

            for (WorkState workState : workStates) {
                // Saved states may carry an old selected flag, so every flag is cleared before the
                // current state is matched below.
                workState.setSelected(false);
            }


            dataList.addAll(workStates);
        }
        dataList.addAll(WorkState.createDefault());

        // Matches workStatusIcon against key and the status against name; only the first match is
        // selected, so a saved copy placed ahead of an equal default wins.
        NetWorkState workState = ConfigAppInfo.getInstance().getWorkState();
        if (workState != null) {
            for (WorkState state : dataList) {
                if (workState.workStatusIcon.equals(state.getKey()) &&
                        workState.getWorkStatus().equals(state.getName())) {
                    state.setSelected(true);
                    break;
                }
            }
        }
    }


    private void initView() {
        recyclerView = ((RecyclerView) findViewById(R.id.recyclerView));
        recyclerView.setHasFixedSize(true);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new RecyclerView.Adapter() {
            // Type 0 is the add row, 1 the none row and 2 every other state; onCreateViewHolder
            // must use the same numbers.
            @Override
            public int getItemViewType(int position) {
                WorkState workState = dataList.get(position);
                if (workState instanceof AddWorkState) {
                    return 0;
                } else if (workState instanceof NoneWorkState) {
                    return 1;
                }
                return 2;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == 0) {
                    return new AddWorkStateViewHolder(parent);
                } else if (viewType == 1) {
                    return new NoneWorkStateViewHolder(parent);
                }
                return new WorkStateViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // All three holder classes extend BaseWorkStateItemViewHolder, so this cast holds
                // for every view type.
                BaseWorkStateItemViewHolder viewHolder = (BaseWorkStateItemViewHolder) holder;
                viewHolder.setData(position, dataList.get(position));
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
        recyclerView.setAdapter(adapter);

        SizeUtils.dip2px(getContext(), 8);
    }


    /**
     * Clears the remembered row's data flag, then rebinds just that position so that setData calls
     * unSelect on the holder showing it. Does nothing when no row is selected.
     */
    private void clearSelected() {
        if (null != lastCheckState) {
            int index = (int) lastCheckState.getTag();
            dataList.get(index).setSelected(false);
            adapter.notifyItemRangeChanged(index, 1);
            lastCheckState = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sUpdateWorkState != null) {
            // Index 2 puts the new state right after the add and none rows, ahead of saved and
            // default ones; every later index shifts, so the whole list is redrawn.
            dataList.add(2, sUpdateWorkState);
            PreferencesUtil.addWorkState(sUpdateWorkState);
            sUpdateWorkState = null;
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sUpdateWorkState = null;
    }


    private class NoneWorkStateViewHolder extends BaseWorkStateItemViewHolder {
        public NoneWorkStateViewHolder(ViewGroup parent) {
            this(R.layout.item_work_state_none, parent);
        }

        private View rootView;

        public NoneWorkStateViewHolder(int itemId, ViewGroup parent) {
            super(itemId, parent);
            rootView = itemView.findViewById(R.id.rootView);

            // A tap on an already selected row is ignored; otherwise the old row is cleared first,
            // so at most one entry stays selected.
            itemView.setOnClickListener(v -> {
                if (!rootView.isSelected()) {
                    WorkStateActivity.this.clearSelected();
                    data.setSelected(true);
                    select();
                }
            });
        }

        @Override
        public void setData(int index, WorkState data) {
            // The tag gives clearSelected this row's position, so it must be set before select()
            // can store this view as lastCheckState.
            rootView.setTag(index);
            super.setData(index, data);
            // decide view state
            if (data.isSelected()) {
                select();
            } else {
                unSelect();
            }
        }

        public void select() {
            rootView.setSelected(true);
            WorkStateActivity.this.lastCheckState = rootView;
        }

        public void unSelect() {
            rootView.setSelected(false);
        }
    }

    /**
     * Reuses the none row's click and selection logic with a fuller layout, and shows the edit and
     * extra views only while the row is selected.
     */
    private class WorkStateViewHolder extends NoneWorkStateViewHolder {
        View setView, deleteView, emptyView;

        public WorkStateViewHolder(ViewGroup parent) {
            super(R.layout.item_work_state, parent);
            setView = itemView.findViewById(R.id.setView);
            deleteView = itemView.findViewById(R.id.deleteView);
            emptyView = itemView.findViewById(R.id.emptyView);
        }

        @Override
        public void setData(int index, WorkState data) {
            // super.setData calls select or unSelect, which this class overrides, so the
            // visibility of setView and emptyView follows the selected flag.
            super.setData(index, data);
            nameView.setText(data.getName());
            avatarView.setText(data.getIcon());
            setView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddWorkStateActivity.startEdit(v.getContext(), data);
                }
            });

            // Only custom states can be deleted; for other rows the listener is set back to null
            // because holders are recycled across rows.
            deleteView.setVisibility(data.isCustomer() ? View.VISIBLE : View.GONE);
            if (data.isCustomer()) {
                deleteView.setOnClickListener(v -> {
                    // remove drops the first element equal by res, name and key; the stored list
                    // is then updated and the whole list redrawn.
                    dataList.remove(data);
                    PreferencesUtil.removeWorkState(data);
                    adapter.notifyDataSetChanged();
                });
            } else {
                deleteView.setOnClickListener(null);
            }
        }

        @Override
        public void select() {
            super.select();
            setView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void unSelect() {
            super.unSelect();
            setView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private class AddWorkStateViewHolder extends BaseWorkStateItemViewHolder {
        public AddWorkStateViewHolder(ViewGroup parent) {
            super(R.layout.item_work_state_add, parent);
            itemView.setOnClickListener(v -> {
                // Clears the current selection and any pending hand-off before opening the add
                // screen, so onResume inserts only a state set after this tap.
                WorkStateActivity.this.clearSelected();
                WorkStateActivity.sUpdateWorkState = null;
                AddWorkStateActivity.start(getContext());
            });
        }
    }

    private abstract class BaseWorkStateItemViewHolder extends RecyclerView.ViewHolder {
        protected WorkState data;
        protected int position;
        public TextView avatarView, nameView;

        public BaseWorkStateItemViewHolder(int res,
                                           ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
            avatarView = itemView.findViewById(R.id.avatarView);
            nameView = itemView.findViewById(R.id.nameView);
        }

        public void setData(int index, WorkState workState) {
            this.data = workState;
            this.position = index;
        }
    }

    /**
     * Passes both constructors straight through to StaggeredGridLayoutManager.
     */
    private class MyGridLayoutManager extends StaggeredGridLayoutManager {

        public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public MyGridLayoutManager(int spanCount, int orientation) {
            super(spanCount, orientation);
        }
    }

    public static void start(Context from) {
        from.startActivity(new Intent(from, WorkStateActivity.class));
    }

}
