/*
 * Holds this channel's game id, platform id and platform tag, which FNAdapterCMM copies into
 * FNConfig.
 */
package com.lanvelor.fnsdk.platform;

public class FNConfigCMM {
	
	public static String fn_gameId 		= "YOUR_FN_GAME_ID";
	public static String fn_platformId 	= "1268";
	public static String fn_platformTag = "cmm";
}
