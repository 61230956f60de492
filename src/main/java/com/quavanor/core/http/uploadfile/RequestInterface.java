/*
 * Uploads one bitmap, or a list of bitmaps with matching field names, together with form
 * parameters. The inputs are stored in fields and a prebuilt Runnable is started on a background
 * thread through BaseUploadTask. Both Runnables and the Handler receive this instance at
 * construction, so they share the fields set by the latest upload or uploadMultiple call.
 */
package com.quavanor.core.http.uploadfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.quavanor.core.http.ApiRequest;

import java.util.HashMap;
import java.util.List;

public class RequestInterface extends BaseUploadTask { 
	String url;  
	HashMap<String, String> params;
	Bitmap bitmap;
	RequestResultListener listener;
	String field;
	List<Bitmap>  bitmaps;
	List<String>  fields;
	/**
	 * This is separate from BaseUploadTask's private context; startTask copies it there when an
	 * upload starts.
	 */
	private Context context;
	boolean progressEnabled = false;
	private String loadingMessage = "正在加载数据，请稍候...";

	public void startSingleUpload(){
		startTask(context, singleTask);
	}

	public void upload(Context context, String url, HashMap<String, String> params, String field, Bitmap bitmap,
			RequestResultListener listener) {
		// The caller's map is changed in place, so it must be non-null. Its keys that share a name
		// with a common field are overwritten.
		params.putAll(ApiRequest.buildCommonParams());
		this.context=context;
		this.url = url;
		this.params = params;
		this.bitmap = bitmap;
		this.listener = listener;
		this.field = field;
		startSingleUpload();
	}   
	public void uploadMultiple(Context context, String url, HashMap<String, String> params, List<String> fields, List<Bitmap> bitmaps,
			RequestResultListener listener) {
		params.putAll(ApiRequest.buildCommonParams());
		this.context=context;
		this.url = url;
		this.params = params;
		this.bitmaps = bitmaps;
		this.listener = listener;
		this.fields = fields;
		startMultiUpload();
	}  
	/**
	 * Instance field initializers run before any constructor body, so both Runnables exist before
	 * upload can be called.
	 */
	private Runnable multiTask = new MultiImageUploadTask(this);
	public void startMultiUpload(){
		startTask(context, multiTask);
	}
	private Runnable singleTask = new SingleImageUploadTask(this);

	public Handler handler = new ResponseHandler(this);

	public interface RequestResultListener {
		public void requestCallback(UploadResult uploadResult);
	}
}
