/*
 * Guide overlay explaining a visit. The constructor is private, so newInstance is the only way to
 * create it.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.app.Activity;

/**
 * 客户详情引导: 到访.
 */
public class DaoFangGuideDialog extends GuideDialog {

	public static DaoFangGuideDialog newInstance(Activity activity) {
		return new DaoFangGuideDialog(activity);
	}

	private DaoFangGuideDialog(Activity activity) {
		super(activity, "到访：客户到楼盘现场看房");
	}
}
