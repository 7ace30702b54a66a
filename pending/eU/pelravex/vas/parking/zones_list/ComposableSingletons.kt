/*
 * Renders a progress row: a themed circular spinner centred in a 40dp box, followed by the
 * progress label string passed to zoneName. The lambda has a RowScope receiver, so it must be
 * placed in a Row slot.
 */
package eu.pelravex.vas.parking.zones_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope as a0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.pelravex.vas.util.defaultThemeColor
import res.R

public object ComposableSingletons {
  public val `content`: @Composable a0_2.() -> Unit = @Composable {
    Box(modifier = Modifier.size(size = 40.dp), contentAlignment = Alignment.Center) {
      // Padding is applied after the 30dp size, so the ring draws in 20dp centred within the 40dp
      // box. The theme colour is read from the current Context as an Int.
      CircularProgressIndicator(
        modifier = Modifier.size(size = 30.dp).padding(all = 5.dp),
        color = Color(LocalContext.current.defaultThemeColor),
        strokeWidth = 2.dp
      )
    }
    `zoneName`(stringResource(id = R.string.progress_label))
  }
}
