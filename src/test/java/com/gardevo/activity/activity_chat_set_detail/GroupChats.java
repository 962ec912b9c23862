package com.gardevo.activity.activity_chat_set_detail;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.standin.StandInStore;

import java.util.List;

import pjim.ImServer;

/**
 * Steps the group chat tests share. Each test class runs one app session (a class runs in its own
 * JVM, and the app's singletons outlive a test within it).
 */
final class GroupChats {
    private GroupChats() {
    }

    /** A new group of alice with these members, on both servers. */
    static int newGroup(AppDriver app, String name, List<Integer> others) {
        StandInStore store = app.server().getStore();
        StandInStore.Group g = store.newGroup(store.nextGroupId(), name, "group", 1001, others);
        ImServer.get().createTribe(g.id, 1001, name, others);
        return g.id;
    }

    /** Opens the chat whose row on the Messages tab shows this text, then its settings. */
    static Activity openSettings(AppDriver app, String rowText) {
        ActivityChatNew chat = (ActivityChatNew) app.clickText(rowText);
        for (int i = 0; i < 10 && chat.isDeleteGroupOrFriend(); i++) {
            app.settle(); // the chat asks the server whether I am in the group
        }
        return app.click(R.id.right_btn);
    }

    /** Taps the picture of the member grid's cell at this position. */
    static Activity tapGridCell(AppDriver app, int position) {
        return tapRow(app, R.id.teamUserList, position, R.id.imageUser);
    }

    static Activity tapRow(AppDriver app, int listId, int position, int viewId) {
        RecyclerView list = app.current().findViewById(listId);
        for (int i = 0; i < 5 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            app.settle(); // still loading
        }
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        return app.tap(viewId == 0 ? row : row.findViewById(viewId));
    }
}
