/*
 * Base for the app's Material-style dialogs: it inflates one shared layout with a title, message,
 * content frame, caption and up to three buttons. Subclasses fill the content frame through
 * populateContent and add theming through applyDialogTheme. onCreate injects dependencies, sets
 * the layout and registers the show and dismiss listeners, and onStart sizes the window and binds
 * the text, content and buttons. The show listener applies the theme and registers the dialog with
 * the DialogManager, and dismissal unregisters it. Button clicks pass through companion functions
 * that call the button info's onClick and then, when autoDismiss is on, dismiss the dialog.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.zennotor.vcc.android.dialogs.material.builder.NeutralButtonInfo as DialogIcon
import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import com.zennotor.util.extensions.findRequiredDialogView
import com.zennotor.vcc.android.ColorIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme
import com.zennotor.vcc.android.helpers.HtmlHelper
import com.zennotor.vcc.android.view.chat.delegates.splitMessageWithLinks
import com.zennotor.vcc.android.view.chat.delegates.handleLinks
import com.zennotor.vcc.android.view.chat.delegates.isMessageWithLinks
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import dialog.DialogManager
import app.di.init.InjectionHolder
import javax.inject.Inject

abstract class DemoBaseDialog(
    windowContext: Context,
    protected val dialogTheme: DialogTheme?,
    private val titleText: CharSequence?,
    private val messageText: CharSequence?,
    val bottomCaption: CharSequence?,
    private val autoDismiss: Boolean,
    private val isCancelable: Boolean,
    private val cancelOnTouchOutside: Boolean,
    private val positiveButtonInfo: PositiveButtonInfo?,
    private val negativeButtonInfo: NegativeButtonInfo?,
    private val neutralButtonInfo: DialogIcon? = null,
) : Dialog(windowContext) {

    /**
     * Assigned in onStart only when autoDismiss is true. Otherwise it stays null, and the click
     * handlers skip dismissing.
     */
    protected var autoDismissAction: (() -> Unit)? = null
        private set
    /**
     * Filled by the injection call in onCreate. Since these are lateinit, reading any of them
     * before then throws.
     */
    @Inject lateinit var defaultTheme: DialogTheme
    @Inject lateinit var popupController: DialogManager
    @Inject lateinit var accessibilityProvider: IAccessibilityProvider
    @Inject lateinit var textResourcesProvider: ITextResourcesProvider
    @Inject lateinit var popupService: PopupRenderingComponent

    /**
     * Inflated when the dialog object is constructed, with no parent view, and later handed to
     * setContentView.
     */
    val dialogLayout: ConstraintLayout =
        layoutInflater.inflate(LayoutIds.dialog_base, null, false) as ConstraintLayout
    private val dialogRootView: View by findRequiredDialogView(ViewIds.dialog_root_view)
    private val dialogContent: FrameLayout by findRequiredDialogView(ViewIds.dialog_content)
    private val bottomText: TextView by findRequiredDialogView(ViewIds.dialog_bottom_text)

    val positiveButton: Button by findRequiredDialogView(ViewIds.dialog_positive_button)
    val negativeButton: Button by findRequiredDialogView(ViewIds.dialog_negative_button)
    val neutralButton: Button by findRequiredDialogView(ViewIds.dialog_neutral_button)
    val title: TextView by findRequiredDialogView(ViewIds.dialog_title)
    val message: TextView by findRequiredDialogView(ViewIds.dialog_message)
    val buttonsLayout: View by findRequiredDialogView(ViewIds.dialog_buttons_layout)
    val headerSeparator: View by findRequiredDialogView(ViewIds.dialog_header_separator)
    val bottomSeparator: View by findRequiredDialogView(ViewIds.dialog_bottom_separator)

    /**
     * In a ColorStateList the first matching state set wins. Enabled gets enabledColor,
     * not-enabled gets disabledColor, and the empty set is the fallback, which also gets
     * enabledColor.
     */
    private fun applyButtonColors(button: Button, enabledColor: Int, disabledColor: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val colors = intArrayOf(enabledColor, disabledColor, enabledColor)
        button.setTextColor(ColorStateList(states, colors))
    }

    abstract fun populateContent(contentView: FrameLayout)

    private fun setAutoDismissListener() {
        if (autoDismiss) {
            autoDismissAction = { dismiss() }
        }
    }

    /**
     * width is a fraction of the display width. For example, 0.85 on a display 1080 pixels wide
     * gives a 918-pixel window whose height wraps its content. Nothing happens when there is no
     * window.
     */
    private fun setDialogWidth(width: Double) {
        window?.let { dialogWindow ->
            val size = Point()
            dialogWindow.windowManager.defaultDisplay.getSize(size)

            dialogWindow.setLayout(
                (size.x * width).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialogWindow.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Only the positive and negative infos count, so a neutral info alone leaves this false.
     */
    fun hasButtons(): Boolean =
        positiveButtonInfo != null || negativeButtonInfo != null


    private fun bindButtons() {
        // With neither a positive nor a negative info, the whole buttons layout is hidden, and the
        // neutral button with it.
        if (hasButtons()) {
            // The text goes through HtmlHelper and then toString, which drops spans and leaves
            // plain text. A null text gives an empty label.
            positiveButtonInfo?.let { PositiveButtonInfo ->
                positiveButton.text = HtmlHelper.fromHtml((PositiveButtonInfo.text ?: "").toString()).toString()
                positiveButton.visibility = View.VISIBLE
                positiveButton.isEnabled = PositiveButtonInfo.enabled
                positiveButton.setOnClickListener { view ->
                    onPositiveClick(
                        this,
                        view
                    )
                }
            } ?: run {
                positiveButton.visibility = View.GONE
            }

            // The negative button shows only for non-blank text: a null info, null text or blank
            // text all hide it. Its enabled state is not set here.
            negativeButtonInfo?.text?.takeIf { it.isNotBlank() }?.let { text ->
                negativeButton.text = HtmlHelper.fromHtml(text.toString()).toString()
                negativeButton.visibility = View.VISIBLE
                negativeButton.setOnClickListener { view ->
                    onNegativeClick(
                        this,
                        view
                    )
                }
            } ?: run {
                negativeButton.visibility = View.GONE
            }

            neutralButtonInfo?.let { NeutralButtonInfo->
                neutralButton.text = HtmlHelper.fromHtml((NeutralButtonInfo.text ?: "").toString()).toString()
                neutralButton.visibility = View.VISIBLE
                neutralButton.setOnClickListener { view ->
                    onNeutralClick(this, view)
                }
            } ?: run {
                neutralButton.visibility = View.GONE
            }


        } else {
            buttonsLayout.visibility = View.GONE
        }
    }

    abstract fun applyDialogTheme(dialogTheme: DialogTheme)

    /**
     * SRC_IN keeps the background's shape but paints it with backgroundColor. mutate stops the
     * filter from reaching other users of the same drawable.
     */
    private fun applyTheme(theme: DialogTheme) {
        dialogRootView.background.mutate().setColorFilter(
            theme.backgroundColor,
            PorterDuff.Mode.SRC_IN,
        )

        title.setTextColor(theme.titleColor)
        message.setTextColor(theme.messageColor)
        message.setLinkTextColor(theme.linksColor)
        bottomText.setTextColor(theme.messageColor)

        // Each button's theme backgroundColor becomes its disabled text color, and fontColor
        // covers the enabled and fallback states.
        applyButtonColors(
            positiveButton,
            theme.positiveButtonTheme.fontColor,
            theme.positiveButtonTheme.backgroundColor
        )

        applyButtonColors(
            negativeButton,
            theme.negativeButtonTheme.fontColor,
            theme.negativeButtonTheme.backgroundColor
        )

        applyButtonColors(
            neutralButton,
            theme.neutralButtonTheme.fontColor,
            theme.neutralButtonTheme.backgroundColor,
        )



    }

    /**
     * Visibility follows messageText rather than the parsed text, so a null or blank message hides
     * the view.
     */
    private fun bindMessage() {
        val messageString = messageText?.toString() ?: ""

        val spanned = HtmlHelper.fromHtml(messageString)
        message.text = spanned
        message.visibility =
            if (messageText.isNullOrBlank()) View.GONE else View.VISIBLE

        // Without an accessibility service, the text's links are handled in place by handleLinks.
        // With one, a message containing links becomes a single clickable element. Its description
        // gets the open-link hint appended, and movementMethod is cleared so inline links stop
        // taking touches. A click then opens the split-message popup.
        if (!accessibilityProvider.isAccessibilityServiceEnabled()) {
            message.handleLinks()
        }

        if (message.isMessageWithLinks && accessibilityProvider.isAccessibilityServiceEnabled()) {
            val openLinkHint =
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileOpenLinkMessageDetailsWindowHint)
            message.contentDescription = "$spanned. $openLinkHint"
            message.movementMethod = null
            message.setOnClickListener { view ->
                onMessageLinkClick(this, view)
            }
        }

        // bindTitle runs first in onStart and sets the pane title, which is empty for a null
        // titleText. In that case this replaces it with the message.
        if (titleText == null) {
            ViewCompat.setAccessibilityPaneTitle(dialogRootView, spanned)
        }

    }

    private fun bindTitle() {
        val titleString = titleText?.toString() ?: ""
        val spanned = HtmlHelper.fromHtml(titleString).toString()
        title.text = spanned
        title.visibility = if (titleText.isNullOrBlank()) View.GONE else View.VISIBLE

        ViewCompat.setAccessibilityPaneTitle(dialogRootView, spanned)
    }

    // Stacks the buttons vertically, aligned to the right of the buttons layout.
    private fun applyConstraints() {
        // Called from onCreate only when a neutral info is given. Cloning first keeps the layout's
        // other constraints, and only the listed sides are cleared and reconnected.
        val constraintSet = ConstraintSet()

        // Clone existing ConstraintLayout
        constraintSet.clone(buttonsLayout as ConstraintLayout?)

        // Horizontal alignment
        constraintSet.clear(positiveButton.id, ConstraintSet.RIGHT)
        constraintSet.connect(
            positiveButton.id,

            ConstraintSet.RIGHT,
            buttonsLayout.id,
            ConstraintSet.RIGHT,
            0
        )

        constraintSet.clear(negativeButton.id, ConstraintSet.TOP)
        constraintSet.clear(negativeButton.id, ConstraintSet.RIGHT)

        constraintSet.connect(
            negativeButton.id,
            ConstraintSet.TOP,
            positiveButton.id,
            ConstraintSet.BOTTOM,
            0
        )
        constraintSet.connect(
            negativeButton.id,
            ConstraintSet.RIGHT,
            buttonsLayout.id,
            ConstraintSet.RIGHT,
            0
        )

        constraintSet.clear(neutralButton.id, ConstraintSet.TOP)
        constraintSet.connect(
            neutralButton.id,

            ConstraintSet.TOP,
            negativeButton.id,
            ConstraintSet.BOTTOM,
            0
        )

        // applyTo writes the edited constraints back onto the buttons layout. Without it, the
        // changes above stay in the ConstraintSet alone.
        constraintSet.applyTo(buttonsLayout as ConstraintLayout?)




        // TextView's setMinWidth and View's setMinimumWidth are separate limits. Both are zeroed
        // so that neither keeps a stacked button wider than its text.
        neutralButton.setMinWidth(0)
        neutralButton.setMinimumWidth(0)



        positiveButton.setMinWidth(0)
        positiveButton.setMinimumWidth(0)
        negativeButton.setMinWidth(0)
        negativeButton.setMinimumWidth(0)


    }


    /**
     * Shows the caption when present. With null, the view is left as inflated. Subclasses may
     * override this.
     */
    open fun bindBottomCaption() {
        bottomCaption?.let { caption ->
            bottomText.text = caption
            bottomText.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onShow and the click handlers, which read the injected fields.
        InjectionHolder.getUiComponent().inject(this)

        // The Android window must get this feature request before setContentView, which comes
        // next.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(dialogLayout)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        setCancelable(isCancelable)

        // The theme is applied on show, after onStart has already bound the views.
        setOnShowListener(::onShow)
        setOnDismissListener { di -> onDismiss(this, di) }
        if (neutralButtonInfo != null) {
            applyConstraints()
        }

        ViewCompat.setAccessibilityHeading(title, true)
    }

    /**
     * Runs each time the dialog starts, so every bind step repeats on each show.
     * setAutoDismissListener runs before bindButtons attaches the click listeners that read
     * autoDismissAction.
     */
    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawableResource(ColorIds.dialog_window_background)

        setDialogWidth(WINDOW_WIDTH_SCALE)
        setAutoDismissListener()
        bindTitle()
        bindMessage()
        bindBottomCaption()
        populateContent(dialogContent)
        bindButtons()
        // NO excludes only the decor view itself. Unlike NO_HIDE_DESCENDANTS, it leaves the
        // dialog's child views reachable by accessibility services.
        window?.decorView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }


    private fun onShow(@Suppress("UNUSED_PARAMETER") di: DialogInterface?) {
        // A null dialogTheme falls back to the injected defaultTheme, for both the base and the
        // subclass theming.
        applyTheme(dialogTheme ?: defaultTheme)
        applyDialogTheme(dialogTheme ?: defaultTheme)

        // The dialog leaves the manager's queue and is added as a shown dialog. onDismiss later
        // removes it.
        popupController.removeQueuedDialog(this)
        popupController.addDialog(this)
    }

    /**
     * The click and dismiss handlers take the dialog as a parameter, which lets them reach its
     * private button infos and injected fields.
     */
    companion object {

        private const val WINDOW_WIDTH_SCALE = 0.85

        private fun onNeutralClick(dialog: DemoBaseDialog, view: View) {
            invokeNeutralAction(dialog = dialog, view = view)
        }

        private fun onPositiveClick(dialog: DemoBaseDialog, view: View) {
            invokePositiveAction(dialog = dialog, view = view)
        }

        private fun onNegativeClick(dialog: DemoBaseDialog, view: View) {
            invokeNegativeAction(dialog = dialog, view = view)
        }

        private fun onMessageLinkClick(dialog: DemoBaseDialog, view: View) {
            showSplitMessage(dialog, view)
        }

        private fun onDismiss(dialog: DemoBaseDialog, di: DialogInterface?) {
            dialog.popupController.removeDialog(dialog)
        }

        /**
         * The info's onClick runs before autoDismissAction, so the callback sees the dialog before
         * dismiss is requested.
         */
        private fun invokePositiveAction(dialog: DemoBaseDialog, view: View) {
            dialog.positiveButtonInfo?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dialog.autoDismissAction?.invoke()
        }

        private fun invokeNegativeAction(dialog: DemoBaseDialog, view: View) {
            dialog.negativeButtonInfo?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            dialog.autoDismissAction?.invoke()
        }

        private fun invokeNeutralAction(dialog: DemoBaseDialog, view: View) {
            dialog.neutralButtonInfo?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            dialog.autoDismissAction?.invoke()
        }

        /**
         * Uses the dialog's context and injected popupService to open a checkbox list popup. The
         * popup's items are the message split into pieces by splitMessageWithLinks.
         */
        private fun showSplitMessage(dialog: DemoBaseDialog, view: View) = with(dialog) {
            popupService.showCheckboxListPopup(
                context = context,
                itemsList = message.splitMessageWithLinks
            )
        }
    }
}
