/*
 * Read-only page of team members. The nested member fields are filled by reflection, since nothing
 * sets them, and are read back through getters.
 */
package com.brivodor.brivodor.bean.my_team;

import java.util.List;

/**
 * One page of the promoter's team members.
 */
public class MyTeamListBean {

    private int next;
    private List<MyTeamBean> list;

    public int getNext() {
        return next;
    }

    public List<MyTeamBean> getList() {
        return list;
    }

    /**
     * A member; type 1 members show their levelName.
     */
    public static class MyTeamBean {
        private int type;
        private String levelName;
        private String name;
        private String phone;
        /**
         * The snake-case name has to match the incoming key when a name-matching parser fills it.
         * Renaming the field would leave the value null.
         */
        private String created_at;

        public int getType() {
            return type;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
