/*
 * Installed as a thread's uncaught-exception handler, it logs the failure, lets the delegate
 * react, then runs the data-clean use case and only afterwards hands the exception to
 * previousHandler. Whoever installs it must set previousHandler, or the exception goes no further.
 */
package com.calnono.one.presentation.error

import com.calnono.one.domain.feature.session.usecase.CleanApplicationDataUseCase
import com.calnono.one.domain.usecase.flow.prepare
import com.squareup.anvil.annotations.ContributesBinding
import util.extensions.logTag
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.logError

@Singleton
@ContributesBinding(Singleton::class)
class GlobalUncaughtExceptionHandler(
    private val cleanApplicationDataUseCase: CleanApplicationDataUseCase,
    private val globalUncaughtExceptionDelegate: GlobalUncaughtExceptionDelegate,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        logError(logTag(), "uncaught exception --> $throwable")
        globalUncaughtExceptionDelegate.onUncaughtException(thread, throwable)
        // GlobalScope is not tied to any lifecycle. previousHandler is called once for each value
        // the prepared flow emits, so it is never called if the flow emits nothing.
        cleanApplicationDataUseCase.prepare()
            .onEach {
                previousHandler?.uncaughtException(thread, throwable)
            }
            .launchIn(GlobalScope)
    }

    // Handler that receives the exception once the application data has been cleaned
    var previousHandler: Thread.UncaughtExceptionHandler? = null
}
