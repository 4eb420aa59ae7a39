/*
 * Draws its text itself, one character at a time, so that each line except the last line of a
 * paragraph is stretched to the full inner width. Paragraph last lines are placed left, centre or
 * right according to mAlign. setText marks the text as changed. The next onLayout then splits each
 * paragraph into mLines with splitLine and records each paragraph's last line in
 * mJustifiedLineIndexes. It also measures a plain TextView for the line height and grows the
 * bottom padding to fit any extra lines. onDraw paints from those lists, and the setPadding
 * override keeps the caller's bottom padding in mBottomPadding, apart from the height that
 * onLayout adds.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatix.citymall.StyleableAttrs;

import java.util.ArrayList;
import java.util.List;

public class AlignTextView extends AppCompatTextView {

    private float mLineSpacing;
    private float mExtraSpacing = 0;

    private int mWidth;

    private List<String> mLines = new ArrayList<String>();

    private List<Integer> mJustifiedLineIndexes = new ArrayList<Integer>();

    private Align mAlign = Align.ALIGN_LEFT;


    private boolean mNeedsLayout = true;
    private float mLineSpacingMultiplier = 1.0f;

    private float mLineSpacingExtra = 0.0f;

    private int mTextHeight = 0;

    private int mLineCount = 0;

    private int mBottomPadding = 0;

    private boolean mPaddingApplied = false;

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(false);//不支持长按选择文本

        //获取系统定义的值_行间距
        final int[] ATTRS = new int[]{
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier
        };

        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);

        this.mLineSpacingExtra = array.getDimensionPixelSize(0, 0);
        this.mLineSpacingMultiplier = array.getFloat(1, 1.0f);
        // Field initializers run after super() returns, so any bottom padding that setPadding
        // stored during the superclass constructor has been reset to 0. This line reads the real
        // value again.
        mBottomPadding = getPaddingBottom();
        array.recycle();


        //获取自定义的设置对齐方式属性的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ALIGN_TEXT_VIEW);
        // Attribute value 0 maps to left, 1 to centre and 2 to right. Any other value falls back
        // to left.
        int alignNum = typedArray.getInt(0, 0);//默认左对齐
        switch (alignNum) {
            case 0:
                mAlign = Align.ALIGN_LEFT;
                break;
            case 1:
                mAlign = Align.ALIGN_CENTER;
                break;
            case 2:
                mAlign = Align.ALIGN_RIGHT;
                break;
            default:
                mAlign = Align.ALIGN_LEFT;
        }
        typedArray.recycle();
    }

    /**
     * 把每一行文本的集合数据装入ArrayList中，并记录每段的最后一行;
     * <p>
     * 每一行文本的集合数据；用于两端对齐不能平分一行情况下，依然能正常显示
     */
    private void splitLine(Paint paint, String text) {
        // An empty paragraph becomes a single "\n" line and is not recorded in
        // mJustifiedLineIndexes.
        if (text.length() == 0) {
            this.mLines.add("\n");
            return;
        }
        float width = paint.measureText("中");//获取中文字符的宽度;
        // Estimates how many wide characters fit on a line, at least 1. For example, with "中" 20
        // px wide and mWidth 100, count is 5, so the first line is seeded with 6 characters and
        // later lines with 5 before any width check.
        int count = Math.max(1, (int) (mWidth / width));//一行显示中文字符的数量

        int startIndex = 0;
        int endIndex = count + 1;
        StringBuilder sbInsertStr = new StringBuilder(text.substring(0, endIndex > text.length() ? text.length() : endIndex));
        for (int i = endIndex; i < text.length(); i++) {
            // Measures the current line's run, including character i. When it is wider than mWidth
            // the line is closed, and a remaining tail of at most count characters becomes the
            // last line without being measured.
            float sectionWidth = paint.measureText(text.substring(startIndex, i + 1));
            if (sectionWidth > mWidth) {
                this.mLines.add(sbInsertStr.toString());
                sbInsertStr = new StringBuilder();
                if (text.length() - i <= count) {
                    this.mLines.add(text.substring(i));
                    break;
                }
                sbInsertStr.append(text.substring(i, i + count));
                startIndex = i;
                // Moves past the count characters just seeded. The loop's i++ then lands on the
                // first character after them.
                i += count - 1;
            } else {
                sbInsertStr.append(text.charAt(i));
            }
        }
        if (sbInsertStr.length() > 0) {
            this.mLines.add(sbInsertStr.toString());
        }
        this.mJustifiedLineIndexes.add(mLines.size() - 1); //记录段落的最后一行
    }


    /**
     * 测量文本
     */
    private void measureLines(String content, float textSize, int width) {
        // Lays out a throwaway TextView at the given width, setting only this text and text size
        // on it. Its line count and total height give onLayout the height of one line.
        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mLineCount = textView.getLineCount();
        mTextHeight = textView.getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        paint.setColor(this.getCurrentTextColor());
        paint.drawableState = getDrawableState();
        this.mWidth = getMeasuredWidth();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Adds the font's space above the ascent and below the descent. Subtracting this from the
        // text size gives the baseline offset of the first line.
        float textHeight = fm.bottom - fm.descent + fm.ascent - fm.top;
        float shiftY = getTextSize() - textHeight;
        // When the tested gravity bit is clear, the offset is moved halfway toward one line
        // height.
        if ((getGravity() & 0x1000) == 0) {
            shiftY += (mLineSpacing - shiftY) / 2;
        }
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        mWidth = mWidth - paddingLeft - paddingRight;
        //看是否需要两端对齐
        for (int i = 0; i < mLines.size(); i++) {
            float mLineSpacingAndExtra = mLineSpacing * i + shiftY;
            String line = mLines.get(i);
            float startX = paddingLeft;
            float currentLineRemainWidth = mWidth - paint.measureText(line);//一行所剩余的宽度
            // Spreads the leftover width over the gaps between characters. For example, mWidth 100
            // and a 5-character line measuring 80 give 20 / 4 = 5 px per gap.
            float letterSpacing = currentLineRemainWidth / (line.length() - 1);//每个文本的距离增加多少
            if (this.mJustifiedLineIndexes.contains(i)) {
                letterSpacing = 0f; //段落最后一行不拉伸字符间距
                //按对齐方式偏移起始位置
                if (this.mAlign == Align.ALIGN_CENTER) {
                    // If that same 80 px line is a paragraph's last line, centre alignment shifts
                    // it by 10 px and right alignment by 20 px.
                    startX += currentLineRemainWidth / 2;
                } else if (this.mAlign == Align.ALIGN_RIGHT) {
                    startX += currentLineRemainWidth;
                }
            }
            for (int j = 0; j < line.length(); j++) {
                float currentLineWidth = paint.measureText(line.substring(0, j));
                float x = currentLineWidth + j * letterSpacing;
                int index = j + 1;
                // The baseline of line i sits i line heights plus i extra spacings below the top
                // padding, plus shiftY.
                canvas.drawText(line.substring(j, index), x + startX, mLineSpacingAndExtra + paddingTop + i * mExtraSpacing, paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs once after each setText. The setPadding call below requests another layout, and
        // this flag makes that pass skip the work.
        if (this.mNeedsLayout) {
            this.mWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            String text = getText().toString();
            TextPaint paint = getPaint();
            this.mLines.clear();
            this.mJustifiedLineIndexes.clear();
            // String.split drops trailing empty strings, so trailing newlines add no lines.
            String[] paragraphs = text.split("\\n");
            for (String paragraph : paragraphs) {
                splitLine(paint, paragraph);
            }
            measureLines(text, paint.getTextSize(), this.getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            this.mLineSpacing = this.mTextHeight * 1.0F / mLineCount; //每一行文本的高度
            this.mExtraSpacing = (this.mLineSpacingMultiplier - 1) * mLineSpacing + mLineSpacingExtra; //每行之间的额外间距
            // Extra height for the lines beyond what the plain TextView produced. For example, 5
            // split lines against 4 measured lines, with a 30 px line height and no extra spacing,
            // adds 30 px. Fewer lines give a negative value.
            int totalLineHeight = (int) ((mLineSpacing + mExtraSpacing) * (mLines.size() - mLineCount));

            //按多出的行数增加底部内边距
            mPaddingApplied = true;
            // mPaddingApplied is set just before this call so the override does not store the
            // enlarged bottom as the caller's padding.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mBottomPadding + totalLineHeight);
            mNeedsLayout = false;
        }
    }

    /**
     * 设置当前文本对齐方式枚举对象
     */
    public void setAlign(Align mAlign) {
        this.mAlign = mAlign;
        // Alignment is only used in onDraw, so a redraw is enough and no relayout is needed.
        invalidate();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Only calls from outside update the base bottom padding. The flag is cleared on every
        // call, so it covers just one internal call.
        if (!mPaddingApplied) {
            mBottomPadding = bottom;
        }
        mPaddingApplied = false;
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        mNeedsLayout = true;
        super.setText(text, type);
    }

    public static enum Align {
        ALIGN_LEFT,//左对齐
        ALIGN_CENTER,//居中
        ALIGN_RIGHT//右对齐
    }

}
