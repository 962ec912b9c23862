package com.gardevo.activity.activity_notification.todo;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardevo.R;
import com.gardevo.activity.activity_notification.todo.model.FlowCategory;
import com.gardevo.activity.activity_notification.todo.model.TodoTask;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.base.SimpleViewHolder;
import com.gardevo.databinding.TodoListAdapterTodoListBinding;
import com.gardevo.util_ysy.eventbus.EventTodoFinish;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 我的待办列表-待办列表
 */

// 我的待办
public class MyTodoFragment extends TodoBaseFragment {

    public static MyTodoFragment newInstance(FlowCategory flowCategory) {
        MyTodoFragment myTodoListFragment = new MyTodoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flowCategory", new Gson().toJson(flowCategory));
        myTodoListFragment.setArguments(bundle);
        // The category is kept as JSON in the arguments so it survives re-creation.
        return myTodoListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the bus does not keep delivering events to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onInitView() {
        // The base sets up the views first, and then the second filter is hidden.
        super.onInitView();

        // 筛选栏隐藏第二个筛选项，显示接收时间类型
        binding.filterLayout2.setVisibility(View.GONE);
        binding.filterResult1.setText(R.string.todo_popup_title_receive_time);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        final TodoListAdapterTodoListBinding r = TodoListAdapterTodoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder<>(r);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int positionsRealItem, TodoTask.DataArrBean item) {
        // The cast matches the SimpleViewHolder built in onCreateItemViewHolder.
        TodoListAdapterTodoListBinding binding = ((SimpleViewHolder<TodoListAdapterTodoListBinding>) holder).getBinding();

        String highLight = "<font color='#3298FE'>【" + item.getDefineName() + "】</font>";
        String defineTitle = highLight + item.getDefineTitle();
        binding.todoTitle.setText(Html.fromHtml(defineTitle));

        // 起草人
        binding.initPeople.setText(item.getCreatorName());

        // 上一步
        if (TextUtils.isEmpty(item.getPreviousNodeName())) {
            // With no previous step the row shows --. Otherwise the step name is followed by its
            // sender in parentheses, so step A sent by B shows as A(B).
            binding.lastPath.setText("--");
        } else {
            binding.lastPath.setText(item.getPreviousNodeName() + "(" + item.getSenderName() + ")");
        }

        // 当前步骤
        binding.currentPath.setText(item.getNodeName());

        // 接收时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null or unreadable send time throws and shows - . A readable one loses its seconds, so
        // 08:15:42 becomes 08:15.
        try {
            Date date = simpleDateFormat.parse(item.getSendTime());
            CharSequence time = DateFormat.format("yyyy-MM-dd HH:mm", date);
            binding.receiveTime.setText(time);
        } catch (Exception e) {
            binding.receiveTime.setText("-");
        }

        binding.contentLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getAppUrl())) {
                ActivityWebTitle.toWeb(getActivity(), item.getAppUrl());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodoFinish(EventTodoFinish event) {
        // Delivered on the main thread. The event's task id picks the row the adapter drops, and
        // nothing is fetched again.
        mAdapter.removeItem(event.getTaskId());

    }

    @Override
    protected String getTaskType() {
        // Fixed type code for the pending list.
        return "10";
    }
}
