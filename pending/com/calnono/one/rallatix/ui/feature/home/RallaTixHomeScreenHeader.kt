/*
 * Renders the home screen header for the selected product inside a top-aligned column, collecting
 * the view model's carousel and transactions flows with lifecycle awareness. When a product is
 * selected, it maps the product to an account item and picks a header action from the product
 * options and the search feature flag. It also passes a remembered callback that forwards
 * navigation to the fragment. With no selected product, the column stays empty.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.domain.common.navigation.InternalNavigation
import theme.FlameTheme
import app.rallatix.ui.renderHeaderScrollView
import rallatix.mapper.RallaTixMappers

class RallaTixHomeScreenHeader(private val fragment: RallaTixHomeFragment) {

    private fun onNavigationSelected(fragment: RallaTixHomeFragment, navigation: InternalNavigation) {
        fragment.navigateTo(navigation, null)
    }

    @Composable
    fun renderScreenHeader(theme: FlameTheme) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val vm = fragment.viewModel
            val carouselState = vm.carouselState.collectAsStateWithLifecycle()
            val transactionsState = vm.transactionsState.collectAsStateWithLifecycle()
            carouselState.value.selectedProductModel?.let { productModel ->
                val isActiveQuavaVioOption
                        = fragment.productOptions.isActiveOption(productModel, transactionsState.value.transactions.isNotEmpty())
                        && transactionsState.value.showError
                val isPactoFeatureEnabled = fragment.featureFlags.getBoolean("enableSearchTransactions")
                val isFilterExecutedActiveOption = fragment.productOptions.isFilterExecuted(productModel)
                renderHeaderScrollView(
                    theme,
                    RallaTixMappers.toAccountItem(productModel),
                    when {
                        isActiveQuavaVioOption -> {
                            fragment.headerActions.activeOptionAction(isPactoFeatureEnabled)
                        }

                        isFilterExecutedActiveOption -> {
                            fragment.headerActions.filterExecutedAction(isPactoFeatureEnabled)
                        }

                        else -> {
                            null
                        }
                    },
                    remember(fragment) {
                        { navigation: InternalNavigation -> onNavigationSelected(fragment, navigation) }
                    }
                )
            }
        }
    }
}
