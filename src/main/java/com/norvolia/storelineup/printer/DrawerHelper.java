/*
 * Opens the cash drawer through the shared printer utility, silently ignoring any exception.
 */
package com.norvolia.storelineup.printer;

import com.norvolia.storelineup.printer.Utils.AidlUtil;

public class DrawerHelper {

    public static void openDrawer() {
        try {
            AidlUtil.getInstance().openDrawer();
        } catch (Exception e) {
        }
    }
}
