/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

/** Passes each call on to the listener it was made on, when there is one. */
public class SsjjFNUserListenerImpl implements SsjjFNUserListener {

    private final SsjjFNUserListener listener;

    public SsjjFNUserListenerImpl(SsjjFNUserListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoginSucceed(SsjjFNUser user) {
        if (listener != null) listener.onLoginSucceed(user);
    }

    @Override
    public void onLoginFailed(String msg) {
        if (listener != null) listener.onLoginFailed(msg);
    }

    @Override
    public void onLogout() {
        if (listener != null) listener.onLogout();
    }
}
