/*
 * greenDAO converter that turns a list of strings into one comma-joined column value and splits it
 * back on reading. Null stays null in both directions. An element that itself contains a comma
 * comes back as two elements.
 */
package com.pelvatix.citymall.bean.greendao;

import android.text.TextUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.Arrays;
import java.util.List;

/**
 * Stores a list of strings (UserBean.roleCode) as one comma-separated column.
 */
public class StringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // split drops trailing empty parts, so "a,b," reads back as [a, b]. The result of
        // Arrays.asList is fixed-size, and add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(databaseValue.split(","));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // ["a", "b"] is stored as "a,b".
        return TextUtils.join(",", entityProperty);
    }
}
