/*
 * Stands in for the native TribeService of the IM engine (libpjim): adding members, join
 * requests and their answers, and profile changes of groups on ImServer, answered through
 * TribeCBInterface from the engine thread. Groups are created, dissolved, left and muted by
 * the business server, which calls ImServer for that.
 */
package pjim;

import com.taldalia.sdk.tribe.TribeCBInterface;
import com.taldalia.sdk.tribe.TribeJoinReq;
import com.taldalia.sdk.tribe.TribeMemOperateResult;
import com.taldalia.sdk.tribe.TribeOperateResult;
import com.taldalia.sdk.tribe.TribeService;
import com.taldalia.sdk.tribe.TribeUpdateProfile;
import com.taldalia.sdk.util.BaseResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(TribeService.class)
public class ShadowTribeService {

    private final ImEngine engine = ImEngine.get();

    @Implementation
    protected boolean SetObserver(TribeCBInterface tcb) {
        return engine.addObserver(engine.tribe, tcb);
    }

    @Implementation
    protected boolean UnsetObserver(TribeCBInterface tcb) {
        return engine.removeObserver(engine.tribe, tcb);
    }

    @Implementation
    protected int AddMember(int tid, List<Integer> uids) {
        int uid = engine.loggedInUser();
        if (uid == 0 || uids == null) {
            return 0;
        }
        List<Integer> list = new ArrayList<>(uids);
        return engine.request(req -> {
            int[] count = {0};
            TribeMemOperateResult result = ImEngine.answer(new TribeMemOperateResult(), req,
                    ImEngine.attempt(() -> count[0] = ImServer.get().addMembers(uid, tid, list)));
            engine.each(engine.tribe, o -> o.OnAddMemberResult(req, count[0], result));
        });
    }

    @Implementation
    protected int VerifyInvite(int tid, int operatorUid, int accept, String remark) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            TribeMemOperateResult result = ImEngine.answer(new TribeMemOperateResult(), req,
                    ImEngine.attempt(() -> ImServer.get().verifyInvite(uid, tid, operatorUid, accept == 1)));
            engine.each(engine.tribe, o -> o.OnVerifyInviteResult(req, result));
        });
    }

    @Implementation
    protected int VerifyJoin(int tid, int operatorUid, int joinUid, int accept, String remark) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            TribeMemOperateResult result = ImEngine.answer(new TribeMemOperateResult(), req,
                    ImEngine.attempt(() -> ImServer.get().verifyJoin(uid, tid, operatorUid, joinUid, accept == 1)));
            engine.each(engine.tribe, o -> o.OnVerifyJoinResult(req, result));
        });
    }

    @Implementation
    protected int QueryJoinReqList() {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            List<TribeJoinReq> list = new ArrayList<>();
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> list.addAll(ImServer.get().joinRequests(uid))));
            engine.each(engine.tribe, o -> o.OnQueryJoinReqListResult(req, list, result));
        });
    }

    @Implementation
    protected int ApplyJoin(int tid, String reason) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            TribeMemOperateResult result = ImEngine.answer(new TribeMemOperateResult(), req,
                    ImEngine.attempt(() -> ImServer.get().applyJoin(uid, tid, reason)));
            engine.each(engine.tribe, o -> o.OnApplyJoinResult(req, result));
        });
    }

    @Implementation
    protected int UpdateTribeProfile(int tid, TribeUpdateProfile profile) {
        int uid = engine.loggedInUser();
        if (uid == 0 || profile == null) {
            return 0;
        }
        return engine.request(req -> {
            TribeOperateResult result = ImEngine.answer(new TribeOperateResult(), req,
                    ImEngine.attempt(() -> ImServer.get().updateTribe(uid, tid, profile)));
            engine.each(engine.tribe, o -> o.OnUpdateTribeProfileResult(req, result));
        });
    }
}
