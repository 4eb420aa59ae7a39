/*
 * Presenter bound to an EditTextView; saveText receives a file path.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.base.Presenter;

public interface EditTextPresenter extends Presenter<EditTextView> {
    void saveText(String path);
}
