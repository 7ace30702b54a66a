/*
 * Loads the FAQ items for a section id and resolves a navigation target for each deep-link item
 * before emitting them as one list.
 */
package com.calnono.one.lordatix.domain.usecase.home

import com.calnono.one.lordatix.domain.model.FaqTypeModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.navigation23.NavigationResolver
import lordatix.LordaTixFaqModel
import ralnorio.LordaTixSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLordaTixFaqsUseCase(
    private val lordaTixRepository: LordaTixSource,
    private val navigationFinder: NavigationResolver,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, List<LordaTixFaqModel>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<List<LordaTixFaqModel>> = flow {
        emit(
            lordaTixRepository.helpItems(sectionId = input).map {
                // Only DEEPLINK actions get a target; other types and items with no action pass
                // through untouched.
                if (it.action?.type == FaqTypeModel.DEEPLINK) {
                    // Safe-call assignment: if action or data is null, findByDeepLink is not
                    // called at all; a null idAction is sent as an empty string.
                    it.action?.data?.deeplinkNavigation = navigationFinder.findByDeepLink(
                        deepLink = it.action?.data?.idAction.orEmpty()
                    )
                }
                // Returns the same item object, now updated, rather than a copy.
                it
            }
        )
    }
}
