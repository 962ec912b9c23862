/*
 * Reads the reply to the friend pin request by parsing it as a JSON array. A JSONException is
 * printed and not rethrown.
 */
package com.gardevo.util_ysy.http.set_top;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONArray;
import org.json.JSONException;

/*
(OTS)设置置顶
*/

public class PackSetUserTopDown extends PackHttpDown {

    @Override
    public void fitData(String jsons) {
        try {
            JSONArray list = new JSONArray(jsons);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
