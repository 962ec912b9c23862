package com.gardevo.util_ysy.http.enum_option;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.List;

/**
 * Rows of the "mine" page as groups of options, e.g. [[{itemCode:"collection"}],[{...},{...}]].
 */
public class PackEnumOptionDown extends PackHttpDown {
    public List<List<EnumOptions>> mList;

    @Override
    public void fitData(String data) {
        // Not caught here, like PackWorkbenchQueryDown: malformed JSON ends the request as -999.
        // Empty data leaves mList null, which the page treats as "show the defaults".
        mList = new Gson().fromJson(data, new TypeToken<List<List<EnumOptions>>>() {
        }.getType());
    }
}
