/*
 * Maps each authentication step to the BaseAuthFragment subclass that shows it and to that
 * screen's title, both exposed through getters.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

public enum AuthStep {

  TYPE(MerchantTypeFragment.class, "商户类型"),
  /**
   * BASE through SETTLEMENT all share the real-name verification title, while TYPE (merchant type)
   * and SUCCESS (submission succeeded) each have their own.
   */
  BASE(BaseInfoFragment.class, "实名认证"),
  PERSON(PersonInfoFragment.class, "实名认证"),
  CONTACT(ContactFragment.class, "实名认证"),
  BUSINESS(BusinessInfoFragment.class, "实名认证"),
  SETTLEMENT(SettlementFragment.class, "实名认证"),
  SUCCESS(SuccessFragment.class, "提交成功"),
  ;

  private final Class<? extends BaseAuthFragment> fragmentClass;

  private final String title;

  AuthStep(Class<? extends BaseAuthFragment> fragmentClass, String title) {
    this.fragmentClass = fragmentClass;
    this.title = title;
  }

  public Class<? extends BaseAuthFragment> getFragmentClass() {
    return fragmentClass;
  }

  public String getTitle() {
    return title;
  }
}
