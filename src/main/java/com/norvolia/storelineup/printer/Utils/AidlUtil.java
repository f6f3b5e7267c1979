/*
 * Wraps the printer's AIDL service in a process-wide singleton. connectPrinterService binds it
 * through the application context, and the ServiceConnection stores the binder proxy in
 * woyouService on connect and clears it on disconnect. Every public print method wraps its work in
 * a PrinterCall lambda and hands it to call(), which skips the work while woyouService is null and
 * logs, rather than rethrows, a RemoteException. Binding completes asynchronously, so
 * connectPrinterService must run first, and any call made before the connection arrives is
 * dropped.
 */
package com.norvolia.storelineup.printer.Utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.norvolia.storelineup.printer.TableItem;

import java.util.LinkedList;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Binds the built-in printer service and passes each print call on to it. While the service is
 * not bound, a call only logs that it was skipped.
 */
public class AidlUtil {
    private static final String TAG = "AidlUtil";
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    /**
     * Raw ESC/POS sequences for sendRAWData: ESC E n switches bold and ESC - n switches underline,
     * with n as 1 for on and 0 for off.
     */
    private static final byte[] BOLD_ON = {0x1B, 0x45, 0x01};
    private static final byte[] BOLD_OFF = {0x1B, 0x45, 0x00};
    private static final byte[] UNDERLINE_ON = {0x1B, 0x2D, 0x01};
    private static final byte[] UNDERLINE_OFF = {0x1B, 0x2D, 0x00};

    /**
     * Eagerly created, so the one connection and its service field are shared by every caller of
     * getInstance().
     */
    private static final AidlUtil mAidlUtil = new AidlUtil();
    /**
     * Written by the connection callbacks and read by call(); null means the service is not bound.
     */
    private IWoyouService woyouService;

    private ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    public static AidlUtil getInstance() {
        return mAidlUtil;
    }

    public void connectPrinterService(Context context) {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        // Binding on the application context keeps the connection from being tied to the activity
        // that asks for it. BIND_AUTO_CREATE starts the service if it is not running, and the
        // proxy arrives later in onServiceConnected.
        context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
    }

    /** One call on the printer service. */
    private interface PrinterCall {
        void run(IWoyouService service) throws RemoteException;
    }

    /**
     * Runs the call on the bound service; while none is bound it only logs that it was skipped.
     */
    private void call(String name, PrinterCall call) {
        if (woyouService == null) {
            Log.w(TAG, "打印服务未连接，跳过 " + name);
            return;
        }
        try {
            call.run(woyouService);
        } catch (RemoteException e) {
            Log.e(TAG, "打印服务调用失败 " + name, e);
        }
    }

    public void initPrinter() {
        call("initPrinter", service -> service.printerInit());
    }

    public void printText(String content, float size, boolean isBold, boolean isUnderLine) {
        call("printText", service -> {
            // Bold and underline are sent as raw bytes before the text, so they stay in force for
            // later text until printTextWithFont() turns both off.
            service.sendRAWData(isBold ? BOLD_ON : BOLD_OFF);
            service.sendRAWData(isUnderLine ? UNDERLINE_ON : UNDERLINE_OFF);
            service.printTextWithFont(content, null, size);
        });
    }

    /**
     * Back to the plain font: bold and underline off.
     */
    public void printTextWithFont() {
        call("printTextWithFont", service -> {
            service.sendRAWData(BOLD_OFF);
            service.sendRAWData(UNDERLINE_OFF);
        });
    }

    public void printcenterText() {
        // 1 centres and, in printLeftText, 0 aligns left; later text keeps whichever alignment was
        // set last.
        call("printcenterText", service -> service.setAlignment(1));
    }

    public void printLeftText() {
        call("printLeftText", service -> service.setAlignment(0));
    }

    public void print1Line() {
        call("print1Line", service -> service.lineWrap(1));
    }

    public void print3Line() {
        call("print3Line", service -> service.lineWrap(3));
    }

    public void printTable(LinkedList<TableItem> list) {
        call("printTable", service -> {
            // Each TableItem prints as one row, its text, width and align arrays passed as they
            // are with one entry per column. An empty list prints nothing, and because the catch
            // in call() wraps the whole loop, a RemoteException drops every remaining row.
            for (TableItem item : list) {
                service.printColumnsText(item.getText(), item.getWidth(), item.getAlign());
            }
        });
    }

    public void cutPaper() {
        call("cutPaper", service -> service.cutPaper());
    }

    public void openDrawer() {
        call("openDrawer", service -> service.openDrawer());
    }
}
