/*
 * A role entry holds its role record and a list of AuthInfo groups, each with SubAuthBean entries.
 * A group's sub-auth list can be replaced through setSubAuth, and a sub-auth can be renamed
 * through setAuthName.
 */
package com.pelvatix.citymall.bean.staff;

import java.util.List;

/**
 * One role of the permission table with the auths it grants. select is a local flag for the role
 * list highlight and is not sent by the server.
 */
public class RolePermissionResp {
    private List<AuthInfo> auths;
    private RoleResp.RecordsBean role;
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean select;

    public List<AuthInfo> getAuths() {
        return auths;
    }

    public RoleResp.RecordsBean getRole() {
        return role;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One auth group with its sub-auths.
     */
    public static class AuthInfo {
        private String authName;
        private List<SubAuthBean> subAuth;

        public String getAuthName() {
            return authName;
        }

        public List<SubAuthBean> getSubAuth() {
            return subAuth;
        }

        /**
         * Replaces the whole sub-auth list with the one given, keeping that reference rather than
         * a copy.
         */
        public void setSubAuth(List<SubAuthBean> subAuth) {
            this.subAuth = subAuth;
        }

        /**
         * Holds only a name.
         */
        public static class SubAuthBean {
            private String authName;

            public String getAuthName() {
                return authName;
            }

            public void setAuthName(String authName) {
                this.authName = authName;
            }
        }
    }
}
