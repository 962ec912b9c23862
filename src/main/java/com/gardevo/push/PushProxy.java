/*
 * Delays push registration with the PIM client service until two events have both happened: a
 * device token arriving through RegPushAndroid and a login success. Each event records its part in
 * the shared singleton and then calls startReg, which registers only when both flags are set. The
 * events may therefore arrive in either order.
 */
package com.gardevo.push;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.gardevo.util_ysy.Logger;

public class PushProxy {
    private String account;
    private String pack;
    private int mobileType;
    private boolean pushDetail;
    private int muteBegin;
    private int muteEnd;
    private boolean loginSuccess = false;
    private boolean initMobile = false;

    private static PushProxy mInstance;

    /**
     * The single instance is created on the first call and shared by every caller.
     */
    public static PushProxy getInstance() {
        if (PushProxy.mInstance == null) {
            PushProxy.mInstance = new PushProxy();
        }

        return PushProxy.mInstance;
    }

    private PushProxy(){
    }

    public void RegPushAndroid(final int mobile, final String account, final String pack, final boolean pushDetail, final int muteBegin, final int muteEnd){
        Logger.i("TagIm", "PushProxy PreRegPushAndroid:" + mobile + ":" + account
                + ":" + pack + ":" + pushDetail + ":" + muteBegin + ":" + muteEnd);
        this.mobileType = mobile;
        this.account = account;
        this.pack = pack;
        this.pushDetail = pushDetail;
        this.muteBegin = muteBegin;
        this.muteEnd = muteEnd;
        // After login has succeeded, each further call with new arguments registers again at once.
        this.initMobile = true;
        this.startReg();
    }

    public void loginSuccess(){
        Logger.i("TagIm", "PushProxy LoginSuccess");
        // Only the first login report triggers a registration; repeated reports change nothing.
        if(!this.loginSuccess) {
            this.loginSuccess = true;
            this.startReg();
        }
    }

    // registers only once both the device token and the login are available
    private void startReg(){
        if(this.initMobile && this.loginSuccess) {
            Logger.i("TagIm", "PushProxy RegPushAndroid:" + this.mobileType + ":" + this.account
                    + ":" + this.pack + ":" + this.pushDetail + ":" + this.muteBegin + ":" + this.muteEnd);
            PIMManager.getInstance().getClientService().RegPushAndroid(this.mobileType, this.account, this.pack,
                    this.pushDetail, this.muteBegin, this.muteEnd);
        }
    }
}
