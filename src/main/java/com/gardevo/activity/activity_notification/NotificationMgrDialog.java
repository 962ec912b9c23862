/*
 * Bottom-sheet dialog offering notification actions, each forwarded to a Callback. Every action
 * button dismisses the dialog before calling the callback, and calls nothing if setCallback was
 * never used. When opened in manager mode, the mark-read and start-manager options are hidden,
 * leaving delete-all, mark-all-read and cancel.
 */
package com.gardevo.activity.activity_notification;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.gardevo.R;

public class NotificationMgrDialog extends Dialog {

    View cancelView, markReadView, startManagerView, deleteAllView, markReadAllView;
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public NotificationMgrDialog(Context context, boolean manager) {
        super(context, R.style.BottomDialogTheme);
        // The layout must be set before the findViewById calls below, since the views come from
        // it.
        setContentView(R.layout.dialog_notification_mgr);
        setFullScreen();
        cancelView = findViewById(R.id.cancelView);
        markReadView = findViewById(R.id.markReadView);
        startManagerView = findViewById(R.id.startManagerView);
        markReadView.setVisibility(manager ? View.GONE : View.VISIBLE);
        startManagerView.setVisibility(manager ? View.GONE : View.VISIBLE);
        deleteAllView = findViewById(R.id.deleteAllView);
        markReadAllView = findViewById(R.id.markReadAllView);
        // Cancel hides the dialog with hide() instead of dismiss() and calls no callback.
        cancelView.setOnClickListener(v -> hide());
        markReadView.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onMarkReadClicked();
            }
        });
        startManagerView.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onManagerClicked();
            }
        });
        deleteAllView.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onDeleteAllClicked();
            }
        });
        markReadAllView.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onMarkReadAllClicked();
            }
        });
    }

    /**
     * Pins the window to the bottom of the screen at full width, with height wrapping its content.
     */
    private void setFullScreen() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
    }

    /**
     * One method per action button; cancel has no callback.
     */
    public interface Callback {

        void onManagerClicked();

        void onMarkReadClicked();

        void onDeleteAllClicked();

        void onMarkReadAllClicked();
    }
}
