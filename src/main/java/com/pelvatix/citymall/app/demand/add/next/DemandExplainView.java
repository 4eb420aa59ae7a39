/*
 * Builds one demand-explanation block: a type picker, a text box with a 50-character countdown and
 * a row of image thumbnails. The two-argument constructor makes it editable and routes type
 * clicks, upload clicks and text, type or image changes to ExplainListener. The one-argument
 * constructor makes it read-only, leaves the listener null and never attaches handlers. The last
 * child of uploadLayout is reserved: thumbnails are inserted before it, and the image count is
 * childCount minus one. Callers fill the block with setSelectType, setContent and addImg(s), and
 * read it back with getType, getContent and getImgUrls.
 */
package com.pelvatix.citymall.app.demand.add.next;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.demand.NeedTipTextView;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求说明View
 */
public class DemandExplainView extends LinearLayout {
    private TextView selectTypeText, leftNumberText;
    private EditText contentEdit;
    private UploadImgBlock imgShowBlock;
    private HorizontalScrollView imgsScrollView;
    private LinearLayout uploadLayout, needExplainLayout;
    private RelativeLayout selectTypeLayout;
    private TextView needExplainTitle;
    /**
     * Built by the first addImg and then reused for every later thumbnail.
     */
    private RelativeLayout.LayoutParams imgLayoutParams;
    private ExplainListener listener;
    /**
     * False only after the read-only constructor; it decides whether addImg, setSelectType and
     * setContent take their editing branch or their display branch.
     */
    private boolean editable = true;
    /**
     * Holds the object passed with the last editable setSelectType call; nothing inside this view
     * reads it.
     */
    private Object selectTypeBean;

    /**
     * 可编辑
     *
     * @param context  上下文
     * @param listener 回调
     */
    public DemandExplainView(Context context, ExplainListener listener) {
        super(context);
        this.listener = listener;
        View view = View.inflate(context, R.layout.view_demand_explain_add, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Both constructors place the inflated layout below a 5dp top margin.
        int d5 = DensityUtils.dp2px(5);
        params.setMargins(0, d5, 0, 0);
        addView(view, params);
        initViews(view);
    }

    /**
     * 不可编辑
     *
     * @param context 上下文
     */
    public DemandExplainView(Context context) {
        super(context);
        // Set before binding so that later setters take their read-only branch. bindListeners is
        // skipped, so the listener is never called and the text box gets no watcher.
        editable = false;
        View view = View.inflate(context, R.layout.view_demand_explain_add, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int d5 = DensityUtils.dp2px(5);
        params.setMargins(0, d5, 0, 0);
        addView(view, params);
        bindViews(view);
    }

    /**
     * Only looks up child views. When it runs without bindListeners, as in the read-only
     * constructor, every control stays inert.
     */
    private void bindViews(View view) {
        selectTypeText = view.findViewById(R.id.txt_select_type);
        contentEdit = view.findViewById(R.id.edt_content);
        leftNumberText = view.findViewById(R.id.txt_left_number);
        imgShowBlock = view.findViewById(R.id.img_show);
        uploadLayout = view.findViewById(R.id.ll_upload);
        selectTypeLayout = view.findViewById(R.id.rl_select_type);
        needExplainLayout = view.findViewById(R.id.ll_need_explain);
        needExplainTitle = view.findViewById(R.id.txt_need_explain_title);
        imgsScrollView = view.findViewById(R.id.imgs_scroll_view);
    }

    private void bindListeners() {
        selectTypeText.setOnClickListener(view -> onSelectTypeClick(view));
        imgShowBlock.setUploadImgListener(view -> onUploadClick(view));
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining-character count comes from the current length; for example, 12
                // characters show 38. The listener then gets the displayed type name and the new
                // text. setText also fires this watcher, so setContent on an editable view
                // notifies the listener too.
                leftNumberText.setText(String.valueOf((50 - s.toString().length())));
                listener.onContentChanged(selectTypeText.getText().toString(), s.toString());
            }
        });
    }

    private void initViews(View rootView) {
        bindViews(rootView);
        bindListeners();
    }

    /**
     * Removes the first child that is the same instance as the deleted block, then refreshes the
     * counter and the upload block.
     */
    private void onImgDeleted(ImgShowDelBlock view, View v) {
        for (int i = 0; i < uploadLayout.getChildCount(); i++) {
            if ((ImgShowDelBlock) uploadLayout.getChildAt(i) == view) {
                uploadLayout.removeViewAt(i);
                break;
            }
        }
        updateImgCount();
    }


    private void onSelectTypeClick(View view) {
        openSelectType();
    }

    /**
     * An upload click asks the host to pick an image for this block's index; the false return
     * value goes back to UploadImgBlock.
     */
    private boolean onUploadClick(UploadImgBlock view) {
        listener.onImgPick(listener.getIndex());
        return false;
    }

    /**
     * Calls onImgPick with the block index before onTypeChanged, so the host hears both for one
     * type click. The type id comes from the text view's tag, or is empty when no tag is set.
     */
    private void openSelectType() {
        listener.onImgPick(listener.getIndex());
        String tag = selectTypeText.getTag() == null ? "" : selectTypeText.getTag().toString();
        listener.onTypeChanged(tag);
    }

    /**
     * The last child is not an image, so childCount 4 gives "3/5". With five images childCount is
     * 6, so the upload block hides; deleting one image brings it back.
     */
    private void updateImgCount() {
        int childCount = uploadLayout.getChildCount();
        imgShowBlock.setSubTitle(String.format("%s/%s", childCount - 1, 5));
        imgShowBlock.setVisibility(childCount > 5 ? GONE : VISIBLE);
    }

    /**
     * 添加图片显示
     *
     * @param imgUrl 图片url
     */
    public void addImg(String imgUrl) {
        if (imgLayoutParams == null) {
            imgLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(60), DensityUtils.dp2px(60));
            int margin10 = DensityUtils.dp2px(10);
            imgLayoutParams.setMargins(margin10, 0, 0, 0);
        }
        ImgShowDelBlock showBlock = new ImgShowDelBlock(getContext(), imgUrl, imgLayoutParams);
        // Inserting at childCount - 1 keeps the reserved last child at the end.
        uploadLayout.addView(showBlock, uploadLayout.getChildCount() - 1);
        // Editable thumbnails get a delete handler and notify the listener. Read-only thumbnails
        // hide their delete control and also hide the upload block.
        if (editable) {
            showBlock.setDeleteListener(view -> onImgDeleted(showBlock, view));
            updateImgCount();
            listener.onContentChanged(selectTypeText.getText().toString(), contentEdit.getText().toString());
        } else {
            showBlock.hideDelete();
            imgShowBlock.setVisibility(GONE);
        }
    }

    /**
     * 添加 图片
     *
     * @param imgUrls 图片Url
     */
    public void addImgs(List<String> imgUrls) {
        // imgUrls must be non-null, since size() is called on it. An empty list hides the whole
        // thumbnail strip and adds nothing.
        imgsScrollView.setVisibility(imgUrls.size() == 0 ? GONE : VISIBLE);
        for (String url : imgUrls) {
            addImg(url);
        }
    }

    /**
     * 获取需求描述
     */
    public String getContent() {
        return contentEdit.getText().toString();
    }

    /**
     * 获取需求图片
     */
    public ArrayList<String> getImgUrls() {
        ArrayList<String> urls = new ArrayList<>();
        // Casts every child before the reserved last one to ImgShowDelBlock and collects their
        // URLs in display order.
        int count = uploadLayout.getChildCount() - 1;
        for (int i = 0; i < count; i++) {
            ImgShowDelBlock view = (ImgShowDelBlock) uploadLayout.getChildAt(i);
            urls.add(view.getImageUrl());
        }
        return urls;
    }

    /**
     * 获取 选择的类型详情
     *
     * @return Object
     */
    public Object getSelectTypeBean() {
        return selectTypeBean;
    }

    /**
     * 获取类型Id
     */
    public String getType() {
        // Returns the same id that setSelectType stored as the tag, or an empty string before any
        // type is set.
        return selectTypeText.getTag() == null ? "" : selectTypeText.getTag().toString();
    }

    /**
     * 设置 需求类型
     *
     * @param name   类型Id，不可编辑时作为提示文字显示
     * @param tag    显示名称
     * @param object 单条详情数据
     */
    public void setSelectType(String name, String tag, Object object) {
        // Editable: shows tag, stores name as the id tag and reports name, not the display text,
        // to onContentChanged. Read-only: hides the picker and appends a tip view, so each call
        // adds one more.
        if (editable) {
            this.selectTypeText.setText(tag);
            this.selectTypeText.setTag(name);
            this.selectTypeBean = object;
            listener.onContentChanged(name, contentEdit.getText().toString());
        } else {
            selectTypeLayout.setVisibility(GONE);
            needExplainLayout.addView(new NeedTipTextView(getContext(), name));
            needExplainTitle.setText("需求说明：");
        }
    }

    /**
     * 设置 需求描述
     *
     * @param content 需求描述
     */
    public void setContent(String content) {
        // Editing follows the mode; in read-only mode the text colour is also set after the box is
        // disabled.
        contentEdit.setEnabled(editable);
        contentEdit.setText(content);
        if (!editable) {
            contentEdit.setTextColor(0xFF222222);
        }
    }

    /**
     * 回调接口
     */
    public interface ExplainListener {
        /**
         * 点击选择需求类型
         *
         * @param type 当前类型Id
         */
        void onTypeChanged(String type);

        /**
         * 需求描述改变
         *
         * @param type    类型
         * @param content 描述
         */
        void onContentChanged(String type, String content);

        /**
         * 点击选择类型或上传图片
         *
         * @param position 当前位置
         */
        void onImgPick(int position);

        /**
         * @return 当前位置
         */
        int getIndex();
    }
}
