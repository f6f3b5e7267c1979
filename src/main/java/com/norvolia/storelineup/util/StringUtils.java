/*
 * Static string helpers: an MD5 hex digest, an emptiness test that understands text, collections
 * and maps, and a spreadsheet-style letter code for an index.
 */
package com.norvolia.storelineup.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Map;

public class StringUtils {

    /**
     * Lower-case hex MD5 of the string's UTF-8 bytes.
     */
    public static String string2MD5(String inStr) {
        try {
            byte[] md5Bytes = MessageDigest.getInstance("MD5").digest(inStr.getBytes("UTF-8"));
            StringBuilder hexValue = new StringBuilder();
            for (byte b : md5Bytes) {
                // Masking with 0xff turns the signed byte into 0..255, and %02x pads it to two
                // digits, so the digest is always 32 characters; byte -1 gives "ff" and 10 gives
                // "0a".
                hexValue.append(String.format("%02x", b & 0xff));
            }
            return hexValue.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 must exist on every Java platform, so this only turns the checked
            // exceptions into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null, an empty or blank text, and an empty collection or map count as empty.
     */
    public static boolean isObjectEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Whitespace-only text counts as empty; any other type, such as a number, is never
            // empty.
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        return false;
    }

    public static boolean isObjectNotEmpty(Object obj) {
        return !isObjectEmpty(obj);
    }

    /**
     * Letter code of an index: 0 → "A", 1 → "B" … 25 → "Z", 26 → "AA".
     */
    public static String getLetterString(int index) {
        StringBuilder letters = new StringBuilder();
        // The -1 makes this bijective base 26, so 26 gives "AA" rather than "BA". For 27, i=27
        // inserts 'B', then i=27/26-1=0 inserts 'A', then i=-1 stops, giving "AB"; a negative
        // index gives "".
        for (int i = index; i >= 0; i = i / 26 - 1) {
            letters.insert(0, (char) ('A' + i % 26));
        }
        return letters.toString();
    }
}
