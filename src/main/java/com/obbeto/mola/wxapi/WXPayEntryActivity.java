/*
 * Receives WeChat payment results through the SDK's handleIntent, which calls onResp. Only pay
 * responses are forwarded, passing their errCode to PhotoEnhancer.pendingPayCallback. Every path
 * ends with finish.
 */
package com.obbeto.mola.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.PhotoEnhancer;

/**
 * 微信支付结果回调入口。
 * 支付结果由此页面回传给 pendingPayCallback。
 */
public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            PhotoEnhancer.Companion.getWxApi(this).handleIntent(getIntent(), this);
        } catch (final Exception ignored) {
            finish();
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        try {
            PhotoEnhancer.Companion.getWxApi(this).handleIntent(intent, this);
        } catch (final Exception ignored) {
            finish();
        }
    }

    @Override
    public void onReq(final BaseReq req) {
        finish();
    }

    @Override
    public void onResp(final BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            final int errCode = resp.errCode;
            final Function1<? super Integer, Unit> callback = PhotoEnhancer.pendingPayCallback;
            // The callback is cleared before it is invoked, so a repeated intent cannot deliver a
            // second result to the same payment.
            PhotoEnhancer.pendingPayCallback = null;
            if (callback != null) callback.invoke(errCode);
        }
        // The activity closes after every response, including types that are not payment results.
        finish();
    }
}
