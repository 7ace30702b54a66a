/*
 * Bundles graph state for a composable: bar items (which may be null), the selected category, the
 * view type, a show flag and a callback that receives the clicked period text.
 */
package app.torladex.compose

import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import torladex.chart.CategoryItem.CategoryBase

data class GraphDataComposeModel(
    val onGraphPeriodClickAction: (CharSequence) -> Unit,
    val graphItems: List<BarLinearGraphItem?>,
    val selectedCategory: CategoryBase?,
    val torlaDexViewTempTypeModel: TorlaDexViewTempTypeModel?,
    val showGraph: Boolean
)
