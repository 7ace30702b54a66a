/*
 * Gives shared behaviour to a screen that shows a two-button verification bottom sheet and tracks
 * events for it. An implementer supplies a tracker, localized strings and a close action. The
 * companion functions take that implementer as a parameter. showVerificationSheet tracks the
 * screen view and then opens the sheet with a localized title, two enabled buttons and an
 * accessibility description. The two action functions each track their own button, and the second
 * one also closes the view.
 */
package onboarding.components

import accessibility.toAnnotatedString
import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import app.mybusiness.tracking2.MyBusinessTracker
import app.resids2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet

interface VerificationView {

	val presenter: MyBusinessTracker

	val resources: LocalizedStrings

	fun close()

	companion object {

		// Only records the event; the view stays open.
		fun onFirstAction(view: VerificationView) {
			view.presenter.trackNotNowContinue()
		}

		// The event is tracked before close is called on the view.
		fun onSecondAction(view: VerificationView) {
			view.presenter.trackNotNowFinish()
			view.close()
		}

		// The caller supplies only the description text, and the other texts come from the view's
		// localized strings. The sheet is added under the fixed tag notNowDialog, and that tag is
		// what finds it again in the fragment manager.
		fun showVerificationSheet(view: VerificationView, description: CharSequence, fragmentManager: FragmentManager) {
			view.presenter.trackNotNowScreen()

			showVerificationSheet(
					verificationSheet = VerificationSheet(),
					fragmentManager = fragmentManager,
					verificationModel = VerificationModel(
							icon = FlameImage.Res(DrawableIds.verificationIcon),
							title = view.resources.getString(ResourceIds2.verificationTitle).toString(),
							description = description.toAnnotatedString(),
							buttons = VerificationModel.Buttons.VerticalButtons(
									first = VerificationModel.ButtonInfo(
											text = view.resources.getString(ResourceIds2.verificationFirstButton).toString(),
											isEnabled = true,
											),
									second = VerificationModel.ButtonInfo(
											text = view.resources.getString(ResourceIds2.verificationSecondButton).toString(),
											isEnabled = true,
											),
									),
							isClosable = true,
							),
					config = BottomSheetConfig(
							contentDescription = BottomSheetConfig.BottomSheetContentDescription(
									contentDescription = view.resources.getString(ResourceIds2.verificationContentDescription).toString()
									),
							),
					tag = "notNowDialog",
					)
		}
	}
}
