/*
 * Builds the SQLite schema from statement lists: on first creation each create statement runs in
 * list order inside one transaction, and on a version change the upgrade statements run first and
 * then the create statements again, all in one transaction. DatabaseConfig supplies a drop of the
 * account table as the upgrade list and its CREATE TABLE IF NOT EXISTS as the create list, so an
 * upgrade drops and rebuilds the table, losing saved accounts.
 */
package com.rentedor.pos.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rentedor.pos.util.MyApplication;

import java.util.Iterator;
import java.util.List;

/**
 * 数据库帮助类<br/>
 * <b>特别注意：在第一次启动应用时会执行一次建表语句，在升级应用后会执行附加语句并重新建表</b><br/>
 * 配合SqlStatements、DatabaseConfig类使用
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * 传入初始化数据库的相关参数
     * 
     * @param name 数据库名称
     * @param createStatements 创建数据表的相关数据库操作语句
     * @param upgradeStatements 升级应用后产生的附加相关数据库操作语句
     */
    public DatabaseHelper(String name, List createStatements, List upgradeStatements) {
        // Version is fixed at 1; raising it makes SQLiteOpenHelper call onUpgrade on databases
        // already created at version 1.
        super(MyApplication.getContext(), name, null, 1);

        this.createStatements = createStatements;
        this.upgradeStatements = upgradeStatements;
    }

    private List createStatements;
    private List upgradeStatements;

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Null statement lists or a null database throw IllegalArgumentException.
        if (null == createStatements || null == db) {
            throw new IllegalArgumentException(this.getClass().getSimpleName() + "\tonCreate()");
        }
        db.beginTransaction();
        try {
            for (Iterator it = createStatements.iterator(); it.hasNext();) {
                // Each element is turned into SQL with toString, so the list may hold any objects.
                String statementSql = it.next().toString();
                db.execSQL(statementSql);
            }
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            // On SQLException the trace is printed and setTransactionSuccessful is skipped, so
            // endTransaction rolls back every statement of the batch.
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (null == upgradeStatements || null == createStatements || null == db) {
            throw new IllegalArgumentException(this.getClass().getSimpleName() + "\tonUpgrade()");
        }
        db.beginTransaction();
        try {
            // 处理执行升级应用后产生的附加数据库操作语句
            for (Iterator it = upgradeStatements.iterator(); it.hasNext();) {
                String statementSql = it.next().toString();
                db.execSQL(statementSql);
            }
            // 处理重建数据表语句
            for (Iterator it = createStatements.iterator(); it.hasNext();) {
                String statementSql = it.next().toString();
                db.execSQL(statementSql);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
}
