package com.norvolia.storelineup.db.dbhelper;

import android.content.Context;

import com.norvolia.storelineup.db.DaoMaster;
import com.norvolia.storelineup.db.dbutils.GreenDaoUtils;

import org.greenrobot.greendao.database.Database;

/**
 * OpenHelper whose upgrade keeps the stored rows: it only creates the tables that are missing.
 */
public class DBHelper extends DaoMaster.OpenHelper {

    public DBHelper(Context context) {
        super(context, GreenDaoUtils.DB_NAME, null);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
