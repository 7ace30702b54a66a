/*
 * Runs the block on a new TelraVanDialogBuilder and returns that builder.
 */
package app.telravan

import android.content.Context

fun create(context: Context, block: TelraVanDialogBuilder.() -> Unit): TelraVanDialogBuilder {
    // Callers still need build() to get the dialog.
    return TelraVanDialogBuilder(context).apply(block)
}
