/*
 * Describes the paid and spent analysis charts shown as carousel items. Each variant fixes its own
 * icon, label text, no-data message and tag, while the caller supplies the category data, an
 * optional icon list, accessibility descriptions and a scroll offset. Because the class is sealed,
 * a when over it needs only these two cases.
 */
package torladex.chart

import app.torladex.tags.AnalysisFilterViewPaid
import app.torladex.tags.AnalysisFilterViewSpents
import app.resourceids2.Drawables
import app.resources5.ResourceIds2
import filteritems.CarouselItem
import filteritems.Spacing
import torladex.chart.CategoryItem.CategoryBase
import torladex.ui.CategoryWithIcon

sealed class Chart(
    open val chartIcon: Int,
    open val chartData: List<CategoryBase>,
    open val analysisLabelInfo: Int,
    private val noDataMessage: Int,
    val tag: String,
    open val categoriesWithIcons: List<CategoryWithIcon>?,
    open val chartContentDescription: String,
    open val chartInfoContentDescription: String,
) : CarouselItem, Spacing {

    /**
     * Equality and hashing cover only the five constructor values, and positionOffset is a var, so
     * changing it alters both. The tag comes from a new AnalysisFilterViewPaid built on each
     * construction.
     */
    data class PaidChart(
        override val chartData: List<CategoryBase>,
        override val categoriesWithIcons: List<CategoryWithIcon>?,
        override val chartContentDescription: String,
        override val chartInfoContentDescription: String,
        override var positionOffset: Float
    ) : Chart(
        Drawables.paidChartIcon,
        chartData,
        ResourceIds2.paidAnalysisLabelInfo,
        ResourceIds2.paidNoDataMessage,
        AnalysisFilterViewPaid().suffixIdTag,
        categoriesWithIcons,
        chartContentDescription,
        chartInfoContentDescription
    )

    /**
     * Spent counterpart of PaidChart, with the same equality rules; its tag comes from a fresh
     * AnalysisFilterViewSpents.
     */
    data class SpentChart(
        override val chartData: List<CategoryBase>,
        override val categoriesWithIcons: List<CategoryWithIcon>?,
        override val chartContentDescription: String,
        override val chartInfoContentDescription: String,
        override var positionOffset: Float
    ) : Chart(
        Drawables.spentChartIcon,
        chartData,
        ResourceIds2.spentAnalysisLabelInfo,
        ResourceIds2.spentNoDataMessage,
        AnalysisFilterViewSpents().suffixIdTag,
        categoriesWithIcons,
        chartContentDescription,
        chartInfoContentDescription
    )
}
