/*
 * Read-only reply: every field has a getter and none has a setter, so the object reflects the
 * answer as received. Both forms share one class, so a reader must branch on isFactory before
 * picking fields. Fields of the other form are not cleared here; they keep whatever the reply
 * gave, or null if absent.
 */
package com.pelvatix.citymall.bean.supplier;

import java.util.List;

/**
 * Enterprise information of a supplier (pv 101187). factory tells which form applies: a factory
 * reports its plant, staff, payment, products and certifications; any other supplier reports its
 * authorization, qualification (both with photos), supply, quality and circulation. Payment ways
 * and the product standard are codes named by AptitudeDictionary.
 */
public class AptitudeInfoResp {
    /**
     * Defaults to false when the reply omits it, which selects the non-factory form.
     */
    private boolean factory;
    /**
     * Area, land status and head counts are strings, not numbers, so any sum or comparison needs
     * parsing first.
     */
    private String floorSpace;
    private String landStatus;
    private String processManCount;
    private String qualityManCount;
    private String companyManCount;
    private String bankName;
    private String bankAccount;
    /**
     * A list, so several payment codes can be reported at once; each entry is one code.
     */
    private List<String> paymentWay;
    private String paymentCycle;
    private String invoiceType;
    private String majorProduct;
    private String productCapacity;
    private String deliveryCycle;
    private String productStandard;
    /**
     * Certifications come as a list of strings, one entry per item.
     */
    private List<String> productCertification;
    /**
     * authorization and info each pair a text with an image list held in a separate field, so
     * either one can be present without the other.
     */
    private String authorization;
    private List<String> authorizationImgs;
    private String info;
    private List<String> infoImgs;
    /**
     * supply, quality and flow are free text with no image list.
     */
    private String supply;
    private String quality;
    private String flow;

    public boolean isFactory() {
        return factory;
    }

    public String getFloorSpace() {
        return floorSpace;
    }

    public String getLandStatus() {
        return landStatus;
    }

    public String getProcessManCount() {
        return processManCount;
    }

    public String getQualityManCount() {
        return qualityManCount;
    }

    public String getCompanyManCount() {
        return companyManCount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public List<String> getPaymentWay() {
        return paymentWay;
    }

    public String getPaymentCycle() {
        return paymentCycle;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getMajorProduct() {
        return majorProduct;
    }

    public String getProductCapacity() {
        return productCapacity;
    }

    public String getDeliveryCycle() {
        return deliveryCycle;
    }

    public String getProductStandard() {
        return productStandard;
    }

    public List<String> getProductCertification() {
        return productCertification;
    }

    public String getAuthorization() {
        return authorization;
    }

    public List<String> getAuthorizationImgs() {
        return authorizationImgs;
    }

    public String getInfo() {
        return info;
    }

    public List<String> getInfoImgs() {
        return infoImgs;
    }

    public String getSupply() {
        return supply;
    }

    public String getQuality() {
        return quality;
    }

    public String getFlow() {
        return flow;
    }
}
