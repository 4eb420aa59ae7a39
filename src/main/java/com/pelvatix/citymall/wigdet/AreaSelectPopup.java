/*
 * Lets the user pick a province, then a city, then a district from one list that is refilled at
 * each step, and reports the three picks through AreaCallback. Levels 2, 3 and 4 index both the
 * picks in selectedAreas and the tab row, and level always names the step whose list is on screen.
 * Lists come from the caller: when the current level has no cached list, refreshList asks the
 * callback to load it, and the caller hands the result back through addProvinces, addCities or
 * addDistricts, which cache it under the parent's code from getCode. setCallback has to run before
 * the popup is used, because names, codes and loading all go through the callback, and it starts
 * the province load itself.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;
import com.pelvatix.citymall.bean.wallet.AreaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaSelectPopup extends FadePopupWindow implements View.OnClickListener {

    /**
     * Supplies loading, display names, codes and the final result; most methods call it directly,
     * so it must be set through setCallback before any list or title is shown.
     */
    private AreaCallback callback;

    private View contentView;
    private RecyclerView listView;
    private TextView txtProvince;
    private View viewProvince;

    private TextView txtCity;
    private View viewCity;

    private TextView txtDistrict;
    private View viewDistrict;

    private AreaAdapter areaAdapter;

    /**
     * Provinces accumulate here across addProvinces calls; this list object is what the adapter
     * shows and what onItemClick compares against at level 2.
     */
    private List<AreaBean> provinceList = new ArrayList<>();
    /**
     * City lists are keyed by the province code from callback.getCode, and district lists (next
     * field) by the city code, so returning to an earlier parent reuses its list instead of
     * loading it again.
     */
    private Map<String, List<AreaBean>> cityMap = new HashMap<>();
    private Map<String, List<AreaBean>> districtMap = new HashMap<>();

    /**
     * Current pick per level (2, 3, 4); picks deeper than a tab the user steps back to are removed
     * in onClick.
     */
    private SparseArray<AreaBean> selectedAreas = new SparseArray<>();

    // 2: 省, 3: 市, 4: 区
    private int level = 2;

    /**
     * Records a pick and makes its level the current one without advancing; callers decide whether
     * to move on.
     */
    private void putSelection(int level, AreaBean bean) {
        selectedAreas.put(level, bean);
        this.level = level;
    }


    /**
     * The popup fills the screen, so touches anywhere on the root view reach this listener; a
     * release above the top of pop_layout dismisses, and returning true consumes every touch on
     * that view.
     */
    private class OutsideTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Read on every event so the comparison uses the panel's current laid-out position.
            int contentTop = contentView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                if (y < contentTop) {
                    dismiss();
                }
            }
            return true;
        }
    }


    /**
     * Shows one tab per reached level and marks the current one: level 2 shows only the province
     * tab, 3 adds the city tab, 4 adds the district tab; each indicator view is visible only under
     * the selected tab.
     */
    private void updateTabs() {
        switch (level) {
            case 2:
                txtProvince.setVisibility(View.VISIBLE);
                txtProvince.setSelected(true);
                viewProvince.setVisibility(View.VISIBLE);
                txtCity.setVisibility(View.GONE);
                viewCity.setVisibility(View.GONE);
                break;
            case 3:
                txtProvince.setVisibility(View.VISIBLE);
                txtProvince.setSelected(false);
                viewProvince.setVisibility(View.GONE);
                txtCity.setVisibility(View.VISIBLE);
                txtCity.setSelected(true);
                viewCity.setVisibility(View.VISIBLE);
                break;
            case 4:
                txtProvince.setVisibility(View.VISIBLE);
                txtProvince.setSelected(false);
                viewProvince.setVisibility(View.GONE);
                txtCity.setVisibility(View.VISIBLE);
                txtCity.setSelected(false);
                viewCity.setVisibility(View.GONE);
                txtDistrict.setVisibility(View.VISIBLE);
                txtDistrict.setSelected(true);
                viewDistrict.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        // Reached from levels 2 and 3 through break, keeping the district tab hidden until level
        // 4.
        txtDistrict.setVisibility(View.GONE);
        viewDistrict.setVisibility(View.GONE);
    }

    /**
     * Either shows the cached list for the current level or, when none is cached, asks the
     * callback to load it for the parent pick; the loaded list arrives later through an add
     * method, which calls back into here only if the level is still the same.
     */
    private void refreshList() {
        if (currentList() == null && callback != null) {
            switch (level) {
                case 2:
                    callback.loadProvinces();
                    return;
                case 3:
                    callback.loadCities(selectedAreas.get(2));
                    return;
                case 4:
                    callback.loadDistricts(selectedAreas.get(3));
                    return;
                default:
                    return;
            }
        }
        if (currentList() != null) {
            areaAdapter.setNewData(currentList());
        }
    }

    /**
     * Returns null for a city or district level whose parent's list has not been stored yet.
     */
    private List<AreaBean> currentList() {
        switch (level) {
            case 2:
                return provinceList;
            case 3:
                return cityMap.get(levelKey(3));
            case 4:
                return districtMap.get(levelKey(4));
            default:
                return null;
        }
    }

    private AreaBean currentSelection() {
        return selectedAreas.get(level);
    }

    /**
     * Cache key for a level's list: the code of the selected parent (province for 3, city for 4);
     * null for any other level.
     */
    private String levelKey(int level) {
        AreaBean bean;
        switch (level) {
            case 3:
                bean = selectedAreas.get(2);
                break;
            case 4:
                bean = selectedAreas.get(3);
                break;
            default:
                return null;
        }
        return callback.getCode(bean);
    }

    /**
     * Builds a full-screen, focusable popup on a transparent background, then wires the views.
     */
    public AreaSelectPopup(Activity activity) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.window_item_select_area, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.BasePopupAnimation);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        initViews();
    }

    private void initViews() {
        listView = contentView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        contentView.findViewById(R.id.txt_cancel).setOnClickListener(this);

        // Dismisses when a touch is released above the panel; see OutsideTouchListener.
        contentView.setOnTouchListener(new OutsideTouchListener());

        txtProvince = contentView.findViewById(R.id.txt_area_province);
        viewProvince = contentView.findViewById(R.id.view_province);
        txtProvince.setOnClickListener(this);

        txtCity = contentView.findViewById(R.id.txt_area_city);
        txtCity.setOnClickListener(this);
        viewCity = contentView.findViewById(R.id.view_city);

        txtDistrict = contentView.findViewById(R.id.txt_area_district);
        txtDistrict.setOnClickListener(this);
        viewDistrict = contentView.findViewById(R.id.view_district);

        // Sizes only the province indicator, to the province tab's text width at this moment; the
        // other indicators keep their layout width.
        adjustIndicatorWidth(txtProvince, viewProvince);

        // Starts empty; refreshList supplies data once a list is available.
        areaAdapter = new AreaAdapter(null);
        listView.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        updateTabs();
    }

    /**
     * Handles a row tap: stores it for the current level, then either advances and shows the next
     * level, or at level 4 updates the titles, closes the popup and reports province, city and
     * district in that order.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Identity check: a tap counts only if the adapter still shows this level's list; e.g.
        // after advancing to cities whose list has not arrived, currentList() is null and taps on
        // the provinces still on screen are ignored.
        if (adapter.getData() != currentList()) {
            return;
        }
        AreaBean bean = (AreaBean) adapter.getItem(position);
        putSelection(level, bean);
        if (level < 4) {
            level++;
            updateTitles();
            updateTabs();
            refreshList();
        } else {
            updateTitles();
            areaAdapter.notifyDataSetChanged();
            dismiss();
            callback.onComplete(
                    selectedAreas.get(2),
                    selectedAreas.get(3),
                    selectedAreas.get(4)
            );
        }
    }


    /**
     * Each tab shows its pick's name from the callback, or the placeholder text when that level
     * has no pick.
     */
    private void updateTitles() {
        AreaBean province = selectedAreas.get(2);
        AreaBean city = selectedAreas.get(3);
        AreaBean district = selectedAreas.get(4);

        txtProvince.setText(province != null ? callback.getName(province) : "请选择");
        txtCity.setText(city != null ? callback.getName(city) : "请选择");
        txtDistrict.setText(district != null ? callback.getName(district) : "请选择");
    }

    /**
     * Measures the tab's text with the tab's own paint and copies that pixel width to the
     * indicator; the indicator's parent must be a LinearLayout, since its params are cast to
     * LinearLayout.LayoutParams.
     */
    private void adjustIndicatorWidth(TextView tab, View ind) {
        SpannableString province = new SpannableString(tab.getText());
        float provinceLen = tab.getPaint().measureText(province.toString());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ind.getLayoutParams();
        params.width = (int) provinceLen;
        ind.setLayoutParams(params);
    }

    /**
     * Preselects a province and shows the province list with it highlighted; level becomes 2, it
     * does not move on to cities.
     */
    public void setProvince(AreaBean province) {
        putSelection(2, province);
        updateTitles();
        updateTabs();
        refreshList();
    }

    /**
     * Appends rather than replaces, so repeated calls add to the rows already there; the list
     * redraws only while provinces are on screen.
     */
    public void addProvinces(List<AreaBean> provinces) {
        provinceList.addAll(provinces);
        if (level == 2) {
            refreshList();
        }
    }

    /**
     * Stores the callback and at once asks it for provinces, so the caller must be ready to answer
     * with addProvinces.
     */
    public void setCallback(AreaCallback callback) {
        this.callback = callback;
        this.callback.loadProvinces();
    }

    /**
     * Cancel closes; a tab tap jumps back to that level and drops the picks below it, e.g. tapping
     * the province tab at level 4 clears city and district so both must be chosen again, while the
     * district tab keeps all picks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                dismiss();
                return;
            case R.id.txt_area_province:
                level = 2;
                selectedAreas.remove(3);
                selectedAreas.remove(4);
                break;
            case R.id.txt_area_city:
                level = 3;
                selectedAreas.remove(4);
                break;
            case R.id.txt_area_district:
                level = 4;
                break;
            default:
                return;
        }
        // Lists first, then titles and tabs; a level with no cached list starts a load here.
        refreshList();
        updateTitles();
        updateTabs();
    }

    public AreaCallback getCallback() {
        return callback;
    }

    /**
     * Like setProvince for a city: level becomes 3 and the city list of the already selected
     * province is shown, or loaded if not cached.
     */
    public void setCity(AreaBean bean) {
        putSelection(3, bean);
        updateTitles();
        updateTabs();
        refreshList();
    }

    /**
     * Stored under the code of the province selected when the list arrives, so the answer must
     * come back before the user changes province; it is shown only if the city level is current.
     */
    public void addCities(List<AreaBean> cities) {
        cityMap.put(levelKey(3), cities);
        if (level == 3) {
            refreshList();
        }
    }

    /**
     * Preselects a district at level 4, under the city already selected.
     */
    public void setDistrict(AreaBean bean) {
        putSelection(4, bean);
        updateTitles();
        updateTabs();
        refreshList();
    }

    /**
     * Keyed by the selected city's code, the same way addCities uses the province's.
     */
    public void addDistricts(List<AreaBean> districts) {
        districtMap.put(levelKey(4), districts);
        if (level == 4) {
            refreshList();
        }
    }

    /**
     * One row layout for all levels: the check icon is always hidden, and the name is marked
     * selected when its code equals the current level's pick, compared with TextUtils.equals so
     * null codes don't throw.
     */
    class AreaAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {
        public AreaAdapter(@Nullable List<AreaBean> data) {
            super(R.layout.item_select_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaBean item) {
            helper.getView(R.id.img_select).setVisibility(View.GONE);
            TextView name = helper.getView(R.id.txt_area_name);
            name.setText(callback.getName(item));
            name.setSelected(
                    currentSelection() != null ?
                            TextUtils.equals(callback.getCode(item), callback.getCode(currentSelection()))
                            : false
            );
        }
    }

    /**
     * Implemented by the caller: each load method should answer through the matching add method,
     * getName and getCode supply text and the cache key, and onComplete receives province, city
     * and district.
     */
    public interface AreaCallback {
        void loadProvinces();

        void loadCities(AreaBean province);

        void loadDistricts(AreaBean city);

        String getName(AreaBean bean);

        String getCode(AreaBean bean);

        void onComplete(AreaBean... areas);
    }
}
