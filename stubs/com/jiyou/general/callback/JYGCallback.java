/* Stand-in for the JY channel SDK (sign-in and billing service); it logs what it receives. */
package com.jiyou.general.callback;

public interface JYGCallback<T> {
    void callback(int code, T data);
}
