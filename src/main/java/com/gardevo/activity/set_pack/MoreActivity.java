/*
 * Shows the signed-in user's sex, birthday and address as three rows taken from ConfigAppInfo's
 * cached user info, and lets the user edit each one. Sex is edited through SexDialog, birthday
 * through a DatePickerDialog, and address through the province selection screens. Each edit goes
 * through upDataInfo, which sends the one changed field to the server and, on success, updates the
 * cache and rebuilds the list. The address flow ends in the static selectAreaComplete, which
 * reaches this screen through the static instance field (set in onCreate, cleared in onDestroy)
 * and reads the static province and city fields.
 */
package com.gardevo.activity.set_pack;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldalia.sdk.user.UserUpdateProfile;
import com.gardevo.R;
import com.gardevo.activity.activity_user_detail.CitySelectActivity;
import com.gardevo.activity.activity_user_detail.DistrictSelectActivity;
import com.gardevo.activity.activity_user_detail.ProvinceSelectActivity;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.viewholder.MyInfoViewHolder;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoDown;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoUp;
import com.gardevo.util_ysy.http.me.City;
import com.gardevo.util_ysy.http.me.District;
import com.gardevo.util_ysy.http.me.Province;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreActivity extends ActivitySubBase {

    /**
     * Row positions. Rows are added in this order, so a row's position doubles as its item type in
     * onClickListener and upDataInfo.
     */
    static final int ITEM_SEX = 0;
    static final int ITEM_BIRTHDAY = 1;
    static final int ITEM_ADDRESS = 2;
    /**
     * Lets the static selectAreaComplete reach the open screen. It is null when no MoreActivity
     * exists.
     */
    private static MoreActivity instance;
    /**
     * Read by selectAreaComplete; only province and city go into the address string. If either is
     * null there, the catch swallows the failure after the picker screens have already been
     * finished.
     */
    public static Province province;
    public static City city;
    public static District district;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.fragment_personal_info);
        ButterKnife.bind(this);
        setTitleText(getString(R.string.more_info));
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    void initView() {
        ItemUserInfo info = ConfigAppInfo.getInstance().getUserInfo();
        List<MyInfo> items = new ArrayList<>();
        MyInfo sex = new MyInfo(R.string.sex);
        // Sex is stored as a code string: ending in "1" shows male, ending in "2" shows female,
        // and anything else shows blank. For example, "2" gives female.
        sex.setSubTitle(info.sex.endsWith("1") ? getString(R.string.male) : (info.sex.endsWith("2") ? getString(R.string.female) : ""));
        MyInfo birthday = new MyInfo(R.string.birthday);
        birthday.setSubTitle(info.birthDay);
        MyInfo address = new MyInfo(R.string.address);
        address.setSubTitle(info.address);
        items.add(sex);
        items.add(birthday);
        items.add(address);
        // Each call builds a new adapter from the current cache, so initView also serves as the
        // refresh after a successful update.
        RecyclerViewAdapter<MyInfoViewHolder, MyInfo> adapter = new RecyclerViewAdapter<MyInfoViewHolder, MyInfo>(items) {
            @Override
            public void onBindViewHolder(MyInfoViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The position tag tells the shared onClickListener which row was tapped: 0, 1 and
                // 2 match ITEM_SEX, ITEM_BIRTHDAY and ITEM_ADDRESS.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(onClickListener);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    final View.OnClickListener onClickListener = v -> {
        // Views without an Integer tag are ignored.
        if (v.getTag() instanceof Integer) {
            int tag = (int) v.getTag();
            switch (tag) {
                case ITEM_SEX:
                    SexDialog sexDialog = new SexDialog(getContext(), new SexDialog.OnSexChangedListener() {
                        @Override
                        public void onChanged(String s) {
                            upDataInfo(ITEM_SEX, s);
                        }
                    });
                    sexDialog.show();
                    break;
                case ITEM_BIRTHDAY:
                    clickBirthday();
                    break;
                case ITEM_ADDRESS:
                    changeAddress();
                    break;
            }
        }
    };

    /**
     * Only the field matching type is filled in here. The cache changes only when the server
     * answers with code 0, so a failure leaves the shown value as it was and toasts errStr.
     */
    public void upDataInfo(int type, String data) {
        PackChangeUserInfoUp packChangeUserInfoUp = new PackChangeUserInfoUp();
        packChangeUserInfoUp.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;

        switch (type) {
            case ITEM_SEX:
                packChangeUserInfoUp.sex = data;
                break;
            case ITEM_BIRTHDAY:
                packChangeUserInfoUp.birthDay = data;
                break;
            case ITEM_ADDRESS:
                packChangeUserInfoUp.address = data;
                break;
        }

        packChangeUserInfoUp.start(new PackChangeUserInfoDown(), packHttpDown -> {
            PackChangeUserInfoDown packChangeUserInfoDown = (PackChangeUserInfoDown) packHttpDown;
            if (packChangeUserInfoDown.code == 0) {
                switch (type) {
                    case ITEM_SEX:
                        ConfigAppInfo.getInstance().getUserInfo().sex = data;
                        break;
                    case ITEM_BIRTHDAY:
                        ConfigAppInfo.getInstance().getUserInfo().birthDay = data;
                        break;
                    case ITEM_ADDRESS:
                        ConfigAppInfo.getInstance().getUserInfo().address = data;
                        break;
                }
                // Rebuilds the rows from the updated cache so the new value shows.
                initView();
            } else {
                showToast(packChangeUserInfoDown.errStr);
            }
        });
    }

    private void clickBirthday() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // month is kept 1-based here, like the stored "yyyy/MM/dd" value
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The picker opens on the stored birthday when it splits into at least three
        // slash-separated numbers, and otherwise on today.
        String birthday = ConfigAppInfo.getInstance().getUserInfo().birthDay;
        if (!TextUtils.isEmpty(birthday)) {
            String[] split = birthday.split("/");
            // On a non-numeric part, the fields parsed before it keep their parsed values and the
            // rest stay at today's.
            try {
                if (split.length >= 3) {
                    year = Integer.parseInt(split[0]);
                    month = Integer.parseInt(split[1]);
                    day = Integer.parseInt(split[2]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The picker's month index is 0-based, hence month - 1 as its start value. The chosen
        // monthOfYear goes straight into Calendar.MONTH, which is also 0-based, and "MM" formats
        // it 1-based, so index 4 becomes "05".
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, (view, year1, monthOfYear, dayOfMonth) -> {
            new UserUpdateProfile().setUserField(16);
            c.set(Calendar.YEAR, year1);
            c.set(Calendar.MONTH, monthOfYear);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            upDataInfo(ITEM_BIRTHDAY, sdf.format(c.getTime()));
        }, year, month - 1, day);
        datePickerDialog.show();
    }

    void changeAddress() {
        ProvinceSelectActivity.start(getContext(), "中国");
    }

    /**
     * Finishes the three picker screens and joins the province and city names as "province-city",
     * so names A and B give "A-B". It sends that value through upDataInfo when this screen is open
     * and sets the cached address directly.
     */
    public static void selectAreaComplete() {
        try {
            DistrictSelectActivity.instance.finish();
            CitySelectActivity.instance.finish();
            ProvinceSelectActivity.instance.finish();
            String address = String.format("%s-%s", province.name, city.name);
            if (MoreActivity.instance != null) {
                MoreActivity.instance.upDataInfo(ITEM_ADDRESS, address);
            }
            // The cache is written here without waiting for the server reply, so it holds the new
            // address even if the request fails.
            ConfigAppInfo.getInstance().getUserInfo().address = address;
            DistrictSelectActivity.instance = null;
            CitySelectActivity.instance = null;
            ProvinceSelectActivity.instance = null;
            // Tells EventBus subscribers of EventChangeUserInfo that the cached user info has
            // changed.
            EventBus.getDefault().post(new EventChangeUserInfo());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
