/*
 * Builds absolute and token-carrying URLs from the host constants held in static fields.
 * getRealUrl is the core resolver: relative paths are prefixed with httpParent. wrapBaseUrl, both
 * wrapToken overloads and getImgPathSimp go through it, or rebuild the origin themselves, before
 * adding a token query parameter read from ConfigAppInfo or an image size suffix.
 */
package com.gardevo.util_ysy.config;

import android.text.TextUtils;

import com.gardevo.util_ysy.Logger;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//域名配置 文件
public class ConfigPath {

    //工作圈默认path
    public static String workPicParent = "https://mng.portal.example";
    public static final String workPicParentRelease = "https://mng.portal.example";
    public static final String workPicParentDebug = "http://203.0.113.3:9001";
    public static final String httpParentDebug = "http://203.0.113.3:9001";
    public static final String hostPortDebug = "203.0.113.2:9001";
    /**
     * Not final, so it can be replaced at runtime; getRealUrl uses its current value as the prefix
     * for every relative path.
     */
    public static String httpParent = "https://www.service.example";

    public static String hostPort = "203.0.113.1:9001";

    public static String pwd = "1234";

    public static final String privateInfo = "/h/IPLATFORM_B41473B6?agreementCode=G20170005";

    public static final String setNotifyUrl = "https://app.portal.example/h/IPLATFORM_B41473B6?agreementCode=G20240002";
    public static final String changePhone = "/h/IPLATFORMIM_FS2F6Q64";//修改手机号
    public static final String changeEmail = "/h/IPLATFORMIM_61R7NV1T";//修改邮箱
    public static final String helpfackBack = "/h/IPLATFORMIM_6TIL54JF";//常见问题反馈

    private static final String feedbackUrl = "/h/IPLATFORMIM_V61IB8KA?ysy_appcode=";

    public static final String reSetPwd = "/h/IPLATFORM_E5DB3870";

    //工作圈
    public static String chatWorkSet = "/h/IPLATFORMIM_GA2LKNHT11";
    public static String video = "/video?file=";
    public static String workSet = "/h/IPLATFORMIM_GA2LKNHT1";
    /**
     * Size suffix that getImgPathSimp appends when highLight is true.
     */
    public static String avaEnd = "?_ps_=100_100";

    /*启动流程*/
    public static final String urlStartFlow = "/p/IPLATFORMBPM_QWX10TCD";

    public static final String cookieDomain = ".portal.example";
    public static final String testWebView = "https://hr.portal.example/h/YSEHR_7FK4T1JP";

    /**
     * 图片显示的大小
     */
    public static final int imgW = 500;

    public static final String orgCode = "0059254c179940ceaa36caaac11655ef";

    public static final boolean isOnlyXiaoMi = true;

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";


    //url+ token
    public static String wrapToken(String path) {
        // Resolves a relative path against httpParent, then adds the token with "&" if the URL
        // already has a query and with "?" otherwise; an empty path returns an empty string with
        // no token.
        String url = wrapBaseUrl(path);
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url += "&token=" + ConfigAppInfo.getInstance().getToken();
            } else {
                url += "?token=" + ConfigAppInfo.getInstance().getToken();
            }
            return url;
        }

        return "";
    }


    //换url
    public static String wrapToken(String h5Path, String url) {
        // Resolves url against the origin of h5Path instead of httpParent, then appends the token
        // the same way as the single-argument overload.
        String newStr = "";

        try {
            URL url1 = new URL(h5Path);
            String postfix = "";
            // getPort returns -1 when h5Path has no explicit port, so the port is added only when
            // one was written out.
            if (url1.getPort() > 0) {
                postfix = ":" + url1.getPort();
            }

            newStr = url;
            if (newStr != null) {
                // An absolute url is kept as it is; a relative one gets the protocol, host and
                // optional port of h5Path.
                if (!newStr.startsWith("http")) {
                    newStr = url1.getProtocol() + "://" + url1.getHost() + postfix + newStr;
                }
            }
        } catch (Exception e) {
            // If h5Path cannot be parsed as a URL, url is resolved against httpParent instead.
            newStr = ConfigPath.wrapBaseUrl(url);
        }
        Logger.i("wrapToken=", newStr);
        String restr = newStr;
        // A null or empty url skips the token step, so a null url comes back as null.
        if (!TextUtils.isEmpty(newStr)) {
            if (newStr.contains("?")) {
                restr = newStr + "&token=" + ConfigAppInfo.getInstance().getToken();
            } else {
                restr = newStr + "?token=" + ConfigAppInfo.getInstance().getToken();
            }
        }

        return restr;
    }

    public static String wrapBaseUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return getRealUrl(url);
        }

        return "";
    }

    public static String getImgPathSimp(String path) {
        return getImgPathSimp(path, true);
    }

    /**
     * Accepts a plain path, a JSON object, or a JSON array of objects, and reduces the last two to
     * their smallFilePath value before resolving it.
     */
    public static String getImgPathSimp(String path, boolean highLight) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        String newPath = path;

        // For a JSON object, a missing smallFilePath yields an empty string, which getRealUrl
        // turns into httpParent itself; if parsing fails, the original string is kept.
        if (newPath.startsWith("{") && newPath.endsWith("}")) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(newPath);
                newPath = jsonObject.optString("smallFilePath");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (newPath.startsWith("[") && newPath.endsWith("]")) {
            JSONArray array = null;

            try {
                array = new JSONArray(newPath);
                // Only the first array element is used, and an empty array returns an empty string
                // at once.
                if (array.length() > 0) {
                    JSONObject jsonObject = array.optJSONObject(0);
                    newPath = jsonObject.optString("smallFilePath");
                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The suffix is appended after resolving, so it always follows the full absolute URL.
        newPath = getRealUrl(newPath);

        if (highLight) {
            newPath = newPath + avaEnd;
        }

        return newPath;
    }


    /**
     * Resolves a possibly relative URL. Null yields httpParent itself, anything starting with
     * "http" (including "https") is returned unchanged, and any other value is prefixed, so
     * "/img/a.png" becomes httpParent + "/img/a.png".
     */
    public static String getRealUrl(String url) {
        String newUrl = "";

        if (url == null) {
            newUrl = httpParent;
        } else if (url.startsWith("http")) {
            newUrl = url;
        } else {
            newUrl = httpParent + url;
        }

        return newUrl;
    }

    /**
     * Returns a relative path with a fixed code appended; callers must still resolve it with
     * wrapBaseUrl or wrapToken.
     */
    public static String getFeedbackUrl() {
        return feedbackUrl + "jslOA";
    }

}
