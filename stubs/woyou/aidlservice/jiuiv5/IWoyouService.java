package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the built-in printer service's binder interface (the device's SDK is not served):
 * only the calls AidlUtil makes. Its Stub is bound in-process; there is no cross-process proxy.
 */
public interface IWoyouService extends IInterface {
    String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

    void printerInit() throws RemoteException;

    void setAlignment(int alignment) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontSize) throws RemoteException;

    void printColumnsText(String[] texts, int[] widths, int[] aligns) throws RemoteException;

    void sendRAWData(byte[] data) throws RemoteException;

    void lineWrap(int lines) throws RemoteException;

    void cutPaper() throws RemoteException;

    void openDrawer() throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder binder) {
            return binder == null ? null : (IWoyouService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
