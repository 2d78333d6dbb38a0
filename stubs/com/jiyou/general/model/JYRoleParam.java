/* Stand-in for the JY channel SDK (sign-in and billing service); it logs what it receives. */
package com.jiyou.general.model;

public class JYRoleParam {
    private String role_id, role_name, role_server_id, role_server_name;
    private int role_level;

    public void setRole_id(String role_id) { this.role_id = role_id; }
    public void setRole_name(String role_name) { this.role_name = role_name; }
    public void setRole_level(int role_level) { this.role_level = role_level; }
    public void setRole_server_id(String role_server_id) { this.role_server_id = role_server_id; }
    public void setRole_server_name(String role_server_name) { this.role_server_name = role_server_name; }

    @Override
    public String toString() {
        return "role_id=" + role_id + " role_name=" + role_name + " role_level=" + role_level
                + " role_server_id=" + role_server_id + " role_server_name=" + role_server_name;
    }
}
