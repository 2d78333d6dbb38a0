/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core;

import java.util.HashMap;

/** The values the host passes to invoke; get(key) and getObj(key) read them. */
public class SsjjFNParams extends HashMap<String, Object> {

    public Object getObj(String key) {
        return get(key);
    }
}
