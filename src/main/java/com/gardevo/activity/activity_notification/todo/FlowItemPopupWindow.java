/*
 * Popup placed below an anchor view that lists a fixed array of strings and passes the chosen
 * entry to the caller's listener through SimpleItemAdapter.
 */
package com.gardevo.activity.activity_notification.todo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.gardevo.databinding.TodoListWindowFlowCommonBinding;

public class FlowItemPopupWindow extends PopupWindow {

    TodoListWindowFlowCommonBinding binding;

    SimpleItemAdapter mFlowStatusAdapter;

    public FlowItemPopupWindow(Context context, View anchor, String[] items, SimpleItemAdapter.OnItemSelectedListener mListener) {
        super(context);
        binding = TodoListWindowFlowCommonBinding.inflate(LayoutInflater.from(context));
        View rootView = binding.getRoot();

        PopupWindowsHelper.fillBottom(context, this, anchor);

        mFlowStatusAdapter = new SimpleItemAdapter(items, mListener);
        binding.statusCategory.setAdapter(mFlowStatusAdapter);

        setContentView(rootView);

        // A click that lands on the root rather than on a list row closes the popup.
        rootView.setOnClickListener(v -> {
            dismiss();
        });
    }
}
