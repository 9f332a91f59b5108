/*
 * Forwards process lifecycle events to AppOpenManager, acting only on ON_START, where it calls
 * onStart(). Calls flagged onAny are ignored. When a logger is supplied, the call runs only if
 * approveCall allows "onStart"; without one it always runs.
 */
package org.cocos2dx.javascript.manager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
      this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
      final boolean hasLogger = logger != null;
      if (onAny) {
        return;
      }
      if (event == Lifecycle.Event.ON_START) {
        if (!hasLogger || logger.approveCall("onStart", 1)) {
          mReceiver.onStart();
        }
        return;
      }
    }
}
