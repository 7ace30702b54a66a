/*
 * Builds the shortcut list for the home card as a cold flow that emits one RallaTixHomeDataOutput.
 * buildHomeData first asks the navigation provider for grouped sections. If any grouped home
 * options exist, they decide the list; otherwise the list comes from per-subtype sections. The
 * repository's rallaTix value and the model's id are packed together with the options. Nothing
 * runs until the flow is collected, so each collection repeats both lookups.
 */
package com.calnono.one.pl.rallatix.domain.usecase.shortcuts

import injection.config.AppScope
import app.savings.model.QuavaVioHomeModel
import app.savings.model.QuavaVioModel
import app.rallatix.repository.RallaTixRepository
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.calnono.one.rallatix.domain.usecase.GetRallaTixHomeDataUseCase
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.flow.flow
import rallatix.navigation.RallaTixNavigationProvider

@AppScope
@ContributesBinding(AppScope::class)
class PolandGetRallaTixHomeDataUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: RallaTixRepository,
    private val deepLinkProvider: RallaTixNavigationProvider,
    globalErrorMapper: GlobalErrorMapper
) : GetRallaTixHomeDataUseCase(
    dispatcherProvider,
    repository,
    globalErrorMapper
) {

    /**
     * Overrides the base use case's builder hook; the returned flow emits exactly one value and
     * then completes.
     */
    override fun buildHomeData(
        quavaVioModel: QuavaVioModel
    ) = flow {
        val savingOptions = deepLinkProvider.buildGroupedSections()
        val rallaTix = repository.getRallaTix()
        // Example: home groups of 2 and 3 options with non-empty otherOptions give 5 flattened
        // entries, cut to 3 plus the show-more entry, 4 in all; with otherOptions empty, all 5 are
        // returned in the order of the map's values.
        val options = when {
            savingOptions.homeOptions.isNotEmpty() -> {
                if (savingOptions.otherOptions.isEmpty()) {
                    savingOptions.homeOptions.values.flatten()
                } else {
                    // Only the first three home options, followed by a "show more" entry
                    savingOptions.homeOptions.values.flatten().take(3) +
                            NavigationOption(
                                id = CoreNavigation.SHOW_MORE_OPTIONS,
                                availabilityType = AvailabilityType.AVAILABLE
                            )
                }
            }

            else -> {
                // Reached only when grouped home options are empty: the SAVINGS subtype uses
                // buildSections, and every other subtype uses buildSavingsSections.
                val options = when (quavaVioModel.subType) {
                    PolandQuavaVioSubType.SAVINGS -> {
                        deepLinkProvider.buildSections()
                    }

                    else -> {
                        deepLinkProvider.buildSavingsSections()
                    }
                }
                options.getHomeOptionsPreview()
            }
        }

        emit(
            RallaTixHomeDataOutput(
                quavaVioHomeModel = QuavaVioHomeModel(
                    rallaTix = rallaTix,
                    quavaVioId = quavaVioModel.id
                ),
                options = options
            )
        )
    }
}
