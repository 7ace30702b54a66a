/*
 * Shows an error screen whose text comes from the launching intent's extras: a session error code,
 * an interaction result code, a failed-creation text key or a closing-error flag, falling back to
 * a generic startup-problem string. The chosen text is parsed as HTML, then sized and colored
 * through SizeHelper and styleProvider, and the root layout is padded for system bars and cutouts.
 * Unless a session error code is present, onCreate also asks the exit navigator to leave at once,
 * and the close button does the same on click. Each resume stops the service and checks Google
 * Play services, offering the system's fix dialog when the problem is resolvable. The companion
 * builds the launch intent.
 */
package com.zennotor.vcc.android.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zennotor.util.extensions.bundleToString
import com.zennotor.util.extensions.findRequiredActivityView
import com.zennotor.vcc.AppResources
import com.zennotor.vcc.android.IntegerIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.helpers.HtmlHelper
import com.zennotor.vcc.android.helpers.SizeHelper
import com.zennotor.vcc.android.rest.CreateSessionErrorCode
import com.zennotor.vcc.android.rest.CreateSessionResult
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.asKey
import timber.log.Timber

class ErrorActivity : VccBaseActivity() {

  private val errorTextView by findRequiredActivityView<TextView>(ViewIds.errorTextView)
  private val closeButton by findRequiredActivityView<Button>(ViewIds.closeButton)
  private val mainLayout by findRequiredActivityView<ViewGroup>(ViewIds.mainLayout)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    title = " "

    Timber.w("onCreate, bundle: ${savedInstanceState.bundleToString()}")

    enableEdgeToEdge()

    setContentView(LayoutIds.activityError)

    val defaultMessage = getString(AppResources.string.ConnectionStartupProblemContent)
    var message = defaultMessage
    // Only one source sets the message, and the keys are tested in a fixed order: session code,
    // interaction code, creation-failed key, closing error. An intent carrying several keys shows
    // the earliest one.
    intent.extras?.let { bundle ->
      if (bundle.containsKey(SESSION_ERROR_CODE)) {
        // valueOf yields a nullable code, so an int that matches none of the three listed codes,
        // or maps to null, reaches the else branch and keeps the default message.
        val code: CreateSessionErrorCode? = CreateSessionErrorCode.valueOf(bundle.getInt(SESSION_ERROR_CODE))
        message = when (code) {
          CreateSessionErrorCode.VersionNotVerified     -> getString(AppResources.string.VersionVerificationFailedTextMobile)
          CreateSessionErrorCode.ParametersNotVerified  -> getString(AppResources.string.HashVerificationFailedText)
          CreateSessionErrorCode.NewSessionsLimitReached -> getString(AppResources.string.NewSessionsLimitReachedText)
          else                                   -> defaultMessage
        }
      } else if (bundle.containsKey(INTERACTION_ERROR_CODE)) {
        // Only the private-mode and banned results get their own text from the text-resource
        // provider; any other or null result keeps the default message.
        val interactionResult: CreateSessionResult? = CreateSessionResult.valueOf(bundle.getInt(INTERACTION_ERROR_CODE))
        message = when (interactionResult) {
          CreateSessionResult.PrivateModeNotAllowed -> textResourcesProvider.getText(ApplicationTextResourcesKey.ClientPrivateModeInformationText)
          CreateSessionResult.ClientBanned -> textResourcesProvider.getText(ApplicationTextResourcesKey.ClientBanInformationText)
          else                      -> defaultMessage
        }
      } else if (bundle.containsKey(INTERACTION_CREATION_FAILED_EVENT)) {
        // The extra is first looked up as a text-resource key. If the provider returns empty text
        // for it, the extra itself is shown: for a stored value "X" whose lookup is empty, the
        // message becomes "X".
        val errorMessageResourceKey: String = bundle.getString(INTERACTION_CREATION_FAILED_EVENT, "")
        message = textResourcesProvider.getText(errorMessageResourceKey.asKey())
        if (TextUtils.isEmpty(message)) {
          message = bundle.getString(INTERACTION_CREATION_FAILED_EVENT, "")
        }
      } else if (bundle.containsKey(INTERACTION_CLOSING_ERROR)) {
        // Only the presence of this key matters; its value is never read, and the text comes from
        // the interaction object's closing header.
        message = interactionObject.closeConnectionHeaderText.toString()
      }
    }

    // Leave right away unless opened with a session error code
    val extras: Bundle? = this@ErrorActivity.intent.extras
    if (extras == null || !extras.containsKey(SESSION_ERROR_CODE)) {
      // No return follows, so the message, button and styling below are still set up after onExitPressed()
      // is called.
      exitActionsNavigator.onExitPressed()
    }

    // Messages may carry markup, so they are parsed before display, and the parsed result is what
    // gets logged.
    val errorMessage = HtmlHelper.fromHtml(message)
    errorTextView.text = errorMessage
    Timber.w("onCreate, errorMessage: $errorMessage")

    closeButton.text = textResourcesProvider.getText(ApplicationTextResourcesKey.WaitingFinishButtonCaption)
    closeButton.setOnClickListener { exitActionsNavigator.onExitPressed() }

    setDynamicSize()
    setDynamicStyle()

    // Because edge-to-edge lets content draw under the system bars, the root layout is padded by
    // the combined system-bar and cutout insets. Returning CONSUMED stops child views from
    // applying the same insets again.
    ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { view, insets ->
      insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        .also { view.setPadding(it.left, it.top, it.right, it.bottom) }
      WindowInsetsCompat.CONSUMED
    }
  }

  /**
   * No event subscriptions are made for this screen.
   */
  override fun subscribeEvents() {

  }

  override fun onResume() {
    super.onResume()
    Timber.w("onResume")
    // The string argument only labels the caller in the provider's debug log; the service stopped
    // is whatever class the provider returns.
    stopService(Intent(this, LauncherActivity.AndroidComponentProvider.getVccServiceClass("ErrorActivity#onResume")))
    isGooglePlayServicesAvailable(this)
  }

  /**
   * Returns true only on SUCCESS. On a user-resolvable failure it shows the system dialog with
   * 2404 as its request code, but returns false for any failure. getErrorDialog can return null,
   * hence the check.
   */
  private fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val status = googleApiAvailability.isGooglePlayServicesAvailable(activity)
    if (status != ConnectionResult.SUCCESS) {
      if (googleApiAvailability.isUserResolvableError(status)) {
        val errorDialog = googleApiAvailability.getErrorDialog(activity, status, 2404)
        if (errorDialog != null) {
          errorDialog.show()
        }
      }
      return false
    }
    return true
  }


  private fun setDynamicSize() {
    Timber.w("setDynamicSize")

    SizeHelper.setTextViewTextSize(errorTextView, 4.0)
    SizeHelper.setButtonTextSize(closeButton, 3)
    // The button's width and height come from integer resources and are converted to Double for
    // SizeHelper.
    SizeHelper.setViewSizeComplex(closeButton, getInt(IntegerIds.LIVING_DEMO_ACCEPT_BUTTON_WIDTH).toDouble(), getInt(IntegerIds.LIVING_DEMO_ACCEPT_BUTTON_HEIGHT).toDouble())
    SizeHelper.setViewPadding(closeButton, 1.0, 0.0, 1.0, 0.0)
  }

  private fun setDynamicStyle() {
    Timber.w("setDynamicStyle")
    // Refreshes the inherited config field before its colors are applied. The message takes the
    // blank main color, and the button gets a main-color fill and stroke with the blank font
    // color.
    fastCustomizationConfig = this.styleProvider.fastCustomizationConfig
    styleProvider.setTextViewTextColor(errorTextView, fastCustomizationConfig.hardClientMainColorBlank)
    styleProvider.setViewBackgroundColor(closeButton, fastCustomizationConfig.clientMainColor)
    styleProvider.setViewBackgroundStroke(closeButton, fastCustomizationConfig.clientMainColor)
    styleProvider.setButtonFontColor(closeButton, fastCustomizationConfig.hardClientFontColorBlank)
  }


  companion object {
    var SESSION_ERROR_CODE: String = "sessionErrorCode"
    var INTERACTION_ERROR_CODE: String = "interactionErrorCode"
    var INTERACTION_CREATION_FAILED_EVENT: String = "INTERACTION_CREATION_FAILED_EVENT"
    var INTERACTION_CLOSING_ERROR: String = "INTERACTION_CLOSING_EVENT"

    /**
     * When both arguments are given, code wins and result is dropped. With neither, no extra is
     * added, so the screen shows the default message and calls the exit navigator immediately. The
     * CLEAR_TOP and CLEAR_TASK flags are always added.
     */
    fun prepareErrorActivityIntent(packageContext: Context, code: CreateSessionErrorCode? = null, result: CreateSessionResult? = null): Intent {
      return Intent(packageContext, ErrorActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (code != null) {
          putExtra(SESSION_ERROR_CODE, code)
        } else if (result != null) {
          putExtra(INTERACTION_ERROR_CODE, result)
        }
      }
    }
  }
}
