/*
 * Binds ShopResp rows to the list_item_shop layout for the shop manager list. The adapter starts
 * empty, and the activity supplies rows through setNewData and addData. convert fills the image,
 * the name, the phone, the address, the source tag and the active badge. It also registers
 * R.id.content as a child click source, which the activity handles.
 */
package com.pelvatix.citymall.app.shopmanager;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class ShopManagerListAdapter extends BaseItemDraggableAdapter<ShopResp, BaseViewHolder> {

	ShopManagerListAdapter() {
		super(R.layout.list_item_shop, null);
	}

	private void bindSourceTag(TextView view, String source) {
		// The values "2" and "1" each show a tag with their own text and background, while "0" and
		// any other value hide it. The tag is set in every case because item views are recycled.
		switch (source) {
			case "2":
				view.setVisibility(View.VISIBLE);
				view.setText("供应链");
				view.setBackgroundResource(R.drawable.bg_supply_chain_source);
				break;
			case "1":
				view.setVisibility(View.VISIBLE);
				view.setText("商城");
				view.setBackgroundResource(R.drawable.bg_shop_source);
				break;
			case "0":
			default:
				view.setVisibility(View.GONE);
		}
	}

	@Override
	protected void convert(BaseViewHolder holder, ShopResp shopResp) {
		GlideImageView imagePath = holder.getView(R.id.img_imagePath);
		imagePath.setImageURL(shopResp.getImagePath());
		TextView source = holder.getView(R.id.txt_source);
		bindSourceTag(source, shopResp.getSource());
		// The fl_active badge is visible only when isActive is 0; for example, isActive 1 hides
		// it.
		holder.setText(R.id.txt_shopName, shopResp.getShopName())
				.setText(R.id.txt_shopPhone, shopResp.getShopPhone())
				.setText(R.id.txt_shopAddress, shopResp.getShopAddress())
				.setVisible(R.id.fl_active, shopResp.getIsActive() == 0)
				.addOnClickListener(R.id.content);
	}
}
