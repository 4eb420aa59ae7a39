/*
 * Lists what the complaint-check presenter needs from its screen: the complaint and bill ids it
 * reads when building requests, and a callback for each request's result, with loading, error and
 * activity checks inherited through LoadView.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.complain.ComplainDetailResp;
import com.pelvatix.citymall.bean.complain.PlatformComplainStatusResp;
import com.pelvatix.citymall.bean.message.UserMessageBean;

public interface CheckView extends LoadView {
  void onCancelled();

  void onInterventionSuccess();

  String getComplaintId();

  void showComplaintStatus(PlatformComplainStatusResp platformComplainStatusResp);

  void openChat(UserMessageBean userMessageBean);

  void onReplySuccess();

  void onResolved();

  void showComplaintDetail(ComplainDetailResp complainDetailResp);

  String getBillId();
}
