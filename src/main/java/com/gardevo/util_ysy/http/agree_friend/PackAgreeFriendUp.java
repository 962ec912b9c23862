/*
 * Request answering a friend or group item by sending infoId, myUserId and oprFlag. Because
 * oprFlag starts at "1", a caller that sets only the two ids sends an agree.
 */
package com.gardevo.util_ysy.http.agree_friend;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackAgreeFriendUp extends PackHttpUp {

    public String infoId;
    public String myUserId;
    //"操作类型0：拒绝，1：同意，2：删除，3：创建群成功, 4: 聊天群邀请."
    public String oprFlag = "1";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("infoId", infoId);
        add("myUserId", myUserId);
        add("oprFlag", oprFlag);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611009";
    }

}
