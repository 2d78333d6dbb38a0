/*
 * Adds one special API, setGameUserInfo, which writes the roleName parameter into the paired
 * FNAdapterCMM's mRoleName. init must run before invoke so that the adapter reference is set.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;

public class FNSecialAdapterCMM extends SsjjFNSpecialAdapter {
	
	public static final String WZ_LOGFINISHMAINTASK = "logFinishMainTask";

	/**
	 * api: 	SET_USER_INFO
	 * key:		roleName
	 */
	public static final String SET_USER_INFO = "setGameUserInfo";
	
	private FNAdapterCMM mAdapter;
	private Activity  mActivity = null;
	
	@Override
	public boolean isSurportApi(String apiName) {

		boolean isSupport = false;

		// The check ignores case. setGameUserInfo is the only API reported as supported.
		if(apiName.equalsIgnoreCase(SET_USER_INFO)){
			isSupport = true;
		}
		
		return isSupport;
	}

	@Override
	public void init(Activity activity, SsjjFNAdapter adapter) {
		this.mActivity = activity;
		// The adapter is cast to FNAdapterCMM, so passing any other adapter type throws
		// ClassCastException.
		this.mAdapter = (FNAdapterCMM) adapter;
	}
	
	@Override
	public void invoke(final Activity activity, String apiName, final SsjjFNParams params, final SsjjFNListener listener) {
		LogUtil.i("invoke: ==" + apiName);

		if(apiName.equalsIgnoreCase(SET_USER_INFO)){
			// The value is cast to String and used by role params until the next logCreateRole or
			// logEnterGame replaces it. Other API names are only logged.
			mAdapter.mRoleName = (String) params.get("roleName");
		}
	}
}
