/*
 * Holds one organization entry in public fields and fills them from a JSON object whose keys, such
 * as orgCode and orgName, match the field names.
 */
package com.gardevo.util_ysy.http.search_org_list;

import com.gardevo.util_ysy.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class ItemOrgRoot implements Serializable {

    public String orgCode = "";
    public String orgName;
    public String logo;
    public String whiteLogo;
    public String selected = "";
    public String orgShortName;
    public String orgParentCode;
    public String orgIcon;
    public int beOnDutyNum;
    public String orderNum;
    public String linkPhone = "";
    public String REMARK = "";
    public boolean isEmpty = false;

    /**
     * Copies ten keys, each into the field of the same name, and leaves logo, whiteLogo and
     * isEmpty unchanged. beOnDutyNum uses optInt, so a missing or non-numeric value gives 0, while
     * a numeric string such as "3" gives 3.
     */
    public void fillData(JSONObject data) {

        orgShortName = JsonUtil.getStringForEmpty(data, "orgShortName");
        orgCode = JsonUtil.getStringForEmpty(data, "orgCode");
        orgParentCode = JsonUtil.getStringForEmpty(data, "orgParentCode");
        orderNum = JsonUtil.getStringForEmpty(data, "orderNum");
        orgName = JsonUtil.getStringForEmpty(data, "orgName");
        selected = JsonUtil.getStringForEmpty(data, "selected");
        orgIcon = JsonUtil.getStringForEmpty(data, "orgIcon");
        beOnDutyNum = data.optInt("beOnDutyNum");
        linkPhone = JsonUtil.getStringForEmpty(data, "linkPhone");
        REMARK = JsonUtil.getStringForEmpty(data, "REMARK");
    }
}
