/*
 * Wraps a Calendar and gives day, one-based month and year as strings, each empty when no calendar
 * is set. The Date constructor and setDate build a new Calendar, while the Calendar constructor
 * and setCalendar keep the given one.
 */
package com.calnono.one.sanlibrary.v3.common.model;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

public class DateModel {
    private Calendar calendar;
    /**
     * Both constructors turn grouping off, so the year prints as plain digits.
     */
    private final NumberFormat yearFormat = new DecimalFormat();

    public DateModel(Calendar date) {
        yearFormat.setGroupingUsed(false);
        calendar = date;
    }

    public DateModel(Date calendar) {
        yearFormat.setGroupingUsed(false);
        this.calendar = Calendar.getInstance();
        this.calendar.setTime(calendar);
    }

    /**
     * Synchronized because DecimalFormat is not thread-safe and this instance is shared.
     */
    public synchronized String getAnio() {
        if (calendar != null)
            return yearFormat.format(calendar.get(Calendar.YEAR));
        else
            return "";
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public String getDia() {
        if (calendar != null)
            return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        else
            return "";
    }

    public String getMes() {
        if (calendar != null) {
            // Pasamos a mes humano.
            return String.valueOf(calendar.get(Calendar.MONTH) + 1);
        } else {
            return "";
        }
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setDate(Date time) {
        calendar = Calendar.getInstance();
        calendar.setTime(time);
    }

    @Override
    public String toString() {
        // Parts are joined with no separator or padding, so day 5 with month index 2 gives "53"
        // before the year.
        return getDia() + getMes() + getAnio();
    }

}
