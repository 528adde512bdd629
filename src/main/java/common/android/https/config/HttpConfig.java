/*
 * Holds the server endpoints and request identifiers for the HTTP layer. Base addresses come from
 * the JVM system properties kg.base_url and kg.base_url_file, with built-in defaults when the
 * properties are absent. Endpoint URLs are built once, at class initialization, by joining strings
 * in declaration order: the base, then a service prefix such as userapi/, projectapi/, meetingapi/
 * or dustapi/, then the endpoint name. Most endpoints are paired with a final int code so requests
 * can be told apart, and string status values and file-type icon URLs sit alongside them. Because
 * the derived strings are fixed at initialization, reassigning BASE_URL later does not change any
 * of them.
 */
package common.android.https.config;

public class HttpConfig {

    /**
     * Holds 0x2710, which is 10000, the same value as checkVersionCode; being private, it is
     * visible only inside this class.
     */
    private static final int CODE = 0x2710;
    /**
     * Status values are Strings and are kept separate from the int request codes further down:
     * SUCCESS and TOKENERROR are six-digit texts, while FAILED is a word.
     */
    public static final String SUCCESS = "000000";
    public static final String TOKENERROR = "100403";
    public static final String FAILED = "error";

    //文件类型图标
    public static final String DOC = "http://www.static.example/share/static/app/h5/img/icon-doc.png";
    /**
     * The icon URLs are final literals that do not depend on BASE_URL, so setting kg.base_url does
     * not move them.
     */
    public static final String JPG = "http://www.static.example/share/static/app/h5/img/icon-jpg.png";
    public static final String PDF = "http://www.static.example/share/static/app/h5/img/icon-pdf.png";
    public static final String PPT = "http://www.static.example/share/static/app/h5/img/icon-ppt.png";
    public static final String TXT = "http://www.static.example/share/static/app/h5/img/icon-txt.png";
    public static final String VIDEO = "http://www.static.example/share/static/app/h5/img/icon-video.png";
    public static final String XLS = "http://www.static.example/share/static/app/h5/img/icon-xls.png";

    /**
     * 超时时间
     */
    public static long CONNECT_TIMEOUT = 15;
    /**
     * Unlike the final request codes, the three timeouts can be reassigned at runtime, and nothing
     * here attaches a unit to them.
     */
    public static long READ_TIMEOUT = 15;
    public static long WRITE_TIMEOUT = 15;
    //BASE_URL是http协议的地址  BASE_URL_File是文件的地址
    public static String BASE_URL = System.getProperty("kg.base_url", "http://203.0.113.4/");
    /**
     * Unlike BASE_URL, this default has no trailing slash, so any code that appends a path to it
     * must supply the separator itself.
     */
    public static String BASE_URL_file = System.getProperty("kg.base_url_file", "http://203.0.113.4");


    /**
     * Both aliases copy BASE_URL's value at initialization and are not updated if BASE_URL is
     * reassigned later. They must stay declared after BASE_URL, because Java rejects forward
     * references to static fields in initializers.
     */
    public static String BASE_URL_User = BASE_URL;
    public static String BASE_URL_extensive = BASE_URL;


    /**
     * Example: with kg.base_url set to H/, UserApi becomes H/userapi/, and checkVersion then
     * resolves to H/userapi/query_app_version.
     */
    public static String UserApi = BASE_URL_User + "userapi/";
    public static String kg_Api = BASE_URL_User + "projectapi/";


    //服务及隐私协议
    public static String H5Api = BASE_URL_extensive + "file/html/agreement/";
    /**
     * The agreement pages hang off BASE_URL_extensive rather than UserApi, so this one resolves to
     * the base plus file/html/agreement/Registration.html.
     */
    public static String register_agreement_app = H5Api + "Registration.html";
    public static String privacy_app = H5Api + "PrivacyPolicy.html";
    public static String unregist_app = H5Api + "destory.html";
    //点检安排
    public static String getSignModel = UserApi + "app_query_auto";
    /**
     * Request codes start at 9997 in decimal and then continue in hex: 0x270e is 9998, 0x270f is
     * 9999 and 0x2710 is 10000.
     */
    public static final int getSignModelCode = 9997;
    public static String UploadSignModel = UserApi + "app_upload_auto";
    public static final int UploadSignModelCode = 0x270e;
    //获取用户对应的项目工程
    public static String getUserProjects = UserApi + "query_project_by_user";
    public static final int getUserProjectsCode = 0x270f;
    //检查版本
    public static String checkVersion = UserApi + "query_app_version";
    public static final int checkVersionCode = 0x2710;
    //注册
    public static String register = UserApi + "regedit";
    public static final int registerCode = 0x2712;
    //账户登录
    public static String accountlogin = UserApi + "appLogin";
    public static final int accountlogin_Code = 0x2714;
    //联系人类型
    public static String ConnectType = UserApi + "app_query_mail";
    public static final int ConnectType_Code = 0x2715;
    //联系人
    public static String ConnectMan = UserApi + "query_mail_user";
    public static final int ConnectMan_Code = 0x2716;
    //联系人详情
    public static String ConnectMan_Dateail = UserApi + "query_user_by_id";
    public static final int ConnectMan_Dateail_Code = 0x2717;
    //注销
    public static String UnRegist = UserApi + "app_user_destroy";
    public static final int UnRegist_Code = 0x2718;
    //找回密码
    public static String getback_pwd = UserApi + "getback_password";
    public static final int getback_pwdCode = 0x2719;

    //重置密码
    public static String reset_pwd = UserApi + "update_user_password";
    public static final int reset_pwdCode = 0x271a;
    //修改密码
    public static String changePwd = UserApi + "update_password";
    public static final int changePwdCode = 0x271b;
    //刷新用户信息
    public static String refresh_UserInfo = UserApi + "refresh_user_info";
    public static final int refresh_UserInfoCode = 0x271c;
    //上传图片
    public static String Upload_Photo = UserApi + "upload_userheadimg";
    public static final int Upload_PhotoCode = 0x271d;
    //开始视频会议的api
    public static String meetingapi = BASE_URL_User + "meetingapi/";
    //开始创建视频会议
    public static String SendMeetingNews = meetingapi + "operate_create_meeting";
    /**
     * Meeting creation uses the meetingapi/ prefix, which is built straight from BASE_URL_User.
     */
    public static final int SendMeetingNews_Code = 0x271e;

    //登陆华为视频会议
    public static String HWMeetinglogin = UserApi + "create_signature";
    /**
     * Signing in to the meeting session goes through UserApi, not meetingapi/, even though it
     * belongs to the meeting feature.
     */
    public static final int HWMeetinglogin_Code = 0x271f;

    //登出
    public static String login_Out = UserApi + "login_out";
    /**
     * The numbering skips 0x2720 between HWMeetinglogin_Code and this code.
     */
    public static final int login_OutCode = 0x2721;
    //打卡
    public static String Daka = UserApi + "add_attendance";
    public static final int Daka_Code = 0x2722;
    //打卡详情
    public static String DaKaDetail = UserApi + "app_query_user_items";
    public static final int DaKaDetail_Code = 0x2723;
    //考勤信息
    public static String KaoQinInfo = UserApi + "app_statistics_attendance";
    public static final int KaoQinInfo_Code = 0x2724;
    //打卡记录
    public static String queryDaKaRecord = UserApi + "app_query_attendance_record";
    public static final int queryDaKaRecord_Code = 0x2725;
    //打卡规则
    public static String dakarule = UserApi + "app_query_role";
    public static final int dakarule_Code = 0x2726;
    //修改个人信息
    public static String updateUser = UserApi + "app_update_user";
    public static final int updateUser_Code = 0x2727;
    //file————————————————————————————————
    //上传所有文件
    public static String FileUpload = kg_Api + "file_upload";
    /**
     * From here on, the project endpoints use the kg_Api prefix (projectapi/). FileUpload_Code's
     * value 0x2754 is also used by addUserActionRecord_Code further down.
     */
    public static final int FileUpload_Code = 0x2754;


    //查询所有项目
    public static String AllProjects = kg_Api + "projectInfos";
    public static final int AllProjects_Code = 0x2742;
    //查询项目详细信息
    public static String GetProjectById = kg_Api + "queryProjectInfoByID";
    public static final int GetProjectById_Code = 0x2743;
    //获取质量专项检查分项
    public static String GetTypesById = kg_Api + "queryCat";
    public static final int GetTypesById_Code = 0x2744;
    //获取质量专项检查分项 带参数
    public static String GetTypesById_whihNum = kg_Api + "queryCatWithNumber";
    /**
     * This shares 0x2744 with GetTypesById_Code, so the code alone does not say which of the two
     * endpoints was called.
     */
    public static final int GetTypesById_whihNum_Code = 0x2744;

    //录入测试检查计划信息
    public static String addTestPlan = kg_Api + "addTestPlan";
    public static final int addTestPlan_Code = 0x2741;
    //获取点检人员列表
    public static String getCheckPart = kg_Api + "queryCheckPositionData";
    public static final int getCheckPart_Code = 0x2745;
    //提交质量监测指标信息
    public static String addQuality = kg_Api + "addQuality";
    public static final int addQuality_Code = 0x2746;
    //获取质量专项检查图标数据
    public static String message_quality = kg_Api + "queryCheckMessage ";
    public static final int message_quality_Code = 0x2747;
    //获取质量父级专项检查
    public static String message_quality_PID = kg_Api + "queryCheckMessageParentCatID ";
    /**
     * This shares 0x2747 with message_quality_Code, so the quality chart and parent-category
     * requests carry the same identifier.
     */
    public static final int message_quality_PID_Code = 0x2747;
    // 获取专项质量检查最后一次录入项目信息
    public static String LastQuality = kg_Api + "queryLastQuality";
    public static final int LastQuality_Code = 0x2748;
    //质量专项检查 修改
    public static String updateQuality = kg_Api + "updateQuality";
    public static final int updateQuality_Code = 0x2749;

    //提交安全专项检查
    public static String addSafty = kg_Api + "addSecurity";
    public static final int addSafty_Code = 0x274a;
    //安全专项检查饼状图
    public static String message_Safty = kg_Api + "querySecurityCheckMessage";
    public static final int message_Safty_Code = 0x274b;
    //获取安全父级专项检查
    public static String message_Safty_PID = kg_Api + "querySecurityCheckMessageParentID";
    /**
     * This shares 0x274b with message_Safty_Code, mirroring the paired quality codes above.
     */
    public static final int message_Safty_PID_Code = 0x274b;
    // 获取专项安全检查最后一次录入项目信息
    public static String LastSafty = kg_Api + "queryLastSecurity";

    public static final int LastSafty_Code = 0x274c;
    //安全专项检查 修改
    public static String updateSafty = kg_Api + "updateSeurity";
    public static final int updateSafty_Code = 0x274d;
    //质量检查统计结果
    public static String statisticsQuality = kg_Api + "statisticsQuality";
    public static final int statisticsQuality_Code = 0x274e;
    //安全检查统计结果
    public static String statisticsSecurity = kg_Api + "statisticsSecurity";
    public static final int statisticsSecurity_Code = 0x274f;
    //安全视频教学统计
    public static String saftyVideo = kg_Api + "statisticsSecurityTeachVideoFromMobile";
    public static final int saftyVideo_Code = 0x2750;

    //安全检查查询类
    public static String queryCat = kg_Api + "statisticsCatByType";
    public static final int queryCat_Code = 0x2751;
    //安全文档或视频教育
    public static String querySecurityTeachList = kg_Api + "querySecurityTeachList";
    public static final int querySecurityTeachList_Code = 0x2752;
    //到查看的视频记录
    public static String recordUserWatchVideo = kg_Api + "recordUserWatchVideo";
    public static final int recordUserWatchVideo_Code = 0x2753;
    //新增用户上传行为记录
    public static String addUserActionRecord = kg_Api + "addUserActionRecord";
    /**
     * This reuses 0x2754, the value of FileUpload_Code, so the upload-record request and the file
     * upload share one identifier.
     */
    public static final int addUserActionRecord_Code = 0x2754;
    //查询用户上传行为记录
    public static String queryUserActionRecordList = kg_Api + "queryUserActionRecordList";
    public static final int queryUserActionRecordList_Code = 0x2755;
    //获取token
    public static String getEzvizToken = kg_Api + "getToken";
    public static final int getEzvizToken_Code = 0x2756;
    //    获取使用过的视频
    public static String queryApprovedSecurity = kg_Api + "queryApprovedSecurity";
    public static final int queryApprovedSecurity_Code = 0x2757;
    //    新增上下班视频
    public static String addSecurityCheckOnWorkAttendance = kg_Api + "addSecurityCheckOnWorkAttendance";
    public static final int addSecurityCheckOnWorkAttendance_Code = 0x2758;

    //获取质量专项检查步骤人员列表
    public static String getQualityStepMen = kg_Api + "query_quality_user";
    public static final int getQualityStepMen_Code = 0x2759;
    //获取安全专项检查步骤人员列表
    public static String getSaftyStepMen = kg_Api + "query_security_user ";
    public static final int getSaftyStepMen_Code = 0x275a;
    // 批量查询不同状态点检单个数
    public static String getMessageCountByState = kg_Api + "queryCheckMessageCountInfo ";
    public static final int getMessageCountByState_Code = 0x275b;

    //    查询三项专项检查上下班视频记录
    public static String QueryQuerySecurityCheckWorkAttendance = kg_Api + "queryQuerySecurityCheckWorkAttendance";
    /**
     * The codes jump from 0x275b to 0x275f here, leaving 0x275c to 0x275e unassigned in this
     * class.
     */
    public static final int QueryQuerySecurityCheckWorkAttendance_Code = 0x275f;
    //   质量安排记录
    public static String Qmessage_read = kg_Api + "addReadRecord";
    public static final int Qmessage_read_Code = 0x2760;
    //    新增消息记录
    public static String UnReadMessageCount = kg_Api + "queryCheckMessageReadRecordCount";
    public static final int UnReadMessageCount_Code = 0x2761;
    //系统消息
    public static String querySysNotification = kg_Api + "querySysNotification";
    public static final int querySysNotification_Code = 0x2762;

    //一键已读
    public static String ClearUnReadSysNotifycation = kg_Api + "one_key_read";
    public static final int ClearUnReadSysNotifycation_Code = 0x2763;

    //在线监测

    public static String dust_Api = BASE_URL_User + "dustapi/";
    //获取监测设备列表
    public static String getYCDevice =  dust_Api + "queryDustDeviceByProjectIDV2";
    /**
     * The monitoring endpoints use a separate dustapi/ prefix built from BASE_URL_User, and their
     * codes start at 0x276a, which is 10090.
     */
    public static final int getYCDevice_Code = 0x276a;
    //获取当前信息
    public static String getYCInfo = dust_Api + "queryDustInfo";
    public static final int getYCInfo_Code = 0x276b;
}
