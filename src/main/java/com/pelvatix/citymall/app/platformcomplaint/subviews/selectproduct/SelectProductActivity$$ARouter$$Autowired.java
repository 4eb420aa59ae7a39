/*
 * Copies the "parcelable" extra from the activity's starting intent into its selectedParams field
 * when ARouter injection is run on it.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.selectproduct;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.app.platformcomplaint.subviews.add.SelectedProductParams;

public class SelectProductActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectProductActivity substitute = (SelectProductActivity) target;
        // The field is left null when the intent has no extra under that key.
        substitute.selectedParams = (SelectedProductParams) substitute.getIntent().getParcelableExtra("parcelable");
    }
}
