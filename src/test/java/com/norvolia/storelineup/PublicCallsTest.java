/*
 * Exercises pieces reached from outside the screens: the request token built from the store code
 * and a timestamp, the JSON response parser, the update database session with its upgrade path,
 * and the IBackService binder interface. Each test builds what it needs itself and stores no
 * login.
 */
package com.norvolia.storelineup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONArray;
import com.norvolia.com.newe.server.neweserver.IBackService;
import com.norvolia.storelineup.db.dbhelper.DBHelper;
import com.norvolia.storelineup.db.dbutils.GreenDaoUtils;
import com.norvolia.storelineup.http.JsonResponseParser;
import com.norvolia.storelineup.http.respones.ArrayResponse;
import com.norvolia.storelineup.http.respones.ObjectResponse;
import com.norvolia.storelineup.main.bean.TableClass;
import com.norvolia.storelineup.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calls offered to callers that no screen makes yet. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void tokenIsTheMd5OfItsTimestampAndTheStoreToken() {
        // The token hashes the timestamp text followed by the store token, so here it is the MD5
        // of the timestamp plus "token".
        Constants.STORE_CODE = "S001";
        Constants.STORE_CODE_TOKEN = "token";
        AccessToken token = Constants.getToken();
        assertEquals("S001", token.getStoreCode());
        assertEquals(StringUtils.string2MD5(token.getTimeStamp() + "token"), token.getToken());
        // A fixed input pins string2MD5 to 32 lowercase hex digits of the plain MD5, which the
        // check above cannot, since it only compares the method with itself.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.string2MD5("abc"));
    }

    @Test
    public void parserTurnsAnEmptyDataArrayIntoAnObjectOnlyForObjectResponses() throws Throwable {
        // The same body with an empty data array is parsed twice: as an object response it becomes
        // an empty object, as an array response it stays an empty JSONArray.
        String json = "{\"status\":10001,\"data\":[],\"msg\":\"ok\"}";
        ObjectResponse object = (ObjectResponse) new JsonResponseParser().parse(ObjectResponse.class, ObjectResponse.class, json);
        assertEquals(10001, object.status);
        assertTrue(object.getData().isEmpty());
        ArrayResponse array = (ArrayResponse) new JsonResponseParser().parse(ArrayResponse.class, ArrayResponse.class, json);
        assertEquals(new JSONArray(), array.data);
    }

    @Test
    public void updateSessionSeesStoredRowsAndKeepsThemOnUpgrade() {
        // A row written through the normal session must be visible through getUpdateSession, and
        // must still be there after the upgrade.
        GreenDaoUtils.getInstance().getSession(TestSupport.app()).getTableClassDao()
                .insert(new TableClass(null, "A", "1-2人", 0, 2, 1));
        assertEquals(1, GreenDaoUtils.getInstance().getUpdateSession(TestSupport.app()).getTableClassDao().count());
        DBHelper helper = new DBHelper(TestSupport.app());
        // The upgrade from version 1 to 2 is run by hand on the helper's writable database; the
        // class name read afterwards shows the row's data survived.
        helper.onUpgrade(helper.getWritableDb(), 1, 2);
        assertEquals("1-2人", GreenDaoUtils.getInstance().getUpdateSession(TestSupport.app()).getTableClassDao().loadAll().get(0).getTableClassName());
    }

    @Test
    public void backServiceProxyCarriesAMessageToTheStub() throws RemoteException {
        final IBackService.Stub stub = new IBackService.Stub() {
            @Override
            public boolean sendMessage(String printMessage) {
                return "print".equals(printMessage);
            }
        };
        // A binder with no local interface, as a remote one looks: asInterface gives the Proxy.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passes every transaction to the Stub, so the Proxy's parcel is unpacked by the
                // Stub's own transact handling and the reply is written back.
                return stub.transact(code, data, reply, flags);
            }
        };
        IBackService proxy = IBackService.Stub.asInterface(remote);
        assertTrue(proxy.sendMessage("print"));
        // A false reply must also cross the binder, so both return values are checked.
        assertEquals(false, proxy.sendMessage("other"));
    }
}
