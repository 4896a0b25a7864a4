/*
 * Shared base for DAOs that hands out the single database connection, creating and opening it on
 * demand.
 */
package com.rentedor.pos.database;

import android.database.sqlite.SQLiteException;

import com.rentedor.pos.exception.DatabaseException;

public class BaseDao {
	
	DatabaseConnection connection;

	final DatabaseConnection getConnection() throws DatabaseException {
		// The connection is created once and kept in DatabaseConfig, so every DAO instance shares
		// it.
		if (null == DatabaseConfig.connection) {
			DatabaseHelper helper = new DatabaseHelper("rentedor_pos.db", DatabaseConfig.createSql, DatabaseConfig.dropSql);
			DatabaseConfig.connection = new DatabaseConnection(helper);
		}
		this.connection = DatabaseConfig.connection;

		// A closed connection is reopened before being returned, so callers always get an open
		// one.
		if (!connection.isOpen()) {
			try {
				connection.open();
			} catch (SQLiteException e) {
				throw new DatabaseException("Database init error!", e);
			}
		}
		return this.connection;
	}
}
