/*
 * Gets the SearchBean DAO from the shared DatabaseHelper, so its object cache is off and its
 * errors surface as runtime exceptions.
 */
package com.quavanor.maimaifang.freedom.db;

import android.content.Context;

import com.quavanor.maimaifang.freedom.bean.SearchBean;
import com.j256.ormlite.dao.RuntimeExceptionDao;

public class SearchDaoProvider {
	public static RuntimeExceptionDao<SearchBean, Integer> getSearchDao(Context context) {
		return DatabaseHelper.getInstance(context).getRuntimeExceptionDao(SearchBean.class);
	}
}
