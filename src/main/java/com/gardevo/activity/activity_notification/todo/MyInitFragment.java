package com.gardevo.activity.activity_notification.todo;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardevo.R;
import com.gardevo.activity.activity_notification.todo.model.FlowCategory;
import com.gardevo.activity.activity_notification.todo.model.TodoTask;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.base.BaseException;
import com.gardevo.application.base.SimpleViewHolder;
import com.gardevo.databinding.TodoListAdapterInitListWrapBinding;
import com.gardevo.util_ysy.http.http_base.NetApiManager;
import com.gardevo.util_ysy.http.http_base.SimplePackHttpDown;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * 我的待办列表-起草列表
 */

// 起草待办
public class MyInitFragment extends TodoBaseFragment {

    public static MyInitFragment newInstance(FlowCategory flowCategory) {
        MyInitFragment myTodoListFragment = new MyInitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flowCategory", new Gson().toJson(flowCategory));
        // JSON in the arguments keeps the category across fragment re-creation.
        myTodoListFragment.setArguments(bundle);
        return myTodoListFragment;
    }

    @Override
    protected void onInitView() {
        // Base setup first; only the filter label differs here.
        super.onInitView();

        // 筛选栏显示起草时间类型
        binding.filterResult1.setText(R.string.todo_popup_title_init_time);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        final TodoListAdapterInitListWrapBinding r = TodoListAdapterInitListWrapBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder<>(r);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int positionsRealItem, TodoTask.DataArrBean item) {
        // The cast depends on onCreateItemViewHolder always building a SimpleViewHolder around
        // this binding type.
        TodoListAdapterInitListWrapBinding binding = ((SimpleViewHolder<TodoListAdapterInitListWrapBinding>) holder).getBinding();

        String highLight = "<font color='#3298FE'>【" + item.getDefineName() + "】</font>";
        String defineTitle = highLight + item.getDefineTitle();
        binding.todoTitle.setText(Html.fromHtml(defineTitle));

        // Both the completion and draft times are expected as yyyy-MM-dd HH:mm:ss and are shown
        // without seconds, so 09:05:59 becomes 09:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 完成时间
        try {
            // An empty or null completion time means the flow is still in progress. A completion
            // time that cannot be read shows "-" with the done status.
            if (item.getCompleteTime() != null && !TextUtils.isEmpty((String) item.getCompleteTime())) {
                Date date = simpleDateFormat.parse((String) item.getCompleteTime());
                CharSequence time = DateFormat.format("yyyy-MM-dd HH:mm", date);
                binding.doneTime.setText(time);

                // 已完成
                binding.flowStatus.setText(R.string.todo_popup_item_flow_status_done);
                binding.flowStatus.setTextColor(getContext().getResources().getColor(R.color.t_green));
            } else {
                binding.doneTime.setText("-");

                // 处理中
                binding.flowStatus.setText(R.string.todo_popup_item_flow_status_todo);
                binding.flowStatus.setTextColor(getContext().getResources().getColor(R.color.t_red));
            }

        } catch (Exception e) {
            // The stack trace is printed before the done-status fallback.
            e.printStackTrace();
            binding.doneTime.setText("-");
            binding.flowStatus.setText(R.string.todo_popup_item_flow_status_done);
            binding.flowStatus.setTextColor(getContext().getResources().getColor(R.color.t_green));
        }

        // 起草时间
        try {
            // A null or unreadable draft time shows - .
            Date date = simpleDateFormat.parse(item.getCreateTime());
            CharSequence time = DateFormat.format("yyyy-MM-dd HH:mm", date);
            binding.initTime.setText(time);
        } catch (Exception e) {
            binding.initTime.setText("-");
        }

        binding.contentLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getAppUrl())) {
                ActivityWebTitle.toWeb(getActivity(), item.getAppUrl());
            }
        });

        // Returning true consumes the long press, so the tap listener above does not also fire.
        binding.contentLayout.setOnLongClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(getContext(), v);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.context_menu, popupMenu.getMenu());
            // item1 is the chosen menu entry, not the task item captured from
            // onBindItemViewHolder.
            popupMenu.setOnMenuItemClickListener(item1 -> {
                if (item1.getItemId() == R.id.delete) {
                    // Deletion relies on the progress dialog of NewTodoListActivity. Under any
                    // other host nothing is sent, yet the delete click is still reported as
                    // handled.
                    if (getActivity() instanceof NewTodoListActivity) {
                        ((NewTodoListActivity) getActivity()).showProgressDialog(getString(R.string.todo_popup_item_deleteing));

                        // The subscription is kept in the base's mLoadDataTask field, replacing
                        // whatever it held. Single.create runs the blocking deleteFlow call on the
                        // io scheduler.
                        mLoadDataTask = Single.create(emitter -> {
                            SimplePackHttpDown httpDown = NetApiManager.deleteFlow(getTaskType(), item.getTodoId());
                            // A negative code counts as failure and its errStr becomes the error
                            // message. Zero or above counts as success.
                            if (httpDown.code < 0) {
                                emitter.onError(new BaseException(httpDown.errStr));
                            } else {
                                emitter.onSuccess(httpDown);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(httpDown -> {
                                    // removeItem gets the position that was passed to
                                    // onBindItemViewHolder for this row, and then the dialog
                                    // closes.
                                    removeItem(positionsRealItem);

                                    ((NewTodoListActivity) getActivity()).closeProgressDialog();
                                }, throwable -> {
                                    // Server failures show their own message, and any other
                                    // failure shows the generic delete-failed text. The dialog
                                    // closes on both paths.
                                    String error = getContext().getString(R.string.todo_popup_item_delete_fail);
                                    if (throwable instanceof BaseException) {
                                        error = throwable.getMessage();
                                    }
                                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();

                                    ((NewTodoListActivity) getActivity()).closeProgressDialog();
                                });
                    }

                    return true;
                }

                // Only the delete entry is handled; any other entry returns false.
                return false;
            });
            popupMenu.show();

            return true;
        });
    }

    @Override
    protected String getTaskType() {
        // This code is also the type sent to deleteFlow when a drafted flow is deleted.
        return "30";
    }
}
