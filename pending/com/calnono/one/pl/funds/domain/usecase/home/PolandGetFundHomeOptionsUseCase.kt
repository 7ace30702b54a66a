/*
 * Emits one FundHomeOptionsOutput each time the flow is collected, built from the option lists
 * held by fundNavigationProvider. If buildSections() yields any options, the home list is capped
 * at the inherited maxVisibleOptions and the other sections follow it. Otherwise the available
 * otherOptions are split at maxVisibleOptions into a Home and an Other category. In either case, a
 * SHOW_MORE_OPTIONS entry takes the last home slot when further options exist. The homeOptions
 * field of the output is always the provider's homeOptions filtered to available ones, whichever
 * branch runs.
 */
package com.calnono.one.pl.funds.domain.usecase.home

import injection.config.AppScope as b_2
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.funds.domain.usecase.home.GetFundHomeOptionsUseCase
import com.squareup.anvil.annotations.ContributesBinding
import fenviLin.FenviLinRepositoryImpl
import injection.config.ProductFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navigation10.FundOptions
import navigation10.NavigationCategory

@b_2
@ContributesBinding(scope = b_2::class)
class PolandGetFundHomeOptionsUseCase(
    private val fundNavigationProvider: FenviLinRepositoryImpl,
    foundConfig: ProductFlags,
    dispatcher: DispatcherProvider
) : GetFundHomeOptionsUseCase(
    fundNavigationProvider,
    foundConfig,
    dispatcher
) {
    override fun prepareFlow(input: Unit): Flow<FundHomeOptionsOutput> = flow {

        val sections = fundNavigationProvider.buildSections()

        // The branch is chosen by sections.options, but the home list below is built from
        // sections.homeOptions.
        val fundOptions = if(sections.options.isNotEmpty()){
            // The linked map puts HomeCategory first, and the entries of optionsWithoutHome are
            // added after it.
            FundOptions(
                linkedMapOf(NavigationCategory.HomeCategory to
                        sections.homeOptions.run {
                            // The show-more entry is added whenever optionsWithoutHome has
                            // content, even if there are fewer home options than the cap. For
                            // example, with maxVisibleOptions = 4 and 6 home options, the first 3
                            // are kept and show-more is appended.
                            if(sections.optionsWithoutHome.isEmpty()) take(maxVisibleOptions)
                            else take(maxVisibleOptions - 1) + NavigationOption(
                                CoreNavigation.SHOW_MORE_OPTIONS,
                                null,
                                availabilityType = AvailabilityType.AVAILABLE
                            )
                        }) +
                        sections.optionsWithoutHome
            )

        }else{
            // In the fallback, only available options are laid out. Unavailable ones are dropped
            // before the split.
            val options = fundNavigationProvider.otherOptions.filter { option -> option.isAvailable }
            FundOptions(
                linkedMapOf(
                    NavigationCategory.HomeCategory to ArrayList<NavigationOption>().also {
                        // For example, with maxVisibleOptions = 4 and 6 available options, Home
                        // gets options 0–2 plus show-more, and Other gets subList(3, 6). With
                        // exactly 4 options, Home gets all 4 and Other stays empty.
                        if (options.size <= maxVisibleOptions) it.addAll(options)
                        else {
                            it.addAll(
                                options.take(maxVisibleOptions - 1) + NavigationOption(
                                    CoreNavigation.SHOW_MORE_OPTIONS,
                                    null,
                                    availabilityType = AvailabilityType.AVAILABLE
                                )
                            )
                        }
                    },
                    NavigationCategory.OtherCategory to ArrayList<NavigationOption>().also {
                        if (options.size > maxVisibleOptions) {
                            // The start index maxVisibleOptions - 1 matches take(maxVisibleOptions
                            // - 1) above, so every option lands in exactly one category.
                            it.addAll(options.subList(maxVisibleOptions - 1, options.size))
                        }
                    }
                )
            )
        }

        emit(FundHomeOptionsOutput(
            fundOptions = fundOptions,
            homeOptions = fundNavigationProvider.homeOptions.filter {
                option -> option.isAvailable
        }
        ))
    }
}
