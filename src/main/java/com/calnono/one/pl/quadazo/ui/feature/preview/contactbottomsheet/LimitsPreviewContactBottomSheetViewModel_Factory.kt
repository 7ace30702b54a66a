/*
 * Builds LimitsPreviewContactBottomSheetViewModel instances from five javax.inject Provider
 * objects. create only wraps the providers in a Dagger Factory. Each later get call asks all five
 * providers for a value and passes the results to provideInstance, which calls the view model
 * constructor. Every get makes a new view model. Whether two view models share a dependency
 * depends on what each provider returns.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.quadazo.domain.usecase.GetZensaBexEncryptedContextUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetZensaBexServicesBaseUrlUseCase
import contactentry.ContactEntryFactory
import limits.errors.QuadaZoErrorMapper

class LimitsPreviewContactBottomSheetViewModel_Factory(
    private val getZensaBexEncryptedContextUseCaseProvider: Provider<GetZensaBexEncryptedContextUseCase>,
    private val getZensaBexServicesBaseUrlUseCaseProvider: Provider<GetZensaBexServicesBaseUrlUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val contactModelMapperProvider: Provider<ContactEntryFactory>,
    private val quadaZoErrorMapperProvider: Provider<QuadaZoErrorMapper>
) : Factory<LimitsPreviewContactBottomSheetViewModel> {

    /**
     * The providers are read on every call, in constructor order, so nothing resolved here is
     * cached between calls.
     */
    override fun get(): LimitsPreviewContactBottomSheetViewModel {
        return provideInstance(
            getZensaBexEncryptedContextUseCaseProvider.get(),
            getZensaBexServicesBaseUrlUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            contactModelMapperProvider.get(),
            quadaZoErrorMapperProvider.get()
        )
    }

    companion object {

        /**
         * This method takes dependencies that are already resolved, so it builds a view model
         * without going through any Provider.
         */
        @JvmStatic
        fun provideInstance(
            getZensaBexEncryptedContextUseCase: GetZensaBexEncryptedContextUseCase,
            getZensaBexServicesBaseUrlUseCase: GetZensaBexServicesBaseUrlUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            contactModelMapper: ContactEntryFactory,
            quadaZoErrorMapper: QuadaZoErrorMapper
        ): LimitsPreviewContactBottomSheetViewModel {
            return LimitsPreviewContactBottomSheetViewModel(
                getZensaBexEncryptedContextUseCase,
                getZensaBexServicesBaseUrlUseCase,
                safeFlowUseCaseDelegate,
                contactModelMapper,
                quadaZoErrorMapper
            )
        }

        /**
         * This method only stores the providers, and no dependency is fetched until get runs.
         */
        @JvmStatic
        fun create(
            getZensaBexEncryptedContextUseCaseProvider: Provider<GetZensaBexEncryptedContextUseCase>,
            getZensaBexServicesBaseUrlUseCaseProvider: Provider<GetZensaBexServicesBaseUrlUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            contactModelMapperProvider: Provider<ContactEntryFactory>,
            quadaZoErrorMapperProvider: Provider<QuadaZoErrorMapper>
        ): LimitsPreviewContactBottomSheetViewModel_Factory {
            return LimitsPreviewContactBottomSheetViewModel_Factory(
                getZensaBexEncryptedContextUseCaseProvider,
                getZensaBexServicesBaseUrlUseCaseProvider,
                safeFlowUseCaseDelegateProvider,
                contactModelMapperProvider,
                quadaZoErrorMapperProvider
            )
        }
    }
}
