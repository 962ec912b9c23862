/*
 * Keeps app settings in one private SharedPreferences file through static getters and setters for
 * strings, booleans, ints, longs, floats, comma-joined string lists, indexed string arrays and
 * Java-serialized objects. Each getter returns a fixed default when a key is missing. Each write
 * ends with apply, which updates the in-memory values at once and writes to disk in the
 * background. Objects pass through ObjectOutputStream and are stored as uppercase hex text by
 * bytesToHexString; readObject reverses this with string2bytes. The two WorkState lists sit on top
 * of saveObject and readObject: each change reads the whole list, edits it in memory and saves it
 * back whole.
 */
package com.gardevo.util_ysy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.activity.activity_user_detail.WorkState;
import com.gardevo.application.YsyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreferencesUtil {


    /**
     * Cached handle that only getStringArray fills and uses; every other method looks the file up
     * again on each call.
     */
    private static SharedPreferences sSp;
    /**
     * Name of the single preferences file that every method in this class reads and writes.
     */
    private static final String PREFERENCES_FILE = "com.yousuyun";
    public static final String KEY_AGREE_SERVICE = "key_agree_service";
    public static final String KEY_ORG_LIST = "key_org_list";
    public static final String KEY_IGNORE_KICK = "ignoreKick";
    /**
     * Key names for the typed get and set methods below; they share one namespace with the other
     * keys in this file, so a duplicate name would overwrite another setting.
     */
    public static interface Attr {
        // 用户等级
        String USER_RANK_LEVEL = "user_rank_level";
        //摇一摇提示页面悬浮窗权限开关
        String IS_CLOSE_FLOAT_HINT = "is_close_float_hint";


        /**
         * 上次选中的租赁时间
         */
        String LAST_SELECTED_RENT_TIME_INDEX = "last_selected_rent_time_index";
        //经度
        String LONGITUDE = "longitude";
        //纬度
        String LATITUDE = "latitude";

        // 新消息数
        // 系统消息数目
        String UNREAD_SYSTEM_MSG_COUNT = "unread_system_msg_count";
        // 评价数目
        String UNREAD_REPLY_MSG_COUNT = "unread_reply_msg_count";
        // 互动消息数目
        String UNREAD_INTERACTION_MSG_COUNT = "unread_interaction_msg_count";

        /**
         * 上次充值方式
         */
        String LAST_CHARGE_WAY = "last_charge_way";

        //隐藏完善个人资料提示信息
        String IS_CLOSE_COMPLETE_PERSONAL_DATA_HINT = "CloseCompletePersonalData";


        /**
         * 允许非认证用户下单
         */
        String SKIP_FACE_IDENTIFICATION = "skip_face_identification";



        String FAST_CHAT_NEED_ID_VERITY = "fast_chat_need_id_verity";

        String FAST_CHAT_SHOW_COMMENT = "fast_chat_show_comment";

        String FAST_CHAT_INTRODUCTION = "fast_chat_introduction";


        String LEVEL1_PERMISSIONS = "level1_permission";
        String LEVEL1_PERMISSIONS_MESSAGES = "level1_permission_message";
        String LEVEL2_PERMISSIONS = "level2_permission";
        String LEVEL2_PERMISSIONS_MESSAGES = "level2_permission_message";
        /**
         * 是提示需要实际头像的一级和二级权限
         */
        String NO_AVATAR_PRIVILEGES = "no_avatar_privileges";
        String NO_AVATAR_PRIVILEGE_TEXTS = "no_avatar_privilege_texts";
        String FIRST_ALBUM_PHOTO = "first_album_photo";



        /**
         * 已经显示过虚拟电话提示
         */
        String SHOWED_VIRTUAL_TELEPHONE = "showed_virtual_telephone";


        /**
         * 显示相册首页消息
         */
        String SHOW_ALBUM_NOTICE_POP = "show_album_pop";


        String SHOWED_GET_CHARGE_CHAT = "showed_get_charge_chat";
        String SHOWED_CHARGE_CHAT = "showed_charge_chat";

        String FILTER_CITY = "filter_city";

        String WECHAT_PROFIT = "wechat_profit";

        String WECHAT_PROFIT_GET = "wechat_profit_get";


        String MY_SCORE_SEEN = "my_score_seen";


        /**
         * 最小提现金额
         */
        String MIN_WITHDRAW_MONEY = "min_withdraw_money";
        /**
         * 选择的提现方式
         */
        String SELECTED_WITHDRAW_WAY = "selected_withdraw_way";

        /**
         * 消息通知帮助
         */
        String GRAB_NEED_NOTICE = "grab_need_notice";


        String VIDEO_SHOW_STATUS = "video_show_status";
        String VIDEO_SHOW_COVER = "video_show_cover";
        String VIDEO_SHOW_VIDEO = "video_show_video";

        String VIDEO_CHAT_STATUS = "video_chat_status";
        String VIDEO_CHAT_FEE = "video_chat_fee";
        String VIDEO_CHAT_CAMERA_OPEN_STATE = "video_chat_camera_open_state";



        String ADD_TO_APP_WHITE_LIST = "ADD_TO_APP_WHITE_LIST";


        String ENABLE_RECALL = "ENABLE_RECALL";

        String CHECK_AUTO_START = "check_auto_start";

        String TIP_POSITION = "tip_position";

        String MEMBER_FUNCTION = "member_function";


        String RENTAL_INFO_TIME_TAG = "rental_info_time_tag";
        String RENTAL_INFO_HEIGHT = "rental_info_height";
        String RENTAL_INFO_AGE = "rental_info_age";

        /**
         * 取消房间号
         */
        String CANCEL_ROOM_ID = "cancel_room_id" ;

        String SKIP_REAL_AVATAR = "skip_real_avatar";

        String CLOSE_CAMERA_VIDEO = "close_camera_video";


    }


    public static void setStringAttr(String kay, String value) {
        Logger.i("PreferencesUtil", "key=" + kay + ",value=" + value);
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // Passing null clears the key instead of storing it, so a later getStringAttr gives ""
        // again.
        if (value == null) {
            editor.remove(kay);
        } else {
            editor.putString(kay, value);
        }
        editor.apply();
    }

    public static void removeStringAttr(String kay) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        Editor muti = sp.edit();
        // getStringAttr falls back to "" for a missing key, so this check also passes for absent
        // keys; removing an absent key leaves the file unchanged.
        if (getStringAttr(kay) != null) {
            muti.remove(kay);
        }
        muti.apply();
    }


    public static String getStringAttr(String kay) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        // A missing key reads as "", so callers cannot tell a missing value from a stored empty
        // string.
        return sp.getString(kay, "");
    }

    public static void setBooleanAttr(String kay, boolean value) {
        LogUtil.i("znh_save", "#$#$" + value);
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(kay, value);
        editor.apply();
    }

    public static boolean getBooleanAttr(String kay) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        // Missing keys read as false; use getBooleanAttrDefTrue or the two-argument overload when
        // absence should mean something else.
        return sp.getBoolean(kay, false);
    }

    public static boolean getBooleanAttrDefTrue(String kay) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean(kay, true);
    }

    public static boolean getBooleanAttr(String kay, boolean defValue) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean(kay, defValue);
    }

    public static void setIntAttr(String kay, int value) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        Editor muti = sp.edit();
        muti.putInt(kay, value);
        muti.apply();
    }

    public static int getIntAttr(String kay) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        // Missing keys read as 0, the same as a stored zero.
        return sp.getInt(kay, 0);
    }

    public static int getIntAttr(String kay, int defValue) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return sp.getInt(kay, defValue);
    }

    public static void setLongAttr(String kay, long value) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        Editor muti = sp.edit();
        muti.putLong(kay, value);
        muti.apply();

    }

    public static long getLongAttr(String kay) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        // Missing keys read as -1, not 0, so a stored -1 looks the same as no value at all.
        return sp.getLong(kay, -1L);
    }

    public static void setFloatAttr(String kay, float value) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        Editor muti = sp.edit();
        muti.putFloat(kay, value);
        muti.apply();
    }

    public static float getFloatAttr(String kay) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        // Missing keys read as 0.0f.
        return sp.getFloat(kay, 0.0f);
    }

    public static float getFloatAttr(String kay, float defValue) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return sp.getFloat(kay, defValue);
    }


    /**
     * 保存键值对为String类型的List
     *
     * @param key  key
     * @param list String类型的List
     */
    public static void putStrList(String key, List<String> list) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the items with commas, so ["a","b"] is stored as "a,b". An item that contains a
        // comma comes back from getStrList as several items. A null list throws before anything is
        // written.
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(list.get(i));
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, stringBuilder.toString());
        editor.apply();
    }


    /**
     * 获取键为key的String类型的List
     *
     * @param key key
     * @return String类型的List
     */
    public static ArrayList<String> getStrList(String key) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        List<String> strList;
        String string = sp.getString(key, "");
        String[] array;
        // An empty stored value gives an empty list rather than [""], so an empty list
        // round-trips; a list holding only "" also reads back empty.
        if ("".equals(string)) {
            array = new String[0];
        } else {
            // String.split drops trailing empty strings, so the stored text "a,," reads back as
            // ["a"].
            array = string.split(",");
        }
        // The items are copied into a new ArrayList, so the cast below holds and callers get a
        // list they can change.
        strList = new ArrayList<>(Arrays.asList(array));
        return (ArrayList<String>) strList;
    }

    public static void delKey(String key) {
        Editor muti = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).edit();
        muti.remove(key);
        muti.apply();
    }


    /**
     * 保存对象
     *
     * @param key
     * @param object
     */
    public static void saveObject(String key, Object object) {
        try {


            // If the object or anything it references cannot be serialized, writeObject throws an
            // IOException subclass; the catch below only prints it, and the old value stays in the
            // file.
            SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
            // 将字节流编码成十六进制字符串
            String base = bytesToHexString(baos.toByteArray());
            Editor muti = sp.edit();
            muti.putString(key, base);
            muti.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 转成大写的十六进制字符串
     *
     * @param src 需要转换的byte数组
     * @return 十六进制字符串表示
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        }

        if (src.length > 0) {
            StringBuilder stringBuilder = new StringBuilder(src.length);
            for (byte b : src) {
                // Masking with 0xFF turns the signed byte into 0..255; for example, byte -1
                // becomes 255 and then "ff".
                int v = b & 0xFF;
                String hv = Integer.toHexString(v);
                // Pads single-digit values so every byte takes exactly two characters; byte 10
                // gives "a", which is written as "0A". This fixed width is what lets string2bytes
                // split the text into pairs.
                if (hv.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hv.toUpperCase());
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    public static Object readObject(String key) throws IOException {
        try {
            SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
            // A missing key or an empty value returns null. StreamCorruptedException and
            // ClassNotFoundException are printed and also give null. Any other IOException is
            // passed on to the caller.
            if (sp.contains(key)) {
                String string = sp.getString(key, "");
                if (TextUtils.isEmpty(string)) {
                    return null;
                } else {
                    // 将十六进制字符串还原成byte数组
                    byte[] bytes = string2bytes(string);
                    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                    // 将字节数组输入流还原成对象
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    return ois.readObject();
                }
            }
        } catch (StreamCorruptedException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] string2bytes(String src) {
        // Decodes the hex text written by bytesToHexString. It returns null for an odd length or
        // for any character outside '0'..'9' and 'A'..'F' after upper-casing; lowercase input is
        // accepted because of that.
        String tempStr = src.toUpperCase().trim();
        if (tempStr.length() % 2 != 0) {
            return null;
        }

        byte[] b = new byte[tempStr.length() / 2];
        // Each pass reads two characters: the loop's i++ moves past one, and the ++i below moves
        // past the other. The pair at indexes 0 and 1 fills b[0], and the pair at 2 and 3 fills
        // b[1].
        for (int i = 0; i < tempStr.length(); i++) {
            char itemChar = tempStr.charAt(i);
            byte byteTemp = 0x00;
            if (itemChar >= 0x30 && itemChar <= 0x39) {
                byteTemp = (byte) (0x00 + itemChar - 0x30);
            } else if (itemChar >= 0x41 && itemChar <= 0x46) {
                byteTemp = (byte) (0x0A + itemChar - 0x41);
            } else {
                return null;
            }
            // The first character becomes the high nibble. For "FF", 15 shifted left by 4 gives
            // 240, which is -16 as a byte; adding 15 then gives -1, which is the byte 0xFF. For
            // "0A", 0 shifted gives 0, plus 10 gives 10.
            byteTemp = (byte) (byteTemp << 4);

            itemChar = tempStr.charAt(++i);
            if (itemChar >= 0x30 && itemChar <= 0x39) {
                byteTemp += (byte) (0x00 + itemChar - 0x30);
            } else if (itemChar >= 0x41 && itemChar <= 0x46) {
                byteTemp += (byte) (0x0A + itemChar - 0x41);
            } else {
                return null;
            }
            // i is odd here, so i / 2 is the index of the current pair.
            b[i / 2] = byteTemp;
        }
        return b;
    }

    /**
     * 保存字符串数组
     *
     * @param key
     * @param values
     */
    public static void setStrArray(String key, String values[]) {
        SharedPreferences sp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // The count goes under the key itself and the elements under key+index. With key "tags",
        // three values are stored as "tags"=3 and "tags0" to "tags2". The key "tags1" would
        // therefore clash with element 1 of a "tags" array.
        editor.putInt(key, values.length);
        // Elements left over from an earlier, longer array are not deleted; getStringArray ignores
        // them because it reads only as many entries as the stored count.
        for (int i = 0; i < values.length; i++) {
            editor.putString(key + i, values[i]);
        }
        editor.apply();
    }


    /**
     * 取字符串数组
     *
     * @param key
     * @return
     */
    public static String[] getStringArray(String key) {
        // Fills the cached handle on first use and reuses it afterwards.
        if (sSp == null) sSp = YsyApplication.application.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        // A missing count gives 0 and an empty array. A missing element reads as "".
        int size = sSp.getInt(key, 0);
        String array[] = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = sSp.getString(key + i, "");
        }
        return array;
    }

    /**
     * Key for the WorkState list kept by addWorkState and removeWorkState; it holds the serialized
     * list, not a plain string.
     */
    private static final String WORK_STATE = "WORK_STATE";
    /**
     * Key for the recent WorkState list kept by addRecentlyWorkState.
     */
    private static final String RECENTLY_WORK_STATE = "RECENTLY_WORK_STATE";

    public static List<WorkState> getWorkStateList() {
        try {
            // A missing or unreadable list, or an IOException, gives a new empty list, so the add
            // and remove methods can always edit the result.
            List<WorkState> workStateList = (List<WorkState>) PreferencesUtil.readObject(WORK_STATE);
            if (workStateList != null) {
                return workStateList;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static void removeWorkState(WorkState workState) {
        List<WorkState> workStateList = getWorkStateList();
        // Only the first element that equals the argument is removed. The break is required
        // because removing during a for-each would make the next iteration throw
        // ConcurrentModificationException.
        for (WorkState ws : workStateList) {
            if (ws.equals(workState)) {
                workStateList.remove(ws);
                break;
            }
        }
        // The list is saved even when nothing matched, which rewrites the same contents.
        saveObject(WORK_STATE, workStateList);
    }

    public static void addWorkState(WorkState workState) {
        List<WorkState> workStateList = getWorkStateList();
        // New entries go to the front, and this method neither checks for duplicates nor limits
        // the size.
        workStateList.add(0, workState);
        PreferencesUtil.saveObject(WORK_STATE, workStateList);
    }

    public static List<WorkState> getRecentlyWorkStateList() {
        try {
            List<WorkState> workStateList = (List<WorkState>) PreferencesUtil.readObject(RECENTLY_WORK_STATE);
            if (workStateList != null) {
                return workStateList;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static void addRecentlyWorkState(WorkState workState) {
        List<WorkState> workStateList = getRecentlyWorkStateList();
        // Removes an existing equal entry first, so the re-added state moves to the front instead
        // of appearing twice.
        for (WorkState ws : workStateList) {
            if (ws.equals(workState)) {
                workStateList.remove(ws);
                break;
            }
        }
        workStateList.add(0, workState);
        // Keeps at most seven entries by dropping the last one. With [A..G] stored, adding H gives
        // [H, A..G], and G is dropped. Adding C instead moves C to the front and the size stays at
        // seven. Only one entry is trimmed per call.
        if (workStateList.size() > 7) {
            workStateList.remove(7);
        }
        PreferencesUtil.saveObject(RECENTLY_WORK_STATE, workStateList);
    }
}
