package com.gardevo.activity.activity_chat_new;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.taldalia.sdk.msg.MsgInfo;

import java.util.List;

import pjim.ImServer;

/** Steps the chat tests share: the message tab and the chat screen, as alice (1001) with bob (1002) and the group 5001. */
public final class ChatSteps {
    public static AppDriver logIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.click(R.id.i_agree);
        app.type(R.id.account, "alice");
        app.type(R.id.password, "alice123");
        app.click(R.id.login);
        return app;
    }

    public static MsgInfo last(int uid, int mate, int role) {
        List<MsgInfo> h = ImServer.get().history(uid, mate, role);
        return h.get(h.size() - 1);
    }

    public static String edit(AppDriver app) {
        return ((EditText) app.current().findViewById(R.id.editEmojicon)).getText().toString();
    }

    public static int rows(AppDriver app) {
        return ((RecyclerView) app.current().findViewById(R.id.recyclerHistory)).getAdapter().getItemCount();
    }
}
