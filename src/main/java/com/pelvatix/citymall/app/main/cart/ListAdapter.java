/*
 * Binds the cart list, where each WrapperProduct is either a supplier header (convertHead) or a
 * product row (convert), and turns user actions into calls on two listeners. Rows work in two
 * modes. In normal mode, checkboxes write ProductBean.isSelected (0 means selected) and report the
 * affected specs through OnSpecChangeListener. In edit mode, they flip a separate select flag and
 * fire only OnSelectChangeListener. Invalid entries (getIsInvalid() == 1) get a reduced layout
 * with no selection box or quantity input. commitInput turns the pending editText and specs into
 * an increase or a removal.
 */
package com.pelvatix.citymall.app.main.cart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.DiscountBean;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.WrapperProduct;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.utils.adapter.BaseSectionAdapter;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.widgets.order.AppendGoodsList;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.pelvatix.citymall.wigdet.ProductArriveAlertTextView;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseSectionAdapter<WrapperProduct> {
	private Context context;
	private OnSpecChangeListener specChangeListener;
	private OnSelectChangeListener selectChangeListener;

	public interface OnSelectChangeListener {
		void onSelectionChanged();
	}

	public interface OnSpecChangeListener {
		void onSpecsSelectChanged(List<ProductBean.SpecsBean> specsBeans);

		void onSpecIncrease(ProductBean.SpecsBean specsBean);

		void onSpecRemove(ProductBean.SpecsBean specsBean);
	}

	/**
	 * Uses list_item_main_cart for product rows and list_item_main_cart_title for section headers,
	 * and registers this adapter with the keyboard watcher, so keyboardStateWatcher must not be
	 * null.
	 */
	ListAdapter(List<WrapperProduct> products, final Context context,
				final OnSpecChangeListener changeListener,
				final OnSelectChangeListener selectChangeListener,
				final KeyboardStateWatcher keyboardStateWatcher) {
		super(R.layout.list_item_main_cart, R.layout.list_item_main_cart_title, products);
		this.context = context;
		this.specChangeListener = changeListener;
		this.selectChangeListener = selectChangeListener;
		this.keyboardWatcher = keyboardStateWatcher;
		this.keyboardWatcher.addListener(this);
	}

	/**
	 * Maps a product's invalidType 1 to 4 to a fixed reason label shown in txt_isStock; any other
	 * value yields an empty label.
	 */
	private String getInvalidText(int type) {
		switch (type) {
			case 4:
				return "暂无报价";
			case 3:
				return "不在配送范围内";
			case 2:
				return "暂无库存";
			case 1:
				return "商品已下架";
		}
		return "";
	}

	/**
	 * Commits the quantity being edited, if any. When CartInputView.checkInput accepts the value,
	 * a count of 0 is reported as a removal and any other count as an increase. Whenever editText
	 * and specs are both set, the watcher stored under the cart_input_watcher tag is reset and
	 * both fields are cleared, so a second call without a new edit does nothing.
	 */
	@Override
	public void commitInput() {
		if (editText != null && specs != null) {
			if (CartInputView.checkInput(context, editText, specs)
					&&specChangeListener!=null) {
				if (specs.getShopcartNum() == 0)
					specChangeListener.onSpecRemove(specs);
				else
					specChangeListener.onSpecIncrease(specs);
			}
			Object watcher = editText.getTag(R.id.cart_input_watcher);
			if (watcher != null) {
				((CartInputWatcher) watcher).reset();
			}
			this.editText = null;
			this.specs = null;
		}
	}

	/**
	 * Shows the discount block only when the spec has a discount. For rule type 1, each give entry
	 * with giveType 1 becomes one sentence built from the rule condition, unit name, product name
	 * and discount value; for other types, each rule's name is listed. Lines are joined with
	 * newlines, and in BaseViewHolder setGone(id, true) shows a view while false hides it.
	 */
	private void bindDiscount(BaseViewHolder holder, ProductBean.SpecsBean specsBean) {
		if (specsBean.getDiscount() != null) {
			List<String> ruleNames = new ArrayList<>();
			if (1 == specsBean.getDiscount().getDiscountRuleType()) {
				if (!CollectionUtils.isEmpty(specsBean.getDiscount().getRuleList())) {
					for (DiscountBean.RuleListBean ruleListBean : specsBean.getDiscount().getRuleList()) {
						if (!CollectionUtils.isEmpty(ruleListBean.getGiveList())) {
							for (DiscountBean.GiveList giveList : ruleListBean.getGiveList()) {
								if (1 == giveList.getGiveType()) {
									ruleNames.add("购买数量满" + ruleListBean.getRuleCondition() +
											specsBean.getSaleUnitName() + "赠送" + specsBean.getProductName() +
											ruleListBean.getRuleDiscountValue() + specsBean.getSaleUnitName());
								}
							}
						}
					}
				}
			} else {
				if (!CollectionUtils.isEmpty(specsBean.getDiscount().getRuleList())) {
					for (DiscountBean.RuleListBean ruleListBean : specsBean.getDiscount().getRuleList()) {
						ruleNames.add(ruleListBean.getRuleName());
					}
				}
			}
			holder.setGone(R.id.cos_discount, true)
					.setText(R.id.txt_discountRuleTypeName, specsBean.getDiscount().getDiscountRuleTypeName())
					.setText(R.id.txt_ruleNames, TextUtils.join("\n", ruleNames));
		} else {
			holder.setGone(R.id.cos_discount, false);
		}
	}

	/**
	 * Fills the parts of a row that valid and invalid products share; isInvalid suppresses the
	 * deposit and bundle lists. The image shows a discount overlay when the first spec has a
	 * discount, otherwise a sold-out overlay when isStock is 2, otherwise the plain image.
	 */
	private void bindProductContent(BaseViewHolder holder, WrapperProduct item, boolean isInvalid) {
		if (item.t.isFistNext()) {
			holder.setGone(R.id.txt_delivery, true).setText(R.id.txt_delivery, "隔日配送商品");
		} else if (item.t.isFistNormal()) {
			holder.setGone(R.id.txt_delivery, true).setText(R.id.txt_delivery, "正常配送商品");
		} else {
			holder.setGone(R.id.txt_delivery, false);
		}
		/*
		折扣
		 */
		if (!CollectionUtils.isEmpty(item.t.getSpecs())
				&& item.t.getSpecs().get(0).getDiscount() != null) {
			((GlideImageView) holder.getView(R.id.img_imgUrl)).setDiscountImageUrl(item.t.getImgUrl(), item.t.getSpecs().get(0).getDiscount().getDiscountRuleTypeName());
		} else if (item.t.getIsStock() == 2) {
			((GlideImageView) holder.getView(R.id.img_imgUrl)).setSellOutImageUrl(item.t.getImgUrl());
		} else {
			((GlideImageView) holder.getView(R.id.img_imgUrl)).setImageURL(item.t.getImgUrl());
		}
		holder.setText(R.id.txt_productName, item.t.getProductName());
		// Tag precedence: isWareHourse "1" wins over productType "1", which wins over isWareHourse
		// "2"; only the first match sets the text and background.
		if (TextUtils.equals(item.t.getIsWareHourse(), "1")) {
			holder.setGone(R.id.txt_wareHouse, true)
					.setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_warehouse)
					.setText(R.id.txt_wareHouse, "代仓");
		} else if (TextUtils.equals(item.t.getProductType(), "1")) {
			holder.setGone(R.id.txt_wareHouse, true)
					.setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_warehouse)
					.setText(R.id.txt_wareHouse, "自营");
		} else if (TextUtils.equals(item.t.getIsWareHourse(), "2")) {
			holder.setGone(R.id.txt_wareHouse, true)
					.setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_delivery)
					.setText(R.id.txt_wareHouse, "代配");
		} else {
			holder.setGone(R.id.txt_wareHouse, false);
		}

		holder.setGone(R.id.txt_nextDayDelivery, TextUtils.equals(item.t.getNextDayDelivery(), "1"));
		// Only the first spec is displayed; every detail below comes from getSpecs().get(0).
		if (!CollectionUtils.isEmpty(item.t.getSpecs())) {
			ProductBean.SpecsBean specsBean = item.t.getSpecs().get(0);
			bindDiscount(holder, specsBean);

			holder.setText(R.id.txt_specContent, specsBean.getSpecContent());
			((CartInputView) holder.getView(R.id.ll_shopCartNum)).setCartProduct(true);
			((CartInputView) holder.getView(R.id.ll_shopCartNum)).bindProduct(specsBean, item.t, this, specChangeListener);
			// The price is masked as "**" while UserSession reports the user offline.
			holder.setText(R.id.txt_price, UserSession.isOnline() ? CollectionUtils.formatPrice(specsBean.getProductPrice()) : "**")
					.setText(R.id.txt_saleUnitName, "/" + specsBean.getSaleUnitName());
			if(CollectionUtils.isEmpty(specsBean.getDepositProducts())||isInvalid)
				holder.setGone(R.id.imc_deposit_goods,false);
			else {
				holder.setGone(R.id.imc_deposit_goods,true);
				((AppendGoodsList) holder.getView(R.id.imc_deposit_goods)).setDepositData(specsBean.getDepositProducts());
			}
			if (TextUtils.equals(item.t.getBundlingGoodsType(),"1")&&
					!CollectionUtils.isEmpty(item.t.getBundlingGoodsDetails())
					&&!isInvalid) {
				holder.setGone(R.id.imc_bundle_goods,true);
				((AppendGoodsList) holder.getView(R.id.imc_bundle_goods)).setBundleList(item.t.getBundlingGoodsDetails());
			}else
				holder.setGone(R.id.imc_bundle_goods,false);
		} else {
			// Without specs, the fields are blanked so that a recycled view does not keep showing
			// a previous product's values.
			holder.setText(R.id.txt_specContent, "")
					.setText(R.id.edt_shopcartNum, "")
					.setText(R.id.txt_saleUnitName, "").setGone(R.id.imc_deposit_goods, false);
		}
	}

	/**
	 * Normal-mode product toggle. The listener is removed and the box is flipped back, so the
	 * revert does not call this method again. The click is recorded only on the model, where
	 * checking sets isSelected to 0 and unchecking sets it to 1, and then the row's specs are
	 * reported; convert later draws the box from isSelected.
	 */
	private void onProductCheckChanged(CheckBox cb, WrapperProduct item, CompoundButton buttonView, boolean isChecked) {
		cb.setOnCheckedChangeListener(null);
		cb.setChecked(!cb.isChecked());
		item.t.setIsSelected(isChecked ? 0 : 1);
		specChangeListener.onSpecsSelectChanged(item.t.getSpecs());
	}

	/**
	 * Edit-mode toggle: records the choice in the product's select flag, which is separate from
	 * isSelected, then notifies the select listener if one is set.
	 */
	private void onEditProductCheckChanged(WrapperProduct item, CompoundButton buttonView, boolean isChecked) {
		item.t.setSelect(isChecked);
		if (selectChangeListener != null) {
			selectChangeListener.onSelectionChanged();
		}
	}

	/**
	 * Normal-mode header toggle, reverted on screen in the same way as onProductCheckChanged.
	 * Every product in the section gets the same isSelected value, and all of their specs go to
	 * the listener in one call; an empty section reports nothing.
	 */
	private void onSectionCheckChanged(CheckBox cb, WrapperProduct item, CompoundButton buttonView, boolean isChecked) {
		cb.setOnCheckedChangeListener(null);
		cb.setChecked(!cb.isChecked());
		if (!CollectionUtils.isEmpty(item.getList())) {
			List<ProductBean.SpecsBean> specsBeans = new ArrayList<>();
			for (ProductBean productBean : item.getList()) {
				productBean.setIsSelected(isChecked ? 0 : 1);
				specsBeans.addAll(productBean.getSpecs());
			}
			specChangeListener.onSpecsSelectChanged(specsBeans);
		}
	}

	/**
	 * Edit-mode header toggle: copies the choice to the section and to each of its products, then
	 * notifies the select listener.
	 */
	private void onEditSectionCheckChanged(WrapperProduct item, CompoundButton buttonView, boolean isChecked) {
		item.setSelect(isChecked);
		if (!CollectionUtils.isEmpty(item.getList())) {
			for (ProductBean productBean : item.getList()) {
				productBean.setSelect(isChecked);
			}
		}
		if (selectChangeListener != null) {
			selectChangeListener.onSelectionChanged();
		}
	}

	/**
	 * Binds one product row; the last row of a section gets rounded bottom corners, and every
	 * other row gets a plain white background.
	 */
	@Override
	protected void convert(BaseViewHolder helper, WrapperProduct item) {
		if (item.isLastProduct()) {
			helper.setBackgroundRes(R.id.swipe_container, R.drawable.bg_white_radius_bottom_8_solid);
		} else {
			helper.setBackgroundColor(R.id.swipe_container, Color.parseColor("#ffffff"));
		}
		// Invalid rows hide the checkbox, quantity input and deposit list, and show the reason
		// text in their place.
		if (item.getIsInvalid() == 1) {
			helper.setVisible(R.id.cb_select, false).setGone(R.id.imc_deposit_goods,false)
					.setGone(R.id.ll_shopCartNum, false).setGone(R.id.txt_isStock, true)
					.setText(R.id.txt_isStock, getInvalidText(item.t.getInvalidType()));
			bindProductContent(helper, item, true);
		} else {
			helper.addOnClickListener(R.id.con_content)
					.addOnClickListener(R.id.btn_collect).addOnClickListener(R.id.btn_delete)
					.setText(R.id.btn_collect, item.t.isCollection() ? R.string.cart_cancel_collect : R.string.cart_collect)
					.setVisible(R.id.cb_select, true).setGone(R.id.imc_deposit_goods,true)//初始化显示订金商品列表
					.setGone(R.id.ll_shopCartNum, true).setGone(R.id.txt_isStock, false)
					.setGone(R.id.txt_arrive_alert, false);

			CheckBox cb = helper.getView(R.id.cb_select);
			// The listener is cleared before setChecked because a recycled view still holds the
			// previous item's listener, which would otherwise fire with this row's state.
			cb.setOnCheckedChangeListener(null);
			CompoundButton.OnCheckedChangeListener listener;
			if (!item.t.isEdit()) {
				// In normal mode a product can be selected only when it is open and isStock is 1;
				// an enabled box is checked when isSelected is 0.
				if (item.t.isOpen() && 1 == item.t.getIsStock()) {
					cb.setEnabled(true);
					cb.setChecked(item.t.getIsSelected() == 0);
				} else {
					cb.setEnabled(false);
				}

				listener = (buttonView, isChecked) -> onProductCheckChanged(cb, item, buttonView, isChecked);
			} else {
				cb.setEnabled(true);
				cb.setChecked(item.t.isSelect());

				listener = (buttonView, isChecked) -> onEditProductCheckChanged(item, buttonView, isChecked);
			}
			cb.setOnCheckedChangeListener(listener);

			// Overrides the earlier setGone so the quantity input stays visible only when isStock
			// is 1.
			helper.setGone(R.id.ll_shopCartNum, 1 == item.t.getIsStock());

			// The arrive-alert view, hidden above, is shown only when the first spec passes
			// isLowStockRemindable.
			if (!CollectionUtils.isEmpty(item.t.getSpecs())
					&& ProductArriveAlertTextView.isLowStockRemindable(item.t.getSpecs().get(0))) {
				helper.setGone(R.id.txt_arrive_alert, true);
				((ProductArriveAlertTextView) helper.getView(R.id.txt_arrive_alert)).bindProduct(item.t, item.t.getSpecs().get(0));
			}
			bindProductContent(helper, item, false);
		}
	}

	/**
	 * Binds a section header. Invalid sections show only the invalid block with its clear button;
	 * valid sections show the supplier name and a select-all box.
	 */
	@Override
	protected void convertHead(BaseViewHolder helper, WrapperProduct item) {
		if (item.getIsInvalid() == 1) {
			helper.setGone(R.id.ll_normal, false).setGone(R.id.cb_title_select_group, false).setGone(R.id.ll_sendPrice, false)
					.setGone(R.id.fl_isOpen, false).setGone(R.id.ll_invalid, true).addOnClickListener(R.id.txt_clear_invalid);
		} else {
			helper.setGone(R.id.ll_normal, true).setGone(R.id.cb_title_select_group, true).setGone(R.id.ll_sendPrice, false)
					.setGone(R.id.fl_isOpen, false).setGone(R.id.ll_invalid, false).setText(R.id.txt_supplierShopName, item.header);
			CheckBox cb = helper.getView(R.id.cb_title_select);
			cb.setOnCheckedChangeListener(null);
			CompoundButton.OnCheckedChangeListener listener;
			if (!item.isEdit()) {
				// When the cart bean is open, getIsChecked() of -1 disables the box and 1 checks
				// it, and a positive balance shows its formatted amount. Otherwise fl_isOpen is
				// shown and the box is disabled.
				if (item.getCartBean() != null && item.getCartBean().isOpen()) {
					helper.setGone(R.id.fl_isOpen, false);
					if (item.getIsChecked() == -1) {
						cb.setEnabled(false);
					} else {
						cb.setEnabled(true);
						cb.setChecked(item.getIsChecked() == 1);
					}
					if (item.getBalance() > 0) {
						helper.setGone(R.id.ll_sendPrice, true);
						helper.setText(R.id.txt_send_balance, "¥" + CollectionUtils.formatPrice(item.getBalance()));
					} else {
						helper.setGone(R.id.ll_sendPrice, false);
					}
				} else {
					helper.setGone(R.id.fl_isOpen, true);
					cb.setEnabled(false);
					helper.setGone(R.id.ll_sendPrice, false);
				}


				listener = (buttonView, isChecked) -> onSectionCheckChanged(cb, item, buttonView, isChecked);

			} else {
				cb.setEnabled(true);
				// In edit mode the header box is derived from the products: it is checked only if
				// every product's select flag is set, so two products flagged true and false leave
				// it unchecked. An empty section keeps its stored value.
				if (!CollectionUtils.isEmpty(item.getList())) {
					boolean isAllSelect = true;
					for (ProductBean productBean : item.getList()) {
						if (!productBean.isSelect()) {
							isAllSelect = false;
							break;
						}
					}
					item.setSelect(isAllSelect);
				}
				cb.setChecked(item.isSelect());

				listener = (buttonView, isChecked) -> onEditSectionCheckChanged(item, buttonView, isChecked);
			}
			cb.setOnCheckedChangeListener(listener);
		}
	}
}
