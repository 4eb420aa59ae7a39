/*
 * Wraps a DetailsListResp.DetailsRecord as a section-list entry, either a data row or a header row
 * carrying only a title string.
 */
package com.pelvatix.citymall.bean.wallet;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DetailsRecordWrapper extends SectionEntity<DetailsListResp.DetailsRecord> {

    public DetailsRecordWrapper(DetailsListResp.DetailsRecord detailsRecord) {
        super(detailsRecord);
    }
    public DetailsRecordWrapper(boolean isHeader, String header) {
        super(isHeader, header);
    }

}
