/*
 * Builds a device-description event: the constructor fills oprInfo with the device name, OS
 * release, two storage sizes for the external storage directory (read through DeviceUtil and
 * formatted by StringUtil.formatFileSize), the locale country, the SIM operator name, the default
 * language and a serial number. The static helpers reach system services through
 * YsyApplication.application, so that context must exist before an instance is created.
 */
package com.gardevo.log;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.StringUtil;

import java.util.Locale;

public class ClientInfo extends LogWrap{
    public ClientInfo() {
        super("clientInfo");

        // Build.DEVICE is kept only if the settings lookup throws; if the setting is simply
        // absent, getString returns null and null is stored.
        String deviceName = Build.DEVICE;
        try {
            deviceName = Settings.Global.getString(YsyApplication.application.getContentResolver(),"device_name");
        }catch (Exception e){
            e.printStackTrace();
        }

        oprInfo.put("deviceName", deviceName);
        oprInfo.put("deviceSystemVersion", Build.VERSION.RELEASE);
        oprInfo.put("deviceLeftMemary", StringUtil.formatFileSize(DeviceUtil.getROMAvailableSize(YsyApplication.application,
                DirectoryUtils.getExternalStorageDirectory())));
        oprInfo.put("deviceTotalMemary", StringUtil.formatFileSize(DeviceUtil.getROMTotalSize(YsyApplication.application,
                DirectoryUtils.getExternalStorageDirectory())));
        // deviceBreak is the fixed string "0" and deviceUserName below is an empty string; neither
        // is read from the device.
        oprInfo.put("deviceBreak", "0");
        oprInfo.put("deviceCountry", YsyApplication.application.getResources().getConfiguration().locale.getCountry());
        oprInfo.put("deviceNetName", getSimOperatorName(YsyApplication.application));
        oprInfo.put("deviceUserName", "");
        oprInfo.put("deviceLanguage", Locale.getDefault().toString());
        oprInfo.put("deviceUuid", getSerialNumber());
    }

    public static String getSimOperatorName(Context context){
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperatorName();
    }

    public static String getSimOperator(Context context){
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperator();
    }

    /**
     * From Android O on, this returns "" when READ_PHONE_STATE is not granted and otherwise tries
     * Build.getSerial(). If that call throws, or the device runs an older version, it falls back
     * to the static Build.SERIAL field.
     */
    public static String getSerialNumber(){
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ActivityCompat.checkSelfPermission(YsyApplication.application,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            try {
                return android.os.Build.getSerial();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return android.os.Build.SERIAL;
    }
}
