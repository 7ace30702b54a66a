/*
 * Shows the imported loader animation centered in a full-width box with 16dp padding; it takes no
 * parameters and holds no state.
 */
package notifications.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.pl.galdator.ui.feature.main.newui.view.LoaderAnimation as loaderAnimation

@Composable
fun LoadingMoreItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // loaderAnimation is an import alias for LoaderAnimation.
        loaderAnimation()
    }
}
