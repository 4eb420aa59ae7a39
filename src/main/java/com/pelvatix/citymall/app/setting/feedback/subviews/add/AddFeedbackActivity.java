/*
 * Screen for writing feedback with up to five images, either new or continuing an earlier thread
 * when continueParam is injected. Picked images go to the presenter for upload and come back
 * through addImage. The submit button builds a request from the text and the collected URLs. On
 * success the presenter calls onSubmitSuccess, which posts a refresh event when continuing and
 * closes with RESULT_OK.
 */
package com.pelvatix.citymall.app.setting.feedback.subviews.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.setting.feedback.ContinueSumitParam;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshFeedback;
import com.pelvatix.citymall.bean.feedback.FeedbackSubmitReq;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import lib.picker.image.ImagePicker;
import com.pelvatix.citymall.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/feedback/setting/add")
public class AddFeedbackActivity extends BaseLoadActivity implements AddFeedbackView {

    @BindView(R.id.upload_img)
    UploadImgBlock mUploadImgBlock;

    @BindView(R.id.upload_img_layout)
    LinearLayout mUploadImgLayout;

    @BindView(R.id.feedback_content)
    EditText mFeedbackContent;

    @BindView(R.id.left_text_number)
    TextView mLeftTextNumber;

    @BindView(R.id.submit_feedback)
    TextView mSubmitFeedback;

    @BindView(R.id.headerbar)
    HeaderBar mHeaderBar;

    private Unbinder unbinder;
    /**
     * Index i here matches child i of mUploadImgLayout, because addImage inserts each view at the
     * list's current size before appending the URL.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private AddFeedbackPresenter presenter;

    /**
     * Null for new feedback; when set, it changes the title, adds both IDs to the request and
     * triggers the refresh event after success.
     */
    @Autowired(name = "parcelable")
    ContinueSumitParam continueParam;

    private void initHeaderTitle() {
        if (continueParam != null) {
            //继续反馈时修改标题
            mHeaderBar.setHeaderTitle("继续反馈");
        }
    }

    private void removeImage(String url, View v) {
        // indexOf returns the first match, and the view and URL at that same position are removed
        // together so both stay in step.
        int index = imageUrls.indexOf(url);
        mUploadImgLayout.removeViewAt(index);
        imageUrls.remove(index);
        // After a removal there are fewer than five images, so the upload block is shown again;
        // with 5 images, deleting one sets the subtitle to 4/5.
        mUploadImgBlock.setVisibility(View.VISIBLE);
        mUploadImgBlock.setSubTitle(imageUrls.size() + "/5");
    }

    private void initContentWatcher() {
        mFeedbackContent.setMaxLines(300);
        mFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows 300 minus the length, so 12 characters show 288. Submit is
                // enabled only while the text is non-empty.
                int len = mFeedbackContent.getText().toString().length();

                mLeftTextNumber.setText(String.valueOf(300 - len));
                mSubmitFeedback.setEnabled(len > 0);
            }
        });
    }

    @Override
    public void onSubmitSuccess() {
        if (continueParam != null) {
            //如果是继续提交来的
            RefreshFeedback refreshFeedback = new RefreshFeedback();
            // Posted only for a continuation, so listeners refresh with answer status 0.
            refreshFeedback.setAnswerStatus(0);
            EventBus.getDefault().post(refreshFeedback);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void addImage(String url) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(60), DensityUtils.dp2px(60));
        params.setMargins(0, 0, DensityUtils.dp2px(10), 0);
        ImgShowDelBlock imageView = new ImgShowDelBlock(this, url, params);
        mUploadImgLayout.addView(imageView, imageUrls.size());
        imageView.setDeleteListener(v -> removeImage(url, v));
        imageUrls.add(url);
        mUploadImgBlock.setSubTitle(imageUrls.size() + "/5");
        // At the fifth image the upload block is hidden so no more can be picked; removeImage
        // shows it again.
        if (5 == imageUrls.size()) {
            mUploadImgBlock.setVisibility(View.GONE);
        }
        imageView.setUrls(imageUrls);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Only the first returned path is uploaded; an empty result is ignored.
                case 258:
                    List<String> result = ImagePicker.obtainPathResult(data);
                    if (!CommonUtils.isEmpty(result)) {
                        presenter.uploadImage(result.get(0));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.submit_feedback) {
            FeedbackSubmitReq submitReq = new FeedbackSubmitReq();
            submitReq.setContent(mFeedbackContent.getText().toString());
            // A comma follows every URL, so a and b give "a,b," and no images give an empty
            // string.
            StringBuilder imageUrl = new StringBuilder();
            for (String url : imageUrls) {
                imageUrl.append(url + ",");
            }
            submitReq.setContentImg(imageUrl.toString());
            if (continueParam != null) {
                //接收上级反馈id
                submitReq.setFeedbackID(continueParam.getSubmitText());
                //父级id
                submitReq.setParentID(continueParam.getSubmitReason());
            }
            presenter.submitFeedback(submitReq);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_add);
        unbinder = ButterKnife.bind(this);
        // Injection must precede initHeaderTitle, which reads continueParam. The presenter is
        // attached before any click or picker result can reach it.
        ARouter.getInstance().inject(this);
        presenter = AddFeedbackPresenterImpl.create();
        presenter.attachView(this);

        initContentWatcher();

        initHeaderTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields and removes the submit listener; a second unbind throws.
        unbinder.unbind();
    }
}
