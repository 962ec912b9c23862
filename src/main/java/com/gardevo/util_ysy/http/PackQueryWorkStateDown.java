package com.gardevo.util_ysy.http;

import com.huawei.secure.android.common.util.LogsUtil;
import com.gardevo.activity.activity_user_detail.NetWorkState;
import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class PackQueryWorkStateDown extends PackHttpDown {
    public NetWorkState workState;

    /**
     * The decoded icon URL is only logged; workState keeps the encoded value. If parsing yields
     * null, workState stays null and nothing is logged.
     */
    @Override
    public void fitData(String text) {
        workState = JsonUtil.parse(text, NetWorkState.class);
        try {
            // UTF-8 is always supported in Java, so the encoding exception below is never thrown
            // for this charset.
            if (workState != null && workState.workStatusIcon != null) {
                String decode = URLDecoder.decode(workState.workStatusIcon, "UTF-8");
                if (decode != null) {
                    LogsUtil.d("WorkState", "workStatusIcon=" + decode);
                }
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
