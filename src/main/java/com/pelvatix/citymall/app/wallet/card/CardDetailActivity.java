/*
 * Shows one wallet card's balances and group details, passed in as the "detail" extra, and offers
 * password reset and transaction history for it. onCreate injects the card, binds the views,
 * attaches the presenter and then fills the screen. For a frozen card it shows a notice and asks
 * the presenter for the supplier phone, which the presenter reads back through getGroupId. When
 * the phone arrives, showSupplyPhone makes the notice dial that number on tap.
 */
package com.pelvatix.citymall.app.wallet.card;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.wallet.card.dealdetail.CardDealDetailListActivity;
import com.pelvatix.citymall.app.wallet.card.resetpwd.CardResetPwdActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.wallet.SupplyPhoneResp;
import com.pelvatix.citymall.bean.wallet.WalletCardListResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.LoginInterceptor;

import lib.common.base.utils.CollectionUtils;

@Route(path = "/activity/wallet/card/detail")
public class CardDetailActivity extends BaseLoadActivity implements CardDetailView {

    /**
     * Five backgrounds indexed by getCardBackground's remainder, so the array length and the
     * modulus must change together.
     */
    static int[] cardBackgrounds = new int[]{
            R.drawable.bg_circul_orange,
            R.drawable.bg_circul_black,
            R.drawable.bg_circul_blue,
            R.drawable.bg_circul_pink,
            R.drawable.bg_circul_green
    };

    @BindView(R.id.img_group)
    GlideImageView mImgGroup;
    @BindView(R.id.txt_group_name)
    TextView mTxtGroupName;
    @BindView(R.id.txt_card_no)
    TextView mTxtCardNo;
    @BindView(R.id.txt_useable)
    TextView mTxtUseable;
    @BindView(R.id.txt_cash)
    TextView mTxtCash;
    @BindView(R.id.txt_gift)
    TextView mTxtGift;
    @BindView(R.id.container)
    ConstraintLayout mCardContainer;
    @BindView(R.id.txt_link)
    TextView mTxtLink;

    @Autowired(name = "detail")
    WalletCardListResp.CardBean cardBean;

    private Unbinder unbinder;

    private CardDetailPresenter presenter;

    public static int getCardBackground(int groupId) {
        // Example: 7 % 5 = 2 picks the blue background. Java's % keeps the sign of the dividend,
        // so callers need a non-negative value to get a valid index.
        return cardBackgrounds[groupId % 5];
    }

    private void bindCardInfo() {
        mImgGroup.setImageURL(cardBean.getGroupImgUrl());
        mTxtGroupName.setText(cardBean.getGroupName());
        mTxtCardNo.setText(cardBean.getCardNo());
        mTxtUseable.setText(CollectionUtils.formatAmount(cardBean.getBalance()));
        mTxtCash.setText(CollectionUtils.formatAmount(cardBean.getCashBalance()));
        mTxtGift.setText(CollectionUtils.formatAmount(cardBean.getGiftBalance()));
        // The card id must be a decimal integer string, since parseInt throws
        // NumberFormatException otherwise.
        mCardContainer.setBackgroundResource(getCardBackground(Integer.parseInt(cardBean.getId())));
        // status 2: card frozen by the supplier
        if (cardBean.getCardStatus() == 2) {
            mTxtLink.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("该卡已被供应商冻结，请联系供应商解冻后使用");
            // Both spans cover characters 11 through 15 of the notice, because end index 16 is
            // exclusive. They colour and underline that part as the tappable link.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5695D2")), 11, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), 11, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTxtLink.setText(ss);
            // The presenter must already be attached here, which onCreate's ordering ensures.
            // Until its answer arrives, the notice has no click listener.
            presenter.fetchSupplyPhone();
        } else {
            mTxtLink.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the card under the "detail" key that the injector reads back.
     */
    public static void start(WalletCardListResp.CardBean cardBean) {
        ARouter.getInstance().build("/activity/wallet/card/detail")
                .withParcelable("detail", cardBean)
                .setProvider(new LoginInterceptor())
                .navigation();
    }

    @Override
    public void showSupplyPhone(SupplyPhoneResp supplyPhoneResp) {
        mTxtLink.setOnClickListener(v -> DensityUtils.callPhone(supplyPhoneResp.getGroupPhone()));
    }

    @Override
    public String getGroupId() {
        return cardBean.getGroupID();
    }

    /**
     * There are no ids here because the generated binding attaches this handler to the
     * reset-password and transaction-detail views.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_reset_psw: {
                // Reset is keyed by the card's id, while transaction detail uses the card number.
                CardResetPwdActivity.start(cardBean.getId());
            }
            break;
            case R.id.txt_deal_detail:
                CardDealDetailListActivity.start(cardBean.getCardNo());
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_card_detail);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        presenter = CardDetailPresenterImpl.newInstance();
        presenter.attachView(this);

        // Runs last because it needs the injected card, the bound views and the attached
        // presenter.
        bindCardInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
