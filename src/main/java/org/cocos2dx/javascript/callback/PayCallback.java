/*
 * Receives a payment outcome: onError with a message, or onSucc.
 */
package org.cocos2dx.javascript.callback;

public interface PayCallback {
    void onError(String error);

    void onSucc();
}
