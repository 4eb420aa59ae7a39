package com.pelvatix.citymall.app.setting.feedback.subviews.check.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.feedback.FeedbackDetailResp;
import com.pelvatix.citymall.wigdet.CommodityThumbnailView;
import com.pelvatix.citymall.wigdet.TriangleView;

import java.util.List;

/**
 * One row per message in a feedback thread. Service replies are aligned left and the user's own
 * messages right.
 */
public class FeedbackDetailAdapter extends BaseQuickAdapter<FeedbackDetailResp.DetailsBean, BaseViewHolder> {

    public FeedbackDetailAdapter(@Nullable List<FeedbackDetailResp.DetailsBean> data) {
        super(R.layout.list_item_feedback_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackDetailResp.DetailsBean item) {
        TextView title = helper.getView(R.id.title);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
        // The title and its triangle marker get the same alignment rule, so they stay on one side.
        RelativeLayout.LayoutParams triangleParams = (RelativeLayout.LayoutParams) ((TriangleView) helper.getView(R.id.triangle)).getLayoutParams();
        // 类型 1 为客服回复
        if (1 == item.getType()) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            triangleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            triangleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            title.setText("客服回复内容");
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            triangleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            triangleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            title.setText("您的反馈内容");
        }
        // 内容文本
        helper.setText(R.id.content, item.getContent());
        // 图片集
        String contentImg = item.getContentImg();
        // contentImg is a comma-separated list, so "a.jpg,b.jpg" gives two thumbnails. A null or
        // empty value hides the thumbnail view.
        boolean showImages = !TextUtils.isEmpty(contentImg);
        helper.setVisible(R.id.thumbnail_view, showImages);
        if (showImages) {
            CommodityThumbnailView view = helper.getView(R.id.thumbnail_view);
            view.setData(contentImg.split(","));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * The thumbnail view is configured once when the holder is created, not on each bind.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        CommodityThumbnailView view = baseViewHolder.getView(R.id.thumbnail_view);
        view.setEditable(true);
        return baseViewHolder;
    }
}
