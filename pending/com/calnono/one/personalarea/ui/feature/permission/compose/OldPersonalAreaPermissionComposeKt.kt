/*
 * Builds a scrollable permissions screen with a header row holding an icon and the given title, a
 * solid divider, then one entry per item with dashed lines between entries. Items that are
 * ToggleItem get a built-in row with a label, a description and a toggle switch. Any other item is
 * drawn by the optional content lambda, or left empty when that lambda is null. Toggle changes are
 * not applied here but reported through onRowClick, so the caller owns the checked state and must
 * recompose with updated items.
 */
package com.calnono.one.personalarea.ui.feature.permission.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.selectable.ToggleSwitchContentDescription
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.components.view.selectable.ToggleSwitch
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.theme.text.FlagLocal
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import app.permissions.Permission
import strings.StringResources
import icons.IconResources
import accessibility.tag

/**
 * The whole screen scrolls as one Column, so every item is composed at once rather than lazily.
 */
@Composable
public fun OldPersonalAreaPermissionComposeView(
  title: String,
  items: List<ToggleItemContract>,
  content: @Composable ((ToggleItemContract) -> Unit)? = null,
  onRowClick: (Permission, ToggleState) -> Unit
) {
  // FlagLocal is set to true for everything composed below, including caller-supplied content.
  CompositionLocalProvider(FlagLocal provides true) {
    Column(
      modifier =
        Modifier.background(color = AppColorPalette.screenBackground).verticalScroll(
            state = rememberScrollState(),
          ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      TitleRow(title)
      Divider(color = AppColorPalette.divider, thickness = 1.dp)
      PermissionList(items, content, onRowClick)
    }
  }
}

@Composable
private fun PermissionList(
  items: List<ToggleItemContract>,
  content: @Composable ((ToggleItemContract) -> Unit)? = null,
  onRowClick: (Permission, ToggleState) -> Unit
) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A separator is drawn only before rows after the first, so n items give n - 1 dashed lines
    // and an empty list gives none.
    items.forEachIndexed { index, item ->
      if (index > 0) {
        val dividerColor = AppColorPalette.divider
        // Dashed separator between consecutive rows
        Canvas(Modifier.fillMaxWidth().height(1.dp)) {
          // Dashes and gaps are 5 px each, starting at phase zero, and the stroke width equals the
          // 1 dp canvas height.
          val pathEffect = PathEffect.dashPathEffect(floatArrayOf(5.0f, 5.0f), 0.0f)
          drawLine(
            color = dividerColor,
            start = Offset.Zero,
            end = Offset(size.width, 0.0f),
            strokeWidth = size.height,
            pathEffect = pathEffect,
          )
        }
      }
      // Only ToggleItem gets the built-in row; every other item type is handed to the caller's
      // lambda.
      if (item is ToggleItem) {
        PermissionRow(item, onRowClick)
      } else {
        // With a null content lambda nothing is drawn for this item, but the separator before it
        // is still shown.
        content?.invoke(item)
      }
    }
  }
}

@Composable
private fun PermissionRow(
  row: ToggleItem,
  onRowClick: (Permission, ToggleState) -> Unit
) {
  // The enabled or disabled string is resolved first and substituted into the accessibility label,
  // which becomes the switch's content description.
  val stateRes = if (row.isChecked) StringResources.permissionEnabled else StringResources.permissionDisabled
  val finalTitle =
    StringLoader.getString(
      row.permissionType.accessibilityLabel,
      arrayOf(StringReplacement.value().setValue(stringResource(stateRes))),
    )
  // Loaded only to measure its length for the switch offset; the visible description is loaded
  // again below.
  val finalValue = StringLoader.getString(row.permissionType.neverAskAlertText)
  Row(
    modifier = Modifier.fillMaxWidth().padding(16.dp),
    horizontalArrangement = Arrangement.spacedBy(32.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Weight 1 gives the text column all the width left after the switch and the 32 dp gap.
    Column(
      modifier = Modifier.weight(1.0f),
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
      Text(StringLoader.getString(row.permissionType.label), Modifier.tag(row.permissionType.automationIds.title), style = OneTextStyle.titleStyle())
      Text(StringLoader.getString(row.permissionType.neverAskAlertText), Modifier.tag(row.permissionType.automationIds.description), style = OneTextStyle.bodyStyle())
    }
    // Derived from the item rather than local state, so the switch shows whatever the caller last
    // passed in.
    val rowState = if (row.isChecked) ToggleState.ToggleStateActive else ToggleState.ToggleStateInactive
    // The new state reported by the switch is ignored. onRowClick receives the state shown before
    // the tap, for example ToggleStateActive when the user turns the switch off.
    ToggleSwitch(
      // Short descriptions are single-line, so the switch is nudged down to line up with the text
      modifier = Modifier
        .offset(y = if (finalValue.text.length < 82) 10.dp else 0.dp)
        .semantics { role = Role.Button },
      state = rowState,
      onStateChange = { _ -> onRowClick(row.permissionType.permission, rowState) },
      contentDescription = ToggleSwitchContentDescription(finalTitle.toString()),
      testTag = row.permissionType.automationIds.toggle,
    )
  }
}

/**
 * The icon box's minimum height follows the height of one title line, which is measured after
 * layout.
 */
@Composable
private fun TitleRow(title: String) {
  // Per-line title height in pixels. It starts at 0, so the first frame sets no minimum, then
  // onTextLayout updates it and triggers recomposition.
  var titleHeight by remember { mutableStateOf(0f) }
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(min = 96.dp)
      .background(AppColorPalette.headerBackground)
      .padding(horizontal = 24.dp, vertical = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    // The icon box is as tall as one line of the title
    Box(
      modifier = Modifier.heightIn(min = (titleHeight / LocalDensity.current.density).dp),
      contentAlignment = Alignment.Center,
    ) {
      Image(
        painter = painterResource(IconResources.mobileRecharge),
        contentDescription = null,
        modifier = Modifier.size(32.dp).tag("icnMobileRechange"),
      )
    }
    // Dividing the laid-out height by lineCount gives one line's height. For example, 120 px over
    // 2 lines is 60 px, which at density 3 becomes a 20 dp minimum for the icon box.
    Text(
      text = title,
      modifier = Modifier.tag("managementPermissionLabelChangePermission"),
      onTextLayout = { titleHeight = it.size.height.toFloat() / it.lineCount },
      style = OneTextStyle.bodyStyle(),
    )
  }
}
