package com.gardevo.activity.activity_notification;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.util_ysy.http.get_notification.ToDoCategory;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToDoListTagsAdapter extends TagAdapter {
    private List<String> listData = new ArrayList<String>();
    private List<ToDoCategory> listModels = new ArrayList<ToDoCategory>();

    /**
     * The list given here is stored and passed to TagAdapter; it must hold one entry per category
     * in listModels.
     */
    public ToDoListTagsAdapter(List DatasList) {
        super(DatasList);
        this.listData = DatasList;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        ToDoCategory category = listModels.get(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.to_do_list_category_tag, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText(category.categoryName);
        if (category.isSelected) {
            view.setBackground(parent.getContext().getDrawable(R.drawable.shape_16dp_blue));
            textView.setTextColor(parent.getContext().getResources().getColor(R.color.text_white));
        } else {
            view.setBackground(parent.getContext().getDrawable(R.drawable.shape_16dp_light_gray));
            textView.setTextColor(parent.getContext().getResources().getColor(R.color.text_black_second));
        }
        return view;
    }

    /**
     * getView indexes this list by the same positions as the constructor list, so it must cover
     * each of them before the layout draws.
     */
    public void setListModels(List<ToDoCategory> dataList) {
        this.listModels = dataList;
    }
}
