/*
 * Shows a full-width clickable column that wraps a ZenredexView inflated from an XML layout. Taps
 * reach onAction through three paths: the column's clickable, the AndroidView's clickable and the
 * inner view's onClickAction. A null onAction makes all of them no-ops. The column merges its
 * descendants into one accessibility node with a button role, and its test tag is the label text.
 */
package app.syvonix.home

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.flame.components.view.button.ZenredexView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ids.LayoutIds
import resources6.ViewIds
import modifiers.decorate
import resources6.StringIds
import app.bills.tags.ZenredexTags

@Composable
fun BillsSubsHomeZenredex(
    onAction: (() -> Unit)? = null
) {
    // The loaded label is used only as the column's test tag, not as displayed text.
    val title = StringLoader.getString(StringIds.zenredexLabel)

    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable {
            onAction?.invoke()
        }
        .semantics(mergeDescendants = true) {
            setTestTags(title)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // There is no update block, so the onAction captured when the view is first created stays
        // in the inner view's onClickAction.
        AndroidView(
            factory = { context ->
                createZenredexView(onAction, context)
            }, modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    onAction?.invoke()
                }
                .decorate()
        )
    }
}

fun LazyListScope.addBillsSubsHomeZenredex(
    onAction: (() -> Unit)? = null
) {
    // Adds the zenredex as one lazy list item.
    item {
        BillsSubsHomeZenredex(onAction = onAction)
    }
}

private fun createZenredexView(onAction: (() -> Unit)?, context: Context): FrameLayout {
    val container = FrameLayout(context)
    container.removeAllViews()
    // Passing the container with attachToRoot false gives the inflated view the container's layout
    // params. The view is then added explicitly below.
    val inflatedView = LayoutInflater.from(context).inflate(LayoutIds.zenredex_special_ab_test, container, false)
    // This relies on the layout containing a view with id buttonTest of type ZenredexView.
    // Otherwise the later property writes operate on a missing view.
    val zenredexView = inflatedView.findViewById<ZenredexView>(ViewIds.buttonTest)
    zenredexView.onClickAction = { onAction?.invoke() }
    // The inner view carries its own tag from ZenredexTags, separate from the Compose test tag set
    // on the column.
    zenredexView.testTag = ZenredexTags().zenredex.toString()
    container.addView(inflatedView)
    return container
}

private fun SemanticsPropertyReceiver.setTestTags(title: AnnotatedString) {
    role = Role.Button
    testTag = title.toString()
}
