package com.calnono.one.pl.ui.extension

import java.util.Calendar
import java.util.Date

/**
 * Indicates if the date provided belongs to current year
 * */
fun Date.isSameYear(): Boolean {
    // Calendar.getInstance uses the default time zone and locale, so results follow device
    // settings.
    val now = Calendar.getInstance()
    val target = Calendar.getInstance().apply {
        time = this@isSameYear
    }
    return now.get(Calendar.YEAR) == target.get(Calendar.YEAR)
}
/**
 * Indicates if the date provided belongs to current date
 * */
fun Date.isSameDay(): Boolean {
    // DAY_OF_YEAR repeats every year, hence the YEAR check as well.
    val now = Calendar.getInstance()
    val target = Calendar.getInstance().apply {
        time = this@isSameDay
    }
    return now.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
        now.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
}
/**
 * Indicates if the date provided belongs to previous date
 * */
fun Date.isYesterday(): Boolean {
    val yesterday = Calendar.getInstance().apply {
        // Subtracting a day rolls the year back, so on 1 January a date on 31 December of the
        // previous year matches.
        add(Calendar.DAY_OF_YEAR, -1)
    }
    val target = Calendar.getInstance().apply {
        time = this@isYesterday
    }
    return yesterday.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
        yesterday.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
}
