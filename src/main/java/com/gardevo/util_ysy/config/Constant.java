/*
 * Holds the app's shared codes as public static final fields, grouped under headings such as
 * privilege levels, session types, message types, kick-out reasons and long-press menu actions.
 * The class has no methods or state, so callers read the fields directly and compare them with
 * values they get elsewhere. Some groups are single-bit flags, which can be combined with | and
 * tested with &; the rest are plain codes compared with ==. Numbers repeat across groups (0, 1 and
 * 2 appear in many), so an int only has meaning once its group is known.
 */
package com.gardevo.util_ysy.config;

/**
 * 静态量
 */

public class Constant {

    //角色
    public static final int EPrivVisitor = 0;           ///< 访客, 可以读取用户信息
    /**
     * Privilege levels run from 0 to 4 in the order listed.
     */
    public static final int EPrivUser = 1;              ///< 普通用户
    public static final int EPrivSubManager = 2;        ///< 子管理员
    public static final int EPrivManager = 3;           ///< 管理员
    public static final int EPrivSystem = 4;            ///< 系统

    //角色
    public static final int Role_Unknown = 0;
    public static final int Role_User = 1;
    public static final int Role_Tribe = 2;
    public static final int Role_Biz = 3;

    /**
     * At 300, Role_join lies outside the 0 to 3 role range, so it never equals any of those roles.
     */
    public static final int Role_join = 300;

    //STODO标识
    public static final int SELFTDO = 500;

    //会话类型
    public static final int ESessionType_Unknown = 0;
    /**
     * Session type codes 0 to 2 share their numbers with Role_Unknown, Role_User and Role_Tribe.
     */
    public static final int ESessionType_User =1;
    public static final int ESessionType_Tribe = 2;
    public static final String AllVOICE = "all_voice";

    //用户性别
    public static final int GenderUnknown = 0;
    /**
     * Gender codes run from 0 to 3, and 0 is unknown.
     */
    public static final int GenderMale = 1;
    public static final int GenderFemale = 2;
    public static final int GenderOthers = 3;

    //个人信息字段定义
    public static final int UserInfoPasswd = 1;
    /**
     * Each user info field is its own bit, from 1 for the password up to 1 << 10 = 1024 for the
     * extend field. A mask naming both name and nick is 2 | 4 = 6, and mask & UserInfoNick != 0
     * tests for one field.
     */
    public static final int UserInfoName = 1 << 1;
    public static final int UserInfoNick = 1 << 2;
    public static final int UserInfoPic = 1 << 3;
    public static final int UserInfoBirthDay = 1 << 4;
    public static final int UserInfoEmail = 1 << 5;
    public static final int UserInfoGender = 1 << 6;
    public static final int UserInfoMobile = 1 << 7;
    public static final int UserInfoSignature = 1 << 8;
    public static final int UserInfoVerify = 1 << 9;
    public static final int UserInfoExtend = 1 << 10;

    //搜索关键字掩码
    public static final int ESearchAccount = 1; //< 账号
    /**
     * The search masks are the bits 1, 2 and 4, so searching by account, nick and uid together is
     * 7.
     */
    public static final int ESearchNick = 1 << 1;    //< 昵称
    public static final int ESearchUID = 1 << 2;  //< uid

    //设备类型
    public static final int DevTypeAll = 0;
    /**
     * The device types are the bits 1 to 16, and Windows plus Android is 1 | 4 = 5. DevTypeAll is
     * 0 and has no bit, so x & DevTypeAll is always 0 and it has to be checked with ==.
     */
    public static final int DevTypeWindows = 1;
    public static final int DevTypeIOS = 2;
    public static final int DevTypeAndroid = 4;
    public static final int DevTypeMac = 8;
    public static final int DevTypeWeb = 16;

    //被踢下线的原因
    public static final int KickoutCode_System = 0;     // 系统强制下线
    /**
     * Kick-out reasons run from 0 to 4.
     */
    public static final int KickoutCode_Admin = 1;      // 管理员下线
    public static final int KickoutCode_Login = 2;      // 重复登录
    public static final int KickoutCode_OtherDevice = 3;// 被其他终端踢下线
    public static final int KickoutCode_PwdModify = 4; // 修改密码

    //离线文件发送结果
    public static final int OfflineFileSucc = 200;               ///< 离线发送成功
    /**
     * The offline file results run without gaps from 200 to 209. 200 is success, 201 is a cancel,
     * and 202 to 209 are failures.
     */
    public static final int OfflineFileCancel = 201;             ///< 离线发送被手动放弃
    public static final int OfflineNetworkError = 202;           ///< 离线发送失败,网络错误
    public static final int OfflineFileNotExists = 203;          ///< 离线发送失败,要发送的文件不存在
    public static final int OfflineFileIsNull = 204;             ///< 离线发送失败,要发送的文件内容为空
    public static final int OfflineFileTooLong = 205;            ///< 离线发送失败,要发送的文件内容太长
    public static final int OfflineFileReadError = 206;          ///< 离线发送失败,读取文件出错
    public static final int OfflineRemotePathError = 207;        ///< 文件上传失败,远程路径不存在
    public static final int OfflineInternalError = 208;          ///< 内部失败
    public static final int OfflineInvalidParam = 209;           ///< 无效参数

    //群成员角色
    public static final int TribeRoleUnknown = 0;   ///< 未知
    /**
     * Tribe member roles run from 0 to 3, and 0 is unknown.
     */
    public static final int TribeRoleOwner = 1;     ///< 群主
    public static final int TribeRoleManager = 2;   ///< 管理员
    public static final int TribeRoleMember = 3;    ///< 成员


    //群验证类型
    public static final int TribeVerifyTypeAuth = 0;/**< 需要验证 */
    public static final int TribeVerifyTypeAuto = 1;/**< 无需验证 */

    //群类型
    public static final int ETribeTypeUnknown    = 0;//< unknown
    /**
     * Tribe type codes run from 0 to 2.
     */
    public static final int ETribeTypeNormal    = 1;
    public static final int ETribeTypeSenior    = 2;

    //普通群信息模板
    public static final int ETribeFieldType = 1;        //< 群类型
    /**
     * The tribe field flags are the bits 1 to 1 << 12 = 4096, thirteen bits in all, so any
     * combination fits in an int.
     */
    public static final int ETribeFieldName = 1 << 1;        //< 群名字
    public static final int ETribeFieldImage = 1 << 2;       //< 群头像
    public static final int ETribeFieldAnnounce = 1 << 3;    //< 群公告
    public static final int ETribeFieldIntroduce = 1 << 4;   //< 群介绍
    public static final int ETribeFieldIsAllMute = 1 << 5;   //< 全体禁言
    public static final int ETribeFieldMemberLimit = 1 << 6; //< 群最大成员数
    public static final int ETribeFieldInviteMode = 1 << 7;  //< 群成员邀请方式
    public static final int ETribeFieldVerifyMode = 1 << 8;  //< 群加入方式
    public static final int ETribeFieldProfileRight = 1 << 9;//< 成员修改群权限
    public static final int ETribeFieldInviteeVerifyMode = 1 << 10; //< 被邀请人验证
    public static final int ETribeFieldDND = 1 << 11;        //< 群消息免打扰
    public static final int ETribeFieldNick = 1 << 12;       //< 群昵称

    //群成员邀请方式 (ETribeFieldInviteMode)
    public static final int TribeInviteModeManager = 0;//仅管理员能邀请人入群
    /**
     * These are values for the field flagged by ETribeFieldInviteMode (1 << 7 = 128). The flag
     * says which field, and these say what it holds.
     */
    public static final int TribeInviteModeEveryone = 1;//全部群成员都能邀请人入群

    //会话中的消息类型
    public static final int MESSAGE_TYPE_Empty = 0x00;
    /**
     * Message type codes have gaps: 0x01, 0x02, 0x05, 0x06, 0x0A and so on, so they can't be used
     * as array indexes.
     */
    public static final int MESSAGE_TYPE_TEXT = 0x01; //文本消息
    public static final int MESSAGE_TYPE_IMAGE = 0x02;//图片消息
    public static final int MESSAGE_TYPE_VOICE = 0x05;//语音消息
    public static final int MESSAGE_TYPE_VOIDE = 0x06;//视频消息
    public static final int MESSAGE_TYPE_FILE = 0x0A;//文件消息
    public static final int MESSAGE_TYPE_LINK = 0x0B;//链接消息
    public static final int MESSAGE_TYPE_IDCARD = 0x16;//名片消息
    public static final int MESSAGE_TYPE_WORK = 0x17;//工作消息
    public static final int MESSAGE_TYPE_SHAREMSG = 0x18;//分享消息

    /**
     * These are listed out of numeric order: GIF 0x64 = 100, MAP 0x58 = 88, SHARE 0x141 = 321 and
     * SYSTEM 0xEA = 234. SHARE is larger than one byte and is a different code from SHAREMSG (0x18
     * = 24).
     */
    public static final int MESSAGE_TYPE_GIF = 0x64;//表情消息
    public static final int MESSAGE_TYPE_MAP = 0x58;//地图消息
    public static final int MESSAGE_TYPE_SHARE = 0x141;//分享
    public static final int MESSAGE_TYPE_SYSTEM = 0xEA;//系统消息

    public static final String REMOVE_URL_PRE = "<R>";

    /**
     * 撤回消息
     */
    public static final int MsgTypeRecall = 0x0E;

    public static final int ResCodeUnauth = 1401;

    /**
     * 连接状态
     */
    public final static int ConnectStatusDisconnect = 0; ///< 连接已断开
    /**
     * Connection states run from 0 to 2 in the order listed.
     */
    public final static int ConnectStatusConnecting = 1; ///< 连接中
    public final static int ConnectStatusConnected = 2;  ///< 已经连接


    /**
     * 个人当前状态
     */
    public final static int StatusOffline = 0;//离线
    /**
     * Personal status codes run from 0 to 5.
     */
    public final static int StatusOnline = 1;//在线
    public final static int StatusBusy = 2;//忙碌
    public final static int StatusLeave = 3;//离开
    public final static int StatusHide = 4;//隐身
    public final static int StatusPushNotify = 5;//仅推送


    /*
 * 界面控制类型
 */
    public static final int MESSAGE_DB = 111;
    /**
     * The interface control codes are 111 to 116 plus 1111, and none of them equals a MESSAGE_TYPE
     * code above, the highest of which is 0x141 = 321.
     */
    public static final int MESSAGE_COM = 1111;//通讯
    public static final int MESSAGE_TX = 112;//圈子
    public static final int MESSAGE_TZ = 113;//逃役
    public static final int MESSAGE_LINE = 114;//萬联
    public static final int MESSAGE_SP = 116;//视频播放

    /**
     * 长按弹窗类型
     */
    public final static int popCall = 1;//拨打电话
    /**
     * Long-press popup actions are numbered from 1 to 11, and none of them is 0.
     */
    public final static int popCopy = 2;//复制
    public final static int popDelete = 3;//删除
    public final static int popToOther = 4;//转发
    public final static int popMoreToOther = 5;//合并转发
    public final static int popCollect = 6;//收藏
    public final static int popToEmoj = 7;//添加至表情
    public final static int popQuote = 8;//引用
    public final static int popMoreSelect = 9;//多选
    public final static int popPlayVoice = 10;//播放声音
    public final static int popShareTo = 11;//分享到
}
