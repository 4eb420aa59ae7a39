/*
 * Uploads the image at a given path through ImageUploader for the attached view, passing the
 * view's updateGroupLogo as the callback.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.api2.ImageUploader;

public class EditTextPresenterImpl implements EditTextPresenter {

    private EditTextView view;

    public static EditTextPresenterImpl newInstance() {
        return new EditTextPresenterImpl();
    }

    @Override
    public void attachView(EditTextView view) {
        this.view = view;
    }

    @Override
    public void saveText(String path) {
        // attachView must run first: the method reference view::updateGroupLogo is bound
        // immediately, so a null view throws here.
        ImageUploader.uploadImage(view, path, view::updateGroupLogo);
    }
}
