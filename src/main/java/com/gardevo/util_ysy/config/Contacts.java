package com.gardevo.util_ysy.config;

import android.text.TextUtils;

import com.gardevo.util_ysy.ToolChinese;

import java.io.Serializable;

/**
 * One row of a contacts, member or request list: a person, a group, a department or a letter
 * heading (viewType tells which the list shows). Passed between screens in intents.
 */
public class Contacts implements Serializable {

    private int id;
    private String userName;
    private String pic;
    private int num;
    private int viewType;
    private boolean selected;
    private int sex;

    /** 申请或邀请来自的用户或群 id */
    public int fromid;
    /** 申请状态 */
    public int status;
    public int orgShowType;
    /** 列表最后一行 (no divider) */
    public boolean isLastMsg;
    public boolean isShowOrgIcon;
    public String description = "";
    public String postName = "";
    public String orgName = "";
    public String linkPhone = "";
    public String REMARK = "";
    public String workStatus = "";
    public String workStatusIcon = "";
    public String statusExpire = "";
    public String statusExpireFlag = "";
    /** 申请记录 id */
    public String infoId = "";
    public String msgId = "";
    /** 头像 JSON (图片数组) */
    public String picJsonArrStr = "";

    public Contacts(String userName) {
        this.userName = userName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** 0 男 */
    public int getSex() {
        return sex;
    }

    /**
     * The index letter of the name (upper case, '#' for a name that starts with neither a letter
     * nor a Chinese character, or is empty).
     */
    public char getHeadLetter() {
        String letter = ToolChinese.getFirstLetter(userName);
        return TextUtils.isEmpty(letter) ? '#' : letter.charAt(0);
    }
}
