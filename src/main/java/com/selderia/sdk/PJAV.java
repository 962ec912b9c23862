/*
 * Static entry point that ties the native phone engine to the Android app. SDKInit starts the
 * native engine, maps the transport options to native codes and loads the four ring waves. It also
 * installs the Observer that receives Phone callbacks and creates the maps of video sessions keyed
 * by call id. Line, call and DTMF methods pass straight to Phone, ring methods go through
 * AudioSession, and video methods pair a view with a VideoSource or VideoSender per call. All
 * state is static and shared, and most methods need a successful SDKInit first.
 */
package com.selderia.sdk;

import android.content.Context;
import android.media.AudioManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PJAV {

    public static final String PJAV_TAG = "PJAV";

    /**
     * Keyed by call id; the maps are created in SDKInit, so the video methods below need SDKInit
     * to have run first.
     */
    public  static Map<Integer, RemoteVideoSession> remote_video_session_map;
    public  static Map<Integer, LocalVideoSession> local_video_session_map;
    public static Context app_context;
    public static Observer evt_ob = null;

    /**
     * Id of the one line registered through Register; 0 means none, and Dial places calls on
     * whatever value it holds.
     */
    public static int pjav_reg_line_id = 0;
    /**
     * Set true only after SDKInit completes every step, and false again in SDKExit.
     */
    public static boolean is_alive = false;

    public static SDKOptions sdk_opt = null;

    /**
     * Values accepted for audio_trans_mode and video_trans_mode in SDKOptions; SDKInit translates
     * them into native codes before passing them on.
     */
    public static final int T_DIRECT_ONLY = 0;
    public static final int T_DIRECT_PRIORITY = 1;
    public static final int T_RELAY_ONLY = 2;
    public static final int T_RELAY_PRIORITY = 3;

    public static final int PJAV_RSOLUTION_SD = 0;
    public static final int PJAV_RSOLUTION_720P = 1;

    /**
     * Before SDKInit has created evt_ob this does nothing, and the observer is not remembered for
     * later.
     */
    public static void SetObserver(PJAVCallback observer) {
        if (evt_ob != null) {
            evt_ob.SetObserver(observer);
        }
    }

    public static void UnsetObserver(PJAVCallback observer) {
        if (evt_ob != null) {
            evt_ob.UnSetObserver(observer);
        }
    }

    public interface PJAVCallback {

        // for lines
        void OnLineRegisterFailedCB(int line, int code, String reason);
        void OnLineRegisterSuccessCB(int line);

        // for calls
        void OnIncomingAudioCallCB(int call, String caller);
        void OnIncomingVideoCallCB(int call, String caller);
        void OnCallSessionRingingCB(int call);
        void OnCallSessionConnectedCB(int call);

        void OnCallSessionClosedCB(int call, int code, String reason);
        void OnCallSessionTransFailedCB(int call);
        void OnCallSessionMateHoldCB(int call, boolean on);
        void OnCallSessionSelfHoldCB(int call, boolean on);

        void OnOnMediaStreamLostCB(int call);
    }

    public static final int PJAV_INVALID_ID = 0;

    // closed reason
    public static final int SessionClosedBusy = 2000;
    public static final int SessionClosedHangup = 2001;
    public static final int SessionClosedNoResponse = 2002;
    public static final int SessionClosedOffline = 2003;
    public static final int SessionClosedUnknownMedia = 2004;
    public static final int SessionClosedOthers = 2005;

    // ring mode
    public static final int PJAV_RING_DIAL_OUT = 0;
    public static final int PJAV_RING_INCOMMING = 1;
    public static final int PJAV_RING_BUSY = 2;
    public static final int PJAV_RING_HOLD = 3;

    static class LocalVideoSession {
        public VideoSender local_sender;
        public PJLocalVideoView local_view;
    }

    static class RemoteVideoSession {
        public VideoSource remote_source;
        public PJRemoteVideoView remote_view;
    }

    //==============================================================================================
    //  API

    public static boolean SDKInit(Context ctx, SDKOptions opt, String signString) {

        // Native init must succeed before startup; if either step fails, false is returned and no
        // static state has been set.
        if (!Phone.init()) {
            return false;
        }

        // The log file is named after the start time, formatted as
        // year-month-day_hour:minute:second, under opt.user_path, so each start writes a new file.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        String log_path = opt.user_path + "/" + df.format(curDate) + ".log";

        if (!Phone.startup(signString, false, log_path) ) {
            return false;
        }

        // Stored only after startup succeeds; Register reads sdk_opt, and the ring and video
        // methods read app_context.
        sdk_opt = opt;
        app_context = ctx;

        // media mode: map SDK transport mode to the native one
        int audio_mode;
        // T_DIRECT_ONLY 0 becomes 1, T_DIRECT_PRIORITY 1 becomes 4, T_RELAY_ONLY 2 becomes 2 and
        // T_RELAY_PRIORITY 3 becomes 5; any other value gets the same code as T_DIRECT_PRIORITY.
        switch (opt.audio_trans_mode) {
            case 0:
                audio_mode = 1;
                break;
            case 1:
                audio_mode = 4;
                break;
            case 2:
                audio_mode = 2;
                break;
            case 3:
                audio_mode = 5;
                break;
            default:
                audio_mode = 4;
                break;
        }

        int video_mode;
        // Same mapping as for audio, but computed separately, so audio and video can use different
        // transport modes.
        switch (opt.video_trans_mode) {
            case 0:
                video_mode = 1;
                break;
            case 1:
                video_mode = 4;
                break;
            case 2:
                video_mode = 2;
                break;
            case 3:
                video_mode = 5;
                break;
            default:
                video_mode = 4;
                break;
        }

        Phone.set_useragent("PAVSDK");
        // Both translated modes go into one call, with the ICE server joined as "ip:port".
        Phone.set_stun_turn(opt.ice_server_ip + ":" + opt.ice_server_port,
                opt.ice_username, opt.ice_passwd, audio_mode, video_mode);

        NetworkMonitor.instance.register(ctx, false);

        // Wave slots 1 to 4 hold the dial-out, incoming, busy and hold rings; InitRing and
        // PlayRing use the same slot numbers.
        AudioSession.native_load_wave(1, opt.dialout_ring);
        AudioSession.native_load_wave(2, opt.incomming_ring);
        AudioSession.native_load_wave(3, opt.busy_ring);
        AudioSession.native_load_wave(4, opt.hold_ring);

        AudioSession.native_set_volume_growing(2, true);

        // evt_ob must exist before Phone can deliver callbacks and before SetObserver can attach
        // app observers.
        evt_ob = new Observer();
        Phone.setCallback(evt_ob);

        // Both maps are recreated on every SDKInit, which drops any sessions left from an earlier
        // run.
        remote_video_session_map = new HashMap<>();
        local_video_session_map = new HashMap<>();

        is_alive = true;

        return true;
    }

    public static boolean SDKExit() {

        // The unset is skipped when SDKInit never created an observer.
        if (evt_ob != null) {
            Phone.unsetCallback(evt_ob);
        }

        Phone.cleanup();
        is_alive = false;

        // Uses the context stored by SDKInit.
        NetworkMonitor.instance.unregister(app_context);
        return true;
    }


    // line


    public static int Register(String from, String passwd) {

        // Needs sdk_opt from SDKInit; the SIP server is passed as "ip:port".
        String sip_server = sdk_opt.sip_server_ip + ":" + sdk_opt.sip_server_port;

        int id = Phone.reg(sip_server, from, passwd, true, 60);
        // Overwrites any earlier id, so only the latest registration is tracked for Dial and
        // UnRegister.
        pjav_reg_line_id = id;

        return id;
    }

    public static boolean UnRegister(int line) {

        // Any id other than the tracked one is refused without calling native code.
        if (line != pjav_reg_line_id)
            return false;

        boolean res = Phone.unreg(line);
        if (res) {
            // Cleared only on success, so a failed unregister can be retried with the same id.
            pjav_reg_line_id = 0;
        }

        return res;
    }


    // call

    public static int Dial(String to, boolean use_video) {
        // Uses the tracked registration line, which is 0 when nothing is registered.
        return Phone.invite(to, use_video, pjav_reg_line_id);
    }

    public static boolean Answer(int call_id) {
        return Phone.accept(call_id);
    }

    public static boolean Hangup(int call_id) {
        // Rings are stopped before the native hangup, so they stop even when the hangup returns
        // false.
        AudioSession.instance.stopRings();
        return Phone.hangup(call_id);
    }

    public static boolean Hold(int call_id, boolean hold) {
        return Phone.hold(call_id, hold);
    }

    public static boolean Transfer(int call_id, String to) {
        return Phone.refer(call_id, to);
    }

    public static String getCallID(int call_id) {
        return Phone.get_call_id(call_id);
    }

    // DTMF
    public static boolean SendDigitalNumber(int call, int num) {
        return Phone.send_dtmf(call, num);
    }

    public static int GetSignalLevel(int call) {
        return Phone.get_signal_level(call);
    }

    //==============================================================================================
    // ring

    public static boolean InitRing(RingResource resource) {

        // Mode 0 has AudioSession load every ring from the app's assets; any other mode treats the
        // strings as file paths for the native loader.
        if (resource.mode == 0) { // load from app assets
            AudioSession.instance.loadRings(app_context.getAssets(), resource);
        } else {
            // Null or empty entries are skipped, so that slot keeps whatever it already held, such
            // as the ring loaded in SDKInit.
            if (resource.dialout_ring != null && resource.dialout_ring.length() != 0) {
                AudioSession.native_load_wave(1, resource.dialout_ring);
            }

            if (resource.incomming_ring != null && resource.incomming_ring.length() != 0) {
                AudioSession.native_load_wave(2, resource.incomming_ring);
            }

            if (resource.busy_ring != null && resource.busy_ring.length() != 0) {
                AudioSession.native_load_wave(3, resource.busy_ring);
            }

            if (resource.hold_ring != null && resource.hold_ring.length() != 0) {
                AudioSession.native_load_wave(4, resource.hold_ring);
            }
        }

        // Always returns true, because load results are not checked.
        return true;
    }

    public static boolean PlayRing(int ring_id) {

        boolean res = false;

        // getSystemService can return null; in that case the speaker switch below is skipped, but
        // the ring still plays.
        AudioManager audioManager = (AudioManager)app_context.getSystemService(Context.AUDIO_SERVICE);

        switch (ring_id) {
            // Dial-out and incoming rings force the speaker on, while busy and hold rings leave
            // audio routing unchanged.
            case PJAV_RING_DIAL_OUT:

                if (audioManager != null) {
                    AudioSession.set_speaker_on(audioManager, true);
                }

                res = AudioSession.instance.playRing(1);
                break;
            case PJAV_RING_INCOMMING:

                if (audioManager != null) {
                    AudioSession.set_speaker_on(audioManager, true);
                }

                res = AudioSession.instance.playRing(2);
                break;
            case PJAV_RING_BUSY:

                res = AudioSession.instance.playRing(3);
                break;
            case PJAV_RING_HOLD:

                res = AudioSession.instance.playRing(4);
                break;
            // An unknown id returns false without playing anything.
            default:
                return false;
        }

        return res;
    }

    public static void StopRing() {
        AudioSession.instance.stopRings();
    }


    public static void HandsFree(boolean on) {

        AudioManager audioManager = (AudioManager)app_context.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager != null) {
            AudioSession.set_speaker_on(audioManager, on);
        }
    }


    //==============================================================================================
    // video

    public static void SetupRemoteVideo(PJRemoteVideoView view, int call_id) {

        // put replaces any session already stored under this call id.
        RemoteVideoSession remote_session = new RemoteVideoSession();

        remote_session.remote_view = view;
        // The source is tied to the call id, and its native stream opens lazily the first time the
        // view's render thread calls connected().
        remote_session.remote_source = new VideoSource(call_id);
        view.setSource(remote_session.remote_source);

        remote_video_session_map.put(call_id, remote_session);
    }

    public static void ReleaseRemoteVideo(int call_id) {

        RemoteVideoSession remote_session = remote_video_session_map.get(call_id);
        if (remote_session != null) {
            // Frees the native stream before the entry is removed; unknown call ids are ignored.
            remote_session.remote_source.release();
            remote_video_session_map.remove(call_id);
        }
    }

    public static void SetRemoteResolution(int call_id, int param) {

        RemoteVideoSession remote_session = remote_video_session_map.get(call_id);
        if (remote_session != null) {
            // The request is only stored here; the source forwards it on its next connected()
            // check.
            remote_session.remote_source.requestResolution(param);
        }
    }

    public static void SetupLocalVideo(PJLocalVideoView view, int call_id) {

        LocalVideoSession local_session = new LocalVideoSession();

        local_session.local_view = view;
        // The sender is tied to the call id and gets the view through setCamera.
        local_session.local_sender = new VideoSender(call_id);
        local_session.local_sender.setCamera(view);

        local_video_session_map.put(call_id, local_session);
    }

    public static void ReleaseLocalVideo(int call_id) {

        LocalVideoSession local_session = local_video_session_map.get(call_id);
        if (local_session != null) {
            // Releases the sender before the entry is removed; unknown call ids are ignored.
            local_session.local_sender.release();
            local_video_session_map.remove(call_id);
        }
    }

    public static void UpdateOrientation(Context ctx) {
        Camera2.instance.updateOrientation(ctx);
    }

    public static int GetLocalResolution() {
        return Camera2.instance.getResolution();
    }

    public static boolean SetWaterMark(int id, String text, int color, int position) {
         return WaterMark.set_watermark(id, text, color, position);
    }

    public static String getSDKVersion() {
        return "1.1.13";
    }
}
