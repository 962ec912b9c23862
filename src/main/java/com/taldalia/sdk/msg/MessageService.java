/*
 * Java face of the messaging functions, each a native method. They cover observers, read marks,
 * history by range or by id, and sending text, image, audio, video, location, file and customized
 * messages. They also cover unread and read-state queries, local search and deletion, cancelling a
 * file send, and recall. Most return an int produced by the native side.
 */
package com.taldalia.sdk.msg;

import java.util.List;

public class MessageService
{
	public native boolean SetObserver(MessageCBInterface mcb);

	public native boolean UnsetObserver(MessageCBInterface mcb);

	public native int SetMsgRead(int userId,int sessionType,List<String> msgIds);

	/**
	 * count is a short, so a caller holding an int must cast it, and values above 32767 cannot be
	 * passed.
	 */
	public native int GetMessageByRange(int userId, int sessionType, long from, long to, short count, boolean desc,
										boolean front, boolean back);

	public native int GetOneMessage(String msgIds);

	public native int SendTextMessage(int senderID,int receiverID,String content,MsgAction ma,int msgAttr);

	public native int SendImageMessage(int senderID,int receiverID,ImageInfo imageInfo,MsgAction ma,int msgAttr);

	public native int SendAudioMessage(int senderID,int receiverID,AudioInfo aInfo,MsgAction ma,int msgAttr);

	public native int SendVideoMessage(int senderID,int receiverID,VideoInfo vInfo,MsgAction ma,int msgAttr);

	public native int SendLocationMessage(int senderID,int receiverID,LocationInfo lInfo,MsgAction ma,int msgAttr);

	public native int SendFileMessage(int senderID,int receiverID,FileInfo fInfo,MsgAction ma,int msgAttr);

	public native int SendCustomizedMesasge(int senderID,int receiverID,String content,MsgAction ma,int msgAttr);

	public native int QueryMsgUnreadNum(int userID, int targetID, List<String> lst);

	public native void CancelSendFileMessage(int taskID);

	public native int QueryTribeRead(int tribeID,String msgID);

	public native int QueryMulticastMsgRead(String msgID);

	public native int SearchLocalMessage(int userID,int targetID,long startTime,long endTime,String timeFormat,short searchType,int isFrontSearch);

	/**
	 * Takes the message ids as one String, unlike SetMsgRead and QueryMsgUnreadNum, which take a
	 * List.
	 */
	public native int DeleteLocalMessage(int userID,int targetID,String msgIDLst);

	public native int RecallMsg(String msgID);
}
