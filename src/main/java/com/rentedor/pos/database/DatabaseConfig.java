/*
 * Holds the shared database settings: the table names, whose first entry is the account table, the
 * one connection reused by all DAOs, and the create and drop statement lists for DatabaseHelper.
 */
package com.rentedor.pos.database;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库初始化配置信息
 */
public final class DatabaseConfig {

	public final static String[] tables;
	
	static {
		tables = new String[] {
			"account",
		};
	}

	public static DatabaseConnection connection;

	static List createSql = new ArrayList();
	static List dropSql = new ArrayList();
	
	static {
		// Runs after tables is set, since createTableSql and dropTableSql read tables[0].
		createSql.add(SqlStatements.createTableSql());
		dropSql.add(SqlStatements.dropTableSql());
	}
}
