// Stand-in for the (not-served) iFlytek cloud speech SDK: a text-to-speech object that keeps its
// parameters, reports each request to the listener and logs the text; it makes no sound and no
// network call.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static final String TAG = "SpeechSynthesizer";
    private static SpeechSynthesizer instance;
    private static int sessionCount;

    private final Map<String, String> params = new HashMap<String, String>();
    private String lastText;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        instance = synthesizer;
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    public static synchronized SpeechSynthesizer getSynthesizer() {
        return instance;
    }

    /** Stores a parameter; PARAMS with a null value clears all parameters. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    /**
     * The real iFlytek SpeechSynthesizer has no getLastText; this stub records the last text
     * accepted by startSpeaking so it can be read back.
     */
    public String getLastText() {
        return lastText;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (text == null || text.length() == 0) {
            if (listener != null) {
                listener.onCompleted(new SpeechError(ErrorCode.ERROR_EMPTY_UTTERANCE, "text is empty"));
            }
            return ErrorCode.ERROR_EMPTY_UTTERANCE;
        }
        lastText = text;
        Log.d(TAG, "speak " + text + " with voice " + params.get(SpeechConstant.VOICE_NAME));
        // This stub calls every listener callback on the caller's thread before startSpeaking
        // returns, and progress goes straight to 100. The real SDK reports them later, while it
        // synthesizes and plays the audio.
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putString(SpeechEvent.KEY_EVENT_SESSION_ID, nextSessionId());
            listener.onEvent(SpeechEvent.EVENT_SESSION_ID, 0, 0, bundle);
            listener.onSpeakBegin();
            listener.onSpeakProgress(100, 0, text.length());
            listener.onCompleted(null);
        }
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        Log.d(TAG, "stopSpeaking");
    }

    public boolean destroy() {
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }

    private static synchronized String nextSessionId() {
        sessionCount++;
        return "sid" + System.currentTimeMillis() + "-" + sessionCount;
    }
}
