package cn.valsatix.konggangproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in account as the login answer gives it, kept in SP under "kg_userInfo".
 * An empty bean (no token, no user) means nobody is logged in.
 */
public class UserBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private String userid;
    // id of the project picked on the home page
    private String project;
    // the picked project itself (set by the app)
    private ProjectBean projectBean;
    // ids of the user's projects, used as push tags
    private List<String> projects;
    private User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public ProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(ProjectBean projectBean) {
        this.projectBean = projectBean;
    }

    public List<String> getProjects() {
        return projects;
    }

    public void setProjects(List<String> projects) {
        this.projects = projects;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User implements Serializable {
        private static final long serialVersionUID = 1L;

        private String phone;
        private String username;
        private String nickName;
        private String headImage;
        private String email;
        // 1-based index into RoleUtil.roleList
        private int role;
        // 1 = may create and book meetings
        private int isAdmin;
        // signature template path, filled from SignUserBean.spare1
        private String nameSign;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public String getNameSign() {
            return nameSign;
        }

        public void setNameSign(String nameSign) {
            this.nameSign = nameSign;
        }
    }
}
