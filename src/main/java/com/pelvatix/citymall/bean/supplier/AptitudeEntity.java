/*
 * Wraps an AptitudeBean as a SectionEntity row whose inherited header follows the bean's name.
 */
package com.pelvatix.citymall.bean.supplier;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AptitudeEntity extends SectionEntity<String> {
    private AptitudeBean aptitude;

    public AptitudeEntity(String header) {
        super(header);
    }

    public AptitudeEntity(boolean isHeader) {
        super(isHeader, null);
    }

    public AptitudeBean getAptitude() {
        return aptitude;
    }

    public void setAptitude(AptitudeBean aptitude) {
        // The header is rewritten on every set, so passing a null bean also clears it.
        this.header = aptitude == null ? null : aptitude.getAptitudeName();
        this.aptitude = aptitude;
    }
}
