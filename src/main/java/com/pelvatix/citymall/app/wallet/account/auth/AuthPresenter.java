/*
 * Presenter contract for an AuthView: it submits the auth data, runs ID OCR, uploads an image by
 * local path and loads areas.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.wallet.AreaListReq;

public interface AuthPresenter extends Presenter<AuthView> {

  void submitAuth();

  void ocrImage(int side, String imageUrl);

  void uploadImage(String imagePath);

  void loadAreaList(AreaListReq req);
}
