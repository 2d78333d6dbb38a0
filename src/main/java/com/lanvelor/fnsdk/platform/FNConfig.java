/*
 * These ids are public, static and non-final, so any code in the process can read or reassign
 * them. They are null until something assigns them.
 */
package com.lanvelor.fnsdk.platform;

/**
 * The FN game and platform ids in force; FNAdapterCMM fills them from FNConfigCMM.
 */
public class FNConfig {

	public static String fn_gameId;
	public static String fn_platformId;
	public static String fn_platformTag;
}
