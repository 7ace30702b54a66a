/*
 * Bundles the view model's four separate states into one HomeViewState, passing each through
 * unchanged in the same order. It does no suspending work itself. The suspend operator form only
 * lets an instance be passed where a four-argument suspending function is expected.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel.FaqsState
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel.FavouriteState
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel.HomeState
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel.HomeViewState
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel.GarvaRenState

internal class HomeViewStateCombiner {
    suspend operator fun invoke(
        favouriteState: FavouriteState,
        garvaRenState: GarvaRenState,
        homeState: HomeState,
        faqsState: FaqsState
    ): HomeViewState {
        return HomeViewState(favouriteState, garvaRenState, homeState, faqsState)
    }
}
