package com.norvolia.storelineup.print;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * Holds the socket to a network printer (ip:port) and its output stream. Not synchronized
 * itself; PrintExecutor locks on the holder around every call.
 */
public class PrintSocketHolder {

    // 开始创建连接
    public static final int STATE_CONNECTING = 0;
    // 创建连接成功，正在获取输出流
    public static final int STATE_GETTING_STREAM = 1;
    // 获取输出流成功，正在写入数据
    public static final int STATE_WRITING = 2;
    // 数据写入成功
    public static final int STATE_WRITTEN = 3;
    // 正在关闭连接
    public static final int STATE_CLOSING = 4;

    // 成功
    public static final int SUCCESS = 0;
    // 连接打印机失败
    public static final int ERROR_CONNECT = -1;
    // 获取输出流失败
    public static final int ERROR_STREAM = -2;
    // 打印数据为空
    public static final int ERROR_NO_DATA = -3;
    // 写入数据失败
    public static final int ERROR_WRITE = -4;
    // 关闭连接失败
    public static final int ERROR_CLOSE = -5;

    private static final int CONNECT_TIMEOUT = 5000;

    private String ip;
    private int port;
    private Socket socket;
    private OutputStream out;
    // Read from the print thread, set from the main thread.
    private volatile OnStateChangedListener listener;

    public PrintSocketHolder(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * Changes the printer address. When it differs from the current one, the open socket is
     * closed first so the next createSocket connects to the new address.
     */
    public void setIp(String ip, int port) {
        boolean sameIp = ip == null ? this.ip == null : ip.equals(this.ip);
        if (!sameIp || port != this.port) {
            closeSocket();
        }
        this.ip = ip;
        this.port = port;
    }

    /**
     * Connects and gets the output stream, unless that is already done.
     *
     * @return SUCCESS, ERROR_CONNECT or ERROR_STREAM
     */
    public int createSocket() {
        if (isSocketPrepared()) {
            return SUCCESS;
        }
        // A socket left from an earlier, broken connection is dropped before reconnecting.
        closeSocket();
        onState(STATE_CONNECTING);
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException covers a null address or a port out of range.
            try {
                s.close();
            } catch (IOException ignored) {
            }
            return ERROR_CONNECT;
        }
        socket = s;
        onState(STATE_GETTING_STREAM);
        try {
            out = socket.getOutputStream();
        } catch (IOException e) {
            closeSocket();
            return ERROR_STREAM;
        }
        return SUCCESS;
    }

    /**
     * Writes every chunk in order, then flushes. A failed write closes the socket.
     *
     * @return SUCCESS, ERROR_NO_DATA or ERROR_WRITE
     */
    public int sendData(List<byte[]> data) {
        if (data == null || data.isEmpty()) {
            return ERROR_NO_DATA;
        }
        if (!isSocketPrepared()) {
            return ERROR_WRITE;
        }
        onState(STATE_WRITING);
        try {
            for (byte[] chunk : data) {
                if (chunk != null && chunk.length > 0) {
                    out.write(chunk);
                }
            }
            out.flush();
        } catch (IOException e) {
            closeSocket();
            return ERROR_WRITE;
        }
        onState(STATE_WRITTEN);
        return SUCCESS;
    }

    /**
     * Closes the stream and the socket. Does nothing when no socket is open.
     *
     * @return SUCCESS or ERROR_CLOSE
     */
    public int closeSocket() {
        if (socket == null && out == null) {
            return SUCCESS;
        }
        onState(STATE_CLOSING);
        int result = SUCCESS;
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                result = ERROR_CLOSE;
            }
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                result = ERROR_CLOSE;
            }
        }
        out = null;
        socket = null;
        return result;
    }

    public boolean isSocketPrepared() {
        return socket != null && out != null && socket.isConnected() && !socket.isClosed()
                && !socket.isOutputShutdown();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    private void onState(int state) {
        OnStateChangedListener l = listener;
        if (l != null) {
            l.onStateChanged(state);
        }
    }

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }
}
