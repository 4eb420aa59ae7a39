/*
 * Every intent that reaches this page goes to the application's shared IWXAPI, whether the page is
 * new (onCreate) or reused (onNewIntent). The IWXAPI then calls back onReq or onResp, and each of
 * those paths finishes the page. Only an authorisation reply with ERR_OK posts an event.
 * Cancelled, denied or other replies just close the page, so the login page hears nothing from
 * them.
 */
package com.hll_mall_app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvatix.citymall.MyApplication;
import com.pelvatix.citymall.bean.event.WXEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this page back after a sign-in or a share. A granted sign-in hands its code to the
 * login page as a WXEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the running page is
        // reused.
        setIntent(intent);
        MyApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WXEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
