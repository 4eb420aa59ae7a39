/*
 * Order search screen with two tabs, supplier and order number, each an OrderListSearchFragment in
 * a ViewPager. Typed text becomes a trimmed, non-empty, debounced keyword stream that is delivered
 * on the main thread to the fragment of the current page; emptying the field instead resets that
 * fragment to its empty state. Submitting the keyword, or picking a supplier in the fragment, ends
 * the activity with the keyword, the current tab index and a shop id as its result. Launch
 * arguments, read through ARouter injection, preset the text and the selected tab.
 */
package com.pelvatix.citymall.app.order.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.utils.router.RouterUtils;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/activity/order/search")
public class OrderSearchActivity extends BaseLoadActivity {

  private ViewPager.OnPageChangeListener pageChangeListener;

  @BindView(R.id.tl_title)
  SlidingTabLayout tlTitle;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  /**
   * Filled by ARouter.inject in onCreate; it holds the "search_key" and "search_type_key" values
   * that start puts there.
   */
  @Autowired(name = "bundle")
  Bundle autowiredBundle;
  @BindView(R.id.search_text)
  EditText mSearchText;
  @BindView(R.id.search_clear)
  ImageView mSearchClear;

  private Unbinder unbinder;

  /**
   * Indexed by page position; SearchPagerAdapter2 shares this list and swaps in the instances the
   * fragment manager actually attaches.
   */
  private List<OrderListSearchFragment> fragments = new ArrayList<>();
  private Disposable searchDisposable;

  private void dispatchKeyword(String keyword) {
    // The page index picks the fragment, and the order number page's fragment ignores the keyword.
    int position = mViewPager.getCurrentItem();
    fragments.get(position).searchSupplier(keyword);
  }

  private int getSearchType() {
    return autowiredBundle.getInt("search_type_key", 0);
  }
  //监听器
  private void setupListeners() {
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Page 0 gets the supplier hint and every other page gets the order number hint.
        mSearchText.setHint((position == 0) ? "请输入供应商公司名称" : "请输入订单编号搜索");
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    mViewPager.addOnPageChangeListener(pageChangeListener);
    mSearchText.setOnEditorActionListener((v , actionId , event) -> onEditorAction(v, actionId, event));

    // Debounce emits off the main thread, so items are moved back to it before they touch
    // fragments; AutoDispose ends the subscription along with the activity's lifecycle.
    searchDisposable = createKeywordStream()
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(s -> dispatchKeyword(s));
  }

  private void restoreSearchState() {
    String status = autowiredBundle.getString("search_key");
    if (!TextUtils.isEmpty(status)) {
      mSearchText.setText(status);
      mSearchText.setSelection(status.length());
    }
    // This runs after the text is set, and the restored text passes through the debounce, so its
    // keyword reaches the page selected here about 500 ms later.
    mViewPager.setCurrentItem(getSearchType());
  }
  //分类
  private void setupTabs() {
    String[] TITLES = new String[]{"供应商", "订单号"};
    // Positions in this list match the tab order of TITLES and the type passed to each fragment.
    fragments.add(OrderListSearchFragment.newInstance(0));
    fragments.add(OrderListSearchFragment.newInstance(1));
    SearchPagerAdapter2 pagerAdapter = new SearchPagerAdapter2(getSupportFragmentManager(), TITLES, fragments);
    mViewPager.setAdapter(pagerAdapter);
    tlTitle.setViewPager(mViewPager, TITLES);
  }

  private boolean onEditorAction( TextView v , int actionId , KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      search();
    }
    return true;
  }

  private Observable<String> createKeywordStream() {
    // Example: typing "ab" quickly emits "a" and then "ab", and only "ab" survives the 500 ms
    // debounce; text made only of spaces trims to an empty string and the filter drops it.
    return Observable.<String>create(e -> watchSearchText(e))
        .filter(s -> s.length() > 0)
        .debounce(500L, TimeUnit.MILLISECONDS);
  }

  private void watchSearchText(ObservableEmitter<String> e) throws Exception {
    TextWatcher tw = new TextWatcher() {

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon follows the raw text length, while the emitted keyword is trimmed.
        mSearchClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
        e.onNext(s.toString().trim());
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void afterTextChanged(Editable s) {
        // An empty field, whether typed away or cleared with the clear icon, resets the current
        // page instead of searching.
        if (s.toString().length() == 0) {
         resetSearchState();
        }
      }
    };
    mSearchText.addTextChangedListener(tw);
  }

  public static void start(Activity activity, String keyword, int searchType) {
    Bundle temp = new Bundle();
    temp.putString("search_key", keyword);
    temp.putInt("search_type_key", searchType);
    // The result comes back to the calling activity under request code 18.
    RouterUtils.navigateWithBundleForResult("/activity/order/search", activity, 18, temp);
  }

   /**
   * 提交搜索
   *
   */
  private void search() {
    String keyword = getSearchText();
    if(TextUtils.isEmpty(keyword)) {
      showToast("请输入搜索关键字");
      return;
    }
    // A typed keyword is returned with Integer.MIN_VALUE as the shop id, unlike a supplier tap,
    // which returns that supplier's id.
    finishWithResult(keyword, Integer.MIN_VALUE);
  }

  public String getSearchText() {
    return mSearchText.getText().toString().trim();
  }

  public void resetSearchState() {
    mSearchClear.setVisibility(View.GONE);
    int currentIndex = tlTitle.getCurrentTab() ;
    fragments.get(currentIndex).showEmptyState();
  }


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_search);
    // Injection must come before restoreSearchState, which reads autowiredBundle, and binding must
    // come before setupTabs and setupListeners, which use the bound views; listeners are set up
    // before the text is restored so the restored text reaches the keyword stream.
    ARouter.getInstance().inject(this);
    unbinder = ButterKnife.bind(this);
    setupTabs();
    setupListeners();
    //恢复搜索状态
    restoreSearchState();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mViewPager.removeOnPageChangeListener(pageChangeListener);
    unbinder.unbind();
    searchDisposable.dispose();
  }

  @OnClick({R.id.img_close, R.id.search_clear, R.id.aos_search}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_close:
        finish();
        break;
      case R.id.search_clear:
        mSearchText.setText("");
        break;
      case R.id.aos_search:
        search();
        break;
    }
  }

  public void finishWithResult(String searchKeyword, int shopId) {
    Intent intent = new Intent();
    intent.putExtra("search_key", searchKeyword);
    // The current page index is returned as the search type, matching the value start takes.
    intent.putExtra("search_type_key", mViewPager.getCurrentItem());
    intent.putExtra("search_shop_id", shopId);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
  //小的适配器
  private class SearchPagerAdapter2 extends FragmentPagerAdapter {

    private List<OrderListSearchFragment> fragments;
    private String[] titles;

    public SearchPagerAdapter2(FragmentManager fm, String[] titles, List<OrderListSearchFragment> fragments) {
      super(fm);
      this.fragments = fragments;
      this.titles = titles;
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      // The fragment manager may return an existing fragment, for example after re-creation,
      // rather than the one from getItem; storing it keeps the shared list pointing at the
      // attached instances.
      OrderListSearchFragment fragment = (OrderListSearchFragment) super.instantiateItem(container, position);
      fragments.set(position, fragment);
      return fragment;
    }

    @Override public CharSequence getPageTitle(int position) {

      return titles[position];
    }
  }

}
