/*
 * Forwards callbacks from the SDK's client, session, message, tribe, friend, file and user
 * services to the app's listeners, as one shared observer that appStart registers with those
 * services. Each callback turns its arguments into one BaseResult and tags it with an int event
 * code. The BaseResult is either the incoming result with reqId set, or a result-pack object
 * filled from the pieces. recResultHandler posts the code and result as a Message to
 * handlerToMain, whose handleMessage unpacks them and calls recResult. recResult hands them to
 * every non-null PIMListener that PIMManager holds. Listener code therefore runs on the Handler's
 * looper thread, not on the thread that raised the callback.
 */
package com.taldalia.sdk.ex_lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taldalia.sdk.client.ClientCBInterface;
import com.taldalia.sdk.client.LoginResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMComm;
import com.taldalia.sdk.ex_lib.result_pack.PIMCustomEmoticon;
import com.taldalia.sdk.ex_lib.result_pack.PIMDeleteMsg;
import com.taldalia.sdk.ex_lib.result_pack.PIMEmotionResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMGetRequestListResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMMemberJoinNotify;
import com.taldalia.sdk.ex_lib.result_pack.PIMMemberLeaveNotify;
import com.taldalia.sdk.ex_lib.result_pack.PIMMemberProfileUpdataNotify;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgReadState;
import com.taldalia.sdk.ex_lib.result_pack.PIMMyUserInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMOnMemberMuteNotify;
import com.taldalia.sdk.ex_lib.result_pack.PIMPreLoginConfig;
import com.taldalia.sdk.ex_lib.result_pack.PIMQueryJoinListResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMQueryMemberListResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMQueryProfileResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMQueryTribeListResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMRecallMsg;
import com.taldalia.sdk.ex_lib.result_pack.PIMSearchUsersResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMTribeEnterNotify;
import com.taldalia.sdk.ex_lib.result_pack.PIMTribeExitNotify;
import com.taldalia.sdk.ex_lib.result_pack.PIMTribeMemOperateResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMTribeUpdateProfile;
import com.taldalia.sdk.ex_lib.result_pack.PIMUserUpdateProfile;
import com.taldalia.sdk.file.FileCBInterface;
import com.taldalia.sdk.file.OfflineFileTransResult;
import com.taldalia.sdk.friend.FriendCBInterface;
import com.taldalia.sdk.friend.FriendOperateResult;
import com.taldalia.sdk.friend.FriendOperation;
import com.taldalia.sdk.friend.FriendProfile;
import com.taldalia.sdk.msg.GetOneMessageResult;
import com.taldalia.sdk.msg.MessageCBInterface;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.msg.MsgListResult;
import com.taldalia.sdk.msg.RecallMsg;
import com.taldalia.sdk.msg.SendMessageResult;
import com.taldalia.sdk.session.QueryRecentContacts;
import com.taldalia.sdk.session.SessionCBInterface;
import com.taldalia.sdk.tribe.TribeCBInterface;
import com.taldalia.sdk.tribe.TribeCreateResult;
import com.taldalia.sdk.tribe.TribeJoinReq;
import com.taldalia.sdk.tribe.TribeMemOperateResult;
import com.taldalia.sdk.tribe.TribeMemProfile;
import com.taldalia.sdk.tribe.TribeOperateResult;
import com.taldalia.sdk.tribe.TribeProfile;
import com.taldalia.sdk.tribe.TribeUpdateProfile;
import com.taldalia.sdk.user.CustomEmoticon;
import com.taldalia.sdk.user.RegistUserResult;
import com.taldalia.sdk.user.SearchUserInfo;
import com.taldalia.sdk.user.UpdateProfileResult;
import com.taldalia.sdk.user.UserCBInterface;
import com.taldalia.sdk.user.UserInfo;
import com.taldalia.sdk.user.UserStatus;
import com.taldalia.sdk.user.UserUpdateProfile;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.taldalia.sdk.util.ValuePair;

import java.util.List;

/**
 * @brief SDK的内部类，抛出所有的回调接口（服务器通知或者是用户的操作结果），其他类实现PIMListener接口收到回调，
 * 当其他地方产生回调的时候，SDK就会通过PIMCallBack类里的recResult方法调用PIMManager中每个PIMListener的
 * recResult方法，将需要回调的参数传入到各个监听pimlistener中，开发者在自己的监听类中的
 * recResult实现回调的解析与处理
 * 
 */
public class PIMCallBack implements ClientCBInterface,FriendCBInterface,UserCBInterface,SessionCBInterface,MessageCBInterface,TribeCBInterface,FileCBInterface{


	/**
	 * Tag for every LogUtil.i call in this class, including the event code and result code that
	 * recResultHandler logs for each event.
	 */
	private final String LogTag = "znhCallBlack";


	/**
	 * The no-argument Handler binds to the Looper of the thread running the constructor, which is
	 * the thread that first calls getInstance. That thread must have a Looper, and every listener
	 * call later runs on it. Results sent from SDK threads queue up here and reach listeners one
	 * at a time.
	 */
	private Handler handlerToMain = new Handler()
	{
		/**
		 * @brief 将SDK层的回调结果分发给各个监听
		 * @param msg SDK层回调时的用于处理的msg
		 */
		 @Override
	     public void handleMessage(Message msg) 
		 {
	         super.handleMessage(msg);
	         
	         Bundle data =msg.getData();
	         // The key "value" must match the one recResultHandler writes; any other key would
	         // give null and every listener would receive a null result.
	         BaseResult result=(BaseResult)data.getSerializable("value");
	         // msg.what is the event code set in recResultHandler, passed through unchanged.
	         recResult(msg.what,result);         
	     }		 
	};
	
	/**
	 * @brief 底层接口的引用，用统一的PIMCallBack的监听
	 */
	private static PIMCallBack instance =null;
	
	/**
	 * Private, so getInstance is the only way to get an object, keeping one observer and one
	 * Handler.
	 */
	private PIMCallBack(){
		
	}
	
	public static PIMCallBack getInstance(){
		// The first call creates the object, and with it the Handler, on the calling thread; later
		// calls return that same object.
		if(instance==null){
			instance=new PIMCallBack();
		}
		return instance;
	}

	/**
	 * @brief 注册各服务的回调监听
	 */
	public void appStart(){
		try {
			
			// The same object is registered with each service, so it receives the callbacks of all
			// seven interfaces. All calls share one try, so an exception from any getter or
			// SetObserver skips the registrations after it and is only printed.
			PIMManager.getInstance().getClientService().SetObserver(this);
			PIMManager.getInstance().getSessionService().SetObserver(this);
			PIMManager.getInstance().getMessageService().SetObserver(this);		
			PIMManager.getInstance().getTribeService().SetObserver(this);
			PIMManager.getInstance().getFriendService().SetObserver(this);
			PIMManager.getInstance().getFileService().SetObserver(this);		
			PIMManager.getInstance().getUserService().SetObserver(this);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @brief 注销各服务的回调监听
	 */
	public void appDestory(){
		try {
			// Removes this observer from the client, session, message, tribe, friend and file
			// services. As in appStart, the first exception stops the remaining calls.
			PIMManager.getInstance().getClientService().UnsetObserver(this);
			PIMManager.getInstance().getSessionService().UnsetObserver(this);
			PIMManager.getInstance().getMessageService().UnsetObserver(this);
			PIMManager.getInstance().getTribeService().UnsetObserver(this);
			PIMManager.getInstance().getFriendService().UnsetObserver(this);
			PIMManager.getInstance().getFileService().UnsetObserver(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnGetPreLoginConfigResult(int req_id,List<ValuePair> list,BaseResult result) {
		
		// The Handler path carries one BaseResult, so the config list is packed together with
		// result's code and msg and with req_id, then queued as event 5.
		PIMPreLoginConfig prePack=new PIMPreLoginConfig();
		prePack.list=list;
		prePack.code=result.code;
		prePack.msg=result.msg;
		prePack.reqId=req_id;
		
		recResultHandler(5,prePack);		
	}
	
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnLoginResult(int req_id, LoginResult result) {
		// Most result callbacks follow this pattern: stamp req_id on the incoming result so a
		// listener can match it to its request, then forward the same object. Example:
		// OnLoginResult(7, r) sets r.reqId to 7 and queues event 1; once the Handler runs, each
		// listener gets recResult(1, r).
		result.reqId=req_id;
		recResultHandler(1,result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnLogoutResult(int req_id, BaseResult result) {
		result.reqId=req_id;
		recResultHandler(2,result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnGuestLoginResult(int req_id, LoginResult result) {
		result.reqId=req_id;
		// Guest login uses its own event code 3, though the result type is the same as in
		// OnLoginResult.
		recResultHandler(3,result);
	}

	
	/**
	 * @brief 回调方法  被踢结果
	 */
	@Override
	public void OnKickoutResult(int req_id, BaseResult result) {
		// reqId is not set here, and event 11 is shared with OnKickoutNotify, so a listener on 11
		// cannot tell the two apart by code alone.
		recResultHandler(11,result);
	}

	/**
	 * @brief 回调方法 通知用户被踢了
	 */
	@Override
	public void OnKickoutNotify(int reqId,int code) {
		// Builds a new result: the notify code goes into code and reqId into reqId.
		BaseResult result =new BaseResult();
		result.code=code;
		result.reqId = reqId;
		recResultHandler(11, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnNetworkStatusNotify(int states) {
		
		BaseResult result =new BaseResult();
		// The network state travels in code; reqId keeps the BaseResult default.
		result.code = states;
		recResultHandler(13, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnReLoginNotify(LoginResult result) {
		// The incoming LoginResult is not forwarded; listeners on event 49 get only a fixed code
		// of 200.
		BaseResult baseResult = new BaseResult();
		baseResult.code = 200; 
		recResultHandler(49, baseResult);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnRegPushAndroidResult(int req_id, BaseResult result) {
		// req_id is not copied here, so reqId is whatever the service put in result.
		recResultHandler(50, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnUpLoadResult(int req_id, OfflineFileTransResult result) {
		result.reqId=req_id;
		recResultHandler(7,result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnDownLoadResult(int req_id, OfflineFileTransResult result) {
		result.reqId=req_id;
		recResultHandler(6,result);
	}
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnRequestNotify(int code,String msg,String msg_type,int from,String to,String remark,String note) {
		BaseResult result =new BaseResult();
		// Only code is forwarded, into both reqId and code; msg, msg_type, from, to, remark and
		// note are dropped, so listeners on 27 cannot read them.
		result.reqId = code;
		result.code = code;
		recResultHandler(27, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnDeleteNotify(int req_id) {
		BaseResult result= new BaseResult();
		result.reqId = req_id;
		recResultHandler(28, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnReplyNotify(int req_id,boolean result,String msg1,String msg2,String msg3) {
		BaseResult  re= new BaseResult();
		// Only req_id reaches listeners; the boolean and the three strings are dropped.
		re.reqId = req_id;
		recResultHandler(29, re);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnRequestResult(int req_id, BaseResult result) {
		
		result.reqId = req_id;
		recResultHandler(12, result);
	}
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnDeleteResult(int req_id, FriendOperateResult result) {
		// The friend delete, reply, auto-confirm and profile results all stamp req_id and forward
		// the same object, as events 38, 36, 37 and 35.
		result.reqId = req_id;
		recResultHandler(38, result);
	}
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnReplyResult(int req_id, FriendOperateResult result) {
		result.reqId = req_id;
		recResultHandler(36, result);
	}
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnSetAutoConfirmResult(int req_id, BaseResult baseResult) {
		baseResult.reqId = req_id;
		recResultHandler(37, baseResult);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnUpdateProfileResult(int req_id, FriendOperateResult baseResult) {
		baseResult.reqId = req_id;
		recResultHandler(35, baseResult);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnGetRequestListResult(int req_id, BaseResult baseResult, List<FriendOperation> requests) {
		// Packs the request list with baseResult's code and msg and with req_id into one result
		// for event 34.
		PIMGetRequestListResult result=new PIMGetRequestListResult();
		result.list=requests;
		result.code=baseResult.code;
		result.msg=baseResult.msg;
		result.reqId=req_id;
		recResultHandler(34, result);
	}
	
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnFriendProfileUpdateNotify(FriendProfile friendProfile) {
		// Forwarded as is; recResultHandler only accepts a BaseResult, so FriendProfile is one.
		recResultHandler(73, friendProfile);
	}

	
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnRecvRecallNotify(RecallMsg rmi) {	
		PIMRecallMsg pimInfo=new PIMRecallMsg();
		// rmi is handed to the pack's setData, and the pack is queued as event 43.
		pimInfo.setData(rmi);			
		recResultHandler(43,pimInfo);
		
	}



	/**
	 * @brief 回调方法，发送消息的回调	 
	 */
	@Override
	public void OnSendMsgResult(int req_id, SendMessageResult result) {		
		result.reqId = req_id;
		// Send results are event 8, and recall results (below) are event 42.
		recResultHandler(8, result);		
	}

	/**
	 * @brief 回调方法，撤销消息结果的回调
	 */
	@Override
	public void OnRecallMsgResult(int req_id, BaseResult result) {
		result.reqId = req_id;
		recResultHandler(42, result);
	}

	

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnGetMessageByRangeResult(int req_id, MsgListResult result) {
		result.reqId = req_id;
		recResultHandler(41, result);
	}

	/**
	 * @brief 回调方法,收到消息
	 */
	@Override
	public void OnRecvMessageNotify(MsgInfo info) {
		
		// Each received message gets a new PIMMsgInfo wrapper, queued as event 9.
		PIMMsgInfo pimInfo=new PIMMsgInfo();
		pimInfo.setMessage(info);			
		recResultHandler(9,pimInfo);
		
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnDeleteLocalMessageResult(int req_id,String msgId, BaseResult result) {

		PIMDeleteMsg deleResult = new PIMDeleteMsg();
		
		// msgId travels in its own field. reqId is taken from result.reqId, not from req_id.
		deleResult.msgId = msgId;
		deleResult.code = result.code;
		deleResult.msg = result.msg;
		deleResult.reqId = result.reqId;
		
		recResultHandler(74, deleResult);
		
	}

	/**
	 * @brief 回调方法
	 */
	@Override public void OnSetMsgReadResult(int req_id, int mateID, int mateRole, BaseResult result) {
		// The read-state callbacks share PIMMsgReadState, and each fills only its own fields. This
		// one sets mateID and mateRole, takes reqId from result and queues event 78.
		PIMMsgReadState pimInfo=new PIMMsgReadState();
		pimInfo.code =result.code;
		pimInfo.msg = result.msg;
		pimInfo.reqId  = result.reqId;
		pimInfo.mateID = mateID;
		pimInfo.mateRole = mateRole;
		
		recResultHandler(78, pimInfo);
	}


	/**
	 * @brief 回调方法,搜索本地消息结果
	 */
	@Override public void OnSearchLocalMsgResult(int req_id, int mateID, int mateRole, String key, int msgType,List<MsgInfo> mi_lst, boolean find_more, BaseResult result)  {
		
		// Search results reuse PIMMsgReadState: key goes into keyword, msgType into msg_type, the
		// found messages into msgList and find_more into hasMore. Here reqId is req_id.
		PIMMsgReadState pimInfo=new PIMMsgReadState();
		pimInfo.code =result.code;
		pimInfo.msg = result.msg;
		pimInfo.reqId  = req_id;
		pimInfo.keyword= key;
		pimInfo.msg_type=msgType;
		pimInfo.mateID = mateID;
		pimInfo.mateRole = mateRole;
		pimInfo.msgList = mi_lst;
		pimInfo.hasMore=find_more;
		recResultHandler(77, pimInfo);
	}

	/**
	 * @brief 回调方法
	 */
	@Override public void OnRecvMsgReadNotify(int mateID, int mateRole, List<String> idList, List<Integer> unReadNum, List<Integer> readNum) {

		PIMMsgReadState pimInfo=new PIMMsgReadState();
		// A notification has no result, so code is set to 0. unReadNum goes into unreadNumLst and
		// readNum into allNumLst, and all three lists are handed over as given.
		pimInfo.code =0;
		pimInfo.mateID = mateID;
		pimInfo.mateRole = mateRole;
		pimInfo.msgIdLst = idList;
		pimInfo.unreadNumLst = unReadNum;
		pimInfo.allNumLst = readNum;
		recResultHandler(76, pimInfo);
	}

	/**
	 * @brief 回调方法,查询单条消息的阅读情况
	 */
	@Override
	public void OnQueryMulticastMsgReadResult(int req_id, int uid,
			int mate_role,String msg_Id, List<Integer> readIDList,List<Integer> unreadileList, BaseResult result) {
		// Read lookup for one chat partner: uid becomes mateID, and readIDList and unreadileList
		// become readLst and unreadLst; event 80.
		PIMMsgReadState pimInfo=new PIMMsgReadState();
		pimInfo.code =result.code;
		pimInfo.msg = result.msg;
		pimInfo.reqId  = result.reqId;
		pimInfo.mateID = uid;
		pimInfo.mateRole = mate_role;
		pimInfo.msgId = msg_Id;
		pimInfo.readLst = readIDList;
		pimInfo.unreadLst = unreadileList;
		
		recResultHandler(80, pimInfo);		
	}

	/**
	 * @brief 回调方法,查询群聊中单条消息的阅读情况
	 */
	@Override
	public void OnQueryTribeReadResult(int req_id, int cid, String msg_id, List<Integer> readIDList, List<Integer> UnreadIDList,	BaseResult result) {
		// The group variant puts cid in tid instead of filling mateID and mateRole; event 79.
		PIMMsgReadState pimInfo=new PIMMsgReadState();
		pimInfo.code =result.code;
		pimInfo.msg = result.msg;
		pimInfo.reqId  = result.reqId;
		pimInfo.tid = cid;
		pimInfo.msgId = msg_id;
		pimInfo.readLst = readIDList;
		pimInfo.unreadLst = UnreadIDList;
		
		recResultHandler(79, pimInfo);	
	}	

	/**
	 * @brief 回调方法,查询消息的未读数
	 */
	@Override
	public void OnQueryMsgUnreadNumResult(int req_id, int uid,
			int mate_role,List<String> msg_Id,List<Integer> msg_unNum, BaseResult result) {
		// Unread counts: msg_Id goes into msgIdLst and msg_unNum into unreadNumLst; reqId comes
		// from result; event 75.
		PIMMsgReadState pimInfo=new PIMMsgReadState();
		pimInfo.code =result.code;
		pimInfo.msg = result.msg;
		pimInfo.reqId  = result.reqId;
		pimInfo.mateID = uid;
		pimInfo.mateRole = mate_role;
		pimInfo.msgIdLst = msg_Id;
		pimInfo.unreadNumLst = msg_unNum;
		
		recResultHandler(75, pimInfo);		
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnQueryRecentSessionsResult(int req_id, QueryRecentContacts result) {
		
		// Session results stamp req_id and use events 16, 15, 14 and 17 in the order below.
		result.reqId = req_id;
		recResultHandler(16, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnSetTopResult(int req_id, BaseResult result) {
		result.reqId = req_id;
		recResultHandler(15, result);
	}
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnClearBadgeResult(int req_id, BaseResult result) {
		result.reqId = req_id;
		recResultHandler(14, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnRemoveRecentSessionResult(int req_id, BaseResult result) {
		result.reqId = req_id;
		recResultHandler(17, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnCreateResult(int req_id, TribeCreateResult result) {
		
		// Tribe create, dismiss, quit and apply-join results stamp the id and use events 23, 24,
		// 26 and 40.
		result.reqId = req_id;
		recResultHandler(23, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnDismissResult(int req_id, TribeOperateResult result) {
		result.reqId = req_id;
		recResultHandler(24, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnQuitResult(int req_id, TribeOperateResult result) {
		
		result.reqId = req_id;
		recResultHandler(26, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnApplyJoinResult(int req_Id, TribeMemOperateResult result) {
		result.reqId = req_Id;
		recResultHandler(40, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnAddMemberResult(int code, int i, TribeMemOperateResult result) {
		
		// Only i, code, member_version and msg are copied into the pack. The first argument and
		// result.reqId are not, so the pack's reqId keeps its default.
		PIMTribeMemOperateResult addMember=new PIMTribeMemOperateResult();
		addMember.li=i;
		addMember.code=result.code;
		addMember.member_version=result.member_version;
		addMember.msg=result.msg;
		
		recResultHandler(32, addMember);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnRemoveMemberResult(int code, TribeMemOperateResult result) {
		// The first argument, named code, is stored as reqId.
		result.reqId = code;
		recResultHandler(47, result);		
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnQueryMemberListResult(int code,List<TribeMemProfile> members, BaseResult result) {
		
		// The pack holds members, code and msg; reqId is not set; event 48.
		PIMQueryMemberListResult list=new PIMQueryMemberListResult();
		list.list=members;
		list.code=result.code;
		list.msg=result.msg;
		
		recResultHandler(48, list);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnQueryTribeListResult(int code,List<TribeProfile> tribeList, BaseResult result) {
		
		PIMQueryTribeListResult list=new PIMQueryTribeListResult();
		list.msg=result.msg;
		list.code=result.code;
		// reqId comes from result, not from the first argument.
		list.reqId=result.reqId;
		list.list=tribeList;
		recResultHandler(25, list);
		
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnTribeEnterNotify(TribeProfile enter,
			List<TribeMemProfile> list) {
		
		PIMTribeEnterNotify not=new PIMTribeEnterNotify();
		// The tribe goes through setTribe and the member list into listTribeMen; event 22.
		not.setTribe(enter);
		not.listTribeMen=list;
		recResultHandler(22, not);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnTribeExitNotify(int code,int i) {
		
		PIMTribeExitNotify not=new PIMTribeExitNotify();
		// code goes into postion and i into il; event 21.
		not.postion=code;
		not.il=i;
		recResultHandler(21, not);
	
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnMemberJoinNotify(int code,List<TribeMemProfile> list) {
		PIMMemberJoinNotify  not=new PIMMemberJoinNotify();
		// Join and leave notifications keep the group id in id. Join carries member profiles
		// (event 46) and leave carries Integer ids (event 45).
		not.id=code;
		not.list=list;
		recResultHandler(46, not);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnMemberLeaveNotify(int code,List<Integer> list) {
		PIMMemberLeaveNotify not= new PIMMemberLeaveNotify();
		not.id=code;
		not.list=list;
		recResultHandler(45, not);
	}

	/**
	 * @brief 回调方法
	 */
	@Override public void OnTribeProfileUpdateNotify(TribeUpdateProfile pd) {		
		PIMTribeUpdateProfile profile=new PIMTribeUpdateProfile();
		// pd is handed to the pack's setData; event 20.
		profile.setData(pd);		
		recResultHandler(20,profile);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnUpdateTribeProfileResult(int code, TribeOperateResult result) {
		// The first argument is stored as reqId, as in the user-service results below.
		result.reqId = code;
		recResultHandler(31, result);
	}
	
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnQueryJoinReqListResult(int code,final List<TribeJoinReq> joinReq,	final BaseResult result) {
		// The join request list goes into lst, with code as reqId; event 71.
		PIMQueryJoinListResult queryJoinListResult=new PIMQueryJoinListResult();
		queryJoinListResult.lst=joinReq;
		queryJoinListResult.code=result.code;
		queryJoinListResult.msg=result.msg;
		queryJoinListResult.reqId=code;
		recResultHandler(71, queryJoinListResult);
	}
	
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnRegistUserResult(int code, RegistUserResult result) {
		// User registration, info, password and picture results use events 19, 30, 18 and 44.
		result.reqId = code;
		recResultHandler(19, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnUpdateInfoResult(int code, UpdateProfileResult result) {
		result.reqId = code;
		recResultHandler(30, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnUpdatePwdResult(int code, BaseResult result) {
		result.reqId = code;
		recResultHandler(18, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnUpdatePicResult(int code, UpdateProfileResult result) {
		result.reqId = code;
		recResultHandler(44, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnQueryProfileResult(int code,final TribeProfile tribe,final BaseResult result) {	
		// The tribe profile query and the user profile query overload below both use event 39, so
		// only the pack type, PIMQueryProfileResult or PIMMyUserInfo, tells them apart. Here reqId
		// is taken from result.
		PIMQueryProfileResult pack=new PIMQueryProfileResult();
		pack.code=result.code;
		pack.msg=result.msg;
		pack.reqId=result.reqId;
		pack.tribeProfile=tribe;
		recResultHandler(39, pack);
	}
	
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnQueryProfileResult(int code,final UserInfo info,final BaseResult result) {
		
		PIMMyUserInfo wait=new PIMMyUserInfo();		
		wait.setUserInfo(info);		
		wait.code=result.code;
		wait.msg=result.msg;
		// In this overload reqId is the first argument, not result.reqId.
		wait.reqId=code;
		recResultHandler(39, wait);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnSearchUsersResult(int code,List<SearchUserInfo> list,boolean isEnd,BaseResult result) {
		// isEnd is not copied into the pack, so listeners on 33 do not receive it.
		PIMSearchUsersResult res=new PIMSearchUsersResult();
		res.list=list;
		res.code=result.code;
		res.msg=result.msg;
		res.reqId=code;
		recResultHandler(33,res);
		
	}
	
	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnRecvUpdateUserProfileNotify(int uid,
			UserUpdateProfile profile) {
		// uid and the profile change go into one pack; event 72.
		PIMUserUpdateProfile pack=new PIMUserUpdateProfile();
		pack.uid=uid;
		pack.userUpdateProfile=profile;
		recResultHandler(72, pack);
	}	

	/**
	 * @brief 将回调结果发送到主线程的Handler
	 */
	private void recResultHandler(int result, BaseResult baseResult) {
		
		try {
			// Logging sits in its own try: a null baseResult throws here and is caught, so the
			// message is still sent and listeners then receive null.
			LogUtil.i(LogTag, "result="+result+"  code"+baseResult.code);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// what carries the event code, and the bundle holds the result under "value", which
		// handleMessage reads back.
		Message message = new Message();
		message.what = result;
		Bundle bundle = new Bundle();
		// putSerializable takes a Serializable, so every BaseResult passed here must be one.
		bundle.putSerializable("value",baseResult);
		message.setData(bundle);
		// sendMessage only queues the message and returns, so the SDK's callback thread does not
		// wait for listeners.
		handlerToMain.sendMessage(message);
    }
	
	/**
	 * @brief 将回调结果分发给每个PIMListener
	 */
	private void recResult(int result, BaseResult baseResult){
		
		// The list is fetched again on every event, so listeners added or removed between events
		// apply to the next one. A null list would throw here.
		List<PIMListener> liListener=PIMManager.getInstance().getListener();
		
		// Listeners are called in list order. An exception from one leaves handleMessage, and the
		// listeners after it miss that event.
		for(int i=0;i<liListener.size();i++){
			PIMListener pl=liListener.get(i);
			
			// Null entries are skipped rather than called.
			if(pl==null)
				continue;
			
			pl.recResult(result, baseResult);
			
		}
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnDisconnectResult(int req_id, BaseResult result) {
		
		// The disconnect and change-status results forward result as received; req_id only goes to
		// the log.
		LogUtil.i(LogTag, "OnDisconnectResult "+req_id);
		recResultHandler(51, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnChangeStatusResult(int req_id, BaseResult broadcastInfo) {
		LogUtil.i(LogTag, "OnChangeStatusResult"+req_id);
		recResultHandler(52, broadcastInfo);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnMyDeviceStatusNotify(int status, int type) {
		LogUtil.i(LogTag, "OnMyDeviceStatusNotify"+status);
		BaseResult  re= new BaseResult();
		// status goes into code and type into reqId, so listeners on 53 read type from reqId.
		re.code = status;
		re.reqId = type;
		recResultHandler(53,re);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnUnRegPushAndroidResult(int req_id, BaseResult result) {
		LogUtil.i(LogTag, "OnUnRegPushAndroidResult "+req_id);
		// reqId is not set from req_id for the unregister and get-one-message results.
		recResultHandler(54,result);
	}	

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnGetOneMessageResult(int req_id, GetOneMessageResult result) {
		LogUtil.i(LogTag, "OnGetOneMessageResult "+req_id);
		recResultHandler(55, result);
	}

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnClearBadgeAllResult(int req_id, BaseResult baseResult) {
		LogUtil.i(LogTag, "OnClearBadgeAllResult"+req_id);
		// Unlike the two callbacks above, this one stamps req_id; event 56.
		baseResult.reqId = req_id;
		recResultHandler(56,baseResult);
	
	}	

	/**
	 * @brief 回调方法
	 */
	@Override
	public void OnUserStatusNotify(List<UserStatus> list) {
	
		// list.size() throws on a null list. The statuses are not forwarded: listeners on 81 get
		// only a fixed code of 200.
		LogUtil.i(LogTag, "OnUserStatusNotify   size="+list.size());
		
		BaseResult result= new BaseResult();
		result.code = 200;
		
		recResultHandler(81, result);
	}
	
	/**
	 * @brief 收到添加表情结果回调
	 */
	@Override
	public void OnAddCustomEmoticonResult(int req_id,CustomEmoticon result, BaseResult baseResult) {
		LogUtil.i(LogTag, "OnAddCustomEmoticonResult"+req_id);
		// The CustomEmoticon is not forwarded; listeners on 57 get baseResult alone.
		recResultHandler(57,baseResult);
		
	}
	
	/**
	 * @brief 收到删除表情结果回调
	 */
	@Override
	public void OnDeleteCustomEmoticonResult(int req_id, BaseResult result) {
		LogUtil.i(LogTag, "OnDeleteCustomEmoticonResult"+req_id);
		recResultHandler(58,result);
	}
	
	/**
	 * @brief 获取表情结果回调
	 */
	@Override
	public void OnGetCustomEmoticonResult(int req_id,List<CustomEmoticon> lst, BaseResult baseResult) {
		
		LogUtil.i(LogTag, "OnGetCustomEmoticonResult"+req_id);
		
		// The pack takes code, msg and reqId from baseResult and the emoticon list as lst; event
		// 59.
		PIMEmotionResult emotionResult = new PIMEmotionResult();
		emotionResult.code = baseResult.code;
		emotionResult.msg = baseResult.msg;
		emotionResult.reqId = baseResult.reqId;
		emotionResult.lst = lst; 
		
		recResultHandler(59,emotionResult);
		
	}

	/**
	 * @brief 已添加自定义表情通知
	 */
	@Override
	public void OnRecvAddCustomEmoticonNotify(CustomEmoticon emoticon) {
		LogUtil.i(LogTag, "OnRecvAddCustomEmoticonNotify"+emoticon.emoticon_id);		
		
		// The emoticon is handed to the pack's setValue; event 60.
		PIMCustomEmoticon pc = new PIMCustomEmoticon();
		pc.setValue(emoticon);
		
		recResultHandler(60,pc);
	}

	/**
	 * @brief 已删除自定义表情通知
	 */
	@Override
	public void OnRecvDeleteCustomEmoticonNotify(String emoticon_id) {
		LogUtil.i(LogTag, "OnRecvDeleteCustomEmoticonNotify"+emoticon_id);				
		
		BaseResult re= new BaseResult();
		// With no dedicated pack, the deleted emoticon's id travels in msg; event 61.
		re.msg = emoticon_id;
		
		recResultHandler(61,re);
	}
	
	/**
	 * @brief 审核加群结果
	 */
	@Override
	public void OnVerifyJoinResult(int req_id, TribeMemOperateResult result) {
		LogUtil.i(LogTag, "OnVerifyJoinResult"+req_id);		
		
		// Of the four tribe admin results here, only this one stamps req_id. Events 63, 64 and 65
		// forward result as received.
		result.reqId = req_id;
		
		
		recResultHandler(62,result);
	} 

	/**
	 * @brief 设置成员禁言结果
	 */
	@Override
	public void OnRestricteMemberResult(int req_id, TribeMemOperateResult result) {
		LogUtil.i(LogTag, "OnRestricteMemberResult"+req_id);		
		
		
		recResultHandler(63,result);
	}

	/**
	 * @brief 设置群邀请是否需要审核结果
	 */
	@Override
	public void OnVerifyInviteResult(int req_id, TribeMemOperateResult result) {
		LogUtil.i(LogTag, "OnVerifyInviteResult"+req_id);		
		
		
		recResultHandler(64,result);
	}

	/**
	 * @brief 设置群管理员结果
	 */
	@Override
	public void OnSetManagerResult(int req_id, TribeMemOperateResult result) {
		LogUtil.i(LogTag, "OnSetManagerResult"+req_id);		
		
		
		recResultHandler(65,result);
	}

	/**
	 * @brief 群成员资料更新通知
	 */
	@Override
	public void OnMemberProfileUpdateNotify(int tid,List<TribeMemProfile> tmpLst) {
		LogUtil.i(LogTag, "OnMemberProfileUpdateNotify"+tid+"   "+tmpLst.size());		
		
		PIMMemberProfileUpdataNotify tp=new PIMMemberProfileUpdataNotify();
		
		// tid goes into i and the changed member profiles into list; event 67.
		tp.i = tid;
		tp.list = tmpLst;
		
		recResultHandler(67,tp);
	}

	/**
	 * @brief 群禁言状态通知
	 */
	@Override
	public void OnMemberMuteNotify(int tid,List<Integer> userList) {
		LogUtil.i(LogTag, "OnMemberMuteNotify   "+tid+"   userList="+userList.size());
		
		PIMOnMemberMuteNotify pt=new PIMOnMemberMuteNotify();
	
		// tid goes into ip and the affected user ids into list; event 68.
		pt.ip = tid;
		pt.list = userList;
		
		recResultHandler(68,pt);
	}

	/**
	 * @brief 申请加群通知
	 */
	@Override
	public void OnRecvApplyJoinNotify(int tid, int fromId,String Account) {
		LogUtil.i(LogTag, "OnRecvApplyJoinNotify   "+tid+"   "+fromId+"   "+Account);
		
		PIMComm pt=new PIMComm();
		
		// tid goes into ob1 and fromId into ob2; Account only reaches the log.
		pt.ob1 = tid;
		pt.ob2 = fromId;
		
		recResultHandler(69,pt);		
	}

	/**
	 * @brief 邀请入群通知
	 */
	@Override
	public void OnRecvInviteJoinNotify(int tid, int fromId,String Account) {
		LogUtil.i(LogTag, "OnRecvInviteJoinNotify   "+tid+"   "+fromId+"   "+Account);
		
		PIMComm pt=new PIMComm();
		
		// Same fields as the apply notification, so event 70 versus 69 is what tells invite from
		// apply.
		pt.ob1 = tid;
		pt.ob2 = fromId;
		
		recResultHandler(70,pt);
	}
}
