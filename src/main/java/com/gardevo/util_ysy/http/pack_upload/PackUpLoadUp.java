/*
 * Uploads one file as a multipart form and reports the result through a listener. start builds its
 * own OkHttp client and posts the file, the folder that getFilePath chooses from type, and the
 * current token, then returns before the reply arrives. The callback either passes a successful
 * body to the supplied PackHttpDown's fitParent, or sets its code to -1 with an error string. In
 * both cases listener.result follows, and failures also send a usage event with path, status,
 * message and elapsed time.
 */
package com.gardevo.util_ysy.http.pack_upload;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.NameValuePair;

public class PackUpLoadUp extends PackHttpUp {
    public File file;
    public String iplatform_file_upload_path = "/uploadfiles/im/imuser/pic/";
    public int type = 1;//1图片 2视频 3用户头像 4群头像

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("iplatform_file_upload_path", iplatform_file_upload_path);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/uploadIm";
    }

    public void setIsVideo(int type) {
        this.type = type;
    }

    /**
     * Besides returning the folder, this overwrites iplatform_file_upload_path, so a later
     * getHttpParams sends the same folder. For example, type 3 yields
     * /uploadfiles/im/imuser/headphoto/, and any value other than 1 to 4 falls through to the
     * other folder.
     */
    public String getFilePath() {
        if (type == 1) {
            iplatform_file_upload_path = "/uploadfiles/im/imuser/pic/";
        } else if (type == 3) {
            iplatform_file_upload_path = "/uploadfiles/im/imuser/headphoto/";
        } else if (type == 4) {
            iplatform_file_upload_path = "/uploadfiles/im/imgroup/headphoto/";
        } else if (type == 2) {
            iplatform_file_upload_path = "/uploadfiles/im/imuser/video/";
        } else {
            iplatform_file_upload_path = "/uploadfiles/im/imuser/other/";
        }
        return iplatform_file_upload_path;
    }

    @Override
    public void start(final PackHttpDown down, final HttpRunable.HttpListener listener) {
        final long startTime = System.currentTimeMillis();
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // The timeout is in milliseconds, here ten seconds; read and write timeouts keep the
        // client defaults.
        okBuilder.setConnectTimeout$okhttp(1000 * 10);
        OkHttpClient client =okBuilder.build();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The file is sent as application/octet-stream whatever its real type, under the part name
        // file and with its own file name.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        builder.addFormDataPart("iplatform_file_upload_path", getFilePath());
        // The token goes both in this form field and in the request header set below.
        builder.addFormDataPart("token", ConfigAppInfo.getInstance()
                .getToken());
        LogUtil.i("znh", "UP " + getUrl() + ":" + getFilePath() + ":" + file.getAbsolutePath());
        // enqueue returns at once and OkHttp runs the callbacks on its own worker thread, so
        // listener.result is not called on the caller's thread.
        client.newCall(new Request.Builder().addHeader("token", ConfigAppInfo.getInstance().getToken()).post(builder.build()).url(ConfigPath.getRealUrl(getUrl())).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                down.code = -1;
                down.errStr = "链接错误： " + error.getMessage();
                Logger.e("ImageMessageManager", "DOWN error" + -1 + ":" + error.getMessage(), error);
                // The listener is told before the usage event is sent, and the empty catch below
                // keeps any reporting error from escaping the callback.
                listener.result(down);
                try {
                    HashMap<String, String> events = new HashMap<>();
                    events.put("callUrl", getUrl());
                    events.put("callStatus", -1 + "");
                    events.put("callMsg", error.getMessage());
                    // Elapsed milliseconds since start began; a reply 1500 ms after startTime is
                    // reported as "1500".
                    events.put("callTime", (System.currentTimeMillis() - startTime) + "");
                    UseDataHelper.getInstance().onEvent("interfaceReq", "", "", "server_api", events);
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful covers statuses 200 to 299. Any other status becomes code -1, and
                // the HTTP status itself is kept only in the log and the event.
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    Logger.i("ImageMessageManager", "DOWN " + getUrl() + ":" + json);
                    down.fitParent(json);
                    listener.result(down);
                } else {
                    down.code = -1;
                    // The error body is read only for the log; errStr is built from the status
                    // message instead.
                    Logger.e("ImageMessageManager", "DOWN error" + response.code() + ":" + response.body().string());
                    down.errStr = "code read err" + response.message();
                    listener.result(down);
                    try {
                        HashMap<String, String> events = new HashMap<>();
                        events.put("callUrl", getUrl());
                        events.put("callStatus", response.code() + "");
                        events.put("callMsg", response.message());
                        events.put("callTime", (System.currentTimeMillis() - startTime) + "");
                        UseDataHelper.getInstance().onEvent("interfaceReq", "", "", "server_api", events);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
