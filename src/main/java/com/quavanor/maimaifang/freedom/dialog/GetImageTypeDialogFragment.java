/*
 * Bottom sheet offering camera, album or cancel. Each button first closes the sheet and then
 * passes the tapped view to the listener.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.view.View;

import com.quavanor.core.widget.dialog.BaseBottomDailogFragment;
import com.quavanor.maimaifang.freedom.R;

/**
 * 选择图片来源: 拍照 (btnFromCamera), 相册 (btnFromAlbum) 或取消; 点击后关闭并交给 listener.
 */
public class GetImageTypeDialogFragment extends BaseBottomDailogFragment implements View.OnClickListener {

	private DialogClickListener listener;

	public static GetImageTypeDialogFragment newInstance() {
		return new GetImageTypeDialogFragment();
	}

	public void setListener(DialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.get_image_type_dialog;
	}

	@Override
	public void initView(View view) {
		view.findViewById(R.id.btnFromCamera).setOnClickListener(this);
		view.findViewById(R.id.btnFromAlbum).setOnClickListener(this);
		view.findViewById(R.id.btnCancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (listener != null) {
			// Cancel is passed on as well, so the listener has to tell the three buttons apart by
			// view id. With no listener set, a tap only closes the sheet.
			listener.onDialogClick(v);
		}
	}
}
