/*
 * Opens the greenDAO database and returns a new DaoSession from a shared singleton. Each call
 * builds a fresh open helper and DaoMaster on a writable database, so sessions are not cached
 * between calls. getSession opens the database named DB_NAME through the generated DevOpenHelper,
 * while getUpdateSession goes through DBHelper.
 */
package com.norvolia.storelineup.db.dbutils;

import android.content.Context;

import com.norvolia.storelineup.db.DaoMaster;
import com.norvolia.storelineup.db.DaoSession;
import com.norvolia.storelineup.db.dbhelper.DBHelper;

public class GreenDaoUtils {

    public static final String DB_NAME = "newe.db";
    public static GreenDaoUtils mInstance = new GreenDaoUtils();

    public static GreenDaoUtils getInstance() {
        return mInstance;
    }

    public DaoSession getSession(Context context) {
        // A new helper is built on every call, so two calls give two separate sessions over the
        // same database file.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        DaoSession newSession = daoMaster.newSession();
        return newSession;
    }

    /**
     * 使用支持数据库升级的 DBHelper 打开数据库
     */
    public DaoSession getUpdateSession(Context context) {
        // DBHelper gets only the context here, so it chooses the database name and upgrade
        // handling itself.
        DBHelper helper = new DBHelper(context);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        DaoSession newSession = daoMaster.newSession();
        return newSession;
    }
}
