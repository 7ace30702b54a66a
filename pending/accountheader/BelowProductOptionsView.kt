/*
 * Shows a banner under the product options for an optional offer. When the offer has a banner URL,
 * the image is loaded asynchronously and the state of the painter picks what is drawn: the loaded
 * image, a placeholder drawable, or a plain divider if loading fails. With no URL, a divider with
 * extra-large top padding is drawn instead. Both images carry the same test tag and call onClick
 * when tapped.
 */
package accountheader

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.activity.result.DrawableIds
import app.theme.OneAppTheme
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnono.one.domain.common.gartaza.Offer
import images.ImageSize
import resources.ImageResources
import theme.FlameTheme

/**
 * The theme supplies only spacing values here. The tag defaults to an empty string and is applied
 * to whichever image is drawn.
 */
@Composable
fun BelowProductOptions(
    theme: FlameTheme,
    offer: Offer?,
    tag: String = "",
    onClick: () -> Unit
) {
    OneAppTheme {
        Column {
            // A null offer, banner or URL makes the whole chain null, so the Elvis divider is
            // drawn. The let block returns Unit rather than null, so once a URL exists the
            // fallback divider never appears as well.
            offer?.banner?.url?.let { url ->
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(url).r(ImageSize.ORIGINAL).build()
                )
                // The branch follows the painter's current load state, so what is drawn changes as
                // loading goes on. The else branch covers every state that is neither error nor
                // success, which includes waiting for the load.
                when (painter.state) {
                    is AsyncImagePainter.State.Error -> Divider()
                    is AsyncImagePainter.State.Success -> {
                        val intrinsicSize = painter.intrinsicSize
                        // The width-to-height ratio of the loaded image. For example, a 300×100
                        // image gives 3.0. With the height fixed at 76dp and height constraints
                        // matched first, the banner comes out about 228dp wide, limited by the
                        // available width.
                        val aspectRatio = intrinsicSize.width / intrinsicSize.height
                        // Small horizontal padding, no top padding and large bottom padding set
                        // the banner apart from the content below it.
                        Image(
                            painter = painter,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(
                                    start = theme.spacing.small,
                                    top = 0.dp,
                                    end = theme.spacing.small,
                                    bottom = theme.spacing.large
                                )
                                .fillMaxWidth()
                                .height(76.dp)
                                .aspectRatio(aspectRatio, matchHeightConstraintsFirst = true)
                                .tag(tag)
                                .clickable { onClick() }
                        )
                    }
                    else -> {
                        // Placeholder banner while the image is not available yet
                        Image(
                            painter = ImageResources.painterResource(DrawableIds.offerBannerPlaceholder),
                            contentDescription = "",
                            modifier = Modifier
                                .tag(tag)
                                .clickable { onClick() }
                        )
                    }
                }
            } ?: Divider(modifier = Modifier.padding(top = theme.spacing.extraLarge))
        }
    }
}
