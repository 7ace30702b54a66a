/*
 * Base fragment for a one-time-code step in an operative: it shows the OTP input with cancel and
 * submit buttons, picks the keyboard type from the configured input pattern, and checks the code
 * length before passing the code to onOtpEntered. Length changes reported through
 * onOkLengthChanged are stored in otpViewModel, and submitOtp later reads that flag to choose
 * between submitting and showing an incomplete-code error. Errors go either to a blocked-sign
 * dialog that requests a new code on close or to a generic error dialog. The toolbar and its exit
 * confirmation are set up again on every resume.
 */
package com.calnono.one.dalvonia.steps.otp

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.calnono.one.dalvonia.DalvoniaLayoutIds
import com.calnono.one.dalvonia.databinding.FragmentGenericOtpStepBinding
import com.calnono.one.dalvonia.dialog.BlockSignNewDialogFragment
import com.calnono.one.dalvonia.dialog.createConfirmDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import app.activity.result.DrawableIds
import app.sca.errors2.ScaErrorInfo
import strings.StringIds
import app.common.view.clearText
import views.hideKeyboard
import app.common.view.hideKeyboardAndClearFocus
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showDialogSafely

abstract class LisboaOperativeOtpStepFragment :
	OperativeOtpStepFragment(DalvoniaLayoutIds.fragmentGenericOtpStep) {

	/**
	 * Must be assigned before onResume, because setupToolbar reads it there.
	 */
	lateinit var toolbarManager: GenericToolbarManager

	private val bindingDelegate =
		FragmentViewBindingDelegate(this, FragmentGenericOtpStepBinding::class.java)
	protected val binding by bindingDelegate

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		showInitialState()
		bindListeners()
	}

	override fun onResume() {
		super.onResume()
		setupToolbar()
	}

	private fun showInitialState() = with(binding) {
		cancelButton.setText(StringIds.cancelText)
		submitButton.apply {
			setText(StringIds.submitText)
			// The activated flag is kept as the inverse of okLength (see onOkLengthChanged), so
			// true here matches an input that does not yet have the required length.
			isActivated = true
		}
	}

	private fun bindListeners() = with(binding) {
		cancelButton.setDefaultThrottledClickListener { cancelStep() }
		otpInput.addTextChangedListener(OtpLengthTextWatcher(this@LisboaOperativeOtpStepFragment, getOtpConfig().length))
		// The allowed characters pattern decides the keyboard type
		when {
			// The alphanumeric check must come first because "A-Z0-9" also contains "0-9": a
			// pattern such as [A-Z0-9]{6} gets a text keyboard, [0-9]{6} a numeric one, and any
			// other pattern leaves the input type unchanged.
			getOtpConfig().inputPattern.contains("A-Z0-9") ->
				otpInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
			getOtpConfig().inputPattern.contains("0-9") ->
				otpInput.setRawInputType(InputType.TYPE_CLASS_NUMBER)
		}
		submitButton.setOnClickListener { submitOtp() }
	}

	private fun cancelStep() = onCancelClicked()

	private fun submitOtp() {
		// okLength is the flag stored by onOkLengthChanged; if it was never reported true, the
		// incomplete-code error is shown instead of submitting.
		if (otpViewModel.isOkLength()) {
			onOtpEntered(binding.otpInput.text.toString())
		} else {
			showError(
				ScaErrorInfo.ErrorNoIcon.instance,
				stringProvider.getString(StringIds.otpIncompleteError).toString()
			)
		}
	}

	override fun setLoadingVisible(show: Boolean) {
		if (show) loadingFragmentManager.showTitleLoading(
			this,
			stringProvider.getString(StringIds.loadingTitle)
		) else
			loadingFragmentManager.hideLoading(this)
	}

	override fun retryStep() {
		binding.otpInput.apply {
			clearText()
			requestFocus()
			hideKeyboard()
		}
	}

	override fun showError(error: ScaErrorInfo, errorMessage: CharSequence) {
		// Only the blocked error gets its own dialog, shown in the child fragment manager, and
		// closing it calls requestOtp so a new code can be requested; every other error goes to
		// the generic dialog on the parent fragment manager.
		if (error == ScaErrorInfo.ErrorBlocked.instance) {
			val blockDialog = BlockSignNewDialogFragment().apply {
				setCloseAction {
					this@LisboaOperativeOtpStepFragment.requestOtp()
				}
			}
			blockDialog.showDialogSafely(childFragmentManager)
		} else {
			showErrorDialog(error, errorMessage)
		}
	}

	override fun showSupportMessage(message: CharSequence) {
		binding.supportMessage.text = message
	}

	override fun onOtpReceived(otp: String) = setOtpText(otp)

	override fun onOkLengthChanged(okLength: Boolean) {
		otpViewModel.setOkLength(okLength)
		binding.submitButton.apply {
			isActivated = !okLength
		}
		if (okLength) {
			binding.otpInput.hideKeyboardAndClearFocus()
		}
	}

	private fun setOtpText(text: String) {
		binding.otpInput.apply {
			// Keyboard calls are skipped when the view has no context; an empty code only hides
			// the keyboard and keeps focus, while a non-empty one also clears focus.
			if (context != null) {
				if (text.isEmpty()) {
					hideKeyboard()
				} else {
					hideKeyboardAndClearFocus()
				}
			}
			// The length filter is added before setText so that a received code longer than the
			// configured length is cut, e.g. with length 6 the text 1234567 becomes 123456.
			filters = filters + InputFilter.LengthFilter(getOtpConfig().length)
			setText(text)
		}
	}

	private fun showErrorDialog(error: ScaErrorInfo, errorMessage: CharSequence) {
		GenericDialogFragment().apply {
			setImageRes(DrawableIds.errorImage)
			setTitleText(stringProvider.getString(error.title))
			// If localize returns null for the given message, the error's own description string
			// is used.
			setDescriptionText(stringProvider.localize(errorMessage) ?: stringProvider.getString(error.description))
			setPositiveText(stringProvider.getString(error.redButtonText))
			setShowCloseButton(error.showClose)
			setPositiveCallback {
				handleError(error)
				dismissAllowingStateLoss()
			}
			// Dismissing runs the same handleError as the positive button, so closing the dialog
			// does not skip error handling.
			setPositiveCallbackForDismiss {
				handleError(error)
				dismissAllowingStateLoss()
			}
		}.showDialogSafely(parentFragmentManager)
	}

	open fun setupToolbar(): GenericToolbar? {
		// When applyClosableMode returns null, no title, colors or close listener are set, and
		// null is returned to overriders.
		return toolbarManager.applyClosableMode()?.apply {
			setTitle(stringProvider.getString(StringIds.toolbarTitle))
			applyColors()
			// Closing from the toolbar does not leave the step directly; it opens the confirmation
			// dialog.
			toolbarManager.setOnCloseListener(this@LisboaOperativeOtpStepFragment) {
				showExitDialog()
			}
		}
	}

	private fun showExitDialog() {
		createConfirmDialog(stringProvider).showDialogSafely(
			parentFragmentManager
		)
	}
}
