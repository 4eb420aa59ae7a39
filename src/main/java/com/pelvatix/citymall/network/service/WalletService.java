package com.pelvatix.citymall.network.service;

import com.pelvatix.citymall.api.WalletApi;

/**
 * The wallet api ({@link WalletApi}) under the name the wrappers use.
 */
public interface WalletService extends WalletApi {
}
