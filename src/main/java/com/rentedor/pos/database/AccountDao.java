/*
 * Keeps the local login in the account table: saveActive deletes every row and then inserts the
 * given account, password and guid with status 1, findActiveEntity reads the first row whose
 * status is 1 into a MapEntity, and deactivate sets status to 0 on all rows but keeps them. Each
 * call gets the shared connection through BaseDao.getConnection, which opens the database on first
 * use. The class is a singleton built in its static initializer.
 */
package com.rentedor.pos.database;

import android.database.Cursor;

import com.rentedor.pos.exception.DatabaseException;
import com.rentedor.pos.model.MapEntity;

/**
 * 本地账号相关数据库操作
 */
public final class AccountDao extends BaseDao {

    private static AccountDao instance;
    /**
     * Set only inside findActiveEntity; the other methods read the table name straight from
     * DatabaseConfig.
     */
    private String tableName;

    static {
        instance = new AccountDao();
    }

    private AccountDao() {
    }

    /**
     * 获取功能模块实例
     * 
     * @return AccountDao
     */
    public static AccountDao getInstance() {
        return instance;
    }

    /**
     * 查询状态正常的account model
     * 
     * @return MapEntity
     * @throws DatabaseException
     */
    public final MapEntity findActiveEntity() throws DatabaseException {
        tableName = DatabaseConfig.tables[0];
        DatabaseConnection connection = this.getConnection();
        MapEntity entity = null;
        // columns[3] is the status column, so only rows saved by saveActive and not yet
        // deactivated match.
        String sql = "select * from " + tableName + " where "
                + SqlStatements.columns[3] + " = 1";
        Cursor cursor = connection.query(sql);
        // Only the first matching row is read.
        if (cursor.moveToFirst()) {
            entity = new MapEntity();
            // 列序号: 1 账号, 2 密码, 4 guid
            // Result keys run 1 account, 2 password, 3 guid, so cursor column 4 maps to key 3.
            entity.put(1, cursor.getString(1));
            entity.put(2, cursor.getString(2));
            entity.put(3, cursor.getString(4));
            cursor.close();
        } else {
            // The cursor is closed on both branches, and entity stays null here.
            cursor.close();
        }

        // Null means no active account, for example after deactivate or before any save.
        return entity;
    }

    /**
     * 登录成功后保存账号，作为唯一状态正常的记录
     *
     * @throws DatabaseException
     */
    public final void saveActive(String account, String password, String guid) throws DatabaseException {
        DatabaseConnection connection = this.getConnection();
        String[] columns = SqlStatements.columns;
        // Clearing the table first leaves the new insert as its only row.
        connection.execute("delete from " + DatabaseConfig.tables[0], new Object[0]);
        connection.execute("insert into " + DatabaseConfig.tables[0] + " (" + columns[1] + ", " + columns[2] + ", "
                + columns[3] + ", " + columns[4] + ") values (?, ?, 1, ?)", new Object[] { account, password, guid });
    }

    /**
     * 签退后账号不再处于正常状态
     *
     * @throws DatabaseException
     */
    public final void deactivate() throws DatabaseException {
        // No where clause, so every row is marked inactive, but the credentials stay stored.
        this.getConnection().execute("update " + DatabaseConfig.tables[0] + " set " + SqlStatements.columns[3]
                + " = 0", new Object[0]);
    }
}
