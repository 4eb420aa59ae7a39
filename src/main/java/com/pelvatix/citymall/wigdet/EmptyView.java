/*
 * A placeholder view with an image, a title, a tip and one button, where each text part is hidden
 * when its text is empty or null. Callers use the setters directly or fill an EmptyViewBuilder,
 * whose build creates the view and applies the stored values. Network-error mode swaps in fixed
 * texts, a network image and a retry button wired to the caller's listener. Otherwise the button
 * opens the login page through onClick.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.router.RouterUtils;

import com.pelvatix.citymall.common.DensityUtils;

public class EmptyView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.img_empty)
    ImageView mImgEmpty;
    @BindView(R.id.txt_tips)
    TextView mTxtTips;
    @BindView(R.id.txt_login)
    TextView mTxtLogin;
    @BindView(R.id.txt_tips_title)
    TextView mTxtTipsTitle;

    public EmptyView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout and returns this view, so binding
        // runs against the view itself.
        View root = View.inflate(context, R.layout.view_empty, this);
        ViewGroup parent = (ViewGroup) root;
        ButterKnife.bind(this, parent);
    }

    public static EmptyViewBuilder builder(Activity activity) {
        return new EmptyViewBuilder(activity);
    }

    /**
     * 0 selects the default image at 200dp square; any other resource is shown at 150dp square.
     */
    private void setImage(int emptyImage) {
        if (emptyImage == 0) {
            int target = DensityUtils.dip2px(getContext(), 200);
            LayoutParams lp = (LayoutParams) mImgEmpty.getLayoutParams();
            lp.width = target;
            lp.height = target;
            mImgEmpty.setLayoutParams(lp);
            mImgEmpty.setImageResource(R.drawable.ic_view_empty);
        } else {
            int target = DensityUtils.dip2px(getContext(), 150);
            LayoutParams lp = (LayoutParams) mImgEmpty.getLayoutParams();
            lp.width = target;
            lp.height = target;
            mImgEmpty.setLayoutParams(lp);
            mImgEmpty.setImageResource(emptyImage);
        }
    }

    /**
     * Empty strings hide the title, tip and button, and the image goes back to the default.
     */
    public void reset() {
        setTipsTitle("");
        setTips("");
        setTipsButton("");
        setImage(0);
    }

    @Override
    public void onClick(View v) {
        // Only setTipsButton wires the button to this listener, and setNetError replaces it with
        // the caller's.
        if (v.getId() == R.id.txt_login) {
            RouterUtils.navigate("/activity/user/login");
        }
    }

    public void setNetError(OnClickListener listener) {
        setTipsTitle("噢，网络请求发生了错误");
        setTips("请检查您的网络环境和相关设置，然后重新加载 或者等待稍后再试");
        setImage(R.drawable.ic_view_net_empty);
        mTxtLogin.setVisibility(VISIBLE);
        mTxtLogin.setBackgroundResource(R.drawable.bg_button_large_white_solid);
        // Replaces the login handler; a later setTipsButton call sets it back to this view.
        mTxtLogin.setOnClickListener(listener);
        mTxtLogin.setTextColor(ContextCompat.getColor(getContext(), R.color.text_222));
        mTxtLogin.setText("重新加载");
    }

    public void setTips(String tips) {
        // Null and empty text both hide the tip, so builder values that were never set leave it
        // hidden.
        if (TextUtils.isEmpty(tips)) {
            mTxtTips.setVisibility(GONE);
        } else {
            mTxtTips.setVisibility(VISIBLE);
            mTxtTips.setText(tips);
        }
    }

    public void setTips(SpannableString tips) {
        if (TextUtils.isEmpty(tips)) {
            mTxtTips.setVisibility(GONE);
        } else {
            mTxtTips.setVisibility(VISIBLE);
            mTxtTips.setText(tips);
        }
    }

    public void setTipsButton(String txtLogin) {
        if (TextUtils.isEmpty(txtLogin)) {
            mTxtLogin.setVisibility(GONE);
        } else {
            mTxtLogin.setVisibility(VISIBLE);
            // Restores the default button style, since setNetError may have applied the white
            // background and another colour.
            mTxtLogin.setBackgroundResource(R.drawable.bg_selector_dialog_cancel);
            mTxtLogin.setOnClickListener(this);
            mTxtLogin.setTextColor(ContextCompat.getColor(getContext(), R.color.text_666));
            mTxtLogin.setText(txtLogin);
        }
    }

    public void setTipsTitle(String txtTitle) {
        if (TextUtils.isEmpty(txtTitle)) {
            mTxtTipsTitle.setVisibility(GONE);
        } else {
            mTxtTipsTitle.setVisibility(VISIBLE);
            mTxtTipsTitle.setText(txtTitle);
        }
    }

    /**
     * Values collected by the builder: unset strings stay null and imageRes stays 0.
     */
    static class EmptyViewConfig {
        Activity activity;
        boolean netError;
        OnClickListener retryListener;
        String tips;
        String tipsTitle;
        String tipsButton;
        int imageRes;
    }

    public static class EmptyViewBuilder {
        private final EmptyViewConfig config = new EmptyViewConfig();

        private EmptyViewBuilder(Activity activity) {
            config.activity = activity;
        }

        public EmptyViewBuilder setRetryListener(OnClickListener retryListener) {
            this.config.retryListener = retryListener;
            return this;
        }

        public EmptyViewBuilder setNetError2(boolean netError) {
            this.config.netError = netError;
            return this;
        }

        public EmptyViewBuilder setTips2(String tips) {
            this.config.tips = tips;
            return this;
        }

        public EmptyViewBuilder setTipsButton2(String tipsButton) {
            this.config.tipsButton = tipsButton;
            return this;
        }

        public EmptyViewBuilder setTipsTitle2(String tipsTitle) {
            this.config.tipsTitle = tipsTitle;
            return this;
        }

        public EmptyView build() {
            EmptyView view = new EmptyView(config.activity);
            // In network-error mode the tips, title and button values are ignored. Otherwise null
            // strings hide their views, and imageRes 0 picks the default image.
            if (config.netError) {
                view.setNetError(config.retryListener);
            } else {
                view.setTips(config.tips);
                view.setTipsTitle(config.tipsTitle);
                view.setTipsButton(config.tipsButton);
                view.setImage(config.imageRes);
            }

            return view;
        }
    }
}
