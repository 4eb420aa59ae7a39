/*
 * Shows three invoice lists in a swipeable pager with matching tabs, a button that opens the
 * supplier selection route, and a drop-down menu whose single entry broadcasts an InvoiceEvent
 * with the message "export". onCreate must inflate the layout and bind the views before
 * setupViewPager touches the pager and tabs. The export event is not aimed at one page: every list
 * fragment receives it and decides for itself whether to act.
 */
package com.pelvatix.citymall.app.invoice.entry;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseActivity;
import com.pelvatix.citymall.bean.OptionsBean;
import com.pelvatix.citymall.bean.event.InvoiceEvent;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.ContextOptionsWindow;
import com.pelvatix.citymall.wigdet.HeaderBar;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/invoice/entry", extras = 1)
public class InvoiceEntryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.aie_title_bar) HeaderBar mTitleBar;
    @BindView(R.id.aie_tab_layout) SlidingTabLayout mTabLayout;
    @BindView(R.id.aie_view_pager) ViewPager mViewPager;

    private ContextOptionsWindow optionsWindow;

    private void setupViewPager() {
        mViewPager.setAdapter(new InvoicePagerAdapter());
        // With three pages, a limit of two keeps the other two pages alive from any position, so
        // each list is loaded once and kept while the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        // The three titles line up with pager positions 0, 1 and 2, which the adapter turns into
        // statuses 1, 2 and 3.
        mTabLayout.setViewPager(mViewPager, new String[]{"已提交", "已开票", "被驳回"});
    }

    @OnClick(R.id.aie_commit) public void makeInvoice() {
        RouterUtils.navigate("/activity/invoice/select/supplier");
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_entry);
        ButterKnife.bind(this);
        setupViewPager();
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof OptionsBean) {
            // optionsWindow is non-null here, because this listener is only attached inside
            // showOptionsWindow after the window is built.
            optionsWindow.dismiss();
            EventBus.getDefault().post(new InvoiceEvent("export"));
        }
    }

    @OnClick(R.id.aie_option) public void showOptionsWindow(View view) {
        // the options window is created once and reused
        if (optionsWindow == null) {
            ContextOptionsWindow window = new ContextOptionsWindow(this);
            window.setOptions(Collections.singletonList(new OptionsBean(
                    R.drawable.ic_purchase_add_export,
                    "导出开票记录")));
            window.setOnItemClickListener(this);
            optionsWindow = window;
        }
        optionsWindow.showAsDropDownWithGravity(view, Gravity.END);
    }

    private class InvoicePagerAdapter extends FragmentPagerAdapter {
        InvoicePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override public int getCount() {
            // Must stay equal to the number of titles given to the tab layout in setupViewPager.
            return 3;
        }

        @Override public Fragment getItem(int position) {
            // Positions start at 0 and statuses start at 1, so position 0 becomes status 1, the
            // status the fragment handles specially when it removes an item.
            return InvoiceFragment.newInstance(position + 1);
        }
    }
}
