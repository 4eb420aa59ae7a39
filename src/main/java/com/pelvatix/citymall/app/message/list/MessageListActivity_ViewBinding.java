package com.pelvatix.citymall.app.message.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding implements Unbinder {

  private MessageListActivity target;
  private View backView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked();
          }
        });
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first, so the null check above catches a repeated call.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTxtTitle = null;

    // The listener is removed so the back view no longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
