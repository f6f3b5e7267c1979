/*
 * Maps TableContent objects to the TABLE_CONTENT table: a Long key in _id followed by seven
 * nullable text columns. Every field other than the key is stored as text, including the person
 * count, phone, time and state. The tableClassNo column holds a table-class number with no foreign
 * key. Property ordinals, createTable column order, bind slots and cursor offsets share one order.
 */
package com.norvolia.storelineup.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvolia.storelineup.main.bean.TableContent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_CONTENT".
 */
public class TableContentDao extends AbstractDao<TableContent, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TABLE_CONTENT";

    /**
     * Properties of entity TableClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; ordinals 1 to 7 match bind slots 2 to 8 and cursor columns
         * offset+1 to offset+7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TableContentNo = new Property(1, String.class, "tableContentNo", false, "TABLE_CONTENT_NO");
        public final static Property TableClassNo = new Property(2, String.class, "tableClassNo", false, "TABLE_CLASS_NO");
        public final static Property TableContentName = new Property(3, String.class, "tableContentName", false, "TABLE_CONTENT_NAME");
        /**
         * The person count is a String column, so ordering by it compares text: "10" sorts before
         * "9".
         */
        public final static Property TableContentPersonNum = new Property(4, String.class, "tableContentPersonNum", false, "TABLE_CONTENT_PERSON_NUM");
        public final static Property TableContentPhone = new Property(5, String.class, "tableContentPhone", false, "TABLE_CONTENT_PHONE");
        public final static Property TableContentTime = new Property(6, String.class, "tableContentTime", false, "TABLE_CONTENT_TIME");
        public final static Property TableContentState = new Property(7, String.class, "tableContentState", false, "TABLE_CONTENT_STATE");
    }


    public TableContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, as in OpenHelper.onCreate, an existing table makes this
        // statement fail.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_CONTENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TABLE_CONTENT_NO\" TEXT," + // 1: tableContentNo
                "\"TABLE_CLASS_NO\" TEXT," + // 2: tableClassNo
                "\"TABLE_CONTENT_NAME\" TEXT," + // 3: tableContentName
                "\"TABLE_CONTENT_PERSON_NUM\" TEXT," + // 4: tableContentPersonNum
                "\"TABLE_CONTENT_PHONE\" TEXT," + // 5: tableContentPhone
                "\"TABLE_CONTENT_TIME\" TEXT," + // 6: tableContentTime
                "\"TABLE_CONTENT_STATE\" TEXT);"); // 7: tableContentState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_CONTENT\"";
        // With ifExists true, as in DevOpenHelper's upgrade, a missing table is not an error.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableContent entity) {
        // Without clearing, a null field would keep the previous entity's bound value when the
        // statement is reused.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so SQLite assigns the rowid on insert.
            stmt.bindLong(1, id);
        }

        String tableContentNo = entity.getTableContentNo();
        if (tableContentNo != null) {
            stmt.bindString(2, tableContentNo);
        }

        String tableClassNo = entity.getTableClassNo();
        if (tableClassNo != null) {
            // Stored as given; nothing here checks it against TABLE_CLASS_NO in TABLE_CLASS.
            stmt.bindString(3, tableClassNo);
        }

        String tableContentName = entity.getTableContentName();
        if (tableContentName != null) {
            stmt.bindString(4, tableContentName);
        }

        String tableContentPersonNum = entity.getTableContentPersonNum();
        if (tableContentPersonNum != null) {
            stmt.bindString(5, tableContentPersonNum);
        }

        String tableContentPhone = entity.getTableContentPhone();
        if (tableContentPhone != null) {
            stmt.bindString(6, tableContentPhone);
        }

        String tableContentTime = entity.getTableContentTime();
        if (tableContentTime != null) {
            stmt.bindString(7, tableContentTime);
        }

        String tableContentState = entity.getTableContentState();
        if (tableContentState != null) {
            // Slot 8 is the last one: each field's slot is its Property ordinal plus one.
            stmt.bindString(8, tableContentState);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableContent entity) {
        // Same bindings as the DatabaseStatement form.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableContent readEntity(Cursor cursor, int offset) {
        // A NULL column is read as null, not as an empty string, so an unset field stays null
        // after a save and load.
        TableContent entity = new TableContent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tableContentNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tableClassNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tableContentName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tableContentPersonNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tableContentPhone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tableContentTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // tableContentState
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableContent entity, int offset) {
        // Overwrites every field of the given object, including the id, from the row starting at
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTableContentNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTableClassNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTableContentName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTableContentPersonNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTableContentPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTableContentTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTableContentState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(TableContent entity, long rowId) {
        // Copies the new row id into the entity so that later updates and deletes by key reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableContent entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableContent entity) {
        // False for a new TableContent until it has been inserted or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
