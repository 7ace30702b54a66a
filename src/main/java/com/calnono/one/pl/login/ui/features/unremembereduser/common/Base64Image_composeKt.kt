/*
 * Turns a base64 string into a bitmap and shows it as a circular image. The string is decoded on
 * the IO dispatcher inside produceState. The bitmap state stays null until decoding finishes, and
 * a spinner in a 62 dp box fills that time. If decoding fails, the state stays null and the
 * spinner stays on screen.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.logging4.Logger2
import com.calnono.flame.components.theme.config.FlameConfigState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun Base64Image(modifier: Modifier = Modifier, base64Str: String) {
    // When base64Str changes, only the producer restarts. The remembered state is not reset, so
    // the previous bitmap stays visible until the new decode assigns its result.
    val bitmap = produceState<Bitmap?>(initialValue = null, key1 = base64Str, producer = {
        value = withContext(Dispatchers.IO) {
            decodeBase64Image(base64Str)
        }
    }).value

    bitmap?.let { bm ->
        Image(
            bitmap = bm.asImageBitmap(),
            contentDescription = null,
            modifier = modifier
                .padding(FlameConfigState.getConfig().spacing.medium)
                .clip(CircleShape)
                .semantics {
                    testTag = TestTag.SecureImageTestTag.tag
                }
        )
    } ?: run {
        Box(
            modifier = modifier
                .padding(FlameConfigState.getConfig().spacing.medium)
                .size(62.dp)
                .semantics {
                    testTag = TestTag.SecureImageLoadingTestTag.tag
                },
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

}

/**
 * Returns null when Base64.decode throws on malformed input. It also returns null when
 * BitmapFactory cannot read the bytes as an image, because decodeByteArray returns null then. The
 * caller shows the placeholder in both cases.
 */
private fun decodeBase64Image(base64Str: String): Bitmap? {
    return try {
        val imageBytes = Base64.decode(base64Str, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        return bitmap
    } catch (e: Exception) {
        Logger2.logError("Base64Image", "Error decoding base64 image", e)
        null
    }
}
