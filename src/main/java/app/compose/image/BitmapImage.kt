/*
 * Shows one image centred in a Box. It uses the supplied bitmap when there is one and falls back
 * to the drawable resource when the bitmap is null.
 */
package app.compose.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.painterResource

@Composable
fun BitmapImage(
    modifier: Modifier = Modifier,
    bitmap: ImageBitmap?,
    resId: Int,
    contentDescription: String? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = contentDescription
            )
        } else {
            // resId is read only on this branch, so it must still name a valid resource even when
            // callers usually pass a bitmap.
            Image(
                painter = painterResource(id = resId),
                contentDescription = contentDescription
            )
        }
    }
}
