// Stand-in for the (not-served) iFlytek cloud speech SDK: holds the one utility instance created
// at start-up with the app's parameters. No network use.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechUtility {

    private static final String TAG = "SpeechUtility";
    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        Log.d(TAG, "createUtility " + params);
        return utility;
    }
}
