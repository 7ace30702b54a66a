/*
 * Draws a drawable resource as the background behind composable content by hosting a plain Android
 * View inside a Box. AndroidView builds that View once through its factory, and the content is
 * then laid over it.
 */
package app.compose.image

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

@Composable
fun ImageBackgroundBox(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.fillMaxSize(),
    resId: Int,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier) {
        // The factory runs only when the AndroidView is first created, and there is no update
        // block, so a later change of resId does not change the shown background.
        AndroidView(
            factory = { context -> createBackgroundView(resId, context) },
            modifier = contentModifier
        )
        // Emitted after the AndroidView, so the content is drawn on top of the background.
        content()
    }
}

private fun createBackgroundView(@DrawableRes resId: Int, context: Context): View {
    val backgroundView = View(context)
    backgroundView.background = ContextCompat.getDrawable(context, resId)
    return backgroundView
}
