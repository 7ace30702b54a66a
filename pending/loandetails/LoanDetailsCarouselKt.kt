/*
 * Hosts a view-based OneProductCarouselView inside Compose through AndroidView, with start and end
 * padding taken from the theme spacing. The view is built in the factory lambda, which AndroidView
 * calls when it creates the view. Because there is no update lambda, later carouselData or
 * carouselAdapter values are not pushed into an existing view.
 */
package loandetails

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.common.view.disableItemAnimator
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.loans.ui.feature.home.carousel.LoanCarouselAdapterDelegate
import loan.carousel.LoanCarouselItem
import theme.FlameTheme

@Composable
internal fun LoanDetailsCarousel(
    theme: FlameTheme,
    carouselAdapter: LoanCarouselAdapterDelegate,
    carouselData: LoanCarouselItem
) {
    val padding = theme.spacing.value()
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = padding, end = padding),
        factory = { context -> createCarouselView(carouselAdapter, carouselData, context) }
    )
}

/**
 * The adapter delegate is set before the items, and the carousel always receives a list holding
 * exactly one item.
 */
private fun createCarouselView(
    carouselAdapter: LoanCarouselAdapterDelegate,
    carouselData: LoanCarouselItem,
    context: Context
): OneProductCarouselView = OneProductCarouselView(context).apply {
    carouselViewPager.disableItemAnimator()
    applyDefaultPadding()
    setAdapterDelegate(carouselAdapter)
    setItems(listOf(carouselData))
}
