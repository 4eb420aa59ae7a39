/*
 * Shows a small tag label with a coloured rounded border. The constructor maps a type code from
 * "1" to "5" to a label text and one colour, then sets the padding, the text size and the text
 * colour. Any other code leaves the text null and both colours 0. onDraw strokes the border in
 * that colour before the normal text drawing, so the text sits inside the outline.
 */
package com.pelvatix.citymall.app.demand;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatix.citymall.common.DensityUtils;

public class NeedTipTextView extends androidx.appcompat.widget.AppCompatTextView {
    private String tipText;
    private int strokeWidth = 1;//边框像素
    private int strokeColor;
    private int textColor;

    /**
     * 1商品外形，2储存要求，3分拣要求，4配送要求，5其他要求
     */
    private RectF bounds;
    Paint paint;

    public NeedTipTextView(Context context, String type) {
        super(context);
        setTipType(type);
        bounds = new RectF();
        paint = new Paint();
        bounds.left = 0;
        bounds.top = 0;
    }

    /**
     * Switching on a null String throws NullPointerException, so type must be non-null. Text and
     * colour fields are set before they are applied below.
     */
    private void setTipType(String type) {
        switch (type) {
            case "4":
                tipText = "配送要求";
                strokeColor = 0xFF5CDBD3;
                textColor = 0xFF5CDBD3;
                break;
            case "3":
                tipText = "分拣要求";
                strokeColor = 0xFFFFA940;
                textColor = 0xFFFFA940;
                break;
            case "2":
                tipText = "储存要求";
                strokeColor = 0xFF73D13D;
                textColor = 0xFF73D13D;
                break;
            case "1":
                tipText = "商品外形";
                strokeColor = 0xFF379FF1;
                textColor = 0xFF379FF1;
                break;
            case "5":
                tipText = "其他要求";
                strokeColor = 0xFFFFA39E;
                textColor = 0xFFFFA39E;
                break;
        }

        // The 5dp sides and 3dp top and bottom keep the text clear of the stroked border.
        int dp5 = DensityUtils.dipToPx(5);
        int dp3 = DensityUtils.dipToPx(3);
        setPadding(dp5, dp3, dp5, dp3);
        setText(tipText);
        setTextColor(textColor);
        // The single-argument setTextSize uses scaled pixels, so this is 10sp.
        setTextSize(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(strokeColor);//设置边框颜色
        paint.setStyle(Paint.Style.STROKE);//设置边框属性
        // The stroke width is subtracted so the outline stays inside the view; for example, a
        // width of 60 gives right = 59.
        bounds.right = getWidth() - strokeWidth;
        bounds.bottom = getHeight() - strokeWidth;
        canvas.drawRoundRect(bounds, 10, 10, paint);//绘制空心矩形
        // The superclass draws after the border, so the text is painted on top of it.
        super.onDraw(canvas);
    }

}
