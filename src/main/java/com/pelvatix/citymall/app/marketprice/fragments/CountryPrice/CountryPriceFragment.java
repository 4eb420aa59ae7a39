/*
 * Shows country-wide market prices in two switchable lists, a rise/fall ranking and an average
 * price ranking, both filtered by product type and report date. createView wires the views, the
 * presenter and the click handlers. loadData, an override of BaseLazyFragment, fetches the product
 * types, and onProductTypesLoaded then picks the first type, today's date and ascending order and
 * loads the rise/fall list. Tab and filter clicks all go through reloadData, which reads the date
 * text and the type tag and asks the presenter for whichever list isIncreaseTab selects. Results
 * come back through the CountryPriceView callbacks into two lazily built adapters that share one
 * RecyclerView.
 */
package com.pelvatix.citymall.app.marketprice.fragments.CountryPrice;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.base.widget.DatePickerPopup;
import com.pelvatix.citymall.bean.marketprice.CountryInCreaseReq;
import com.pelvatix.citymall.bean.marketprice.CountryInCreaseResp;
import com.pelvatix.citymall.bean.marketprice.CountryPriceRankReq;
import com.pelvatix.citymall.bean.marketprice.CountryPriceRankResp;
import com.pelvatix.citymall.bean.marketprice.CountryProductTypeBean;
import com.pelvatix.citymall.bean.marketprice.CountryProductTypeReq;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.DateUtils;
import lib.common.base.utils.CollectionUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CountryPriceFragment extends BaseLazyFragment implements CountryPriceView {

    /**
     * Created and attached in createView; every list and type request goes through it.
     */
    private CountryPricePresenter presenter;

    private LinearLayout titleIncrease;
    private LinearLayout titlePrice;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TextView selectDate;
    private TextView selectType;
    private TextView selectIncrease;
    private TextView selectPrice;

    private TextView showDate;

    //涨跌幅标题
    private TextView preWeekPrice,curWeekPrice,avePrice;
    private ImageView increaseArrow;

    /**
     * Built only in onProductTypesLoaded, so it is null until the types arrive; reloadData and the
     * pull-to-refresh reuse it for every later rise/fall request.
     */
    private CountryInCreaseReq increaseReq;
    /**
     * Created lazily by reloadData on the first request made while the price tab is shown.
     */
    private CountryPriceRankReq priceRankReq;

    private SelectTypePopup<CountryProductTypeBean> typePicker;
    private DatePickerPopup datePicker;
    //产品类别
    private List<CountryProductTypeBean> productTypes;

    //涨幅列表空页面
    private EmptyView increaseEmptyView;
    //价格列表空页面
    private EmptyView rankEmptyView;

    /**
     * Both are created on demand by getCurrentAdapter. increaseAdapter exists from initRecycler
     * onward, and rankAdapter exists from the first switch to the price tab, which calls
     * refreshTabs. The load callbacks rely on this ordering.
     */
    private IncreaseAdapter increaseAdapter;
    private RankAdapter rankAdapter;

    //默认选中的是涨跌幅
    private boolean isIncreaseTab = true;

    /**
     * Only the type list is requested here. The first rise/fall request waits for
     * onProductTypesLoaded, because it needs a type code. The range label starts from today.
     */
    @Override
    protected void loadData() {
        CountryProductTypeReq req = new CountryProductTypeReq();
        presenter.loadProductTypes(req);

        showDateRange(new Date());
    }

    /**
     * Order matters: bindViews must run before initDefaultState and initRecycler, which use the
     * bound views. The presenter is attached before any click listener can fire.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_price,null);
        presenter = CountryPricePresenterImpl.newInstance();
        presenter.attachView(this);
        bindViews(view);
        initDefaultState();
        initRecycler();
        initRefresh();
        initTypeListener();
        initIncreaseListener();
        initPriceListener();
        initDateListener();
        return view;
    }
    /**
     * Returns the adapter for the current tab, creating it on first use with no data.
     */
    public BaseQuickAdapter getCurrentAdapter(){
        if(isIncreaseTab){
            if(increaseAdapter==null){
                increaseAdapter = new IncreaseAdapter(null);
            }
            return increaseAdapter;
        }
        if(rankAdapter == null){
            rankAdapter = new RankAdapter(null);
        }
        return rankAdapter;
    }

    private void bindViews(View view){
        titleIncrease = view.findViewById(R.id.title_increase);
        titlePrice = view.findViewById(R.id.title_price);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        selectDate = view.findViewById(R.id.select_date);
        selectType = view.findViewById(R.id.select_type);
        selectIncrease = view.findViewById(R.id.select_increase);
        selectPrice = view.findViewById(R.id.select_price);
        showDate = view.findViewById(R.id.show_date);
        preWeekPrice = view.findViewById(R.id.title_preWeek_price);
        curWeekPrice = view.findViewById(R.id.title_curWeek_price);
        avePrice = view.findViewById(R.id.title_ave_price);
        increaseArrow = view.findViewById(R.id.img_increase_arrow);
    }
    private void initRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        // isIncreaseTab is still true here, so this attaches and creates the rise/fall adapter.
        recyclerView.setAdapter(getCurrentAdapter());
    }

    private void initRefresh(){
        // Load-more is off, so only onRefresh does work. It resends the last request of the
        // current tab with showLoading false, and the spinner is closed by hideLoading.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {}

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(isIncreaseTab){
                    presenter.requestIncrease(increaseReq,false);
                }else {
                    presenter.requestPriceRank(priceRankReq,false);
                }
            }
        });
    }

    /**
     * Each empty view is built once and reused; callers call reset before giving it new content.
     */
    private EmptyView getIncreaseEmptyView(){
        if(increaseEmptyView == null){
            increaseEmptyView = EmptyView.builder(getActivity()).build();
        }
        return increaseEmptyView;
    }

    private EmptyView getRankEmptyView(){
        if(rankEmptyView == null){
            rankEmptyView = EmptyView.builder(getActivity()).build();
        }
        return rankEmptyView;
    }
    private EmptyView currentEmptyView(){
        if (isIncreaseTab){
            return getIncreaseEmptyView();
        }else {
            return getRankEmptyView();
        }
    }

    /**
     * The presenter calls this after every list request, whether it succeeded or failed, so it
     * also ends a pull-to-refresh.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.finishRefresh();
    }

    private void initTypeListener(){
        selectType.setOnClickListener(this::showTypePicker);
    }

    private void initIncreaseListener(){
        selectIncrease.setOnClickListener(this::onIncreaseClick);
    }

    private void initPriceListener(){
        selectPrice.setOnClickListener(this::onPriceClick);
    }

    private void initDateListener(){
        selectDate.setOnClickListener(this::showDatePicker);
    }

    /**
     * Given to the network-error empty view as its retry action. It reissues the current tab's
     * stored request with the loading indicator shown.
     */
    private void retryLoad(View view) {
        if(isIncreaseTab){
            presenter.loadIncrease(increaseReq,true);
        }else {
            presenter.loadPriceRank(priceRankReq,true);
        }
    }

    @Override
    public void showError(UseCaseException useCaseException) {
        super.showError(useCaseException);
        // Only network-level errors replace the list with a retry view; all other levels are left
        // to the base class.
        if(useCaseException.getLevel() == UseCaseException.ErrorLevel.NET){
            currentEmptyView().reset();
            currentEmptyView().setNetError(this::retryLoad);
            getCurrentAdapter().setEmptyView(currentEmptyView());
        }
    }

    /**
     * Tapping the rise/fall label switches to that tab or flips its sort order. The label's tag
     * stores the last sort type. Coming from the price tab always starts at 1 with the arrow up.
     * On the same tab, a tag of 1 becomes 2 with the arrow down, and any other tag becomes 1
     * again.
     */
    private void onIncreaseClick(View view){
        //默认正序排序
        int sortType = 1;
        if (!isIncreaseTab){
            rotateArrow(true);
            isIncreaseTab = true;
            refreshTabs();
        }
        else if(Integer.parseInt(selectIncrease.getTag().toString())==1) {
            rotateArrow(false);
            sortType = 2;
        }else{
            rotateArrow(true);
        }
        selectIncrease.setTag(sortType);
        // Before the types load, increaseReq is null. reloadData then also returns early, because
        // the type tag is unset.
        if(increaseReq != null){
            increaseReq.setSortType(sortType);
        }
        selectIncrease.setTextColor(Color.parseColor("#ed5655"));
        reloadData();
    }

    /**
     * Tapping the price label only switches tabs; it has no sort toggle, so a second tap just
     * reloads.
     */
    private void onPriceClick(View view){
        if(isIncreaseTab){
            isIncreaseTab = false;

            refreshTabs();

            // The arrow belongs to the rise/fall tab; rotateArrow makes it visible again on
            // return.
            increaseArrow.setVisibility(View.GONE);
        }
        selectPrice.setTextColor(Color.parseColor("#ed5655"));
        reloadData();
    }

    private void onTypeSelected(CountryProductTypeBean type){
        selectType.setText(type.getBreedTypeName());
        // The tag carries the type code that reloadData sends, while the text shows the name.
        selectType.setTag(type.getBreedTypeCode());
        reloadData();
    }

    /**
     * Does nothing until the product types have loaded. The popup is built once, with the first
     * type preselected, and later taps toggle between showing and dismissing it.
     */
    private void showTypePicker(View view) {
        if(productTypes == null){
            return;
        }
        if (typePicker == null) {
            typePicker = new SelectTypePopup<>(getActivity());
            typePicker.setTitle("选择类别");
            typePicker.setSelectedItem(productTypes.get(0));
            typePicker.setItems(productTypes);
            typePicker.setSelectListener(this::onTypeSelected);
        }
        if (typePicker.isShowing()) {
            typePicker.dismiss();
        } else {
            typePicker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.END, 0, 0);
        }
    }

    private void onDateSelected(Date date){
        // Written with dots here, whereas onProductTypesLoaded writes dashes; reloadData
        // normalises both forms.
        selectDate.setText(DateUtils.format(date,"yyyy.MM.dd"));
        showDateRange(date);
        reloadData();
    }

    /**
     * The popup is built once, starting at today, and later taps toggle it between showing and
     * dismissing.
     */
    private void showDatePicker(View view){
        if(datePicker == null){
            datePicker = new DatePickerPopup(getActivity());
            datePicker.setDate(new Date());
            datePicker.setOnDateSelectedListener(this::onDateSelected);
        }

        if(datePicker.isShowing()){
            datePicker.dismiss();
        }else {
            datePicker.showAtLocation(getActivity().getWindow().getDecorView(),Gravity.END,0,0);
        }
    }

    private void reloadData(){
        // Turns the label text into the request format: yyyy.MM.dd from the picker becomes
        // yyyy-MM-dd, and a dashed date is left unchanged.
        String reportDate = selectDate.getText().toString().replace(".","-");
        // A missing tag means the product types never loaded, so there is no type code to send and
        // increaseReq may still be null.
        if(selectType.getTag() == null){
            return;
        }
        String typeCode = selectType.getTag().toString();
        if(isIncreaseTab){
            increaseReq.setReportDate(reportDate);
            increaseReq.setBreedTypeCode(typeCode);
            presenter.loadIncrease(increaseReq,true);
        }else {
            if(priceRankReq == null){
                priceRankReq = new CountryPriceRankReq();
            }
            priceRankReq.setReportDate(reportDate);
            priceRankReq.setBreedTypeCode(typeCode);
            presenter.loadPriceRank(priceRankReq,true);
        }
    }

    /**
     * Sets the first screen state: arrow up, the rise/fall label highlighted, and the units in the
     * three header titles made smaller.
     */
    private void initDefaultState(){
        //默认选中【升序】
        rotateArrow(true);
        //默认选中【涨跌幅】
        selectIncrease.setTextColor(Color.parseColor("#ed5655"));

        setTrailingSmallText(preWeekPrice,4);
        setTrailingSmallText(curWeekPrice,4);
        setTrailingSmallText(avePrice,3);

    }

    /**
     * 设置子TextView的字体大小
     *
     * @param view  要设置的View
     * @param start 开始位置
     */
    private void setTrailingSmallText(TextView view, int start) {
        // Shrinks the characters from start to the end of the text to 0.7 of preWeekPrice's text
        // size. For example, with a start of 4 and a 40px text size, characters 4 onward are drawn
        // at 28px. The title must be at least start characters long, or setSpan throws.
        String text = view.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) (preWeekPrice.getTextSize() * 0.7f));
        spannableString.setSpan(absoluteSizeSpan, start, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(spannableString);
    }


    /**
     * Shows the week ending the day before the given date: for a day D, the label reads D−7 to
     * D−1, each in yyyy.MM.dd. The calendar is reset to end before the second offset, so both
     * offsets count from the same day.
     */
    private void showDateRange(Date end){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(end);
        calendar.add(Calendar.DATE,-7);
        Date start = calendar.getTime();
        String startDayStr = DateUtils.format(start,"yyyy.MM.dd");
        calendar.setTime(end);
        calendar.add(Calendar.DATE,-1);
        end = calendar.getTime();
        String endDayStr = DateUtils.format(end,"yyyy.MM.dd");
        String dateRangeStr = "日期："+ startDayStr +"-"+endDayStr;
        showDate.setText(dateRangeStr);
    }

    /**
     * tab切换处理
     */
    private void refreshTabs(){
        // Shows the header row that matches the tab and greys the other tab's label; the caller
        // colours the selected label. Swapping the RecyclerView adapter shows that list's last
        // data at once, before the reload returns.
        TextView unselectedTab;
        if(isIncreaseTab){
            titlePrice.setVisibility(View.GONE);
            titleIncrease.setVisibility(View.VISIBLE);
            unselectedTab = selectPrice;
        }else {
            titleIncrease.setVisibility(View.GONE);
            titlePrice.setVisibility(View.VISIBLE);
            unselectedTab = selectIncrease;
        }
        unselectedTab.setTextColor(Color.parseColor("#999999"));

        recyclerView.setAdapter(getCurrentAdapter());
    }

    /**
     *
     * @param isUp 是否是 up
     */
    private void rotateArrow(boolean isUp){
        // The arrow is always made visible; up means a rotation of −180 degrees and down means 0.
        increaseArrow.setVisibility(View.VISIBLE);
        if(isUp){
            increaseArrow.setRotation(-180f);
        }else {
            increaseArrow.setRotation(0f);
        }
    }

    @Override
    public void onProductTypesLoaded(List<CountryProductTypeBean> productTypes) {
        // A null or empty list is ignored. The type tag and increaseReq then stay unset, so
        // reloadData and the type picker remain no-ops.
        if (CollectionUtils.isEmpty(productTypes)){
            return;
        }
        this.productTypes = productTypes;
        selectType.setText(productTypes.get(0).getBreedTypeName());
        selectType.setTag(this.productTypes.get(0).getBreedTypeCode());

        // Stored in dashed form, which reloadData's dot replacement leaves unchanged.
        String todayStr = DateUtils.format(new Date(),"yyyy-MM-dd");
        selectDate.setText(todayStr);

        increaseReq = new CountryInCreaseReq();
        increaseReq.setBreedTypeCode(this.productTypes.get(0).getBreedTypeCode());
        increaseReq.setSortType(1);
        increaseReq.setReportDate(todayStr);
        //根据默认产品类别CODE，加载数据
        presenter.loadIncrease(increaseReq,true);
    }

    /**
     * Failures while loading the types are not shown; the screen keeps waiting without a type.
     */
    @Override
    public void onProductTypeError() {

    }

    @Override
    public void onIncreaseLoaded(CountryInCreaseResp increaseRsp) {
        List<CountryInCreaseResp.CountryIncreaseBean> list = increaseRsp.getList();
        // For an empty result, the reset empty view gets its tip and the adapter data is cleared
        // so the empty view shows. This needs increaseAdapter, which initRecycler created.
        if(list.size()==0){
            getIncreaseEmptyView().reset();
            getIncreaseEmptyView().setTipsTitle("咿，什么都没有哦");
            increaseAdapter.setEmptyView(getIncreaseEmptyView());
            increaseAdapter.setNewData(null);
        }else {
            increaseAdapter.setNewData(list);
        }
    }

    @Override
    public void onRankLoaded(CountryPriceRankResp priceRankRsp) {
        List<CountryPriceRankResp.CountryPriceBean> list = priceRankRsp.getList();
        // Same handling as the rise/fall list. rankAdapter exists here because the price tab must
        // have been opened through refreshTabs before a rank request is sent.
        if(list.size() == 0){
            getRankEmptyView().reset();
            getRankEmptyView().setTipsTitle("咿，什么都没有哦");
            rankAdapter.setEmptyView(getRankEmptyView());
            rankAdapter.setNewData(null);
        }else {
            rankAdapter.setNewData(priceRankRsp.getList());
        }
    }

    /**
     * Binds one price-rank row: rank, product name and average price.
     */
    private class RankAdapter extends BaseQuickAdapter<CountryPriceRankResp.CountryPriceBean, BaseViewHolder> {

        public RankAdapter(@Nullable List<CountryPriceRankResp.CountryPriceBean> data) {
            super(R.layout.list_item_country_price_rank, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CountryPriceRankResp.CountryPriceBean item) {
            TextView orderNum = helper.getView(R.id.order);
            orderNum.setText(item.getOrderNum());
            TextView productName = helper.getView(R.id.productName);
            productName.setText(item.getFarmProduceName());
            TextView avePrice = helper.getView(R.id.ave_price);
            avePrice.setText(item.getAveragePrice());
            View line = helper.getView(R.id.list_item);
            // Rows alternate their background by position parity, so positions 0 and 2 share one
            // colour and positions 1 and 3 share the other.
            String color = helper.getAdapterPosition() % 2 == 0 ? "#FFFFFFFF" : "#80F1F3F7";
            line.setBackgroundColor(Color.parseColor(color));
        }
    }

    /**
     * Binds one rise/fall row: rank, name, last and this week's average prices and the rate, with
     * the same alternating background as the rank rows.
     */
    private class IncreaseAdapter extends BaseQuickAdapter<CountryInCreaseResp.CountryIncreaseBean, BaseViewHolder> {

        public IncreaseAdapter(@Nullable List<CountryInCreaseResp.CountryIncreaseBean> data) {
            super(R.layout.list_item_country_price_increase, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CountryInCreaseResp.CountryIncreaseBean item) {
            TextView orderNum = helper.getView(R.id.order);
            orderNum.setText(item.getOrderNum());
            TextView productName = helper.getView(R.id.productName);
            productName.setText(item.getFarmProduceName());
            TextView preWeekPrice = helper.getView(R.id.pre_price);
            preWeekPrice.setText(item.getLastWeekAveragePrice());
            TextView curWeekPrice = helper.getView(R.id.cur_price);
            curWeekPrice.setText(item.getThisWeekAveragePrice());
            TextView increaseRaise = helper.getView(R.id.rise_fall_rate);
            increaseRaise.setText(item.getRiseFallRate());
            View line = helper.getView(R.id.list_item);
            String color = helper.getAdapterPosition() % 2 == 0 ? "#FFFFFFFF" : "#80F1F3F7";
            line.setBackgroundColor(Color.parseColor(color));
        }
    }
}
