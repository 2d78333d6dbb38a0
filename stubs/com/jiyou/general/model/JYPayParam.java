/* Stand-in for the JY channel SDK (sign-in and billing service); it logs what it receives. */
package com.jiyou.general.model;

public class JYPayParam {
    private String cp_order_sn, product_id, product_name, product_desc, extension, product_price,
            role_server_id, role_server_name, role_id, role_name, role_level;

    public void setCp_order_sn(String cp_order_sn) { this.cp_order_sn = cp_order_sn; }
    public void setProduct_id(String product_id) { this.product_id = product_id; }
    public void setProduct_name(String product_name) { this.product_name = product_name; }
    public void setProduct_desc(String product_desc) { this.product_desc = product_desc; }
    public void setExtension(String extension) { this.extension = extension; }
    public void setProduct_price(String product_price) { this.product_price = product_price; }
    public void setRole_server_id(String role_server_id) { this.role_server_id = role_server_id; }
    public void setRole_server_name(String role_server_name) { this.role_server_name = role_server_name; }
    public void setRole_id(String role_id) { this.role_id = role_id; }
    public void setRole_name(String role_name) { this.role_name = role_name; }
    public void setRole_level(String role_level) { this.role_level = role_level; }

    @Override
    public String toString() {
        return "cp_order_sn=" + cp_order_sn + " product_id=" + product_id + " product_name=" + product_name
                + " product_desc=" + product_desc + " extension=" + extension + " product_price=" + product_price
                + " role_server_id=" + role_server_id + " role_server_name=" + role_server_name
                + " role_id=" + role_id + " role_name=" + role_name + " role_level=" + role_level;
    }
}
