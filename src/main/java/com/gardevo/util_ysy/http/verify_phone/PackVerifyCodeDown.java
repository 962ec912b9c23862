/*
 * Reply handler whose fitData reads nothing from the reply text.
 */
package com.gardevo.util_ysy.http.verify_phone;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

public class PackVerifyCodeDown extends PackHttpDown {


    @Override
    public void fitData(String message) {

    }
}
