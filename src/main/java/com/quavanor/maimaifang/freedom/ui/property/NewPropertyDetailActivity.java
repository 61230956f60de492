/*
 * Shows one project's detail page. initData finds the views, installs SharePlatformListener and
 * calls requestDetail, which loads /project/project_info for the "property_id" extra. The callback
 * either fills the page through showProperty or shows the load-failed state with the server's
 * message. showProperty stores the PropertyBean that clicks, sharing and the map button rely on,
 * rebuilds the flat image list for GalleryAdapter, and inflates every prize and trend row directly
 * into a LinearLayout.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.RealPrizeDialogAdapter;
import com.quavanor.maimaifang.freedom.adapter.TrendsAdapter;
import com.quavanor.maimaifang.freedom.bean.DealPrizeBean;
import com.quavanor.maimaifang.freedom.bean.PropertyBean;
import com.quavanor.maimaifang.freedom.bean.ShareContent;
import com.quavanor.maimaifang.freedom.bean.TrendBean;
import com.quavanor.maimaifang.freedom.dialog.ShareDialogListener;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.ui.square.BrowseTopicImgActivity;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 楼盘详情: 图片, 均价与标签, 地址 (查看地图), 成交奖, 最新动态, 详细参数, 周边详情, 分享.
 */
public class NewPropertyDetailActivity extends BaseActivity {
	/**
	 * Null until the first successful detail response. The share button checks it, while the
	 * parameter, surroundings and trend clicks read it directly, so those paths depend on the
	 * detail having loaded.
	 */
	PropertyBean property;
	/** 图片地址, 画廊 (GalleryAdapter) 每页一张 */
	List<String> imageList = new ArrayList<String>();
	/** 分享结果: 1 失败, 2 成功, 3 取消 (SharePlatformListener 发送) */
	Handler shareHandler = new ShareResultHandler(this);
	private ViewPager gallery;
	private TextView priceText;
	private TextView tagsText;
	private TextView addressText;
	private LinearLayout prizeLayout;
	private LinearLayout trendsLayout;

	/**
	 * Used by the first load and by the reload button alike. A 200 response without "data" throws
	 * JSONException, which is only printed, so showContent is not reached.
	 */
	private RequestListener detailListener = new RequestListener() {
		@Override
		public void requestCallback(RequestResultInfo resultInfo) {
			if (resultInfo.getStatus() == 200) {
				try {
					showProperty(JSON.parseObject(resultInfo.getJsonObj().getString("data"), PropertyBean.class));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				showLoadFailed();
				showToast(resultInfo.getMessage());
			}
		}
	};

	/** 打开画廊中 position 处的图片 */
	static void openImage(NewPropertyDetailActivity activity, int position) {
		// position indexes imageList, the same list the gallery pages are built from, so it
		// matches the page that was tapped.
		Intent intent = new Intent(activity, BrowseTopicImgActivity.class);
		intent.putExtra("imgUrl", activity.imageList.get(position));
		activity.startActivity(intent);
	}

	/** 查看地图: list 中的楼盘 */
	static void openMap(NewPropertyDetailActivity activity, List list) {
		// Only element 0 is read. Latitude is taken from pointY and longitude from pointX.
		PropertyBean bean = (PropertyBean) list.get(0);
		Intent intent = new Intent(activity, PropertyMapActivity.class);
		intent.putExtra("Latitude", bean.getPointY());
		intent.putExtra("Longitude", bean.getPointX());
		intent.putExtra("property_name", bean.getName());
		intent.putExtra("property_address", bean.getAddress());
		activity.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.new_property_detail_layout;
	}

	@Override
	public void initData() {
		super.initData();
		// The title bar's right image becomes the share button, handled as R.id.imgRight in
		// onClickListener.
		rightImage.setImageResource(R.drawable.icon_share);
		gallery = ViewUtils.findViewInActivity(this, R.id.detail_gallery);
		priceText = ViewUtils.findViewInActivity(this, R.id.detail_price);
		tagsText = ViewUtils.findViewInActivity(this, R.id.detail_tags);
		addressText = ViewUtils.findViewInActivity(this, R.id.detail_address);
		prizeLayout = ViewUtils.findViewInActivity(this, R.id.detail_prizes);
		trendsLayout = ViewUtils.findViewInActivity(this, R.id.detail_trends);
		ViewUtils.findViewInActivity(this, R.id.detail_params).setOnClickListener(this);
		ViewUtils.findViewInActivity(this, R.id.detail_surround).setOnClickListener(this);
		shareListener = new SharePlatformListener(this);
		requestDetail();
	}

	private void requestDetail() {
		showLoading();
		Map<String, String> params = CommonParams.create();
		// A missing extra sends id "0".
		params.put("id", "" + getIntent().getIntExtra("property_id", 0));
		ApiRequest.sendRequest("/project/project_info", params, detailListener);
	}

	private void showProperty(PropertyBean bean) {
		property = bean;
		titleText.setText(bean.getName());
		// Cleared first, so a reload replaces the pictures instead of appending a second copy.
		imageList.clear();
		// The seven picture lists are joined in the order given, so gallery page numbers follow
		// that order. Each list must be non-null, since it is passed straight to addAll.
		for (List<String> pics : Arrays.asList(bean.getXiaoguoPic(), bean.getYangbanPic(), bean.getShijingPic(),
				bean.getHuxingPic(), bean.getZhoubianPic(), bean.getWaijingPic(), bean.getJiaotongPic())) {
			imageList.addAll(pics);
		}
		// A new adapter is set rather than notifying the old one, so the pager rebuilds from the
		// refreshed list.
		gallery.setAdapter(new GalleryAdapter(this));
		priceText.setText("均价 " + bean.getPrice() + " 元/㎡");
		// Tags are joined with two spaces, e.g. [A, B] becomes "A  B"; null tags give an empty
		// text.
		tagsText.setText(bean.getTags() == null ? "" : TextUtils.join("  ", bean.getTags()));
		addressText.setText(bean.getAddress());
		// The bean is wrapped in a one-element list, the shape openMap reads from.
		ViewUtils.findViewInActivity(this, R.id.detail_see_map).setOnClickListener(new SeeMapClickListener(this, Collections.singletonList(bean)));

		// 成交奖: 金牌, 银牌, 铜牌, 各按佣金从低到高
		List<DealPrizeBean> prizes = new ArrayList<DealPrizeBean>();
		for (List<DealPrizeBean> tier : Arrays.asList(bean.getGoldsCommissions(), bean.getSilversCommissions(), bean.getCoppersCommissions())) {
			// Each tier is sorted in place on the bean and then appended, so tiers never mix: all
			// gold entries come before silver, and silver before copper.
			Collections.sort(tier, new CommissionComparator(this));
			prizes.addAll(tier);
		}
		RealPrizeDialogAdapter prizeAdapter = new RealPrizeDialogAdapter(this);
		prizeAdapter.refreshItems(prizes);
		fillRows(prizeLayout, prizeAdapter);
		TrendsAdapter trendsAdapter = new TrendsAdapter(this);
		trendsAdapter.refreshItems(bean.getActivityListItemDTOs());
		fillRows(trendsLayout, trendsAdapter);
		// Every trend row sends clicks to onClickListener, where the row's index in trendsLayout
		// selects the TrendBean. This holds only while the layout contains trend rows alone, in
		// adapter order.
		for (int i = 0; i < trendsLayout.getChildCount(); i++) {
			trendsLayout.getChildAt(i).setOnClickListener(this);
		}
		showContent();
	}

	private void fillRows(LinearLayout layout, BaseAdapter adapter) {
		// Old rows are removed first, so a reload replaces rows instead of adding more. Passing
		// null as convertView makes the adapter build a fresh row for each position.
		layout.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			layout.addView(adapter.getView(i, null, layout));
		}
	}

	/** 分享图片: 默认图在图片缓存中的文件, 没有默认图或未缓存时为 null */
	String getShareImagePath() {
		// Looks up the default picture's URL in Universal Image Loader's disk cache, so a file
		// path is returned only when that image was downloaded earlier.
		File file = property.getDefPic() == null ? null : ImageLoader.getInstance().getDiskCache().get(property.getDefPic());
		return file != null && file.exists() ? file.getPath() : null;
	}

	void share(ShareContent content) {
		showProgress("正在分享...");
		// The project id is passed as a string to the inherited share method; the progress shown
		// here is closed by onShareFinished.
		share(content, "" + property.getId());
	}

	void onShareFinished() {
		dismissProgress();
	}

	private void openWithProperty(Class<?> screen) {
		Intent intent = new Intent(activity, screen);
		// The whole bean travels in the intent, which the putExtra overload accepts only for a
		// Serializable or Parcelable type.
		intent.putExtra("property", property);
		startActivity(intent);
	}

	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
		case R.id.btnReLoad:
			requestDetail();
			break;
		case R.id.imgRight:
			// Does nothing until the detail has loaded. The link points at the server's share page
			// for this project id, and the project name goes to onShareItemSelected together with
			// a null first argument.
			if (property != null) {
				ShareDialogListener listener = new ShareDialogCallback(this, new ShareContent(),
						AppConfig.baseUrl + "/project/share?id=" + property.getId());
				listener.onShareItemSelected(null, property.getName());
			}
			break;
		case R.id.detail_params:
			openWithProperty(PropertyRealDetailActivity.class);
			break;
		case R.id.detail_surround:
			openWithProperty(PropertySurroundActivity.class);
			break;
		case R.id.property_detail_trends_item:
			// indexOfChild maps the tapped row back to its position. That position equals the
			// trend's index because fillRows added one row per item, in order.
			TrendBean trend = property.getActivityListItemDTOs().get(trendsLayout.indexOfChild(v));
			Intent intent = new Intent(activity, PropertyTrendsActivity.class);
			intent.putExtra("trend_id", trend.getId());
			intent.putExtra("pid", "" + property.getId());
			intent.putExtra("pname", property.getName());
			startActivity(intent);
			break;
		}
	}

	/**
	 * The detail page's gallery: one image per page from detailActivity.imageList; a tap opens it
	 * through NetworkCheckClickListener.
	 */
	static class GalleryAdapter extends PagerAdapter {
		final NewPropertyDetailActivity detailActivity;

		GalleryAdapter(NewPropertyDetailActivity detailActivity) {
			this.detailActivity = detailActivity;
		}

		/**
		 * Reads imageList at call time; showProperty sets a fresh adapter each time it changes the
		 * list.
		 */
		@Override public int getCount() {
			return detailActivity.imageList.size();
		}

		@Override public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so an identity
			// comparison is enough.
			return view == object;
		}

		@Override public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(detailActivity);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(detailActivity.imageList.get(position), imageView);
			imageView.setOnClickListener(new NetworkCheckClickListener(this, position));
			container.addView(imageView);
			return imageView;
		}

		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
