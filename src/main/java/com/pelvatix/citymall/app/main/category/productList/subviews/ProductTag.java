/*
 * A text view subclass whose only constructor is protected and passes the context to the
 * superclass.
 */
package com.pelvatix.citymall.app.main.category.productList.subviews;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class ProductTag extends AppCompatTextView {

    protected ProductTag(Context context) {
        super(context);
    }
}
