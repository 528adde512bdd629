package cn.valsatix.konggangproject.util;

/**
 * User roles. A user's role is 1-based: role r is roleList[r-1]. Roles 1 to 8 are also the eight
 * approval stages of a quality or safety report (1 the applicant ... 8 the third-party lab), so
 * the stage of a report step is the role that signs it.
 */
public class RoleUtil {

    public static String[] roleList = {
            "申请人",
            "项目经理",
            "总监理工程师",
            "建设单位现场代表",
            "工程部负责人",
            "安质工程师",
            "安质负责人",
            "第三方检测",
            "建设单位代表",
            "普通用户",
            "施工单位",
            "项目领导"
    };

    /**
     * Name of a stage (1-8) or of any other role up to roleList.length; "" outside that range.
     */
    public static String getStageName(int role) {
        if (role < 1 || role > roleList.length) {
            return "";
        }
        return roleList[role - 1];
    }
}
