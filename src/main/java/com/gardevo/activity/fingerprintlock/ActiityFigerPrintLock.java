/*
 * Lock screen that asks for a fingerprint, or falls back to the device PIN, pattern or password,
 * before the app may be used. appStartFiger decides from a per-user preference and
 * ToolFigerPrintLock state whether to launch it. On creation, initData checks the API level and
 * that a lock is configured. It then either starts fingerprint scanning through FingerprintManager
 * or opens the system confirm-credentials screen. Success finishes with RESULT_OK; failure or
 * cancel sends the user to the home screen, unless the screen was opened from settings, and then
 * finishes.
 */
package com.gardevo.activity.fingerprintlock;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolFigerPrintLock;
import com.gardevo.util_ysy.config.ConfigAppInfo;

public class ActiityFigerPrintLock extends ActivitySubBase implements View.OnClickListener{

    private KeyguardManager mKeyManager;

    /**
     * 兼容指纹的管理
     */
    private FingerprintManager manager;

    /**
     * Built in initListener and passed to authenticate, so it must exist before
     * startFigerPrintLock runs.
     */
    private FingerprintManager.AuthenticationCallback mSelfCancelled;

    private boolean isFronSet = false;  //是否属于从设置页面过来的

    private TextView cancelUnLock, pwdUnLock;

    private  ImageView imgFiger;

    /**
     * One signal for the whole activity, cancelled in onDestroy to stop the scanner.
     */
    private CancellationSignal mCancellationSignal = new CancellationSignal();
    /**
     * Request code for the fingerprint permission prompt, matched in onRequestPermissionsResult.
     */
    private int requestFigerPrint = 110;
    /**
     * Request code for the confirm-credentials screen, matched in onActivityResult.
     */
    private int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 323;

    /**
     * Launches the lock only when the user's "safe"+userId preference is on, ToolFigerPrintLock
     * reports a lock and the API level is at least 23, apart from the two skip cases below. If the
     * preference is on but either of the other two conditions fails, the preference is turned off
     * instead. For example, with the preference on and API 22, the preference is set to false and
     * nothing is started.
     */
    public static void appStartFiger(Context context) {
        boolean isLock = PreferencesUtil.getBooleanAttr("safe"+ConfigAppInfo.getInstance().getUserInfo().userId);
        if (isLock && ToolFigerPrintLock.getInstance().hasPwdLock() && Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            if (YsyApplicationLike.isFromCamera) { //如果是从相机回来首页那么不进入验证
                // The camera flag is consumed here: it is reset, so only the first return after
                // the camera skips the lock.
                YsyApplicationLike.isFromCamera = false;
                return;
            }
            /*如果是从系统锁屏回来就不在启动界面过验证*/
            if (ToolFigerPrintLock.getInstance().isBackSysLock()) {
                return;
            }
            Intent intent =  new Intent(context,ActiityFigerPrintLock.class);
            // NEW_TASK is needed because context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if(isLock){
            PreferencesUtil.setBooleanAttr("safe"+ConfigAppInfo.getInstance().getUserInfo().userId,false);
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_figerprint_unlock);
        // Set to true for this activity's lifetime and back to false in onDestroy.
        ToolFigerPrintLock.getInstance().setIsBackLock(true);
        hitTitleLayout();
        setEmptyLayout();
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化View控件
     */
    public void initView(){
        imgFiger=findViewById(R.id.imgFiger);
        cancelUnLock = findViewById(R.id.cancelUnLock);
        pwdUnLock = findViewById(R.id.pwdUnLock);

    }

    private void initEvent() {
        cancelUnLock.setOnClickListener(this);
        pwdUnLock.setOnClickListener(this);
    }

    /**
     * 进入该界面的数据判断，如不符合则取消
     */
    public void initData(){
        isFronSet = getIntent().getBooleanExtra("set",false);
        // Below API 23 finish() is called, but execution continues into the checks below, where
        // the inner branch also calls finish().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            manager=(FingerprintManager)getSystemService(FINGERPRINT_SERVICE);
            mKeyManager=(KeyguardManager)getSystemService(KEYGUARD_SERVICE);
        }else{
            finish();
        }

        if (ToolFigerPrintLock.getInstance().hasPwdLock()){
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
                // When fingerprint cannot be used, isFinger has already shown the reason in a
                // toast, and the system credential screen is opened instead.
                if (isFinger()) {
                    initListener();
                    startListening(null);
                } else {//4.没有指纹
                    showAuthenticationScreen();
                }
            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    /**
     *指纹识别需要的设备，手机初始设置等一些要检查的项
     */
    public boolean isFinger(){
        //1。 检查手机是否开启了锁屏密码
        if (!mKeyManager.isKeyguardSecure()) {
            //show a Toast
            Toast toast=Toast.makeText(this,"没有开启锁屏密码",Toast.LENGTH_SHORT);
            toast.show();
            return false;
        }

        //2.检查指纹模块
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (manager == null || !manager.isHardwareDetected())){
            //show a Toast
            Toast toast=Toast.makeText(this,"没有指纹识别模块",Toast.LENGTH_SHORT);
            toast.show();
            return false;
        }

        //3.检查指纹
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (manager == null || !manager.hasEnrolledFingerprints())){
            Toast toast=Toast.makeText(this,"没有录入指纹",Toast.LENGTH_SHORT);
            toast.show();
            return false;
        }

        // Reached only when the keyguard is secure, the hardware is present and at least one
        // fingerprint is enrolled. The checks run in that order, and the first failure returns
        // false.
        return true;
    }

    public void initListener(){
        /*
        Callback object to receive the fingerprint manager events
        *
         */

        mSelfCancelled=new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId,
                                              CharSequence errString) {
                // Cancellation is reported when mCancellationSignal is cancelled in onDestroy, so
                // it is ignored rather than opening the credential screen while the activity
                // closes. Any other error falls back to that screen.
                if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    return;
                }
                //验证失败，进入系统密码
                showToast(errString.toString());
                showAuthenticationScreen();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId,
                                             CharSequence helpString) {
                // Help codes 1002 and 1003 switch the fingerprint icon; every other help code is
                // only logged.
                LogUtil.i("znh_figerprint",helpMsgId+"  ###  "+helpString);
                //提示用户，比如说识别错误，或者多次错误后禁用指纹
                if(helpMsgId==1002)
                    imgFiger.setImageResource(R.mipmap.icon_figer_press);
                else if(helpMsgId==1003){
                    imgFiger.setImageResource(R.mipmap.icon_figer_press_nor);
                }

            }

            @Override
            public void onAuthenticationSucceeded(
                    FingerprintManager.AuthenticationResult result) {
                //验证成功
                unLockSucc("指纹识别成功");
            }

            @Override
            public void onAuthenticationFailed() {
                //指纹识别失败或者多次识别失败

                Toast toast=Toast.makeText(ActiityFigerPrintLock.this,"指纹识别失败",Toast.LENGTH_SHORT);
                // A non-matching finger only shows a toast; scanning is not restarted here and the
                // activity stays open.
                toast.show();
            }
        };
    }
    /**
     *6.0系统后，动态获取权限
     * @param requestCode : 权限类型
     * @param permissions	：权限
     * @param grantResults：授权结果
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant state is re-read with checkSelfPermission rather than taken from grantResults.
        // A denial goes through cancel, and a grant starts scanning.
        if(requestCode == requestFigerPrint){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast toast=Toast.makeText(this,"没有指纹识别权限,不支持指纹解锁",Toast.LENGTH_SHORT);
                toast.show();
                cancel();
            }else{
                startFigerPrintLock(null);
            }
        }
    }

    /*仅在SDK版本不低于23时开始指纹识别*/

    @TargetApi(Build.VERSION_CODES.M)
    private void startFigerPrintLock(FingerprintManager.CryptoObject cryptoObject) {
        // Runs only when SDK_INT is 23 or above.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            // Uses flags 0 and a null handler, so callbacks arrive on the main thread and may
            // touch views directly.
            manager.authenticate(cryptoObject, mCancellationSignal, 0, mSelfCancelled, null);
        }
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        //Request authentication of a crypto object. This call warms up the fingerprint hardware and starts scanning for a fingerprint

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            Toast toast=Toast.makeText(this,"没有指纹识别权限",Toast.LENGTH_SHORT);
            toast.show();
            // Scanning starts only after the grant, from onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.USE_FINGERPRINT},
                    requestFigerPrint);
        }else{
            startFigerPrintLock(cryptoObject);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        ToolFigerPrintLock.getInstance().setIsBackLock(false);
    }

    /**
     * 取消按钮，回到应用或者home方法类似
     */
    public void cancel() {
        toHome();
        this.finish();
    }
    /**
     * 取消按钮，回到应用或者home方法类似
     */
    public void toHome(){
        // When the screen was opened from settings ("set" extra true), cancelling just closes it.
        // Otherwise the home screen is launched, so the app behind the lock is not shown.
        if(!isFronSet){
            Intent backIntent = new Intent(Intent.ACTION_MAIN);
            backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            backIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(backIntent);
        }
    }

    private void showAuthenticationScreen() {
        // Create the Confirm Credentials screen.
        Intent intent = mKeyManager.createConfirmDeviceCredentialIntent("finger", "指纹识别");
        // The intent is null when the device has no secure lock; then nothing is started and this
        // screen stays open.
        if (intent != null) {
            startActivityForResult(intent, REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS) {
            // Any result other than RESULT_OK, including the user backing out, counts as a
            // failure.
            if (resultCode == RESULT_OK) {
                LogUtil.i("znh_locket","@@@@@back@@@@@");
                unLockSucc("解锁完成");
            } else {
                //用户退出或者按错误的密码
                unLockFail();
            }
        }
    }

    private void unLockFail() {
        Toast.makeText(this, "解锁失败", Toast.LENGTH_SHORT).show();
        cancel();
    }

    private void unLockSucc(String msg) {
        Toast.makeText(this, msg,Toast.LENGTH_SHORT).show();
        // RESULT_OK tells a caller that started this screen for a result that the unlock
        // succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelUnLock) {
            cancel();
        } else if (id == R.id.pwdUnLock) {
            // Lets the user skip the fingerprint and unlock with the device credential.
            showAuthenticationScreen();
        }
    }
}
