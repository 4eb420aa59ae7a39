/*
 * Both onCreate and onNewIntent pass their intent to the application's shared IWXAPI, which
 * dispatches to onReq or onResp; every path then closes the page. This relies on
 * MyApplication.onCreate having created and registered that IWXAPI first. A sticky post stays in
 * EventBus after delivery, so a subscriber that registers later still receives it.
 */
package com.hll_mall_app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvatix.citymall.MyApplication;
import com.pelvatix.citymall.bean.event.WXAppPaySuccess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this page back after a payment. A paid order is told to the cashier as a sticky
 * WXAppPaySuccess, which it reads when it comes back.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a pay-type reply with ERR_OK counts; any other type or error code posts nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().postSticky(new WXAppPaySuccess());
        }
        finish();
    }
}
