/*
 * A top bar that shows a title, a left icon pair, and on the right either an icon pair or a text
 * label. It is configured from XML attributes first and from setters afterwards. Each side has two
 * icons: setBackgroundAlpha fades the background, the title and the "1" icons together, and fades
 * the "2" icons the opposite way, so a transparent bar shows the second set. bindScrollAlpha ties
 * background and title alpha to a RecyclerView's scroll distance. The left icon's default click
 * finishes the host Activity through close, which the binding class wires.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.StyleableAttrs;

import java.math.BigDecimal;

public class HeaderBar extends ConstraintLayout {
    @BindView(R.id.img_left1)
    ImageView mBtnLeft1;
    @BindView(R.id.img_left2)
    ImageView mBtnLeft2;
    @BindView(R.id.img_right1)
    ImageView mBtnRight1;
    @BindView(R.id.img_right2)
    ImageView mBtnRight2;
    @BindView(R.id.headerText)
    TextView  mHeaderText;
    @BindView(R.id.right_text)
    TextView  mRightText;

    private int     headerType;      //为1时背景透明
    /**
     * Zero means unset; bindScrollAlpha then uses the bar height on the first scroll.
     */
    private float   gradientDistance;//随着滚动设置alpha的渐变距离
    private boolean leftVisible;
    private boolean rightVisible;
    private int     rightImageRes;
    private String  headerTitle;
    private String  rightText;

    public HeaderBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public HeaderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }


    /**
     * Index meanings in StyleableAttrs.HEADER_BAR: 0 title, 1 type, 2 left visible (default true),
     * 3 right image (default ic_share), 4 right text, 5 right visible (default false). The
     * TypedArray is recycled once read.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,StyleableAttrs.HEADER_BAR );
        headerType = a.getInteger(1, 0);
        headerTitle = a.getString(0);
        rightVisible = a.getBoolean(5,false);
        leftVisible = a.getBoolean(2,true);
        rightText = a.getString(4);
        rightImageRes = a.getResourceId(3,R.drawable.ic_share);
        a.recycle();
    }

    private void initViews(Context context) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_header_bar, this,true);
        // Fills the @BindView fields and the close listener. Every setter below uses those fields,
        // so they must run after this.
        ButterKnife.bind(this, (ViewGroup) view);
        // The default background must be in place before setHeaderType, because setBackgroundAlpha
        // calls getBackground().mutate() and needs a drawable.
        if (getBackground() == null) {
            // default background
            setBackgroundResource(R.drawable.bg_shadow_top_bar);
        }
        setHeaderType(headerType);
        setHeaderTitle(headerTitle);
        // Order matters here. setRightButtonImg hides the right text, setRightText shows it again
        // when the text is non-empty, and setRightBtnVisible then settles visibility from
        // rightText and rightVisible.
        setRightButtonImg(rightImageRes);
        setRightText(rightText);
        setRightBtnVisible(rightVisible);
        setLeftBtnVisible(leftVisible);

    }

    /**
     * 随着下拉头部透明度逐渐改变
     *
     * @param alpha
     */
    private void setAlphaSelf(float alpha) {
        //标题随着定位逐渐刺出
        getBackground().mutate().setAlpha((int) (alpha * 255));
        // Only the background and the title change here; the icons keep their alpha.
        mHeaderText.setAlpha(alpha);
    }

    private void setHeaderType(int headType){
        //类型1为透明头部
        int alpha = (headType == 1) ? 0 : 255;
        // Any type other than 1 gives an opaque bar with the "1" icons fully shown and the "2"
        // icons hidden by alpha.
        setBackgroundAlpha(alpha);
    }

    /**
     * No ids are listed, and the binding class attaches this to img_left1 with a debounced
     * listener. setLeftBtnClick replaces it.
     */
    @OnClick
    void close(View view) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }


    /**
     * 获取滚动的高度与alpha联动计算
     *
     * @param recyclerView
     */
    public void bindScrollAlpha(RecyclerView recyclerView) {
        // The bar starts fully transparent, before any scroll event arrives.
        setAlphaSelf(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of dy since this listener was added. It is never reset, so it follows
            // the list offset only for scrolls this listener sees.
            private int scrolled = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The bar height is read on the first scroll, after layout has sized the bar.
                // Calling setGradientDistance beforehand skips this.
                if (gradientDistance == 0) {
                    gradientDistance = getHeight();
                }
                if (mHeaderText != null && gradientDistance != 0) {
                    scrolled += dy;
                    // Example: with a distance of 200 and scrolled at 50, alpha is 0.25. Once
                    // scrolled passes 200, alpha stays at 1.
                    setAlphaSelf(scrolled <= gradientDistance ? ((float) scrolled) / gradientDistance : 1);
                }
            }
        });
    }

    public void setButtonTints(@ColorRes int tint, @ColorRes int textColor) {
        // Only mBtnLeft1 is tinted; the other icons keep their colors.
        ImageViewCompat.setImageTintList(mBtnLeft1, ContextCompat.getColorStateList(getContext(), tint));
        mHeaderText.setTextColor(ContextCompat.getColorStateList(getContext(), textColor));
    }

    public void setBackgroundAlpha(int alpha) {
        // Values above 255 are clamped to 255.
        int alphaBg = alpha > 255 ? 255 : alpha;
        // mutate() gives this view its own drawable state, so the alpha change does not leak into
        // other views sharing the same drawable.
        getBackground().mutate().setAlpha(alphaBg);
        //自己计算管理头部文字透明度
        BigDecimal alphaText = new BigDecimal(alphaBg).divide(new BigDecimal(255), 2, BigDecimal.ROUND_DOWN);
        mHeaderText.setAlpha(alphaText.floatValue());
        mBtnLeft2.setAlpha(1 - alphaText.floatValue());
        mBtnLeft1.setAlpha(alphaText.floatValue());
        mBtnRight2.setAlpha(1 - alphaText.floatValue());
        mBtnRight1.setAlpha(alphaText.floatValue());
    }

    public void setGradientDistance(int gradientDistance) {
        this.gradientDistance = gradientDistance;
    }

    public void setHeaderTitle(String title) {
        // null keeps the current text, while "" clears it.
        if (title != null) {
            mHeaderText.setText(title);
        }
    }

    public void setLeftBtnClick(OnClickListener clickListener) {
        mBtnLeft1.setOnClickListener(clickListener);

    }

    public void setLeftBtnVisible(boolean leftVisible) {
        mBtnLeft1.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
        mBtnLeft2.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Attaches to whichever right element is visible at call time, checking the icon first, so
     * call this after visibility is set. If neither is visible, nothing is attached, and
     * mBtnRight2 never gets the listener.
     */
    public void setRightBtnClick(OnClickListener clickListener) {
        if (mBtnRight1.getVisibility() == View.VISIBLE) {
            mBtnRight1.setOnClickListener(clickListener);
        }else if(mRightText.getVisibility() == View.VISIBLE){
            mRightText.setOnClickListener(clickListener);
        }

    }

    public void setRightBtnVisible(boolean rightVisible) {

        // Decides from the rightText field read from XML, not from what setRightText last
        // received, because setRightText does not store its argument.
        if (!TextUtils.isEmpty(rightText)) {
            mBtnRight1.setVisibility(View.GONE);
            mBtnRight2.setVisibility(View.GONE);
            mRightText.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        }else{
            mRightText.setVisibility(View.GONE);
            mBtnRight1.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
            mBtnRight2.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        }

    }

    public void setRightButtonImg(int rightImageRes) {
        mRightText.setVisibility(View.GONE);
        // The second right icon gets the image only for headerType 1; otherwise it keeps the image
        // from the layout.
        if (1 == headerType) {
            mBtnRight2.setImageResource(rightImageRes);

        }
        mBtnRight1.setImageResource(rightImageRes);
    }

    public void setRightText(String text) {
        // Null or empty text leaves the views as they are; it does not hide the label.
        if (text != null && text.length() > 0) {
            mBtnRight1.setVisibility(View.GONE);
            mBtnRight2.setVisibility(View.GONE);
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText(text);
        }
    }

    public void setTextClick(OnClickListener clickListener) {
        mHeaderText.setOnClickListener(clickListener);
    }
}
