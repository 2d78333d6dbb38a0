/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core;

public class SsjjFNException extends Exception {

    public SsjjFNException(String message) {
        super(message);
    }
}
