/*
 * Receives WeChat SDK callbacks: handleIntent routes each incoming intent to onReq or onResp. An
 * auth response hands its code, or null on failure, to the one-shot pendingAuthCallback stored in
 * PhotoEnhancer. Share results other than success or user cancel are reported through AppLogger.
 * The activity finishes after every request or response, and also when the SDK cannot handle the
 * intent.
 */
package com.obbeto.mola.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppLogger;
import unnamed.PhotoEnhancer;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            PhotoEnhancer.Companion.getWxApi(this).handleIntent(getIntent(), this);
        } catch (final Exception e) {
            finish();
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one so that later getIntent calls see the latest
        // callback.
        setIntent(intent);
        try {
            PhotoEnhancer.Companion.getWxApi(this).handleIntent(intent, this);
        } catch (final Exception e) {
            finish();
        }
    }

    @Override
    public void onReq(final BaseReq req) {
        finish();
    }

    @Override
    public void onResp(final BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            final SendAuth.Resp authResp = resp instanceof SendAuth.Resp ? (SendAuth.Resp) resp : null;
            // A code is passed only when the result is ERR_OK and the response really is a
            // SendAuth.Resp, so cancels and errors give null.
            final String code = resp.errCode == BaseResp.ErrCode.ERR_OK && authResp != null ? authResp.code : null;
            PhotoEnhancer.lastErrCode = resp.errCode;
            final String errStr = resp.errStr;
            PhotoEnhancer.lastErrStr = errStr != null ? errStr : "";
            final Function1<? super String, Unit> callback = PhotoEnhancer.pendingAuthCallback;
            // The callback is cleared before it is invoked, so each pending auth request is
            // answered at most once.
            PhotoEnhancer.pendingAuthCallback = null;
            if (callback != null) callback.invoke(code);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // A user cancel counts as a normal outcome and is not reported.
            if (resp.errCode != BaseResp.ErrCode.ERR_OK && resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                AppLogger.reportException(getApplicationContext(),
                        "wechat_share_failed",
                        "微信分享失败 errCode=" + resp.errCode
                        + " errStr=" + (resp.errStr != null ? resp.errStr : ""),
                        null);
            }
        }
        finish();
    }
}
