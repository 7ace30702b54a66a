/*
 * Dagger factory for ValsarexRegistrationRepositoryImpl. It keeps a provider of the data source,
 * and on each get it pulls a data source from that provider and builds a new repository through
 * newInstance.
 */
package app.valsarex.data

import dagger.internal.Factory
import javax.inject.Provider
import app.valsarex.RegistrationRepository

class ValsarexRegistrationRepositoryImplFactory(
    private val valsarexRegistrationDataSource: Provider<RegistrationRepository>
) : Factory<ValsarexRegistrationRepositoryImpl> {

    /**
     * The provider is asked again on every call, so whether data sources are shared depends on the
     * provider, not on this factory.
     */
    override fun get(): ValsarexRegistrationRepositoryImpl = newInstance(valsarexRegistrationDataSource.get())

    companion object {

        @JvmStatic
        fun create(valsarexRegistrationDataSource: Provider<RegistrationRepository>): ValsarexRegistrationRepositoryImplFactory =
                ValsarexRegistrationRepositoryImplFactory(valsarexRegistrationDataSource)

        @JvmStatic
        fun newInstance(valsarexRegistrationDataSource: RegistrationRepository): ValsarexRegistrationRepositoryImpl =
                ValsarexRegistrationRepositoryImpl(valsarexRegistrationDataSource)
    }

}
