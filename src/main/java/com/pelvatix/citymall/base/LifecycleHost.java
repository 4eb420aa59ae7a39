/*
 * Host exposing a LifecycleOwner and whether it is active; bounds Presenter's type.
 */
package com.pelvatix.citymall.base;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleHost {
    LifecycleOwner getLifecycleOwner();
    boolean isActive();
}
