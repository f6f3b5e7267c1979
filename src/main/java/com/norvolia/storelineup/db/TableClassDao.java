/*
 * Maps TableClass objects to the TABLE_CLASS table: a Long key in the _id column, two nullable
 * text columns and three int columns stored NOT NULL. The Property ordinals, the column order in
 * createTable, the 1-based bind slots and the cursor offsets all follow one order, so a column
 * change must touch each of them. After an insert, the row id is written back into the entity,
 * which is how a new object gets its key.
 */
package com.norvolia.storelineup.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvolia.storelineup.main.bean.TableClass;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_CLASS".
 */
public class TableClassDao extends AbstractDao<TableClass, Long> {

    public static final String TABLENAME = "TABLE_CLASS";

    /**
     * Properties of entity TableClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key; it maps to _id, the column name Android's
         * CursorAdapter requires for row ids.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TableClassNo = new Property(1, String.class, "tableClassNo", false, "TABLE_CLASS_NO");
        public final static Property TableClassName = new Property(2, String.class, "tableClassName", false, "TABLE_CLASS_NAME");
        /**
         * Declared as int, not Integer, so these three fields can never be null; the table
         * declares them NOT NULL to match.
         */
        public final static Property TableClassCount = new Property(3, int.class, "tableClassCount", false, "TABLE_CLASS_COUNT");
        public final static Property TableClassMaxPersonNum = new Property(4, int.class, "tableClassMaxPersonNum", false, "TABLE_CLASS_MAX_PERSON_NUM");
        public final static Property TableClassMinPersonNum = new Property(5, int.class, "tableClassMinPersonNum", false, "TABLE_CLASS_MIN_PERSON_NUM");
    }


    public TableClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so an insert with no id bound gets the
        // next row id, which updateKeyAfterInsert copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_CLASS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TABLE_CLASS_NO\" TEXT," + // 1: tableClassNo
                "\"TABLE_CLASS_NAME\" TEXT," + // 2: tableClassName
                "\"TABLE_CLASS_COUNT\" INTEGER NOT NULL ," + // 3: tableClassCount
                "\"TABLE_CLASS_MAX_PERSON_NUM\" INTEGER NOT NULL ," + // 4: tableClassMaxPersonNum
                "\"TABLE_CLASS_MIN_PERSON_NUM\" INTEGER NOT NULL );"); // 5: tableClassMinPersonNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_CLASS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableClass entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, that is NULL, so SQLite assigns the key on insert; a
        // set id is stored as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tableClassNo = entity.getTableClassNo();
        if (tableClassNo != null) {
            stmt.bindString(2, tableClassNo);
        }

        String tableClassName = entity.getTableClassName();
        if (tableClassName != null) {
            stmt.bindString(3, tableClassName);
        }
        // The int fields are bound with no null check: a count of 0 is written as 0, never as
        // NULL.
        stmt.bindLong(4, entity.getTableClassCount());
        stmt.bindLong(5, entity.getTableClassMaxPersonNum());
        stmt.bindLong(6, entity.getTableClassMinPersonNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableClass entity) {
        // Same bindings as the DatabaseStatement form.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableClass readEntity(Cursor cursor, int offset) {
        TableClass entity = new TableClass( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tableClassNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tableClassName
            cursor.getInt(offset + 3), // tableClassCount
            cursor.getInt(offset + 4), // tableClassMaxPersonNum
            cursor.getInt(offset + 5) // tableClassMinPersonNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableClass entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTableClassNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTableClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTableClassCount(cursor.getInt(offset + 3));
        entity.setTableClassMaxPersonNum(cursor.getInt(offset + 4));
        entity.setTableClassMinPersonNum(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(TableClass entity, long rowId) {
        // rowId is SQLite's id for the new row, which equals _id here, so the entity and the table
        // now agree on the key; for example, the first insert into an empty table gets 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableClass entity) {
        // Accepts a null entity and returns null for it; an entity with no id also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableClass entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
