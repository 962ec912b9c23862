/*
 * Base for list dialogs pinned to the bottom of the screen. The constructor inflates the
 * bottom-list layout, binds the title and RecyclerView, and stretches the window across the full
 * width at the bottom edge. Subclasses create the adapter, fill mList for it to read, and report
 * picks through mItemClickListener. The close view only dismisses the dialog.
 */
package com.gardevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BListDialog<D, VH extends RecyclerViewHolder<D>> extends Dialog {
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    /**
     * Left null here; a subclass must create it and attach it to mRecyclerView after the super
     * constructor returns.
     */
    protected RecyclerViewAdapter<VH, D> adapter;
    protected ItemClickListener mItemClickListener;

    protected List<D> mList = new ArrayList<>();

    public BListDialog(Context context) {
        super(context, R.style.BottomDialog);
        initView();
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_list, null);
        setContentView(view);
        // The content view must be set before binding, because the binding searches the window's
        // decor view and throws for any view that is missing.
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is full width and stuck to the bottom edge, while its height keeps its
        // default.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);

        view.findViewById(R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public final String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Only one listener is kept, so a later call replaces it, and null turns off item reporting in
     * subclasses that check for it.
     */
    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {
        void onClick(Object o);
    }

}
