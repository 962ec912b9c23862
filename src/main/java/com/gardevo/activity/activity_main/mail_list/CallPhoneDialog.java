/*
 * Bottom-anchored, full-width dialog that shows a phone number. Tapping the number closes the
 * dialog and places the call; tapping the cancel view only closes it.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardevo.R;

public class CallPhoneDialog extends Dialog {
    View cancelView;
    TextView numberView;
    private final String phone;

    public CallPhoneDialog(Context context, String phone) {
        super(context, R.style.BottomDialogTheme);
        this.setContentView(R.layout.dialog_call_phone);
        this.phone = phone;
        setFullScreen();
        cancelView = findViewById(R.id.cancelView);
        numberView = findViewById(R.id.numberView);

        numberView.setText(phone);
        // Close-only handler, used for the cancel view.
        View.OnClickListener listener = view -> {
            this.dismiss();
        };
        cancelView.setOnClickListener(listener);
        numberView.setOnClickListener(view -> {
            this.dismiss();

            // ACTION_CALL dials straight away instead of opening the dialer, which Android permits
            // only when the CALL_PHONE permission is granted. NEW_TASK lets a non-activity context
            // start the call screen.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + phone));
            getContext().startActivity(intent);
        });
    }

    /**
     * Pins the window to the bottom edge with screen width and content height.
     */
    private void setFullScreen() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
    }
}
