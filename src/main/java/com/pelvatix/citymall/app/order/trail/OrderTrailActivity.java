/*
 * Shows an order's logistics trail: a log list headed by the receiver address, optionally topped
 * by a delivery card, and a map route of the driver's positions. onCreate injects the route
 * extras, binds the views, attaches the presenter and builds the list. It asks the presenter for
 * driver locations only when the sub-bill status is 3 and a plate number is present. The presenter
 * answers with showTrail, which parses the points, fits the camera and draws the route with start
 * and end markers. Otherwise it answers with showEmpty, which leaves the map uninitialised and
 * pins the list below the title bar by its margins.
 */
package com.pelvatix.citymall.app.order.trail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderLogListResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.api2.MessageService;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;
import lib.base.common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/order/detail/log")
public class OrderTrailActivity extends BaseLoadActivity implements OrderTrailView {

  @BindView(R.id.rl_title)
  RelativeLayout mRlTitle;
  @BindView(R.id.txt_status)
  TextView mTxtStatus;
  @BindView(R.id.list_view)
  RecyclerView mListView;
  /**
   * These three fields are assigned by the generated ARouter injector from intent extras with
   * these names, so they must stay non-private.
   */
  @Autowired(name = "detail")
  OrderResp order;
  @Autowired(name = "list")
  ArrayList<OrderLogListResp.OrderLogBean> logList;
  @Autowired(name = "complain")
  ComplainParams complainParams;
  private Unbinder unbinder;
  private OrderTrailPresenter presenter;
  private MapView mapView;
  private AMap aMap;

  /**
   * Packs the three values under the keys that the injector reads back, then navigates to this
   * activity's route.
   */
  public static void start(OrderResp order, ArrayList<OrderLogListResp.OrderLogBean> logList,
      ComplainParams complainParams) {
    ARouter.getInstance().build("/activity/order/detail/log")
        .withParcelable("detail", order)
        .withParcelableArrayList("list", logList)
        .withParcelable("complain", complainParams)
        .setProvider(new LoginInterceptor())
        .navigation();
  }

  @Override
  protected void setupStatusBar() {
    StatusBarHelper.setTranslucentStatusBarMode(this, true);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_detail_log);
    // Injection must come before initTrailList and the status check below, because both read order
    // and logList.
    ARouter.getInstance().inject(this);
    // Binding needs the layout set by setContentView. The returned Unbinder is released in
    // onDestroy.
    unbinder = ButterKnife.bind(this);
    presenter = OrderTrailPresenterImpl.newInstance();
    // The view is attached before any request, because the presenter's callbacks call straight
    // back into this activity.
    presenter.attachView(this);

    initTrailList();
    if (order.getSubBillStatus() == 3 && !TextUtils.isEmpty(order.getPlateNumber())) {
      presenter.requestDriverLocation(order.getSubBillID(), order.getPlateNumber());
    } else {
      // A null trail goes through the empty path, so the map is never created and mapView stays
      // null.
      showTrail(null);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    // mapView is only set once initMap runs, which happens when a non-empty trail arrives, so it
    // can still be null here.
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  /**
   * Wired through the generated ViewBinding, which delivers all three clicks here with debouncing.
   */
  @OnClick({R.id.txt_complain, R.id.txt_customer, R.id.img_arrow})
  public void onEvent(View view) {
    switch (view.getId()) {
      case R.id.txt_complain:
        RouterUtils.navigateWithParcelable("/activity/setting/platform/complain/add", complainParams);
        break;
      case R.id.txt_customer:
        // Opens an IM session for the order's group ID; once it succeeds, the returned message
        // bean is passed to the chat route.
        MessageService.startIM(order.getGroupID(), new ActivityObserver<UserMessageBean>(this) {
          @Override
          public void onSuccess(UserMessageBean data) {
            RouterUtils.navigateWithParcelable("/activity/message/chat", data);
          }
        });
        break;
      case R.id.img_arrow:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Called from showTrail with a null Bundle, so no saved map state is restored. The null check
   * keeps the AMap obtained on the first call.
   */
  private void initMap(Bundle savedInstanceState) {
    mapView = findViewById(R.id.map_view);
    mapView.onCreate(savedInstanceState);
    if (aMap == null) {
      aMap = mapView.getMap();
    }

    aMap.getUiSettings().setRotateGesturesEnabled(false);
    aMap.getUiSettings().setZoomControlsEnabled(false);
  }

  @Override
  public void showTrail(List<List<Object>> trails) {
    if (CollectionUtils.isEmpty(trails)) {
      showEmpty();
      return;
    }
    initMap(null);

    List<LatLng> points = new ArrayList<>();
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    for (List<Object> trailLocation : trails) {
      double lat = Double.parseDouble(trailLocation.get(1).toString());
      double lng = Double.parseDouble(trailLocation.get(0).toString());
      LatLng latLng = new LatLng(lat, lng);
      points.add(latLng);
      builder.include(latLng);
    }
    // The bounds cover every parsed point, and the camera fits them with 100 pixels of padding.
    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    drawRoute(points);
  }

  @Override
  public void showEmpty() {
    adjustListLayout();
  }

  /**
   *  绘制运输路线
   */
  private void drawRoute(List<LatLng> points) {
    aMap.addPolyline(new PolylineOptions()
        .addAll(points)
        .width(15)
        .color(Color.parseColor("#73D13D"))
        .useGradient(true));

    MarkerOptions startMarkerOption = new MarkerOptions();
    startMarkerOption.position(points.get(0));
    startMarkerOption.draggable(false);
    startMarkerOption.setFlat(true);
    startMarkerOption.visible(true);
    MapMarkerView startMarkerView = new MapMarkerView(this, "起", order.getHouseAddress());
    startMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(MapMarkerView.toBitmap(startMarkerView)));
    aMap.addMarker(startMarkerOption);

    MarkerOptions endMarkOption = new MarkerOptions();
    endMarkOption.position(points.get(points.size() - 1));
    endMarkOption.draggable(false);
    endMarkOption.setFlat(true);
    endMarkOption.visible(true);
    endMarkOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_car_yellow)));
    // The rotation uses the last two points plus 180 degrees. Anchoring at 0.5, 0.5 makes the icon
    // turn about its centre.
    if (points.size() > 1) {
      endMarkOption.rotateAngle(calculateBearing(points.get(points.size() - 2).longitude, points.get(points.size() - 2).latitude,
          points.get(points.size() - 1).longitude, points.get(points.size() - 1).latitude) + 180f);
    }
    aMap.addMarker(endMarkOption).setAnchor(0.5f, 0.5f);
  }

  // 计算两点连线的角度（度），用于旋转车辆图标
  public static float calculateBearing(double lng1, double lat1, double lng2, double lat2) {
    float angleTemp = (float) (Math.atan(Math.abs(lat2 - lat1) / Math.abs(lng2 - lng1)) * 180 / Math.PI);
    if (lng2 > lng1 && lat2 > lat1) {
      return -angleTemp;
    } else if (lng2 > lng1 && lat2 < lat1) {
      return angleTemp;
    } else if (lng2 < lng1 && lat2 > lat1) {
      return angleTemp - 180;
    } else {
      return 180 - angleTemp;
    }
  }

  /**
   * Clearing the CoordinatorLayout behavior leaves the list placed by its margins alone: 10 dp on
   * each side, and a top margin of 75 dp plus the status-bar height.
   */
  private void adjustListLayout() {
    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mListView.getLayoutParams();
    layoutParams.setBehavior(null);
    int horizontalMargin = DensityUtils.dp2px(10);
    int verticalMargin = DensityUtils.dp2px(75) + StatusBarUtils.getStatusBarHeight(this);
    layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
  }

  /**
   * The status text is read from logList.get(0) before the synthetic entry is inserted at index 0,
   * so this order matters; an empty logList throws here. The inserted entry carries only the
   * receiver address, which is how the adapter recognises the address row. The injected list
   * itself is modified.
   */
  private void initTrailList() {
    StatusBarHelper.addStatusBarMargin(mRlTitle);
    mTxtStatus.setText(logList.get(0).getOpTypeName());
    OrderLogListResp.OrderLogBean receiveLog = new OrderLogListResp.OrderLogBean();
    receiveLog.setReceiverAddress(order.getReceiverAddress());
    logList.add(0, receiveLog);
    TrailLogAdapter adapter = new TrailLogAdapter(logList, shouldShowDeliverCard());
    // When this is true, the header is added to the adapter, so every data row's adapter position
    // moves up by one.
    if (shouldShowDeliverCard()) {
      View headerView = LayoutInflater.from(this).inflate(R.layout.view_order_deliver_card_title, mListView, false);
      adapter.addHeaderView(headerView);

      TextView txtDeliverType = headerView.findViewById(R.id.txt_deliver_type);
      TextView txtDriverName = headerView.findViewById(R.id.txt_driver_name);
      TextView txtDriverPhone = headerView.findViewById(R.id.txt_driver_phone);
      TextView txtDeliverNumber = headerView.findViewById(R.id.txt_deliver_number);
      TextView txtCopy = headerView.findViewById(R.id.txt_copy);
      // Type 3 shows express details, falling back to a fixed message with no copy button when
      // both the name and the number are empty. Type 2 never reaches here because
      // shouldShowDeliverCard excludes it, so the else-if branch covers the remaining types.
      if (order.getDeliverType() == 3) {
        if (TextUtils.isEmpty(order.getExpressName()) && TextUtils.isEmpty(order.getExpressNo())) {
          txtDeliverType.setText("三方配送");
          txtDeliverNumber.setText("物流详情请咨询供应商");
          txtCopy.setVisibility(View.GONE);
        } else {
          txtDeliverType.setText("三方物流: " + order.getExpressName());
          txtDeliverNumber.setText("物流单号：" + order.getExpressNo());
          txtCopy.setOnClickListener(this::copyExpressNo);
        }
        txtDriverName.setVisibility(View.GONE);
        txtDriverPhone.setVisibility(View.GONE);
      } else if (order.getDeliverType() != 2) {
        txtDeliverType.setText("供应商自有物流配送");
        // When the driver name or phone is empty, its row keeps the text from the layout.
        if (!TextUtils.isEmpty(order.getDriverName())) {
          txtDriverName.setText("送货司机：" + order.getDriverName());
        }
        if (!TextUtils.isEmpty(order.getMobilePhone())) {
          SpannableString driverPhone = new SpannableString("电话：" + order.getMobilePhone());
          // Both spans start at index 3, the length of the label prefix, so only the phone number
          // is coloured and underlined.
          driverPhone.setSpan(new ForegroundColorSpan(Color.parseColor("#379FF1")), 3, driverPhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          driverPhone.setSpan(new UnderlineSpan(), 3, driverPhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          txtDriverPhone.setText(driverPhone);
          txtDriverPhone.setOnClickListener(this::callDriver);
        }
        txtDeliverNumber.setVisibility(View.GONE);
        txtCopy.setVisibility(View.GONE);
      }
      // The decoration adds space under adapter position 0, which is this header.
      mListView.addItemDecoration(new TopSpaceDecoration());
    }
    mListView.setAdapter(adapter);
  }

  /**
   * Returns silently when the clipboard service is unavailable.
   */
  private void copyExpressNo(View view) {
    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboardManager == null) {
      return;
    }
    ClipData clipData = ClipData.newPlainText("物流单号", order.getExpressNo());
    clipboardManager.setPrimaryClip(clipData);
    showToast("复制成功");
  }

  private void callDriver(View view) {
    DensityUtils.callPhone(order.getMobilePhone());
  }

  /**
   * Requires a delivery type other than 2 and a sub-bill status above 2 other than 7. For type 1
   * it also requires status 3, or a driver name, or a phone number. For example, type 1 at status
   * 4 with no driver details gives false, while type 3 at status 4 gives true.
   */
  private boolean shouldShowDeliverCard() {
    return order.getDeliverType() != 2 && order.getSubBillStatus() > 2 && order.getSubBillStatus() != 7
        && (order.getDeliverType() != 1 || order.getSubBillStatus() == 3 || !TextUtils.isEmpty(order.getDriverName()) || !(TextUtils.isEmpty(order.getMobilePhone()))
    );
  }

  /**
   * The address row sets checkedPosition to its own position plus one, so the next row, the first
   * real log, shows the checked dot. This relies on the address row binding before the rows after
   * it. The field starts at -1, so no row matches before then.
   */
  private class TrailLogAdapter extends BaseQuickAdapter<OrderLogListResp.OrderLogBean, BaseViewHolder> {
    private int checkedPosition = -1;
    private boolean hasDeliverHeader;

    public TrailLogAdapter(@Nullable List<OrderLogListResp.OrderLogBean> data, boolean hasDeliverHeader) {
      super(R.layout.list_item_order_trail_log, data);
      this.hasDeliverHeader = hasDeliverHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLogListResp.OrderLogBean item) {
      if (!TextUtils.isEmpty(item.getReceiverAddress())) {
        helper.setVisible(R.id.process_dot_checked, false)
            .setVisible(R.id.process_dot_unchecked, false)
            .setVisible(R.id.txt_receive, true)
            .setVisible(R.id.txt_info, false)
            .setVisible(R.id.txt_time, false)
            .setText(R.id.txt_status, "【收货地址】" + item.getReceiverAddress());
        // With a header, the address row is at position 1 and checkedPosition becomes 2; without
        // one, they are 0 and 1.
        checkedPosition = helper.getAdapterPosition() + 1;
      } else {
        helper.setVisible(R.id.process_dot_checked, helper.getAdapterPosition() == checkedPosition)
            .setVisible(R.id.process_dot_unchecked, helper.getAdapterPosition() != checkedPosition)
            .setVisible(R.id.txt_receive, false)
            .setVisible(R.id.txt_info, true)
            .setVisible(R.id.txt_time, true)
            .setText(R.id.txt_status, item.getOpTypeName())
            .setText(R.id.txt_info, item.getTitle())
            .setText(R.id.txt_time, DateUtils.formatDate(item.getOpTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
      }

      // The address row is the one at checkedPosition - 1, and it gets a 20 dp top gap and a
      // top-rounded background.
      if (helper.getAdapterPosition() == checkedPosition - 1) {
        helper.getView(R.id.top_space).getLayoutParams().height = DensityUtils.dp2px(20);
        helper.setBackgroundRes(R.id.container, R.drawable.bg_white_radius_top_5_solid);
      } else {
        helper.getView(R.id.top_space).getLayoutParams().height = 0;
        // The last adapter position is the data size when the header occupies position 0, and size
        // - 1 otherwise. That row gets the bottom-rounded background, and the return skips the
        // white fill.
        if (helper.getAdapterPosition() == (hasDeliverHeader ? getData().size() : (getData().size() - 1))) {
          helper.setBackgroundRes(R.id.container, R.drawable.bg_white_radius_bottom_5_solid);
          return;
        }
        helper.setBackgroundColor(R.id.container, Color.parseColor("#ffffff"));
      }
    }
  }

  /**
   * Adds 20 raw pixels below adapter position 0 and nothing to any other row.
   */
  private class TopSpaceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      if (parent.getChildAdapterPosition(view) == 0) {
        outRect.set(0, 0, 0, 20);
      }
    }
  }
}
