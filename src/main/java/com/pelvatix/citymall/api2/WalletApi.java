/*
 * Adds five static aliases to the network-layer WalletApi. Each passes its arguments and observer
 * straight to the inherited call, so screens using either name reach the same requests.
 */
package com.pelvatix.citymall.api2;

import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.AreaListReq;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ResultWrapper;

import java.util.List;

/**
 * The wallet calls of {@link com.pelvatix.citymall.network.api.WalletApi}, five of them under the
 * names the wallet screens use.
 */
public class WalletApi extends com.pelvatix.citymall.network.api.WalletApi {

    public static void queryWalletInfo(ActivityObserver<WalletInfo> observer) {
        getWalletInfo(observer);
    }

    /**
     * A settle unit is created through createWalletGroup, and the observer gets the whole
     * ResultWrapper.
     */
    public static void addSettleUnit(String name, ActivityObserver<ResultWrapper<Object>> observer) {
        createWalletGroup(name, observer);
    }

    /**
     * type and path go unchanged to recognizeBankCard.
     */
    public static void ocrImage(int type, String path, ActivityObserver<OcrImageResp> observer) {
        recognizeBankCard(type, path, observer);
    }

    public static void queryAreaList(AreaListReq req, ActivityObserver<List<AreaBean>> observer) {
        listAreas(req, observer);
    }

    public static void submitWalletInfo(WalletInfo info, ActivityObserver<Object> observer) {
        updateWallet(info, observer);
    }
}
