/*
 * Shows, for one product picked from the quotation goods list, its prices per shop, with a search
 * box that filters shops by name and rows that expand to show their price periods. The product
 * arrives through ARouter injection; its spec ID is handed to GoodsPriceDetailPresenter, which
 * fetches the list and keeps the full copy. Filtering always reads that full copy from the
 * presenter and only replaces the adapter's data, so clearing the search brings back every shop.
 * Expansion state lives on each PriceGoodsDetailResp item and is flipped on tap.
 */
package com.pelvatix.citymall.app.pricemanager.goods.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.pricemanager.quotation.detail.QuotationDetailActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsDetailResp;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsResp;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/user/priceManager/goods/detail", extras = 1)
public class GoodsPriceDetailActivity extends BaseLoadActivity implements GoodsPriceDetailView {

    /**
     * Padding and inner-list spacing for each shop row, 10dp converted to pixels in initViews.
     */
    private int itemSpacing;
    private GoodsPriceDetailPresenter presenter;
    private ListAdapter adapter;

    /**
     * Filled by the ARouter injector from the "parcelable" extra; null means the screen closes at
     * once.
     */
    @Autowired(name = "parcelable")
    PriceGoodsResp.ProductListBean product;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.img_search_close)
    ImageView mImgSearchClose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_price_detail);
        ButterKnife.bind(this);
        // Injection must come before the null check below, which finishes the screen when no
        // product was passed.
        ARouter.getInstance().inject(this);

        if (this.product == null) {
            this.finish();
            return;
        }

        // start() sends the request before initViews builds the adapter, so showGoodsList relies
        // on the response arriving after onCreate returns.
        this.presenter = GoodsPriceDetailPresenter.newInstance(this.product.getProductSpecID());
        this.presenter.attachView(this);
        this.presenter.start();

        this.initViews();
    }

    @OnClick({R.id.img_close, R.id.img_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                this.finish();
                break;
            case R.id.img_search_close:
                // Clearing the text fires afterTextChanged, which hides this button and restores
                // the full list.
                this.mEdtSearch.setText("");
                DensityUtils.hideSoftInput(mEdtSearch);
                break;
            default:
                break;
        }
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event){
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.filterShops(this.mEdtSearch.getText().toString().trim());
            DensityUtils.hideSoftInput(mEdtSearch);
        }
        // Returns true for every action, so the editor consumes them all, not only search; the
        // search action re-filters with trimmed text, whereas typing filters the untrimmed text.
        return true;
    }

    private void initViews(){
        this.itemSpacing = DensityUtils.dip2px(this, 10);
        this.mEdtSearch.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));

        this.mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text, and every edit re-filters, so
                // results follow each keystroke.
                mImgSearchClose.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                if(s != null){
                    filterShops(s.toString());
                } else {
                    filterShops("");
                }

            }
        });

        this.mTxtTitle.setText(product.getProductName());
        this.mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // 5dp between shop rows, separate from the 10dp used inside each row.
        this.mRecyclerview.addItemDecoration(new LineItemDecoration(DensityUtils.dip2px(this, 5)));

        // Starts empty; data arrives later through showGoodsList or filterShops.
        this.adapter = new ListAdapter(null);
        this.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        this.mRecyclerview.setAdapter(adapter);

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int postition){
        PriceGoodsDetailResp detail = (PriceGoodsDetailResp) adapter.getItem(postition);
        if(detail != null){
            // Selection is stored on the item itself, so a shop stays expanded across filtering,
            // since filtered lists hold the same objects as the presenter's list.
            detail.setSelect(!detail.isSelect());
            this.adapter.notifyDataSetChanged();
        }
    }

    private void filterShops(String keyword){
        // An empty keyword shows the presenter's full list, which is null until the first load
        // succeeds.
        if(TextUtils.isEmpty(keyword)){
            this.showGoodsList(presenter.getGoodsList());
        } else {
            List<PriceGoodsDetailResp> filterList = new ArrayList<>();

            // Skipped while the adapter does not exist yet.
            if(this.adapter != null){
                // 始终在完整列表中筛选，删除字符后结果可以恢复
                List<PriceGoodsDetailResp> goodsList = presenter.getGoodsList();
                if(!CollectionUtils.isEmpty(goodsList)){
                    for(PriceGoodsDetailResp item : goodsList){
                        // Case-sensitive substring match on shop name, e.g. "Mar" keeps "Market A"
                        // but not "market B".
                        if(item.getShopName().contains(keyword)){
                            filterList.add(item);
                        }
                    }
                }
                this.adapter.setNewData(filterList);
            }

        }
    }

    @Override
    public void showGoodsList(List<PriceGoodsDetailResp> goodsList) {
        this.adapter.setNewData(goodsList);
    }

    public class ListAdapter extends BaseQuickAdapter<PriceGoodsDetailResp, BaseViewHolder> {

        ListAdapter(@Nullable List<PriceGoodsDetailResp> data) {
            super(R.layout.list_item_price_manager_goods_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PriceGoodsDetailResp item) {

            LinearLayout layoutGroup = helper.getView(R.id.ll_group);
            helper.setText(R.id.txt_shopName, item.getShopName());

            ImageView imgArrow = helper.getView(R.id.img_arrow);

            RecyclerView recyclerview = helper.getView(R.id.recyclerview);
            // Rows are recycled, so layout manager and decoration are set only on a fresh inner
            // list; adding the decoration on every bind would stack the spacing.
            if (recyclerview.getAdapter() == null) {
                recyclerview.setHasFixedSize(true);
                recyclerview.addItemDecoration(new LineItemDecoration(itemSpacing));
                recyclerview.setLayoutManager(new LinearLayoutManager(GoodsPriceDetailActivity.this));
            }

            // Only the first shop entry's time list is shown; a new SpecAdapter is set on every
            // bind, and a row with no shop entries gets an empty one.
            SpecAdapter adapter = CollectionUtils.isEmpty(item.getShopList()) ? new SpecAdapter(null) : new SpecAdapter(item.getShopList().get(0).getTime());
            recyclerview.setAdapter(adapter);

            // Expanded rows get bottom padding, show the price periods and turn the arrow 90
            // degrees; collapsed rows reset all three, which recycled rows need.
            if (item.isSelect()) {
                layoutGroup.setPadding(itemSpacing, 0, itemSpacing, itemSpacing);
                recyclerview.setVisibility(View.VISIBLE);
                imgArrow.setRotation(90);
            } else {
                layoutGroup.setPadding(itemSpacing, 0, itemSpacing, 0);
                recyclerview.setVisibility(View.GONE);
                imgArrow.setRotation(0);
            }
        }
    }

    public class SpecAdapter extends BaseQuickAdapter<PriceGoodsDetailResp.ShopListBean.TimeBean, BaseViewHolder> {

        SpecAdapter(@Nullable List<PriceGoodsDetailResp.ShopListBean.TimeBean> data) {
            super(R.layout.list_item_price_manager_goods_spec_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PriceGoodsDetailResp.ShopListBean.TimeBean item) {
            // The date text comes from QuotationDetailActivity's formatter, the active label's
            // visibility follows whether isActive equals 1, and the price is prefixed with the
            // yuan sign.
            helper.setText(R.id.txt_date, QuotationDetailActivity.formatPriceDate(item.getActiveTime(), item.getEndDate()))
                    .setGone(R.id.txt_isActive, item.getIsActive() == 1)
                    .setText(R.id.txt_price, "¥" + CollectionUtils.formatPrice(item.getPrice()));
        }
    }
}
