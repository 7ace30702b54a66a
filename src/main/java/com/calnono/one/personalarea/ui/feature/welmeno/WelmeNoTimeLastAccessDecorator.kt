/*
 * Gives both last-access methods default bodies, so the empty Impl is a complete implementation
 * that Anvil binds as the app-scoped WelmeNoTimeLastAccessDecorator.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.squareup.anvil.annotations.ContributesBinding
import app.datetime.formatCalendar
import injection.config.AppScope
import app.resources5.LocalizedStrings

interface WelmeNoTimeLastAccessDecorator {
    /**
     * By default the timestamp string passes through unchanged.
     */
    fun rawLastAccess(lastAccess: String): String = lastAccess

    /**
     * Uses the same parse and output patterns as LastAccessFormatterApi.formatLastAccess.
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

    @AppScope
    @ContributesBinding(AppScope::class)
    class Impl : WelmeNoTimeLastAccessDecorator
}
