/*
 * Makes a CharSequence property delegate whose reads and writes go straight to a TextView's text.
 */
package com.dorrebex.android.toolkit.text

import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Wraps [TextView.getText] and [TextView.setText] of the [TextView] provided by [textView].
 */
fun textViewDelegate(
    textView: () -> TextView
) = object : ReadWriteProperty<Any, CharSequence> {
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): CharSequence {
        // The provider runs on each access, so the view is found when read, not when the delegate
        // is built.
        return textView().text
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: CharSequence
    ) {
        textView().text = value
    }
}
