/*
 * Shows a full-screen popup for picking a province, then a city, then a district from a tree
 * parsed out of city.json. One RecyclerView is reused: each level gets a new adapter whose row
 * clicks call back into the popup. The popup records the choice, writes the name into that level's
 * tab label and the code into the label's tag, clears the deeper levels and shows the next list.
 * Picking a district reads the three labels and tags into a ShopAreaDtoBean for the
 * AreaChosenListener and closes the popup. restoreSelection can preselect a saved area after the
 * constructor has loaded the tree.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;
import com.pelvatix.citymall.bean.shop.AreaBean;
import com.pelvatix.citymall.bean.shop.AreaBean.ChildBeanX;
import com.pelvatix.citymall.bean.shop.ShopInfoResp.ShopAreaDtoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lib.common.base.utils.FileUtils;

public class AreaSelectPopup2 extends FadePopupWindow implements View.OnClickListener {

  private View contentView;
  private RecyclerView recyclerView;
  private TextView provinceText;
  private View provinceIndicator;
  private TextView cityText;
  private View cityIndicator;
  private TextView districtText;
  private View districtIndicator;

  /**
   * Receives the finished area. If it is null, picking a district still updates the label, but the
   * popup stays open.
   */
  private AreaChosenListener areaChosenListener;

  /**
   * Loaded once in the constructor. The selected* fields below point at node instances inside this
   * tree. The adapters mark a row by comparing it with == against them, so a selection only shows
   * when it is the same object taken from this tree.
   */
  private List<AreaBean> provinces;
  private AreaBean selectedProvince;
  private AreaBean.ChildBeanX selectedCity;
  private AreaBean.ChildBeanX.ChildBean selectedDistrict;

  public AreaSelectPopup2(Activity activity) {
    super(activity);
    LayoutInflater inflater =
        (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.window_item_select_area, null);
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setAnimationStyle(R.style.BasePopupAnimation);
    setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    initViews();
  }

  /**
   * Each call builds a new adapter, and the listener captures it, so the selection handler can
   * redraw that same list and move the checkmark.
   */
  private void showCities(List<AreaBean.ChildBeanX> areas) {
    CityAdapter adapter = new CityAdapter(areas);
    recyclerView.setAdapter(adapter);
    adapter.setListener(city -> onCitySelected(adapter, city));
  }

  private void showDistricts(List<AreaBean.ChildBeanX.ChildBean> areas) {
    DistrictAdapter adapter = new DistrictAdapter(areas);
    recyclerView.setAdapter(adapter);
    adapter.setListener(district -> onDistrictSelected(adapter, district));
  }

  private void showProvinces() {
    ProvinceAdapter adapter = new ProvinceAdapter(provinces);
    recyclerView.setAdapter(adapter);
    adapter.setListener(province -> onProvinceSelected(adapter, province));
  }

  /**
   * Reads city.json through FileUtils and parses it with Gson into a list of provinces. The
   * TypeToken keeps the generic element type; a plain ArrayList.class would leave the elements as
   * maps instead of AreaBean. An empty read returns an empty list, so the province list shows no
   * rows.
   */
  private List<AreaBean> loadAreas() {
    String json = FileUtils.readFile("city.json", activity);
    if (TextUtils.isEmpty(json)) {
      return new ArrayList<>();
    }
    Gson gson = new Gson();
    Type type = new TypeToken<ArrayList<AreaBean>>() {
    }.getType();
    return gson.fromJson(json, type);
  }

  /**
   * Views are bound before loadAreas and showProvinces run, because showProvinces hands the loaded
   * list to the RecyclerView set up here. The province indicator is first sized to the label text
   * from the layout.
   */
  private void initViews() {
    recyclerView = contentView.findViewById(R.id.list_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    contentView.findViewById(R.id.txt_cancel).setOnClickListener(this);
    // Touches on the root decide whether the user tapped the area above the panel; see
    // OutsideTouchListener.
    contentView.setOnTouchListener(new OutsideTouchListener());

    provinceText = contentView.findViewById(R.id.txt_area_province);
    provinceIndicator = contentView.findViewById(R.id.view_province);
    provinceText.setOnClickListener(this);

    cityText = contentView.findViewById(R.id.txt_area_city);
    cityText.setOnClickListener(this);
    cityIndicator = contentView.findViewById(R.id.view_city);

    districtText = contentView.findViewById(R.id.txt_area_district);
    districtText.setOnClickListener(this);
    districtIndicator = contentView.findViewById(R.id.view_district);

    adjustIndicatorWidth(provinceText, provinceIndicator);
    provinces = loadAreas();
    showProvinces();
  }

  /**
   * Records the city and redraws the list so its checkmark moves. It then switches to the district
   * tab with the district reset to the placeholder prompt and a null tag, so an earlier district
   * is not paired with the new city. A null city only redraws the list and resizes the city
   * indicator.
   */
  private void onCitySelected(CityAdapter adapter, AreaBean.ChildBeanX city) {
    this.selectedCity = city;
    adapter.notifyDataSetChanged();
    if (city != null) {
      showDistrictTab();
      cityText.setText(city.getName());
      cityText.setTag(city.getCode());
      districtText.setText("请选择");
      districtText.setTag(null);
      this.selectedDistrict = null;
      showDistricts(city.getChild());
    }
    adjustIndicatorWidth(cityText, cityIndicator);
  }

  /**
   * The DTO is built from the visible labels and their tags, not from the selected* fields. Each
   * tag must therefore hold that level's code as a String: any other type makes the cast throw
   * ClassCastException, and a null tag gives a null code.
   */
  private void onDistrictSelected(DistrictAdapter adapter,
      AreaBean.ChildBeanX.ChildBean district) {
    this.selectedDistrict = district;
    adapter.notifyDataSetChanged();
    if (district != null) {
      districtText.setText(district.getName());
      districtText.setTag(district.getCode());
    }
    adjustIndicatorWidth(districtText, districtIndicator);
    // Without a listener the choice is shown but the popup does not close.
    if (areaChosenListener != null) {
      ShopAreaDtoBean shopAreaDtoBean = new ShopAreaDtoBean();
      shopAreaDtoBean.setShopCity(cityText.getText().toString());
      shopAreaDtoBean.setShopCityCode((String) cityText.getTag());
      shopAreaDtoBean.setShopDistrict(districtText.getText().toString());
      shopAreaDtoBean.setShopDistrictCode((String) districtText.getTag());
      shopAreaDtoBean.setShopProvince(provinceText.getText().toString());
      shopAreaDtoBean.setShopProvinceCode((String) provinceText.getTag());
      areaChosenListener.onAreaChosen(shopAreaDtoBean);
      dismiss();
    }
  }

  /**
   * Choosing a province clears both city and district (labels, tags and fields), so a city code
   * from another province is not carried into the DTO.
   */
  private void onProvinceSelected(ProvinceAdapter adapter, AreaBean province) {
    this.selectedProvince = province;
    adapter.notifyDataSetChanged();
    if (province != null) {
      showCityTab();
      provinceText.setText(province.getName());
      provinceText.setTag(province.getCode());
      cityText.setText("请选择");
      cityText.setTag(null);
      this.selectedCity = null;
      districtText.setText("请选择");
      districtText.setTag(null);
      this.selectedDistrict = null;
      showCities(province.getChild());
    }
    adjustIndicatorWidth(provinceText, provinceIndicator);
  }

  /**
   * Only the active tab's indicator is visible. The three show*Tab methods differ only in which
   * indicator they show and which one they resize.
   */
  private void showCityTab() {
    adjustIndicatorWidth(cityText, cityIndicator);
    provinceIndicator.setVisibility(View.GONE);
    cityIndicator.setVisibility(View.VISIBLE);
    districtIndicator.setVisibility(View.GONE);
  }

  private void showDistrictTab() {
    adjustIndicatorWidth(districtText, districtIndicator);
    provinceIndicator.setVisibility(View.GONE);
    cityIndicator.setVisibility(View.GONE);
    districtIndicator.setVisibility(View.VISIBLE);
  }

  /**
   * Sets the underline to the pixel width of the label's current text, measured with that label's
   * paint and truncated to int; for example, text measuring 47.8 px gives a 47 px indicator. The
   * cast requires the indicator's parent to be a LinearLayout. Call this after changing a label's
   * text, or the indicator keeps the old width.
   */
  private void adjustIndicatorWidth(TextView textView, View indicatorView) {
    String text = textView.getText().toString();
    TextPaint paint = textView.getPaint();
    float width = paint.measureText(text);
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
    layoutParams.width = (int) width;
    indicatorView.setLayoutParams(layoutParams);
  }

  private void showProvinceTab() {
    adjustIndicatorWidth(provinceText, provinceIndicator);
    provinceIndicator.setVisibility(View.VISIBLE);
    cityIndicator.setVisibility(View.GONE);
    districtIndicator.setVisibility(View.GONE);
  }

  /**
   * Preselects a saved area by matching codes against the loaded tree. The labels' texts are taken
   * from the given bean; when the levels asked for resolve, the province and city tags get the codes.
   */
  public void restoreSelection(ShopAreaDtoBean shopAreaDtoBean) {
    // number of levels (province, city, district) the given area specifies
    int selectDepth = 0;
    // Levels count only from the top down. A city code without a province code gives depth 0 and
    // nothing is restored. A district code without a city code stops at depth 1.
    if (!TextUtils.isEmpty(shopAreaDtoBean.getShopProvinceCode())) {
      selectDepth = 1;
      if (!TextUtils.isEmpty(shopAreaDtoBean.getShopCityCode())) {
        selectDepth = 2;
        if (!TextUtils.isEmpty(shopAreaDtoBean.getShopDistrictCode())) {
          selectDepth = 3;
        }
      }
    }

    if (selectDepth == 0) {
      return;
    }

    // found stops the loops after the first matching province, or after the first matching city
    // inside it. At depth 2 the labeled break leaves all the loops at once.
    boolean found = false;
    provinceLoop:
    for (AreaBean province : provinces) {
      if (found) {
        break;
      }
      if (TextUtils.equals(province.getCode(), shopAreaDtoBean.getShopProvinceCode())) {
        this.selectedProvince = province;
        if (selectDepth == 1) {
          break;
        }

        // The child list is iterated directly, so a province whose child list is null throws
        // NullPointerException here when the depth is 2 or more.
        for (AreaBean.ChildBeanX city : province.getChild()) {
          if (found) {
            break;
          }
          if (TextUtils.equals(city.getCode(), shopAreaDtoBean.getShopCityCode())) {
            this.selectedCity = city;
            if (selectDepth == 2) {
              found = true;
              break provinceLoop;
            }

            for (AreaBean.ChildBeanX.ChildBean district : city.getChild()) {
              if (found) {
                break;
              }
              if (TextUtils.equals(district.getCode(), shopAreaDtoBean.getShopDistrictCode())) {
                this.selectedDistrict = district;
                if (selectDepth == 3) {
                  found = true;
                }
              }
            }
            // This is set whether or not a district matched, so the city loop ends after the first
            // matching city. The selectedDistrict check below then decides whether depth 3 is
            // restored.
            found = true;
          }
        }
        found = true;
      }
    }

    // A branch runs only when every level up to the depth has a selection. The list it opens is
    // the one the deepest level belongs to, so that row shows the checkmark. For example, depth 2
    // with a matching province but selectedCity still null runs no branch, and the labels stay as
    // they were.
    if (selectDepth == 1 && this.selectedProvince != null) {
      provinceText.setText(shopAreaDtoBean.getShopProvince());
      provinceText.setTag(this.selectedProvince.getCode());
      showProvinceTab();
      showProvinces();
    } else if (selectDepth == 2 && this.selectedCity != null && this.selectedProvince != null) {
      provinceText.setText(shopAreaDtoBean.getShopProvince());
      cityText.setText(shopAreaDtoBean.getShopCity());
      provinceText.setTag(this.selectedProvince.getCode());
      cityText.setTag(this.selectedCity.getCode());
      showCityTab();
      showCities(this.selectedProvince.getChild());
    } else if (selectDepth == 3 && this.selectedCity != null && this.selectedProvince != null
        && this.selectedDistrict != null) {
      provinceText.setText(shopAreaDtoBean.getShopProvince());
      cityText.setText(shopAreaDtoBean.getShopCity());
      districtText.setText(shopAreaDtoBean.getShopDistrict());
      provinceText.setTag(this.selectedProvince.getCode());
      cityText.setTag(this.selectedCity.getCode());
      showDistrictTab();
      showDistricts(this.selectedCity.getChild());
    }
  }

  @Override
  public void onClick(View v) {
    // The province tab always reopens the full list. The city and district tabs only open once
    // their parent level is chosen, so tapping the city tab before any province does nothing.
    if (v.getId() == R.id.txt_area_province) {
      showProvinceTab();
      showProvinces();
    } else if (v.getId() == R.id.txt_area_city) {
      if (this.selectedProvince != null) {
        showCityTab();
        showCities(this.selectedProvince.getChild());
      }
    } else if (v.getId() == R.id.txt_area_district) {
      if (this.selectedCity != null) {
        showDistrictTab();
        showDistricts(this.selectedCity.getChild());
      }
    } else if (v.getId() == R.id.txt_cancel) {
      dismiss();
    }
  }

  public void setAreaChosenListener(
      AreaChosenListener areaChosenListener) {
    this.areaChosenListener = areaChosenListener;
  }

  /**
   * Treats a finger lift above the top of pop_layout as a tap outside the panel and dismisses. The
   * event y is relative to the root, and getTop is relative to pop_layout's parent, so the
   * comparison holds when pop_layout is a direct child of the root. Returning true consumes every
   * touch the root receives, and performClick keeps its click and accessibility handling running.
   */
  private class OutsideTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      int base2Top = AreaSelectPopup2.this.contentView.findViewById(R.id.pop_layout).getTop();
      int y2 = (int) event.getY();
      if (event.getAction() == MotionEvent.ACTION_UP) {
        v.performClick();
        if (y2 < base2Top) {
          dismiss();
        }
      }
      return true;
    }
  }

  /**
   * Rows compare each item with selectedCity by identity to toggle img_select and the selected
   * text state. The click listener is set again on every bind because rows are recycled between
   * items.
   */
  private class CityAdapter extends BaseQuickAdapter<ChildBeanX, BaseViewHolder> {

    private CitySelectListener listener;

    CityAdapter(@Nullable List<ChildBeanX> data) {
      super(R.layout.item_select_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildBeanX item) {
      TextView textView = helper.getView(R.id.txt_area_name);
      textView.setText(item.getName());
      helper.setGone(R.id.img_select, selectedCity == item);
      textView.setSelected(selectedCity == item);
      helper.itemView.setOnClickListener(v -> {
        dispatchClick(item, v);
      });
    }

    void setListener(
        CitySelectListener listener) {
      this.listener = listener;
    }

    private void dispatchClick(ChildBeanX city, View v) {
      if (this.listener != null) {
        this.listener.onSelected(city);
      }
    }
  }

  /**
   * Callbacks carry the clicked node itself, so the popup stores that exact instance for the
   * identity check in convert.
   */
  interface CitySelectListener {

    void onSelected(ChildBeanX city);
  }

  /**
   * Same binding as the city rows, keyed on selectedDistrict.
   */
  private class DistrictAdapter extends BaseQuickAdapter<ChildBeanX.ChildBean, BaseViewHolder> {

    private DistrictSelectListener listener;

    DistrictAdapter(@Nullable List<ChildBeanX.ChildBean> data) {
      super(R.layout.item_select_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
        ChildBeanX.ChildBean item) {
      TextView textView = helper.getView(R.id.txt_area_name);
      textView.setText(item.getName());
      helper.setGone(R.id.img_select, selectedDistrict == item);
      textView.setSelected(selectedDistrict == item);
      helper.itemView.setOnClickListener(v -> {
        dispatchClick(item, v);
      });
    }

    void setListener(
        DistrictSelectListener listener) {
      this.listener = listener;
    }

    private void dispatchClick(ChildBeanX.ChildBean item, View v) {
      if (listener != null) {
        listener.onSelected(item);
      }
    }
  }

  interface DistrictSelectListener {

    void onSelected(ChildBeanX.ChildBean city);
  }

  /**
   * Same binding as the city rows, keyed on selectedProvince.
   */
  private class ProvinceAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {

    private ProvinceSelectListener listener;

    ProvinceAdapter(@Nullable List<AreaBean> data) {
      super(R.layout.item_select_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
      TextView textView = helper.getView(R.id.txt_area_name);
      textView.setText(item.getName());
      helper.setGone(R.id.img_select, selectedProvince == item);
      textView.setSelected(selectedProvince == item);
      helper.itemView.setOnClickListener(v -> {
        dispatchClick(item, v);
      });
    }

    void setListener(
        ProvinceSelectListener listener) {
      this.listener = listener;
    }

    private void dispatchClick(AreaBean item, View v) {
      if (listener != null) {
        listener.onSelected(item);
      }
    }
  }

  interface ProvinceSelectListener {

    void onSelected(AreaBean province);
  }

  /**
   * Called once per district pick with a newly built ShopAreaDtoBean, just before the popup
   * dismisses.
   */
  public interface AreaChosenListener {

    void onAreaChosen(ShopAreaDtoBean shopAreaDtoBean);
  }
}
