/*
 * Listener for a rewarded video's load, show, click, reward, completion, close and error events;
 * errors carry a type and code.
 */
package org.cocos2dx.javascript.callback;

public interface RewardVideoCallback {

    abstract void onLoad();


    abstract void onReward();

    abstract void onShow();

    abstract void onClose();

    abstract void onClick();

    abstract void onComplete();

    abstract void onError(int type,String errCode);

}
