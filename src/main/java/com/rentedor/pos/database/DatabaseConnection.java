/*
 * Wraps one writable SQLiteDatabase taken from a DatabaseHelper: query runs raw SQL with no bind
 * arguments and returns the cursor, execute runs a statement with bound arguments, and open
 * fetches the database again when isOpen reports it closed.
 */
package com.rentedor.pos.database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.rentedor.pos.exception.DatabaseException;

/**
 * 数据库连接
 */
public final class DatabaseConnection {
	
	private DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public DatabaseConnection(DatabaseHelper dbHelper) {
		this.dbHelper = dbHelper;
		// Opening here makes the helper create or upgrade the schema as soon as the connection is
		// built.
		this.db = dbHelper.getWritableDatabase();
	}

	public Cursor query(String sql) {
		return db.rawQuery(sql, null);
	}

	public void execute(String sql, Object[] args) {
		db.execSQL(sql, args);
	}

	/**
	 * 打开数据库
	 * 
	 * @return 一个数据库实例
	 * @throws DatabaseException 数据库异常
	 */
	public SQLiteDatabase open() throws DatabaseException {
		try {
			// SQLException from the helper comes back out as DatabaseException.
			db = dbHelper.getWritableDatabase();
			return db;
		} catch (SQLException e) {
			throw new DatabaseException(e);
		}
	}

	/**
	 * 数据库连接状态
	 * 
	 * @return 数据库是否已打开
	 */
	public boolean isOpen() {
		// A null database counts as closed.
		return db == null ? false : db.isOpen();
	}
}
