/*
 * Supplies the options for the more-options screen as a cold flow that emits one Output holding
 * the unchanged QuavaVioModel and an options value. When grouped home options exist, the grouped
 * otherOptions are returned; the home use case shows a show-more entry whenever that list is not
 * empty. Otherwise the per-subtype sections are merged by getOtherOptionsMerged.
 */
package com.calnono.one.pl.rallatix.domain.usecase.shortcuts

import injection.config.AppScope
import app.savings.model.QuavaVioModel
import app.rallatix.repository.RallaTixRepository
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.calnono.one.rallatix.domain.usecase.QuavaVioDetailWithOptionsUseCase
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.flow.flow
import rallatix.navigation.RallaTixNavigationProvider

@AppScope
@ContributesBinding(AppScope::class)
class PolandGetRallaTixMoreOptionsDataUseCase(
    dispatcherProvider: DispatcherProvider,
    repository: RallaTixRepository,
    private val navigationProvider: RallaTixNavigationProvider,
    globalErrorMapper: GlobalErrorMapper
) : QuavaVioDetailWithOptionsUseCase(
    dispatcherProvider,
    repository,
    globalErrorMapper
) {

    /**
     * The repository goes only to the base class; this override reads nothing from it.
     */
    override fun fetchDetail(
        quavaVioModel: QuavaVioModel
    ) = flow {
        val options = when {
            navigationProvider.buildGroupedSections().homeOptions.isNotEmpty() -> {
                navigationProvider.buildGroupedSections().otherOptions
            }

            else -> {
                // SAVINGS picks buildSections and all other subtypes pick buildSavingsSections,
                // the same split as the home use case.
                when (quavaVioModel.subType) {
                    PolandQuavaVioSubType.SAVINGS -> {
                        navigationProvider.buildSections()
                    }

                    else -> {
                        navigationProvider.buildSavingsSections()
                    }
                }.getOtherOptionsMerged()
            }
        }
        emit(
            Output(
                quavaVio = quavaVioModel,
                options = options
            )
        )
    }
}
