/*
 * Shows one property on a Baidu map, using coordinates, a name and an address passed as intent
 * extras. initData sets up the map and starts an asynchronous reverse geocode of the coordinates.
 * The SDK then calls onGetReverseGeoCodeResult, which drops a marker at the returned location,
 * centers the map there and opens a popup whose route button is handled by a
 * PropertyMapClickListener. openBaiduMap hands the location to the Baidu Map app when it is
 * installed and otherwise offers an install dialog. mapView and geoCoder are created in initData,
 * so the lifecycle overrides that forward to them rely on initData having run first.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import java.net.URISyntaxException;

public class PropertyMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    private double latitude;
    private double longitude;

    private String propertyName = "";
    private String propertyAddress = "";
    LatLng fromLocation;
    LatLng toLocation;

    GeoCoder geoCoder = null;
    BaiduMap baiduMap = null;
    MapView mapView = null;
    boolean autoCenter = true;
    public PropertyMapClickListener popupListener = new PropertyMapClickListener(this);

    boolean installPrompted = false;
    RoutePlanSearch routePlanSearch = null;

    /**
     * Inflates map_pop_layout but gives the InfoWindow only the R.id.relativelayout view inside
     * it, anchored at location with a y offset of 0. Any exception while inflating or looking up
     * views is printed, and no window appears.
     */
    private void showInfoWindow(final LatLng location) {
        try {
            final View contentView = LayoutInflater.from(activity).inflate(R.layout.map_pop_layout, null);
            final RelativeLayout mapPopLayout = ViewUtils.findView(contentView, R.id.relativelayout);
            ((TextView) ViewUtils.findView(contentView, R.id.map_property_name)).setText(propertyName);
            ((TextView) ViewUtils.findView(contentView, R.id.map_property_address)).setText(propertyAddress);
            ViewUtils.findView(contentView, R.id.map_property_path).setOnClickListener(new PropertyMapClickListener(this));
            final InfoWindow contentWindow = new InfoWindow(mapPopLayout, location, 0);
            baiduMap.showInfoWindow(contentWindow);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visits only the direct children of mapView, once. It hides any ZoomControls and every
     * ImageView child, while views nested deeper stay visible. It runs at the end of initData,
     * after the map is configured.
     */
    private void hideMapControls() {
        final int childCount = mapView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                child.setVisibility(View.GONE);
            }
            if (child instanceof ImageView) {
                child.setVisibility(View.GONE);
            }
        }
    }

    // 通过包管理器判断该包是否已安装
    private boolean isPackageInstalled(final String packageName) {
        // Asks the package manager for the package (the manifest lists it under queries). A false
        // result makes the caller offer the install dialog.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private View.OnClickListener pathClickListener = new PropertyMapClickListener(this);

   /**
    * Needs routePlanSearch, fromLocation and toLocation to be set beforehand. Each point is
    * wrapped by PlanNode.withLocation, and transitSearch starts the request.
    */
   final void searchTransitRoute() {
        final PlanNode stNode = PlanNode.withLocation(fromLocation);
        final PlanNode enNode = PlanNode.withLocation(toLocation);
        routePlanSearch.transitSearch((new TransitRoutePlanOption()).from(stNode).to(enNode));
    }

    final void openBaiduMap() {
        try {
            // Location is written as latitude,longitude in Double's decimal text, so 31.2 and
            // 121.5 give location=31.2,121.5. propertyName is appended as the marker content.
            final String url = "intent://map/marker?location=" + latitude + "," + longitude +
                    "&title=楼盘位置&content=" + propertyName +
                    "&&referer=app|com.example.maimaifang.freedom#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            // Intent.getIntent parses the intent: URI. A malformed string lands in the
            // URISyntaxException handler, which only prints it.
            final Intent intent = Intent.getIntent(url);
            if (isPackageInstalled("com.baidu.BaiduMap")) {
                startActivity(intent);
            } else {
                // A dialog still registered under the tag "map" and attached to this activity is
                // dismissed first, so repeated taps end with a single install prompt.
                final DialogFragment installFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("map");

                if ((installFragment != null) && (installFragment.getActivity() == this)) {
                    installFragment.dismiss();
                }

                // The prompt's InstallDialogListener receives both this activity and the dialog.
                // The dialog is added under the same "map" tag that the lookup above searches for.
                final HttpResultDialog dialog = new HttpResultDialog(R.style.httpDialog);
                dialog.setListener(new InstallDialogListener(this, dialog));
                dialog.setArguments(HttpResultDialog.buildArgs("您尚未安装百度地图app或app版本过低，点击确认安装？", "取消", false, "确定"));
                dialog.show(getSupportFragmentManager(), "map");

                ViewUtils.showToast(activity, "没有安装百度地图客户端");
            }
        } catch (final URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.property_map_layout;
    }

    @Override
    public void initData() {
        // titleText is a base-class field and is used only after super.initData has run.
        super.initData();
        titleText.setText("楼盘位置");
        final Intent intent = getIntent();
        if (intent != null) {
            // Missing coordinates default to 0.0 and are still geocoded. Missing name or address
            // extras replace the "" defaults with null, which TextView.setText shows as empty
            // text.
            latitude = intent.getDoubleExtra("Latitude", 0.0);
            longitude = intent.getDoubleExtra("Longitude", 0.0);
            propertyName = intent.getStringExtra("property_name");
            propertyAddress = intent.getStringExtra("property_address");
        }

        mapView = (MapView) findViewById(R.id.bmapView);

        baiduMap = mapView.getMap();
        baiduMap.setBuildingsEnabled(true);
        // Zoom is bounded to levels 3 through 19, and the starting level of 15 lies inside that
        // range.
        baiduMap.setMaxAndMinZoomLevel(19, 3);
        final MapStatusUpdate statusUpdate = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.setMapStatus(statusUpdate);

        // The lookup is asynchronous and this activity is its listener, so the result arrives
        // later in onGetReverseGeoCodeResult while initData goes on to hide the controls.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        LatLng location = new LatLng(latitude, longitude);
        final ReverseGeoCodeOption geoCoderOption = new ReverseGeoCodeOption().location(location);
        geoCoder.reverseGeoCode(geoCoderOption);

        hideMapControls();
    }

    @Override
    public void onClickListener(final View view) {
    }


    @Override
    public void onDestroy() {
        // Releases the map view and the geocoder before the base teardown. Both are created in
        // initData.
        mapView.onDestroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(final GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
        if ((reverseGeoCodeResult != null) && (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR)) {
            // clear removes earlier overlays, so a repeated result still leaves a single marker.
            // The marker, the map center and the popup all use the geocoder's location rather than
            // the raw extras.
            baiduMap.clear();
            final MarkerOptions markerOptions = new MarkerOptions().position(reverseGeoCodeResult.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding));
            baiduMap.addOverlay(markerOptions);
            final MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation());
            baiduMap.setMapStatus(statusUpdate);
            showInfoWindow(reverseGeoCodeResult.getLocation());
        } else {
            ViewUtils.showToast(activity, "抱歉，未能找到楼盘位置");
        }
    }


    /**
     * Baidu's MapView has to receive the activity's pause and resume calls, so each override
     * forwards to the map view before calling the base class.
     */
    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }
}
