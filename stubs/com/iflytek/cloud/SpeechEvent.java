// Stand-in for the (not-served) iFlytek cloud speech SDK: event types and bundle keys sent to
// SynthesizerListener.onEvent (values chosen for this stand-in).
package com.iflytek.cloud;

public class SpeechEvent {

    public static final int EVENT_SESSION_ID = 20001;
    public static final String KEY_EVENT_SESSION_ID = "session_id";
}
