/*
 * Callback contract carrying an integer type code and a Bundle payload.
 */
package com.gardevo.activity.activity_web.web_inter;

import android.os.Bundle;

public interface JsCallback {
    void onCallback(int type,Bundle bundle);

}
