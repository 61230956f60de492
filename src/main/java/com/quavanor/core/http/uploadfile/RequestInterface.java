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
	String filePath;
	List<Bitmap>  bitmaps;
	List<String>  filePaths;
	private Context context2;
	boolean progressEnabled = false;
	private String loadingMessage = "正在加载数据，请稍候...";

	public void startSingleUpload(){
		startTask(context2, singleTask);
	}

	public void upload(Context context, String url, HashMap<String, String> params, String filePath, Bitmap bitmap,
			RequestResultListener listener) {
		// Like sendRequest, this changes the caller's map in place.
		params.putAll(ApiRequest.buildCommonParams());
		this.context2=context;
		this.url = url;
		this.params = params;
		this.bitmap = bitmap;
		this.listener = listener;
		this.filePath = filePath;
		startSingleUpload();
	}   
	public void uploadMultiple(Context context, String url, HashMap<String, String> params, List<String> filePaths, List<Bitmap> bitmaps,
			RequestResultListener listener) {
		params.putAll(ApiRequest.buildCommonParams());
		this.context2=context;
		this.url = url;
		this.params = params;
		this.bitmaps = bitmaps;
		this.listener = listener;
		this.filePaths = filePaths;
		startMultiUpload();
	}  
	/**
	 * Field names and task classes are crossed: multiTask is a SingleImageUploadTask and
	 * singleTask a MultiImageUploadTask.
	 */
	private Runnable multiTask = new SingleImageUploadTask(this);
	public void startMultiUpload(){
		startTask(context2, multiTask);
	}
	private Runnable singleTask = new MultiImageUploadTask(this);

	/**
	 * Created with the instance, so the instance must be built on a thread that has a Looper.
	 */
	public Handler handler = new ResponseHandler(this);

	public interface RequestResultListener {
		public void requestCallback(UploadResult uploadResult);
	}
}
