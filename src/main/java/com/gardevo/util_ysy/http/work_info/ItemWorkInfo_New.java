/*
 * Describes one work module as Gson fills it from the module list reply, plus a selection flag
 * kept on the client. Instances compare and hash by moduleId alone, so two entries with the same
 * moduleId count as one in sets and maps, whatever their other fields hold.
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

public class ItemWorkInfo_New implements Serializable {

    public int ORDER_NUM;
    public String countUrl;
    public String isShow;
    public String moduleIcon;
    public String moduleId;
    public String moduleName;
    public String moduleNote;
    public String moduleUrl;
    public String systemCode;
    public String systemName;
    public boolean isSelected;

    public String getModuleUrl() {
        return moduleUrl;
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
            // For "[]" this yields an empty list, so the method ends by returning an empty string;
            // from a longer list only the first icon is used.
            List<ModuleIcon> iconList = gson.fromJson(moduleIcon, type);
            if (iconList != null && iconList.size() > 0){
                return iconList.get(0).getIcon();
            }
        }catch (Exception e){
            // Text that is not a JSON array, such as a bare path, makes Gson throw, and the raw
            // text is passed to ConfigPath.wrapBaseUrl instead.
            return ConfigPath.wrapBaseUrl(moduleIcon);
        }
        return "";
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemWorkInfo_New that = (ItemWorkInfo_New) o;
        return moduleId.equals(that.moduleId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleId);
    }
}
