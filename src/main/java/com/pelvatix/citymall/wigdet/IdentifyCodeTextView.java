/*
 * A text view that, when tapped, checks the phone number supplied by its listener and asks
 * AccountApi for a verification code. It disables itself while a 60-tick countdown runs. The
 * countdown starts when the request is subscribed, not when it succeeds. Each tick and the end are
 * reported to IdentifyCodeListener on the main thread. A failed request re-enables the view and
 * stops the countdown, as does normal completion, and taps do nothing until setCallback has been
 * called.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.account.GetIdentifyCodeReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.AccountApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import lib.common.base.utils.CollectionUtils;

import java.util.concurrent.TimeUnit;

public class IdentifyCodeTextView extends AppCompatTextView {

    private IdentifyCodeTextView self;       //UI view
    private GetIdentifyCodeReq params;  //参数
    private Disposable timerDisposable;        //倒计时事件
    private Observable<Long> ticker;       //计时器
    private boolean counting;         //计时状态
    private IdentifyCodeListener listener;

    public IdentifyCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private Observable<Long> intervalCountdown( long start,  long end,  TimeUnit timeUnit) {
        // The second argument of intervalRange is a count, not an end value. (1, 60) emits 1, 2,
        // …, 60, the first value at once and one per time unit after, then completes.
        return Observable.intervalRange(start, end, 0, 1, timeUnit);
    }

    private void setupClick() {
        View.OnClickListener listener = (this::requestCode);
        this.setOnClickListener(listener);
    }

    private void init() {
        this.self = this;
        // The Observable is cold, so each subscription in startCountdown restarts from 1.
        ticker = intervalCountdown(1, 60, TimeUnit.SECONDS);
        setupClick();
    }

    /**
     * Runs when the request is subscribed, before any response arrives.
     */
    private void onSubscribeStart(Disposable disposable) throws Exception {
        self.setEnabled(false);
        startCountdown(ticker);
    }

    private void requestCode(View view) {
        if(listener==null)
            return;
        // getParams is called here and again below, so the listener must return the same phone
        // number both times.
        if (!CollectionUtils.isMobile(listener.getParams().getLoginPhone())){
            listener.showMessage("输入手机号格式不正确");
            return;
        }
        params=listener.getParams();
        BaseReq<GetIdentifyCodeReq> req=new BaseReq<>();
        req.setData(params);
        // onSuccess does nothing, so on success the countdown already started by doOnSubscribe
        // simply runs to its end.
        AccountApi.Instance.getIdentifyCode(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::onSubscribeStart)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                    }

                    @Override
                    public void onFailure(UseCaseException e) {
                        // On failure, re-enables the view and cancels the running countdown before
                        // showing the error text.
                        self.setEnabled(true);
                        stopCountdown();
                        if (listener!=null)
                            listener.showMessage(e.getMessage());
                    }
                });

    }

    private void startCountdown(Observable<Long> countdown) {
        // Disposes any running ticker first, so two countdowns never feed onTick at the same time.
        stopCountdown();
        counting = true;
        // intervalRange emits on the computation scheduler, and observeOn moves tick and
        // completion callbacks to the main thread.
        timerDisposable = countdown
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        if (listener!=null){
                            // Receives the tick value, counting up from 1 to 60, not a remaining
                            // time.
                            listener.onTick(tick);
                        }
                    }})
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Clears counting; the disposable is already finishing at this point.
                        stopCountdown();
                        self.setEnabled(true);
                        if (listener!=null){
                            listener.onComplete();
                        }
                    } })
                .subscribe();
    }

    public void setCallback(IdentifyCodeListener listener) {
        this.listener = listener;
    }

    public boolean isCounting() {
        return counting;
    }

    /**
     * Only clears the flag when no countdown ran or it was already disposed. It does not re-enable
     * the view, so callers that stop early must call setEnabled(true) themselves.
     */
    public void stopCountdown() {
        counting = false;
        if (timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
        }

    }
    public interface IdentifyCodeListener {
        GetIdentifyCodeReq getParams();
        void onTick(long millisUntilFinished);
        void onComplete();
        void showMessage(String message);
    }

}
