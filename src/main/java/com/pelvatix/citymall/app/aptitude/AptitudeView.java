/*
 * Screen contract for aptitudes: it supplies the supplier id and aptitude type for the request and
 * receives both the raw records and the flattened entries.
 */
package com.pelvatix.citymall.app.aptitude;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.supplier.AptitudeBean;
import com.pelvatix.citymall.bean.supplier.AptitudeEntity;

import java.util.List;

public interface AptitudeView extends LoadView {
    String getAptitudeType();

    void showAptitudes(List<AptitudeEntity> aptitudes);

    void showAptitudeBeans(List<AptitudeBean> aptitudes);

    String getSupplierId();
}
