/*
 * Builds the seal confirmation dialog for the bill PDF screen. Builder collects status, texts,
 * listener and seal image URL, and build pushes them into the inflated dialog_seal_status layout,
 * status first. applyStatus shows or hides parts of the layout per SealType. In the agreement
 * state it keeps the right button disabled until the checkbox is ticked. Clicks reach a single
 * ButtonListener, with 0 for the left and 1 for the right button.
 */
package com.pelvatix.citymall.app.billmanage.subviews.billpdf;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.web.WebActivity;
import com.pelvatix.citymall.base.dialog.BaseDialog;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class SealStatusDialog extends BaseDialog {

    /**
     * SEAL_DIRECT shows the seal image, SEAL_NEED_AGREE the agreement checkbox and link, and
     * SEAL_UNCERTIFY the alert text.
     */
    enum SealType {
        SEAL_DIRECT, SEAL_NEED_AGREE, SEAL_UNCERTIFY
    }

    /**
     * which is 0 for the left button and 1 for the right; this class never dismisses on click, so
     * listeners do it themselves.
     */
    interface ButtonListener{
        void onClick(SealStatusDialog dialog, int which);
    }

    public SealStatusDialog(@NonNull Activity context) {
        super(context);
    }

    /**
     * A null listener leaves both buttons without click handlers from this class.
     */
    private void bindButtons(ButtonListener listener){
        if(listener != null){
            TextView btnLeft = contentView.findViewById(R.id.btn_left);
            TextView btnRight = contentView.findViewById(R.id.btn_right);
            btnLeft.setOnClickListener(v -> onLeftClick(listener, v));
            btnRight.setOnClickListener(v -> onRightClick(listener, v));
        }
    }

    public static Builder builder(Activity context){
        return new Builder(context);
    }

    private void onLeftClick(ButtonListener listener, View v){
        listener.onClick(this, 0);
    }

    private void onRightClick(ButtonListener listener, View v){
        listener.onClick(this, 1);
    }

    /**
     * Ticking the agreement enables the right button, and unticking disables it again.
     */
    private void onAgreeChecked(CompoundButton btn, boolean checked){
        contentView.findViewById(R.id.btn_right).setEnabled(checked);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_seal_status, null);
    }

    public void setListener(ButtonListener listener) {
        bindButtons(listener);
    }

    public void setGroupName(String groupName){
        ((TextView)contentView.findViewById(R.id.text_group_name)).setText(groupName);
    }

    public void setLeftText(String text){
        ((TextView)contentView.findViewById(R.id.btn_left)).setText(text);
    }

    public void setRightText(String text){
        ((TextView)contentView.findViewById(R.id.btn_right)).setText(text);
    }

    /**
     * build calls this even when the URL is null; the image view is hidden for every status except
     * SEAL_DIRECT.
     */
    public void setSealImage(String url){
        GlideImageView imgSeal = contentView.findViewById(R.id.img_seal);
        imgSeal.setImageURL(url);
    }

    /**
     * A null status returns at once, leaving the layout's own visibility and button state
     * untouched.
     */
    public void applyStatus(SealStatusDialog.SealType status){
        if (status == null) {
            return;
        }
        switch (status){
            case SEAL_DIRECT:
                contentView.findViewById(R.id.text_seal_title).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.img_seal).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.text_title).setVisibility(View.GONE);
                contentView.findViewById(R.id.text_alert).setVisibility(View.GONE);
                break;
            case SEAL_NEED_AGREE:
                contentView.findViewById(R.id.text_seal_title).setVisibility(View.GONE);
                contentView.findViewById(R.id.img_seal).setVisibility(View.GONE);
                contentView.findViewById(R.id.text_alert).setVisibility(View.GONE);
                contentView.findViewById(R.id.text_title).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.checkbox_layout).setVisibility(View.VISIBLE);
                // the right button stays disabled until the agreement is checked
                contentView.findViewById(R.id.btn_right).setEnabled(false);
                CheckBox cb = contentView.findViewById(R.id.checkbox);
                cb.setOnCheckedChangeListener(this::onAgreeChecked);

                // The spans start at index 3, so the first three characters stay plain and the
                // remaining eight of the eleven, the agreement name, are underlined and coloured.
                SpannableString spannableString = new SpannableString("我同意电子签名服务协议");
                UnderlineSpan us = new UnderlineSpan();
                spannableString.setSpan(us, 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#ED5655"));
                spannableString.setSpan(fcs, 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView protocolView = contentView.findViewById(R.id.protocol);
                protocolView.setText(spannableString);
                // Opens the agreement page in WebActivity, titled with the host name string. The
                // odm channel gets the bundled seal protocol file; every other channel gets the
                // user agreement file.
                protocolView.setOnClickListener(v -> {
                    String title = v.getContext().getString(R.string.host_name) + "用户注册协议（采购方）";
                    String url;
                    if(TextUtils.equals(v.getContext().getString(R.string.channel), "odm")){
                        url = "file:////android_asset/sealprotocol.html";
                    }else{
                        url = "file:////android_asset/userAgreement.html";
                    }
                    WebActivity.start(title, url);
                });
                // Returns instead of breaking, so the trailing lines do not hide the checkbox row
                // or re-enable the right button.
                return;
            case SEAL_UNCERTIFY:
                contentView.findViewById(R.id.text_seal_title).setVisibility(View.GONE);
                contentView.findViewById(R.id.img_seal).setVisibility(View.GONE);
                contentView.findViewById(R.id.text_alert).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.text_title).setVisibility(View.VISIBLE);
                break;
        }
        // Reached only for SEAL_DIRECT and SEAL_UNCERTIFY: the checkbox row is hidden and the
        // right button enabled.
        contentView.findViewById(R.id.checkbox_layout).setVisibility(View.GONE);
        contentView.findViewById(R.id.btn_right).setEnabled(true);
    }

    /**
     * Fields start as null; unset texts, group name and image URL reach the dialog as null.
     */
    static class Builder {

        private Activity activity;
        private String groupName, leftText, rightText, sealImageUrl;
        private SealStatusDialog.ButtonListener listener;
        private SealStatusDialog.SealType status;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * applyStatus runs first, so visibility and the enabled state are in place before texts,
         * listener and image are filled in. Each call creates a new dialog.
         */
        public SealStatusDialog build(){
            SealStatusDialog dialog = new SealStatusDialog(activity);
            dialog.applyStatus(status);
            dialog.setLeftText(leftText);
            dialog.setRightText(rightText);
            dialog.setGroupName(groupName);
            dialog.setListener(listener);
            dialog.setSealImage(sealImageUrl);
            return dialog;
        }


        public SealStatusDialog.Builder setListener(SealStatusDialog.ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public SealStatusDialog.Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public SealStatusDialog.Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public SealStatusDialog.Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public SealStatusDialog.Builder setSealImageUrl(String sealImageUrl) {
            this.sealImageUrl = sealImageUrl;
            return this;
        }

        public SealStatusDialog.Builder setStatus(SealStatusDialog.SealType status) {
            this.status = status;
            return this;
        }
    }
}
