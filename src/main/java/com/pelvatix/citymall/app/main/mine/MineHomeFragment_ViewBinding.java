/*
 * Looks up every view MineHomeFragment needs in its inflated layout and stores the typed views in
 * the fragment's fields. Clicks on many of them go to the fragment's single onViewClicked handler,
 * and the drag view's long press goes to onLongClick. Each view that gets a listener is also kept
 * in a private field of this class, so unbind can detach the listener later. The constructor must
 * run on the UI thread once the fragment's layout exists. unbind must be called exactly once when
 * that view goes away, because a second call throws.
 */
package com.pelvatix.citymall.app.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Binds the views, clicks and the long click of MineHomeFragment.
 */
public class MineHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private MineHomeFragment target;

  /**
   * The views that carry a listener, one field each. They exist only so unbind can reach them
   * again to remove the listener; they are never read otherwise.
   */
  private View viewImgSetting;
  private View viewRlOrder;
  private View viewRlOrder1;
  private View viewRlOrder2;
  private View viewRlOrder3;
  private View viewRlOrder8;
  private View viewRlOrder9;
  private View viewLogin;
  private View viewLlUserMessage;
  private View viewImgMessage;
  private View viewTxtRule;
  private View viewBill;
  private View viewTxtCollect;
  private View viewTxtPriceManager;
  private View viewTxtMyWallet;
  private View viewTxtDiscount;
  private View viewTxtMarketPrice;
  private View viewTxtDemand;
  private View viewTxtStaff;
  private View viewTxtShop;
  private View viewTxtSupplier;
  private View viewTxtPurchase;
  private View viewDepositManage;
  private View viewTxtWarehouseManage;
  private View viewImgGroupLogoUrl;
  private View viewTxtInvoiceManage;
  private View viewTxtMainFeedback;
  private View viewTxtMainHelp;
  private View viewImgHelp;
  private View viewDragView;

  /**
   * Lookups run in a fixed order, and any required id missing from source throws at once. The
   * description string names the field or method that needed it, so the error points at the member
   * to check.
   */
  @UiThread
  public MineHomeFragment_ViewBinding(final MineHomeFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. It throws rather than
    // returning null, so a field assigned here is never null while the binding is live.
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.mTxtTile = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTile'", TextView.class);
    // Views with both a field and a handler are found once as a plain View, cast into the field,
    // remembered for unbind, and then given the listener. Both uses share the same instance.
    view = Utils.findRequiredView(source, R.id.img_help, "field 'mImgHelp' and method 'onViewClicked'");
    target.mImgHelp = Utils.castView(view, R.id.img_help, "field 'mImgHelp'", ImageView.class);
    viewImgHelp = view;
    // DebouncingOnClickListener drops a repeated click that arrives before its re-enable step has
    // run, so a double tap opens a screen once. Every click listener here forwards the tapped
    // view, so a single handler on the fragment serves all sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is typed as FlowLayout, so the layout's take_effect_2 element must be that class or the
    // cast fails when binding.
    target.mFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.take_effect_2, "field 'mFlowLayout2'", FlowLayout.class);
    target.mLlHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    // The login text is both a field and a click source. Its listener is removed in unbind like
    // the others.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five tip text views for the order rows; their numeric suffixes match the rl_order_1, 2, 3, 8
    // and 9 rows bound further down.
    target.mTxtTips1 = Utils.findRequiredViewAsType(source, R.id.txt_tips_1, "field 'mTxtTips1'", TextView.class);
    target.mTxtTips2 = Utils.findRequiredViewAsType(source, R.id.txt_tips_2, "field 'mTxtTips2'", TextView.class);
    target.mTxtTips3 = Utils.findRequiredViewAsType(source, R.id.txt_tips_3, "field 'mTxtTips3'", TextView.class);
    target.mTxtTips8 = Utils.findRequiredViewAsType(source, R.id.txt_tips_8, "field 'mTxtTips8'", TextView.class);
    target.mTxtTips9 = Utils.findRequiredViewAsType(source, R.id.txt_tips_9, "field 'mTxtTips9'", TextView.class);
    target.mTxtMessageCount = Utils.findRequiredViewAsType(source, R.id.txt_message_count, "field 'mTxtMessageCount'", TextView.class);
    // The drag view is the only view with a long-click listener and no click listener, so unbind
    // clears it with setOnLongClickListener rather than setOnClickListener.
    view = Utils.findRequiredView(source, R.id.drag_view, "field 'mDragView' and method 'onLongClick'");
    target.mDragView = Utils.castView(view, R.id.drag_view, "field 'mDragView'", ImageView.class);
    viewDragView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The fragment's boolean result is returned to Android unchanged. True consumes the long
        // press, so no click follows it.
        return target.onLongClick(p0);
      }
    });
    // Refresh layout, scroll view and status-bar spacer are fields only, with no listeners, so
    // unbind just nulls them.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mViewStatusBar = Utils.findRequiredViewAsType(source, R.id.view_status_bar, "field 'mViewStatusBar'", View.class);
    // The user message block is a LinearLayout that is clickable as a whole.
    view = Utils.findRequiredView(source, R.id.ll_user_message, "field 'mLlUserMessage' and method 'onViewClicked'");
    target.mLlUserMessage = Utils.castView(view, R.id.ll_user_message, "field 'mLlUserMessage'", LinearLayout.class);
    viewLlUserMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group logo is a GlideImageView, both shown in a field and clickable.
    view = Utils.findRequiredView(source, R.id.img_groupLogoUrl, "field 'mImgGroupLogoUrl' and method 'onViewClicked'");
    target.mImgGroupLogoUrl = Utils.castView(view, R.id.img_groupLogoUrl, "field 'mImgGroupLogoUrl'", GlideImageView.class);
    viewImgGroupLogoUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtPurchaserName = Utils.findRequiredViewAsType(source, R.id.txt_purchaserName, "field 'mTxtPurchaserName'", TextView.class);
    target.mTxtPurchaserUserName = Utils.findRequiredViewAsType(source, R.id.txt_purchaserUserName, "field 'mTxtPurchaserUserName'", TextView.class);
    target.mTxtFeedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'mTxtFeedback'", TextView.class);
    // The market price field is named mMarketPrice, but its listener is kept in
    // viewTxtMarketPrice. unbind clears both.
    view = Utils.findRequiredView(source, R.id.txt_market_price, "field 'mMarketPrice' and method 'onViewClicked'");
    target.mMarketPrice = Utils.castView(view, R.id.txt_market_price, "field 'mMarketPrice'", TextView.class);
    viewTxtMarketPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on get only a listener and no fragment field. The description string
    // therefore mentions just the method, and the view is remembered only for unbind.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These order rows, rl_order and rl_order_1 through rl_order_9 with gaps, all go to the same
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    viewRlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_1, "method 'onViewClicked'");
    viewRlOrder1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_2, "method 'onViewClicked'");
    viewRlOrder2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_3, "method 'onViewClicked'");
    viewRlOrder3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_8, "method 'onViewClicked'");
    viewRlOrder8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_9, "method 'onViewClicked'");
    viewRlOrder9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message icon is distinct from ll_user_message and txt_message_count above.
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onViewClicked'");
    viewImgMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_rule, bill, txt_my_wallet and txt_invoice_manage get a listener here and also appear in
    // mUnitPart2List at the end, so each of those views has two roles.
    view = Utils.findRequiredView(source, R.id.txt_rule, "method 'onViewClicked'");
    viewTxtRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill, "method 'onViewClicked'");
    viewBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_collect, "method 'onViewClicked'");
    viewTxtCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_priceManager, "method 'onViewClicked'");
    viewTxtPriceManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_wallet, "method 'onViewClicked'");
    viewTxtMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_discount, "method 'onViewClicked'");
    viewTxtDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_demand, "method 'onViewClicked'");
    viewTxtDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_staff, "method 'onViewClicked'");
    viewTxtStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shop, "method 'onViewClicked'");
    viewTxtShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_supplier, "method 'onViewClicked'");
    viewTxtSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_purchase, "method 'onViewClicked'");
    viewTxtPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The deposit and warehouse rows follow the same listener-only pattern as the rows above.
    view = Utils.findRequiredView(source, R.id.deposit_manage, "method 'onViewClicked'");
    viewDepositManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_warehouse_manage, "method 'onViewClicked'");
    viewTxtWarehouseManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invoice_manage, "method 'onViewClicked'");
    viewTxtInvoiceManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_main_feedback, "method 'onViewClicked'");
    viewTxtMainFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last listener-only view. The help icon bound at the top also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_main_help, "method 'onViewClicked'");
    viewTxtMainHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Builds the fragment's list in a fixed order: txt_rule, bill, txt_invoice_manage,
    // txt_my_wallet. Each lookup throws on a missing id, so no nulls reach listFilteringNull and
    // the list always holds four entries. These views were already found earlier, and the same
    // instances are returned again.
    target.mUnitPart2List = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'mUnitPart2List'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bill, "field 'mUnitPart2List'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_invoice_manage, "field 'mUnitPart2List'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_my_wallet, "field 'mUnitPart2List'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHomeFragment target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even if a later step throws, the binding counts
    // as released.
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on. Fragment code running after unbind sees null for these fields.
    target.mLlHeader = null;
    target.mTxtTile = null;
    target.mImgHelp = null;
    target.mFlowLayout2 = null;
    target.mLlHelp = null;
    target.mLogin = null;
    target.mTxtTips1 = null;
    target.mTxtTips2 = null;
    target.mTxtTips3 = null;
    target.mTxtTips8 = null;
    target.mTxtTips9 = null;
    target.mTxtMessageCount = null;
    target.mDragView = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mViewStatusBar = null;
    target.mLlUserMessage = null;
    target.mImgGroupLogoUrl = null;
    target.mTxtPurchaserName = null;
    target.mTxtPurchaserUserName = null;
    target.mTxtFeedback = null;
    target.mMarketPrice = null;
    // The list itself is dropped. Its four views lose their listeners in the block below.
    target.mUnitPart2List = null;

    // Each remembered view has its listener removed before the reference is dropped. Otherwise the
    // views would keep a listener that holds the fragment.
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewRlOrder.setOnClickListener(null);
    viewRlOrder = null;
    viewRlOrder1.setOnClickListener(null);
    viewRlOrder1 = null;
    viewRlOrder2.setOnClickListener(null);
    viewRlOrder2 = null;
    viewRlOrder3.setOnClickListener(null);
    viewRlOrder3 = null;
    viewRlOrder8.setOnClickListener(null);
    viewRlOrder8 = null;
    viewRlOrder9.setOnClickListener(null);
    viewRlOrder9 = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLlUserMessage.setOnClickListener(null);
    viewLlUserMessage = null;
    viewImgMessage.setOnClickListener(null);
    viewImgMessage = null;
    viewTxtRule.setOnClickListener(null);
    viewTxtRule = null;
    viewBill.setOnClickListener(null);
    viewBill = null;
    viewTxtCollect.setOnClickListener(null);
    viewTxtCollect = null;
    viewTxtPriceManager.setOnClickListener(null);
    viewTxtPriceManager = null;
    viewTxtMyWallet.setOnClickListener(null);
    viewTxtMyWallet = null;
    viewTxtDiscount.setOnClickListener(null);
    viewTxtDiscount = null;
    viewTxtMarketPrice.setOnClickListener(null);
    viewTxtMarketPrice = null;
    viewTxtDemand.setOnClickListener(null);
    viewTxtDemand = null;
    viewTxtStaff.setOnClickListener(null);
    viewTxtStaff = null;
    viewTxtShop.setOnClickListener(null);
    viewTxtShop = null;
    viewTxtSupplier.setOnClickListener(null);
    viewTxtSupplier = null;
    viewTxtPurchase.setOnClickListener(null);
    viewTxtPurchase = null;
    viewDepositManage.setOnClickListener(null);
    viewDepositManage = null;
    viewTxtWarehouseManage.setOnClickListener(null);
    viewTxtWarehouseManage = null;
    viewImgGroupLogoUrl.setOnClickListener(null);
    viewImgGroupLogoUrl = null;
    viewTxtInvoiceManage.setOnClickListener(null);
    viewTxtInvoiceManage = null;
    viewTxtMainFeedback.setOnClickListener(null);
    viewTxtMainFeedback = null;
    viewTxtMainHelp.setOnClickListener(null);
    viewTxtMainHelp = null;
    viewImgHelp.setOnClickListener(null);
    viewImgHelp = null;
    // The drag view is undone with setOnLongClickListener, matching how it was bound.
    viewDragView.setOnLongClickListener(null);
    viewDragView = null;
  }
}
