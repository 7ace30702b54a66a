/*
 * Builds a DateFilter from two optional calendars. A missing end is filled with the current moment
 * and a missing start with a fixed early day.
 */
package com.calnono.one.sanlibrary.v3.common.util;

import com.calnono.one.sanlibrary.v3.common.model.DateFilter;

import java.util.Calendar;

public class DateFilterUtils {

    public static DateFilter generateDateFilter(Calendar fromDateFilter, Calendar toDateFilter) {
        if (null == toDateFilter && null == fromDateFilter) {
            toDateFilter = Calendar.getInstance();
            fromDateFilter = Calendar.getInstance();
            // Only year, month and day are set, so the start keeps the current time of day.
            fromDateFilter.set(1970, 0, 1);
        } else if (null == fromDateFilter) {
            fromDateFilter = Calendar.getInstance();
            fromDateFilter.set(1970, 0, 1);
        } else if (null == toDateFilter) {
            toDateFilter = Calendar.getInstance();
        }

        return DateFilter.createDateFilter().setFromDate(fromDateFilter).setToDate(toDateFilter);
    }
}
