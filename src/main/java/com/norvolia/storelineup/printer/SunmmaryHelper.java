/*
 * Prints a queue ticket by initialising the printer, sending a fixed sequence of centred and
 * left-aligned lines, then feeding and cutting the paper. The lines include the current time, the
 * queue number and the wait count. Each text line goes through println, which follows printText
 * with a line feed. printlnCenter requests centring before doing the same.
 */
package com.norvolia.storelineup.printer;

import com.norvolia.storelineup.printer.Utils.AidlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class SunmmaryHelper {

    public static void printOrder(String storeName, String tableName, String LineUpNum) {
        AidlUtil.getInstance().initPrinter();

        printCenterTiTle(storeName);
        AidlUtil.getInstance().print1Line();
        // The list stays empty, so printTable receives no rows here.
        LinkedList<TableItem> list = new LinkedList<>();

        AidlUtil.getInstance().printTable(list);
        AidlUtil.getInstance().printLeftText();


        AidlUtil.getInstance().printTextWithFont();

        // The time is formatted as year/month/day hour:minute in the default locale and printed at
        // size 25.
        printTextMLn("取号时间：" +
                new SimpleDateFormat("yyyy/MM/dd HH:mm"
                        , Locale.getDefault()).
                        format((new Date(System.currentTimeMillis())))
        );
        printlnCenter("听到叫号请到迎宾台，过号请重新取号", 25, false);
        AidlUtil.getInstance().print1Line();
        // tableName is printed as the current queue number in bold at size 36.
        printCenterTiTle("当前排队号  " + tableName);
        AidlUtil.getInstance().print1Line();
        AidlUtil.getInstance().print1Line();
        // LineUpNum is inserted verbatim as the count of tables still waiting.
        printCenterTiTle("需等 "+LineUpNum+" 桌");
        AidlUtil.getInstance().print1Line();
        printlnCenter("示例科技技术支持",25,false);
        AidlUtil.getInstance().printTextWithFont();
        AidlUtil.getInstance().printLeftText();


        // Extra line feeds advance the paper after the footer, and cutPaper runs last.
        AidlUtil.getInstance().print3Line();
        AidlUtil.getInstance().print1Line();
        AidlUtil.getInstance().cutPaper();


    }

    private static void printTextMLn(String text) {
        println(text, 25, false);
    }

    private static void printTextMAXLn(String text) {
        println(text, 33, false);
    }

    private static void printCenterTextTwo(String text) {
        printlnCenter(text, 20, false);
    }

    private static void printCenterTiTle(String text) {
        printlnCenter(text, 36, true);
    }

    /**
     * Centring is requested before the text is sent, so it applies to this line.
     */
    private static void printlnCenter(String text, int size, boolean isBlod) {
        AidlUtil.getInstance().printcenterText();
        println(text, size, isBlod);
    }

    private static void println(String text, int size, boolean isBlod) {
        print(text, size, isBlod);
        AidlUtil.getInstance().print1Line();
    }

    private static void print(String text, int size, boolean isBlod) {
        AidlUtil.getInstance().printText(text, size, isBlod, false);
    }

    /**
     * Packs parallel align, width and text arrays into one TableItem row for printTable.
     */
    private static TableItem getItem(int[] align, int[] width, String[] text) {
        TableItem item = new TableItem();
        item.setAlign(align);
        item.setWidth(width);
        item.setText(text);
        return item;
    }
   
}
