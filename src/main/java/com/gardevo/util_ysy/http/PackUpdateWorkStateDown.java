/*
 * Parses the work-state update reply by ignoring the body entirely.
 */
package com.gardevo.util_ysy.http;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

public class PackUpdateWorkStateDown extends PackHttpDown {

    @Override
    public void fitData(String data) {

    }
}
