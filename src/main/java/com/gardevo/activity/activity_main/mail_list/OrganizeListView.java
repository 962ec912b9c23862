/*
 * A drop-down overlay that lists the organizations the user belongs to, under a count header, with
 * a blank area that can close it. requestData loads the list from the server into the same list
 * instance the adapter shows, saves it to ConfigAppInfo and refreshes the views. Tapping a row
 * runs changeOrg. Picking the current organization only hides the list through the paired
 * OrganizeChooseView. Any other pick logs an operation and then runs a chain of steps: a
 * change-organization request, a token check that stores new login data, then changeOrgOver, which
 * reloads user info and the main buttons and posts EventChangeOrg. setParent and
 * setMainButtonIndex feed the log choice and the fragment index used in that chain.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_main.ToolMain;
import com.gardevo.application.YsyApplication;
import com.gardevo.log.ContactsChangeOrganization;
import com.gardevo.log.WorkbenchChangeOrganization;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventChangeOrg;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.change_org.PackChangeOrgDown;
import com.gardevo.util_ysy.http.change_org.PackChangeOrgUp;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenDown;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenUp;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.search_org_list.PackSearchOrgListDown;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrganizeListView extends LinearLayout {
    @BindView(R.id.companyCountView)
    TextView companyCountView;
    @BindView(R.id.orgList)
    RecyclerView orgList;
    @BindView(R.id.blankView)
    View blankView;

    /**
     * This instance is handed to the adapter, so updates refill it in place and then notify,
     * rather than assigning a new list.
     */
    List<ItemOrgRoot> list = new ArrayList<>();

    private OrganizeChooseView organizeChooseView;

    public OrganizeListView(Context context) {
        this(context, null);
    }

    public OrganizeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrganizeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.include_company_list, this);
        setBackgroundColor(Color.parseColor("#88000000"));
        ButterKnife.bind(this);
        orgList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerViewAdapter<CompanyItemViewHolder, ItemOrgRoot> adapter = new RecyclerViewAdapter<CompanyItemViewHolder, ItemOrgRoot>(list) {

            @Override
            public void onBindViewHolder(CompanyItemViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // mParent is read at bind time, so rows bound after a later setParent pick up the
                // new value.
                holder.setParent(mParent);
                final ItemOrgRoot item = OrganizeListView.this.list.get(position);

                // The current organization is drawn in the highlight colour and the others in the
                // secondary text colour.
                if (isDefault(item)) {
                    holder.nameView.setTextColor(getResources().getColor(R.color.btn_enable_true));
                } else {
                    holder.nameView.setTextColor(getResources().getColor(R.color.text_black_second_sub));
                }

                // Only the last row hides its divider, e.g. with 3 items position 2 hides it and 0
                // and 1 show it.
                if (position == OrganizeListView.this.list.size() - 1) {
                    holder.line.setVisibility(GONE);
                } else {
                    holder.line.setVisibility(VISIBLE);
                }
                // The tag carries the row's item, so the shared listener reads the item bound at
                // click time even when holders are reused.
                holder.nameRoot.setTag(item);
                holder.nameRoot.setOnClickListener(view -> {
                    ItemOrgRoot tag = ((ItemOrgRoot) view.getTag());
                    if (tag != null) {
                        changeOrg(tag);
                    }
                });
            }
        };

        orgList.setAdapter(adapter);
    }

    public void requestData(OnResultListener listener) {
        HttpMethods.getInstance().requestOrganizeList(new HttpResult<PackSearchOrgListDown>() {
            @Override
            public void onSuccess(PackSearchOrgListDown response) {
                // Replaces the whole list, then stores it globally, updates the count and adapter,
                // and only then reports the default, so the listener sees the new data.
                list.clear();
                list.addAll(response.dataList);
                ConfigAppInfo.getInstance().setOrgRootList(list);
                update();
                if (listener != null) {
                    listener.onResult(getDefault());
                }
            }
        });
    }

    public List<ItemOrgRoot> getList() {
        return list;
    }

    public void update() {
        // The count string is formatted with the list size.
        companyCountView.setText(getResources().getString(R.string.company_count, list.size()));
        orgList.getAdapter().notifyDataSetChanged();
    }

    public ItemOrgRoot getDefault() {
        // An empty list gives null; otherwise the first item matching the user's organization is
        // returned, else the first item.
        if (list.size() > 0) {
            for (ItemOrgRoot item : list) {
                if (isDefault(item)) {
                    return item;
                }
            }
            return list.get(0);
        }
        return null;
    }

    private boolean isDefault(ItemOrgRoot item) {
        // An organization counts as current when the logged-in user's info reports the same org
        // code.
        return ConfigAppInfo.getInstance().getUserInfo().isSameOrg(item.orgCode);
    }

    private void changeOrg(ItemOrgRoot item) {
        try {
            if (!isDefault(item)) {
                // 切换公司场景
                if ("Contact".equalsIgnoreCase(mParent)) {
                    ContactsChangeOrganization organization = new ContactsChangeOrganization();
                    YsyApplication.getApplication().getOprLog().log(organization);
                } else {
                    WorkbenchChangeOrganization workbenchChangeOrganization = new WorkbenchChangeOrganization();
                    YsyApplication.getApplication().getOprLog().log(workbenchChangeOrganization);
                }
                upChageOrg(item.orgCode);
            } else {
                if (organizeChooseView != null) {
                    organizeChooseView.hideOrgListView();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 切换公司接口 */
    private void upChageOrg(String rootOrg) {
        // A second guard on the user's rootOrg skips the request, with only a log line, when the
        // code is unchanged.
        if (ConfigAppInfo.getInstance().getUserInfo().rootOrg.equals(rootOrg)) {
            LogUtil.i("znh_changeUser", "同一个id");
            return;
        }
        PackChangeOrgUp up = new PackChangeOrgUp();
        up.oprUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
        up.rootOrg = rootOrg;

        up.start(new PackChangeOrgDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                // Code 0 marks the change as done, shows a toast and re-logs in; any other code
                // shows the server's error text and stops the chain.
                if (down.code == 0) {
                    ConfigAppInfo.getInstance().chagneOrg = true;
                    Toast.makeText(getContext(), getResources().getString(R.string.changefinish), Toast.LENGTH_SHORT).show();
                    tokenLogin();
                } else {
                    Toast.makeText(getContext(), down.errStr, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** 换公司，重新登录 */
    public void tokenLogin() {
        PackCheckTokenUp up = new PackCheckTokenUp();
        up.start(new PackCheckTokenDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                // changeOrgOver runs whether or not the token check succeeded; the login data is
                // stored only on success.
                if (down.code == 0) {
                    PackCheckTokenDown downs = (PackCheckTokenDown) down;
                    onLoginResponse(downs);
                }
                changeOrgOver();
            }
        });
    }

    /** 换公司 回调 */
    private void onLoginResponse(PackCheckTokenDown down) {
        /* 设置公共数据 */
        PreferencesUtil.setStringAttr("loginIm", down.loginIm);
        PreferencesUtil.setStringAttr("LAST_USERID", down.userId);
        PreferencesUtil.setStringAttr("imflag", down.imflag);
        PreferencesUtil.setStringAttr("changeFlag", down.changeFlag);
        PreferencesUtil.setStringAttr("isSuper", down.isSuper);
        ConfigAppInfo.getInstance().saveTokenId(down.token);
        // This flag is what OrganizeChooseView.setNameRightIcon checks to decide whether the name
        // can open the list.
        ConfigAppInfo.getInstance().setShowChangeOrg(down.isShowChangeOrg());
        ConfigAppInfo.getInstance().setHasImFunction(down.hasIm());
        PreferencesUtil.setBooleanAttr("hasJpush", down.hasJpush());
    }

    public void changeOrgOver() {
        ConfigAppInfo.getInstance().getServiceUserInfo(new IntenerGetConfig() {
            @Override
            public void result(Object o) {
                // The result is read as a boolean; false ends the chain without posting any event.
                if ((boolean) o) {
                    // The chosen tab index goes into ActivityMain's static field before the main
                    // buttons are fetched.
                    ActivityMain.SHOW_FRAGMENT_INDEX = mainButtonIndex;

                    ToolMain.getInstance().getMainButton(new IntenerGetConfig() {
                        @Override
                        public void result(Object o) {
                            // Posted only after both user info and main buttons have been fetched.
                            EventBus.getDefault().post(new EventChangeOrg());
                        }
                    });
                }
            }
        });
    }

    /**
     * Stays 0 unless setMainButtonIndex is called before a change.
     */
    private int mainButtonIndex;

    public void setMainButtonIndex(int index) {
        mainButtonIndex = index;
    }

    public interface OnResultListener {
        /**
         * Gets the default organization after a load, which is null when the server returns no
         * organizations.
         */
        void onResult(ItemOrgRoot str);
    }

    public View getBlankView() {
        return blankView;
    }

    public void setOrganizeChooseView(OrganizeChooseView organizeChooseView) {
        this.organizeChooseView = organizeChooseView;
    }

    /**
     * Read by the adapter when rows are bound and by changeOrg to choose the log type.
     */
    private String mParent;

    public void setParent(String parent) {
        mParent = parent;
    }
}
