/*
 * Names the requests a complaint-check screen can make; the implementation reads the ids it needs
 * back from the attached CheckView.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check;

import com.pelvatix.citymall.base.Presenter;

public interface CheckPresenter extends Presenter<CheckView> {
  void intervene(String complaintId);

  void refresh();

  void cancel();

  void reply(String content);

  void loadDetail();

  void startChat(String receiveId);

  void markResolved();

  void loadBillComplaint();
}
