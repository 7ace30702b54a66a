/*
 * Shows a non-cancelable dialog that lists blacklisted apps passed through the fragment arguments.
 * Its positive action finishes the host activity and the activities below it in the task that
 * share its affinity. newInstance stores the list, and onAttach injects the string loader and then
 * sets the dialog fields. The content initializer later fills the layout's text views. All text
 * comes from the injected LocalizedStrings, so injection must finish before any configuration
 * step.
 */
package com.calnono.one.pl.login.ui.features.blacklist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import component.ComponentProvider
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringIds
import login.di.LoginInjector
import loginresources.LoginLayouts
import loginresources.LoginViewIds

class BlackListErrorDialog : CustomGenericDialogFragment() {

    @Inject
    lateinit var stringLoader: LocalizedStrings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before configureViews, which reads the lateinit stringLoader; swapping the two
        // throws UninitializedPropertyAccessException.
        injectComponent()
        // A missing argument gives null, which the content initializer turns into an empty list.
        val blackListedApps = arguments?.get(BLACK_LIST) as ArrayList<BlacklistedAppModel>?
        configureViews(blackListedApps)
    }

    // Looks up the login injector in the application's component.
    private fun injectComponent() {
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? LoginInjector }
            .firstOrNull()
        // Reached when the application context is not a ComponentProvider or its component does
        // not implement LoginInjector.
        if (injector == null) {
            val simpleName = LoginInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    private fun configureViews(blackListedApps: List<BlacklistedAppModel>?) {
        contentLayoutRes = LoginLayouts.blacklistDialogContent
        positiveText = stringLoader.getString(StringIds.blacklistCloseButton)
        positiveCallback = { closeApplication() }
        showCloseButton = false
        isCancelable = false
        // The list captured in onAttach is bound here, with null replaced by an empty list.
        contentInitializer = { view ->
            bindViews(blackListedApps.orEmpty(), view)
        }
    }

    private fun closeApplication() {
        hostActivity().finishAffinity()
    }

    private fun bindViews(blackListedApps: List<BlacklistedAppModel>, view: View) {
        view.findViewById<TextView>(LoginViewIds.blacklistedAppsText).text =
            buildBlacklistedAppsText(blackListedApps)
        view.findViewById<TextView>(LoginViewIds.blacklistTitleText).text = stringLoader.getString(StringIds.blacklistTitle)
        view.findViewById<TextView>(LoginViewIds.blacklistMessageText).text = stringLoader.getString(StringIds.blacklistMessage)
        view.findViewById<TextView>(LoginViewIds.blacklistFooterText).text = stringLoader.getString(StringIds.blacklistFooter)
    }

    private fun buildBlacklistedAppsText(blackListedApps: List<BlacklistedAppModel>): String {
        // Each app becomes its own line ending in a newline, so apps (Mail, x.mail) and (Maps,
        // x.maps) give "Mail: x.mail\nMaps: x.maps\n" including the trailing newline, and an empty
        // list gives no text.
        return buildString {
            blackListedApps.forEach { app ->
                append("${app.appName}: ${app.packageName}\n")
            }
        }
    }

    companion object {
        private const val BLACK_LIST = "black_list"

        fun newInstance(blackListedApps: List<BlacklistedAppModel>) =
            BlackListErrorDialog().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList, which is Serializable, so it can be stored with
                    // putSerializable and read back as an ArrayList in onAttach.
                    putSerializable(BLACK_LIST, ArrayList(blackListedApps))
                }
            }
    }
}
