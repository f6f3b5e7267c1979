package com.norvolia.storelineup.print;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Runs print requests on a background thread and reports the result on the main thread. All
 * socket work locks on the holder, so requests run one at a time.
 */
public class PrintExecutor {

    private final PrintSocketHolder holder;
    private final int type;
    private OnPrintResultListener resultListener;

    /**
     * @param type paper width passed to the maker: 80 or 58
     */
    public PrintExecutor(String ip, int port, int type) {
        this.holder = new PrintSocketHolder(ip, port);
        this.type = type;
    }

    public void setIp(String ip, int port) {
        synchronized (holder) {
            holder.setIp(ip, port);
        }
    }

    public void setOnStateChangedListener(PrintSocketHolder.OnStateChangedListener listener) {
        holder.setOnStateChangedListener(listener);
    }

    public void setOnPrintResultListener(OnPrintResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Connects if needed, builds the maker's data and sends it on a new thread. The result code
     * (0, or the negative code of the first failing step) goes to the listener on the main thread.
     */
    public void doPrinterRequestAsync(final PrintDataMaker maker) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int result = doRequest(maker);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultListener != null) {
                            resultListener.onResult(result);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Closes the socket on the caller's thread, waiting for a running request to finish first.
     *
     * @return PrintSocketHolder.SUCCESS or PrintSocketHolder.ERROR_CLOSE
     */
    public int closeSocket() {
        synchronized (holder) {
            return holder.closeSocket();
        }
    }

    private int doRequest(PrintDataMaker maker) {
        synchronized (holder) {
            int result = holder.createSocket();
            if (result != PrintSocketHolder.SUCCESS) {
                return result;
            }
            List<byte[]> data = maker == null ? null : maker.getPrintData(type);
            return holder.sendData(data);
        }
    }

    public interface OnPrintResultListener {
        void onResult(int errorCode);
    }
}
