package com.gardevo.widget;

import android.app.Activity;

import com.gardevo.R;
import com.gardevo.activity.set_pack.ActivityRemind;

/**
 * Help for "not receiving messages": says whether the app may show notifications and leads to
 * the system's notification settings of the app.
 */
public class RequestPermissionDialog extends SimpleDialog {

    public RequestPermissionDialog(Activity activity) {
        super(activity, true, null);
        // The state is read when the dialog is built, so it is current each time the user opens it.
        boolean canShow = ActivityRemind.isNotiCanShow(activity);
        dialogTitle(activity.getString(canShow ? R.string.pushNotiOpen : R.string.pushNotiClose));
        dialogContent(activity.getString(R.string.pushNotiintroduct));
        defaultButton(activity.getString(R.string.ok), v -> {
            dismiss();
            ActivityRemind.toSetShowNoti(activity);
        });
        optionButton(activity.getString(R.string.cancel), v -> dismiss());
    }
}
