package com.brivodor.brivodor.bean;

/**
 * The logged-in user. session is the token. aRole is the promoter role (status > 0 when active),
 * cRole the account, mRole the merchant role (status 1: merchant centre, 2: merchant console, 3: both).
 */
public class LoginBean {

    private String session;
    private ARoleBean aRole;
    private CRoleBean cRole;
    private MRoleBean mRole;

    public String getSession() {
        return session;
    }

    public ARoleBean getARole() {
        return aRole;
    }

    public CRoleBean getCRole() {
        return cRole;
    }

    public MRoleBean getMRole() {
        return mRole;
    }

    public static class ARoleBean {
        private int level;
        private String level_name;
        private int status;

        public int getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class CRoleBean {
        private String name;
        private String phone_number;

        public String getName() {
            return name;
        }

        public String getPhone_number() {
            return phone_number;
        }
    }

    public static class MRoleBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
