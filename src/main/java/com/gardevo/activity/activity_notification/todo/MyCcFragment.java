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
import com.gardevo.databinding.TodoListAdapterCcListBinding;
import com.gardevo.util_ysy.eventbus.EventTodoCcNumChange;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MyCcFragment extends TodoBaseFragment {


    public static MyCcFragment newInstance(FlowCategory flow) {
        MyCcFragment fragment = new MyCcFragment();
        Bundle bundle = new Bundle();
        Gson mGson = new Gson();
        // The category is carried as a Gson JSON string under "flowCategory" in the arguments,
        // which the framework keeps when the fragment is recreated.
        bundle.putString("flowCategory", mGson.toJson(flow));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        binding.filterResult1.setText(R.string.todo_popup_title_cc_time);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new SimpleViewHolder<>(TodoListAdapterCcListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, TodoTask.DataArrBean item) {
        TodoListAdapterCcListBinding cc = (TodoListAdapterCcListBinding) ((SimpleViewHolder) holder).getBinding();
        // Builds an HTML title with the define name in blue brackets followed by the define title,
        // so a name "Leave" with title "Trip" renders as 【Leave】Trip.
        String todo_title = "<font color='#3298FE'>【" + item.getDefineName() + "】</font>" + item.getDefineTitle();
        cc.todoTitle.setText(Html.fromHtml(todo_title));
        cc.initPeople.setText(item.getCreatorName());
        cc.ccPath.setText(item.getNodeName());

        // One format serves both completeTime and sendTime: input is read to the second and shown
        // to the minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A null or empty complete time shows "-" and the red to-do status; otherwise the row
            // shows the done time and the green done status. If parsing throws, "-" and the done
            // status are shown.
            if (item.getCompleteTime() == null || TextUtils.isEmpty((String) item.getCompleteTime())) {
                cc.doneTime.setText("-");
                cc.flowStatus.setText(R.string.todo_popup_item_flow_status_todo);
                cc.flowStatus.setTextColor(getResources().getColor(R.color.t_red));
            } else {
                Date done_time = sdf.parse((String) item.getCompleteTime());
                cc.doneTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", done_time));
                cc.flowStatus.setText(R.string.todo_popup_item_flow_status_done);
                cc.flowStatus.setTextColor(getResources().getColor(R.color.t_green));
            }
        } catch (Exception e) {
            cc.doneTime.setText("-");
            cc.flowStatus.setText(R.string.todo_popup_item_flow_status_done);
            cc.flowStatus.setTextColor(getResources().getColor(R.color.t_green));
        }

        cc.ccPeople.setText(item.getSenderName());
        //"0"--未读，"1"---已读
        cc.unReadFlag.setVisibility("0".equals(item.getIsRead()) ? View.VISIBLE : View.GONE);
        try {
            // A null or unparsable send time throws and shows "-".
            Date cc_time = sdf.parse(item.getSendTime());
            cc.ccTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", cc_time));
        } catch (Exception e) {
            cc.ccTime.setText("-");
        }
        cc.contentLayout.setOnClickListener(v -> {
            // Rows without an app URL ignore taps and stay unread.
            if (!TextUtils.isEmpty(item.getAppUrl())) {
                ActivityWebTitle.toWeb(getActivity(), item.getAppUrl());
                //0---未读，1---已读
                if ("0".equals(item.getIsRead())) {
                    // Only the local item is marked read; notifyItemChanged rebinds this row so
                    // the unread dot hides.
                    item.setIsRead("1");
                    mAdapter.notifyItemChanged(position);
                    // Posts EventTodoCcNumChange(false) on a mark-read, while a refresh posts it
                    // with true.
                    EventBus.getDefault().post(new EventTodoCcNumChange(false));
                }
            }
        });
    }

    @Override
    protected void onUpdateData() {
        // The event goes out before the base class reloads the list.
        EventBus.getDefault().post(new EventTodoCcNumChange(true));
        super.onUpdateData();
    }

    @Override
    protected String getTaskType() {
        return "40";
    }


}
