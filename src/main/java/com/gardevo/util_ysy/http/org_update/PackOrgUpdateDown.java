/*
 * Response holder whose fitData ignores the body it is given.
 */
package com.gardevo.util_ysy.http.org_update;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

public class PackOrgUpdateDown extends PackHttpDown {

    @Override
    public void fitData(String result) {

    }
}
