/*
 * Data holder for one banner record, with two helpers used when it is shown or tapped.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.util_ysy.config.ConfigPath;

public class WorkBannerInfo {

    public String createTime;
    public String creator;
    public String imageUrl;
    public String imgCode;
    public String imgId;
    public String imgNote;
    public String imgTitle;
    public String isDel;
    public String linkType;
    public String linkUrl;
    public int orderNum;
    public String rootOrg;
    public long updateTime;
    public String updater;

    public String getImageUrl() {
        // The stored imageUrl is passed through ConfigPath.wrapBaseUrl on each call and is not
        // changed.
        return ConfigPath.wrapBaseUrl(imageUrl);
    }
    public boolean isJumpWebType(){
        // True only when linkType is exactly "2"; a null linkType gives false because equals is
        // called on the literal.
        return "2".equals(linkType);
    }
}
