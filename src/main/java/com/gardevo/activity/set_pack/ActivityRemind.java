/*
 * Lets the user edit do-not-disturb settings: a switch and a start/end time, with the times shown
 * and entered as "HH:mm" text. On creation it first shows the values cached in PreferencesUtil,
 * then fetches the server config on a background thread and overwrites the screen with it. Saving
 * sends the switch and both times to the server as epoch milliseconds, and only after the server
 * accepts them writes them to preferences and to the static fields of YsyApplicationLike. The
 * isStartTime flag is shared between the two row click handlers and the time picker callback, so
 * it must be set before checkTime runs. The screen also shows whether the system allows this app's
 * notifications and can open the system settings page for them.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.bigkoo.pickerview.TimePickerView;
import com.gardevo.R;
import com.gardevo.activity.set_pack.model.MyConfig;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.application.base.BaseException;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.http.http_base.NetApiManager;
import com.gardevo.util_ysy.http.http_base.SimplePackHttpDown;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ActivityRemind extends ActivitySubBase {
    private RelativeLayout endTime, startTime;
    /**
     * Chooses which text view the next picker result is written to; true means the start time,
     * false the end time.
     */
    private boolean isStartTime = true;
    private CheckBox checkbox_new_message;
    private TextView infoNoti1,infoNoti2;
    private ImageView checkbox_notification;
    private LinearLayout set_notice;

    /**
     * The three steps must run in this order: initData and initEvent use the view fields that
     * initView looks up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_remind);
        initView();
        initData();
        initEvent();
    }


    private void initEvent() {
        // Each row sets isStartTime before opening the picker, so onTimeSelected fills the row
        // that was tapped.
        startTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isStartTime = true;
                checkTime();
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isStartTime = false;
                checkTime();
            }
        });

    }


    private TextView startTimeText;
    private TextView endTimeText;

    /**
     * Looks up all the views and attaches the notification toggle and Save handlers; it must run
     * before initData, which fills these views.
     */
    public void initView() {
        infoNoti1 = findViewById(R.id.infoNoti1);
        infoNoti2 = findViewById(R.id.infoNoti2);
        startTimeText = (TextView) findViewById(R.id.startTimeText);
        endTimeText = (TextView) findViewById(R.id.endTimeText);
        endTime = (RelativeLayout) findViewById(R.id.endTime);
        startTime = (RelativeLayout) findViewById(R.id.startTime);
        checkbox_new_message = (CheckBox) findViewById(R.id.checkbox_disturb);
        set_notice = findViewById(R.id.set_notice);
        checkbox_notification = findViewById(R.id.checkbox_notification);
        // The toggle icon does not change the setting itself; it opens system settings, and
        // onResume redraws the icon when the user comes back.
        checkbox_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSetShowNoti(ActivityRemind.this);
            }
        });

        // Save parses both time texts and sends them, with the switch state, to the server on an
        // IO thread; local state changes only in the success callback.
        setRightText(getString(R.string.save), v -> {
            showLoading();
            final boolean newValue = checkbox_new_message.isChecked();
            final String startT = startTimeText.getText().toString();
            final String endT = endTimeText.getText().toString();
            // Only hours and minutes are parsed, so the date part defaults to 1970-01-01 in the
            // default time zone; for example "08:30" on a UTC+8 device becomes 1,800,000 ms.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            long st=0, et= 0;
            // If a text cannot be parsed, for example when it is empty, its value stays 0 and 0 is
            // sent.
            try {
                st = format.parse(startT).getTime();
            } catch (Exception ignore) {      }
            try {
                et = format.parse(endT).getTime();
            } catch (Exception ignore) {  }
            // The lambdas below need effectively final copies of st and et.
            final long start = st;
            final long end = et;
            Single.create((SingleOnSubscribe<String>) emitter -> {
                // The switch goes to the server as the string "1" for checked and "0" for
                // unchecked; this blocking call runs on Schedulers.io().
                SimplePackHttpDown http_down = NetApiManager.modifyMyConfig(newValue ? "1" : "0", start, end);
                if (http_down.isSuccess()) {
                    emitter.onSuccess("");
                } else {
                    emitter.onError(new BaseException(http_down.errStr));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        hitLoading();
                        // Preferences and the static YsyApplicationLike fields are written
                        // together, so later reads from either place see the same saved values.
                        PreferencesUtil.setBooleanAttr("all_voice", newValue);
                        YsyApplicationLike.isNotPlayVoice = newValue;
                        PreferencesUtil.setStringAttr("start", startT);
                        YsyApplicationLike.startTime = startT;
                        PreferencesUtil.setStringAttr("end", endT);
                        YsyApplicationLike.endTime = endT;
                        Toast.makeText(getContext(), getResources().getString(R.string.save_finish), Toast.LENGTH_LONG).show();
                    }, error -> {
                        error.printStackTrace();
                        hitLoading();
                        Toast.makeText(getContext(), getResources().getString(R.string.net_api_access_fail, error.getMessage()), Toast.LENGTH_LONG).show();
                    });
        });

        checkbox_new_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    /**
     * Runs every time the screen returns to the foreground, including after the user comes back
     * from the settings page opened by toSetShowNoti, so the icon and texts follow the current
     * system setting.
     */
    protected void onResume() {
        super.onResume();
        if(isNotiCanShow(this)){
            checkbox_notification.setImageResource(R.mipmap.nim_slide_toggle_on);
            infoNoti1.setText(getString(R.string.pushNotiOpen));
            // When notifications are allowed the second hint line is cleared.
            infoNoti2.setText("");
        }else{
            infoNoti1.setText(getString(R.string.pushNotiClose));
            infoNoti2.setText(getString(R.string.pushNotiintroduct));
            checkbox_notification.setImageResource(R.mipmap.nim_slide_toggle_off);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the config request if it is still running, so its callback cannot touch views
        // after the activity is destroyed.
        if (mGetMyConfigDisposable != null) mGetMyConfigDisposable.dispose();
        super.onDestroy();
    }

    private Disposable mGetMyConfigDisposable;
    /**
     * Sets the title, shows cached preference values at once, then loads the server config. The
     * cached times are shown only when the cached switch is on.
     */
    public void initData() {
        setTitleText(getString(R.string.dontdisturb));
        boolean allVoice = PreferencesUtil.getBooleanAttr("all_voice", false);
        checkbox_new_message.setChecked(allVoice);
        if (allVoice) {
            String start = PreferencesUtil.getStringAttr("start");
            String end = PreferencesUtil.getStringAttr("end");
            startTimeText.setText(start);
            endTimeText.setText(end);
        }
        // Any earlier config request still running is cancelled first, so only one result can
        // reach updateConfigView.
        if (mGetMyConfigDisposable != null && !mGetMyConfigDisposable.isDisposed()) mGetMyConfigDisposable.dispose();
        showLoading();
        mGetMyConfigDisposable = Single.create((SingleOnSubscribe<MyConfig>) emitter -> {
            SimplePackHttpDown res = NetApiManager.getMyConfig();
            if (res.isSuccess()) {
                // The cast assumes getMyConfig returns a MyConfig as its data.
                emitter.onSuccess((MyConfig) res.getData());
            } else {
                emitter.onError(new BaseException(res.errStr));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    hitLoading();
                    updateConfigView(config);
                }, e -> {
                    hitLoading();
                    e.printStackTrace();
                    Toast.makeText(getContext(), getResources().getString(R.string.net_api_access_fail, e.getMessage()), Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Applies a server config: "1" from getShieldingTpye means the switch is on. Only in that case
     * are the times converted to "HH:mm", shown and stored in preferences. This is the reverse of
     * the Save conversion, so 1,800,000 ms shows as "08:30" in UTC+8. The "all_voice" preference
     * is not written here.
     */
    public void updateConfigView(MyConfig config){
        boolean tip = "1".equals(config.getShieldingTpye());
        checkbox_new_message.setChecked(tip);
        if("1".equals(config.getShieldingTpye())){
            String start = "", end = "";
            // Each time is converted in its own try block, so a failure on the start time still
            // lets the end time update.
            try {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(config.getStartTime());
                start = getTime(c.getTime());
                PreferencesUtil.setStringAttr("start",start);
                startTimeText.setText(start);
            } catch (Exception ignored) {
            }
            try {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(config.getEndTime());
                end = getTime(c.getTime());
                PreferencesUtil.setStringAttr("end", end);
                endTimeText.setText(end);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reports the app-wide system switch for notifications through NotificationManagerCompat.
     */
    public static boolean isNotiCanShow(Context c) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(c);
        return manager.areNotificationsEnabled();
    }

    /**
     * 去设置里面打开通知
     */
    public static void toSetShowNoti(Context context) {
        // On API 21 and above it opens the app notification settings screen. The "app_package" and
        // "app_uid" extras are sent for every level in this branch, and EXTRA_APP_PACKAGE is added
        // from Android O. API 19 opens the app details screen through a "package:" URI. Any other
        // level starts no activity.
        if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            }
            context.startActivity(intent);
        } else if (Build.VERSION.SDK_INT == 19) {
            // android 4.4
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }


    /**
     * Opens a time picker with hour and minute wheels only. The wheels wrap around and start at
     * the current time. A chosen time is formatted by getTime and passed to onTimeSelected.
     */
    public void checkTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                onTimeSelected(time);
            }
        })
                .setBgColor(getResources().getColor(R.color.bg_content_item))
                .setTitleBgColor(getResources().getColor(R.color.f5f6f8))
                .setType(TimePickerView.Type.HOURS_MINS)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.sure))
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.tv_color_title))
                .setTitleColor(0xff000000)
                .setSubmitColor(getResources().getColor(R.color.color_card_bg))
                .setCancelColor(getResources().getColor(R.color.color_card_bg))
                .setLabel("", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();

        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * Updates only the text view; nothing is saved until Save is pressed.
     */
    private void onTimeSelected(String time) {
        Calendar calendar = Calendar.getInstance();
        if (isStartTime) {
            startTimeText.setText(time);
        } else {
            endTimeText.setText(time);
        }
    }

    /**
     * Formats a 24-hour "HH:mm" string in the default time zone, such as "14:05"; Save parses the
     * same pattern.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

}
