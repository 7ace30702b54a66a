/*
 * Spinner adapter factories that chain from one to the next: a text function, then one shared
 * filler, then separate dropdown and selected fillers.
 */
@file:JvmName("SimpleSpinnerAdapterKt")

package com.dorrebex.android.toolkit.adapters

import android.view.View
import com.dorrebex.android.toolkit.text.androidText1
import com.dorrebex.android.toolkit.view.ViewActionCreator

/**
 * The same filler object fills both the dropdown rows and the selected view.
 */
fun <T> simpleSpinnerAdapter(
        dropdownLayout: Int = android.R.layout.simple_spinner_dropdown_item,
        selectedLayout: Int = android.R.layout.simple_spinner_item,
        filler: ViewActionCreator<T, in View>
): SimpleListAdapter<T> {
    return simpleSpinnerAdapter(
            dropdownLayout,
            selectedLayout,
            filler,
            filler
    )
}

/**
 * Both layouts are inflated with params taken from the layout, and the defaults are Android's
 * stock spinner layouts. The internal adapter is returned as SimpleListAdapter.
 */
fun <T> simpleSpinnerAdapter(
        dropdownLayout: Int = android.R.layout.simple_spinner_dropdown_item,
        selectedLayout: Int = android.R.layout.simple_spinner_item,
        dropdownFiller: ViewActionCreator<T, in View>,
        selectedFiller: ViewActionCreator<T, in View>
): SimpleListAdapter<T> {
    return SimpleSpinnerAdapter(
            SingleAdapterViewsProvider(dropdownLayout, dropdownFiller, true),
            SingleAdapterViewsProvider(selectedLayout, selectedFiller, true)
    )
}

/**
 * The filler is built by androidText1 from text.
 */
fun <T> simpleSpinnerAdapter(
        dropdownLayout: Int = android.R.layout.simple_spinner_dropdown_item,
        selectedLayout: Int = android.R.layout.simple_spinner_item,
        text: (T) -> CharSequence
): SimpleListAdapter<T> {
    return simpleSpinnerAdapter(
            dropdownLayout,
            selectedLayout,
            androidText1(text)
    )
}

/**
 * Items are CharSequence values shown as they are, through the identity text function.
 */
fun simpleSpinnerAdapter(
        dropdownLayout: Int = android.R.layout.simple_spinner_dropdown_item,
        selectedLayout: Int = android.R.layout.simple_spinner_item
): SimpleListAdapter<CharSequence> {
    return simpleSpinnerAdapter(
            dropdownLayout,
            selectedLayout,
            text = { it }
    )
}
