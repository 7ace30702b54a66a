/*
 * Builds a form dialog with one input per FormItem and reads the entered text back by item id.
 * populateContent inflates a field for each item, registers the shared text watcher on it and
 * records it in inputsByItem. applyDialogTheme then styles the fields recorded in that map, so it
 * reaches only fields that populateContent has already created. The positive button starts
 * disabled in onCreate and is re-enabled by the watcher once no field is blank.
 */
package app.dialog3

import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zennotor.util.extensions.resetView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.dialogs.material.builder.form.FormItem
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import com.zennotor.vcc.android.dialogs.material.dialog.form.fields.DialogPasswordField
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme

/**
 * Dialog where you can fill input values.
 */
class FormDialog internal constructor(
    windowContext: Context,
    dialogTheme: DialogTheme?,
    titleText: CharSequence?,
    messageText: CharSequence?,
    autoDismiss: Boolean,
    isCancelable: Boolean,
    cancelOnTouchOutside: Boolean,
    positiveButtonInfo: PositiveButtonInfo?,
    negativeButtonInfo: NegativeButtonInfo?,
    bottomCaption: CharSequence?,
    private val formItems: List<FormItem>
) : DemoBaseDialog(
    windowContext = windowContext,
    dialogTheme = dialogTheme,
    titleText = titleText,
    messageText = messageText,
    bottomCaption = bottomCaption,
    autoDismiss = autoDismiss,
    isCancelable = isCancelable,
    cancelOnTouchOutside = cancelOnTouchOutside,
    positiveButtonInfo = positiveButtonInfo,
    negativeButtonInfo = negativeButtonInfo
) {

    /**
     * Holds one input per form item. The validation watcher, the theming pass and getTextById all
     * read from this map.
     */
    private val inputsByItem = mutableMapOf<FormItem, EditText>()

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        // Checks every input again on each keystroke. For example, fields holding "12" and "  "
        // keep the button disabled, because whitespace-only text counts as blank.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            positiveButton.isEnabled = inputsByItem.values.none { it.text.isBlank() }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The watcher only fires on typing, so the button stays disabled until the user has filled
        // every field. With no form items, nothing ever re-enables it.
        positiveButton.isEnabled = false
    }

    override fun populateContent(contentView: FrameLayout) {
        // inflate all itemViews to contentView container
        val content = layoutInflater.inflate(LayoutIds.dialogFormContent, null, false) as LinearLayout
        // Password items get the password layout and number items get the plain text layout. The
        // cast in applyDialogTheme relies on this pairing.
        formItems.forEach { item ->
            val itemView = when (item) {
                is FormItem.NumbersOnlyItem -> layoutInflater.inflate(LayoutIds.dialogFormTextInput, null, false)
                    .let { it as EditText }
                is FormItem.Password -> layoutInflater.inflate(LayoutIds.dialogFormPasswordInput, null, false)
                    .let { it as DialogPasswordField }
            }.also {
                it.hint = item.label
                it.addTextChangedListener(textWatcher)
            }
            // If two items are equal, the later view replaces the earlier one in the map, although
            // both views are added to the layout.
            inputsByItem[item] = itemView
            content.addView(itemView)
        }
        contentView.addView(content)
    }

    /**
     * Goes through inputsByItem, so it themes only the inputs that have already been populated.
     */
    override fun applyDialogTheme(dialogTheme: DialogTheme) {
        // currently, FormDialog uses inputs theme only, so we have to re-style all inputs
        inputsByItem.forEach { (formItem, itemView) ->
            when (formItem) {
                is FormItem.NumbersOnlyItem -> bindTextField(formItem, dialogTheme, itemView)
                is FormItem.Password -> bindPasswordField(formItem, dialogTheme, itemView as DialogPasswordField)
            }
        }
    }

    /**
     * Builds a map keyed by item id. When ids repeat, the later entry wins. An unknown id gives
     * "", so asking for "pin" returns "1234" only if that field holds "1234".
     */
    fun getTextById(id: String) = inputsByItem.mapKeys { it.key.id }[id]?.text?.toString() ?: ""


    private fun bindPasswordField(formItem: FormItem.Password, dialogTheme: DialogTheme, input: DialogPasswordField) {
        val inputsTheme = dialogTheme.inputTheme

        input.setTextColor(inputsTheme.textColor)
        input.setHintTextColor(inputsTheme.hintColor)
        ViewCompat.setBackgroundTintList(input, ColorStateList.valueOf(inputsTheme.borderColor))
        // Toggle icons are set only when the item asks for them. Both drawables are tinted with
        // the text color so they match the entered text.
        if (formItem.showPasswordIcon) {
            val showIcon = ContextCompat.getDrawable(context, inputsTheme.showPasswordIconRes)?.apply {
                setColorFilter(inputsTheme.textColor, PorterDuff.Mode.SRC_ATOP)
            }
            val hideIcon = ContextCompat.getDrawable(context, inputsTheme.hidePasswordIconRes)?.apply {
                setColorFilter(inputsTheme.textColor, PorterDuff.Mode.SRC_ATOP)
            }
            input.setToggleIcons(showIcon, hideIcon)
        }
    }

    private fun bindTextField(formItem: FormItem.NumbersOnlyItem, dialogTheme: DialogTheme, input: EditText) {
        val inputsTheme = dialogTheme.inputTheme

        input.setTextColor(inputsTheme.textColor)
        input.setHintTextColor(inputsTheme.hintColor)
        ViewCompat.setBackgroundTintList(input, ColorStateList.valueOf(inputsTheme.borderColor))
        // Number-only input is applied only when the flag is set. Otherwise the inflated layout's
        // own input type is kept.
        if (formItem.useOnlyNumbers) {
            input.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun dismiss() {
        resetView(dialogLayout)
        super.dismiss()
    }
}
