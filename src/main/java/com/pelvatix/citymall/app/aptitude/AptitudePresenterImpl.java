/*
 * Loads a supplier's aptitude records and turns them into a flat display list for the view.
 * attachView must run before start, since start reads the supplier id and aptitude type from the
 * stored view and the success callback writes back to it. The view first receives the raw records,
 * then a list where each record is followed by one entry per image URL.
 */
package com.pelvatix.citymall.app.aptitude;

import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.supplier.AptitudeBean;
import com.pelvatix.citymall.bean.supplier.AptitudeEntity;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.api2.AptitudeService;

import java.util.ArrayList;
import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class AptitudePresenterImpl implements AptitudePresenter {
    private AptitudeView view;

    private AptitudePresenterImpl() {
    }

    /**
     * Construction goes only through this factory, because the constructor is private.
     */
    public static AptitudePresenterImpl newInstance() {
        return new AptitudePresenterImpl();
    }

    @Override
    public void attachView(AptitudeView view) {
        CollectionUtils.requireNonNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        AptitudeService.getProductAptitudes(
                view.getSupplierId(),
                view.getAptitudeType(),
                new ActivityObserver<SingleListResp<AptitudeBean>>(view) {
                    @Override
                    public void onSuccess(SingleListResp<AptitudeBean> response) {
                        List<AptitudeEntity> list = new ArrayList<>();
                        List<AptitudeBean> aptitudes = response.getRecords();
                        view.showAptitudeBeans(aptitudes);

                        for (AptitudeBean aptitude : aptitudes) {
                            // One entry for the aptitude itself, then one per comma-separated URL
                            AptitudeEntity baseEntity = new AptitudeEntity(true);
                            baseEntity.setAptitude(aptitude);

                            list.add(baseEntity);

                            // Only outer whitespace is trimmed, so "a.jpg,b.jpg" yields two image
                            // entries after the header entry, while an empty URL string still
                            // yields one image entry holding "".
                            String[] aptitudesUrls = aptitude.getAptitudeUrl().trim().split(",");
                            for (String url : aptitudesUrls) {
                                AptitudeEntity imageEntity = new AptitudeEntity(url);
                                imageEntity.setAptitude(aptitude);
                                list.add(imageEntity);
                            }
                        }

                        view.showAptitudes(list);
                    }
                }
        );
    }
}
