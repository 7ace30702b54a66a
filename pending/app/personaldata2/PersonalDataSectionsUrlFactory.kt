/*
 * Supplies PersonalDataSectionsUrl for dependency injection. create wraps a Provider of
 * CommonApiUrlProvider in a factory. Each get() call pulls a fresh CommonApiUrlProvider from that
 * Provider and passes it to createUrl, which builds a new PersonalDataSectionsUrl, so this class
 * caches no instance.
 */
package app.personaldata2

import annotations.MethodMarker
import api.CommonApiUrlProvider
import javax.inject.Provider
import dagger.internal.Factory

class PersonalDataSectionsUrlFactory(
    private val commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>,
) : Factory<PersonalDataSectionsUrl> {

    override fun get(): PersonalDataSectionsUrl {
        return createUrl(commonServicesBaseUrlProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>,
        ): PersonalDataSectionsUrlFactory {
            return PersonalDataSectionsUrlFactory(commonServicesBaseUrlProvider)
        }

        @MethodMarker
        fun createUrl(
            commonServicesBaseUrlProvider: CommonApiUrlProvider,
        ): PersonalDataSectionsUrl {
            return PersonalDataSectionsUrl(commonServicesBaseUrlProvider)
        }
    }
}
