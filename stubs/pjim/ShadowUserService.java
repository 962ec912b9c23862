/*
 * Stands in for the native UserService of the IM engine (libpjim): the logged-in user's profile
 * and password on ImServer, answered through UserCBInterface from the engine thread.
 */
package pjim;

import com.taldalia.sdk.user.UserCBInterface;
import com.taldalia.sdk.user.UserInfo;
import com.taldalia.sdk.user.UserService;
import com.taldalia.sdk.util.BaseResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UserService.class)
public class ShadowUserService {

    private final ImEngine engine = ImEngine.get();

    @Implementation
    protected boolean SetObserver(UserCBInterface ucb) {
        return engine.addObserver(engine.user, ucb);
    }

    @Implementation
    protected int GetMyProfile(UserInfo info) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        UserInfo mine = ImServer.get().profile(uid);
        if (info != null) {
            info.uid = mine.uid;
            info.name = mine.name;
            info.nick = mine.nick;
            info.picUrl = mine.picUrl;
            info.email = mine.email;
        }
        return engine.request(req -> {
            BaseResult result = ImEngine.ok(req);
            engine.each(engine.user, o -> o.OnQueryProfileResult(req, mine, result));
        });
    }

    @Implementation
    protected int UpdatePwd(String oldPwd, String newPwd) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> ImServer.get().updatePassword(uid, oldPwd, newPwd)));
            engine.each(engine.user, o -> o.OnUpdatePwdResult(req, result));
        });
    }
}
