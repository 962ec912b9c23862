// Stand-in for JCommonService of JPush (cn.jpush.android.service), which no registry serves: the
// service that the app extends (push/PushService, no members of its own) to host the SDK's long-
// lived connection. The stand-in SDK keeps no connection, so this service only runs while started.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    /** Nothing binds to it. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
