package com.gardevo.activity.activity_notification.todo;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardevo.R;
import com.gardevo.activity.activity_notification.todo.model.FlowCategory;
import com.gardevo.activity.activity_notification.todo.model.TodoTask;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.base.SimpleViewHolder;
import com.gardevo.databinding.TodoListAdapterDoneListBinding;
import com.gardevo.util_ysy.eventbus.EventTodoFinish;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 我的待办列表-已办列表
 */

// 已办待办
public class MyDoneFragment extends TodoBaseFragment {

    public static MyDoneFragment newInstance(FlowCategory flowCategory) {
        MyDoneFragment myTodoListFragment = new MyDoneFragment();
        Bundle bundle = new Bundle();
        // The category is stored as JSON in the arguments, which survive fragment re-creation.
        bundle.putString("flowCategory", new Gson().toJson(flowCategory));
        myTodoListFragment.setArguments(bundle);
        return myTodoListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy; without that the bus would keep the
        // destroyed fragment and go on delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onInitView() {
        // Base setup runs before the filter label is replaced.
        super.onInitView();

        // 筛选栏显示完成时间类型
        binding.filterResult1.setText(R.string.todo_popup_title_done_time);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        final TodoListAdapterDoneListBinding r = TodoListAdapterDoneListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder<>(r);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int positionsRealItem, TodoTask.DataArrBean item) {
        // Safe to cast only because onCreateItemViewHolder always returns a SimpleViewHolder
        // holding this binding type.
        TodoListAdapterDoneListBinding binding = ((SimpleViewHolder<TodoListAdapterDoneListBinding>) holder).getBinding();

        String highLight = "<font color='#3298FE'>【" + item.getDefineName() + "】</font>";
        String defineTitle = highLight + item.getDefineTitle();
        binding.todoTitle.setText(Html.fromHtml(defineTitle));

        // 起草人
        binding.initPeople.setText(item.getCreatorName());

        // 当前步骤
        binding.currentPath.setText(item.getNodeName());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 完成时间
        try {
            // A non-empty completion time marks the row done in green. A null or empty one means
            // the flow is still in progress, shown in red with - as the time.
            if (item.getCompleteTime() != null && !TextUtils.isEmpty((String) item.getCompleteTime())) {
                // If the value is not a String, the cast throws and the catch below handles it
                // like a parse failure.
                Date date = simpleDateFormat.parse((String) item.getCompleteTime());
                CharSequence time = DateFormat.format("yyyy-MM-dd HH:mm", date);
                binding.doneTime.setText(time);

                // 已完成
                binding.flowStatus.setText(R.string.todo_popup_item_flow_status_done);
                binding.flowStatus.setTextColor(getResources().getColor(R.color.t_green));
            } else {
                binding.doneTime.setText("-");

                // 处理中
                binding.flowStatus.setText(R.string.todo_popup_item_flow_status_todo);
                binding.flowStatus.setTextColor(getResources().getColor(R.color.t_red));
            }

        } catch (Exception e) {
            // A completion time that cannot be read shows "-" with the done status.
            binding.doneTime.setText("-");
            binding.flowStatus.setText(R.string.todo_popup_item_flow_status_done);
            binding.flowStatus.setTextColor(getResources().getColor(R.color.t_green));
        }

        // 处理时间
        try {
            // A null or unreadable handling time makes this throw, and the row shows - .
            Date date = simpleDateFormat.parse((String) item.getDealTime());
            CharSequence time = DateFormat.format("yyyy-MM-dd HH:mm", date);
            binding.dealTime.setText(time);
        } catch (Exception e) {
            binding.dealTime.setText("-");
        }

        binding.contentLayout.setOnClickListener(v -> {
            // Rows without an app URL do nothing on tap.
            if (!TextUtils.isEmpty(item.getAppUrl())) {
                ActivityWebTitle.toWeb(getActivity(), item.getAppUrl());
            }
        });

    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the adapter is touched directly.
     * init resets the adapter before loadData fetches the list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodoFinish(EventTodoFinish event) {
        mAdapter.init();
        loadData();
    }

    @Override
    protected String getTaskType() {
        // Fixed type code for the completed list.
        return "20";
    }
}
