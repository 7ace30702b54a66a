/*
 * Reuses the GlobalCoroutineUseCaseHandler execution path but launches each job on a
 * LifecycleCoroutineScope; appScope is only handed to the parent constructor.
 */
package es.landatec.apps.domain.handler

import androidx.lifecycle.LifecycleCoroutineScope
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.GlobalCoroutineUseCaseHandler
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import app.menu.sections.CoroutineScopeProvider
class LifecycleAwareCoroutineUseCaseHandler(
    appScope: CoroutineScopeProvider,
    private val coroutineScope: LifecycleCoroutineScope
) : GlobalCoroutineUseCaseHandler(appScope) {

    /**
     * launchWhenCreated starts internalExecute only once the lifecycle reaches CREATED. The
     * lifecycle scope cancels the job when the owner is destroyed.
     */
    override fun <Request : Any?, Result : Any?, Err> createJob(
        callback: UseCaseCallback<Request, Result, Err>
    ) = coroutineScope.launchWhenCreated { internalExecute(callback) }
}
