/*
 * Shows a strip of text messages in a ViewFlipper that rotates every 3 seconds, and turns a click
 * on any message into navigation. setData builds one underlined TextView per MessageBean and sends
 * clicks through a login check to handleMessageClick. handleMessageClick is static so other
 * screens can reuse it. It first marks an unread message as read through markAsRead, then picks a
 * destination from jumpTarget and serviceType. markAsRead changes the shared MessageBean's
 * readStatus only after the server accepts the request, so a failed call leaves the message unread
 * and a later click sends it again.
 */
package com.pelvatix.citymall.wigdet.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.message.MessageActivity;
import com.pelvatix.citymall.app.order.detail.OrderDetailActivity;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.bean.message.MessageExtraBean;
import com.pelvatix.citymall.bean.message.SignMessageReq;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.MessageApi;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class FlipMessageView extends LinearLayout {

    /**
     * Holds one child view per message from the most recent setData call; setData clears it on
     * each call.
     */
    private ViewFlipper viewFlipper;

    public FlipMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipMessageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(Color.parseColor("#F3F3F3"));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        View.inflate(context, R.layout.view_main_message_flip, this);

        viewFlipper = findViewById(R.id.viewFlipper);
        // The interval is in milliseconds, so when flipping runs each message stays on screen for
        // 3 seconds.
        viewFlipper.setFlipInterval(3000);
    }

    /**
     * Clicks in this view pass isMessageList as false, which lets jumpTarget "2" open
     * MessageActivity; a caller already inside the message list passes true so that case only
     * returns.
     */
    public static void handleMessageClick(MessageBean messageBean, boolean isMessageList) {
        // The mark-as-read request is asynchronous and is sent before any navigation, so
        // navigation never waits for it.
        if (TextUtils.equals("1", messageBean.getReadStatus())) markAsRead(messageBean);

        // jumpTarget "2" and "3" end the method before serviceType is read, so no service-specific
        // screen opens for them.
        if (TextUtils.equals(messageBean.getJumpTarget(), "2")) {
            if (!isMessageList) MessageActivity.start();
            return;
        }else if (TextUtils.equals(messageBean.getJumpTarget(), "3")){return;}
        // This rewrites the bean itself, so serviceType "1003" is routed as "notification" here
        // and stays "notification" for any later reader of the same bean.
        if (TextUtils.equals("1003", messageBean.getServiceType())) messageBean.setServiceType("notification");
        // Stopping on an empty type keeps a null serviceType out of the switch below, where a null
        // String would throw.
        if (TextUtils.isEmpty(messageBean.getServiceType())) return;

        // Each case opens a screen keyed on serviceID, except arriveremind, which reads
        // extParameter, and expire_coupon, which opens a fixed screen; any type not listed does
        // nothing.
        switch (messageBean.getServiceType()) {
            case "warehouse": {
                WarehouseDetailResp.GroupInfoBean bean = new WarehouseDetailResp.GroupInfoBean();
                bean.setWarehouseID(messageBean.getServiceID());
                RouterUtils.navigateWithParcelable("/activity/user/warehouseManager/detail", bean);
                break;
            }

            case "notification": {
                RouterUtils.navigateWithParcelable("/activity/message/noticeDetail", messageBean);
                break;
            }

            // The complaint and platformcomplaint cases open the same route; they differ only in
            // scene, 1 here and 2 below.
            case "complaint": {
                ComplainParams complainSearchReq = new ComplainParams();
                complainSearchReq.setScene(1);
                complainSearchReq.setReferenceId(messageBean.getServiceID());
                RouterUtils.navigateWithParcelable("/activity/setting/platform/complain/check", complainSearchReq);
                break;
            }
            case "platformcomplaint": {
                ComplainParams complainSearchReq2 = new ComplainParams();
                complainSearchReq2.setScene(2);
                complainSearchReq2.setReferenceId(messageBean.getServiceID());
                RouterUtils.navigateWithParcelable("/activity/setting/platform/complain/check", complainSearchReq2);
                break;
            }
            case "product": {
                String serviceID = messageBean.getServiceID();
                RouterUtils.navigateWithObject("/activity/product/productDetail", serviceID);
                break;
            }
            case "feedback": {
                String serviceID = messageBean.getServiceID();
                RouterUtils.navigateWithObject("/activity/feedback/setting/check", serviceID);
                break;
            }
            // cooperationshop and cooperation build the same request and differ only in the route,
            // detail versus detail/info.
            case "cooperationshop": {
                SupplierDetailReq supplierSearchParams = new SupplierDetailReq();
                supplierSearchParams.setCooperationID(messageBean.getServiceID());
                supplierSearchParams.setSource(FlipMessageView.class.getSimpleName());
                RouterUtils.navigateWithParcelable("/activity/user/supplier/detail", supplierSearchParams);
                break;
            }
            case "cooperation": {
                SupplierDetailReq supplierSearchParams = new SupplierDetailReq();
                supplierSearchParams.setCooperationID(messageBean.getServiceID());
                supplierSearchParams.setSource(FlipMessageView.class.getSimpleName());
                RouterUtils.navigateWithParcelable("/activity/user/supplier/detail/info", supplierSearchParams);
                break;
            }
            case "productfeedback": {
                String serviceID = messageBean.getServiceID();
                RouterUtils.navigateWithObject("/activity/user/demand", serviceID);
                break;
            }
            // bill and shortage fall through to the same order detail screen, which is always
            // opened with "1" as its second argument.
            case "bill":
            case "shortage":
                OrderDetailActivity.start(messageBean.getServiceID(), "1");
                break;
            case "arriveremind":{
                // For arrival reminders the product ID comes from the JSON in extParameter, not
                // from serviceID as in the product case.
                MessageExtraBean arriveReminder = JsonUtils.fromJson(messageBean.getExtParameter(), MessageExtraBean.class);
                String productID=arriveReminder.getProductID();
                RouterUtils.navigateWithObject("/activity/product/productDetail", productID);
                break;
            }
            case "expire_coupon":{
                RouterUtils.navigate("/activity/discount/unused");
                break;
            }
        }
    }
    /**
     * Sends nothing when no user is cached or the message is null; the request carries the
     * purchaser user ID together with the message's ID and type code.
     */
    private static void markAsRead(MessageBean message) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (null == userBean) return;
        if (null == message) return;
        BaseReq<SignMessageReq> signMessageReqBaseReq = new BaseReq<>();
        SignMessageReq data = new SignMessageReq();
        data.setEmployeeID(userBean.getPurchaserUserID());
        data.setMessageID(message.getId());
        data.setMessageTypeCode(message.getMessageTypeCode());
        signMessageReqBaseReq.setData(data);

        // The call is made here and not kept, so nothing can cancel it if the view goes away
        // first.
        MessageApi.service.signMessage(signMessageReqBaseReq).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>())
                .subscribe(new ApiObserver<Object>() {
                    // Errors are dropped, so readStatus keeps its old value and the next click on
                    // the same message sends the request again.
                    @Override
                    public void onError(UseCaseException e) {
                    }

                    // Setting readStatus to "2" only after success means the readStatus "1" check
                    // in handleMessageClick skips this message from then on.
                    @Override
                    public void onSuccess(Object obj) {
                        message.setReadStatus("2");
                    }
                });
    }
    /**
     * Each call replaces the flipper's children, so repeated calls do not stack old messages; a
     * null or empty list leaves the flipper with no children.
     */
    public void setData(List<MessageBean> data) {
        viewFlipper.removeAllViews();
        if (CollectionUtils.isEmpty(data)) return;
        for (final MessageBean param : data) {
            TextView textView = new TextView(getContext());
            // The raw content is decoded first and the decoded text is then normalized before
            // display.
            textView.setText(DensityUtils.normalizeText(DensityUtils.decodeText(param.getMessageContent())));
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xff666666);
            textView.setTextSize(12);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // setFlags replaces all paint flags, so the text is underlined and anti-aliased and
            // has no other flags.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textView.setSingleLine(true);
            // The listener captures param, so each row always opens its own message; logged-out
            // users go to the login screen instead.
            textView.setOnClickListener(v -> {
                if (!UserSession.isLoggedIn()) {
                    RouterUtils.navigate("/activity/user/login");
                    return;
                }
                handleMessageClick(param, false);
            });

            viewFlipper.addView(textView);
        }

        // With exactly one message, flipping is stopped so the single row stays still; two or more
        // start the rotation at once.
        if (data.size() == 1) {
            viewFlipper.setAutoStart(false);
            viewFlipper.stopFlipping();
        } else {
            viewFlipper.setAutoStart(true);
            viewFlipper.startFlipping();
        }
    }
}
