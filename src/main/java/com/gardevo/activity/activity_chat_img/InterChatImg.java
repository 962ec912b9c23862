/*
 * Callback that receives an image message list and the index to show first.
 */
package com.gardevo.activity.activity_chat_img;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;

import java.util.List;

public interface InterChatImg {


    void getImgResult(int newpos,List<PIMMsgInfo> oninfos);

}
