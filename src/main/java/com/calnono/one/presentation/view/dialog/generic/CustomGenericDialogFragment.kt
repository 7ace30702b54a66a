/*
 * Builds a configurable dialog. Callers set texts, callbacks, a content layout and flags through
 * setters before showing it, and onViewCreated reads those fields once to configure the inflated
 * binding. Setup runs in a fixed order: close icon, custom content, buttons, checkbox, reordering,
 * tags. Button clicks run the matching callback, then dismiss allowing state loss when
 * dismissOnAction is true. The close icon and dialog cancellation instead run dismissCallback,
 * which by default dismisses the dialog. Setter values live only in plain fields, so each instance
 * must be configured before it is shown.
 */
package com.calnono.one.presentation.view.dialog.generic

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.activity.result.LayoutIds
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import com.calnono.one.presentation.databinding.FragmentGenericDialogCustomOneappBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.view.button.DebouncingButton

open class CustomGenericDialogFragment : DialogFragment() {

    enum class ButtonsLayout {
        VERTICAL, HORIZONTAL
    }

    private val bindingDelegate =
        FragmentViewBindingDelegate(this, FragmentGenericDialogCustomOneappBinding::class.java)
    private val binding by bindingDelegate

    /**
     * Both are cleared in onDestroy. contentInitializer receives the newly inflated content view
     * each time inflateContent runs.
     */
    private var checkboxListener: CheckedListener? = null
    private var contentInitializer: ((View) -> Unit)? = null

    private var positiveCallback: (() -> Unit)? = null
    private var negativeCallback: (() -> Unit)? = null
    private var neutralCallback: (() -> Unit)? = null

    /**
     * When this is null the frame is left as the layout defines it. A non-null id replaces every
     * child of the frame.
     */
    private var contentLayoutRes: Int? = null
    private var checkboxVisible: Boolean = false
    private var moveContentToTop = false
    private var showCloseButton = true

    private var positiveTag: String? = null
    private var negativeTag: String? = null
    private var closeTag: String? = null
    private var closeDescription: CharSequence? = null

    private var dismissOnAction = true
    /**
     * The close icon and dialog cancel both run this. Inside the lambda, this is the fragment, so
     * the default dismisses this dialog allowing state loss.
     */
    private var dismissCallback: () -> Unit = { dismissFragment(this) }

    private var buttonsLayout: ButtonsLayout = ButtonsLayout.HORIZONTAL

    /**
     * An empty text makes bindButtons leave the matching button untouched, with no text or
     * listener set. An empty neutral text makes setupNeutralButton hide messageText.
     */
    private var positiveText: CharSequence = ""
    private var negativeText: CharSequence = ""
    private var neutralText: CharSequence = ""

    interface CheckedListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    fun setPositiveText(text: CharSequence) { positiveText = text }
    fun setPositiveCallback(callback: (() -> Unit)?) { positiveCallback = callback }

    fun setNegativeText(text: CharSequence) { negativeText = text }
    fun setNegativeCallback(callback: (() -> Unit)?) { negativeCallback = callback }

    fun setNeutralText(text: CharSequence) { neutralText = text }
    fun setNeutralCallback(callback: (() -> Unit)?) { neutralCallback = callback }

    fun setDismissOnAction(dismiss: Boolean) { dismissOnAction = dismiss }

    fun setButtonsLayout(layout: ButtonsLayout) { buttonsLayout = layout }

    /**
     * This replaces the close and cancel action entirely. A replacement that should still close
     * the dialog must dismiss it itself.
     */
    fun setPositiveCallbackForDismiss(callback: () -> Unit) { dismissCallback = callback }

    fun setCloseDescription(text: CharSequence?) { closeDescription = text }

    fun setContentLayoutRes(res: Int?) { contentLayoutRes = res }

    fun setCheckboxListener(listener: CheckedListener?) { checkboxListener = listener }
    fun setCheckboxVisible(visible: Boolean) { checkboxVisible = visible }

    fun setContentInitializer(initializer: ((View) -> Unit)?) { contentInitializer = initializer }

    fun setShowCloseButton(show: Boolean) { showCloseButton = show }

    /**
     * The cancel override in onCreateDialog reads the callback through this getter.
     */
    fun getDismissCallback(): () -> Unit = dismissCallback

    companion object {
        private const val GONE = View.GONE

        private fun dismissFragment(fragment: CustomGenericDialogFragment) = with(fragment) {
            dismissAllowingStateLoss()
        }

        /**
         * The callback runs first. The dialog is dismissed only when dismissOnAction is true;
         * otherwise it stays open. The negative and neutral handlers below follow the same order.
         */
        private fun CustomGenericDialogFragment.handlePositiveClick(view: View) {
            positiveCallback?.invoke()
            if (dismissOnAction) dismissAllowingStateLoss()
        }

        private fun CustomGenericDialogFragment.handleNegativeClick(view: View) {
            negativeCallback?.invoke()
            if (dismissOnAction) dismissAllowingStateLoss()
        }

        private fun CustomGenericDialogFragment.handleNeutralClick(view: View) {
            neutralCallback?.invoke()
            if (dismissOnAction) dismissAllowingStateLoss()
        }

        /**
         * This ignores dismissOnAction. Whether the dialog closes depends only on dismissCallback.
         */
        private fun CustomGenericDialogFragment.handleCloseClick(view: View) {
            dismissCallback()
        }

        private fun CustomGenericDialogFragment.handleCheckedChange(
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            checkboxListener?.onCheckedChanged(isChecked)
        }
    }

    /**
     * Example: with positiveText OK and negativeText empty, primary becomes visible with OK and a
     * click handler. Secondary keeps whatever visibility and text the layout gave it.
     */
    private fun bindButtons(primary: DebouncingButton, secondary: DebouncingButton) {
        if (positiveText.isNotEmpty()) {
            primary.visibility = if (positiveText.isNotEmpty()) View.VISIBLE else GONE
            primary.text = positiveText
            primary.setOnClickListener { handlePositiveClick(it) }
        }
        if (negativeText.isNotEmpty()) {
            secondary.visibility = if (negativeText.isNotEmpty()) View.VISIBLE else GONE
            secondary.text = negativeText
            secondary.setOnClickListener { handleNegativeClick(it) }
        }
    }

    /**
     * VERTICAL shows extraLayout and uses closeButton for the positive action, primaryButton for
     * the negative action and messageText for the neutral action. HORIZONTAL shows footerLayout
     * with tertiaryButton and secondaryButton and hides messageText, so neutral text never appears
     * in that layout.
     */
    private fun applyButtonsLayout() {
        when (buttonsLayout) {
            ButtonsLayout.VERTICAL -> {
                binding.extraLayout.setVisible()
                binding.footerLayout.setGone()
                bindButtons(binding.closeButton, binding.primaryButton)
                setupNeutralButton()
            }
            ButtonsLayout.HORIZONTAL -> {
                binding.footerLayout.setVisible()
                binding.extraLayout.setGone()
                bindButtons(
                    primary = binding.tertiaryButton,
                    secondary = binding.secondaryButton
                )
                binding.messageText.setGone()
            }
        }
    }

    /**
     * The click listener and description are set only when the icon is shown.
     */
    private fun setupCloseButton() {
        binding.imageView.visibility = if (showCloseButton) View.VISIBLE else GONE
        if (showCloseButton) {
            binding.imageView.setDefaultThrottledClickListener { handleCloseClick(it) }
            closeDescription?.let { binding.imageView.contentDescription = it }
        }
    }

    /**
     * The frame is cleared first so that a recreated view does not stack copies of the content.
     * Inflating with attachToRoot false returns the content view itself, which is added manually
     * and then passed to contentInitializer.
     */
    private fun inflateContent() {
        contentLayoutRes?.let { layoutRes ->
            binding.frameLayout.removeAllViews()
            val contentView = LayoutInflater.from(requireContext())
                .inflate(layoutRes, binding.frameLayout, false)
            binding.frameLayout.addView(contentView)
            contentInitializer?.invoke(contentView)
        }
    }

    /**
     * One flag controls the visibility of both divider and buttonsLayout. The checkbox listener is
     * attached even when these are hidden, and it forwards only isChecked.
     */
    private fun setupCheckbox() {
        binding.divider.visibility = if (checkboxVisible) View.VISIBLE else GONE
        binding.buttonsLayout.visibility = if (checkboxVisible) View.VISIBLE else GONE
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            handleCheckedChange(buttonView, isChecked)
        }
    }

    /**
     * Called only for VERTICAL. The click listener is attached even when the text is empty and the
     * view is gone.
     */
    private fun setupNeutralButton() {
        binding.messageText.visibility = if (neutralText.isNotEmpty()) View.VISIBLE else GONE
        binding.messageText.text = neutralText
        binding.messageText.setDefaultThrottledClickListener { handleNeutralClick(it) }
    }

    // Moves the first child of the extra layout to the second position.
    private fun reorderContent() {
        // Runs only when moveContentToTop is true. children.first() needs at least one child, and
        // addView at index 1 after the removal needs one child left, or the call throws.
        if (moveContentToTop) {
            binding.extraLayout
                .run {
                    val contentView = children.first()
                    removeView(contentView)
                    addView(contentView, 1)
                }
        }
    }

    /**
     * Each tag is written only when it is non-null; otherwise the views keep their layout tags.
     * positiveTag goes on closeButton and negativeTag on primaryButton, the same mapping the
     * VERTICAL layout uses.
     */
    private fun applyTags() {
        positiveTag?.let { binding.closeButton.tag = it }
        negativeTag?.let { binding.primaryButton.tag = it }
        closeTag?.let { binding.imageView.tag = it }
    }

    /**
     * A back press or any other cancel runs super.cancel and then dismissCallback. Touches outside
     * the dialog do not cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = object : Dialog(requireContext(), theme) {
        override fun cancel() {
            super.cancel()
            getDismissCallback().invoke()
        }
    }.apply {
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns only the inflated layout. All wiring waits for onViewCreated.
        return inflater.inflate(LayoutIds.fragment_generic_dialog_custom_oneapp, container, false)
    }

    /**
     * Only these two references are dropped; the button callbacks and dismissCallback stay set.
     */
    override fun onDestroy() {
        super.onDestroy()

        this.checkboxListener = null
        this.contentInitializer = null
    }

    /**
     * The dialog window exists by onStart, so the size is set here: full width, with height
     * fitting the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        inflateContent()
        applyButtonsLayout()
        setupCheckbox()
        reorderContent()
        applyTags()
    }
}
