/*
 * Makes a DialogBuilder, runs the lambda on it and returns it without building.
 */
package dialog.builder

import android.content.Context

fun buildDialog(context: Context, block: DialogBuilder.() -> Unit): DialogBuilder {
    val builder = DialogBuilder(context)
    block.invoke(builder)
    return builder
}
