/*
 * An EditText subclass whose end compound drawable works as a show or hide toggle for password
 * text. setToggleIcons installs the disabled icon and a touch listener. Each ACTION_UP that lands
 * on the icon flips passwordVisible, swaps the icon and switches the input type.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.form.fields

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zennotor.vcc.android.view.TypefaceEditText

class DialogPasswordField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) : TypefaceEditText(context, attrs, defStyleAttr)
{
	/**
	 * Starts false; true selects plain text input and false selects password input.
	 */
	private var passwordVisible = false

	// A tap released over the end icon swaps the icon and toggles between plain and password input.
	private fun handleIconTouch(field: DialogPasswordField, enabledIcon: Drawable?, disabledIcon: Drawable?, view: View, event: MotionEvent): Boolean
	{
		when (event.action)
		{
			// Compares rawX with right minus the end icon's width; with right 1000 and a 64-pixel
			// icon, releases at rawX 936 or more count as icon taps.
			MotionEvent.ACTION_UP -> if (event.rawX >= field.right - field.compoundDrawables[2].bounds.width())
			{
				// The icon is chosen from the state before it flips.
				field.setCompoundDrawablesWithIntrinsicBounds(null, null, if (field.passwordVisible) enabledIcon else disabledIcon, null)
				field.passwordVisible = !field.passwordVisible
				field.inputType = if (field.passwordVisible) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
			}
		}
		// Returning false lets EditText still handle the touch normally, for focus and cursor
		// placement.
		return false
	}

	fun setToggleIcons(enabledIcon: Drawable?, disabledIcon: Drawable?)
	{
		val field = this
		// Clears the start, top and bottom drawables and replaces any existing touch listener.
		setCompoundDrawablesWithIntrinsicBounds(null, null, disabledIcon, null)
		setOnTouchListener{ view, event -> handleIconTouch(field, enabledIcon, disabledIcon, view, event) }
	}
}
