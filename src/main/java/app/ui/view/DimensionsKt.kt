/*
 * Multiplies an Int by the system display density and truncates; for example 10 at density 2.75
 * gives 27.
 */
package app.ui.view

import android.content.res.Resources

fun Int.toDP(): Int {
    return ((this * Resources.getSystem().displayMetrics.density).toInt())
}
