/*
 * Binds the search activity's views to its annotated fields and later clears them. Each
 * constructor looks up the nine views by id in the given root, the one-argument form using the
 * window's decor view, and stores them directly into the target's fields. unbind sets the same
 * nine fields back to null.
 */
package com.gardevo.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.SearchEditView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BaseSearchActivity_ViewBinding implements Unbinder {
    private BaseSearchActivity target;

    public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
        // Using the decor view requires the activity's content to be set already, which onCreate
        // does before it calls bind.
        this(target, target.getWindow().getDecorView());
    }

    public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
        this.target = target;

        // These required lookups throw if no view has that id or if it has another type, and the
        // quoted field name appears in the error.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchEditView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_search, "field 'mIvBack'", ImageView.class);
        target.mSearchResultView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mSearchResultView'", RecyclerView.class);
        target.searchHotHistory = Utils.findRequiredView(source, R.id.search_hot_history, "field 'searchHotHistory'");
        target.historyView = Utils.findRequiredViewAsType(source, R.id.historyView, "field 'historyView'", TagFlowLayout.class);
        target.hotView = Utils.findRequiredViewAsType(source, R.id.hotKeywordView, "field 'hotView'", TagFlowLayout.class);
        target.hotTitleView = Utils.findRequiredViewAsType(source, R.id.hotTitleView, "field 'hotTitleView'", TextView.class);
        target.historyTitleView = Utils.findRequiredViewAsType(source, R.id.historyTitleView, "field 'historyTitleView'", TextView.class);
        target.clearHistoryView = Utils.findRequiredView(source, R.id.clearHistoryView, "field 'clearHistoryView'");
    }

    @Override
    public void unbind() {
        BaseSearchActivity target = this.target;
        // A second unbind finds target null and throws, so the bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mIvBack = null;
        target.mSearchResultView = null;
        target.searchHotHistory = null;
        target.historyView = null;
        target.hotView = null;
        target.hotTitleView = null;
        target.historyTitleView = null;
        target.clearHistoryView = null;
    }
}
