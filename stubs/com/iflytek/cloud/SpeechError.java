// Stand-in for the (not-served) iFlytek cloud speech SDK: an error code with its description,
// passed to SynthesizerListener.onCompleted.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;
    private final String description;

    public SpeechError(int code, String description) {
        super(description);
        this.errorCode = code;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        if (withCode) {
            return description + " (error code " + errorCode + ")";
        }
        return description;
    }
}
