/*
 * Callbacks the reject presenter needs on top of the loading view: submit success and an uploaded
 * image URL.
 */
package com.pelvatix.citymall.app.order.reject;

import com.pelvatix.citymall.base.LoadView;

public interface OrderRejectView extends LoadView {

    void onSubmitSuccess();

    void onImageUploaded(String url);
}
