/*
 * Renames three setters of SelectTypePopup (setItems, setSelectedPosition, setSelectListener) as
 * setData, setSelected and setOnItemSelectListener, each forwarding its argument unchanged.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;

import java.util.List;

/**
 * Single-choice picker: the list popup of {@link SelectTypePopup}, set up by position. A tap on an
 * item closes it and reports the item.
 */
public class ItemPickerPopup<T> extends SelectTypePopup<T> {

    public ItemPickerPopup(Activity activity) {
        super(activity);
    }

    public void setData(List<T> data) {
        setItems(data);
    }

    /**
     * Marks the item at this position; one outside the list marks none.
     */
    public void setSelected(int position) {
        setSelectedPosition(position);
    }

    public void setOnItemSelectListener(ItemSelectListener<T> listener) {
        setSelectListener(listener);
    }
}
