package com.gardevo.activity.activity_chat_new;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.taldalia.sdk.msg.MsgInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pjim.ImServer;

/** Steps the chat tests share: the message tab and the chat screen, as alice (1001) with bob (1002) and the group 5001. */
public final class ChatSteps {
    public static AppDriver logIn() {
        AppDriver app = new AppDriver();
        app.logIn("alice", "alice123");
        return app;
    }

    public static MsgInfo last(int uid, int mate, int role) {
        List<MsgInfo> h = ImServer.get().history(uid, mate, role);
        return h.get(h.size() - 1);
    }

    public static String edit(AppDriver app) {
        return ((EditText) app.current().findViewById(R.id.editEmojicon)).getText().toString();
    }

    /** Long-presses the bubble of this row of the history: the message menu opens. */
    public static void longPress(AppDriver app, int row) {
        RecyclerView rv = app.current().findViewById(R.id.recyclerHistory);
        rv.scrollToPosition(row);
        app.settle();
        app.longTap(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.subLayout));
    }

    /** Taps this entry of the message menu that is open, swiping its row of entries to it. */
    public static void menu(AppDriver app, String label) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView entries = popup.getContentView().findViewById(R.id.recycler_pop_view);
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            entries.scrollToPosition(i);
            app.settle(Duration.ofMillis(100));
            for (TextView t : shown(entries, new ArrayList<>())) {
                if (label.contentEquals(t.getText())) {
                    app.clickInPopup(label);
                    return;
                }
            }
        }
        throw new AssertionError("no \"" + label + "\" in the message menu");
    }

    /** The view of this row of the history, scrolled into sight. */
    public static View row(AppDriver app, int row) {
        RecyclerView rv = app.current().findViewById(R.id.recyclerHistory);
        rv.scrollToPosition(row);
        app.settle();
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The texts shown in this row of the history, scrolled into sight. */
    public static List<String> rowTexts(AppDriver app, int row) {
        List<String> texts = new ArrayList<>();
        for (TextView t : shown(row(app, row), new ArrayList<>())) {
            texts.add(t.getText().toString().trim());
        }
        return texts;
    }

    /** Opens the plus panel and taps its entry with this label (the icon above it). */
    public static void plusEntry(AppDriver app, String label) {
        if (!app.texts().contains(label)) {
            app.click(R.id.input_plus);
        }
        TextView text = null;
        for (TextView t : shown(app.current().getWindow().getDecorView(), new ArrayList<>())) {
            if (label.contentEquals(t.getText())) {
                text = t;
            }
        }
        app.tap(((View) text.getParent()).findViewById(R.id.item_imageView));
    }

    /**
     * Draws the screen once, as the display does after each change: a pager that pages smoothly
     * (a tab tapped) reaches its page on the next frame, which the driver's settle never draws.
     */
    public static void frame(AppDriver app) {
        app.settle(Duration.ofSeconds(1));
        View decor = app.current().getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        app.settle(Duration.ofMillis(200));
    }

    /** The views under root with this id (View.NO_ID: every view). */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (id == View.NO_ID || root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    private static List<TextView> shown(View v, List<TextView> out) {
        if (!v.isShown()) {
            return out;
        }
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    public static int rows(AppDriver app) {
        return ((RecyclerView) app.current().findViewById(R.id.recyclerHistory)).getAdapter().getItemCount();
    }
}
