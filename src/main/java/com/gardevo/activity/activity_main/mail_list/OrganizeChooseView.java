/*
 * A header view that shows the current organization's name, with an optional left icon, a toggle
 * icon on the right of the name, and an optional "more" text and icon. bindOrganizeListView pairs
 * it with an OrganizeListView drop-down. After that, tapping the name shows or hides the list and
 * swaps the right icon between its normal and clicked resources. The name is taken from the list's
 * default organization. While bound, the view listens on EventBus for String[] rename events that
 * update the shown name. It registers in bindOrganizeListView and again on attach, and unregisters
 * on detach.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrganizeChooseView extends ConstraintLayout {
    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.moreText)
    TextView moreText;
    @BindView(R.id.moreIcon)
    ImageView moreIcon;

    private OrganizeListView organizeListView;

    public OrganizeChooseView(Context context) {
        this(context, null);
    }

    public OrganizeChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrganizeChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating and binding here means the three bound fields are set by the time any setter
        // is called.
        initView(context, attrs);
    }

    void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.include_company_info, this);
        // Must follow the inflate, because the binding looks up the ids among this view's newly
        // added children.
        ButterKnife.bind(this);
    }

    public void setName(String name) {
        // A null name keeps whatever text was shown before.
        if (name != null)
            nameView.setText(name);
    }

    public void setNameLeftIcon(int res) {
        // 0 means no resource and changes nothing; otherwise the left icon replaces all compound
        // drawables, so it also clears any right icon.
        if (res != 0) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }
    }

    /**
     * hideOrgListView restores nameRightIcon, and the name click shows nameRightClickedIcon while
     * the list is open; both stay 0 until setNameRightIcon stores them.
     */
    private int nameRightIcon;
    private int nameRightClickedIcon;

    public void setNameRightIcon(int nameRightIcon, int nameRightClickedIcon) {
        // When the global flag is off, the icon is removed and the name is disabled so it does not
        // react to taps; when it is on but nameRightIcon is 0, nothing changes.
        if (ConfigAppInfo.getInstance().isShowChangeOrg()) {
            if (nameRightIcon != 0) {
                this.nameRightIcon = nameRightIcon;
                this.nameRightClickedIcon = nameRightClickedIcon;
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, nameRightIcon, 0);
                nameView.setEnabled(true);
            }
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            nameView.setEnabled(false);
        }
    }

    public void invokeShowChangeOrg() {

    }

    public void setRight(String text, int res) {
        if (res > 0)
            moreIcon.setImageResource(res);
        if (!TextUtils.isEmpty(text))
            moreText.setText(text);
    }

    /**
     * The listener goes only on the parts that receive a resource here; a 0 text leaves moreText
     * without it.
     */
    public void setRight(int text, int res, OnClickListener l) {
        if (res != 0) {
            moreIcon.setImageResource(res);
            moreIcon.setOnClickListener(l);
        }
        if (text != 0) {
            moreText.setText(text);
            moreText.setOnClickListener(l);
        }
    }

    public ImageView getMoreIcon() {
        return moreIcon;
    }

    public void bindOrganizeListView(final OrganizeListView organizeListView) {
        this.organizeListView = organizeListView;
        organizeListView.setOrganizeChooseView(this);
        if (organizeListView != null) {
            View blankView = organizeListView.getBlankView();

            if (blankView != null) {
                // Tapping the blank area outside the rows closes the list.
                blankView.setOnClickListener(view -> hideOrgListView());
            }

            nameView.setOnClickListener(view -> {
                // Toggles the list; opening switches to the clicked icon only if one was supplied,
                // otherwise the current icon stays.
                if (organizeListView.getVisibility() == View.VISIBLE) {
                    hideOrgListView();
                } else {
                    organizeListView.setVisibility(View.VISIBLE);
                    if (nameRightClickedIcon != 0) {
                        nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, nameRightClickedIcon, 0);
                    }
                }
            });

            // getDefault returns the organization matching the user's, else the first one, or null
            // when the list has not been loaded yet.
            mCurrent = organizeListView.getDefault();
            if (mCurrent != null) {
                setName(getOrgName(mCurrent));
            }
        }
        // Guarded because EventBus rejects registering the same subscriber twice;
        // onAttachedToWindow may already have registered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void hideOrgListView() {
        organizeListView.setVisibility(View.GONE);
        nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, nameRightIcon, 0);
    }

    @Subscribe
    public void onNameUpdate(String[] param) {
        if (param != null && param.length == 2) {
            if (mCurrent != null && param[0].equals(mCurrent.orgCode)) {
                mCurrent.orgShortName = param[1];
                setName(getOrgName(mCurrent));
            }
        }
    }

    private String getOrgName(ItemOrgRoot item) {
        // An empty or null short name falls back to the full name, e.g. short "" and full "Acme
        // Ltd" gives "Acme Ltd".
        return TextUtils.isEmpty(item.orgShortName) ? item.orgName : item.orgShortName;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a re-attach, but only once a list has been bound.
        if (organizeListView != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    private ItemOrgRoot mCurrent;
}
