/*
 * Presents an untyped Flow as a Flow of LogoutReason; each collection runs the source through
 * LogoutReasonFilter.
 */
package com.calnono.one.pl.login.ui.features

import app.events6.LogoutReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogoutReasonFlow(
    private val source: Flow<Any>
) : Flow<LogoutReason> {
    override suspend fun collect(collector: FlowCollector<LogoutReason>) {
        source.collect(LogoutReasonFilter(collector))
    }
}
