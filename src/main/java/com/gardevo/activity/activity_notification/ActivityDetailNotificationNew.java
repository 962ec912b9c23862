/*
 * Hosts FragmentDetailNotificationNew in R.id.content for one notification session, passing it the
 * title, type and id from the intent. OfflineMsgRouterUtils.applyRouter runs when the activity is
 * created and again for each new intent. A back press goes to the fragment first and then to the
 * default handling.
 */
package com.gardevo.activity.activity_notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;

public class ActivityDetailNotificationNew extends ActivitySubBase {
    private String name, img;
    private int type, id;

    /**
     * Same as the five-argument form, with an empty img.
     */
    public static void toNotification(Context context, String name, int type, int id) {
        toNotification(context, name, type, id, "");

    }

    public static void toNotification(Context context, String name, int type, int id, String img) {
        Intent intent = new Intent(context, ActivityDetailNotificationNew.class);
        intent.putExtra("title", name);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("img", img);
        context.startActivity(intent);
    }

    private FragmentDetailNotificationNew mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_notification_new);
        name = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        setTitleText(name);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // A new fragment is added only when none has been restored into the container, and
        // mFragment keeps a reference to it for back handling.
        mFragment = (FragmentDetailNotificationNew) getSupportFragmentManager().findFragmentById(R.id.content);
        if (mFragment == null) {
            // The fragment is created only on a fresh start; after a restore, the existing one
            // found in R.id.content is used.
            beginTransaction.add(R.id.content, mFragment = FragmentDetailNotificationNew.newInstance(name, type, id, false));
        }
        beginTransaction.commit();
        OfflineMsgRouterUtils.applyRouter(ActivityDetailNotificationNew.this);
    }

    /**
     * Only the router runs again. The title, extras and fragment set up in onCreate stay as they
     * were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OfflineMsgRouterUtils.applyRouter(ActivityDetailNotificationNew.this);
    }

    /**
     * mFragment is set in onCreate, either found or newly added. Its onBackPressed runs first, and
     * then the default back handling always follows.
     */
    @Override
    public void onBackPressed() {
        mFragment.onBackPressed();
        super.onBackPressed();
    }
}
