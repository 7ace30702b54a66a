/*
 * Builds PolandWhatsNewCampaignViewModel instances for Dagger injection from three Provider
 * dependencies: the safe-flow use-case delegate, the active-campaigns use case and the
 * mark-as-read use case. The class holds the providers. get() resolves them and hands the results
 * to newInstance, which calls the view model constructor in the same argument order.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.whatsnew.ui.usecase.GetActiveWhatsNewCampaignsUseCase
import com.calnono.one.pl.whatsnew.ui.usecase.MarkCampaignAsReadUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PolandWhatsNewCampaignViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getActiveWhatsNewCampaignsUseCaseProvider: Provider<GetActiveWhatsNewCampaignsUseCase>,
    private val markCampaignAsReadUseCaseProvider: Provider<MarkCampaignAsReadUseCase>
) : Factory<PolandWhatsNewCampaignViewModel> {

    /**
     * Calls get() on each provider every time it runs, so whether the view model receives shared
     * or fresh dependencies depends on how those providers are bound, not on this class.
     */
    override fun get(): PolandWhatsNewCampaignViewModel {
        return newInstance(
            safeFlowUseCaseDelegateProvider.get(),
            getActiveWhatsNewCampaignsUseCaseProvider.get(),
            markCampaignAsReadUseCaseProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            getActiveWhatsNewCampaignsUseCaseProvider: Provider<GetActiveWhatsNewCampaignsUseCase>,
            markCampaignAsReadUseCaseProvider: Provider<MarkCampaignAsReadUseCase>
        ): PolandWhatsNewCampaignViewModelFactory {
            return PolandWhatsNewCampaignViewModelFactory(
                safeFlowUseCaseDelegateProvider,
                getActiveWhatsNewCampaignsUseCaseProvider,
                markCampaignAsReadUseCaseProvider
            )
        }

        /**
         * Builds the view model straight from dependencies that are already resolved; get() goes
         * through this method, so both paths share one construction point.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getActiveWhatsNewCampaignsUseCase: GetActiveWhatsNewCampaignsUseCase,
            markCampaignAsReadUseCase: MarkCampaignAsReadUseCase
        ): PolandWhatsNewCampaignViewModel {
            return PolandWhatsNewCampaignViewModel(
                safeFlowUseCaseDelegate,
                getActiveWhatsNewCampaignsUseCase,
                markCampaignAsReadUseCase
            )
        }
    }
}
