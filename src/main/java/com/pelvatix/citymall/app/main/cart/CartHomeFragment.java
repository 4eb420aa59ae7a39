/*
 * Shows the shopping cart as a list of supplier header rows and product rows, and keeps its bottom
 * bar (selected count, deposit, discount and payable total) in step with that list. A
 * CartPresenterContract created in onCreate does the loading and updating; it calls back through
 * the CartView methods (showTotal, showProductList, onSelectionChanged and others), and user
 * actions are forwarded to it. Whether the cart is in edit (bulk delete) mode is read from the
 * mTxtEdit label text: "完成" means edit mode and "编辑" means normal mode. Submit taps pass through
 * an Rx emitter throttled to one per two seconds. A sticky RefreshCart event on EventBus triggers
 * a reload once the views are bound.
 */
package com.pelvatix.citymall.app.main.cart;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.app.main.cart.checkout.CartSettlementHelper;
import com.pelvatix.citymall.app.message.MessageActivity;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.BaseLoadFragment;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.cart.OrderNumCheckResp;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.ProductBean.SpecsBean;
import com.pelvatix.citymall.bean.cart.WrapperProduct;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * des:购物车主页
 */

@Route(path = "/fragment/home/cart")
public class CartHomeFragment extends BaseLoadFragment implements CartView,
        ListAdapter.OnSelectChangeListener, ListAdapter.OnSpecChangeListener {

    @BindView(R.id.img_shop)
    ImageView mImgShop;

    @BindView(R.id.img_message)
    ImageView mImgMessage;

    @BindView(R.id.txt_edit)
    TextView mTxtEdit;

    @BindView(R.id.img_title)
    ImageView mTitleBg;

    @BindView(R.id.cl_top)
    ViewGroup mTopGroup;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.cb_all_select)
    CheckBox mCbAllSelect;

    @BindView(R.id.cb_delete_all_select)
    CheckBox mCbDeleteAllSelect;

    @BindView(R.id.txt_delete)
    TextView mTxtDelete;

    @BindView(R.id.txt_commit)
    TextView mTxtCommit;

    @BindView(R.id.txt_sub_amount)
    TextView mTxtSubAmount;

    @BindView(R.id.txt_discount)
    TextView mDiscount;

    @BindView(R.id.txt_depositPrice)
    TextView mTxtDepositPrice;

    /**
     * Shown by the adapter when the cart has no rows and the user is logged in; built in
     * initEmptyViews and swapped with loggedOutEmptyView according to UserSession.isLoggedIn().
     */
    private EmptyView loggedInEmptyView;

    private EmptyView loggedOutEmptyView;

    @BindView(R.id.rl_normal)
    RelativeLayout mRlNormal;

    @BindView(R.id.rl_delete)
    RelativeLayout mRlDelete;

    @BindView(R.id.txt_messageCount)
    TextView mTxtMessageCount;

    @BindView(R.id.rl_bottom)
    FrameLayout mRlBottom;

    Unbinder unbinder;


    /**
     * Created in initViews, so it is null until onCreateView has run; several methods check for
     * null before using it.
     */
    private ListAdapter adapter;

    private CartPresenterContract presenter;

    /**
     * Set once when the throttled commit Observable is subscribed in onCreate; R.id.txt_commit
     * taps push the clicked view into it instead of submitting directly.
     */
    private ObservableEmitter<View> commitEmitter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached in onCreate, before any view exists;
        // presenter.start() is deferred to onCreateView so its callbacks find bound views.
        presenter = CartPresenter.newInstance();
        presenter.attachView(this);
        getLifecycleOwner();
        // throttleFirst lets the first tap through and drops any further taps for the next two
        // seconds, so a double tap submits only once. Because the subscription is made in
        // onCreate, AutoDispose disposes it at the matching onDestroy.
        Observable.create((ObservableOnSubscribe<View>) this::setCommitEmitter)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::onCommitClick);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // Registering here delivers any stored sticky RefreshCart event at once, before the views
        // exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView is held by the base fragment; binding must happen before initViews, which uses
        // the bound views.
        rootView = inflater.inflate(R.layout.fragment_main_cart, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        setupStatusBar();
        presenter.start();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields to null. This is what lets onEvent
        // detect that the views are gone.
        unbinder.unbind();
        adapter.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so an event posted earlier is still delivered on registration. mTxtEdit is null both
     * before onCreateView and after onDestroyView, and in those cases the event is ignored.
     * Otherwise it calls presenter.setAllSelected(false), the same call a pull-to-refresh makes.
     */
    @Subscribe(sticky = true)
    public void onEvent(RefreshCart refreshCart) {
        if (null != mTxtEdit) {
            presenter.setAllSelected(false);
        }
    }

    /**
     * The logged-out empty view differs by its "立即登录" button; the logged-in one carries the
     * empty-cart title and tip instead.
     */
    private void initEmptyViews() {
        EmptyView.EmptyViewBuilder loggedInEmptyViewBuilder = EmptyView.builder(getActivity());
        loggedInEmptyViewBuilder.setTipsTitle2("喔唷，居然是「 空 」的");
        loggedInEmptyViewBuilder.setTips2("赶快准备接下来要用的食材调料吧~");
        loggedInEmptyView = loggedInEmptyViewBuilder.build();

        EmptyView.EmptyViewBuilder loggedOutEmptyViewBuilder = EmptyView.builder(getActivity());
        loggedOutEmptyViewBuilder.setTipsButton2("立即登录");
        loggedOutEmptyViewBuilder.setTips2("客官，要登录后才能购买商品哦~");
        loggedOutEmptyView = loggedOutEmptyViewBuilder.build();
    }

    private void initViews() {
        // When hosted by CartActivity, the shop icon becomes a tinted close icon (closeCart then
        // finishes the activity) and the message icon is hidden. Under any other host, the shop
        // icon and the message entry are shown.
        if (getActivity() instanceof CartActivity) {
            mImgShop.setImageResource(R.drawable.ic_login_close);
            ImageViewCompat.setImageTintList(mImgShop,
                    ContextCompat.getColorStateList(requireContext(), R.color.skin_back_tint));
            mImgMessage.setVisibility(View.GONE);
        } else {
            mImgShop.setImageResource(R.drawable.bg_home_title_shop);
            mImgMessage.setVisibility(View.VISIBLE);
        }
        // The bottom bar stays hidden until a result from the presenter shows there are rows.
        mRlBottom.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshListener(this::onRefreshAction);
        initEmptyViews();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The watcher is built only when an activity is attached, so the adapter may receive null
        // for it.
        KeyboardStateWatcher keyboardStateWatcher = null;
        //软键盘弹出隐藏
        if (getActivity() != null) {
            keyboardStateWatcher = new KeyboardStateWatcher(getActivity().findViewById(android.R.id.content));
        }
        adapter = new ListAdapter(null, getContext(), this, this,
                keyboardStateWatcher);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        // Only a header row that carries a cart bean opens the supplier's shop page; clicks on
        // product rows are handled through child clicks instead.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            WrapperProduct wrapperProduct = (WrapperProduct) adapter1.getItem(position);
            if (null != wrapperProduct && wrapperProduct.isHeader &&
                    null != wrapperProduct.getCartBean()) {
                ShopCenterActivity.startShopCenter(wrapperProduct.getCartBean().getSupplierID(),
                        wrapperProduct.getCartBean().getSupplierShopID());
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                onItemChildClick(adapter1, view, position));
        bindDeleteSelectAll();
    }

    /**
     * Edit mode has no flag of its own; it is read from the label text. Changing the "完成" or "编辑"
     * strings anywhere in this class breaks the mode switch.
     */
    private boolean isEditMode() {
        return TextUtils.equals("完成", mTxtEdit.getText());
    }


    //下拉刷新
    private void onRefreshAction(RefreshLayout refreshLayout) {
        loadCart(false);
    }

    /**
     * Dispatches by the id of the child view tapped inside a row. The row is cast to
     * WrapperProduct and its t to ProductBean, so btn_delete and btn_collect are expected only on
     * product rows.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SectionEntity sectionEntity = (WrapperProduct) adapter.getItem(position);
        if (view.getId() == R.id.txt_clear_invalid) {
            //清除所有失效
            clearInvalidProducts();
        } else if (view.getId() == R.id.btn_delete) {
            //删除商品(整个商品)
            if (null != sectionEntity) {
                // Swipe-delete of a product removes every spec of that product in one request.
                deleteSpecs(((ProductBean) sectionEntity.t).getSpecs());
            }
        } else if (view.getId() == R.id.btn_collect) {
            //收藏
            if (null != sectionEntity) {
                // The collect button branches on the product's current collection flag: collected
                // products go to presenter.showSpecDetail, others to presenter.showProduct.
                if (((ProductBean) sectionEntity.t).isCollection()) {
                    presenter.showSpecDetail(((ProductBean) sectionEntity.t));
                } else {
                    presenter.showProduct(((ProductBean) sectionEntity.t));
                }
            }
        } else if (view.getId() == R.id.con_content) {
            // Header rows share the click id but are excluded here, so only a product row with a
            // bean opens the product detail page.
            if (null != sectionEntity
                    && !sectionEntity.isHeader
                    && null != sectionEntity.t) {
                RouterUtils.navigateWithObject("/activity/product/productDetail",
                        ((ProductBean) sectionEntity.t).getProductID());
            }
        }
    }

    //多选删除商品

    private void deleteSelected() {
        // Gathers specs from product rows that are valid (isInvalid 0), flagged for edit and
        // selected. For example, two selected products with two and three specs yield one delete
        // call carrying five specs. Header rows and invalid products are never included, and with
        // nothing selected the user only gets a toast.
        if (null != adapter
                && !CollectionUtils.isEmpty(adapter.getData())) {
            List<SpecsBean> selectedSpec = new ArrayList<>();
            for (WrapperProduct wrapperProduct : adapter.getData()) {
                if (!wrapperProduct.isHeader
                        && wrapperProduct.getIsInvalid() == 0
                        && wrapperProduct.t.isEdit()
                        && wrapperProduct.t.isSelect()
                        && !CollectionUtils.isEmpty(wrapperProduct.t.getSpecs())) {
                    selectedSpec.addAll(wrapperProduct.t.getSpecs());
                }
            }
            if (CollectionUtils.isEmpty(selectedSpec)) {
                showToast("您还没有选中要删除掉商品");
            } else {
                deleteSpecs(selectedSpec);
            }
        }
    }

    private void setCommitEmitter(ObservableEmitter aEmitter) throws Exception {
        commitEmitter = aEmitter;
    }


    /**
     * The presenter receives a copy of the adapter's list, so changes it makes to that list do not
     * alter the adapter's list directly.
     */
    private void onCommitClick(View view) throws Exception {
        presenter.showProducts(getCartProducts());
    }


    //全选商品

    private void selectAllForDelete(CompoundButton buttonView, boolean isChecked) {
        // Applies the delete-mode select-all to every row, headers and invalid products included.
        // deleteSelected filters invalid products out later.
        if (null != adapter && !CollectionUtils.isEmpty(adapter.getData())) {
            for (WrapperProduct wrapperProduct : adapter.getData()) {
                if (wrapperProduct.isHeader) {
                    wrapperProduct.setEdit(true);
                    wrapperProduct.setSelect(isChecked);
                } else {
                    wrapperProduct.t.setEdit(true);
                    wrapperProduct.t.setSelect(isChecked);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * des：关闭购物车
     */

    private void closeCart() {
        // Under any host other than CartActivity or MainActivity the button does nothing.
        if (getActivity() instanceof CartActivity) {
            getActivity().finish();
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showShopSelectOrLogin();
        }
    }


    private void callCustomerService(View view) {
        DensityUtils.callPhone(getString(R.string.customer_phone));
    }

    /**
     * Runs from the normal-mode select-all box. The box is detached and set back to its previous
     * state without firing, so it changes only when updateBottomBar next redraws it and reattaches
     * the listener.
     */
    private void onSelectAllChanged(List<WrapperProduct> data, CompoundButton buttonView, boolean isChecked) {
        mCbAllSelect.setOnCheckedChangeListener(null);
        mCbAllSelect.setChecked(!mCbAllSelect.isChecked());
        List<SpecsBean> selectedSpec = new ArrayList<>();
        for (WrapperProduct wrapperProduct : data) {
            if (wrapperProduct.isHeader) {
                continue;
            }
            if (wrapperProduct.getIsInvalid() != 0) {
                continue;
            }
            // isSelected uses 0 for selected and 1 for unselected, matching updateBottomBar's
            // count. Specs of every valid product are sent, checked or not, so the presenter
            // receives the new state of all of them.
            wrapperProduct.t.setIsSelected(isChecked ? 0 : 1);
            if (!CollectionUtils.isEmpty(wrapperProduct.t.getSpecs())) {
                selectedSpec.addAll(wrapperProduct.t.getSpecs());
            }
        }
        onSpecsSelectChanged(selectedSpec);
    }

    /**
     * which == 1 is the "去补充" button, which opens shop editing for the current shop id. Any other
     * button reloads through presenter.setAllSelected(true), the same call as refreshCart. The
     * dialog is closed in both cases.
     */
    private void onIncompleteShopDialogResult(SuccessDialog dialog, int which) {
        //1:去补充门店信息
        if (which != 1) {
            presenter.setAllSelected(true);
        } else {
            Bundle args = new Bundle();
            args.putString("shopID", UserSession.getShopId());
            RouterUtils.navigateWithBundle("/activity/user/shop/edit", args);
        }
        dialog.dismiss();
    }

    /**
     * des：商铺信息未填写完整
     */
    @Override
    public void hideLoading3() {
        // The presenter calls this when the shop profile is incomplete. The dialog is not
        // cancelable, so the user must pick one of its two buttons.
        SuccessDialog.Builder builder = SuccessDialog.builder(getActivity());
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setMessageTitle("您还没有补全门店的信息");
        builder.setMessage("为保证配送过程准确无误 你需要先完整填写门店信息再下单");
        builder.setButtons(this::onIncompleteShopDialogResult,
                "我再看看", "去补充");
        builder.create().show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh animation started by onRefreshAction as well as the base
        // loading state.
        mRefreshLayout.finishRefresh();
    }

    private void bindDeleteSelectAll() {
        // Re-attached after each programmatic setChecked in onSelectionChanged, so that syncing
        // the box does not trigger selectAllForDelete.
        mCbDeleteAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> selectAllForDelete(buttonView,
                isChecked));
    }

    /**
     * des：账号资料未审核通过
     */
    @Override
    public void showError() {
        // The customer phone string is appended last so it sits at the end of the text. Tapping
        // the message calls callCustomerService, which dials that same number.
        StringBuilder message = new StringBuilder();
        message.append("您需要在账号资料审核通过后才能订购商品").append(" ");
        message.append("审核工作一般1-3个工作日内完成").append(" \n ");
        message.append("您也可以联系客服：").append(getString(R.string.customer_phone));
        SpannableString spannableString = new SpannableString(message.toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan((Color.parseColor("#5695D2")));
        // Colour and underline cover exactly the last 12 characters of the message, so they line
        // up with the phone text only when that text is 12 characters long.
        spannableString.setSpan(foregroundColorSpan,
                spannableString.length() - 12, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, spannableString.length() - 12, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SuccessDialog.Builder dialogBuilder = SuccessDialog.builder(getActivity());
        dialogBuilder.setTitleImage(R.drawable.ic_dialog_failure);
        dialogBuilder.setStateImage(R.drawable.ic_dialog_state_failure);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessageTitle("您暂时还不能提交订单噢");
        dialogBuilder.setMessageWithListener(spannableString, this::callCustomerService);
        dialogBuilder.setButton((dialog, which) -> dialog.dismiss(), "我知道了");
        dialogBuilder.create().show();
    }


    //获取商品

    private List<WrapperProduct> getCartProducts() {
        // Returns a copy of the adapter's row list, so callers can hand it on without exposing the
        // adapter's own list.
        return CollectionUtils.copyList(adapter.getData());
    }

    //刷新

    public void refreshCart() {
        // A full reload passes true; pull-to-refresh and the RefreshCart event pass false. Both go
        // through loadCart to presenter.setAllSelected.
        loadCart(true);
    }

    public void resetCart() {
        // Clears the rows and hides the bottom bar, then picks the empty view that matches the
        // current login state.
        adapter.setNewData(null);
        mRlBottom.setVisibility(View.GONE);
        if (UserSession.isLoggedIn()) {
            adapter.setEmptyView(loggedInEmptyView);
        } else {
            adapter.setEmptyView(loggedOutEmptyView);
        }
        adapter.notifyDataSetChanged();
    }


    public void loadCart(boolean isFlush) {
        presenter.setAllSelected(isFlush);
    }

    /**
     * des：下面的栏：是否全选状态
     */
    @Override
    public void onSelectionChanged() {
        // Counts as all selected when every product row has its edit-mode select flag set; an
        // empty or missing list also counts as all selected. Only isSelect() is checked, not the
        // isSelected field used by normal mode.
        boolean cartAllSelected = true;
        if (null != adapter && !CollectionUtils.isEmpty(adapter.getData())) {
            for (WrapperProduct wrapperProduct : adapter.getData()) {
                if (!wrapperProduct.isHeader && !wrapperProduct.t.isSelect()) {
                    cartAllSelected = false;
                    break;
                }
            }
        }
        // The listener is removed around setChecked, so syncing the box does not run
        // selectAllForDelete and reselect every row.
        mCbDeleteAllSelect.setOnCheckedChangeListener(null);
        mCbDeleteAllSelect.setChecked(cartAllSelected);
        bindDeleteSelectAll();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProductList(List<WrapperProduct> list) {
        // Receives the product list and opens it straight in edit mode with every row cleared.
        adapter.setEmptyView(UserSession.isLoggedIn() ? loggedInEmptyView : loggedOutEmptyView);
        enterEditMode(list);
        // An item count of 1 is taken to mean the empty view alone, which hides the bottom bar.
        mRlBottom.setVisibility((adapter.getItemCount() == 1) ?
                View.GONE : View.VISIBLE);
    }

    @Override
    public void showDeletedProducts(List<WrapperProduct> list) {
        // The host activity must be a BaseLoadActivity or this cast fails. The products handed to
        // the inventory check come from each header row's getList; the product rows in the list
        // are not read.
        CartSettlementHelper cartSettlementHelper =
                new CartSettlementHelper((BaseLoadActivity) getActivity());
        List<ProductBean> productBeanList = new ArrayList<>();
        for (WrapperProduct wrapperProduct : list) {
            if (wrapperProduct.isHeader) {
                productBeanList.addAll(wrapperProduct.getList());
            }
        }
        cartSettlementHelper.checkInventory(productBeanList);
    }

    /**
     * des：跳转到异常订单确认页面
     *
     * @param cartList            购物车中所有的商品
     * @param unusualSuppliersDto 异常供应商的信息
     */

    @Override
    public void showSupplierList(List<WrapperProduct> cartList, ArrayList<OrderNumCheckResp.SupplierListBean>
            unusualSuppliersDto) {
        // Products are flattened from header rows only, as in showDeletedProducts.
        ArrayList<ProductBean> products = new ArrayList<>();
        for (WrapperProduct wrapperProduct : cartList) {
            if (wrapperProduct.isHeader) {
                products.addAll(wrapperProduct.getList());
            }
        }
        // The page is opened with request code 0x65 (101) and a LoginInterceptor as provider. It
        // receives the unusual suppliers and the flattened cart products as parcelable lists.
        ARouter.getInstance().build("/activity/order/confirm/unusual")
                .withParcelableArrayList("parcelable", unusualSuppliersDto)
                .withParcelableArrayList("cart", products).setProvider(new LoginInterceptor())
                .navigation(getActivity(), 0x65);
    }

    /**
     * des:刷新列表
     */
    @Override
    public void showLoading() {
        // Only redraws the current rows; it loads nothing and tolerates being called before
        // initViews.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTotal(List<WrapperProduct> list, double amount) {
        // 重置空View
        adapter.setEmptyView(UserSession.isLoggedIn() ? loggedInEmptyView : loggedOutEmptyView);
        // A fresh total always returns the screen to normal mode: the label is reset to "编辑" and
        // the delete panel is swapped for the normal panel.
        if (TextUtils.equals("完成", mTxtEdit.getText())) {
            mTxtEdit.setText("编辑");
            mRlNormal.setVisibility(View.VISIBLE);
            mRlDelete.setVisibility(View.GONE);
        }
        adapter.setNewData(list);
        mRlBottom.setVisibility(adapter.getItemCount() == 1 ?
                View.GONE : View.VISIBLE);
        updateBottomBar(list, amount);
    }


    /**
     * des:进入编辑模式
     */
    private void enterEditMode(List<WrapperProduct> list) {
        // The label and panels switch even when the adapter is still null; only the row update is
        // skipped in that case.
        mTxtEdit.setText("完成");
        mRlNormal.setVisibility(View.GONE);
        mRlDelete.setVisibility(View.VISIBLE);
        if (null == adapter) {
            return;
        }
        // Every row, header or product, is marked editable and unselected, so edit mode always
        // starts with nothing chosen for deletion.
        if (!CollectionUtils.isEmpty(list)) {
            for (WrapperProduct wrapperProduct : list) {
                if (wrapperProduct.isHeader) {
                    wrapperProduct.setEdit(true);
                    wrapperProduct.setSelect(false);
                } else {
                    wrapperProduct.t.setEdit(true);
                    wrapperProduct.t.setSelect(false);
                }
            }
        }
        adapter.setNewData(list);
    }


    /**
     * amount is treated as the discount: it is shown only when above zero and subtracted from the
     * total. The select-all listener is removed first, so the programmatic setChecked calls below
     * do not fire onSelectAllChanged.
     */
    private void updateBottomBar(List<WrapperProduct> list, double amount) {
        mDiscount.setVisibility(amount > 0 ? View.VISIBLE : View.GONE);
        //优惠金额
        mDiscount.setText(String.format("优惠减：¥%s",
                CollectionUtils.formatNumber(amount)));
        //全选框:可用模式
        mCbAllSelect.setEnabled(true);
        mCbAllSelect.setOnCheckedChangeListener(null);
        // With no rows, the bar shows zero values, unchecks select-all and disables submit. No
        // select-all listener is attached in this case.
        if (CollectionUtils.isEmpty(list)) {
            mTxtCommit.setText("提交订单(0)");
            mTxtSubAmount.setText("¥ 0.00");
            mTxtDepositPrice.setText("0");
            //全选设置为false
            mCbAllSelect.setChecked(false);
            //提交为false
            mTxtCommit.setEnabled(false);
        } else {
            //押金金额
            double depositAmount = 0d;
            //商品金额(不含押金)
            double amountWithoutButDeposit = 0d;
            //选中的数目为多少
            int checkCount = 0;
            //全选
            boolean cartAllSelected = true;
            // Only valid products are summed. Headers and products with a non-zero isInvalid are
            // skipped, and those skipped rows affect neither the count nor the select-all state.
            for (WrapperProduct wrapperProduct : list) {
                if (wrapperProduct.isHeader) {
                    continue;
                }
                //失效商品
                if (wrapperProduct.getIsInvalid() != 0) {
                    continue;
                }
                //选中
                if (wrapperProduct.t.getIsSelected() == 0) {
                    // checkCount counts selected products, not specs. A product with three specs
                    // adds one to "提交订单(n)".
                    checkCount++;
                    if (!CollectionUtils.isEmpty(wrapperProduct.t.getSpecs())) {
                        for (SpecsBean specsBean : wrapperProduct.t.getSpecs()) {
                            //加和金额:amountWithoutButDeposit + (specsBean数量 ---specsBean价格)
                            amountWithoutButDeposit += CollectionUtils
                                    .multiply(specsBean.getShopcartNum()
                                            , specsBean.getProductPrice())
                                    .doubleValue();
                            if (!CollectionUtils.isEmpty(specsBean.getDepositProducts())) {
                                for (SpecsBean.DepositProductsBean depositProductsBean
                                        : specsBean.getDepositProducts()) {
                                    //押金金额:depositAmount + (押金单价 ----押金数量)
                                    depositAmount += CollectionUtils.multiply(depositProductsBean.getProductPrice(),
                                            depositProductsBean.getShopcartNum())
                                            .doubleValue();
                                }
                            }
                        }
                    }
                } else if (wrapperProduct.t.getIsSelected() == 1) {
                    // An unselected product with isStock 2 disables the select-all box. Any
                    // unselected valid product clears cartAllSelected.
                    if (wrapperProduct.t.getIsStock() == 2) {
                        mCbAllSelect.setEnabled(false);
                    }
                    cartAllSelected = false;
                }
            }
            mCbAllSelect.setChecked(cartAllSelected);
            //全选设置监听器
            mCbAllSelect.setOnCheckedChangeListener((buttonView1, isChecked) -> onSelectAllChanged(list, buttonView1, isChecked));
            //提交设置为:是否有选中
            mTxtCommit.setEnabled(checkCount != 0);
            //提交订单:(1)/(3)
            mTxtCommit.setText(String.format(Locale.getDefault(), "提交订单(%d)", checkCount));
            //押金金额:0 或者显示
            if (depositAmount == 0) {
                mTxtDepositPrice.setVisibility(View.GONE);
            } else {
                mTxtDepositPrice.setVisibility(View.VISIBLE);
                mTxtDepositPrice.setText(String.format("(含押金：%s)",
                        CollectionUtils.formatNumber(depositAmount)));
            }
            //总金额
            double realIncome = CollectionUtils.add(amountWithoutButDeposit, depositAmount)
                    .doubleValue();
            mTxtSubAmount.setText("¥ "
                    + CollectionUtils.formatNumber(CollectionUtils
                    .subtract(realIncome, amount)
                    .doubleValue()));
        }
    }

    /**
     * des：状态栏设置
     */

    private void setupStatusBar() {
        StatusBarHelper.addStatusBarPadding(mTopGroup);
    }

    /**
     * des:选中和不选中改变之后
     */

    @Override
    public void onSpecsSelectChanged(List<SpecsBean> list) {
        // Every selection or quantity change from the adapter ends here and is passed to
        // presenter.updateSpecs.
        presenter.updateSpecs(list);
    }

    @Override
    public void onSpecIncrease(SpecsBean specsBean) {
        // An increase is sent as a one-spec update through the same path as a selection change.
        onSpecsSelectChanged(Collections.singletonList(specsBean));
    }

    @Override
    public void onSpecRemove(SpecsBean specsBean) {
        deleteSpecs(Collections.singletonList(specsBean));
    }

    public void deleteSpecs(List<SpecsBean> list) {
        // The presenter is told whether edit mode is active at the moment of deletion, as read
        // from the label text.
        presenter.updateSpecsState(list, isEditMode());
    }

    //清空失效商品

    public void clearInvalidProducts() {
        // Clearing invalid products is delegated entirely to presenter.showEmpty.
        presenter.showEmpty();
    }

    @OnClick({R.id.img_shop, R.id.txt_edit, R.id.txt_delete, R.id.txt_commit, R.id.img_message})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.img_shop:
                closeCart();
                break;

            // Toggles the mode. From "编辑" it enters edit mode on a copy of the current rows. From
            // "完成" it calls refreshCart, and the returned showTotal resets the label.
            case R.id.txt_edit:
                //防止报错
                if (null == adapter) {
                    return;
                }
                if (TextUtils.equals("编辑", mTxtEdit.getText())) {
                    enterEditMode(getCartProducts());
                } else {
                    refreshCart();
                }
                break;

            case R.id.txt_delete:
                deleteSelected();
                break;
            case R.id.txt_commit:
                // Submit taps go through the emitter so the two-second throttle applies. Before
                // onCreate has subscribed, the emitter is null and the tap is ignored.
                if (null != commitEmitter) {
                    commitEmitter.onNext(view);
                }
                break;
            case R.id.img_message:
                MessageActivity.start();
                break;
            default:
                break;

        }
    }

    /**
     * des:未读消息数目
     */

    public void setMessageCount(String countTV) {

        //购物车页面不显示消息数
        if (getActivity() instanceof CartActivity) {
            // Under CartActivity the badge is left untouched, since initViews has already hidden
            // the message icon there.
            return;
        }
        if (mTxtMessageCount != null) {
            // The badge is hidden for a null, empty or "0" count and shown with the text
            // otherwise. The null check covers calls made while the views are unbound.
            mTxtMessageCount.setVisibility(
                    TextUtils.isEmpty(countTV)
                            || TextUtils.equals("0", countTV)
                            ? View.GONE :
                            View.VISIBLE);
            mTxtMessageCount.setText(countTV);
        }
    }
}
