/*
 * Builds the account tab, which has five parts: a header that fades in as the page scrolls, the
 * purchaser's name and logo or a login prompt, badge counts per order status, a feedback unread
 * dot and a market-price entry controlled by a server parameter. Taps are routed to other screens.
 * MinePresenter is created and attached in onCreate, which runs before onCreateView, because
 * onCreateView calls initRefresh and that starts the presenter's loads at once. Results come back
 * through the MineView methods. EventBus registration in onCreateView is paired with
 * unregistration in onDestroyView, and the feedback count travels both ways over
 * RefreshFeedbackUnread events.
 */
package com.pelvatix.citymall.app.main.mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.message.MessageActivity;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.app.order.OrderTab;
import com.pelvatix.citymall.app.setting.SettingItem;
import com.pelvatix.citymall.app.web.WebActivity;
import com.pelvatix.citymall.base.BaseLoadFragment;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.event.RefreshFeedbackUnread;
import com.pelvatix.citymall.bean.feedback.FeedbackUnreadMsgNumResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.mine.OrderNumResp;
import com.pelvatix.citymall.bean.mine.ParamsResp;
import com.pelvatix.citymall.bean.web.WebParam;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiConfig;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.PageTracker;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.view.flowlayout.FlowLayout;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/fragment/home/mine")
public class MineHomeFragment extends BaseLoadFragment implements MineView {
    /**
     * Released in onDestroyView. ButterKnife's unbind clears the bound view fields, which
     * setMessageCount checks for.
     */
    Unbinder    unbinder;
    @BindView(R.id.ll_header)
    LinearLayout       mLlHeader;
    @BindView(R.id.txt_title)
    TextView           mTxtTile;
    @BindView(R.id.img_help)
    ImageView          mImgHelp;
    @BindView(R.id.take_effect_2)
    FlowLayout         mFlowLayout2;
    @BindView(R.id.ll_help)
    LinearLayout       mLlHelp;
    @BindView(R.id.login)
    TextView           mLogin;
    @BindView(R.id.txt_tips_1)
    TextView           mTxtTips1;
    @BindView(R.id.txt_tips_2)
    TextView           mTxtTips2;
    @BindView(R.id.txt_tips_3)
    TextView           mTxtTips3;
    @BindView(R.id.txt_tips_8)
    TextView           mTxtTips8;
    @BindView(R.id.txt_tips_9)
    TextView           mTxtTips9;
    @BindView(R.id.txt_message_count)
    TextView           mTxtMessageCount;
    @BindView(R.id.drag_view)
    ImageView          mDragView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView   mScrollView;
    @BindView(R.id.view_status_bar)
    View               mViewStatusBar;
    @BindView(R.id.ll_user_message)
    LinearLayout       mLlUserMessage;
    @BindView(R.id.img_groupLogoUrl)
    GlideImageView     mImgGroupLogoUrl;
    @BindView(R.id.txt_purchaserName)
    TextView           mTxtPurchaserName;
    @BindView(R.id.txt_purchaserUserName)
    TextView           mTxtPurchaserUserName;
    /**
     * Four shortcut entries that initViews gives equal quarter-width layout params; index 0 is
     * txt_rule.
     */
    @BindViews({R.id.txt_rule, R.id.bill, R.id.txt_invoice_manage, R.id.txt_my_wallet})
    List<TextView>     mUnitPart2List;
    @BindView(R.id.txt_feedback)
    TextView           mTxtFeedback;
    @BindView(R.id.txt_market_price)
    TextView           mMarketPrice;

    /**
     * Created in onCreate. Every load is delegated to it, and it reports back through the MineView
     * methods.
     */
    private MinePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_mine, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // EventBus throws if the same subscriber is registered twice, so a recreated view checks
        // first. Registering also delivers any sticky RefreshFeedbackUnread to
        // updateUnreadFeedbackNum.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();

        initRefresh();
        // Scroll distance over which the header and title go from fully transparent to fully
        // opaque.
        int titleHeight = DensityUtils.dip2px(getResources().getDimensionPixelOffset(R.dimen.title_height));
        // mutate gives this header its own drawable state, so setting alpha 0 does not change
        // other views that share the same background resource.
        mLlHeader.getBackground().mutate().setAlpha(0);
        mTxtTile.setTextColor(Color.argb(0, 255, 255, 255));
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // Kept across scroll events so that the full-opacity branch runs only once after
            // passing titleHeight.
            private int scrollAlpha = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With titleHeight 200 and scrollY 100, alpha is (int)(255 * 100 / 200) = 127, so
                // the header is about half visible; at scrollY 200 it reaches 255.
                if (scrollY <= titleHeight) {
                    // 最大值255
                    scrollAlpha = (int) (255f * scrollY / titleHeight);
                } else if (scrollAlpha < 255) {
                    // scrollY can jump past titleHeight between two events, so the first event
                    // beyond it forces full opacity; later events return early without touching
                    // the views.
                    scrollAlpha = 255;
                } else {
                    return;
                }
                mLlHeader.getBackground().mutate().setAlpha(scrollAlpha);
                mTxtTile.setTextColor(Color.argb(scrollAlpha, 255, 255, 255));
            }
        });

        return rootView;
    }

    private void initViews() {
        StatusBarHelper.addStatusBarHeight(mViewStatusBar, mDragView);
        StatusBarHelper.addStatusBarMargin(mLlUserMessage);
        // Each entry gets a quarter of the screen width less 20dp. On a 1080px screen where 20dp
        // converts to 60px, that is (1080 - 60) / 4 = 255px.
        int itemMargin = DensityUtils.dip2px(20);
        int itemWidth = DensityUtils.getScreenWidth(requireContext()) - itemMargin;
        // A single LayoutParams instance is shared by all four entries.
        FrameLayout.LayoutParams itemLayoutParams = new FrameLayout.LayoutParams(itemWidth / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (TextView child : mUnitPart2List) {
            child.setLayoutParams(itemLayoutParams);
        }

        // On the odm channel the help row and icon are hidden; on any other channel the first
        // entry, the help row and the icon are shown.
        if (TextUtils.equals(getContext().getString(R.string.channel), "odm")) {
            if (TextUtils.equals("", "3008462")) {
                mUnitPart2List.get(0).setVisibility(View.GONE);
            }
            mLlHelp.setVisibility(View.GONE);
            mImgHelp.setVisibility(View.GONE);
        } else {
            mUnitPart2List.get(0).setVisibility(View.VISIBLE);
            mLlHelp.setVisibility(View.VISIBLE);
            mImgHelp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFeedbackUnreadCount(FeedbackUnreadMsgNumResp resp) {
        // Stores the unread count in the static SettingItem.instanceCount, which is shared outside
        // this fragment.
        SettingItem.instanceCount = resp.getUnreadAnswerCount();
        Drawable drawableLeft = ContextCompat.getDrawable(getActivity(), R.drawable.ic_mine_feedback);
        // setCompoundDrawables uses the bounds given here, so each drawable is sized to its own
        // minimum width and height; a positive count adds the red dot on the right.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        if (resp.getUnreadAnswerCount() > 0) {
            Drawable drawableRight = ContextCompat.getDrawable(getActivity(), R.drawable.bg_dot_circle_solid_red);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            mTxtFeedback.setCompoundDrawables(drawableLeft, null, drawableRight, null);
        } else {
            mTxtFeedback.setCompoundDrawables(drawableLeft, null, null, null);
        }
        // Broadcasts UPDATE. This fragment's own subscriber acts only on FETCH, so posting here
        // does not start another load.
        RefreshFeedbackUnread refresh = new RefreshFeedbackUnread();
        refresh.setType(RefreshFeedbackUnread.UPDATE);
        EventBus.getDefault().post(refresh);
    }

    @Override
    public void showOrderNums(List<OrderNumResp> orderNumList) {
        // All five badges are hidden first, so a status missing from the new list, or one with a
        // zero count, shows no stale number.
        mTxtTips1.setVisibility(View.INVISIBLE);
        mTxtTips2.setVisibility(View.INVISIBLE);
        mTxtTips3.setVisibility(View.INVISIBLE);
        mTxtTips8.setVisibility(View.INVISIBLE);
        mTxtTips9.setVisibility(View.INVISIBLE);
        if (!CollectionUtils.isEmpty(orderNumList)) {
            for (OrderNumResp orderNumResp : orderNumList) {
                // Status codes "1", "2", "3", "8" and "9" each drive one badge, and any other code
                // is ignored; if a code repeats, a later nonzero entry overwrites the text.
                switch (orderNumResp.getSubBillStatus()) {
                    case "1":
                        if (orderNumResp.getBillNum() != 0) {
                            mTxtTips1.setVisibility(View.VISIBLE);
                            mTxtTips1.setText(orderNumResp.getBillNumStr());
                        }
                        break;
                    case "2":
                        if (orderNumResp.getBillNum() != 0) {
                            mTxtTips2.setVisibility(View.VISIBLE);
                            mTxtTips2.setText(orderNumResp.getBillNumStr());
                        }
                        break;
                    case "3":
                        if (orderNumResp.getBillNum() != 0) {
                            mTxtTips3.setVisibility(View.VISIBLE);
                            mTxtTips3.setText(orderNumResp.getBillNumStr());
                        }
                        break;
                    case "8":
                        if (orderNumResp.getBillNum() != 0) {
                            mTxtTips8.setVisibility(View.VISIBLE);
                            mTxtTips8.setText(orderNumResp.getBillNumStr());
                        }
                        break;
                    case "9":
                        if (orderNumResp.getBillNum() != 0) {
                            mTxtTips9.setVisibility(View.VISIBLE);
                            mTxtTips9.setText(orderNumResp.getBillNumStr());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Draws the header for the current login state, wires up pull-to-refresh, then starts the
     * order-count, parameter and feedback loads with showLoading true. It needs presenter, so it
     * must run after onCreate.
     */
    public void initRefresh() {
        //初始化刷新组件
        boolean loggedIn = UserSession.isLoggedIn();
        updateUserInfo(loggedIn);

        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull refresh reloads counts and parameters with showLoading false. When logged
                // out, nothing is fetched: the header is reset to the login prompt and hideLoading
                // ends the refresh animation.
                if (UserSession.isLoggedIn()) {
                    presenter.loadOrderNums(false);
                    presenter.loadParams(false);
                } else {
                    updateUserInfo(false);
                    hideLoading();
                }
            }

            @Override
            public void onHeaderMoving(com.scwang.smartrefresh.layout.api.RefreshHeader footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                super.onHeaderMoving(footer, isDragging, percent, offset, footerHeight, maxDragHeight);
                // The drag image grows with the pull: percent 0 keeps scale 1, percent 1 gives
                // 1.7, and a larger percent scales it further.
                mDragView.setScaleX((float) (1 + percent * 0.7));
                mDragView.setScaleY((float) (1 + percent * 0.7));
            }
        });

        presenter.loadOrderNums(true);

        presenter.loadParams(true);

        presenter.loadFeedbackUnreadCount();
    }

    @Override
    public void hideLoading() {
        // Besides the base loading indicator, this also closes the pull-to-refresh header.
        super.hideLoading();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showParams(ParamsResp data) {
        // No data, or an empty list, hides the market-price entry.
        if (data == null || CollectionUtils.isEmpty(data.getList())) {
            mMarketPrice.setVisibility(View.GONE);
            return;
        }
        for (ParamsResp.ListBean item : data.getList()) {
            // Only items with key "1" matter: value "1" shows the entry and any other value hides
            // it. If no item has that key, visibility stays as it was, and if several do, the last
            // one wins.
            if (TextUtils.equals(item.getParameKey(), "1")) {
                mMarketPrice.setVisibility(TextUtils.equals("1", item.getParameValue())
                        ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Sticky, so a FETCH posted before this fragment registered is still delivered at
     * registration. Only FETCH triggers a reload, which keeps the UPDATE posted by
     * showFeedbackUnreadCount from looping.
     */
    @Subscribe(sticky = true)
    public void updateUnreadFeedbackNum(RefreshFeedbackUnread data) {
        if (data.getType() == RefreshFeedbackUnread.FETCH) {
            presenter.loadFeedbackUnreadCount();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because initRefresh, which onCreateView calls,
        // uses it at once.
        presenter = MinePresenterImpl.newInstance();
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both registrations made in onCreateView: view bindings are cleared and EventBus
        // stops delivering to this fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnLongClick(value = {R.id.drag_view})
    public boolean onLongClick(View v) {
        // Returning true consumes the long press on the drag image, so it is not also handled as a
        // click.
        return true;
    }

    @OnClick({R.id.img_setting,
            R.id.rl_order, R.id.rl_order_1, R.id.rl_order_2, R.id.rl_order_3, R.id.rl_order_8, R.id.rl_order_9,
            R.id.login, R.id.ll_user_message,
            R.id.img_message,
            R.id.txt_rule, R.id.bill, R.id.txt_collect, R.id.txt_priceManager, R.id.txt_my_wallet, R.id.txt_discount,
            R.id.txt_market_price, R.id.txt_demand, R.id.txt_staff, R.id.txt_shop, R.id.txt_supplier, R.id.txt_purchase,
            R.id.deposit_manage, R.id.txt_warehouse_manage,
            R.id.img_groupLogoUrl,
            R.id.txt_invoice_manage,
            R.id.txt_main_feedback, R.id.txt_main_help, R.id.img_help
    })
    public void onViewClicked(View view) {
        // Order entries 1, 2, 3 and 8 open OrderMainActivity on the matching tab, while entry 9
        // routes to the after-sales order list.
        switch (view.getId()) {
            case R.id.img_setting:
                RouterUtils.navigateForResult("/activity/setting", getActivity(), 1);
                break;
            case R.id.rl_order:
                OrderMainActivity.start(OrderTab.ALL);
                break;
            case R.id.rl_order_1:
                OrderMainActivity.start(OrderTab.TO_BE_CONFIRMED);
                break;
            case R.id.rl_order_2:
                OrderMainActivity.start(OrderTab.TO_BE_DELIVERED);
                break;
            case R.id.rl_order_3:
                OrderMainActivity.start(OrderTab.TO_BE_RECEIVED);
                break;
            case R.id.rl_order_8:
                OrderMainActivity.start(OrderTab.TO_BE_PAID);
                break;
            case R.id.rl_order_9:
                RouterUtils.navigate("/activity/afterSales/order/list");
                break;
            case R.id.login:
                RouterUtils.navigate("/activity/user/login");
                break;
            // Tapping the user area or the logo opens login when logged out and the group info
            // page when logged in.
            case R.id.ll_user_message:
            case R.id.img_groupLogoUrl:
                if (!UserSession.isLoggedIn()) {
                    RouterUtils.navigate("/activity/user/login");
                } else {
                    RouterUtils.navigate("/activity/group/info");
                }
                break;
            case R.id.img_message:
                MessageActivity.start();
                break;
            case R.id.bill:
                RouterUtils.navigate("/activity/mine/bill/");
                break;
            case R.id.txt_collect:
                RouterUtils.navigate("/activity/user/collect");
                break;
            case R.id.txt_my_wallet:
                RouterUtils.navigate("/activity/wallet/enter/new");
                break;
            case R.id.txt_market_price:
                RouterUtils.navigate("/activity/market/price");
                break;
            case R.id.txt_demand:
                RouterUtils.navigate("/activity/user/demand");
                break;
            case R.id.txt_discount:
                RouterUtils.navigate("/activity/discount/unused");
                break;
            case R.id.txt_staff:
                RouterUtils.navigate("/activity/user/staff");
                break;
            case R.id.txt_shop:
                RouterUtils.navigate("/activity/user/shop");
                break;
            case R.id.txt_supplier:
                RouterUtils.navigate("/activity/user/supplier");
                break;
            case R.id.txt_purchase:
                RouterUtils.navigate("/activity/user/purchase");
                break;
            case R.id.deposit_manage:
                RouterUtils.navigate("/activity/deposit/manager");
                break;
            case R.id.txt_warehouse_manage:
                RouterUtils.navigate("/activity/user/warehouseManager/start");
                break;
            case R.id.txt_priceManager:
                RouterUtils.navigate("/activity/user/priceManager");
                break;
            case R.id.txt_invoice_manage:
                RouterUtils.getFragment("/activity/invoice/entry");
                break;
            case R.id.txt_main_feedback:
                RouterUtils.navigate("/activity/setting/feedback/complain");
                break;
            case R.id.txt_main_help:
            case R.id.img_help:
                PageTracker.trackRoute("帮助中心");
                // The help page gets its parameters as a default WebParam serialised to JSON,
                // Base64-encoded with the DEFAULT flags and appended as the sourceData query
                // value.
                String param = JsonUtils.toJson(new WebParam());
                String encode = Base64.encodeToString(param.getBytes(), Base64.DEFAULT);
                WebActivity.start("帮助中心", ApiConfig.getBaseUrl() + "/help_mobile/?sourceData=" + encode);

                break;
        }
    }

    public void setMessageCount(String messageCount) {
        // Returns quietly when called before binding or after onDestroyView has cleared the views.
        if (mTxtMessageCount == null) return;
        // Empty text or "0" hides the badge; "5", for example, shows it with that text.
        mTxtMessageCount.setVisibility(TextUtils.isEmpty(messageCount)
                || TextUtils.equals("0", messageCount)
                ? View.GONE : View.VISIBLE);
        mTxtMessageCount.setText(messageCount);
    }

    //更新班组信息
    public void updateUserInfo(boolean loggedIn) {
        UserBean info;
        // info is assigned inside the test, so a logged-in state with no cached user still falls
        // through to the logged-out layout.
        if (loggedIn && (info = CacheStore.getCurrentUser()) != null) {
            mLogin.setVisibility(View.GONE);
            mTxtPurchaserName.setVisibility(View.VISIBLE);
            mTxtPurchaserName.setText(info.getPurchaserName());

            mTxtPurchaserUserName.setVisibility(View.VISIBLE);
            mTxtPurchaserUserName.setText(info.getPurchaserUserName());

            // Account type 0 shows the group logo; any other type shows the employee image.
            if (info.getAccountType() == 0) {
                mImgGroupLogoUrl.setImageURL(info.getGroupLogoUrl());
            } else {
                mImgGroupLogoUrl.setImageURL(info.getEmployeeImg());
            }
        } else {
            mLogin.setVisibility(View.VISIBLE);
            mTxtPurchaserName.setVisibility(View.GONE);
            mTxtPurchaserUserName.setVisibility(View.GONE);
            mImgGroupLogoUrl.setImageURL(0);
        }
    }
}
