/*
 * Stands in for the native SessionService of the IM engine (libpjim): the logged-in user's
 * recent sessions on ImServer (list, badges, pinning, removal), answered through
 * SessionCBInterface from the engine thread.
 */
package pjim;

import com.taldalia.sdk.session.QueryRecentContacts;
import com.taldalia.sdk.session.SessionCBInterface;
import com.taldalia.sdk.session.SessionService;
import com.taldalia.sdk.util.BaseResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SessionService.class)
public class ShadowSessionService {

    private final ImEngine engine = ImEngine.get();

    @Implementation
    protected boolean SetObserver(SessionCBInterface scb) {
        return engine.addObserver(engine.session, scb);
    }

    @Implementation
    protected boolean UnsetObserver(SessionCBInterface scb) {
        return engine.removeObserver(engine.session, scb);
    }

    @Implementation
    protected int QueryRecentSession() {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            QueryRecentContacts result = new QueryRecentContacts();
            ImEngine.answer(result, req, ImEngine.attempt(() -> result.contactList.addAll(ImServer.get().sessions(uid))));
            engine.each(engine.session, o -> o.OnQueryRecentSessionsResult(req, result));
        });
    }

    @Implementation
    protected int ClearBadge(int id, int type) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> ImServer.get().clearBadge(uid, id, type)));
            engine.each(engine.session, o -> o.OnClearBadgeResult(req, result));
        });
    }

    @Implementation
    protected int RemoveRecentSession(int id, int type) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> ImServer.get().removeSession(uid, id, type)));
            engine.each(engine.session, o -> o.OnRemoveRecentSessionResult(req, result));
        });
    }

    @Implementation
    protected int SetTop(int id, int type, boolean top) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> ImServer.get().setTop(uid, id, type, top)));
            engine.each(engine.session, o -> o.OnSetTopResult(req, result));
        });
    }
}
