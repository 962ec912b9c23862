/*
 * Date-range picker popup: a list of preset ranges framed by a leading "all" entry and a trailing
 * custom entry, plus start and end fields that open date pickers. Choosing a preset copies its
 * dates into startCal and endCal and reports them at once. "all" reports -1 for both times, while
 * custom enables the date fields and reports only when confirm passes its checks. startCal, endCal
 * and type are shared by the adapter, the date dialogs and the confirm button, and each report
 * goes to OnTimeSelectedListener with the selected text as the type.
 */
package com.gardevo.activity.activity_notification.todo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.activity_notification.todo.model.FlowCategory;
import com.gardevo.application.base.SimpleViewHolder;
import com.gardevo.databinding.TodoListWindowFlowTimeBinding;
import com.gardevo.databinding.TodoListWindowItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class FlowTimePopupWindow extends PopupWindow {

    TodoListWindowFlowTimeBinding binding;

    FlowTimeAdapter mFlowTimeAdapter;

    List<FlowCategory.DefaultDateArrBean> mDataList;

    public FlowTimePopupWindow(Context context, View anchor, List<FlowCategory.DefaultDateArrBean> dataList) {
        super(context);

        // The list is copied so that adding entries leaves the caller's list untouched. Presets
        // [week, month] become [all, week, month, custom], so position 0 is "all" and the last
        // position is custom.
        mDataList = new ArrayList<>();
        mDataList.addAll(dataList);
        FlowCategory.DefaultDateArrBean defaultDate = new FlowCategory.DefaultDateArrBean();
        defaultDate.setText(context.getString(R.string.todo_popup_time_custom));
        mDataList.add(defaultDate);

        FlowCategory.DefaultDateArrBean defaultDateAll = new FlowCategory.DefaultDateArrBean();
        defaultDateAll.setText(context.getString(R.string.all));
        mDataList.add(0, defaultDateAll);

        binding = TodoListWindowFlowTimeBinding.inflate(LayoutInflater.from(context));
        View rootView = binding.getRoot();

        PopupWindowsHelper.fillBottom(context, this, anchor);

        mFlowTimeAdapter = new FlowTimeAdapter(mDataList);
        binding.todoCategory.setAdapter(mFlowTimeAdapter);

        binding.timeLayout.setSelected(true);

        setAnimationStyle(0);
        setContentView(rootView);

        binding.startTime.setOnClickListener(v -> {
            // The dialog opens on startCal's current date, and the picked date is written back
            // into it. Month stays 0-based on both sides, so it is passed through unchanged.
            int year = startCal.get(Calendar.YEAR);
            int month = startCal.get(Calendar.MONTH);
            int day = startCal.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(context, R.style.MyDatePickerDialogTheme, (view, year1, monthOfYear, dayOfMonth) -> {
                startCal.set(Calendar.YEAR, year1);
                startCal.set(Calendar.MONTH, monthOfYear);
                startCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                binding.startTime.setText(DateFormat.format("yyyy-MM-dd", startCal));
            }, year, month, day).show();
        });
        binding.endTime.setOnClickListener(v -> {
            int year = endCal.get(Calendar.YEAR);
            int month = endCal.get(Calendar.MONTH);
            int day = endCal.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(context, R.style.MyDatePickerDialogTheme, (view, year1, monthOfYear, dayOfMonth) -> {
                endCal.set(Calendar.YEAR, year1);
                endCal.set(Calendar.MONTH, monthOfYear);
                endCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                binding.startTime.setText(DateFormat.format("yyyy-MM-dd", startCal));
                binding.endTime.setText(DateFormat.format("yyyy-MM-dd", endCal));
            }, year, month, day).show();
        });

        // Rejects a start later than the end, then a start later than the present moment. Only
        // when both checks pass are the calendars' millis reported.
        binding.confirm.setOnClickListener(v -> {
            if (startCal.after(endCal)) {
                Toast.makeText(context, R.string.todo_popup_time_tips_endtime, Toast.LENGTH_SHORT).show();
                return;
            }
            if (startCal.after(Calendar.getInstance())) {
                Toast.makeText(context, R.string.todo_popup_time_tips_starttime, Toast.LENGTH_SHORT).show();
                return;
            }
            notifyListener();
        });

        // Runs after the listeners are wired, seeding type from the first entry (the added "all")
        // and taking that entry's dates only if they parse.
        initDateView();

        rootView.setOnClickListener(v -> {
            dismiss();
        });
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Both calendars start at the current moment, including time of day. A preset replaces that
     * with its parsed yyyy-MM-dd date at midnight.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();
    /**
     * Text of the last chosen list entry, sent as the type with every report.
     */
    String type;

    private void notifyListener() {
        if (mListener != null) {
            mListener.onTimeSelected(type, startCal.getTimeInMillis(), endCal.getTimeInMillis());
        }
    }

    private void notifySelectAllListener() {
        if (mListener != null) {
            // -1 for both times marks the "all" choice, which has no range.
            mListener.onTimeSelected(type, -1L, -1L);
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String type, long startTime, long endTime);
    }

    OnTimeSelectedListener mListener;

    public void setOnTimeSelectedListener(OnTimeSelectedListener mListener) {
        this.mListener = mListener;
    }

    private class FlowTimeAdapter extends RecyclerView.Adapter<SimpleViewHolder<TodoListWindowItemBinding>> {

        List<FlowCategory.DefaultDateArrBean> times;

        /**
         * Highlighted row; 0 matches the "all" entry that initDateView reads.
         */
        int selectedItem = 0;

        public FlowTimeAdapter(List<FlowCategory.DefaultDateArrBean> times) {
            this.times = times;
        }

        public int getSelectedItem() {
            return selectedItem;
        }

        @NonNull
        @Override
        public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SimpleViewHolder<>(TodoListWindowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
            TodoListWindowItemBinding binding = (TodoListWindowItemBinding) holder.getBinding();
            binding.itemContent.setSelected(selectedItem == position);

            FlowCategory.DefaultDateArrBean item = times.get(position);
            binding.itemContent.setText(item.getText());
            binding.itemContent.setOnClickListener(v -> {
                selectedItem = position;
                notifyDataSetChanged();
                type = item.getText();
                // 只有最后一项（自定义）可以手动选择日期
                FlowTimePopupWindow.this.binding.startTime.setEnabled(position == getItemCount() - 1);
                FlowTimePopupWindow.this.binding.endTime.setEnabled(position == getItemCount() - 1);
                // Tapping the custom row only enables the date fields and reports nothing until
                // confirm is pressed.
                if (position != getItemCount() - 1) { //如果点击的不是最后一个
                    if (position == 0) {
                        //如果点击的是全部，直接提交数据
                        notifySelectAllListener();
                        return;
                    }
                    //根据数据源，填写日期
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // A missing or unparsable date is thrown (null via requireNonNull) and
                    // swallowed, leaving the calendar and field at their previous values.
                    try {
                        startCal.setTime(Objects.requireNonNull(sdf.parse(item.getStartDate())));
                        FlowTimePopupWindow.this.binding.startTime.setText(item.getStartDate());
                    } catch (Exception e) {
                    }
                    try {
                        endCal.setTime(Objects.requireNonNull(sdf.parse(item.getEndDate())));
                        FlowTimePopupWindow.this.binding.endTime.setText(item.getEndDate());
                    } catch (Exception e) {
                    }
                    // A preset is reported straight away, without the confirm button's order and
                    // future-date checks.
                    notifyListener();
                }
            });
        }

        @Override
        public int getItemCount() {
            return times.size();
        }
    }

    private void initDateView() {
        if (mDataList.size() > 0) {
            FlowCategory.DefaultDateArrBean item = mDataList.get(0);
            this.type = item.getText();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                startCal.setTime(Objects.requireNonNull(sdf.parse(item.getStartDate())));
                binding.startTime.setText(item.getStartDate());
            } catch (Exception e) {
            }
            try {
                endCal.setTime(Objects.requireNonNull(sdf.parse(item.getEndDate())));
                binding.endTime.setText(item.getEndDate());
            } catch (Exception e) {
            }
        }
    }
}
