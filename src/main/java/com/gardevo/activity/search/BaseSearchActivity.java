/*
 * Drives a search screen shared by subclasses. The user types and presses the IME search action,
 * or taps a history or hot tag; triggerSearch records the keyword and calls the subclass's query.
 * The subclass reports back through onDataUpdated or error, which switch between the result list,
 * an empty-result panel and the history and hot tag panels. A searching flag makes triggerSearch
 * ignore new searches until one of those two callbacks clears it. Search history is kept per user
 * in preferences as a string array, newest first, while hot keywords arrive later through
 * onReadHots.
 */
package com.gardevo.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.widget.SearchEditView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseSearchActivity<D> extends ActivitySubBase {

    /**
     * Holds the latest results, replaced as a whole by onDataUpdated; no adapter is notified here,
     * so the subclass must refresh its own list view.
     */
    protected List<D> mAdapterList = new ArrayList<>();
    /**
     * Set only when triggerSearch accepts a key, so it is always the last keyword actually passed
     * to query.
     */
    protected String mKeyWord;
    @BindView(R.id.recyclerView) protected RecyclerView mSearchResultView;
    /**
     * True from an accepted triggerSearch until onDataUpdated or error runs; while it is true,
     * every triggerSearch call is ignored.
     */
    private boolean searching;
    private TagAdapter<String> historyAdapter;
    @BindView(R.id.search_hot_history)
    protected View searchHotHistory;
    /**
     * Preferences key for the history array: the subclass's key with the current user id appended,
     * so each user gets a separate history. It stays null when the subclass returns an empty key.
     */
    private String mSearchHistoryKey;
    @BindView(R.id.searchView) SearchEditView mSearchView;
    @BindView(R.id.back_search) ImageView mIvBack;
    @BindView(R.id.historyView)
    protected TagFlowLayout historyView;
    @BindView(R.id.hotKeywordView)
    protected TagFlowLayout hotView;
    @BindView(R.id.hotTitleView)
    protected TextView hotTitleView;
    @BindView(R.id.historyTitleView)
    protected TextView historyTitleView;
    @BindView(R.id.clearHistoryView)
    protected View clearHistoryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the required views
        // in it and throws if any is missing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        
        hitTitleLayout();
        // Clearing the text hides the result list and the empty panel, and hideEmptyLayout brings
        // back the hot and history tags that have entries. Non-empty text only goes to the
        // onSearchTextChange hook, so typing alone never runs a search.
        mSearchView.setOnTextChanged(s -> {
            if (s.length() == 0) {
                hideEmptyLayout();
                mSearchResultView.setVisibility(View.GONE);
            } else {
                onSearchTextChange(s);
            }
        });
        // The search action starts the search and then saves mKeyWord to history. Returning false
        // lets the editor keep its default handling of the action.
        mSearchView.getEdit().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = mSearchView.getEdit().getText().toString();
                triggerSearch(key);
                appendSearchKeyWord(mKeyWord);
            }
            return false;
        });
        mIvBack.setOnClickListener(v -> finish());

        initView();
        // Runs after the subclass's initView, so the result list always starts hidden whatever
        // initView did to it.
        mSearchResultView.setVisibility(View.GONE);
        SystemUtils.showSoftInputFromWindow(mSearchView.getEdit());

        // init history/hot
        String historyKey = getSearchHistoryKey();
        if (!TextUtils.isEmpty(historyKey)) {
            // For example, a subclass key "mywork" and user id 42 give the key "mywork42".
            mSearchHistoryKey = historyKey + ConfigAppInfo.getInstance().getUserInfo().userId;
            initHistory();
        } else {
            hideHistory();
        }
        // Hot tags stay hidden until onReadHots supplies a non-empty list.
        hideHot();

        // The whole hot and history block is hidden only when history is disabled (empty key) and
        // no hot list has been delivered yet, for example from initView.
        if (mSearchHistoryList == null && hots == null) {
            searchHotHistory.setVisibility(View.GONE);
        }

    }

    protected int getLayoutId() {
        return R.layout.activity_search_mywork;
    }

    private List<String> hots;

    /**
     * A null or empty list hides the hot section. Tapping a hot tag searches that word and adds it
     * to history, the same way the IME search action does.
     */
    public void onReadHots(List<String> hots) {
        this.hots = hots;
        if (hots != null && hots.size() > 0) {
            showHot();
            //init hots
            TagAdapter<String> hotAdapter = new TagAdapter<String>(this.hots) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) LayoutInflater.from(getApplicationContext())
                            .inflate(R.layout.search_history_item, parent, false);
                    textView.setText(s);
                    return textView;
                }
            };
            hotView.setAdapter(hotAdapter);
            hotView.setOnTagClickListener((view, position, parent) -> {
                Logger.i("点击","a" + position);
                triggerSearch(this.hots.get(position));
                appendSearchKeyWord(mKeyWord);
                return false;
            });
        } else {
            hideHot();
        }
    }

    private void hideHistory() {

        historyTitleView.setVisibility(View.GONE);
        historyView.setVisibility(View.GONE);
        clearHistoryView.setVisibility(View.GONE);
    }
    private void hideHot() {
        hotTitleView.setVisibility(View.GONE);
        hotView.setVisibility(View.GONE);
    }
    private void showHistory() {
        historyTitleView.setVisibility(View.VISIBLE);
        historyView.setVisibility(View.VISIBLE);
        clearHistoryView.setVisibility(View.VISIBLE);
    }
    private void showHot() {
        hotTitleView.setVisibility(View.VISIBLE);
        hotView.setVisibility(View.VISIBLE);
    }


    protected void triggerSearch(String key) {
        // Null or empty keys are ignored, as is any call while an earlier search is still pending.
        if (!TextUtils.isEmpty(key) && !searching) {
            searching = true;
            mKeyWord = key;
            // The key is written into the edit box only when it differs, so a tapped tag shows its
            // word while a typed search leaves the text alone.
            if (!TextUtils.equals(mSearchView.getEdit().getText(), key)) {
                mSearchView.getEdit().setText(mKeyWord);
            }
            query(key);
            mSearchResultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called for every non-empty text change. It does nothing here; subclasses can override it for
     * live searching.
     */
    protected void onSearchTextChange(String charSequence) {

    }

    protected abstract void query(String key);

    /**
     * The message is built from the current edit box text, and the hot and history tags are hidden
     * while the empty panel shows.
     */
    public void showEmptyLayout() {
        mSearchResultView.setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.search_empty)).setVisibility(View.VISIBLE);
        TextView search_content = (TextView) findViewById(R.id.empty_for_key);
        search_content.setText(getString(R.string.search_empty_for_key, mSearchView.getEdit().getText().toString()));
        hideHot();
        hideHistory();
    }

    @Override
    public void hideEmptyLayout() {
        ((LinearLayout) findViewById(R.id.search_empty)).setVisibility(View.GONE);
        if (hots != null && hots.size() > 0)
            showHot();
        if (mSearchHistoryList != null && mSearchHistoryList.size() > 0)
            showHistory();
    }

    /**
     * The subclass must call this after query, or error on failure, to clear the searching flag.
     * For non-empty results hideEmptyLayout may first show the hot and history tags, and the next
     * two calls hide them again.
     */
    public void onDataUpdated(List<D> data) {
        searching = false;
        mAdapterList.clear();
        mAdapterList.addAll(data);
        if (mAdapterList.size() == 0) {
            showEmptyLayout();
        } else {
            hideEmptyLayout();
            hideHot();
            hideHistory();
        }
    }

    public void error() {
        searching = false;
        showEmptyLayout();
    }

    private ArrayList<String> mSearchHistoryList;

    /**
     * Loads the stored array, or starts an empty list. The adapter wraps this same list object, so
     * later in-place changes followed by notifyDataChanged update the tags without creating a new
     * adapter.
     */
    protected void initHistory() {
        String[] searchList = PreferencesUtil.getStringArray(mSearchHistoryKey);
        if (searchList != null && searchList.length > 0) {
            mSearchHistoryList = new ArrayList<>(Arrays.asList(searchList));
        } else {
            mSearchHistoryList = new ArrayList<>();
        }
        historyAdapter = new TagAdapter<String>(mSearchHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.search_history_item, parent, false);
                textView.setBackgroundColor(getResources().getColor(R.color.f5f6f8));
                textView.setTextColor(getResources().getColor(R.color.text_black_second));
                textView.setText(s);
                return textView;
            }
        };
        historyView.setAdapter(historyAdapter);
        historyView.setOnTagClickListener((view, position, parent) -> {
            Logger.i("点击","a" + position);
            triggerSearch(mSearchHistoryList.get(position));
            appendSearchKeyWord(mKeyWord);
            return false;
        });
        if (mSearchHistoryList.size() == 0) {
            hideHistory();
        }
        // Removes the preference key and empties the list in place, so the adapter's reference to
        // it stays valid.
        clearHistoryView.setOnClickListener(v -> {
            PreferencesUtil.delKey(mSearchHistoryKey);
            mSearchHistoryList.clear();
            historyAdapter.notifyDataChanged();
            hideHistory();
        });
    }

    /**
     * Moves an existing key to the front instead of duplicating it, then saves the whole list. For
     * example, ["a","b"] plus "b" gives ["b","a"], and then "c" gives ["c","b","a"]. Does nothing
     * when history is disabled (list null), and the list has no size limit here.
     */
    private void appendSearchKeyWord(String key) {
        if (TextUtils.isEmpty(key) || mSearchHistoryList == null) {
            return;
        }
        if (mSearchHistoryList.contains(key)) {
            mSearchHistoryList.remove(key);
        }
        mSearchHistoryList.add(0, key);
        historyAdapter.notifyDataChanged();
        PreferencesUtil.setStrArray(mSearchHistoryKey, mSearchHistoryList.toArray(new String[mSearchHistoryList.size()]));
    }

    /**
     * Returning null or an empty string disables history for this screen.
     */
    protected abstract String getSearchHistoryKey();

    protected abstract void initView();

    @Override
    public int getStatusBarColor() {
        return R.color.bg_content_item;
    }
}
