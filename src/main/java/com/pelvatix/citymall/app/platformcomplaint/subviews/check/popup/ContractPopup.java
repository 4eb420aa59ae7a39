/*
 * Popup offering two contact options, online and phone. The constructor inflates its layout, makes
 * it full width, focusable and dismissable by an outside touch. It wires each link to report its
 * index to the listener given through setListener, and clicks made before a listener is set are
 * ignored. hideOnlineLink removes the online option.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hll_mall_app.R;

public class ContractPopup extends PopupWindow {
    private TextView onlineLinkText, phoneLinkText;

    private ContractListener listener;

    public interface ContractListener {
        /**
         * @param index 0:联系客服，1：电话客服
         */
        void onSelect(PopupWindow window, int index);
    }

    public ContractPopup(Activity activity) {
        super(activity);
        View root = View.inflate(activity, R.layout.window_platform_complain_contract, null);
        setContentView(root);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup. It is fully
        // transparent, so no backdrop shows.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        onlineLinkText = root.findViewById(R.id.txt_link_online);
        phoneLinkText = root.findViewById(R.id.txt_link_phone);
        onlineLinkText.setOnClickListener(v -> onOnlineClick(v));
        phoneLinkText.setOnClickListener(v -> onPhoneClick(v));
    }

    private void onOnlineClick(View v) {
        if (null != listener) {
            listener.onSelect(this, 0);
        }
    }

    private void onPhoneClick(View v) {
        if (null != listener) {
            listener.onSelect(this, 1);
        }
    }


    /**
     * Replaces any earlier listener. Passing null turns both links into no-ops.
     */
    public void setListener(ContractListener listener) {
        this.listener = listener;
    }

    public void hideOnlineLink() {
        onlineLinkText.setVisibility(View.GONE);
    }


}
