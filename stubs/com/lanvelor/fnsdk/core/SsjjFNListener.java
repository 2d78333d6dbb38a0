/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
}
