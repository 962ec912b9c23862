// Stand-in for the registration callback of JPush's JPushUPSManager (cn.jpush.android.ups), which
// no registry serves.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult result);
}
