/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {
    public String uid, name, ext;
}
