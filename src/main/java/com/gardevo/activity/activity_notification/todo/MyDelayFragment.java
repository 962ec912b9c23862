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
import com.gardevo.databinding.TodoListAdapterDelayListBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * 我的待办列表-逾期列表
 */

// 延期待办
public class MyDelayFragment extends TodoBaseFragment {

    public static MyDelayFragment newInstance(FlowCategory flowCategory) {
        MyDelayFragment myTodoListFragment = new MyDelayFragment();
        Bundle bundle = new Bundle();
        // The category travels as a JSON string in the arguments Bundle, so it is still there when
        // the system re-creates the fragment through its no-argument constructor.
        bundle.putString("flowCategory", new Gson().toJson(flowCategory));
        myTodoListFragment.setArguments(bundle);
        return myTodoListFragment;
    }

    @Override
    protected void onInitView() {
        // The parent sets up the shared views first, and the filter bar changes below then
        // override its state.
        super.onInitView();

        // 筛选栏隐藏第二个筛选项，显示接收时间类型
        binding.filterLayout2.setVisibility(View.GONE);
        binding.filterResult1.setText(R.string.todo_popup_title_receive_time);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        final TodoListAdapterDelayListBinding r = TodoListAdapterDelayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder<>(r);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int positionsRealItem, TodoTask.DataArrBean item) {
        // The cast holds because onCreateItemViewHolder always builds a SimpleViewHolder around
        // this same binding type.
        TodoListAdapterDelayListBinding binding = ((SimpleViewHolder<TodoListAdapterDelayListBinding>) holder).getBinding();

        // The category name goes in blue brackets as HTML ahead of the plain title; a null name is
        // joined as the text null.
        String highLight = "<font color='#3298FE'>【" + item.getDefineName() + "】</font>";
        String defineTitle = highLight + item.getDefineTitle();
        binding.todoTitle.setText(Html.fromHtml(defineTitle));

        // 起草人
        binding.initPeople.setText(item.getCreatorName());

        // 上一步
        if (TextUtils.isEmpty(item.getPreviousNodeName())) {
            binding.lastPath.setText("--");
        } else {
            binding.lastPath.setText(item.getPreviousNodeName() + "(" + item.getSenderName() + ")");
        }

        // 当前步骤
        binding.currentPath.setText(item.getNodeName());

        // 接收时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both timestamps are read with the yyyy-MM-dd HH:mm:ss pattern; a null or unreadable
        // value throws and the catch shows - instead. The receive time drops its seconds, so
        // 14:30:15 is shown as 14:30.
        try {
            Date date = simpleDateFormat.parse(item.getSendTime());
            CharSequence time = DateFormat.format("yyyy-MM-dd HH:mm", date);
            binding.receiveTime.setText(time);
        } catch (Exception e) {
            binding.receiveTime.setText("-");
        }

        // 逾期时间
        try {

            // The overdue value goes through the same full pattern, so it needs a time part, but
            // only the date is shown.
            Date date = simpleDateFormat.parse(item.getExtensionDate());
            CharSequence time = DateFormat.format("yyyy-MM-dd", date);
            binding.delayTime.setText(time);
        } catch (Exception e) {
            binding.delayTime.setText("-");
        }

        binding.contentLayout.setOnClickListener(v -> {
            // Rows without an app URL ignore the tap.
            if (!TextUtils.isEmpty(item.getAppUrl())) {
                ActivityWebTitle.toWeb(getActivity(), item.getAppUrl());
            }
        });
    }

    @Override
    protected String getTaskType() {
        // Fixed type code for this list; each sibling fragment returns its own value.
        return "50";
    }
}
