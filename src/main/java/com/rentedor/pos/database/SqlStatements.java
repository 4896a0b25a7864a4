/*
 * Builds the DDL for the account table from the column names shared with AccountDao: id as INTEGER
 * PRIMARY KEY, account, password and guid as non-null TEXT, and status as a non-null INTEGER.
 */
package com.rentedor.pos.database;

/**
 * 表结构相关SQL语句
 */
public final class SqlStatements {

    // 数据表字段名
    public static final String[] columns;

    static {
        // Order matters: AccountDao uses index 3 as status and reads cursor columns 1, 2 and 4 as
        // account, password and guid, which follow this order.
        columns = new String[] { "id", "account", "password", "status", "guid" };
    }

    public static String createTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE IF NOT EXISTS ").append(DatabaseConfig.tables[0]);
        sql.append("(").append(columns[0]).append(" INTEGER PRIMARY KEY, ");
        sql.append(columns[1]).append(" TEXT NOT NULL ,");
        sql.append(columns[2]).append(" TEXT NOT NULL ,");
        sql.append(columns[3]).append(" INTEGER NOT NULL ,");
        sql.append(columns[4]).append(" TEXT NOT NULL)");

        return sql.toString();
    }

    /**
     * Used as the upgrade statement, so it runs before the table is created again.
     */
    public static String dropTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("DROP TABLE IF EXISTS ").append(DatabaseConfig.tables[0]);

        return sql.toString();
    }
}
