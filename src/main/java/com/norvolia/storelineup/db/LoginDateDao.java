/*
 * Maps LoginDate objects to the LOGIN_DATE table, which holds three nullable text columns (company
 * name, company id, token) and no key column. Writes bind each non-null field to its 1-based
 * statement slot, and reads rebuild the object from the cursor's offset onward. The column order
 * in createTable, the Property ordinals and the bind and read indexes must therefore all match.
 * Because the key type is Void, every key method here returns null or false.
 */
package com.norvolia.storelineup.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvolia.storelineup.login.bean.LoginDate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_DATE". LoginDate has no key.
 */
public class LoginDateDao extends AbstractDao<LoginDate, Void> {

    public static final String TABLENAME = "LOGIN_DATE";

    /**
     * Properties of entity LoginDate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CompanyName = new Property(0, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CompanyID = new Property(1, String.class, "companyID", false, "COMPANY_ID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
    }


    public LoginDateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does nothing; with
        // false, creating over an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_DATE\" (" + //
                "\"COMPANY_NAME\" TEXT," + // 0: companyName
                "\"COMPANY_ID\" TEXT," + // 1: companyID
                "\"TOKEN\" TEXT);"); // 2: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_DATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginDate entity) {
        // Clears the slots left from the previous entity on a reused statement, so a null field
        // binds as SQL NULL and not as the old value.
        stmt.clearBindings();

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            // Slots are 1-based while Property ordinals are 0-based: companyName has ordinal 0 and
            // slot 1.
            stmt.bindString(1, companyName);
        }

        String companyID = entity.getCompanyID();
        if (companyID != null) {
            stmt.bindString(2, companyID);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginDate entity) {
        // Same bindings as the DatabaseStatement form.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key there is no key column to read, so the cursor is not touched.
        return null;
    }

    @Override
    public LoginDate readEntity(Cursor cursor, int offset) {
        // Columns are read from offset on; for example, with offset 3, companyName comes from
        // cursor column 3 and token from column 5.
        LoginDate entity = new LoginDate( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // companyName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // companyID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // token
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginDate entity, int offset) {
        // Fills an existing object instead of building a new one; each NULL column sets its field
        // back to null.
        entity.setCompanyName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Void updateKeyAfterInsert(LoginDate entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(LoginDate entity) {
        return null;
    }

    @Override
    public boolean hasKey(LoginDate entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
