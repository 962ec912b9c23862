/*
 * Finds where one chat image sits within its conversation's image history. The presenter registers
 * with the PIMManager singleton when it is constructed and must be removed with onDestory. Callers
 * set a message id and then call getImgeListData. The SDK first returns that single message, which
 * is reported at once as a one-item list. Local searches are then chained page by page until the
 * message is found or no pages remain, and the accumulated list goes to InterChatImg together with
 * the found message's absolute index.
 */
package com.gardevo.activity.activity_chat_img;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgReadState;
import com.taldalia.sdk.msg.GetOneMessageResult;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.util_ysy.Logger;

import java.util.ArrayList;
import java.util.List;

public class PresenterChatImage implements PIMListener {

    private InterChatImg imgInter;

    public PresenterChatImage(InterChatImg imgInter) {
        this.imgInter = imgInter;
        PIMManager.getInstance().setListener(this);

    }



    /**
     * Holds the id of the latest search request. Results with any other reqId are ignored, which
     * drops replies to searches that have been superseded.
     */
    private int requestCode;
    /**
     * Must be set before getImgeListData, which fetches exactly this id.
     */
    private String msgId="";
    public void setMsgId(String msgId){
        this.msgId = msgId;
    }

    public void onDestory() {
        PIMManager.getInstance().removeListener(this);
    }

    private long searchTime;
    private int tagId;
    private int type;
    private int msgType;
    public void getImgeListData(int tagId, int sessionType, int msgType) {

        // Sets the upper time bound for every search in this run: the millisecond clock times
        // 1000. For example, 1,000 ms becomes 1,000,000.
        searchTime = System.currentTimeMillis()*1000;
        Logger.i("znh_search_key","search tagid"+tagId+"   type"+sessionType+"     "+"0");
        // These values are stored because the first search only starts later, when the
        // single-message result arrives in recResult.
        this.tagId =tagId;
        this.type = sessionType;
        this.msgType = msgType;
        PIMManager.getInstance().getMessageService().GetOneMessage(msgId);
    }

    /**
     * Grows across chained search pages and is cleared when a single-message result arrives. The
     * list itself, not a copy, is passed to getImgResult.
     */
    private List<PIMMsgInfo> dataList = new ArrayList<>();

    @Override
    public void recResult(int result_type, BaseResult result) {
        // 55: single message result, 77: local message search result
        if (result_type == 55) {
            if(result.code==200){
                GetOneMessageResult oneMessageResult = (GetOneMessageResult) result;
                Logger.i("znh_search_result","OnGetOneMessageResult:"+oneMessageResult.getMsgInfo().res_path);
                MsgInfo msgInfo = oneMessageResult.getMsgInfo();
                PIMMsgInfo pimMsgInfo = new PIMMsgInfo();
                pimMsgInfo.msg = msgInfo;
                List<PIMMsgInfo> list = new ArrayList<>();
                list.add(pimMsgInfo);
                imgInter.getImgResult(0,list);
            }
            // The search starts even when the single-message lookup did not return code 200.
            dataList.clear();
            // Searches from time 0 up to searchTime, with at most 9999 messages per page.
            requestCode = PIMManager.getInstance().getMessageService().SearchLocalMessage(tagId, type, 0L, searchTime, "", (short) 9999, msgType);
        } else if (result_type == 77) {
            if(this.requestCode==result.reqId){
                // befsize counts the messages earlier pages added, so befsize + i is the match's
                // index in the full list.
                int befsize = dataList.size();
                int curponsize = 0;
                PIMMsgReadState readState = (PIMMsgReadState) result;
                Logger.i("znh_search_result","search "+result_type+" ---------"+readState.msgList.size());
                long newst = 0;
                boolean isFind = false;
                for (int i = 0; i < readState.msgList.size(); i++) {
                    PIMMsgInfo pimMsgInfo = new PIMMsgInfo();
                    pimMsgInfo.msg = readState.msgList.get(i);
                    dataList.add(pimMsgInfo);
                    if(readState.msgList.get(i).msgId.equals(msgId)){
                        Logger.i("znh_search_key","search found"+msgId);
                        isFind = true;
                        // If msgId occurs more than once in a page, the last match wins.
                        curponsize = i;
                    }
                    // After the loop, newst holds the timestamp of the page's last message, which
                    // becomes the lower bound for the next page.
                    newst = readState.msgList.get(i).timestamp;
                }
                if(!isFind && readState.hasMore){
                    Logger.i("znh_search_key","search tagid"+readState.mateID+"   type"+readState.mateRole+"     "+newst);
                    // The next page reuses the session and type fields echoed back in the result,
                    // not the stored fields.
                    requestCode = PIMManager.getInstance().getMessageService().SearchLocalMessage(readState.mateID, readState.mateRole, newst, searchTime, "", (short) 9999, readState.msg_type);

                }else {
                    // For example, if earlier pages held 20 messages and the match is at i = 3,
                    // index 23 is reported. With no match and no more pages, curponsize stays 0,
                    // so the index points at the start of the last page.
                    imgInter.getImgResult(befsize+curponsize,dataList);
                }
            }
        }
    }
}
