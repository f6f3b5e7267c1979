package com.norvolia.storelineup.print;

import java.util.List;

/**
 * Builds the raw bytes sent to a network printer.
 */
public interface PrintDataMaker {

    /**
     * @param type paper width in millimetres: 80 or 58
     * @return the chunks to write in order, or null or empty when there is nothing to print
     */
    List<byte[]> getPrintData(int type);
}
