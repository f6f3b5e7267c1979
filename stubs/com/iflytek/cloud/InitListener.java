// Stand-in for the (not-served) iFlytek cloud speech SDK: receives the result code of creating a
// synthesizer.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
