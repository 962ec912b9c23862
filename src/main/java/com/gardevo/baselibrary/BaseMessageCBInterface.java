/*
 * Implements every callback of the imported message callback interface with an empty body, so a
 * subclass can override only the events it needs and inherit no-ops for the rest. It also holds
 * one integer request id that callers store with setReqId and read back with getReqId. No callback
 * here reads or writes that id, so any link between it and the leading int argument of the result
 * callbacks is left to subclasses or callers.
 */
package com.gardevo.baselibrary;

import com.taldalia.sdk.msg.GetOneMessageResult;
import com.taldalia.sdk.msg.MessageCBInterface;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.msg.MsgListResult;
import com.taldalia.sdk.msg.RecallMsg;
import com.taldalia.sdk.msg.SendMessageResult;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

public class BaseMessageCBInterface implements MessageCBInterface {
    /**
     * Starts at 0 until setReqId is called.
     */
    private int reqId;

    public int getReqId() {
        return reqId;
    }

    public void setReqId(int id) {
        this.reqId = id;
    }

    @Override
    public void OnSendMsgResult(int i, SendMessageResult sendMessageResult) {

    }

    @Override
    public void OnSetMsgReadResult(int i, int i1, int i2, BaseResult baseResult) {

    }

    @Override
    public void OnQueryTribeReadResult(int i, int i1, String s, List<Integer> list, List<Integer> list1, BaseResult baseResult) {

    }

    @Override
    public void OnQueryMsgUnreadNumResult(int i, int i1, int i2, List<String> list, List<Integer> list1, BaseResult baseResult) {

    }

    @Override
    public void OnGetMessageByRangeResult(int i, MsgListResult msgListResult) {

    }

    @Override
    public void OnGetOneMessageResult(int i, GetOneMessageResult getOneMessageResult) {

    }

    /**
     * Receives a single message object with no leading int argument, unlike every ...Result
     * callback in this class.
     */
    @Override
    public void OnRecvMessageNotify(MsgInfo msgInfo) {

    }

    @Override
    public void OnRecvMsgReadNotify(int i, int i1, List<String> list, List<Integer> list1, List<Integer> list2) {

    }

    @Override
    public void OnQueryMulticastMsgReadResult(int i, int i1, int i2, String s, List<Integer> list, List<Integer> list1, BaseResult baseResult) {

    }

    @Override
    public void OnRecallMsgResult(int i, BaseResult baseResult) {

    }

    @Override
    public void OnRecvRecallNotify(RecallMsg recallMsg) {

    }

    @Override
    public void OnDeleteLocalMessageResult(int i, String s, BaseResult baseResult) {

    }

    @Override
    public void OnSearchLocalMsgResult(int i, int i1, int i2, String s, int i3, List<MsgInfo> list, boolean b, BaseResult baseResult) {

    }
}
