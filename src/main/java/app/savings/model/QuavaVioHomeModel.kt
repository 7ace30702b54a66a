/*
 * Groups saving products, shortcuts and an optional selected id, all empty by default.
 */
package app.savings.model

import com.calnono.one.domain.common.navigation.NavigationOption

data class QuavaVioHomeModel(
    val products: List<QuavaVioModel> = emptyList(),
    val shortcuts: List<NavigationOption> = emptyList(),
    val selectedId: String? = null
)
