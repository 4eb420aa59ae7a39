/*
 * Pairs a breed type code with its display name, each a plain string that stays null until set. No
 * equals or hashCode is defined, so two beans with the same code are still distinct objects.
 */
package com.pelvatix.citymall.bean.marketprice;

public class CountryProductTypeBean {

    private String breedTypeCode;
    private String breedTypeName;

    public String getBreedTypeCode() {
        return breedTypeCode;
    }

    public String getBreedTypeName() {
        return breedTypeName;
    }

    public void setBreedTypeCode(String breedTypeCode) {
        this.breedTypeCode = breedTypeCode;
    }

    public void setBreedTypeName(String breedTypeName) {
        this.breedTypeName = breedTypeName;
    }
}
