/*
 * Shows a modal bottom sheet built with Compose from a ModalData model: an optional icon, title,
 * description and sub-description, then a group of buttons or action links. The host calls the
 * three setters before the sheet is created, and onCreate passes the stored data, callbacks and
 * navigator to a view model owned by the parent fragment. The ui getter reads that view model's
 * state and renders ModalContent, which passes each clickable item through ClickableItem to Button
 * or FlameActionLink. Clicks run the item's action and can dismiss the sheet, and any
 * GlobalNavigatorEvent from the view model also dismisses it while the view is resumed.
 */
package com.calnono.flame.components.view.v2.bottomsheet.modal

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import com.calnono.flame.components.utils.isFontScalingEnabled
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import app.bottomsheet2.BottomSheetConfig as SheetConfig
import com.calnono.one.presentation.navigation.GlobalNavigatorEvent
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import accessibility.tag
import accessibility.toAnnotatedString
import theme.FlameTheme
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listeners.ModalCallbacks
import listeners.ModalNavigator

/**
 * Holds the model, callbacks and navigator only between the setter calls and onCreate, where they
 * are passed to the view model that the Compose content reads.
 */
internal class FlameModal : BottomSheet() {
  private var modalData: ModalData? = null
  private var callbacks: ModalCallbacks? = null
  private var navigator: ModalNavigator? = null

  /**
   * Scoped to the parent fragment rather than this sheet, so the sheet and its parent share one
   * instance; requireParentFragment throws if the sheet is not hosted inside a fragment.
   */
  val viewModel: FlameModalSheet by viewModels(ownerProducer = { requireParentFragment() })
  override val bottomSheetViewModel get() = viewModel

  @Composable
  private fun Button(
    item: ModalData.ClickableItem.Button,
    fontScalingEnabled: Boolean,
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    fillWidth: Boolean,
  ) {
    // The when over the two button types is exhaustive and gives both the visual type and the test
    // tag, e.g. a sheetTag of "x" with a SECONDARY item gives PelmeTorType.Secondary and
    // "x_secondaryButton".
    val (
      pelmeTorType: PelmeTorType,
      defaultTag: String,
    ) = when (item.type) {
      ModalData.ButtonType.PRIMARY -> {
        PelmeTorType.Primary to
          "${sheetTag}_primaryButton"
      }
      ModalData.ButtonType.SECONDARY -> {
        PelmeTorType.Secondary to
          "${sheetTag}_secondaryButton"
      }
    }
    val accessibility = PelmeTorAccessibility(
      contentDescription = item.contentDescription,
      fontScaling = fontScalingEnabled,
    )
    val data = PelmeTorData(
      title = item.title,
    )
    val decoration = ButtonDecoration(
      layout = ButtonLayout.Large(fullWidth = fillWidth),
      type = pelmeTorType,
    )
    // Runs the item's own action first, then closes the sheet only when the item asks for it, so
    // the action still runs even if the sheet stays open.
    val onClick = {
      item.getFillWidth().invoke()
      if (item.isDismissOnClicked()) {
        dismiss()
      }
    }
    FlamePelmeTor(
      modifier = modifier,
      accessibility = accessibility,
      data = data,
      decoration = decoration,
      interaction = PelmeTorInteraction(
        onClick = onClick,
      ),
      testTag = defaultTag,
      config = theme,
    )
  }

  /**
   * Sends a Button to the local Button composable and a Link to FlameActionLink; only buttons get
   * the modifier and fillWidth, so links keep their own size.
   */
  @Composable
  private fun ClickableItem(
    item: ModalData.ClickableItem,
    fontScalingEnabled: Boolean,
    theme: FlameTheme,
    fillWidth: Boolean,
    modifier: Modifier = Modifier,
  ) {
    when (item) {
      is ModalData.ClickableItem.Button -> {
        Button(
          item = item,
          fontScalingEnabled = fontScalingEnabled,
          theme = theme,
          modifier = modifier,
          fillWidth = fillWidth,
        )
      }
      is ModalData.ClickableItem.Link -> {
        FlameActionLink(
          data = ActionLinkDataBuilder().apply {
            setText(item.title.toAnnotatedString())
            setIcon(item.icon)
          }.build(),
          accessibility = ActionLinkAccessibilityBuilder().apply {
            setContentDescription(item.contentDescription)
            setFontScaling(fontScalingEnabled)
          }.build(),
          interaction = ActionLinkInteractionBuilder().apply {
            // Same click order as for buttons: the item's action, then an optional dismiss.
            setOnClick {
              item.getFillWidth().invoke()
              if (item.isDismissOnClicked()) {
                dismiss()
              }
            }
          }.build(),
          theme = theme,
          testTag = "${sheetTag}_actionLink",
        )
      }
    }
  }

  /**
   * Lays out a centered column in which each present text or icon section is followed by a small
   * spacer, so leaving a field null removes both the section and its gap.
   */
  @Composable
  fun ModalContent(
    data: ModalData,
    config: SheetConfig,
    callbacks: ModalCallbacks,
  ) {
    var checkBoxSelected by remember {
      data.checkBox
      mutableStateOf(false)
    }
    val theme = config.flameTheme
    Column(
      modifier = Modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top,
    ) {
      data.icon?.let {
        // Missing width, height or color fall back to Unspecified values, so the painter's own
        // size and colors are used.
        Icon(
          painter = it.image.painter(),
          contentDescription = it.contentDescription,
          modifier = Modifier.tag("${sheetTag}_image")
            .size(it.width ?: Dp.Unspecified, it.height ?: Dp.Unspecified),
          tint = it.color ?: Color.Unspecified,
        )
        Spacer(modifier = Modifier.padding(top = theme.spacing.small))
      }

      data.title?.let {
        Text(
          modifier = Modifier.tag("${sheetTag}_title"),
          text = it,
          textAlign = TextAlign.Center,
          style = theme.decisionTypography.title(callbacks.fontScaling),
        )
        Spacer(modifier = Modifier.padding(top = theme.spacing.small))
      }

      data.description?.let {
        Text(
          modifier = Modifier.tag("${sheetTag}_description"),
          text = it,
          textAlign = TextAlign.Center,
          style = theme.decisionTypography.body(callbacks.fontScaling),
        )
        Spacer(modifier = Modifier.padding(top = theme.spacing.small))
      }

      data.subDescription?.let {
        Text(
          modifier = Modifier.tag("${sheetTag}_subtitle"),
          text = it,
          textAlign = TextAlign.Center,
          style = theme.decisionTypography.body(callbacks.fontScaling),
        )
        Spacer(modifier = Modifier.padding(top = theme.spacing.small))
      }
      // When font scaling is on in both the callbacks and the device check, the items are always
      // stacked full width, whatever orientation the model asks for, so large text gets room.
      data.clickableItems?.let { items ->
        if (callbacks.fontScaling && isFontScalingEnabled()) {
          Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            items.items.forEach { item ->
              ClickableItem(item, true, config.flameTheme, true)
              Spacer(modifier = Modifier.padding(top = theme.spacing.small))
            }
          }
        } else {
          // Orientation is read once and smart-cast, so its fillWidth is available in each branch.
          when (val orientation = items.orientation) {
            is ModalData.Orientation.Horizontal -> {
              Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
              ) {
                // With fillWidth each item gets weight 1f, so two buttons split the row equally
                // with medium spacing between them; without it they keep their natural width and
                // are centered.
                items.items.forEach { item ->
                  ClickableItem(
                    item = item,
                    fontScalingEnabled = callbacks.fontScaling,
                    theme = config.flameTheme,
                    fillWidth = orientation.fillWidth,
                    modifier = if (orientation.fillWidth) Modifier.weight(1f) else Modifier,
                  )
                }
              }
              // The horizontal row gets a single spacer below it, while vertical items each get
              // their own spacer.
              Spacer(
                modifier = Modifier.height(theme.spacing.small),
              )
            }
            is ModalData.Orientation.Vertical -> {
              Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
              ) {
                items.items.forEach { item ->
                  ClickableItem(
                    item = item,
                    fontScalingEnabled = callbacks.fontScaling,
                    theme = config.flameTheme,
                    fillWidth = orientation.fillWidth,
                  )
                  Spacer(modifier = Modifier.padding(top = theme.spacing.small))
                }
              }
            }
          }
        }
      }
      // The check box is not rendered.
      data.checkBox?.let { }
    }
  }

  /**
   * Collects only while the view is resumed and starts again on each resume; the coroutine belongs
   * to the view lifecycle, so this must run after the view exists, which is why onViewCreated
   * calls it.
   */
  private fun renderEvents() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.eventFlow
          .filterIsInstance<GlobalNavigatorEvent>()
          .onEach {
            // Any navigation event closes the sheet; the state-loss variant avoids the exception
            // that a plain dismiss throws once the fragment state has been saved.
            dismissAllowingStateLoss()
          }
          .collect()
      }
    }
  }

  /**
   * These three setters only store values; they reach the view model only if they are called
   * before onCreate runs.
   */
  fun setCallbacks(callbacks: ModalCallbacks?) {
    this.callbacks = callbacks
  }

  fun setModalData(modalData: ModalData?) {
    this.modalData = modalData
  }

  fun setNavigator(navigator: ModalNavigator?) {
    this.navigator = navigator
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // State is pushed only when a model was supplied, while the callbacks and navigator are passed
    // every time, even when they are null.
    modalData?.let {
      viewModel.updateState(data = it)
    }
    viewModel.updateConfig(callbacks, navigator)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    renderEvents()
  }

  override val ui: BottomSheetContent
    get() = BottomSheetContent.Compose {
      val state by viewModel.state.collectAsState()
      // A state that is not a ModalData makes the cast throw, and the sheet then dismisses itself
      // and renders nothing; a null state also renders nothing.
      val data = try {
        state as ModalData?
      } catch (e: Exception) {
        dismiss()
        sheetTag
        null
      }
      data?.let {
        // The view model's config and accessibility values become ModalContent's config and
        // callbacks parameters.
        ModalContent(it, viewModel.config, viewModel.accessibility)
      }
    }

  companion object
}
