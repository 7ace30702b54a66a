/*
 * Builds a Coil image request for a merchant icon URL and turns the loader's current painter into
 * a FlameImage, falling back to the given drawable resource until a painter exists. On a
 * successful load, the bitmap's four corners are sampled, and a matching corner color is passed to
 * the optional listener. Load errors go to the optional error callback.
 */
package solretor

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ui.wrapper.FlameImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.math.abs

@Composable
fun getBlikMerchantIcon(
    merchantIconUrl: String,
    defaultIconId: Int,
    changeTextColorListener: ((Color) -> Unit)? = null,
    onErrorCallback: (() -> Unit)? = null
): FlameImage {
    val context = LocalContext.current
    // The request is rebuilt whenever the URL or either callback instance changes, so a caller
    // passing fresh lambdas on each recomposition gets a new request each time.
    val imageRequest = remember(merchantIconUrl, changeTextColorListener, onErrorCallback) {
        ImageRequest.Builder(context)
            .data(merchantIconUrl)
            .r(l2.g_2.d)
            .allowHardware(false)
            .listener(
                object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        if (changeTextColorListener != null) {
                            result.drawable.drawableToEdgeColor()?.let {
                                changeTextColorListener(it)
                            }
                        }
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        onErrorCallback?.invoke()
                    }
                }
            )
            .build()
    }
    // The painter is null while the loader has nothing to show, for example before loading starts
    // or after an error with no error image set.
    val painter = rememberAsyncImagePainter(model = imageRequest).state.painter

    return painter?.let {
        FlameImage.Custom(it)
    } ?: FlameImage.Resource(defaultIconId)
}

private fun Drawable.drawableToEdgeColor(): Color? {
    // Sample 4 corner pixels of the drawable and checks whether their colors are similar
    // If they are, returns the top left color
    // Else returns null as we are not able to determine the background color
    if (this is BitmapDrawable) {
        this.bitmap.let { bitmap ->
            if (bitmap != null) {
                // Only non hardware bitmaps are sampled
                if (bitmap.config != Bitmap.Config.HARDWARE) {
                    val topLeft = Color(bitmap.getPixel(0, 0))
                    val topRight = Color(bitmap.getPixel(bitmap.width - 1, 0))
                    val bottomLeft = Color(bitmap.getPixel(0, bitmap.height - 1))
                    val bottomRight = Color(
                        bitmap.getPixel(
                            bitmap.width - 1,
                            bitmap.height - 1
                        )
                    )
                    // The check is a chain: each corner is compared only to the next, so top left
                    // and bottom right may differ by up to almost three times the threshold per
                    // channel.
                    val isSimilar =
                        topLeft.areColorsSimilar(topRight) &&
                            topRight.areColorsSimilar(
                                bottomLeft
                            ) &&
                            bottomLeft.areColorsSimilar(
                                bottomRight
                            ) // Ensuring each corner is similar to the next one
                    return if (isSimilar) topLeft else null
                }
            }
        }
    }
    return null
}

private fun Color.areColorsSimilar(
    otherColor: Color
): Boolean {
    // Channels are floats from 0 to 1, so 0.05 is about 12.75 of 255. Reds of 200 and 210 differ
    // by 0.039 and pass. Reds of 200 and 215 differ by 0.059 and fail.
    return (abs(red - otherColor.red) < 0.05f &&
        abs(green - otherColor.green) < 0.05f &&
        abs(blue - otherColor.blue) < 0.05f &&
        abs(alpha - otherColor.alpha) < 0.05f)
}
