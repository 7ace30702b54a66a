/*
 * Shows a non-cancellable information dialog whose message, button label, accessibility title and
 * optional follow-up action are passed as fragment arguments. newInstance packs an
 * InfoDialogParams into the Bundle. onAttach injects the string provider, unpacks those arguments
 * and configures the base dialog's layout, button text, callbacks and content initializer. When
 * the positive button is pressed, a parent fragment that implements GenericInfoDialogListener
 * receives the stored action, and the dialog then closes.
 */
package com.calnono.one.pl.login.ui.views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.pl.login.R
import component.ComponentProvider
import login.di.LoginInjector

@Deprecated("")
class GenericInfoDialog : CustomGenericDialogFragment() {

    companion object {

        /**
         * These are the Bundle keys: each is written in newInstance and read back in onAttach, so
         * the two places must stay in step.
         */
        private const val GENERIC_TITLE = "generic_title"
        private const val GENERIC_INFO = "generic_info"
        private const val GENERIC_TEXT_BUTTON = "generic_text_button"
        private const val POSITIVE_ACTION_ARGN = "generic_info_positive_action_argn"

        @Deprecated("")
        fun newInstance(infoDialogParams: InfoDialogParams): GenericInfoDialog =
            GenericInfoDialog().apply {
                arguments = Bundle().apply {
                    putInt(GENERIC_TITLE, infoDialogParams.titleAccessibilityId)
                    putInt(GENERIC_INFO, infoDialogParams.messageId)
                    putInt(GENERIC_TEXT_BUTTON, infoDialogParams.textButtonId)
                    // The action may be null; it is stored anyway and read back as null.
                    putSerializable(POSITIVE_ACTION_ARGN, infoDialogParams.genericInfoDialogAction)
                }
            }

        /**
         * The listener is called only when the dialog sits in a parent fragment that implements it
         * and an action was supplied; the dialog is dismissed either way.
         */
        private fun onPositiveAction(dialog: GenericInfoDialog, action: GenericInfoDialogAction?) {
            if (dialog.parentFragment is GenericInfoDialogListener && action != null) {
                (dialog.parentFragment as GenericInfoDialogListener).onAction(action)
            }
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the host has saved its state.
            dialog.dismissAllowingStateLoss()
        }

        private fun bindTitleAndDescription(
            dialog: GenericInfoDialog,
            messageId: Int,
            titleId: Int,
            view: View
        ) {
            val description = view.findViewById<AppCompatTextView>(R.id.info_text)
            // The title reaches only the content description, while the visible text is the
            // message alone; a title of "Info" and a message of "Saved" are read as "Info, Saved".
            description.text = dialog.stringProvider.getString(messageId)
            // Screen readers announce the title before the message
            description.contentDescription =
                StringBuffer().append(dialog.stringProvider.getString(titleId))
                    .append(", ").append(dialog.stringProvider.getString(messageId))
        }
    }

    lateinit var stringProvider: LocalizedStrings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the login component provided by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
            ?: run {
                // error throws IllegalStateException, so attaching fails when the application
                // context does not expose a LoginInjector.
                val simpleName = LoginInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Injection has to happen before stringProvider is used below.
        injector.inject(this)
        val titleId = requireArguments().getInt(GENERIC_TITLE)
        val infoId = requireArguments().getInt(GENERIC_INFO)
        val textButtonId = requireArguments().getInt(GENERIC_TEXT_BUTTON)
        // Android 13 and newer use the typed lookup and older versions use a cast; both give null
        // when no action was stored.
        val actionArgn =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    requireArguments().getSerializable(
                        POSITIVE_ACTION_ARGN,
                        GenericInfoDialogAction::class.java
                    )

                else ->
                    requireArguments().getSerializable(
                        POSITIVE_ACTION_ARGN
                    ) as? GenericInfoDialogAction
            }

        contentLayoutRes = R.layout.dialog_generic_info
        positiveText = stringProvider.getString(textButtonId)
        positiveCallback = { onPositiveAction(this, actionArgn) }
        showCloseButton = false
        // Cancelling by back press or outside touch is turned off, which leaves the positive
        // button to close the dialog.
        isCancelable = false

        // The initializer receives the content view and binds it using the ids captured here.
        contentInitializer = { view ->
            bindTitleAndDescription(this, infoId, titleId, view)
        }
    }

    data class InfoDialogParams(
        val messageId: Int = ResourceIds.genericInfoMessage,
        val textButtonId: Int = ResourceIds.positiveButtonText,
        val titleAccessibilityId: Int = ResourceIds.genericInfoTitle,
        val genericInfoDialogAction: GenericInfoDialogAction? = null
    )
}
