/*
 * Renders each home-list record by parsing its JSON content into a MainItem and filling one
 * list_main_item layout with three sections: a first-category icon, left and right second-category
 * blocks with up to three tag slots each, and a four-slot third-category grid. Every tappable slot
 * opens the product list for that slot's category id through openProductList. Because view holders
 * are recycled, each section first resets slot visibility and then shows only what the current
 * item supports.
 */
package com.pelvatix.citymall.app.main.home;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.main.MainItem;
import com.pelvatix.citymall.bean.main.MainResp;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class MainListAdapter extends BaseQuickAdapter<MainResp.RecordsBean, BaseViewHolder> {

    MainListAdapter(@Nullable List<MainResp.RecordsBean> data) {
        super(R.layout.list_main_item, data);
    }

    /**
     * Content is parsed again on every bind, each time a row scrolls into view.
     */
    @Override protected void convert(BaseViewHolder holder, MainResp.RecordsBean recordsBean) {
        MainItem item = JsonUtils.fromJson(recordsBean.getContent(), MainItem.class);
        // A null parse result skips the whole bind and leaves the recycled holder's previous views
        // in place.
        if (item == null) return;
        if (item.getFirstCate() != null) {
            // iconForCate returns 0 for any id outside its ten cases.
            holder.setImageResource(R.id.img_firstCate, iconForCate(item.getFirstCate().getCateID()));
        }
        bindSecondCate(holder, item);
        bindThirdCate(holder, item);
    }

    /**
     * The left and right blocks follow the same rules, and each is skipped when absent, which
     * leaves that block's texts and slots as the holder last had them.
     */
    private void bindSecondCate(BaseViewHolder holder, MainItem item) {
        if (item.getSecondCate() == null) return;

        MainItem.SecondCateBean.SecondItemBean left = item.getSecondCate().getLeft();
        if (left != null) {
            // 左边标题与描述
            holder.setText(R.id.txt_second_left_cateName, left.getAliasName())
                  .setText(R.id.txt_second_left_description, left.getDescription());
            // 标签内容
            List<MainItem.ThirdCateBean> items = left.getThirdCates();
            // All three slots are hidden first, so a holder reused from a row with more tags does
            // not show stale slots.
            holder.setGone(R.id.ll_second_left1, false).setGone(R.id.ll_second_left2, false)
                  .setGone(R.id.ll_second_left3, false);
            if (!CollectionUtils.isEmpty(items)) {
                // With fewer than two tags all three slots are hidden. Exactly two fill slots 1 and 2
                // and hide slot 3. Three or more also fill slot 3, and entries past the third are
                // not shown.
                if (items.size() >= 2) {
                    if (items.size() == 2) {
                        holder.setGone(R.id.ll_second_left3, false);
                    } else {
                        // The third slot is filled before the first two; its listener reads index
                        // 2 from the same list when tapped.
                        MainItem.ThirdCateBean leftThird3 = items.get(2);
                        GlideImageView imageView = holder.getView(R.id.txt_second_left_third_imgUrl3);
                        imageView.setImageURL(leftThird3.getImgUrl());
                        holder.setText(R.id.txt_second_left_third_cateName3, leftThird3.getCateName());
                        holder.setGone(R.id.ll_second_left3, true);
                        holder.setOnClickListener(R.id.ll_second_left3, v -> onSecondLeft3Click(items, v));
                    }
                    MainItem.ThirdCateBean leftThird1 = items.get(0);
                    GlideImageView imageView = holder.getView(R.id.txt_second_left_third_imgUrl1);
                    imageView.setImageURL(leftThird1.getImgUrl());
                    holder.setText(R.id.txt_second_left_third_cateName1, leftThird1.getCateName());
                    // Each listener captures the list, not the bean, and indexes it when tapped:
                    // slot 1 opens the category id of items.get(0).
                    holder.setOnClickListener(R.id.ll_second_left1, v -> onSecondLeft1Click(items, v));
                    // Slots 1 and 2 always become visible together; no layout shows a single tag.
                    holder.setGone(R.id.ll_second_left1, true).setGone(R.id.ll_second_left2, true);

                    MainItem.ThirdCateBean leftThird2 = items.get(1);
                    imageView = holder.getView(R.id.txt_second_left_third_imgUrl2);
                    imageView.setImageURL(leftThird2.getImgUrl());
                    holder.setText(R.id.txt_second_left_third_cateName2, leftThird2.getCateName());
                    holder.setOnClickListener(R.id.ll_second_left2, v -> onSecondLeft2Click(items, v));
                }
            }
        }
        MainItem.SecondCateBean.SecondItemBean right = item.getSecondCate().getRight();
        if (right != null) {
            // 右边标题与描述
            holder.setText(R.id.txt_second_right_cateName, right.getAliasName())
                  .setText(R.id.txt_second_right_description, right.getDescription());
            // 标签内容
            List<MainItem.ThirdCateBean> items = right.getThirdCates();
            // Same reset as in the left block, applied to the right block's three slots.
            holder.setGone(R.id.ll_second_right1, false).setGone(R.id.ll_second_right2, false)
                  .setGone(R.id.ll_second_right3, false);
            if (!CollectionUtils.isEmpty(items)) {
                // Same counts as in the left block: 0 or 1 tag hides all slots, 2 shows slots 1
                // and 2, and 3 or more shows all three.
                if (items.size() >= 2) {
                    if (items.size() == 2) {
                        holder.setGone(R.id.ll_second_right3, false);
                    } else {
                        MainItem.ThirdCateBean leftThird3 = items.get(2);
                        GlideImageView imageView = holder.getView(R.id.txt_second_right_third_imgUrl3);
                        imageView.setImageURL(leftThird3.getImgUrl());
                        holder.setText(R.id.txt_second_right_third_cateName3, leftThird3.getCateName());
                        holder.setGone(R.id.ll_second_right3, true);
                        holder.setOnClickListener(R.id.ll_second_right3, v -> onSecondRight3Click(items, v));
                    }

                    MainItem.ThirdCateBean leftThird1 = items.get(0);
                    GlideImageView imageView = holder.getView(R.id.txt_second_right_third_imgUrl1);
                    imageView.setImageURL(leftThird1.getImgUrl());
                    holder.setText(R.id.txt_second_right_third_cateName1, leftThird1.getCateName());
                    holder.setOnClickListener(R.id.ll_second_right1, v -> onSecondRight1Click(items, v));
                    holder.setGone(R.id.ll_second_right1, true).setGone(R.id.ll_second_right2, true);

                    MainItem.ThirdCateBean leftThird2 = items.get(1);
                    imageView = holder.getView(R.id.txt_second_right_third_imgUrl2);
                    imageView.setImageURL(leftThird2.getImgUrl());
                    holder.setText(R.id.txt_second_right_third_cateName2, leftThird2.getCateName());
                    holder.setOnClickListener(R.id.ll_second_right2, v -> onSecondRight2Click(items, v));
                }
            }
        }
    }

    /**
     * Second-category handlers: slots 1, 2 and 3 on either side open the category id at indices 0,
     * 1 and 2 of the captured list.
     */
    private void onSecondLeft3Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(2).getCateID());
    }

    private void onSecondLeft1Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(0).getCateID());
    }

    private void onSecondLeft2Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(1).getCateID());
    }

    private void onSecondRight3Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(2).getCateID());
    }

    private void onSecondRight1Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(0).getCateID());
    }

    private void onSecondRight2Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(1).getCateID());
    }

    private void bindThirdCate(BaseViewHolder holder, MainItem item) {
        List<MainItem.ThirdCateBean> items = item.getThirdCate();
        // The third section needs exactly four entries, mapped in order to left 1, left 2, right 1
        // and right 2. Any other count hides all four slots.
        boolean complete = !CollectionUtils.isEmpty(items) && items.size() == 4;
        // In setGone, true shows a slot and false hides it, so the single complete flag drives all
        // four slots.
        holder.setGone(R.id.ll_third_left1, complete).setGone(R.id.ll_third_left2, complete)
              .setGone(R.id.ll_third_right1, complete).setGone(R.id.ll_third_right2, complete);
        // Returning here also skips setting the listeners, so hidden slots keep any listeners from
        // an earlier bind.
        if (!complete) return;

        // 左1标题与描述
        holder.setText(R.id.txt_third_left_cateName1, items.get(0).getAliasName())
              .setTextColor(R.id.txt_third_left_cateName1, Color.parseColor(items.get(0).getColor()));
        GlideImageView imageView = holder.getView(R.id.txt_third_left_third_imgUrl1);
        imageView.setImageURL(items.get(0).getImgUrl());
        // One color string tints both the name text and this view, and Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, which aborts the bind.
        holder.getView(R.id.txt_third_left_view1).setBackgroundColor(Color.parseColor(items.get(0).getColor()));
        // All four listeners are set together, and each reads its index when tapped: right 2 opens
        // the category id of items.get(3).
        holder.setOnClickListener(R.id.ll_third_left1, v -> onThirdLeft1Click(items, v));
        holder.setOnClickListener(R.id.ll_third_left2, v -> onThirdLeft2Click(items, v));
        holder.setOnClickListener(R.id.ll_third_right1, v -> onThirdRight1Click(items, v));
        holder.setOnClickListener(R.id.ll_third_right2, v -> onThirdRight2Click(items, v));
        // 左2标题与描述
        holder.setText(R.id.txt_third_left_cateName2, items.get(1).getAliasName())
              .setTextColor(R.id.txt_third_left_cateName2, Color.parseColor(items.get(1).getColor()));
        imageView = holder.getView(R.id.txt_third_left_third_imgUrl2);
        imageView.setImageURL(items.get(1).getImgUrl());
        holder.getView(R.id.txt_third_left_view2).setBackgroundColor(Color.parseColor(items.get(1).getColor()));
        // 右1标题与描述
        holder.setText(R.id.txt_third_right_cateName1, items.get(2).getAliasName())
              .setTextColor(R.id.txt_third_right_cateName1, Color.parseColor(items.get(2).getColor()));
        imageView = holder.getView(R.id.txt_third_right_third_imgUrl1);
        imageView.setImageURL(items.get(2).getImgUrl());
        holder.getView(R.id.txt_third_right_view1).setBackgroundColor(Color.parseColor(items.get(2).getColor()));
        // 右2标题与描述
        holder.setText(R.id.txt_third_right_cateName2, items.get(3).getAliasName())
              .setTextColor(R.id.txt_third_right_cateName2, Color.parseColor(items.get(3).getColor()));
        imageView = holder.getView(R.id.txt_third_right_third_imgUrl2);
        imageView.setImageURL(items.get(3).getImgUrl());
        holder.getView(R.id.txt_third_right_view2).setBackgroundColor(Color.parseColor(items.get(3).getColor()));
    }

    /**
     * Third-section handlers map left 1, left 2, right 1 and right 2 to indices 0 to 3.
     */
    private void onThirdLeft1Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(0).getCateID());
    }

    private void onThirdLeft2Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(1).getCateID());
    }

    private void onThirdRight1Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(2).getCateID());
    }

    private void onThirdRight2Click(List<MainItem.ThirdCateBean> thirdCates, View v) {
        openProductList(thirdCates.get(3).getCateID());
    }

    /**
     * Maps a first-category id string to its bundled icon by exact match; any other id, such as
     * "2", returns 0.
     */
    private int iconForCate(String id) {
        switch (id) {
            case "1":
                return R.drawable.ic_main_list_1;
            case "20":
                return R.drawable.ic_main_list_20;
            case "41":
                return R.drawable.ic_main_list_41;
            case "61":
                return R.drawable.ic_main_list_61;
            case "75":
                return R.drawable.ic_main_list_75;
            case "88":
                return R.drawable.ic_main_list_88;
            case "110":
                return R.drawable.ic_main_list_110;
            case "124":
                return R.drawable.ic_main_list_124;
            case "150":
                return R.drawable.ic_main_list_150;
            case "174":
                return R.drawable.ic_main_list_174;
            default:
                return 0;
        }
    }

    /**
     * Puts the tapped id into the request params as the third-level category id and passes them to
     * RouterUtils.navigateWithParcelable for the product-list route.
     */
    private void openProductList(String cateId) {
        ProductListReqParams params = new ProductListReqParams();
        params.setCategoryThreeID(cateId);
        RouterUtils.navigateWithParcelable("/activity/category/productList", params);
    }
}
