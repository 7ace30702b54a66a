/*
 * Shows a limit-exceeded error bottom sheet over a fragment. show builds a VerificationModel with
 * a 64dp error icon, a localized title and description, and two full-width stacked buttons. It
 * then passes that model to a new VerificationSheet with a half-expanded, cancelable config, using
 * the fragment's child fragment manager. As an interface default method, it can be mixed into any
 * class and called with any attached fragment.
 */
package verification.sheet2

import accessibility.plainToAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.ids3.IconKeys
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet

interface LimitExceededErrorSheet {

  /**
   * The fragment must be attached, since getString reads its resources and childFragmentManager
   * must be available.
   */
  fun show(fragment: Fragment) {
    val verificationModel = VerificationModel(
      icon = FlameImage.Resource(id = IconKeys.error_icon),
      iconWidth = 64.dp,
      iconHeight = 64.dp,
      title = fragment.getString(ResourceIds2.limit_exceeded_title),
      description = fragment.getString(ResourceIds2.limit_exceeded_description).plainToAnnotatedString(),
      buttons = VerificationModel.ButtonsLayout.VerticalButtons(
        buttonPrimary = VerificationModel.ButtonInfo(
          title = fragment.getString(ResourceIds2.limit_exceeded_primary_button)
        ),
        buttonSecondary = VerificationModel.ButtonInfo(
          title = fragment.getString(ResourceIds2.limit_exceeded_secondary_button)
        ),
        verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
      ),
      fontScaling = true,
    )

    // A new sheet is created on each call and registered under this fixed tag in the child
    // fragment manager.
    VerificationSheet().showVerificationSheet(
      fragment.childFragmentManager,
      verificationModel,
      BottomSheetConfig(
        type = SheetStateType.HalfExpandedState,
        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
          closeContentDescription = fragment.getString(ResourceIds2.close_content_description),
        ),
        isCancelable = true,
      ),
      "LimitExceededErrorBottomSheetDelegate",
    )
  }
}
