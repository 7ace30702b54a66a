/*
 * Shows a packages error dialog on top of a generic dialog fragment, fed by a PackageErrorMessage
 * that newInstance stores in the arguments. onAttach injects from the application's packages
 * component, passes the message to ErrorMessageViewModel and sets the layout, buttons and labels
 * from it; bindView later fills the title, description and icon. The negative button reports the
 * primary action to a parent PackageActionListener and dismisses, while the positive one reports
 * the secondary action to a parent PackageActionObserver and keeps the dialog open.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.databinding.LayoutPackageErrorDialogBodyBinding
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import app.activity.result.ColorRes
import component.ComponentProvider
import javax.inject.Inject
import app.resources5.LocalizedStrings
import nJ.PackagesComponent
import app.common.view.getColorCompat
import app.common.view.getDrawableCompat
import app.common.view.setGone
import app.common.view.setImageTint
import app.common.view.setVisible
import app.viewmodel2.ViewModelFactory

class DefaultPackagesDialog : CustomGenericDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    /**
     * The delegate is lazy, so the factory is read only on first access of viewModel; nothing may
     * touch viewModel before injection in onAttach sets viewModelFactory.
     */
    private val viewModelDelegate = viewModels<ErrorMessageViewModel> {
        viewModelFactory
    }

    private val viewModel: ErrorMessageViewModel
        get() = viewModelDelegate.value

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Find the packages component among the application's component providers
        sequenceOf(requireContext().applicationContext)
            .mapNotNull { it as? ComponentProvider }
            .map { it.component() as? PackagesComponent }
            .filterNotNull()
            .firstOrNull()
            ?.inject(this)
            ?: error(
                "Unable to find bindings for ${PackagesComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PackagesComponent::class.java.simpleName}>()`."
            )

        // This must follow injection, since the view model needs the lateinit factory. API 33 and
        // up use the typed getSerializable, while older releases cast with as?, so a value of
        // another type gives null. A null message skips setErrorMessage.
        val messages = if (SDK_INT >= TIRAMISU) {
            arguments?.getSerializable("KEY_MESSAGES", PackageErrorMessage::class.java)
        } else {
            @Suppress("DEPRECATION") (arguments?.getSerializable("KEY_MESSAGES") as? PackageErrorMessage)
        }
        messages?.let(viewModel::setErrorMessage)
        setContentLayoutRes(LayoutIds.errorDialogBody)
        setShowCloseButton(false)
        setContentInitializer { bindView(this, it) }

        setNegativeCallback(callback = dismissCallback())
        setPositiveCallback(callback = secondaryCallback())

        // Labels come from the view model, so they reflect the message set above.
        setNegativeText(stringProvider.getString(viewModel.getMessageRes()))
        setPositiveText(stringProvider.getString(viewModel.getSecondaryActionRes()))
    }

    private fun dismissCallback(): () -> Unit {
        return { dismissWithResult(this@DefaultPackagesDialog) }
    }

    private fun secondaryCallback(): () -> Unit {
        return { notifySecondaryAction(this@DefaultPackagesDialog) }
    }

    private fun updateIconVisibility(binding: LayoutPackageErrorDialogBodyBinding) {
        if (viewModel.getIconRes() != null) {
            binding.icon.setVisible()
        } else {
            binding.icon.setGone()
        }
    }

    private fun bindContent(binding: LayoutPackageErrorDialogBodyBinding) {
        bindTitle(binding)
        binding.titleText.text = resolveMessage(viewModel.getTitleRes())
        bindIcon(binding)
    }

    /**
     * Examples: PackageStringRes(r, listOf(a, b)) gives formatString(r, a, b), and even an empty
     * list goes through formatString. PackageStringRes(r) gives getString(r), and null falls back
     * to ColorRes.fallbackMessage, so the result is never null.
     */
    private fun resolveMessage(data: PackageStringRes?): String {
        return data?.replacements?.let {
            stringProvider.formatString(
                data.stringRes,
                *data.replacements.toTypedArray()
            ).toString()
        } ?: stringProvider.getString(data?.stringRes ?: ColorRes.fallbackMessage).toString()
    }

    private fun bindTitle(binding: LayoutPackageErrorDialogBodyBinding) {
        val text = resolveMessage(viewModel.getDescriptionRes())
        // The description line is hidden only when the resolved text is empty; a null description
        // still resolves to the fallback string and is shown.
        if (text.isEmpty()) {
            binding.messageText.setGone()
        } else {
            binding.messageText.setVisible()
            binding.messageText.text = text
        }
    }

    private fun bindIcon(binding: LayoutPackageErrorDialogBodyBinding) {
        // Drawable and tint are each applied only when set. Visibility follows the whole icon
        // value, so an icon value with no drawable still leaves the view visible.
        viewModel.getIconRes()?.icon?.let {
            binding.icon.setImageDrawable(getDrawableCompat(it))
        }
        viewModel.getIconRes()?.color?.let {
            binding.icon.setImageTint(color = getColorCompat(it))
        }
        updateIconVisibility(binding)
    }

    companion object {

        fun newInstance(packageErrorMessage: PackageErrorMessage?): DefaultPackagesDialog {
            return DefaultPackagesDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_MESSAGES", packageErrorMessage)
                }
            }
        }

        /**
         * Only a parent fragment implementing PackageActionListener is notified; any other parent
         * gets no callback. dismissAllowingStateLoss avoids the exception dismiss would throw
         * after the host's state is saved.
         */
        private fun dismissWithResult(dialog: DefaultPackagesDialog) {
            (dialog.parentFragment as? PackageActionListener)
                ?.onPackageAction(dialog.viewModel.getPrimaryAction())
            dialog.dismissAllowingStateLoss()
        }

        private fun notifySecondaryAction(dialog: DefaultPackagesDialog) {
            (dialog.parentFragment as? PackageActionObserver)
                ?.onPackageActionChanged(dialog.viewModel.getSecondaryAction())
        }

        private fun bindView(
            dialog: DefaultPackagesDialog,
            view: View
        ) {
            dialog.bindContent(LayoutPackageErrorDialogBodyBinding.bind(view))
        }
    }
}
