/*
 * Carries one message: sender and receiver ids, devices and roles, id, content, type, attributes
 * and timestamp. It also holds the resource path, sender picture and name, status, media width,
 * height and duration, file size and unread count. It is the element type of MsgListResult and the
 * payload of GetOneMessageResult, and it links to the MsgAction options that came with it. Numeric
 * fields start at 0 and strings start empty.
 */
package com.taldalia.sdk.msg;

public class MsgInfo
{
	/**
	 * Has no initializer, so it is null and getAction returns null until setAction is called.
	 */
	public MsgAction action	;
	public int     resCode 	= 0;
	public int 	senderId 	= 0;
	public int 	senderDev 	= 0;
	public int 	senderRole 	= 0;
	public int 	receiverId 	= 0;
	public int 	receiverDev = 0;
	public int 	receiverRole= 0;
	public String 	msgId 		= "";
	public String 	content 	= "";
	public int 	msgType 	= 0;
	public int 	msgAttr 	= 0;
	public long 	timestamp 	= 0L;
	public String 	res_path 	= "";
	public String 	senderPic 	= "";
	public String 	senderName 	= "";
	public int 	status = 0;
	public int 	width = 0;
	public int 	height = 0;
	public int 	duration = 0;
	/**
	 * A long, like FileInfo.size, so sizes beyond Integer.MAX_VALUE bytes are kept intact.
	 */
	public long 	file_size = 0; //file_size
	public int     unread_num = 0;// unread num

	public static MsgInfo CreateMsgInfoObj(){ return new MsgInfo();}

	public int getReceiverDev() {
		return receiverDev;
	}

	public int getReceiverId() {
		return receiverId;
	}

	public int getMsgAttr() {
		return msgAttr;
	}

	public int getMsgType() {
		return msgType;
	}

	public int getReceiverRole() {
		return receiverRole;
	}

	public int getResCode() {
		return resCode;
	}

	public int getSenderDev() {
		return senderDev;
	}

	public int getSenderId() {
		return senderId;
	}

	public int getSenderRole() {
		return senderRole;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getContent() {
		return content;
	}

	public String getMsgId() {
		return msgId;
	}

	public MsgAction getAction() {
		return action;
	}

	public String getRes_path() {
		return res_path;
	}

	public String getSenderPic() {
		return senderPic;
	}

	public void setAction(MsgAction action) {
		this.action = action;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setMsgAttr(int msgAttr) {
		this.msgAttr = msgAttr;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public void setReceiverDev(int receiverDev) {
		this.receiverDev = receiverDev;
	}

	public void setReceiverId(int receiverId) {
		this.receiverId = receiverId;
	}

	public void setReceiverRole(int receiverRole) {
		this.receiverRole = receiverRole;
	}

	public void setRes_path(String res_path) {
		this.res_path = res_path;
	}

	public void setResCode(int resCode) {
		this.resCode = resCode;
	}

	public void setSenderDev(int senderDev) {
		this.senderDev = senderDev;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	public void setSenderRole(int senderRole) {
		this.senderRole = senderRole;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderPic(String senderPic) {
		this.senderPic = senderPic;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public long getFile_size() {
		return file_size;
	}

	public void setFile_size(long file_size) {
		this.file_size = file_size;
	}

	public int getUnread_num() {
		return unread_num;
	}

	/**
	 * This overload and the long one share a name and Java picks by argument type, so an int
	 * argument lands here and a long argument uses the narrowing overload below.
	 */
	public void setUnread_num(int unread_num) {
		this.unread_num = unread_num;
	}

	/**
	 * Keeps only the low 32 bits: 4294967297L becomes 1 and 2147483648L becomes -2147483648.
	 */
	public void setUnread_num(long unreadNum) {
		this.unread_num = (int)unreadNum;
	}
}
