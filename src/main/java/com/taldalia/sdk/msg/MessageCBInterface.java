package com.taldalia.sdk.msg;

import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * Message results and notices. The engine calls them on its own thread; MessageService keeps
 * several observers at once, and each gets every callback.
 */
public interface MessageCBInterface
{
	void OnSendMsgResult(int req_id, SendMessageResult result);

	void OnSetMsgReadResult(int req_id, int mateID, int mateRole, BaseResult result);

	void OnQueryTribeReadResult(int req_id, int cid, String msg_id, List<Integer> readIDList, List<Integer> UnreadIDList, BaseResult result);

	void OnQueryMsgUnreadNumResult(int req_id, int uid, int mate_role, List<String> msg_Id, List<Integer> msg_unNum, BaseResult result);

	void OnGetMessageByRangeResult(int req_id, MsgListResult result);

	void OnGetOneMessageResult(int req_id, GetOneMessageResult result);

	void OnRecvMessageNotify(MsgInfo info);

	void OnRecvMsgReadNotify(int mateID, int mateRole, List<String> idList, List<Integer> unReadNum, List<Integer> readNum);

	void OnQueryMulticastMsgReadResult(int req_id, int uid, int mate_role, String msg_Id, List<Integer> readIDList, List<Integer> unreadileList, BaseResult result);

	void OnRecallMsgResult(int req_id, BaseResult result);

	void OnRecvRecallNotify(RecallMsg rmi);

	void OnDeleteLocalMessageResult(int req_id, String msgId, BaseResult result);

	void OnSearchLocalMsgResult(int req_id, int mateID, int mateRole, String key, int msgType, List<MsgInfo> mi_lst, boolean find_more, BaseResult result);
}
