/*
 * Lets the user set a shop's map position in shopInfo, either by picking an input tip from a
 * keyword search or by taking a one-shot device location fix, and returns the updated object as
 * the activity result under "REMARK". onCreate injects shopInfo and binds views, then initViews
 * shows the stored coordinates or asks for location permission. onStart subscribes a merged stream
 * of typed text and search actions that requests tips, which onGetInputtips puts into the list;
 * onStop disposes that stream. The tipSelected flag, set by a tip choice or a device fix, decides
 * whether save can return directly or must first apply the first tip.
 */
package com.pelvatix.citymall.app.shopmanager.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;
import com.pelvatix.citymall.wigdet.PermissionRequester;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/activity/user/shop/edit/map", extras = 1)
public class MapActivity extends BaseLoadActivity implements MapContractView, Inputtips.InputtipsListener, AMapLocationListener {

    /**
     * Requested together by each PermissionRequester; a grant leads to startLocation.
     */
    private static final String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    @Autowired(name = "parcelable")
    ShopInfoResp shopInfo;

    private MapPresenter presenter;

    @BindView(R.id.map)
    MapView mMapView;
    private EditText searchEdit;
    private RecyclerView tipRecyclerView;
    private TipAdapter tipAdapter;

    /**
     * Holds the merged search subscription; it is disposed in onStop and in onTipSelected, and
     * replaced by subscribeSearch in onStart and after each tip choice.
     */
    private Disposable searchDisposable;
    private PermissionRequester permissionHelper;
    private AMap aMap;
    /**
     * Created lazily by startLocation and released in onDestroy.
     */
    private AMapLocationClient locationClient;
    /**
     * True once a tip's or the device's coordinates are applied. Any user edit of the search text resets it, and
     * save then falls back to the first tip.
     */
    private boolean tipSelected = false;

    /**
     * Injection must come before initViews, which reads shopInfo, and ButterKnife.bind must come
     * before it too, because initViews uses mMapView.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager_map);

        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        presenter = MapPresenter.create();
        presenter.attachView(this);

        initViews();
    }

    /**
     * aMap is non-null only once initViews has run, so the map view is destroyed only after it was
     * created.
     */
    @Override
    protected void onDestroy() {
        if (aMap != null) {
            aMap = null;
            mMapView.onDestroy();
        }
        super.onDestroy();

        if (null != locationClient) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void initViews() {
        tipRecyclerView = findViewById(R.id.list_view);
        tipRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tipAdapter = new TipAdapter();
        tipRecyclerView.setAdapter(tipAdapter);

        tipAdapter.setOnItemClickListener(this::onItemClick);

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.setOnEditorActionListener(this::onEditorSearch);

        // The map view is given its onCreate before getMap is called on it.
        mMapView.onCreate(null);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        // A null shopInfo leaves the map empty, with no permission request.
        if (shopInfo != null) {
            double lat = CollectionUtils.parseDouble(shopInfo.getLatGaoDe());
            double lon = CollectionUtils.parseDouble(shopInfo.getLonGaoDe());
            // A zero in either parsed coordinate counts as no stored position, so a device fix is
            // requested instead of showing a marker.
            if (lat == 0 || lon == 0) {
                requestLocationPermission();
            } else {
                //显示地图
                showLocationOnMap(new LatLng(lat, lon));
            }
        }
    }

    /**
     * If any step throws, the exception is printed; when construction itself failed,
     * locationClient stays null and startLocation returns without locating.
     */
    private void initLocationClient(){
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = this.createLocationOption();
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a single low-power network fix with an address, a 30-second timeout and cached
     * results allowed, with GPS-first, sensors and wifi scanning off.
     */
    private AMapLocationClientOption createLocationOption(){
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setGpsFirst(false);
        //设置定位请求超时时间，单位毫秒
        option.setHttpTimeOut(30000);
        option.setNeedAddress(true);
        //设置是否只定位一次
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // This setter is static, so the protocol applies to every location client in the process,
        // not only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        //设置是否开启wifi扫描
        option.setWifiScan(false);
        //设置是否使用缓存定位
        option.setLocationCacheEnable(true);
        return option;
    }

    /**
     * Always returns true, so every editor action is consumed. Once subscribeSearch runs,
     * bindEditorAction replaces this listener, and disposal sets the listener to null.
     */
    private boolean onEditorSearch(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.submitSearch(searchEdit.getText().toString().trim());
        }
        return true;
    }

    /**
     * Typed text and search actions both end in requestInputtips. AutoDispose also ends the
     * subscription at ON_STOP.
     */
    private void subscribeSearch() {
        Observable<String> searchObservable = editorActionObservable();
        searchDisposable = Observable
                .merge(textChangeObservable(), searchObservable)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_STOP)))
                .subscribe(this::requestInputtips);
    }

    /**
     * The tips arrive asynchronously in onGetInputtips, because this activity is registered as the
     * listener.
     */
    private void requestInputtips(String keyword) throws Exception {
        InputtipsQuery inputquery = new InputtipsQuery(keyword, "");
        inputquery.setCityLimit(true);//限制在当前城市
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * The length filter runs before the debounce. For example, typing "a", "ab" and "abc" quickly
     * drops "a" and emits only "abc", 500 ms after the last keystroke. Shortening the text to one
     * character emits nothing, so the old tips stay.
     */
    private Observable<String> textChangeObservable() {
        return Observable
                .create(this::bindTextWatcher)
                .filter(key -> key.length() >= 2)
                .debounce(500, TimeUnit.MILLISECONDS);
    }

    private Observable<String> editorActionObservable() {
        return Observable.create(this::bindEditorAction);
    }

    /**
     * Runs on subscription and replaces any existing editor listener. Cancelling sets the listener
     * to null rather than restoring the previous one.
     */
    private void bindEditorAction(ObservableEmitter<String> emitter) throws Exception {
        searchEdit.setOnEditorActionListener((view, actionId, event) ->
                emitSearchOnAction(emitter, view, actionId, event));
        emitter.setCancellable(this::clearEditorListener);
    }

    /**
     * Emits the text untrimmed and without a length check, so pressing search on an empty field
     * still sends a query. It returns true for every action.
     */
    private boolean emitSearchOnAction(ObservableEmitter<String> emitter, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            DensityUtils.hideKeyboard(searchEdit);
            emitter.onNext(searchEdit.getText().toString());
        }
        return true;
    }

    private void clearEditorListener() throws Exception {
        searchEdit.setOnEditorActionListener(null);
    }

    /**
     * Each change emits the whole current text.
     */
    private void bindTextWatcher(ObservableEmitter<String> emitter) throws Exception {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emitter.onNext(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                //手动输入取消旧地址
                tipSelected = false;
            }
        };
        searchEdit.addTextChangedListener(textWatcher);
        // While the subscription is disposed the watcher is detached, so a setText from code
        // neither queries nor clears tipSelected.
        emitter.setCancellable(() -> removeTextWatcher(textWatcher));
    }

    private void removeTextWatcher(TextWatcher watcher) throws Exception {
        searchEdit.removeTextChangedListener(watcher);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onTipSelected(position);
    }

    /**
     * Uses request code 100. The requester is kept in permissionHelper so that
     * onRequestPermissionsResult can forward the system result to it.
     */
    private void requestLocationPermission() {
        permissionHelper = new PermissionRequester(this, 100, permissions, this::onLocationPermissionResult, true);
    }

    private void onLocationPermissionResult(boolean success) {
        if (success) {
            startLocation();
        } else {
            showToast("权限授权被禁止，影响地图定位功能");
        }
    }

    /**
     * The client is reused. Because the option asks for a single fix, each call yields at most one
     * onLocationChanged.
     */
    private void startLocation(){
        if(locationClient == null){
            initLocationClient();
        }
        if (locationClient == null) {
            return;
        }
        locationClient.startLocation();
    }

    /**
     * Expects shopInfo to have been supplied by the launching intent.
     */
    private void onTipSelected(int position) {
        Tip tip = tipAdapter.getItem(position);

        // Disposing first removes the text watcher. Without this, the setText below would start a
        // new query and its afterTextChanged would clear the tipSelected just set.
        searchDisposable.dispose();

        // A null tip changes nothing. A tip without a point leaves tipSelected false, which the
        // save path checks.
        if (tip != null) {
            if (tip.getPoint() != null) {
                tipSelected = true;

                // District and address are joined with no separator, for example "Downtown" and "1
                // Main St" become "Downtown1 Main St".
                searchEdit.setText(String.format("%s%s", tip.getDistrict(), tip.getAddress()));

                shopInfo.setAddressGaoDe(searchEdit.getText().toString().trim());
                shopInfo.setLatGaoDe(String.valueOf(tip.getPoint().getLatitude()));
                shopInfo.setLonGaoDe(String.valueOf(tip.getPoint().getLongitude()));

                showLocationOnMap(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
            } else {
                showToast("未获取到坐标，请重新选择位置");
            }
        }

        subscribeSearch();
        tipRecyclerView.setVisibility(View.GONE);
    }

    // 将该坐标显示在地图上
    private void showLocationOnMap(LatLng loc) {
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(loc).icon(
                BitmapDescriptorFactory.defaultMarker(240.0F))).showInfoWindow();
        LatLngBounds bounds = new LatLngBounds.Builder().include(loc).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
        // The bounds move centres the camera on the point, and this zoom then sets the final
        // level, overriding the zoom the bounds chose.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    /**
     * The address is overwritten with the search field's text, so the returned coordinates come
     * from the last applied tip or fix while the address is whatever the field holds at save time.
     */
    private void returnResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        //保存最终修改
        shopInfo.setAddressGaoDe(searchEdit.getText().toString().trim());

        bundle.putParcelable("REMARK", shopInfo);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Each tap starts a new permission request and, on success, a new single fix.
     */
    @OnClick(R.id.img_location)
    public void onViewClicked() {
        requestLocationPermission();
    }

    @OnClick({R.id.img_back, R.id.txt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back closes the screen without setting a result.
                finish();
                break;
            case R.id.txt_save:
                // Without a picked tip or device fix, save needs at least one tip from the last
                // query, and the first one is applied.
                if (!tipSelected) {
                    if (CollectionUtils.isEmpty(tipAdapter.getData())) {
                        showToast("输入的地址暂时找不到坐标");
                        return;
                    }
                    // If the first tip has no point, onTipSelected shows a toast and leaves
                    // tipSelected false, so the check below stops the save.
                    onTipSelected(0);
                    if (!tipSelected) {
                        return;
                    }
                }
                returnResult();
                break;
        }
    }

    /**
     * rCode is not checked. An empty reply, or a field cleared before the reply arrived, only
     * hides the list; the adapter keeps its earlier tips, so save can still apply the first of
     * them.
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (CollectionUtils.isEmpty(tipList)
                || TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            tipRecyclerView.setVisibility(View.GONE);
        } else {
            tipRecyclerView.setVisibility(View.VISIBLE);
            tipAdapter.setNewData(tipList);
        }
    }

    /**
     * A null location or a non-zero error code is ignored. The search field is not updated, so
     * returnResult later replaces this address with the field's text.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        tipSelected = true;
        shopInfo.setAddressGaoDe(aMapLocation.getAddress());
        shopInfo.setLatGaoDe(String.valueOf(aMapLocation.getLatitude()));
        shopInfo.setLonGaoDe(String.valueOf(aMapLocation.getLongitude()));
        showLocationOnMap(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //noinspection ConstantConditions
        permissionHelper.onRequestResult(requestCode, permissions, grantResults);
    }

    /**
     * Paired with onStop, so each visible period has exactly one search subscription.
     */
    @Override
    protected void onStart() {
        super.onStart();
        subscribeSearch();
    }

    @Override
    protected void onStop() {
        super.onStop();
        searchDisposable.dispose();
        tipRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Each row shows the tip's name and district. Clicking a row passes its position to
     * onTipSelected, which reads the tip back from this adapter.
     */
    private class TipAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

        TipAdapter() {
            super(R.layout.item_location_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, Tip item) {
            helper.setText(R.id.txt_address, item.getName())
                    .setText(R.id.txt_city, item.getDistrict());
        }
    }
}
