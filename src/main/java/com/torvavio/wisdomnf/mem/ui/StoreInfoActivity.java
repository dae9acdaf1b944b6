/*
 * Shows the store saved under "netId" on a Baidu map. Each resume fetches the store list and fills
 * the brand, name and address from its first entry. The map and a location client are set up once
 * the views are bound. Each location fix centers the map and adds a marker. The marker uses the
 * store's coordinates if the store has already loaded with both values, otherwise the device
 * position. storeInfo is shared between the network callback and the location listener, so which
 * point a fix uses depends on which of the two arrives first. The map view is told about resume,
 * pause and destroy in step with the activity.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StoreApi;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.model.StoreInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.StringUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class StoreInfoActivity extends BaseActivity {

    TextView tvBrand;
    TextView tvStoreName;
    TextView tvAddress;
    MapView mMapView;
    //百度地图控件
    private BaiduMap mBaiduMap;
    //定位SDK客户端
    private LocationClient mLocationClient;
    /**
     * First store from the last successful load, null until one arrives; the location listener
     * reads it to choose the marker position.
     */
    private StoreInfo storeInfo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBrand = findViewById(R.id.tv_brand);
        tvStoreName = findViewById(R.id.tv_store_name);
        tvAddress = findViewById(R.id.tv_address);
        mMapView = findViewById(R.id.map_view);

        setTitle(R.string.title_store_name);
        // The map is set up here, after the views are bound, so mMapView is already non-null.
        setMapView();
    }

    /**
     * Asks for coarse and fine location together and gets one combined result. If granted, the map
     * is set up. A denial where a rationale can still be shown only gets a toast. Any other denial
     * offers a dialog whose confirm button opens the app's details page in settings.
     */
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        setMapView();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastHelper.show(R.string.tip_permission_decline);
                    } else {
                        new AlertDialog.Builder(StoreInfoActivity.this).setTitle(R.string.tip_tips).setMessage(R.string.tip_go_settings)
                                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                    dialog.cancel();
                                    Utils.goAppDetail(StoreInfoActivity.this);
                                })
                                .show();
                    }
                });
    }


    @Override
    protected void onResume() {
        // Runs on every resume, so coming back to this screen refetches the store and refreshes
        // the text.
        loadData();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
        super.onPause();
    }

    private void loadData() {

        StoreApi.getStoreInfo(this, PreferenceUtil.getString("netId", ""), (BaseResponse response) -> {

            if (response != null && response.getData() != null) {

                // The data object is turned back into text and reparsed so that its "list" array
                // can be mapped to StoreInfo objects; only the first item is kept.
                List<StoreInfo> storeInfoList = JSONArray.parseArray(JSONObject.parseObject(response.getData()
                        .toString()).getJSONArray("list").toJSONString(), StoreInfo.class);
                if (storeInfoList != null && storeInfoList.size() > 0) {
                    storeInfo = storeInfoList.get(0);
                    // The brand view is made visible only for a non-empty brand name; otherwise it
                    // keeps the visibility from the layout.
                    if (!TextUtils.isEmpty(storeInfo.getBrandName())) {
                        tvBrand.setVisibility(View.VISIBLE);
                        tvBrand.setText(storeInfo.getBrandName());
                    }

                    tvStoreName.setText(StringUtil.displayString(storeInfo.getNetName()));
                    // The address is formatted into the title_store_address string resource.
                    tvAddress.setText(getString(R.string.title_store_address, storeInfo.getDetailedAddress()));
                }
            }
        });
    }

    /**
     * 设置地图
     */
    private void setMapView() {
        mBaiduMap = mMapView.getMap();

        //设置地图类型：普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // The client gets its options and listener before start, so the first fix already uses the
        // bd09ll setting and reaches the listener.
        mLocationClient = new LocationClient(this);

        //隐藏百度logo
        View child = mMapView.getChildAt(1);
        // Child index 1 is hidden only if it is an ImageView or ZoomControls, so a child of any
        // other type stays visible.
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }

        //定位参数配置
        LocationClientOption option = new LocationClientOption();
        // bd09ll gives latitude and longitude in Baidu's coordinate system, the same one the map
        // draws in.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);

        MyLocationListener locationListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(locationListener);
        //开始定位
        mLocationClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // mMapView is set to null in onDestroy, so fixes that arrive after that are ignored.
            if (location != null && mMapView != null) {
                double lat = location.getLatitude();//纬度
                double lng = location.getLongitude();//经度

                // The store position replaces the device position only when both strings are
                // non-empty; Double.parseDouble throws NumberFormatException on text that is not a
                // number. Example: latitude "31.2" and longitude "121.5" put the marker at (31.2,
                // 121.5) wherever the device is.
                if (storeInfo != null && !TextUtils.isEmpty(storeInfo.getLongitude()) && !TextUtils.isEmpty(storeInfo.getLatitude())) {
                    lng = Double.parseDouble(storeInfo.getLongitude());
                    lat = Double.parseDouble(storeInfo.getLatitude());
                }

                // The map animates to zoom level 17 around this point, and the addOverlay call
                // adds a new marker on every fix without removing the earlier ones.
                LatLng latLng = new LatLng(lat, lng);

                //定义地图状态
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 17);
                //改变地图状态
                mBaiduMap.animateMapStatus(mapStatusUpdate);

                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
            }
        }

    }

    /**
     * Location updates stop before the location layer is turned off and the map is destroyed.
     * mMapView is then cleared so that the listener's null check skips any late fixes.
     */
    @Override
    protected void onDestroy() {
        //释放地图资源
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_info;
    }
}
