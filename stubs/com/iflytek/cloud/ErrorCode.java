// Stand-in for the (not-served) iFlytek cloud speech SDK: result codes of the stand-in speech
// service (values chosen for this stand-in).
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
    /** Returned by startSpeaking when the text is null or empty. */
    public static final int ERROR_EMPTY_UTTERANCE = 20010;
}
