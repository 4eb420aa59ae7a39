/*
 * Presenter bound to a LifecycleHost type; both hooks default to no-ops.
 */
package com.pelvatix.citymall.base;

public interface Presenter<T extends LifecycleHost> {
    default void attachView(T host) {
    }

    default void start() {
    }
}
