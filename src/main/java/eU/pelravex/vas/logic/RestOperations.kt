/*
 * Holds the REST call factories, built lazily from config and vasComponent. config and
 * creationTimeValidator are lateinit, so both must be assigned before operation or
 * operationWithNames is first read; otherwise Kotlin throws UninitializedPropertyAccessException.
 * operationWithNames wraps operation, so reading it first also builds operation. services is read
 * from VasContext on every access, while storage is created once through StorageFactory.
 */
package eu.pelravex.vas.logic

import actions.ActionProviderFactory
import androidx.lifecycle.lifecycleScope
import com.dorrebex.android.actions.impl.ActionProviderImpl
import com.dorrebex.android.restcommunication.KeyedServiceCallFactory
import com.dorrebex.android.restcommunication.TaggedServiceCallFactory
import com.dorrebex.android.restcommunication.ServiceCallFactory
import com.dorrebex.android.restcommunication.retrofit.RetrofitOperationFactories
import com.dorrebex.android.toolkit.CreationTimeValidatorProvider
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import com.dorrebex.android.toolkit.storage.Storage
import eu.pelravex.vas.auth.InstallationSettings
import eu.pelravex.vas.impl.VasContext
import retrofit2.Call as d_2

internal class RestOperations : CreationTimeValidatorProvider {

    override lateinit var creationTimeValidator: (Any?) -> Unit
    lateinit var config: VasDependencies

    val services: InstallationSettings
        get() = VasContext.getInstance().keyStore

    val storage: Storage by lazy(StorageFactory)

    val operation: KeyedServiceCallFactory<d_2<*>> by nonThreadSafeLazy {
        RetrofitOperationFactories.createOperationFactory(
                config.uniqueName,
                config.onFinishEventBus,
                config.safeLifecycleNotifier,
                config.destroyNotifier,
                ActionProviderFactory((config.actionProvider as ActionProviderImpl<*>)::subProvider),
                config.stateRestorer,
                vasComponent.stringStore,
                vasComponent.callAdapter,
                vasComponent.requestManager,
                config.lifecycleOwner.lifecycleScope
            ).validateCreation()
    }

    val operationWithNames: ServiceCallFactory<d_2<*>> by nonThreadSafeLazy {
        // The lambda reads config.namesHelper.nextOperationName each time TaggedServiceCallFactory
        // invokes it, not once at creation.
        TaggedServiceCallFactory(operation) {
            config.namesHelper.nextOperationName.validateCreation()
        }.validateCreation()
    }

}
