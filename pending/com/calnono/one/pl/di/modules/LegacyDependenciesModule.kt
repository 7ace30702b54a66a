/*
 * Exposes a Tracker by wrapping the injected InsightSender in a ValvoVikTracker, passing empty
 * strings for its three remaining arguments.
 */
package com.calnono.one.pl.di.modules

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesTo
import tracking.Tracker
import valvovik.InsightSender
import valvovik.ValvoVikTracker

@ContributesTo(AppScope::class)
class LegacyDependenciesModule {
    @AppScope
    fun provideValvoVikDataSource(valvoVikTracker: InsightSender): Tracker =
        ValvoVikTracker(valvoVikTracker, "", "", "")
}
