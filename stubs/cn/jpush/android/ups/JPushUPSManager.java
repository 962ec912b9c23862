// Stand-in for JPushUPSManager of JPush (cn.jpush.android.ups), which no registry serves: the
// registration of this device with the push service (here the stand-in, JPushStandIn).
package cn.jpush.android.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushStandIn;

public class JPushUPSManager {

    /** Answer of a registration asked before the user's consent (JCollectionAuth). */
    public static final int NO_AUTH = 1;

    /**
     * Registers the device for appKey. On the main thread afterwards: the app's JPushMessageService
     * hears onRegister(id) and onConnected(true), then the callback gets return code 0. Without the
     * user's consent nothing is registered and the callback gets {@link #NO_AUTH}.
     */
    public static void registerToken(Context context, String appKey, String appSecret, String channel,
                                     UPSRegisterCallBack callBack) {
        final Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        if (!JCollectionAuth.getAuth(app)) {
            main.post(() -> callBack.onResult(new TokenResult(NO_AUTH)));
            return;
        }
        final String registrationId = JPushStandIn.register(app, appKey);
        main.post(() -> {
            JPushStandIn.deliverRegistration(app, registrationId);
            callBack.onResult(new TokenResult(0));
        });
    }
}
