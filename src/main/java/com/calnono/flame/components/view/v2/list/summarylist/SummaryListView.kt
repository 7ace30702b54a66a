/*
 * Android view that hosts the Compose summary list so classic layouts can set items, modifier,
 * test tag and theme. Each property is Compose state, so assigning it recomposes renderContent
 * with the new value.
 */
package com.calnono.flame.components.view.v2.list.summarylist

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.calnono.flame.components.bridge.ComposeWrapperView
import app.ids3.ResourceIds
import theme.FlameTheme

/**
 * A view that shows a list of [SummaryItem] as a vertical summary.
 */
class SummaryListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {

  var modifier: Modifier by mutableStateOf<Modifier>(Modifier)

  var items by mutableStateOf(emptyList<SummaryItem>())

  var testTag: String by mutableStateOf("summaryList")

  var theme by mutableStateOf<FlameTheme?>(null)

  init {
    // The test tag can come from XML and is read once here.
    val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.SummaryListView, 0, 0)
    // A missing attribute falls back to summaryList, matching the property's initial value.
    testTag = typedArray.getString(ResourceIds.SummaryListView_testTag) ?: "summaryList"
    typedArray.recycle()
  }

  @Composable
  override fun renderContent(defaultTheme: FlameTheme) {
    // A null theme falls back to the default theme passed in.
    FlameSummaryList(items, modifier, testTag, theme ?: defaultTheme)
  }
}
