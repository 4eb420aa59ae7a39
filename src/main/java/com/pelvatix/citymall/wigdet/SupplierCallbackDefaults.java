/*
 * Static fallbacks for three SupplierCallback methods: not searchable, no hint text, and a search
 * that does nothing.
 */
package com.pelvatix.citymall.wigdet;

public final class SupplierCallbackDefaults {

    public static boolean isSearchable(SupplierSelectWindow.SupplierCallback instance) {
        return false;
    }

    public static String getSearchHint(SupplierSelectWindow.SupplierCallback instance) {
        return "";
    }

    public static void onSearch(SupplierSelectWindow.SupplierCallback instance, String keyword) {
    }
}
