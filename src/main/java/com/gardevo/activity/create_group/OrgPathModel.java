package com.gardevo.activity.create_group;

/**
 * One step of the organisation path bar: the org's name and code. The last step is the org being
 * shown.
 */
public class OrgPathModel {
    private String text;
    private String orgCode;
    public boolean isLast;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
