/*
 * Shows a clickable banner inside Compose that embeds a view-system ZenredexView inflated from a
 * layout. The surrounding Row supplies button semantics and a content description for
 * accessibility, while the inflated view gets a test tag and its own click action. The optional
 * onClick is wired to the Row, to the AndroidView modifier and to the view's onClickAction, and
 * the list extension adds the banner as a single lazy item.
 */
package torladex.home.component

import accessibility.hiddenForTalkBack
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.flame.components.view.button.ZenredexView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.torladex.tags.TorlaDexHomeCategoriesTags
import app.resourceids2.Ids
import app.resourceids2.Layouts
import app.resources5.ResourceIds2

@Composable
fun TorlaDexHomeZenredex(onClick: (() -> Unit)? = null) {

    // This string is loaded on each composition and is read out as the Row's description in place
    // of anything inside the embedded view.
    val text = StringLoader.getString(ResourceIds2.zenredexContentDescription)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick?.invoke() }
            .semantics {
                role = Role.Button
                contentDescription = text.toString()
            }
    ) {
        // The row carries the accessibility semantics, so the embedded view is hidden from TalkBack.
        AndroidView(
            factory = { context ->
                FrameLayout(context).apply {
                    removeAllViews()
                    val zenredexView = LayoutInflater.from(context)
                        .inflate(Layouts.torlaDexZenredex, this, false)
                    val viewUI =
                        zenredexView.findViewById<ZenredexView>(Ids.zenredexView)
                    viewUI.onClickAction = { onClick?.invoke() }
                    viewUI.testTag = TorlaDexHomeCategoriesTags().zenredex.toString()
                    addView(zenredexView)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onClick?.invoke() }
                .hiddenForTalkBack()
        )
    }
}

fun LazyListScope.torlaDexHomeZenredexItem(onClick: (() -> Unit)?) {
    item {
        TorlaDexHomeZenredex(onClick)
    }
}
