/*
 * Shows error UI for a fragment. Every path hides the fragment's loading indicator. Session expiry
 * logs the user out instead of showing a dialog. In the generic error methods, a non-empty message
 * selects a view that shows that text, and an empty or null message falls back to
 * ErrorDialogFragment. The bottom-sheet alert is not passed to the sheet as an argument but
 * written to the shared Store through the oneAlertConfig delegate. Dialogs are shown through one
 * helper that logs any failure instead of throwing.
 */
package com.calnono.one.error.ui.handler

import injection.config.AppScope as b_2
import alert.AlertBuilder
import alert.AlertButtonBuilder
import alert.AlertButtonGroup
import alert.AlertData
import alert.ButtonList
import app.activity.result.DrawableIds
import app.common.view.toStringOrEmpty
import app.logging4.Logger2 as Logger
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.store.Store
import app.store.StoreHolder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.calnono.one.components.extension.showBottomSheetWithManager
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.error.ui.feature.dialog.view.ErrorDialogFragment
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.sessionmanager.ui.SessionManager
import com.squareup.anvil.annotations.ContributesBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@b_2
@ContributesBinding(b_2::class, boundType = GlobalErrorHandler::class)
class GlobalErrorHandlerImpl(
	private val loadingFragmentManager: LoadingFragmentManager,
	private val stringLoader: LocalizedStrings,
	private val sessionManager: SessionManager,
	private val sharedDataInterface: Store,
) : GlobalErrorHandler, StoreHolder {

	/**
	 * Each read or write goes straight to the Store, so the value is shared with any other code
	 * that uses the same key.
	 */
	internal var oneAlertConfig by SharedDataDelegate()

	override val store: Store get() {
		return sharedDataInterface
	}

	/**
	 * The key is AlertData's canonical name, or its binary name when canonicalName is null. Getter
	 * and setter build the key the same way, so they always use the same entry. A null entry reads
	 * back as null, and an entry of any other type fails the cast.
	 */
	private class SharedDataDelegate : ReadWriteProperty<StoreHolder, AlertData?> {
		override fun getValue(thisRef: StoreHolder, property: KProperty<*>): AlertData? {
			return thisRef.store.get(AlertData::class.java.canonicalName
				?: AlertData::class.java.name) as AlertData?
		}

		override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: AlertData?) {
			thisRef.store.put(AlertData::class.java.canonicalName
				?: AlertData::class.java.name, value)
		}
	}

	/**
	 * No dialog is shown here. SessionManager logs out with the localized expired-session text,
	 * passed through toStringOrEmpty. The loader is hidden only after that call.
	 */
	override fun showSessionExpiredError(fragment: Fragment) {
		sessionManager.logout(
			LogoutCasesType.EXPIRED_SESSION,
			stringLoader.getString(ResourceIds.sessionExpiredMessage).toStringOrEmpty()
		)
		loadingFragmentManager.hideLoading(fragment)
	}

	override fun showOneGenericError(
		fragment: Fragment,
		message: CharSequence?,
		dismissAction: (() -> Unit)?
	) {
		loadingFragmentManager.hideLoading(fragment)

		// The interface's default message is empty, so callers who leave out the message get
		// ErrorDialogFragment rather than the bottom sheet.
		if (!message.isNullOrEmpty()) {
			AlertBuilder().apply {
				icon = DrawableIds.genericErrorIcon
				title = stringLoader.getString(ResourceIds.genericErrorTitle)
				titleFocusable = true
				subtitle = message
				subtitleFocusable = true

				val buttonList = ButtonList()
				require(buttonList.buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
				buttonList.buttons.add(
					AlertButtonBuilder(OneAlertButtonType.RED).apply {
						text = stringLoader.getString(ResourceIds.exitButtonText)
						onClick = { dismissAction?.invoke() }
						contentDescription = "Exit"
					}.build()
				)
				buttons = (
					if (buttonList.buttons.isNotEmpty()) {
						AlertButtonGroup(
							direction = OneAlertButtonDirection.VERTICAL,
							buttons = buttonList.buttons
						)
					} else {
						null
					}
				)
			}.build().also { oneAlertConfig = it }

			// The alert is written to the store before this call. The sheet gets only its class
			// and a title, not the alert itself.
			showBottomSheetWithManager(
				fragment.childFragmentManager,
				OneAlertBottomSheetFragment::class.java,
				contentDesc = ResourceIds.genericErrorTitle
			)
		} else {
			ErrorDialogFragment().apply {
				onDismissCallback = dismissAction
			}.also { showDialogFragment(fragment, it) }
		}
	}

	/**
	 * Shows a fixed network-unavailable dialog and takes no message. The exit button and the
	 * positive dismiss callback both run the same dismissAction.
	 */
	override fun showGenericDialog(
		fragment: Fragment,
		dismissAction: (() -> Unit)?
	) {
		loadingFragmentManager.hideLoading(fragment)
		GenericDialogFragment().apply {
			setShowCloseButton(false)
			setImageRes(DrawableIds.networkErrorImage)
			setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.VERTICAL)
			setNegativeText(stringLoader.getString(ResourceIds.exitButtonText))
			setNegativeCallback { dismissAction?.invoke() }
			setPositiveCallbackForDismiss { dismissAction?.invoke() }
			setDescriptionText(stringLoader.getString(ResourceIds.networkUnavailableMessage))
		}.also { showDialogFragment(fragment, it) }
	}

	/**
	 * With a message, this shows a GenericDialogFragment rather than the bottom sheet and writes
	 * nothing to the Store.
	 */
	override fun showGenericError(
		fragment: Fragment,
		message: CharSequence?,
		dismissAction: (() -> Unit)?
	) {
		loadingFragmentManager.hideLoading(fragment)
		if (!message.isNullOrEmpty()) {
			GenericDialogFragment().apply {
				// A non-cancelable dialog ignores back presses and taps outside it, so only its
				// exit button runs dismissAction.
				isCancelable = false
				setShowCloseButton(false)
				setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.VERTICAL)
				setPositiveText(stringLoader.getString(ResourceIds.exitButtonText))
				setPositiveCallback { dismissAction?.invoke() }
				setDescriptionText(message)
			}.also { showDialogFragment(fragment, it) }
		} else {
			ErrorDialogFragment().apply {
				onDismissCallback = dismissAction
			}.also { showDialogFragment(fragment, it) }
		}
	}

	private fun showDialogFragment(fragment: Fragment, dialogFragment: DialogFragment) {
		// Getting childFragmentManager or calling show can throw IllegalStateException, for
		// example when the fragment is detached or its state is already saved. The failure is only
		// logged, and the dialog is not shown.
		kotlin.runCatching {
			val fragmentManager = fragment.childFragmentManager
			dialogFragment.show(fragmentManager, "tag:popupFragment")
		}.onFailure {
			Logger.logAny(GlobalErrorHandlerImpl::class.java.simpleName, it)
		}
	}

}
