/*
 * Opens the app's ORMLite database and registers the UserInfo, Convert and SearchBean tables with
 * the base helper. It hands out DAOs with ORMLite's object cache switched off, so queries build
 * fresh objects instead of returning cached instances. Callers reach it through getInstance, which
 * keeps one lazily created helper.
 */
package com.quavanor.maimaifang.freedom.db;

import android.content.Context;

import com.quavanor.core.db.BaseDatabaseHelper;
import com.quavanor.core.db.BaseEntity;
import com.quavanor.maimaifang.freedom.bean.Convert;
import com.quavanor.maimaifang.freedom.bean.SearchBean;
import com.quavanor.maimaifang.freedom.bean.UserInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;

public class DatabaseHelper extends BaseDatabaseHelper {
	private static DatabaseHelper instance;

	public DatabaseHelper(Context context) {
		super(context, "fangdamai_freedom.db", null, 1);
	}

	public static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			// The application context is stored so that the long-lived shared helper does not keep
			// a shorter-lived context alive.
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	protected ArrayList<Class<? extends BaseEntity>> getTableClasses() {
		ArrayList tables = new ArrayList();
		tables.add(UserInfo.class);
		tables.add(Convert.class);
		tables.add(SearchBean.class);
		return tables;
	}

	@Override
	public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
		Dao dao = super.getDao(clazz);
		dao.setObjectCache(false);
		return (D) dao;
	}

	@Override
	public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeExceptionDao(Class<T> clazz) {
		RuntimeExceptionDao runtimeExceptionDao = super.getRuntimeExceptionDao(clazz);
		runtimeExceptionDao.setObjectCache(false);
		return (D) runtimeExceptionDao;
	}
}
