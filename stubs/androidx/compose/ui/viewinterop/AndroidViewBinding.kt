/*
 * Stand-in for androidx.compose.ui:ui-viewbinding (the registry this build reaches does not serve it):
 * AndroidViewBinding inflates a view binding once and hosts its root through AndroidView; update runs
 * on the binding at every recomposition.
 */
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            // The binding is kept on its host so update can reach it again.
            val host = FrameLayout(context)
            val binding = factory(LayoutInflater.from(context), host, false)
            host.addView(binding.root)
            host.tag = binding
            host
        },
        modifier = modifier,
        update = { host ->
            @Suppress("UNCHECKED_CAST")
            (host.tag as T).update()
        }
    )
}
