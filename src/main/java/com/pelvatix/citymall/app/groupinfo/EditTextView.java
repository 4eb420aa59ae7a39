/*
 * View that accepts a path to save and a logo path to show.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.base.LoadView;

public interface EditTextView extends LoadView {
    void saveText(String path);

    void updateGroupLogo(String path);
}
