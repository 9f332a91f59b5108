package org.cocos2dx.javascript.Utils;

import android.util.Log;

import org.cocos2dx.javascript.Constents;

/**
 * Every method drops its message unless Constents.IS_DEBUG is true. The tag comes from the caller,
 * and LOG_TAG is not applied automatically.
 */
public class Tools {

    /**
     * Send a verbose message to the log.
     *
     * @param message The message you would like logged.
     */
    public static void LogV(String tag,String message){
        if(Constents.IS_DEBUG){
            Log.v(tag,message);
        }
    }

    /**
     * Send a debug message to the log.
     *
     * @param message The message you would like logged.
     */
    public static void LogD(String tag,String message){
        if(Constents.IS_DEBUG){
            Log.d(tag,message);
        }
    }

    /**
     * Send a info message to the log.
     *
     * @param message The message you would like logged.
     */
    public static void LogI(String tag,String message){
        if(Constents.IS_DEBUG){
            Log.i(tag,message);
        }
    }

    /**
     * Send a error message to the log.
     *
     * @param message The message you would like logged.
     */
    public static void  LogE(String tag,String message){
        if(Constents.IS_DEBUG){
            Log.e(tag,message);
        }
    }

}
