package com.norvolia.storelineup;

/**
 * Names the speech log tag and page statistics (MainActivity uses only its simple name).
 */
public class TtsDemo {
}
