/*
 * Sends bitmaps to the server as a multipart/form-data POST and turns the JSON reply into an
 * UploadResult. Both upload methods follow the same path: build the URL from AppConfig.baseUrl,
 * the path, the query from buildSignedQuery and the map entries, then open an HttpURLConnection.
 * They then write the map as text parts, the image parts and the closing boundary, and read the
 * whole reply. No state is shared between calls; each call makes its own boundary, timestamp and
 * connection, and blocks until the reply has been read.
 */
package com.quavanor.core.http.uploadfile;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;

import com.quavanor.core.config.AppConfig;
import com.quavanor.core.utils.SignUtils;
import com.quavanor.core.utils.StringUtil;
import com.quavanor.core.http.ApiRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploader {
	
	/**
	 * Returns code 0 with the parsed reply only when the HTTP status is 200 and the reply's status
	 * field is 200; every other path leaves code -1. A null or empty appendMap adds no text parts
	 * and no extra query keys, and a null bitmap adds no file part.
	 */
	public static UploadResult uploadBitmap(String url, HashMap<String,String> appendMap,String field,Bitmap bitmap) {
		UploadResult result=new UploadResult();
		// Starts as failure, so every early exit reports -1, including the JSONException path,
		// which sets no code of its own.
		result.setCode(-1);
		int res = 0;
		
		// The URL is the base, the path, the signed query (which already starts with "?") and then
		// the non-null entries of appendMap as "&key=value", each value URL-encoded.
		String urlStr = AppConfig.baseUrl + url + buildSignedQuery();
		StringBuffer appendStr=new StringBuffer();
		// Starts with "&", and each kept entry adds "key=value&", so the last character is always
		// a surplus "&". For {a="1"} this gives "&a=1&", which the trim below turns into "&a=1";
		// an empty map gives "&", which trims to "".
		appendStr.append("&");
    	if(appendMap!=null&&appendMap.size()>0){

    		Set<Entry<String, String>> entrys=appendMap.entrySet();
    		for (Entry<String, String> entry : entrys) {
				// Null values are skipped both here and in the text parts, so the query and the
				// body carry the same keys.
				if(entry.getValue()!=null){
	    			appendStr=appendStr.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue())).append("&");

				}

			}
    	}
    	if (appendStr.length() > 0) {
    		appendStr.deleteCharAt(appendStr.length()-1);
		}
    	urlStr+=appendStr;
		// the signed query carries the session, so it is left out of the log
		System.out.println("request path:"+AppConfig.baseUrl + url);
		
		// A fresh random boundary for each call; the same value must appear in the Content-Type
		// header and in every part line written below.
		String BOUNDARY = UUID.randomUUID().toString(); // 边界标识
		String PREFIX = "--", LINE_END = "\r\n";
		String CONTENT_TYPE = "multipart/form-data"; // 内容类型
		try {
			URL fileUrl = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
			// Both timeouts are 1000*60*2 = 120000 ms, which is two minutes.
			conn.setReadTimeout(1000 * 60 * 2);
			conn.setConnectTimeout(1000 * 60* 2);
			conn.setDoInput(true); // 允许输入流
			conn.setDoOutput(true); // 允许输出流
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST"); // 请求方式
			conn.setRequestProperty("Charset", "UTF-8"); // 设置编码
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="
					+ BOUNDARY);
			OutputStream os = conn.getOutputStream();
			
			// Each text part is written as its boundary line, a header line, a blank line and the
			// value; the next part's boundary line follows it.
			if (appendMap != null&&appendMap.size()>0) {
				StringBuffer sb2 = new StringBuffer();
				Set<Entry<String, String>> entrys = appendMap.entrySet();
				for (Entry<String, String> entry : entrys) {
					if(entry.getValue()!=null){
					sb2.append(PREFIX + BOUNDARY + LINE_END).append("Content-Disposition: form-data; name=")
	                   .append(entry.getKey()).append(LINE_END)
					   .append(LINE_END).append(entry.getValue())
					   .append(LINE_END);
					}
				}

				System.out.println("data:"+sb2.toString());
				
				// Text parts are encoded as UTF-8 to match the Charset header.
				os.write(sb2.toString().getBytes("utf-8"));
			}
			
			// Wraps the same stream, so the file part is written after the text parts.
			DataOutputStream dos = new DataOutputStream(os);
			if (bitmap != null) {
				
				StringBuffer sb2 = new StringBuffer();
				sb2.append(PREFIX).append(BOUNDARY).append(LINE_END);
				// The file name is the current time in milliseconds; the part's bytes come from
				// the compress call below.
				String fileName = new Date().getTime()+".png";
				sb2.append("Content-Disposition: form-data; name=\""+field+"\"; filename=\"" + fileName + "\"" + LINE_END);
				sb2.append("Content-Type: application/octet-stream; charset=UTF-8"
						+ LINE_END);
				sb2.append(LINE_END);
				dos.write(sb2.toString().getBytes());
				ByteArrayOutputStream baos=new ByteArrayOutputStream();
				// Quality 100 is the highest setting; the whole compressed image is held in
				// memory, then copied out in chunks of 1024 bytes.
				bitmap.compress(CompressFormat.JPEG, 100, baos);
				InputStream bais=new ByteArrayInputStream(baos.toByteArray());
				int len = 0;
				byte[] bytes = new byte[1024];
				while ((len = bais.read(bytes)) != -1) {
					dos.write(bytes, 0, len);
				}
				bais.close();
			}else {
				conn.connect();
			}
			
			
			// The file part has no line break of its own, so the closing line begins with LINE_END
			// before "--boundary--".
			byte[] end_data = (LINE_END + PREFIX + BOUNDARY + PREFIX + LINE_END)
					.getBytes();// 定义最后数据分隔线
			dos.write(end_data);
			dos.flush();
			
			res = conn.getResponseCode();
			InputStream inputStream=conn.getInputStream();
			BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
			String line;
			String resultStr="";
			// Lines are joined with no separator, so line breaks in the reply are dropped before
			// the JSON parse.
			while ((line=bufferedReader.readLine())!=null) {
				resultStr+=line;
			}
			bufferedReader.close();
			conn.disconnect();
			System.out.println("result:"+resultStr);
			 if (res == HttpURLConnection.HTTP_OK) {
				JSONObject resultObj = new JSONObject(resultStr);
				
				if (resultObj != null) {
					// The server's own status field decides success; for any other value, its data
					// field becomes the message.
					if (resultObj.getInt("status") == 200) {
						result.setCode(0);
						result.setJson(resultObj);
					}else {
						result.setCode(-1);
						result.setMessage(resultObj.getString("data"));
					}
				}
				
			} else {
				result.setCode(-1);
				result.setMessage("请求出现问题");
			}
			
		} catch (JSONException e) {
			// Code keeps the -1 it was given at the start.
			e.printStackTrace();
			result.setMessage("请求出现问题");
		}catch (MalformedURLException e) {
			e.printStackTrace();
			result.setCode(-1);
			result.setMessage("请求出现问题");
		} catch (IOException e) {
			e.printStackTrace();
			result.setCode(-1);
			result.setMessage("请求出现问题");
		}
		
		return result;
	}
	
	/**
	 * Works like uploadBitmap but writes one file part for each index of fields, taking the bitmap
	 * at the same index, so bitmaps needs at least as many entries as fields. A null bitmap at an
	 * index is skipped, and its field is left out of the body.
	 */
	public static UploadResult uploadBitmaps(String url, HashMap<String,String> appendMap,List<String> fields,List<Bitmap> bitmaps) {
		UploadResult result=new UploadResult();
		result.setCode(-1);
		int res = 0;
		
		String urlStr = AppConfig.baseUrl + url + buildSignedQuery();
		StringBuffer appendStr=new StringBuffer();
		appendStr.append("&");
    	if(appendMap!=null&&appendMap.size()>0){

    		Set<Entry<String, String>> entrys=appendMap.entrySet();
    		for (Entry<String, String> entry : entrys) {
				if(entry.getValue()!=null){
					appendStr=appendStr.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue())).append("&");

				}

			}
    	}
    	if (appendStr.length() > 0) {
    		appendStr.deleteCharAt(appendStr.length()-1);
		}
    	urlStr+=appendStr;
		// the signed query carries the session, so it is left out of the log
		System.out.println("request path:"+AppConfig.baseUrl + url);
		
		String BOUNDARY = UUID.randomUUID().toString(); // 边界标识
		String PREFIX = "--", LINE_END = "\r\n";
		String CONTENT_TYPE = "multipart/form-data"; // 内容类型
		try {
			URL fileUrl = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
			conn.setReadTimeout(1000 * 60 * 2);
			conn.setConnectTimeout(1000 * 60* 2);
			conn.setDoInput(true); // 允许输入流
			conn.setDoOutput(true); // 允许输出流
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST"); // 请求方式
			conn.setRequestProperty("Charset", "UTF-8"); // 设置编码
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="
					+ BOUNDARY);
			OutputStream os = conn.getOutputStream();
			
			if (appendMap != null&&appendMap.size()>0) {
				StringBuffer sb2 = new StringBuffer();
				Set<Entry<String, String>> entrys = appendMap.entrySet();
				for (Entry<String, String> entry : entrys) {
					if(entry.getValue()!=null){
						sb2.append(PREFIX + BOUNDARY + LINE_END).append("Content-Disposition: form-data; name=")
								.append(entry.getKey()).append(LINE_END)
								.append(LINE_END).append(entry.getValue())
								.append(LINE_END);
					}
				}

				System.out.println("data:"+sb2.toString());
				
				os.write(sb2.toString().getBytes("utf-8"));
			}
			
			DataOutputStream dos = new DataOutputStream(os);
			for (int i = 0; i < fields.size(); i++) {
				Bitmap bitmap=bitmaps.get(i);
				if (bitmap != null) {
					
					StringBuffer sb2 = new StringBuffer();
					sb2.append(PREFIX).append(BOUNDARY).append(LINE_END);
					// Parts built in the same millisecond get the same file name; only the field
					// name tells them apart.
					String fileName = new Date().getTime()+".png";
					sb2.append("Content-Disposition: form-data; name=\""+fields.get(i)+"\"; filename=\"" + fileName + "\"" + LINE_END);
					sb2.append("Content-Type: application/octet-stream; charset=UTF-8"
							+ LINE_END);
					sb2.append(LINE_END);
					dos.write(sb2.toString().getBytes());
					ByteArrayOutputStream baos=new ByteArrayOutputStream();
					bitmap.compress(CompressFormat.JPEG, 100, baos);
					InputStream bais=new ByteArrayInputStream(baos.toByteArray());
					int len = 0;
					byte[] bytes = new byte[1024];
					while ((len = bais.read(bytes)) != -1) {
						dos.write(bytes, 0, len);
					}
					bais.close();
					// Each file part ends with its own line break, so the closing boundary below
					// needs none in front, unlike in uploadBitmap.
					dos.write(LINE_END.getBytes());
				}else {
					conn.connect();
				}
			}
			
			// the closing boundary goes once, after all file parts
			byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END)
					.getBytes();// 定义最后数据分隔线
			dos.write(end_data);
			dos.flush();
			
			res = conn.getResponseCode();
			InputStream inputStream=conn.getInputStream();
			BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
			String line;
			String resultStr="";
			while ((line=bufferedReader.readLine())!=null) {
				resultStr+=line;
			}
			bufferedReader.close();
			conn.disconnect();
			System.out.println("result:"+resultStr);
			if (res == HttpURLConnection.HTTP_OK) {
				// An empty or non-JSON reply throws JSONException here, and the result stays at
				// code -1.
				JSONObject resultObj = new JSONObject(resultStr);
				
				if (resultObj != null) {
					if (resultObj.getInt("status") == 200) {
						result.setCode(0);
						result.setJson(resultObj);
					}else {
						result.setCode(-1);
						result.setMessage(resultObj.getString("data"));
					}
				}
				
			} else {
				result.setCode(-1);
				result.setMessage("请求出现问题");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			result.setMessage("请求出现问题");
		}catch (MalformedURLException e) {
			e.printStackTrace();
			result.setCode(-1);
			result.setMessage("请求出现问题");
		} catch (IOException e) {
			e.printStackTrace();
			result.setCode(-1);
			result.setMessage("请求出现问题");
		}
		
		return result;
	}
	
	/**
	 * Returns the query string beginning with "?": the timestamp, appKey and appSecret are sorted
	 * as strings, joined with no separator, and the joined string is passed to SignUtils.sign.
	 * Only appkey, timestamp and signature go into the query. The session is added only when
	 * StringUtil.isEmpty reports it is not empty.
	 */
	private static String buildSignedQuery() {
		long timestamp = System.currentTimeMillis();
		
		List<String> list = new ArrayList<String>();
		// Milliseconds since the epoch, sent as the timestamp parameter and signed along with the
		// key and secret.
		list.add("" + timestamp);
		list.add(AppConfig.appKey);
		list.add(AppConfig.appSecret);
		// The sort is by character codes, so digits come before letters: a timestamp "123", key
		// "k" and secret "s" join as "123ks".
		Collections.sort(list);

		StringBuilder sb = new StringBuilder();
		for (String str : list) {
			sb.append(str);
		}
		String signature = SignUtils.sign(sb.toString());
		String paramDatas = "?appkey=" + AppConfig.appKey + "&timestamp=" + timestamp + "&signature=" + signature;
		if (!StringUtil.isEmpty(ApiRequest.getSession())) {
		    paramDatas = paramDatas + "&session=" +ApiRequest.getSession();
		}
		return paramDatas;
	}

}
