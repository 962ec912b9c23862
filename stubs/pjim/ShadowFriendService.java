/*
 * Stands in for the native FriendService of the IM engine (libpjim): the logged-in user's
 * friends and friend requests on ImServer, answered through FriendCBInterface from the engine
 * thread; IsFriend, GetProfile and GetList read the engine's copy at once.
 */
package pjim;

import com.taldalia.sdk.friend.FriendCBInterface;
import com.taldalia.sdk.friend.FriendOperateResult;
import com.taldalia.sdk.friend.FriendOperation;
import com.taldalia.sdk.friend.FriendProfile;
import com.taldalia.sdk.friend.FriendService;
import com.taldalia.sdk.util.BaseResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(FriendService.class)
public class ShadowFriendService {

    private final ImEngine engine = ImEngine.get();

    @Implementation
    protected boolean SetObserver(FriendCBInterface fcb) {
        return engine.addObserver(engine.friend, fcb);
    }

    @Implementation
    protected boolean UnsetObserver(FriendCBInterface fcb) {
        return engine.removeObserver(engine.friend, fcb);
    }

    @Implementation
    protected boolean IsFriend(int userId) {
        int uid = engine.loggedInUser();
        return uid != 0 && ImServer.get().isFriend(uid, userId);
    }

    @Implementation
    protected int Request(int userId, String description) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> ImServer.get().requestFriend(uid, userId, description)));
            engine.each(engine.friend, o -> o.OnRequestResult(req, result));
        });
    }

    /** errorCode 0 accepts the request of friendId, any other value declines it. */
    @Implementation
    protected int Reply(int friendId, int errorCode, String description) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            FriendOperateResult result = ImEngine.answer(new FriendOperateResult(), req,
                    ImEngine.attempt(() -> ImServer.get().replyFriend(uid, friendId, errorCode, description)));
            engine.each(engine.friend, o -> o.OnReplyResult(req, result));
        });
    }

    @Implementation
    protected int Delete(int userId) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            FriendOperateResult result = ImEngine.answer(new FriendOperateResult(), req,
                    ImEngine.attempt(() -> ImServer.get().deleteFriend(uid, userId)));
            engine.each(engine.friend, o -> o.OnDeleteResult(req, result));
        });
    }

    @Implementation
    protected int GetRequestList() {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            List<FriendOperation> list = new ArrayList<>();
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> list.addAll(ImServer.get().friendRequests(uid))));
            engine.each(engine.friend, o -> o.OnGetRequestListResult(req, result, list));
        });
    }

    @Implementation
    protected int UpdateProfile(int friendId, FriendProfile profile) {
        int uid = engine.loggedInUser();
        if (uid == 0 || profile == null) {
            return 0;
        }
        return engine.request(req -> {
            FriendOperateResult result = ImEngine.answer(new FriendOperateResult(), req,
                    ImEngine.attempt(() -> ImServer.get().updateFriend(uid, friendId, profile)));
            engine.each(engine.friend, o -> o.OnUpdateProfileResult(req, result));
        });
    }

    /** Fills profile from the friend list; 1 when friendId is a friend, else 0. */
    @Implementation
    protected int GetProfile(int friendId, FriendProfile profile) {
        int uid = engine.loggedInUser();
        return uid != 0 && profile != null && ImServer.get().friendProfile(uid, friendId, profile) ? 1 : 0;
    }

    @Implementation
    protected int SetAutoConfirm(boolean autoConfirm) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> ImServer.get().setAutoConfirm(uid, autoConfirm)));
            engine.each(engine.friend, o -> o.OnSetAutoConfirmResult(req, result));
        });
    }

    /** Fills friendList with the friends; returns how many. */
    @Implementation
    protected int GetList(List<FriendProfile> friendList) {
        int uid = engine.loggedInUser();
        if (uid == 0 || friendList == null) {
            return 0;
        }
        List<FriendProfile> friends = ImServer.get().friends(uid);
        friendList.addAll(friends);
        return friends.size();
    }
}
