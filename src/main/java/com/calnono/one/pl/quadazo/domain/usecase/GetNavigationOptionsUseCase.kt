/*
 * Returns the navigation option list from the injected PolandTransferNavigator as it is, with no
 * filtering or mapping.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.common.navigation.NavigationOption
import app.poland.navigation.PolandTransferNavigator

class GetNavigationOptionsUseCase(private val limitRepository: PolandTransferNavigator) {
    fun getNavigationOptions() : List<NavigationOption> = limitRepository.getNavigationOptions()
}
