/*
 * ORMLite open helper that creates one table for each entity class a subclass returns from
 * getTableClasses. An upgrade only reruns creation, so classes newly added to that list get tables
 * while existing tables keep their columns and rows.
 */
package com.quavanor.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 数据库基类: 建立 getTableClasses() 列出的表.
 */
public abstract class BaseDatabaseHelper extends OrmLiteSqliteOpenHelper {

	public BaseDatabaseHelper(Context context, String databaseName, CursorFactory factory, int databaseVersion) {
		super(context, databaseName, factory, databaseVersion);
	}

	protected abstract ArrayList<Class<? extends BaseEntity>> getTableClasses();

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class<? extends BaseEntity> table : getTableClasses()) {
				// Tables that already exist are skipped. The first SQLException stops the loop and
				// is rethrown unchecked, so later classes get no table.
				TableUtils.createTableIfNotExists(connectionSource, table);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		onCreate(database, connectionSource);
	}
}
