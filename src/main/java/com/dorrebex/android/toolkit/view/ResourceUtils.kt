package com.dorrebex.android.toolkit.view

import android.content.Context
import androidx.annotation.AttrRes

/**
 * Pobiera id zasobu z motywu
 *
 * @param attributeId id atrybutu
 */
fun getResourceIdFromTheme(@AttrRes attributeId: Int, themedContext: Context): Int {
    // The result is 0 when the theme lacks the attribute; the TypedArray is recycled after
    // reading.
    val themedAttributes = themedContext.obtainStyledAttributes(intArrayOf(attributeId))
    val resourceId = themedAttributes.getResourceId(0, 0) // 0 jest domyślną wartoscią
    themedAttributes.recycle()

    return resourceId
}
