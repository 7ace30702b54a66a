/*
 * Describes how the view model turns a last-access timestamp string into text: rawLastAccess is
 * left to implementers, while formatLastAccess has a default.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.datetime.formatCalendar
import app.resources5.LocalizedStrings

/**
 * Unlike WelmeNoTimeLastAccessDecorator, rawLastAccess has no default here, so implementers
 * must supply it.
 */
interface LastAccessFormatterApi {
    fun rawLastAccess(lastAccess: String): String

    /**
     * The input must match YYYY_MM_DDHHmmssSSS, which fromString uses to parse it before
     * formatCalendar renders it as EEE_YYYYMMDD_HHMM.
     */
    fun formatLastAccess(
        lastAccess: String,
        timeManager: TimeManager,
        stringLoader: LocalizedStrings
    ): String = timeManager.formatCalendar(
        timeManager.fromString(lastAccess, TimeManager.TimeFormat.YYYY_MM_DDHHmmssSSS),
        TimeManager.TimeFormat.EEE_YYYYMMDD_HHMM,
        stringLoader
    )
}
