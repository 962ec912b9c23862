/*
 * Stands in for the device side of the native IM engine (libpjim, the library PIMManager loads):
 * the observers that the SDK's services keep, the request ids, the logged-in session and the
 * engine's own thread. Results and server pushes reach the observers on that thread, a short
 * network delay after the call that caused them returned, as the real engine's callbacks do.
 * The Robolectric shadows in this package call it; ImServer is the server it talks to.
 */
package pjim;

import com.taldalia.sdk.client.ClientCBInterface;
import com.taldalia.sdk.entry.SDKOptions;
import com.taldalia.sdk.file.FileCBInterface;
import com.taldalia.sdk.friend.FriendCBInterface;
import com.taldalia.sdk.msg.MessageCBInterface;
import com.taldalia.sdk.session.SessionCBInterface;
import com.taldalia.sdk.tribe.TribeCBInterface;
import com.taldalia.sdk.user.UserCBInterface;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

public final class ImEngine {

    /** The time a request takes to travel to the server and back. */
    static final long LATENCY_MS = 20;

    private static ImEngine instance;

    public static synchronized ImEngine get() {
        if (instance == null) {
            instance = new ImEngine();
        }
        return instance;
    }

    final List<ClientCBInterface> client = new CopyOnWriteArrayList<>();
    final List<SessionCBInterface> session = new CopyOnWriteArrayList<>();
    final List<MessageCBInterface> message = new CopyOnWriteArrayList<>();
    final List<TribeCBInterface> tribe = new CopyOnWriteArrayList<>();
    final List<FriendCBInterface> friend = new CopyOnWriteArrayList<>();
    final List<FileCBInterface> file = new CopyOnWriteArrayList<>();
    final List<UserCBInterface> user = new CopyOnWriteArrayList<>();

    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pjim-engine");
        t.setDaemon(true);
        return t;
    });
    private final AtomicInteger nextReqId = new AtomicInteger(1);
    private final AtomicInteger pending = new AtomicInteger();
    private volatile int loggedIn;
    private volatile SDKOptions options;

    private ImEngine() {
    }

    /** The user logged in on this device, 0 when none. */
    public int loggedInUser() {
        return loggedIn;
    }

    void setLoggedIn(int uid) {
        loggedIn = uid;
    }

    void init(SDKOptions op) {
        options = op;
    }

    /** The options MainEntry.Init was given, null before it ran. */
    public SDKOptions options() {
        return options;
    }

    <T> boolean addObserver(List<T> list, T observer) {
        if (observer == null) {
            return false;
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
        return true;
    }

    <T> boolean removeObserver(List<T> list, T observer) {
        return list.remove(observer);
    }

    /** Calls every observer of the list; one that throws does not stop the others. */
    <T> void each(List<T> list, Consumer<T> call) {
        for (T observer : list) {
            try {
                call.accept(observer);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** Starts a request: work runs on the engine thread with the request id that is returned. */
    int request(IntConsumer work) {
        int reqId = nextReqId.getAndIncrement();
        run(() -> work.accept(reqId));
        return reqId;
    }

    /** Runs a step on the engine thread after the network delay. */
    void run(Runnable step) {
        pending.incrementAndGet();
        thread.schedule(() -> {
            try {
                step.run();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                pending.decrementAndGet();
            }
        }, LATENCY_MS, TimeUnit.MILLISECONDS);
    }

    /** A push from the server: delivered only when uid is the user logged in on this device. */
    void push(int uid, Runnable notice) {
        if (uid != 0 && uid == loggedIn) {
            run(notice);
        }
    }

    /**
     * Waits until every request and push under way has reached the observers (for runs and
     * tests, which then let the main looper deliver PIMCallBack's messages). Returns false on
     * timeout.
     */
    public boolean awaitIdle(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (pending.get() > 0) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** A result with code 200 for request req. */
    static BaseResult ok(int req) {
        return answer(new BaseResult(), req, null);
    }

    /** Fills result for request req: 200, or the code and message of the refusal. */
    static <T extends BaseResult> T answer(T result, int req, ImServer.Refused refused) {
        result.reqId = req;
        if (refused == null) {
            result.code = 200;
        } else {
            result.code = refused.code;
            result.msg = refused.getMessage();
        }
        return result;
    }

    /** Runs a server operation; returns its refusal, or null when the server did it. */
    static ImServer.Refused attempt(Runnable operation) {
        try {
            operation.run();
            return null;
        } catch (ImServer.Refused e) {
            return e;
        }
    }
}
