/*
 * Response packet for the log upload; fitData ignores the response body.
 */
package com.gardevo.log;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

public class PackLogDown extends PackHttpDown{
    @Override
    public void fitData(String jsonStrDown) {

    }
}
