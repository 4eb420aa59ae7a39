package com.pelvatix.citymall.listener;

public interface UrlChangeListener {

    void onUrlChanged(String url);
}
