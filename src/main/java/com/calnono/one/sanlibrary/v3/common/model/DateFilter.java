/*
 * Holds an optional from and to date, each wrapped in a DateModel. The Calendar, Date and
 * DateModel setters each return this, so calls can chain after createDateFilter. needSca checks
 * the from date against a rolling cutoff, and toString renders both ends.
 */
package com.calnono.one.sanlibrary.v3.common.model;

import java.util.Calendar;
import java.util.Date;

/**
 * Encapsulation of the data for the filter.
 */
public class DateFilter {

    private static final int SCA_ACCOUNT_TRANSACTIONS_VALID_DAYS = 89;
    protected DateModel fromDateModel;
    protected DateModel toDateModel;

    public DateFilter setFromDate(DateModel fromDateModel) {
        this.fromDateModel = fromDateModel;
        return this;
    }

    public DateFilter setToDate(DateModel toDateModel) {
        this.toDateModel = toDateModel;
        return this;
    }

    public DateFilter setFromDate(Calendar calFromDate) {
        this.fromDateModel = new DateModel(calFromDate);
        return this;
    }

    public DateFilter setToDate(Calendar calToDate) {
        this.toDateModel = new DateModel(calToDate);
        return this;
    }

    public DateFilter setFromDate(Date fromDate) {
        this.fromDateModel = new DateModel(fromDate);
        return this;
    }

    public DateFilter setToDate(Date toDate) {
        this.toDateModel = new DateModel(toDate);
        return this;
    }

    public static DateFilter createDateFilter() {
        return new DateFilter();
    }

    public DateModel getFromDateModel() {
        return fromDateModel;
    }

    public DateModel getToDateModel() {
        return toDateModel;
    }

    /**
     * Requires a from date to be set. The cutoff is today's midnight minus 89 days. A from date 90
     * days back returns true, while one at the cutoff's exact midnight returns false because
     * before is strict.
     */
    public boolean needSca() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        today.add(Calendar.DAY_OF_MONTH, -SCA_ACCOUNT_TRANSACTIONS_VALID_DAYS);
        Calendar filterDate = Calendar.getInstance();
        // Copies the time into a fresh Calendar, so the model's own calendar is left unchanged.
        filterDate.setTime(this.fromDateModel.getCalendar().getTime());
        return filterDate.before(today);
    }

    @Override
    public String toString() {
        // Yields "from=", then the day-month-year digits, then "to=" and its digits; a side that
        // is null is left empty.
        String from = "from=";
        if(fromDateModel != null) from += fromDateModel.toString();
        from += "to=";
        if(toDateModel != null) from += toDateModel.toString();

        return from;
    }
}
