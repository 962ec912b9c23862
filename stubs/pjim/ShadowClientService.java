/*
 * Stands in for the native ClientService of the IM engine (libpjim): pre-login configuration,
 * login with the token the business server issued, logout, network state and push
 * registration, answered through ClientCBInterface from the engine thread (ImEngine).
 */
package pjim;

import com.taldalia.sdk.client.ClientCBInterface;
import com.taldalia.sdk.client.ClientService;
import com.taldalia.sdk.client.LoginResult;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.ValuePair;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ClientService.class)
public class ShadowClientService {

    /** Login's answer when this user is logged in already. */
    static final int ALREADY_LOGGED_IN = -100;

    private final ImEngine engine = ImEngine.get();

    @Implementation
    protected boolean SetObserver(ClientCBInterface ccb) {
        return engine.addObserver(engine.client, ccb);
    }

    @Implementation
    protected boolean UnsetObserver(ClientCBInterface ccb) {
        return engine.removeObserver(engine.client, ccb);
    }

    /** The server hands out no settings before login: the list is empty. */
    @Implementation
    protected int GetPreLoginConfig() {
        return engine.request(req -> {
            List<ValuePair> list = new ArrayList<>();
            BaseResult result = ImEngine.ok(req);
            engine.each(engine.client, o -> o.OnGetPreLoginConfigResult(req, list, result));
        });
    }

    @Implementation
    protected int Login(String userId, String token, int devType, String loginType, int status, boolean autoLogin) {
        if (engine.loggedInUser() != 0 && String.valueOf(engine.loggedInUser()).equals(userId)) {
            return ALREADY_LOGGED_IN;
        }
        return engine.request(req -> {
            LoginResult result = new LoginResult();
            result.reqId = req;
            boolean in = false;
            try {
                engine.setLoggedIn(ImServer.get().login(userId, token));
                result.code = 200;
                in = true;
            } catch (ImServer.Refused e) {
                result.code = e.code;
                result.msg = e.getMessage();
            }
            engine.each(engine.client, o -> o.OnLoginResult(req, result));
            if (in) {
                engine.run(() -> engine.each(engine.client, o -> o.OnNetworkStatusNotify(2)));
            }
        });
    }

    @Implementation
    protected int Logout() {
        engine.setLoggedIn(0);
        return engine.request(req -> {
            BaseResult result = ImEngine.ok(req);
            engine.each(engine.client, o -> o.OnLogoutResult(req, result));
        });
    }

    /** The device's network came or went: the engine reports its connection state (2 or 0). */
    @Implementation
    protected int NotifyNetworkStatus(boolean connected) {
        return engine.request(req -> engine.each(engine.client, o -> o.OnNetworkStatusNotify(connected ? 2 : 0)));
    }

    @Implementation
    protected int RegPushAndroid(int mobileType, String account, String pack, boolean pushDetail, int muteBegin, int muteEnd) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            ImServer.get().registerPush(uid, account);
            BaseResult result = ImEngine.ok(req);
            engine.each(engine.client, o -> o.OnRegPushAndroidResult(req, result));
        });
    }

    @Implementation
    protected int UnRegPushAndroid() {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            ImServer.get().unregisterPush(uid);
            BaseResult result = ImEngine.ok(req);
            engine.each(engine.client, o -> o.OnUnRegPushAndroidResult(req, result));
        });
    }
}
