/*
 * Upload step for three business photos: the door, the interior environment and the cash counter.
 * The photos' URLs are loaded from walletInfo and written back to it. Tapping a block's upload
 * area records that block in selectedBlock. showNotice later puts the resulting URL into that
 * block. Every URL change re-checks whether all three blocks have an image, and only then enables
 * the next button.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import java.util.List;

public class BusinessInfoFragment extends BaseAuthFragment {

  private Unbinder unbinder;

  /**
   * Holds the same three views as the fields below, in the order head, inner, cash desk, so they
   * can be configured in one pass.
   */
  @BindViews({R.id.upload_img_head, R.id.upload_img_inner, R.id.upload_img_cash_desk}) List<ImgShowDelBlock> mBlocks;

  @BindView(R.id.upload_img_head) ImgShowDelBlock mUploadHead;
  @BindView(R.id.upload_img_inner) ImgShowDelBlock mUploadInner;
  @BindView(R.id.upload_img_cash_desk) ImgShowDelBlock mUploadCashDesk;

  @BindView(R.id.waf_next) TextView mNext;

  // Block whose upload was started last; receives the uploaded image URL
  private ImgShowDelBlock selectedBlock;

  @Override protected void loadData() {
    mUploadHead.setImgUrl(walletInfo.getImgBusiDoor());
    mUploadInner.setImgUrl(walletInfo.getImgBusiEnv());
    mUploadCashDesk.setImgUrl(walletInfo.getImgBusiCounter());
  }

  /**
   * selectedBlock is set to null before unbinding, so no view outlives the view hierarchy.
   */
  @Override public void onDestroyView() {
    selectedBlock = null;
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_wallet_auth_business_info, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    // Must run after ButterKnife.bind, because mBlocks is null until then. setupUploadBlock
    // receives each block with its index 0, 1 or 2.
    ViewCollections.run(mBlocks, this::setupUploadBlock);
    return rootView;
  }

  private void setupUploadBlock(ImgShowDelBlock block, int index) {
    block.setUpload(true);
    block.setUrlChangeListener(this::onImageUrlChanged);

    UploadImgBlock imgBlock = block.getUploadImgBlock();
    imgBlock.setSubTitle(" ");
    imgBlock.setIconResId(R.drawable.ic_purchase_add);
    // Each block's title comes from its layout tag. A block without a tag makes toString throw
    // NullPointerException.
    imgBlock.setTitle(block.getTag().toString());
    imgBlock.setUploadImgListener(this::onUploadBlockChosen);
  }

  private boolean onUploadBlockChosen(UploadImgBlock uploadImgBlock) {
    // The listener receives the inner UploadImgBlock. Its direct parent is taken as the owning
    // ImgShowDelBlock.
    selectedBlock = (ImgShowDelBlock) uploadImgBlock.getParent();
    return false;
  }

  @Override public void showNotice(String url) {
    // Assumes a block was chosen first. If it was not, selectedBlock is null and this call throws.
    selectedBlock.setImgUrl(url);
  }

  private void onImageUrlChanged(String url) {
    // The URL value itself is ignored; any change only triggers a re-check of all three blocks.
    updateButtonEnable();
  }

  private void updateButtonEnable() {
    // TextUtils.isEmpty treats null and "" alike. With head and inner set but cash desk empty, the
    // button stays disabled.
    mNext.setEnabled(!TextUtils.isEmpty(mUploadHead.getImageUrl())
            && !TextUtils.isEmpty(mUploadInner.getImageUrl())
            && !TextUtils.isEmpty(mUploadCashDesk.getImageUrl()));
  }

  @Override public String getAccountNumber() {
    // Copies the current URLs back into walletInfo and returns null. These URLs are the step's
    // only result.
    walletInfo.setImgBusiDoor(mUploadHead.getImageUrl());
    walletInfo.setImgBusiEnv(mUploadInner.getImageUrl());
    walletInfo.setImgBusiCounter(mUploadCashDesk.getImageUrl());
    return null;
  }
}
