/*
 * Shows every banner sample in one scrolling list, grouped under a sticky header for each
 * rendering template. Each click shows a toast that reports its template and action.
 */
package app.offers3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.banner.RTOBannerTemplate
import app.common.view.showToast
import com.calnono.one.lanvodex.domain.model.types.BannerSubtypeRenderingType
import theme.FlameTheme

/**
 * The opt-in covers stickyHeader, which the foundation library marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannersSamplesList(theme: FlameTheme) {
    // The context is read once here, outside the lazy scope, and every click lambda captures it
    // for showToast.
    val context = LocalContext.current
    // The same spacing value is used both for the outer padding and for the gap between items.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(theme.spacing.contentSpacing()),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.contentSpacing()),
        content = {
            BannerSubtypeRenderingType.entries.forEach { type ->
                val examples = BannerSamplesProvider(type).banners
                // Each header stays pinned at the top until the next template's header pushes it
                // off, so the current template name stays visible while scrolling.
                stickyHeader {
                    Text(
                        text = type.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(theme.decisionColors.sectionBackground()),
                        style = theme.decisionTypography.sectionTitle()(true)
                    )
                }
                // Items are added without keys, so the lazy list tells them apart by position.
                examples.forEach { banner ->
                    item {
                        // Each of the four callbacks shows a toast naming the template and the
                        // action that fired, which lets a tap confirm that the banner wires each
                        // control to the right handler.
                        RTOBannerTemplate(
                            theme = theme,
                            data = banner,
                            mainAction = {
                                showToast(context, "$type; Main action clicked")

                            },
                            actionLinkClick = {
                                showToast(context, "$type; Action link clicked")
                            },
                            closeClick = {
                                showToast(context, "$type; Close clicked")
                            },
                            buttonClick = {
                                showToast(context, "$type; Button action clicked")
                            }
                        )
                    }
                }
            }
        })
}
