/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNProduct {
    public String productId, productName, productDesc, price, callbackInfo, serverId, uid, roleId, roleName, level;
}
