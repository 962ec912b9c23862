/*
 * Turns the organization-list reply, a JSON array, into ItemOrgRoot objects. It reads the keys
 * rootOrgName and rootOrg rather than the orgName and orgCode keys that ItemOrgRoot.fillData
 * reads.
 */
package com.gardevo.util_ysy.http.search_org_list;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
(OTS)获取组织列表
*/

public class PackSearchOrgListDown extends PackHttpDown {
    public List<ItemOrgRoot> dataList = new ArrayList<>();

    @Override
    public void fitData(String jsons) {
        try {
            // Clearing first means a reused instance holds only the latest reply. If a later
            // element fails to parse, the entries added before it stay in the list.
            dataList.clear();
            JSONArray list = new JSONArray(jsons);
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                ItemOrgRoot ior = new ItemOrgRoot();
                ior.orgName = JsonUtil.getStringForEmpty(item, "rootOrgName");
                // optString gives an empty string when rootOrg is absent.
                ior.orgCode = item.optString("rootOrg");
                ior.selected = item.optString("selected");
                ior.orgShortName = JsonUtil.getStringForEmpty(item, "orgShortName");
                ior.whiteLogo =  item.optString("whiteLogo");
                ior.logo = item.optString("logo");

                dataList.add(ior);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
