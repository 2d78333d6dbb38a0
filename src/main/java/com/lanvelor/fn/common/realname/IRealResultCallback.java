/*
 * Carries a result back to the game; ChenMiTask.setRemainTime calls onFail with the remaining
 * seconds as the code.
 */
package com.lanvelor.fn.common.realname;

/**
 * 实名认证模块的结果回调
 */
public interface IRealResultCallback {

    void onSuccess(int code, String message, String extra, Object obj);

    void onFail(int code, String message);
}
