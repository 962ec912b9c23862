// Stand-in for the registration result of JPush's JPushUPSManager (cn.jpush.android.ups), which
// no registry serves.
package cn.jpush.android.ups;

public class TokenResult {

    private final int returnCode;

    public TokenResult(int returnCode) {
        this.returnCode = returnCode;
    }

    /** 0 when the device is registered. */
    public int getReturnCode() {
        return returnCode;
    }
}
