package com.gardevo.activity.activity_chat_new.adapter;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;

/**
 * Public-field data holder for one popup entry: display text, message info, a type and a position.
 */
public class ItemMsgPop {

    /**
     * 类型
     */
    public int type=0;
    public String msgTxt;
    public PIMMsgInfo info;
    public int pos;

}
