/*
 * Shows a bill statement PDF in a WebView through a bundled viewer page and guides the user
 * through sealing it. onCreate injects the extra, binds views, attaches the presenter and parses
 * the extra. Unless the status is 2, it then asks for the seal status, and onSealStatus opens a
 * SealStatusDialog whose right button signs the bill, signs the agreement or opens group info. A
 * signed bill reloads the PDF and posts RefreshBill, and a signed agreement triggers a fresh
 * status query.
 */
package com.pelvatix.citymall.app.billmanage.subviews.billpdf;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.groupinfo.GroupInfoActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.bill.BillSealSignedResp;
import com.pelvatix.citymall.bean.bill.BillSealStatusResp;
import com.pelvatix.citymall.bean.event.RefreshBill;
import com.pelvatix.citymall.wigdet.EmptyView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/mine/bill/detail/pdf")
public class BillPDFActivity extends BaseLoadActivity implements BillPDFView {

    private Unbinder       unbinder;
    private BillPDFPresenter presenter;
    @BindView(R.id.pdf_layout)
    WebView mPdfLayout;

    private SealStatusDialog sealDialog;

    private EmptyView emptyView;

    /**
     * The relative path is appended to the fixed remote base and passed to the asset viewer as its
     * file query parameter, so the viewer page fetches the PDF itself.
     */
    private void loadPdf(String pdfPath){
        final String url = "file:///android_asset/minified/web/viewer.html?file=https://res.shop.example/" + pdfPath;
        mPdfLayout.loadUrl(url);
    }

    /**
     * First field of billInfo; the value 2 skips the seal status query.
     */
    private String status;

    /**
     * Filled by ARouter before initData runs; expected as comma-separated status, PDF path and
     * statement number.
     */
    @Autowired(name = "object")
    String billInfo;

    private String billStatementNo;

    /**
     * Needs at least three fields, e.g. "1,bills/a.pdf,BS01" gives status "1", path "bills/a.pdf"
     * and number "BS01"; a non-numeric status throws NumberFormatException. emptyView is created
     * here, so showError depends on this having run.
     */
    private void initData() {
        emptyView = EmptyView.builder(this).build();
        String[] billData = billInfo.split(",");
        status = billData[0];
        billStatementNo = billData[2];
        if (Integer.parseInt(status) != 2) {
            presenter.loadSealStatus();
        }
        initWebView();
        loadPdf(billData[1]);
    }

    /**
     * Left or right, the dialog is dismissed first; only the right button (1) submits the
     * statement.
     */
    private void onDirectSealResult(SealStatusDialog dialog, int which){
        dialog.dismiss();
        if(which == 1){
            // 提交结算单，之后需要刷新列表页和详情页
            presenter.signBill(billStatementNo);
        }
    }

    /**
     * The right button is only enabled once the agreement box is ticked; success comes back
     * through onAgreementSigned.
     */
    private void onNeedAgreeResult(SealStatusDialog dialog, int which){
        dialog.dismiss();
        if(which == 1){
            presenter.signAgreement();
        }
    }

    private void onNetRetry(View v){
        presenter.loadSealStatus();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_pdf);
        // Injection must precede initData, which reads billInfo; binding must precede initWebView,
        // and the presenter must be attached before initData starts a query.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        presenter = BillPDFPresenterImpl.create();
        presenter.attachView(this);
        initData();
    }

    private void initWebView() {
        mPdfLayout.addJavascriptInterface(this, "NativeMethodInBillPDF");
        mPdfLayout.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mPdfLayout.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } else {
            try {
                Method m = mPdfLayout.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{
                                boolean.class});
                if (m != null) {
                    m.invoke(mPdfLayout.getSettings(), new Object[]{true});
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the viewer page's script through the NativeMethodInBillPDF bridge to toggle the
     * loading indicator.
     */
    @JavascriptInterface
    public void showLoading(boolean show) {
        if (show) {
            showLoading2();
        } else {
            hideLoading();
        }
    }

    /**
     * Shows the signed copy returned by the server and lets other screens reload bill data via
     * EventBus.
     */
    @Override
    public void onSealSigned(BillSealSignedResp resp) {
        if (sealDialog != null) {
            sealDialog.dismiss();
        }
        loadPdf(resp.getPdfUrl());
        EventBus.getDefault().post(new RefreshBill());
    }

    /**
     * Only network-level errors swap the WebView's children for the retry view; other levels get
     * the base handling alone.
     */
    @Override
    public void showError(UseCaseException e) {
        super.showError(e);
        if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
            emptyView.setNetError(this::onNetRetry);
            mPdfLayout.removeAllViews();
            mPdfLayout.addView(emptyView);
        }
    }

    /**
     * Group status 0 offers direct sealing with the seal image, 1 requires accepting the agreement
     * first, and 2 leads to certification via GroupInfoActivity.start(1). Any earlier dialog is
     * dismissed before a new one is built.
     */
    @Override
    public void onSealStatus(BillSealStatusResp resp) {
        if(sealDialog != null){
            sealDialog.dismiss();
        }
        switch (resp.getGroupStatus()){
            case 0:
                // 直接盖章
                sealDialog = SealStatusDialog.builder(this)
                        .setStatus(SealStatusDialog.SealType.SEAL_DIRECT)
                        .setSealImageUrl(resp.getSignImageUrl())
                        .setGroupName(resp.getGroupName())
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setListener(this::onDirectSealResult)
                        .build();
                break;
            case 1:
                // 需要同意协议
                sealDialog = SealStatusDialog.builder(this)
                        .setStatus(SealStatusDialog.SealType.SEAL_NEED_AGREE)
                        .setGroupName(resp.getGroupName())
                        .setLeftText("我再看看")
                        .setRightText("下一步")
                        .setListener(this::onNeedAgreeResult)
                        .build();
                break;
            case 2:
                // 提示用户未认证
                sealDialog = SealStatusDialog.builder(this)
                        .setStatus(SealStatusDialog.SealType.SEAL_UNCERTIFY)
                        .setGroupName(resp.getGroupName())
                        .setLeftText("我再看看")
                        .setRightText("去认证")
                        .setListener((dialog, which) -> {
                            dialog.dismiss();
                            if(which == 1){
                                GroupInfoActivity.start(1);
                            }
                        })
                        .build();
                break;
        }
        if(sealDialog != null){
            sealDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the ButterKnife binding, which sets mPdfLayout to null.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onAgreementSigned() {
        // 同意协议之后，需要主动调一次查询状态接口
        presenter.loadSealStatus();
    }
}
