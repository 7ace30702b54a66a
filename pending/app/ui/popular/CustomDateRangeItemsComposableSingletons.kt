/*
 * Builds a lazy-list header item for the custom date range. The header text is loaded once and
 * then reused three ways: as the displayed text, as the automation tag's value and as the
 * semantics content description. The lambda is held in a private object and reached only through
 * the lambda1 extension property on the empty singletons object.
 */
package app.ui.popular

import accessibility.tag
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription as d0
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.torladex.tags.TorlaDexDateComparisonConfigTags
import app.resources.ResourceIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader

internal object CustomDateRangeItemsComposableSingletons {
}

private object CustomDateRangeItemsLambdas {
  /**
   * A single stored instance means every caller gets the same lambda object. Padding is applied
   * before tagging, semantics and focusability, so the whole padded area is what becomes
   * focusable.
   */
  @JvmField
  val lambda1: @Composable() (LazyItemScope.() -> Unit) = {
    val value = StringLoader.annotatedString(ResourceIds.customDateRangeHeader)
    val tm = FlameConfigState.config.textStyles()
    val stringStyle = tm.headerStyle().invoke(true)
    val style = stringStyle
    val modifier = Modifier.padding(top = 16.dp, bottom = 24.dp).tag(TorlaDexDateComparisonConfigTags().dateSelectorHeader, value.toString()).semantics {
      // Exposes the text through semantics
      d0(value.toString())
    } .focusable()
    Text(value, modifier, style = style)
  }
}

/**
 * Forwards to the private holder, which keeps the lambda itself out of the public surface.
 */
internal val CustomDateRangeItemsComposableSingletons.lambda1: @Composable() (LazyItemScope.() -> Unit)
  get() = CustomDateRangeItemsLambdas.lambda1
