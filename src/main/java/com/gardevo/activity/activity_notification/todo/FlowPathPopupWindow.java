/*
 * Two-level picker popup shown below an anchor: a left list of flow categories and a right list of
 * the flows in the selected category. fillData groups the flows by category id into mCategoryMap
 * and puts an "all" row at the head of each coded category's list. Picking a category swaps the
 * right list, and picking a flow reports a category/flow pair to OnItemClickListener and closes
 * the window. Both inner adapters read the window's map and listener, and setData refills the map
 * and refreshes both lists.
 */
package com.gardevo.activity.activity_notification.todo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.activity_notification.todo.model.FlowCategory;
import com.gardevo.databinding.TodoListWindowFlowPathBinding;
import com.gardevo.databinding.TodoListWindowItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FlowPathPopupWindow extends PopupWindow {


    FlowCategoryAdapter mFlowCategoryAdapter;
    FlowPathAdapter mFlowListAdapter;

    TodoListWindowFlowPathBinding binding;

    private Context mContext;

    public FlowPathPopupWindow(Context context, View anchor, FlowCategory flow) {
        super(context);
        mContext = context;
        binding = TodoListWindowFlowPathBinding.inflate(LayoutInflater.from(context));
        View rootView = binding.getRoot();

        PopupWindowsHelper.fillBottom(context, this, anchor);

        mFlowCategoryAdapter = new FlowCategoryAdapter();
        mFlowListAdapter = new FlowPathAdapter();

        // Filled before the adapters are attached, so both lists have data at their first layout.
        fillData(flow);

        binding.todoCategory.setAdapter(mFlowCategoryAdapter);
        binding.todoPath.setAdapter(mFlowListAdapter);

        // Animation style 0 turns off the window's enter and exit animation.
        setAnimationStyle(0);
        setContentView(rootView);

        rootView.setOnClickListener(v -> {
            dismiss();
        });
        setFocusable(true);
        setOutsideTouchable(true);
    }

    ///////////////////////////////////////数据填充////////////////////////////////////////////////////

    private final ArrayList<FlowCategory.CategoryArrBean> mCategoryList = new ArrayList<>();

    /**
     * Category code to the flows shown on the right while that category is selected.
     */
    private final HashMap<String, List<FlowCategory.FlowArrBean>> mCategoryMap = new HashMap<>();

    public void fillData(FlowCategory flow) {
        // The category adapter keeps a reference to this same list, so clearing and refilling it
        // here changes what that adapter shows.
        mCategoryList.clear();
        mCategoryList.addAll(flow.getCategoryArr());

        mCategoryMap.clear();
        // Grouping pass: flows A (category 1), B (category 2) and C (category 1) give {1: [A, C],
        // 2: [B]}.
        for (FlowCategory.FlowArrBean arr : flow.getFlowArr()) {
            if (!mCategoryMap.containsKey(arr.getCategoryId())) {
                mCategoryMap.put(arr.getCategoryId(), new ArrayList<>());
            }
            List<FlowCategory.FlowArrBean> flowList = mCategoryMap.get(arr.getCategoryId());
            flowList.add(arr);
        }
        mFlowCategoryAdapter.setData(mCategoryList);

        // A category with a non-empty code gets an "all" row with an empty code at index 0, so {1:
        // [A, C]} becomes {1: [all, A, C]}, and a category with no flows gets just [all]. A
        // category with an empty code is mapped to the input's full flow list, with no "all" row.
        for (FlowCategory.CategoryArrBean categoryArr : flow.getCategoryArr()) {
            if (!TextUtils.isEmpty(categoryArr.getCode())) {
                FlowCategory.FlowArrBean arr = new FlowCategory.FlowArrBean();
                arr.setCode("");
                arr.setName(mContext.getString(R.string.all));
                arr.setCategoryId(categoryArr.getCode());
                if (mCategoryMap.containsKey(categoryArr.getCode())) {
                    mCategoryMap.get(categoryArr.getCode()).add(0, arr);
                } else {
                    List<FlowCategory.FlowArrBean> flowArr = new ArrayList<>();
                    flowArr.add(arr);
                    mCategoryMap.put(categoryArr.getCode(), flowArr);
                }
            } else {
                mCategoryMap.put(categoryArr.getCode(), flow.getFlowArr());
            }
        }

        // Preloads the right list with the first category's flows, pairing its code (as name) with
        // its display name (as value).
        if (mCategoryList.size() > 0 && mCategoryMap.containsKey(mCategoryList.get(0).getCode())) {
            FlowCategory.CategoryArrBean categoryArrBean = mCategoryList.get(0);
            BasicNameValuePair categoryItem = new BasicNameValuePair(categoryArrBean.getCode(), categoryArrBean.getName());
            mFlowListAdapter.setData(categoryItem, mCategoryMap.get(categoryArrBean.getCode()));
        }
    }

    /**
     * fillData only swaps data, so both adapters are notified here to redraw.
     */
    public void setData(FlowCategory flow) {
        fillData(flow);
        mFlowCategoryAdapter.notifyDataSetChanged();
        mFlowListAdapter.notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onClick(BasicNameValuePair category, BasicNameValuePair flow);
    }

    OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * get status bar height
     */
    public int getStatusBarHeight(Context paramContext) {
        int result = 0;
        try {
            int resourceId = paramContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = paramContext.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        }
        return result;
    }


    private class FlowCategoryAdapter extends RecyclerView.Adapter<FlowCategoryAdapter.ViewHolder> {

        /**
         * Highlighted category row; starting at 0 matches the first category that fillData
         * preloads on the right.
         */
        int selectedItem = 0;

        ArrayList<FlowCategory.CategoryArrBean> categoryList = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TodoListWindowItemBinding binding = TodoListWindowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FlowCategory.CategoryArrBean item = categoryList.get(position);
            holder.binding.itemContent.setText(item.getName());
            holder.binding.itemContent.setSelected(selectedItem == position);

            holder.binding.itemContent.setOnClickListener(v -> {
                selectedItem = position;
                // Rebinds every row so that the old highlight clears.
                notifyDataSetChanged();
                if (mCategoryMap.containsKey(item.getCode())) {
                    BasicNameValuePair categoryItem = new BasicNameValuePair(item.getCode(), item.getName());
                    mFlowListAdapter.setData(categoryItem, mCategoryMap.get(item.getCode()));
                    mFlowListAdapter.notifyDataSetChanged();
                    // With a single row on the right there is nothing left to choose, so the
                    // category alone is reported with a null flow and the window closes. For a
                    // coded category with no flows, that single row is the inserted "all" entry.
                    if (mCategoryMap.get(item.getCode()).size() == 1) {
                        if (mListener != null) {
                            mListener.onClick(categoryItem, null);
                        }
                        dismiss();
                    }
                }
            });
        }

        /**
         * Keeps the caller's list itself rather than a copy.
         */
        private void setData(ArrayList<FlowCategory.CategoryArrBean> data) {
            this.categoryList = data;
        }

        @Override
        public int getItemCount() {
            return categoryList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TodoListWindowItemBinding binding;

            public ViewHolder(TodoListWindowItemBinding _binding) {
                super(_binding.getRoot());
                this.binding = _binding;
            }
        }
    }


    private class FlowPathAdapter extends RecyclerView.Adapter<FlowPathAdapter.ViewHolder> {

        /**
         * Category pair for the flows on show: its name holds the category code and its value the
         * category display name.
         */
        BasicNameValuePair mItem1;    //父列表数据
        int selectedItem = 0;

        private List<FlowCategory.FlowArrBean> flowList = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TodoListWindowItemBinding binding = TodoListWindowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FlowCategory.FlowArrBean item2 = flowList.get(position);
            holder.binding.itemContent.setText(item2.getName());
            holder.binding.itemContent.setSelected(selectedItem == position);

            holder.binding.itemContent.setOnClickListener(v -> {
                selectedItem = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    BasicNameValuePair item2Data = new BasicNameValuePair(item2.getCode(), item2.getName());
                    // The name is the category code, so an empty name means the empty-code
                    // category that lists every flow. The reported category is then rebuilt from
                    // the tapped flow's own categoryId, keeping the category display name.
                    if (TextUtils.isEmpty(mItem1.getName())) {    //说明是默认选择 全部
                        mListener.onClick(new BasicNameValuePair(item2.getCategoryId(), mItem1.getValue()), item2Data);
                    } else {
                        // The "all" row that fillData inserts is the one with an empty code.
                        if (TextUtils.isEmpty(item2.getCode())) {
                            //列表第一项的时候，只提交父类
                            mListener.onClick(mItem1, null);
                        } else {
                            mListener.onClick(mItem1, item2Data);
                        }
                    }
                }
                // The window closes after any flow tap, even when no listener is set.
                dismiss();
            });
        }


        @Override
        public int getItemCount() {
            return flowList.size();
        }

        public void setData(BasicNameValuePair item1, List<FlowCategory.FlowArrBean> data) {
            this.mItem1 = item1;
            this.flowList = data;
            // Resets the highlight to the first row, which is the "all" entry wherever fillData
            // inserted one.
            selectedItem = 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TodoListWindowItemBinding binding;

            public ViewHolder(TodoListWindowItemBinding _binding) {
                super(_binding.getRoot());
                this.binding = _binding;
            }
        }
    }
}
