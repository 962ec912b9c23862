package com.gardevo.activity.activity_notification.todo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gardevo.R;
import com.gardevo.activity.activity_notification.todo.model.FlowCategory;
import com.gardevo.application.base.BaseBindingFragment;
import com.gardevo.databinding.TodoListFragmentNewToDoListBinding;
import com.gardevo.util_ysy.eventbus.EventTodoCcNumChange;
import com.gardevo.util_ysy.http.http_base.NetApiManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的待办 - 标签页
 * <p>
 * Hosts the five task lists (to do, done, started by me, copied to me, deferred) in a pager with
 * tabs, under one title search box. The filter options (FlowCategory) are loaded once and handed to
 * every list; the copied tab shows its unread count.
 */
public class NewTodoListFragment extends BaseBindingFragment<TodoListFragmentNewToDoListBinding> {

    private static final int TAB_TODO = 0;
    private static final int TAB_DONE = 1;
    private static final int TAB_INIT = 2;
    private static final int TAB_CC = 3;
    private static final int TAB_DELAY = 4;

    private final int[] tabTitles = {R.string.todo_tab_todo, R.string.todo_tab_done,
            R.string.todo_tab_init, R.string.todo_tab_cc, R.string.todo_tab_delay};

    private FlowCategory mFlowCategory;
    private String mKeywords;
    private int mCcUnread;
    private Disposable mCategoryTask;
    private Disposable mCcNumTask;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TodoListFragmentNewToDoListBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        initSearch();
        loadCategory();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (mCategoryTask != null && !mCategoryTask.isDisposed()) {
            mCategoryTask.dispose();
        }
        if (mCcNumTask != null && !mCcNumTask.isDisposed()) {
            mCcNumTask.dispose();
        }
        super.onDestroyView();
    }

    private void initSearch() {
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        binding.resetTxt.setOnClickListener(v -> {
            binding.searchEditText.setText("");
            search("");
        });
    }

    /**
     * The visible list reloads at once; the others keep the keyword and reload when shown.
     */
    private void search(String keyword) {
        mKeywords = keyword.length() == 0 ? null : keyword;
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TodoBaseFragment) {
                ((TodoBaseFragment) fragment).notifySearchDataChange(null, mKeywords, fragment.isResumed());
            }
        }
    }

    /**
     * The lists are built once the options arrive; without them (failed request) they are built
     * with empty options.
     */
    private void loadCategory() {
        binding.progressTodo.setVisibility(View.VISIBLE);
        mCategoryTask = Single.fromCallable(() -> {
            FlowCategory category = NetApiManager.getCategoryList().getData();
            return category == null ? new FlowCategory() : category;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(category -> {
                    binding.progressTodo.setVisibility(View.GONE);
                    initPager(category);
                }, throwable -> {
                    binding.progressTodo.setVisibility(View.GONE);
                    initPager(new FlowCategory());
                });
    }

    private void initPager(FlowCategory category) {
        mFlowCategory = category;
        binding.recyclerViewContent.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                TodoBaseFragment fragment;
                if (position == TAB_TODO) {
                    fragment = MyTodoFragment.newInstance(mFlowCategory);
                } else if (position == TAB_DONE) {
                    fragment = MyDoneFragment.newInstance(mFlowCategory);
                } else if (position == TAB_INIT) {
                    fragment = MyInitFragment.newInstance(mFlowCategory);
                } else if (position == TAB_CC) {
                    fragment = MyCcFragment.newInstance(mFlowCategory);
                } else {
                    fragment = MyDelayFragment.newInstance(mFlowCategory);
                }
                // A list made after a search starts with that keyword.
                fragment.mKeywords = mKeywords;
                return fragment;
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        });
        // A tap on a tab jumps to its page: a list made while the pager scrolled through the pages
        // between could miss its first layout and show none of the rows it had loaded.
        new TabLayoutMediator(binding.todoTabViewContent, binding.recyclerViewContent, true, false,
                (tab, position) -> tab.setText(getTabTitle(position))).attach();
        refreshCcUnread();
    }

    private String getTabTitle(int position) {
        String title = getString(tabTitles[position]);
        if (position == TAB_CC && mCcUnread > 0) {
            title = title + "(" + mCcUnread + ")";
        }
        return title;
    }

    private void showCcUnread() {
        if (binding == null) {
            return;
        }
        TabLayout.Tab tab = binding.todoTabViewContent.getTabAt(TAB_CC);
        if (tab != null) {
            tab.setText(getTabTitle(TAB_CC));
        }
    }

    private void refreshCcUnread() {
        if (mCcNumTask != null && !mCcNumTask.isDisposed()) {
            mCcNumTask.dispose();
        }
        mCcNumTask = Single.fromCallable(NetApiManager::getCcUnreadNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(num -> {
                    mCcUnread = num;
                    showCcUnread();
                }, throwable -> {
                    // getCcUnreadNum reports failures as 0 itself; the tab keeps its count.
                    showCcUnread();
                });
    }

    /**
     * Posted by the copied list: refresh true after a reload (count again), false when one unread
     * row was opened (one fewer).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCcNumChange(EventTodoCcNumChange event) {
        if (event.refresh) {
            refreshCcUnread();
        } else if (mCcUnread > 0) {
            mCcUnread--;
            showCcUnread();
        }
    }
}
