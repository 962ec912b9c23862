/*
 * Describes one module in the saved module list. It is built from an ItemWorkInfo_New or filled by
 * Gson from a reply, and written back out through getJsonString. Equality and hash use moduleId
 * alone.
 */
package com.gardevo.util_ysy.http.work_info;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardevo.util_ysy.config.ConfigPath;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class MyItemWorkInfo implements Serializable {

    public String moduleId;
    public String moduleName;
    public String moduleUrl;
    public String orderNum;
    public String systemCode;
    public String systemName;
    public String moduleNote;
    public String moduleIcon;

    public MyItemWorkInfo(ItemWorkInfo_New info) {
        this.moduleNote = info.moduleNote;
        this.moduleId = info.moduleId;
        // Concatenation turns the int order into text, so 3 becomes "3".
        this.orderNum = "" + info.ORDER_NUM;
        this.moduleIcon = info.moduleIcon;
        this.moduleUrl = info.moduleUrl;
        this.moduleName = info.moduleName;
        this.systemCode = info.systemCode;
        this.systemName = info.systemName;
    }

    public MyItemWorkInfo() {
    }

    public String getModuleIcon() {
        // moduleIcon 为 ModuleIcon 的 JSON 数组，解析失败时按路径处理
        if(TextUtils.isEmpty(moduleIcon)){
            return "";
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ModuleIcon>>() {
            }.getType();
            // For "[]" the list is empty, and the method falls through to return an empty string.
            List<ModuleIcon> iconList = gson.fromJson(moduleIcon, type);
            if (iconList != null && iconList.size() > 0){
                return iconList.get(0).getIcon();
            }
        }catch (Exception e){
            // A bare path is not a JSON array, so Gson throws and the raw text goes to
            // ConfigPath.wrapBaseUrl.
            return ConfigPath.wrapBaseUrl(moduleIcon);
        }
        return "";
    }

    /**
     * Writes only moduleId, moduleName, moduleNote and systemCode. JSONObject.quote escapes each
     * value and wraps it in quotes, and String.valueOf turns a null field into the text "null". So
     * moduleId "m1" with a null moduleName gives {"moduleId":"m1","moduleName":"null",...}.
     */
    public String getJsonString(){
        return String.format("{\"moduleId\":%s,\"moduleName\":%s,\"moduleNote\":%s,\"systemCode\":%s}", JSONObject.quote(String.valueOf(moduleId)), JSONObject.quote(String.valueOf(moduleName)), JSONObject.quote(String.valueOf(moduleNote)), JSONObject.quote(String.valueOf(systemCode)));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyItemWorkInfo that = (MyItemWorkInfo) o;
        return moduleId.equals(that.moduleId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleId);
    }
}
