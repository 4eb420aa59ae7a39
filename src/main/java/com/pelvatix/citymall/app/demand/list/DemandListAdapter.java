/*
 * Binds one feedback entry to a list row: the product and supplier names, a status label with its
 * colour and icon, and a contact line made of the creator and one phone number. The adapter base
 * class calls convert for each row it binds.
 */
package com.pelvatix.citymall.app.demand.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.demand.DemandListBean;

import java.util.List;

public class DemandListAdapter extends BaseItemDraggableAdapter<DemandListBean, BaseViewHolder> {

  DemandListAdapter(@Nullable List<DemandListBean> data) {
    super(R.layout.list_item_demand, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, DemandListBean item) {
    helper.setText(R.id.txt_productName, item.getProductName())
        .setText(R.id.txt_supplyName, item.getSupplyName());

    // Zero stays for an unknown status, so setImageResource clears any icon left over from a
    // recycled row.
    int icon = 0;
    TextView txtStatus = helper.getView(R.id.txt_status);
    ImageView imgStatus = helper.getView(R.id.img_status);
    if (item.getStatus() == DemandListBean.STATUS_REPLY_WAIT) {
      txtStatus.setText("待回复");
      txtStatus.setTextColor(0xFFF6BB42);
      icon = R.drawable.ic_demand_status_wait;
    } else if (item.getStatus() == DemandListBean.STATUS_REPLY_SUCCESS) {
      txtStatus.setText("已回复");
      txtStatus.setTextColor(0xFF7ED321);
      icon = R.drawable.ic_demand_status_success;
    } else if (item.getStatus() == DemandListBean.STATUS_REPLY_PUT) {
      txtStatus.setText("已上架");
      txtStatus.setTextColor(0xFF5695D2);
      icon = R.drawable.ic_demand_status_put;
    } else if (item.getStatus() == DemandListBean.STATUS_CANCEL) {
      txtStatus.setText("已取消");
      txtStatus.setTextColor(Color.parseColor("#999999"));
      icon = R.drawable.ic_demand_status_cancel;
    } else {
      // Blank text keeps a recycled row from showing an earlier item's status; the colour is left
      // as it was.
      txtStatus.setText("");
    }
    imgStatus.setImageResource(icon);

    // source 0 prefers the purchaser's phone, otherwise the supplier's
    String phone;
    if (item.getSource() == 0) {
      // For example, source 0 with an empty purchaser phone falls back to the supplier phone, and
      // any other source with an empty supplier phone falls back to the purchaser phone.
      phone = !TextUtils.isEmpty(item.getPurchaserPhone()) ?
          item.getPurchaserPhone() : item.getSupplyPhone();
    } else {
      phone = TextUtils.isEmpty(item.getSupplyPhone()) ?
          item.getPurchaserPhone() : item.getSupplyPhone();
    }
    // Built as the creator name, a slash, then the chosen phone.
    String info = "提报人：" + item.getCreateBy() + " / " + phone;
    helper.setText(R.id.txt_person_info, info);
  }
}
