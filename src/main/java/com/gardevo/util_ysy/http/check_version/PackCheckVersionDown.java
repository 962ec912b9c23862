/*
 * Parses the JSON response of the version check into public fields that callers read after fitData
 * returns. fitData builds one JSONObject and copies each key with the opt accessors, so a missing
 * key gives 0 or an empty string instead of an exception. The appFile key is not copied directly:
 * getAppPath and getAppSize each parse its text again as a JSON array and take the path and the
 * size of the first element. If the response text is not a JSON object, the exception is printed
 * and every field keeps its previous value.
 */
package com.gardevo.util_ysy.http.check_version;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackCheckVersionDown extends PackHttpDown {

    public int realVersion;
    public String content;
    public String createTime;
    public String isDel;
    public String isForce;
    public String appFile;
    public String remark;
    public String creatorOrg;
    public String aboutId;
    public String aboutType;
    public String version;
    public String creator;
    public String clientType;
    public long size;

    @Override
    public void fitData(String strResponse) {

        try {
            // This is the only call here that can throw JSONException; the opt calls after it
            // don't, so a failure leaves all fields untouched.
            JSONObject jsonObject = new JSONObject(strResponse);
            realVersion = jsonObject.optInt("realVersion");
            content = jsonObject.optString("content");
            createTime = jsonObject.optString("createTime");
            isDel = jsonObject.optString("isDel");
            isForce = jsonObject.optString("isForce");
            // appFile holds the extracted path, not the raw array text, unless that text isn't a
            // non-empty array.
            appFile = getAppPath(jsonObject);
            size = getAppSize(jsonObject);
            remark = jsonObject.optString("remark");
            creatorOrg = jsonObject.optString("creatorOrg");
            aboutId = jsonObject.optString("aboutId");
            aboutType = jsonObject.optString("aboutType");
            version = jsonObject.optString("version");
            creator = jsonObject.optString("creator");
            clientType = jsonObject.optString("clientType");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when appFile isn't array text or the array is empty. If the first element isn't an
     * object, the exception that follows is caught too and 0 is returned. For appFile
     * '[{"path":"a/b.apk","size":2048}]' the result is 2048.
     */
    private long getAppSize(JSONObject jsonObject) {
        String value = jsonObject.optString("appFile");
        long size = 0L;
        try {
            JSONArray jsonArray = new JSONArray(value);
            if(jsonArray.length() > 0 ){
                JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                size = jsonObject1.optLong("size");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Starts from the raw appFile text and replaces it with the first element's path only when
     * that text parses as a non-empty array. For '[{"path":"a/b.apk"}]' it returns "a/b.apk", and
     * for plain text such as "b.apk" the parse fails and "b.apk" is returned.
     */
    public String getAppPath(JSONObject jsonObject) {
        String value = jsonObject.optString("appFile");
        String myString = value;
        try {
            JSONArray jsonArray = new JSONArray(value);
            if(jsonArray.length() > 0 ){
                JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                myString = jsonObject1.optString("path");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return myString;
    }

    @Override
    public String toString() {
        return "PackCheckVersionDown{" +
                "realVersion=" + realVersion +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", isDel='" + isDel + '\'' +
                ", isForce='" + isForce + '\'' +
                ", appFile='" + appFile + '\'' +
                ", remark='" + remark + '\'' +
                ", creatorOrg='" + creatorOrg + '\'' +
                ", aboutId='" + aboutId + '\'' +
                ", aboutType='" + aboutType + '\'' +
                ", version='" + version + '\'' +
                ", creator='" + creator + '\'' +
                ", clientType='" + clientType + '\'' +
                ", size=" + size +
                '}';
    }
}
