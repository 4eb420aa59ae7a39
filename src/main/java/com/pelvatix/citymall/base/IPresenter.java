package com.pelvatix.citymall.base;

/**
 * A Presenter that takes any LifecycleHost as its view.
 */
public interface IPresenter extends Presenter<LifecycleHost> {
}
