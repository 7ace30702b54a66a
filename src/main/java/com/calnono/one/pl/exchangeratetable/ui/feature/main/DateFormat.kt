/*
 * Formats a date string as display text through TimeManager, logging the error and returning the
 * input unchanged when parsing or formatting throws.
 */
package com.calnono.one.pl.exchangeratetable.ui.feature.main

import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.datetime.formatDateText
import util.extensions.logTag
import logging.logError
import app.resources5.LocalizedStrings as StringLoader
import java.sql.Date

fun String.formatDate(timeManager: TimeManager, stringLoader: StringLoader): String =
    try {
        // Date.valueOf accepts only yyyy-[m]m-[d]d text.
        timeManager.formatDateText(Date.valueOf(this), TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)
    } catch (e: Exception) {
        logError(logTag(), e.message, e)
        this
    }
