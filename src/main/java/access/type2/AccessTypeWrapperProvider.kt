/*
 * Dagger factory for AccessTypeWrapper: get() takes an AccessTypeStore from the stored Provider
 * and passes it to newInstance, so each call yields a new wrapper.
 */
package access.type2

import app.access2.AccessTypeStore
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("ktlint:standard:function-naming")
class AccessTypeWrapperProvider constructor(
    private val accessTypeRepositoryProvider: Provider<AccessTypeStore>
) : Factory<AccessTypeWrapper> {

    /**
     * The Provider is asked again on every call, so nothing is cached at this level.
     */
    override fun get(): AccessTypeWrapper {
        return newInstance(accessTypeRepositoryProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(accessTypeRepositoryProvider: Provider<AccessTypeStore>): AccessTypeWrapperProvider {
            return AccessTypeWrapperProvider(accessTypeRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(accessTypeRepository: AccessTypeStore): AccessTypeWrapper {
            return AccessTypeWrapper(accessTypeRepository)
        }
    }
}
