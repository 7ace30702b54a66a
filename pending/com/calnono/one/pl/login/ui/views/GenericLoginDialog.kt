/*
 * Base class for login dialogs. On attach it injects a string provider, sets the layout chosen by
 * the subclass and adds a positive button with the shared positive text that simply dismisses the
 * dialog; cancelling and the close button are turned off. After the view is created, a delayed
 * action marks any dialog_heading text view as an accessibility heading.
 */
package com.calnono.one.pl.login.ui.views

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.one.components.extension.delayOnLifecycle
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.pl.login.R
import com.calnono.one.pl.ui.extension.setTextAccessibilityHeading
import component.ComponentProvider
import login.di.LoginInjector

abstract class GenericLoginDialog : CustomGenericDialogFragment() {

    /**
     * Subclasses supply the content layout, which is read once in onAttach.
     */
    abstract fun getLayoutId(): Int

    lateinit var stringProvider: LocalizedStrings


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the login component provided by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
            ?: run {
                val simpleName = LoginInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
        contentLayoutRes = getLayoutId()
        positiveText = stringProvider.getString(ResourceIds.positiveButtonText)
        // Unlike GenericInfoDialog, this notifies no listener; the button only dismisses.
        positiveCallback = { dismissDialog(this) }
        showCloseButton = false
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The heading is formatted 400 ms later through a lifecycle-bound delay rather than at
        // once.
        view.delayOnLifecycle(400L, action = { formatTextView(view) })
    }

    companion object {

        private fun dismissDialog(dialog: GenericLoginDialog) {
            dialog.dismiss()
        }

        private fun formatTextView(view: View) {
            // Layouts that have no dialog_heading view are skipped.
            if (view.findViewById<TextView>(R.id.dialog_heading) != null) {
                view.findViewById<TextView>(R.id.dialog_heading).setTextAccessibilityHeading()
            }
        }
    }
}
