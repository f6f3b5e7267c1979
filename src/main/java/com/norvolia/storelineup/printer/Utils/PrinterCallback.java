/*
 * Callback for printer calls that supplies a result string and receives returned strings.
 */
package com.norvolia.storelineup.printer.Utils;

public interface PrinterCallback {
    String getResult();
    void onReturnString(String s);

}
