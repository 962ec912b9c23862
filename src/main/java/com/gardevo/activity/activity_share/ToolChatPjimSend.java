/*
 * Builds and sends chat messages of several kinds (text, image, voice, video, file, map location
 * and contact card) through the PIM message service, and reports progress and failures to one
 * registered PjimSendLisener. The recipient id and role come from ToolShareIntent while a share
 * activity is active, and otherwise from the values stored by setSendTagId. Image, voice, video
 * and file sends first upload the local file with PackUpLoadUp. Only when the upload returns code
 * 0 do they call the matching private send method with the remote path the server returned. Most
 * kinds hand the listener a locally built PIMMsgInfo to show as pending, and later a failure
 * string if the upload fails or the service returns request id 0. needCall becomes read_req_flag 1
 * or 0 on the MsgAction, and status 1 or 0 on the local message.
 */
package com.gardevo.activity.activity_share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.AudioInfo;
import com.taldalia.sdk.msg.FileInfo;
import com.taldalia.sdk.msg.ImageInfo;
import com.taldalia.sdk.msg.MsgAction;
import com.taldalia.sdk.msg.VideoInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.activity.activity_chat_new.inter.PjimSendLisener;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide sender. All its methods share the single listener and the stored recipient, so a
 * new setListener or setSendTagId affects any send that has not yet called getTagId or getType.
 */
public class ToolChatPjimSend {
	/**
	 * Prefix put in front of the local file path in the pending message content for images and
	 * voice, so a path /sdcard/a.jpg becomes "location/sdcard/a.jpg".
	 */
	public static final String flagLocation="location";
	/**
	 * Recipient id and role from setSendTagId. They are read only when no share activity is
	 * active.
	 */
	private int tagid = 0;
	private int type;
	private PjimSendLisener listener;
	private List<PjimSendLisener> listenerList = new ArrayList<>();
	
	private static ToolChatPjimSend instance;
	

	private ToolChatPjimSend() {
	}

	/**
	 * Created on the first call, and the same instance is returned on every later call.
	 */
	public static ToolChatPjimSend getInstance() {
		if (instance == null)
			instance = new ToolChatPjimSend();
		return instance;
	}
	/**
	 * An active share activity takes precedence over the stored tagid. getType below follows the
	 * same rule.
	 */
	public int getTagId(){
		if(ToolShareIntent.getInstance().isShareAct())
			return ToolShareIntent.getInstance().getTagId();
		return tagid;
	}
	public int getType(){
		if(ToolShareIntent.getInstance().isShareAct())
			return ToolShareIntent.getInstance().getType();
		return type;
	}
	/**
	 * The stored values are ignored while ToolShareIntent reports an active share activity.
	 */
	public void setSendTagId(int id, int type){
		tagid = id;
		this.type = type;
	}
	/**
	 * Clears the listener only when the caller passes the instance currently registered, so a
	 * screen that is going away cannot drop a listener set later by another screen.
	 */
	public void removeListener(PjimSendLisener listener)
	{
		if(this.listener == listener)
			this.listener = null;
	}
	/**
	 * Replaces any previous listener, because only one listener is held at a time.
	 */
	public void setListener(PjimSendLisener toolChatPjimSend) {
		listener = toolChatPjimSend;
	}

	/**
	 * Fallback dimensions, reset to 200x200 at the start of every sendImage and then overwritten
	 * by the decoded bitmap size.
	 */
	private int imageWidth = 200,imageHeight = 200;

	/**
	 * 发送图片
	 * @param filePath
	 */
	public void sendImage(final String filePath, final boolean needCall){

		// The bitmap is decoded only to read its size. A missing file or a failed decode leaves
		// bit null, so an unreadable file is sent as 200 wide and 200 high.
		File file = new File(filePath);
		Bitmap bit = null;
		if(file.exists() && file.isFile()){
			try{
				bit = BitmapFactory.decodeFile(filePath);
			}catch(Exception e){e.printStackTrace();}
		}
		imageWidth = 200; imageHeight = 200;
		if(bit != null){
			imageWidth = bit.getWidth();
			imageHeight = bit.getHeight();
		}
		// The size and the recipient are copied into finals because the upload callback runs
		// later, after another sendImage or setSendTagId may have changed the fields.
		final int sendWidth = imageWidth, sendHeight = imageHeight;
		final int sendTagId = getTagId(), sendType = getType();
		final PIMMsgInfo msgInfo = new PIMMsgInfo();
		msgInfo.msg.receiverId=getTagId();
		msgInfo.msg.receiverRole=getType();
		// The timestamp is in microseconds: 1,700 ms since the epoch becomes 1,700,000.
		msgInfo.msg.timestamp = System.currentTimeMillis()*1000;
		msgInfo.msg.msgType = 2;
		msgInfo.msg.content	= flagLocation+filePath;
		msgInfo.msg.senderId = ConfigAppInfo.getInstance().getUserId();
		msgInfo.msg.senderName = ConfigAppInfo.getInstance().getUserInfo().userName;
		msgInfo.msg.senderPic = ConfigAppInfo.getInstance().getUserInfo().userPhoto;
		msgInfo.msg.senderRole = 1;
		msgInfo.msg.width = imageWidth;
		msgInfo.msg.height = imageHeight;
		if(needCall)
			msgInfo.msg.status = 1;
		else
			msgInfo.msg.status = 0;
		// The pending message with msgId "image_sending" is built only when a listener is
		// registered.
		if(listener != null){
			msgInfo.msg.msgId = "image_sending";
			if(listener != null)
				listener.sendResult(true, msgInfo);
		}

		PackUpLoadUp up = new PackUpLoadUp();
		up.file = new File(filePath);
		// The upload kind codes used in this class are 1 for images and video thumbnails, 2 for
		// video, and 3 for voice and files.
		up.setIsVideo(1);
		up.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {

			@Override
			public void result(PackHttpDown result) {
				PackUpLoadDown down = (PackUpLoadDown) result;
				// On success, sendImgTo receives height before width, which matches its parameter
				// order.
				if(result.code == 0){
					String path = down.path;
					sendImgTo(sendTagId, sendType, path, sendHeight, sendWidth, needCall);
				}else{
					if(listener != null){
						listener.sendResult(false, down.errStr);
					}
				}
			}
		});
	}

	/**
	 * 发送图片消息
	 * @param remotePath
	 * @param height
	 * @param width
	 */
	public void sendImgFunc(String remotePath,int height,int width, boolean needCall){
		// Sends an image that is already uploaded, with no upload step and no pending message.
		// Note that height comes before width.
		sendImgTo(getTagId(), getType(), remotePath, height, width, needCall);
	}

	/**
	 * Sends an image message to an explicit recipient. A request id of 0 counts as failure. A
	 * non-zero id produces no callback, because the pending message was already reported.
	 */
	private void sendImgTo(int toTagId, int toType, String remotePath, int height, int width, boolean needCall){
		ImageInfo img = new ImageInfo();
		img.height = height;
		img.width = width;
		img.setRemote_path(remotePath);

		MsgAction act = MsgAction.CreateMsgActionObj();
		if(needCall)
			act.read_req_flag = 1;
		else
			act.read_req_flag = 0;
		int rid = PIMManager.getInstance().getMessageService().SendImageMessage(toTagId, toType, img, act, 0);
		if(rid == 0){
			if(listener != null)
				listener.sendResult(false, "发送失败，请检查网络状态");
		}
	}


	/**
	 * 发送地图
	 * @param name
	 * @param address
	 * @param longitude 经度
	 * @param latitude 纬度
	 */
	public void sendMap(String name, String address, double longitude, double latitude, boolean needCall){

		// Builds content shaped like
		// {"type":"3","content":{"name":..,"address":..,"longitude":..,"latitude":..}} and sends
		// it as a customized message. Locally it is recorded as msgType 500.
		LogUtil.i("znh_util", address + "  "+longitude+"  "+latitude);
		JSONObject data = new JSONObject();
		try {
			data.put("type", "3");//3地图，
			JSONObject json = new JSONObject();
			json.put("name", name);
			json.put("address", address);
			json.put("longitude", longitude);
			json.put("latitude", latitude);
			data.put("content", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		PIMMsgInfo msgInfo = new PIMMsgInfo();
		msgInfo.msg.msgType = 500;
		msgInfo.msg.receiverId=getTagId();
		msgInfo.msg.receiverRole=getType();
		msgInfo.msg.timestamp = System.currentTimeMillis()*1000;
		msgInfo.msg.content	= data.toString();
		msgInfo.msg.senderId = ConfigAppInfo.getInstance().getUserId();
		msgInfo.msg.senderName = ConfigAppInfo.getInstance().getUserInfo().userName;
		msgInfo.msg.senderPic = ConfigAppInfo.getInstance().getUserInfo().userPhoto;
		msgInfo.msg.senderRole = 1;
		MsgAction act = MsgAction.CreateMsgActionObj();
		if(needCall){
			act.read_req_flag = 1;
		}else{
			act.read_req_flag = 0;
		}
		msgInfo.msg.action = act;

		// A request id of 0 reports a failure string. Any other id becomes the local msgId with
		// "sending" appended, so 42 becomes "42sending", and the message is passed on as a
		// success.
		int rid = PIMManager.getInstance().getMessageService().
				SendCustomizedMesasge(getTagId(), getType(), data.toString(), act, 0);
		if(rid == 0){
			if(listener != null){
				msgInfo.msg.msgId = String.valueOf(rid);
				listener.sendResult(false, "发送失败，请检查网络状态");
			}
		}else{
			msgInfo.msg.msgId = String.valueOf(rid) + "sending";
			if(listener != null)
				listener.sendResult(true, msgInfo);
		}
	}

	/**
	 * 发送名片
	 * @param userName
	 * @param rootOrgName
	 * @param frientUserId
	 * @param userPhoto
	 */
	public void sendIDCard(String userName, String rootOrgName, String frientUserId,String userPhoto, boolean needCall){
		// The same flow as sendMap, but the content type is "15" and the payload holds the
		// friend's name, organisation, id and photo.
		JSONObject data = new JSONObject();
		try {
			data.put("type", "15");
			JSONObject json = new JSONObject();
			json.put("frientUserName", userName);
			json.put("rootOrgName", rootOrgName);
			json.put("frientUserId", frientUserId);
			json.put("userPhoto", userPhoto);
			data.put("content", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		PIMMsgInfo msgInfo = new PIMMsgInfo();
		msgInfo.msg.msgType = 500;
		msgInfo.msg.receiverId=getTagId();
		msgInfo.msg.receiverRole=getType();
		msgInfo.msg.content	= data.toString();
		msgInfo.msg.senderId = ConfigAppInfo.getInstance().getUserId();
		msgInfo.msg.senderName = ConfigAppInfo.getInstance().getUserInfo().userName;
		msgInfo.msg.senderPic = ConfigAppInfo.getInstance().getUserInfo().userPhoto;
		msgInfo.msg.senderRole = 1;
		MsgAction act = MsgAction.CreateMsgActionObj();
		if(needCall){
			act.read_req_flag = 1;
		}else{
			act.read_req_flag = 0;
		}
		msgInfo.msg.action = act;

		int rid = PIMManager.getInstance().getMessageService()
				.SendCustomizedMesasge(getTagId(), getType(), data.toString(), act, 0);
		if(rid == 0){
			if(listener != null){
				msgInfo.msg.msgId = String.valueOf(rid);
				listener.sendResult(false, "发送失败，请检查网络状态");
			}
		}else{
			msgInfo.msg.msgId = String.valueOf(rid) + "sending";
			if(listener != null)
				listener.sendResult(true, msgInfo);
		}
	}
	//发送录音
	public void sendVoice(final String res_path, final int duration, final boolean needCall){
		// The recipient is captured before the upload so that the remote send goes to whoever was
		// selected when recording was sent.
		final int sendTagId = getTagId(), sendType = getType();
		PIMMsgInfo msgInfo = new PIMMsgInfo();
		msgInfo.msg.receiverId=getTagId();
		msgInfo.msg.receiverRole=getType();
		msgInfo.msg.senderId = ConfigAppInfo.getInstance().getUserId();
		msgInfo.msg.timestamp = System.currentTimeMillis()*1000;
		msgInfo.msg.msgType = 5;
		msgInfo.msg.res_path = res_path;
		msgInfo.msg.content	  = flagLocation+ res_path;
		msgInfo.msg.duration = duration;
		AudioInfo audInfo = new AudioInfo();
		audInfo.remote_path = res_path;
		audInfo.duration = duration;
		if(needCall)
			msgInfo.msg.status = 1;
		else
			msgInfo.msg.status = 0;
		// Unlike the image case, the voice pending message is always given msgId "voice_sending",
		// even when no listener is registered.
		msgInfo.msg.msgId = "voice_sending";
		if(listener != null)
			listener.sendResult(true, msgInfo);


		PackUpLoadUp up = new PackUpLoadUp();
		up.file = new File(res_path);
		up.setIsVideo(3);
		up.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {

			@Override
			public void result(PackHttpDown result) {
				PackUpLoadDown down = (PackUpLoadDown) result;
				if(result.code == 0){
					String path = down.path;
					// The recorded duration passes through unchanged, alongside the remote path
					// returned by the upload.
					sendVoiceTo(sendTagId, sendType, path, duration, needCall);
				}else{
					if(listener != null){
						listener.sendResult(false, down.errStr);
					}
				}
			}
		});
	}

	/**
	 * Sends a voice message whose audio is already uploaded, to the current recipient.
	 */
	public void sendVoiceIM(String remote_path ,int duration,boolean needCall){
		sendVoiceTo(getTagId(), getType(), remote_path, duration, needCall);
	}

	/**
	 * Sends the audio message and logs the request id. A request id of 0 is the only failure
	 * reported, and success produces no callback.
	 */
	private void sendVoiceTo(int toTagId, int toType, String remote_path, int duration, boolean needCall){
		AudioInfo audInfo = new AudioInfo();
		audInfo.remote_path = remote_path;
		audInfo.duration = duration;
		MsgAction act = MsgAction.CreateMsgActionObj();
		if(needCall)
			act.read_req_flag = 1;
		else
			act.read_req_flag = 0;
		int rid = PIMManager.getInstance().getMessageService().SendAudioMessage(toTagId, toType, audInfo, act, 0);

		LogUtil.i("znh_send", "rqsid="+rid+"   duration"+audInfo.duration);
		if(rid == 0){
			if(listener != null){
				listener.sendResult(false, "发送失败，请检查网络状态");
			}
		}
	}
	/**
	 * Text needs no upload, so one service call decides success or failure, and the msgId is
	 * formed from the request id as in sendMap.
	 */
	public void sendText(String content, boolean needCall){
		PIMMsgInfo msgInfo = new PIMMsgInfo();
		msgInfo.msg.msgType = 1;
		msgInfo.msg.receiverId=getTagId();
		msgInfo.msg.receiverRole=getType();
		msgInfo.msg.content	= content;
		msgInfo.msg.timestamp = System.currentTimeMillis()*1000;
		msgInfo.msg.senderId = ConfigAppInfo.getInstance().getUserId();
		msgInfo.msg.senderName = ConfigAppInfo.getInstance().getUserInfo().userName;
		msgInfo.msg.senderPic = ConfigAppInfo.getInstance().getUserInfo().userPhoto;
		msgInfo.msg.senderRole = 1;
		MsgAction act = MsgAction.CreateMsgActionObj();
		if(needCall){
			act.read_req_flag = 1;
		}else{
			act.read_req_flag = 0;
		}
		msgInfo.msg.action = act;

		int rid = PIMManager.getInstance().getMessageService().SendTextMessage(getTagId(), getType(), content, act, 0);
		if(rid == 0){
			if(listener != null){
				msgInfo.msg.msgId = String.valueOf(rid);
				listener.sendResult(false, "发送失败，请检查网络状态");
			}
		}else{
			msgInfo.msg.msgId = String.valueOf(rid) + "sending";
			if(listener != null)
				listener.sendResult(true, msgInfo);
		}
	}

	/**
	 * Uploads the video thumbnail first when there is one. A failed thumbnail upload does not stop
	 * the send; it only leaves the snapshot path empty before the video itself is uploaded.
	 */
	public void sendVoide(final ImageBean bean, final boolean needCall){
		String imgPath = bean.getVideoThumbnail();
		if(!TextUtils.isEmpty(imgPath)){
			PackUpLoadUp up = new PackUpLoadUp();
			up.file = new File(imgPath);
			up.setIsVideo(1);
			up.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {

				@Override
				public void result(PackHttpDown result) {
					PackUpLoadDown down = (PackUpLoadDown) result;
					String v_img_path = "";
					if(result.code == 0){
						v_img_path = down.path;
					}
					upVideoFileAndSendIM(v_img_path, bean, needCall);
				}
			});
		}else{
			upVideoFileAndSendIM("", bean, needCall);
		}
	}
	/**
	 * The pending message content is JSON holding the local video path and the snapshot path,
	 * which is already remote or empty, for example {"video":"/sdcard/v.mp4","snapshoot":""}.
	 */
	private void upVideoFileAndSendIM(final String vImg, final ImageBean bean, final boolean needCall){
		JSONObject json = new JSONObject();
		try {
			json.put("video", bean.getPath());
			json.put("snapshoot", vImg);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final int sendTagId = getTagId(), sendType = getType();
		final PIMMsgInfo msgInfo = new PIMMsgInfo();
		msgInfo.msg.receiverId = getTagId();
		msgInfo.msg.receiverRole = getType();
		msgInfo.msg.senderId = ConfigAppInfo.getInstance().getUserId();
		msgInfo.msg.timestamp = System.currentTimeMillis()*1000;
		msgInfo.msg.msgType = 6;
		msgInfo.msg.res_path = bean.getPath();
		msgInfo.msg.content	= json.toString();
		// The duration from ImageBean is cast to int, so any fractional part is dropped.
		msgInfo.msg.duration = (int)bean.getDuration();
		if(needCall)
			msgInfo.msg.status = 1;
		else
			msgInfo.msg.status = 0;
		msgInfo.msg.msgId = "video_sending";
		if(listener != null)
			listener.sendResult(true, msgInfo);

		PackUpLoadUp up = new PackUpLoadUp();
		up.file = new File(bean.getPath());
		// The video file is uploaded with kind 2. The remote message is sent only after that
		// upload succeeds.
		up.setIsVideo(2);
		up.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {

			@Override
			public void result(PackHttpDown result) {
				PackUpLoadDown down = (PackUpLoadDown) result;
				if(result.code == 0){
					if(needCall)
						msgInfo.msg.status = 1;
					else
						msgInfo.msg.status = 0;
					String video_path = down.path;
					// Passes the remote video path together with the snapshot path chosen before
					// the upload, and the recipient captured before it.
					sendVideoTo(sendTagId, sendType, video_path, vImg, (int)bean.getDuration(), needCall);
				}else{
					if(listener != null){
						listener.sendResult(false, down.errStr);
					}
				}
			}
		});
	}

	/**
	 * Sends an already-uploaded video and snapshot to the current recipient.
	 */
	public void sendToVoideIm(String videoPath,String snapshotPath,int duration, boolean needCall){
		sendVideoTo(getTagId(), getType(), videoPath, snapshotPath, duration, needCall);
	}

	/**
	 * VideoInfo carries both paths as one JSON string in remote_path, for example
	 * {"video":"<remote video>","snapshoot":"<remote image or empty>"}. The receiving side must
	 * parse that field as JSON.
	 */
	private void sendVideoTo(int toTagId, int toType, String videoPath, String snapshotPath, int duration, boolean needCall){

		JSONObject json = new JSONObject();
		try {
			json.put("video", videoPath);
			json.put("snapshoot", snapshotPath);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VideoInfo vodInfo = new VideoInfo();
		vodInfo.remote_path = json.toString();
		vodInfo.duration = duration;

		MsgAction act = MsgAction.CreateMsgActionObj();
		if(needCall)
			act.read_req_flag = 1;
		else
			act.read_req_flag = 0;
		// Logs the request id and the duration. A request id of 0 is the only case the listener
		// hears about.
		int rid = PIMManager.getInstance().getMessageService().SendVideoMessage(toTagId, toType, vodInfo, act, 0);
		LogUtil.i("znh_send", "rqsid="+rid+"   duration"+vodInfo.duration);
		if(rid == 0){
			if(listener != null){
				listener.sendResult(false, "发送失败，请检查网络状态");
			}
		}
	}

	public void sendFile(){};

	/**
	 * 发送文件
	 * @param filePath
	 */
	public void sendFile(final String filePath, final boolean needCall){

		final File senfFile = new File(filePath);
		final int sendTagId = getTagId(), sendType = getType();
		PackUpLoadUp up = new PackUpLoadUp();
		up.file = senfFile;
		up.setIsVideo(3);
		up.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {

			@Override
			public void result(PackHttpDown result) {
				PackUpLoadDown down = (PackUpLoadDown) result;
				if(result.code == 0){
					final String path = down.path;
					final PIMMsgInfo msgInfo = new PIMMsgInfo();
					msgInfo.msg.receiverId = sendTagId;
					msgInfo.msg.receiverRole = sendType;
					msgInfo.msg.senderId = ConfigAppInfo.getInstance().getUserId();
					msgInfo.msg.timestamp = System.currentTimeMillis()*1000;
					msgInfo.msg.msgType = 10;
					msgInfo.msg.res_path = path;
					if(needCall)
						msgInfo.msg.status = 1;
					else
						msgInfo.msg.status = 0;
					JSONObject json = new JSONObject();
					try {
						// The size and name are read from the local file when the callback runs.
						// File.length returns 0 if the file no longer exists by then.
						json.put("size", senfFile.length());
						json.put("remote_path", path);
						json.put("file_name", senfFile.getName());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					msgInfo.msg.content = json.toString();
					FileInfo fileInfo = new FileInfo();
					fileInfo.remote_path = path;
					fileInfo.size = senfFile.length();
					fileInfo.file_name = senfFile.getName();
					MsgAction act = MsgAction.CreateMsgActionObj();
					if(needCall)
						act.read_req_flag = 1;
					else
						act.read_req_flag = 0;
					int rid = PIMManager.getInstance().getMessageService().
							SendFileMessage(sendTagId, sendType, fileInfo, act, 0);
					LogUtil.i("znh_send", "rqsid="+rid);

					// A request id of 0 reports failure. Otherwise msgId becomes the id plus
					// "sending" and the completed message goes to the listener.
					if(rid == 0){
						if(listener != null){
							msgInfo.msg.msgId = ""+String.valueOf(rid);
							listener.sendResult(false, "发送失败，请检查网络状态");
						}
					}else{
						msgInfo.msg.msgId = String.valueOf(rid) + "sending";
						if(listener != null)
							listener.sendResult(true, msgInfo);
					}
				}else{
					// An upload failure passes the server's error string straight to the listener.
					if(listener != null){
						listener.sendResult(false, down.errStr);
					}
				}
			}
		});
	}












}
