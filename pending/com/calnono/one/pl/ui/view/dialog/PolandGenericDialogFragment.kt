/*
 * Shows a generic dialog whose icon, texts, buttons and behaviour all come from its arguments
 * bundle, and reports which button was used through the fragment result API. onAttach injects the
 * fragment from the application component. onCreateView then reads the arguments, configures the
 * base dialog and wires three callbacks to result senders keyed by the caller's request key. When
 * the content view is created, the initializer registered in init binds it and pushes the stored
 * icon and texts into it. Each result bundle carries one int from DialogButtonAction, which the
 * listening side maps back to a callback.
 */
package com.calnono.one.pl.ui.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.common.view.getDrawableCompat
import component.ComponentProvider
import app.viewmodel3.PolandSheetInjector
import app.activity.result.LayoutIds
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.databinding.LayoutGenericDialogBodyOneappBinding
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment

class PolandGenericDialogFragment : CustomGenericDialogFragment() {

    /**
     * These ints are what travel in the result bundle under EXTRA_BUTTON_ACTION_RESULT, so they
     * must stay distinct and match what the receiver compares against.
     */
    enum class DialogButtonAction(val value: Int) {
        POSITIVE(0),
        NEGATIVE(1),
        CLOSE(2);
    }

    companion object {
        /**
         * Argument keys shared with the code that builds the bundle; renaming a key on one side
         * breaks the read on the other.
         */
        const val EXTRA_REQUEST_KEY = "EXTRA_REQUEST_KEY"
        const val EXTRA_ICON = "EXTRA_ICON"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        const val EXTRA_POSITIVE_LABEL = "EXTRA_POSITIVE_LABEL"
        const val EXTRA_NEGATIVE_LABEL = "EXTRA_NEGATIVE_LABEL"
        const val EXTRA_AUTO_DISMISS = "EXTRA_AUTO_DISMISS"
        const val EXTRA_SHOW_CLOSE = "EXTRA_SHOW_CLOSE"
        const val EXTRA_IS_CANCELABLE = "EXTRA_IS_CANCELABLE"
        const val EXTRA_BUTTON_LAYOUT_HORIZONTAL = "EXTRA_BUTTON_LAYOUT_HORIZONTAL"
        const val EXTRA_DISMISS_ON_CLOSE = "EXTRA_DISMISS_ON_CLOSE"
        const val EXTRA_BUTTON_ACTION_RESULT = "EXTRA_BUTTON_ACTION_RESULT"
    }

    private var titleTag: String? = null
    private var descriptionTag: String? = null
    private lateinit var binding: LayoutGenericDialogBodyOneappBinding
    lateinit var listener: LocalizedStrings
    /**
     * Null means no icon; a zero drawable id read from the arguments is turned into null.
     */
    private var icon: Int? = null
    private var title: CharSequence = ""
    private var description: CharSequence = ""
    private var textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
    private var footnote: CharSequence = ""
    /**
     * When false, the close action only reports CLOSE and leaves the dialog open.
     */
    private var dismissOnClose: Boolean = true

    init {
        // The initializer runs against the inflated content layout, so binding is only valid after
        // it has run.
        setContentLayoutRes(LayoutIds.layoutGenericDialogBodyOneapp)
        setContentInitializer { view ->
            bindView(view)
        }
    }

    private fun bindView(view: View) {
        binding = LayoutGenericDialogBodyOneappBinding.bind(view)
        updateIcon()
        updateTexts()
        applyTags()
    }

    private fun sendPositiveResult(requestKey: String) {
        val result = Bundle().apply {
            putInt(
                EXTRA_BUTTON_ACTION_RESULT,
                DialogButtonAction.POSITIVE.value
            )
        }
        setFragmentResult(requestKey, result)
    }

    private fun sendNegativeResult(requestKey: String) {
        val result = Bundle().apply {
            putInt(
                EXTRA_BUTTON_ACTION_RESULT,
                DialogButtonAction.NEGATIVE.value
            )
        }
        setFragmentResult(requestKey, result)
    }

    private fun sendCloseResult(requestKey: String) {
        val result = Bundle().apply {
            putInt(
                EXTRA_BUTTON_ACTION_RESULT,
                DialogButtonAction.CLOSE.value
            )
        }
        setFragmentResult(requestKey, result)
        if (dismissOnClose) {
            dismissAllowingStateLoss()
        }
    }

    private fun applyTags() {
        titleTag?.let { binding.messageText.tag = it }
        descriptionTag?.let { binding.titleText.tag = it }
    }

    private fun updateIcon() = binding.run {
        // The icon view is set to GONE when there is no icon, so an absent icon takes no space.
        iconImage.visibility = if (icon != null) View.VISIBLE else View.GONE
        icon?.let {
            iconImage.setImageDrawable(getDrawableCompat(it))
        }
    }

    private fun updateTexts() = binding.run {
        // Each text view is shown only when its text is non-empty; an empty string collapses it
        // with GONE.
        messageText.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        messageText.text = title

        titleText.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
        titleText.text = description
        titleText.textAlignment = textAlignment

        subtitleText.visibility = if (footnote.isNotEmpty()) View.VISIBLE else View.GONE
        subtitleText.text = footnote
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the dialog's bindings in the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PolandSheetInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a PolandSheetInjector; error() then throws IllegalStateException, so
                // attaching fails instead of leaving injected fields unset.
                val simpleName = PolandSheetInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args = requireArguments()
        // getInt returns 0 for a missing key or for the null icon the builder may store, and 0
        // becomes null, which hides the icon.
        icon = args.getInt(EXTRA_ICON).takeIf { it != 0 }
        title = args.getCharSequence(EXTRA_TITLE) ?: ""
        description = args.getCharSequence(EXTRA_DESCRIPTION) ?: ""
        setPositiveText(args.getCharSequence(EXTRA_POSITIVE_LABEL) ?: "")
        setNegativeText(args.getCharSequence(EXTRA_NEGATIVE_LABEL) ?: "")
        // getBoolean returns false for a missing key, so a bundle without these keys gives no auto
        // dismiss, no close button, a non-cancelable dialog and vertical buttons.
        setDismissOnAction(args.getBoolean(EXTRA_AUTO_DISMISS))
        setShowCloseButton(args.getBoolean(EXTRA_SHOW_CLOSE))
        setCancelable(args.getBoolean(EXTRA_IS_CANCELABLE))
        setButtonsLayout(
            if (args.getBoolean(EXTRA_BUTTON_LAYOUT_HORIZONTAL)) ButtonsLayout.HORIZONTAL
            else ButtonsLayout.VERTICAL
        )
        dismissOnClose = args.getBoolean(EXTRA_DISMISS_ON_CLOSE)

        // A missing request key throws IllegalStateException here, since results could not be
        // routed without it.
        val requestKey = checkNotNull(requireArguments().getString(EXTRA_REQUEST_KEY)) {
            "Request key should not be null"
        }
        setPositiveCallback { sendPositiveResult(requestKey) }
        setNegativeCallback { sendNegativeResult(requestKey) }
        // The dismiss callback reports CLOSE, and sendCloseResult dismisses the dialog itself only
        // when dismissOnClose is set.
        setPositiveCallbackForDismiss { sendCloseResult(requestKey) }

        // All fields and callbacks are set before delegating view creation to the superclass.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
