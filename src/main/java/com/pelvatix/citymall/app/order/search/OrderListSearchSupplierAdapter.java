/*
 * Binds Supplier items to rows that show the supplier name, with every occurrence of the current
 * search keyword coloured. setKeywordAndData stores the keyword as a literal pattern before it
 * replaces the data, so the rows bound by that refresh already use the new pattern.
 */
package com.pelvatix.citymall.app.order.search;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.orderSearch.OrderSearchKeywordResp.Supplier;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderListSearchSupplierAdapter extends
    BaseQuickAdapter<Supplier, BaseViewHolder> {

  private Pattern searchKeyword = null;

  public OrderListSearchSupplierAdapter(@Nullable List<Supplier> data) {
    super(R.layout.list_item_order_search, data);
  }

  /**
   * Example: the name "Acme Acme" with keyword "Acme" gets two spans, 0-4 and 5-9; while no
   * keyword has been set, the name comes back uncoloured.
   */
  private SpannableString highlightKeyword(String w) {
    SpannableString ss = SpannableString.valueOf(w);
    if (searchKeyword != null) {
      Matcher m = searchKeyword
          .matcher(w);
      while (m.find()) {
        ForegroundColorSpan foregroundColorSpan =
            new ForegroundColorSpan(Color.parseColor("#222222"));
        ss.setSpan(foregroundColorSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    return ss;
  }
  @Override
  protected void convert(BaseViewHolder helper, Supplier item) {
    helper.setText(R.id.supplier_name, highlightKeyword(item.getName()));
  }

  public void setKeywordAndData(@Nullable List<Supplier> data, String keyword) {
    // Quoting makes characters such as '.' or '(' match literally, so a keyword like "a.b" never
    // acts as a regular expression.
    searchKeyword = Pattern
        .compile(Pattern.quote(keyword));
    super.setNewData(data);
  }
}
