package com.gardevo.activity.activity_main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gardevo.R;
import com.gardevo.activity.activity_main.fra_message.FragmentLastNewMsg;
import com.gardevo.activity.activity_main.fra_mine.FragmentSelfInfo;
import com.gardevo.activity.activity_main.fra_my_work.FragmentMyWork;
import com.gardevo.activity.activity_main.mail_list.FragmentMyFriend;
import com.gardevo.activity.fingerprintlock.ActiityFigerPrintLock;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.application.base.FragmentBase;
import com.gardevo.databinding.ActivityNewMainBinding;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventChangeOrg;
import com.gardevo.util_ysy.eventbus.EventFinishMain;
import com.gardevo.util_ysy.eventbus.EventShareReflush;
import com.gardevo.util_ysy.eventbus.EventShowNotReadToFirst;
import com.gardevo.util_ysy.http.main_btn_sort.MainTabItem;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 * <p>
 * The main screen: the tabs that ToolMain loads for the user (menu entries with displayType "0"
 * are left out) in the bottom grid drawn by AdapterMainMenu, and the page of the selected tab
 * above it: message, addressBook, workSation, mine, and a web page for the home page
 * ("firstPage"/"mainPage") or any other entry. A tab switch hides the old page (onDismiss) and
 * shows the new one (onSelected).
 * <p>
 * Opened plainly after login; by a push route (EXTRA_FROM_PUSH, EXTRA_PUSH_INFO = the tab's
 * segment), which selects that tab and passes the rest of the route on; and after a share
 * ("from" = "share"), which shows the refreshed message list. EventFinishMain closes it.
 */
public class ActivityMain extends ActivitySubBase {
    /**
     * The tab to show after an organisation change; OrganizeListView sets it before
     * EventChangeOrg.
     */
    public static int SHOW_FRAGMENT_INDEX = 0;

    private static final String TAG_TAB = "main_tab_";

    private ActivityNewMainBinding binding;
    private final List<MainTabItem> tabList = new ArrayList<>();
    private AdapterMainMenu adapterMainMenu;
    private int cutIndex = -1;
    /**
     * The page shown now; it gets onDismiss when another is shown.
     */
    private FragmentBase cutFragment;
    /**
     * A push route segment waiting for the tabs, e.g. "message".
     */
    private String pushRoute;
    private boolean fromShare;
    /**
     * The tab to show first: the one shown before the activity was recreated.
     */
    private int restoreIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hitTitleLayout();
        binding = ActivityNewMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapterMainMenu = new AdapterMainMenu(tabList);
        binding.mainGlide.setAdapter(adapterMainMenu);
        binding.mainGlide.setOnItemClickListener((parent, view, position, id) -> onTabClick(position));
        EventBus.getDefault().register(this);
        readIntent(getIntent());
        restoreIndex = savedInstanceState == null ? 0 : Math.max(0, savedInstanceState.getInt("cutIndex", 0));
        if (savedInstanceState == null) {
            // The logged-in session begins: the 2-hour token check, and the lock when it is on.
            YsyApplication.getApplication().startAutoRefreshToken();
            ActiityFigerPrintLock.appStartFiger(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
        if (!tabList.isEmpty()) {
            applyIntent();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("cutIndex", cutIndex);
    }

    /**
     * The tabs are built once the activity is resumed, so a page's views exist when it is
     * selected (ToolMain may answer at once from its cache). An empty menu (failed load) is asked
     * for again on the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tabList.isEmpty()) {
            ToolMain.getInstance().getMainBtn(new IntenerGetConfig() {
                @Override
                public void result(Object obj) {
                    showTabs((List<MainTabItem>) obj, restoreIndex);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void readIntent(Intent intent) {
        if (intent.getBooleanExtra("EXTRA_FROM_PUSH", false)) {
            pushRoute = intent.getStringExtra("EXTRA_PUSH_INFO");
        }
        if ("share".equals(intent.getStringExtra("from"))) {
            fromShare = true;
        }
    }

    /**
     * Builds the tab pages for the menu. Pages of tabs still in the menu are kept (found by tag),
     * pages of tabs no longer in it are removed. Then selectIndex, or what the intent asks for,
     * is shown.
     */
    private void showTabs(List<MainTabItem> menu, int selectIndex) {
        tabList.clear();
        for (MainTabItem item : menu) {
            if (!"0".equals(item.displayType)) {
                tabList.add(item);
            }
        }
        ConfigAppInfo.getInstance().setHasImMenu(indexOfCode("message") >= 0);
        FragmentManager fm = getSupportFragmentManager();
        List<String> tags = new ArrayList<>();
        for (MainTabItem item : tabList) {
            String tag = getTag(item);
            tags.add(tag);
            Fragment fragment = fm.findFragmentByTag(tag);
            item.fragment = fragment != null ? fragment : createFragment(item);
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith(TAG_TAB) && !tags.contains(fragment.getTag())) {
                ft.remove(fragment);
                if (fragment == cutFragment) {
                    cutFragment = null;
                }
            }
        }
        // Every page is made at once, hidden: pages load what others use (the Contacts and
        // Workbench pages load the organisation list that the group pickers start from).
        for (MainTabItem item : tabList) {
            if (!item.fragment.isAdded()) {
                ft.add(R.id.contentLayout, item.fragment, getTag(item)).hide(item.fragment);
            }
        }
        ft.commitNowAllowingStateLoss();

        cutIndex = -1;
        binding.mainGlide.setNumColumns(Math.max(1, tabList.size()));
        adapterMainMenu.notifyDataSetChanged();
        if (tabList.isEmpty()) {
            showFailLayout(getString(R.string.netConnectFail));
            return;
        }
        hideEmptyLayout();
        selectTab(selectIndex < tabList.size() ? selectIndex : 0);
        applyIntent();
    }

    private String getTag(MainTabItem item) {
        return TAG_TAB + item.menuCode + "|" + item.url;
    }

    private FragmentBase createFragment(MainTabItem item) {
        switch (item.menuCode) {
            case "message":
                return new FragmentLastNewMsg();
            case "addressBook":
                return new FragmentMyFriend();
            case "workSation":
                return new FragmentMyWork();
            case "mine":
                return new FragmentSelfInfo();
            default:
                // "firstPage"/"mainPage" and any other entry show their url.
                return FragmentMainWeb.newInstance(item.url, item.menuName);
        }
    }

    /**
     * A push route selects its tab and hands the rest of the route on; a share shows the message
     * tab, refreshed.
     */
    private void applyIntent() {
        if (!TextUtils.isEmpty(pushRoute)) {
            int index = indexOfRoute(pushRoute);
            pushRoute = null;
            if (index >= 0) {
                selectTab(index);
            }
            OfflineMsgRouterUtils.applyRouter(this);
        }
        if (fromShare) {
            fromShare = false;
            int index = indexOfCode("message");
            if (index >= 0) {
                selectTab(index);
            }
            EventBus.getDefault().post(new EventShareReflush());
        }
    }

    private int indexOfRoute(String route) {
        for (int i = 0; i < tabList.size(); i++) {
            String code = tabList.get(i).menuCode;
            if (route.startsWith(code) || (route.startsWith("mainPage") && code.equals("firstPage"))) {
                return i;
            }
        }
        return -1;
    }

    private int indexOfCode(String menuCode) {
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).menuCode.equals(menuCode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A tap on the message tab while it is shown scrolls its list to the first unread chat.
     */
    private void onTabClick(int index) {
        if (index == cutIndex) {
            if ("message".equals(tabList.get(index).menuCode)) {
                EventBus.getDefault().post(new EventShowNotReadToFirst());
            }
            return;
        }
        selectTab(index);
    }

    private void selectTab(int index) {
        if (index < 0 || index >= tabList.size() || index == cutIndex) {
            return;
        }
        FragmentBase oldFragment = cutFragment;
        FragmentBase newFragment = (FragmentBase) tabList.get(index).fragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Pages of other tabs may still be shown, e.g. after the activity was recreated.
        for (MainTabItem item : tabList) {
            if (item.fragment != newFragment && item.fragment.isAdded() && !item.fragment.isHidden()) {
                ft.hide(item.fragment);
            }
        }
        if (newFragment.isAdded()) {
            ft.show(newFragment);
        } else {
            ft.add(R.id.contentLayout, newFragment, getTag(tabList.get(index)));
        }
        // Now, so the page's views exist when onSelected runs.
        ft.commitNowAllowingStateLoss();
        if (oldFragment != null && oldFragment != newFragment) {
            oldFragment.onDismiss();
        }
        cutIndex = index;
        cutFragment = newFragment;
        adapterMainMenu.setSelectItem(index);
        newFragment.onSelected();
    }

    /**
     * The unread counts changed: the menu redraws its badges (and the launcher badge).
     */
    public void onUnreadNumUpdate() {
        adapterMainMenu.notifyDataSetChanged();
    }

    /**
     * After an organisation change the menu is the new organisation's; SHOW_FRAGMENT_INDEX is the
     * tab to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeOrg(EventChangeOrg event) {
        ToolMain.getInstance().getMainBtn(new IntenerGetConfig() {
            @Override
            public void result(Object obj) {
                showTabs((List<MainTabItem>) obj, SHOW_FRAGMENT_INDEX);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMain(EventFinishMain event) {
        finish();
    }

    /**
     * Back goes back inside a web tab first.
     */
    @Override
    protected void topBackClick() {
        if (cutIndex >= 0 && tabList.get(cutIndex).fragment instanceof FragmentMainWeb
                && ((FragmentMainWeb) tabList.get(cutIndex).fragment).goBack()) {
            return;
        }
        super.topBackClick();
    }
}
