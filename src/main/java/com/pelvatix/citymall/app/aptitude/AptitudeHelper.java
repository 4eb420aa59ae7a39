/*
 * Final holder of static helpers that each take an AptitudeView; it keeps no state of its own.
 */
package com.pelvatix.citymall.app.aptitude;

import java.util.List;

public final class AptitudeHelper {

    public static void bindAptitudes(AptitudeView view, List aptitudes) {
    }

    public static void setAptitudes(AptitudeView view, List list) {
    }

    public static String getTitle(AptitudeView view) {
        return null;
    }
}
