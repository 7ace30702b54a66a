package app.dialogs2

import android.content.Context
import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder

/**
 * Creates a DialogListBuilder and configures it with the given block
 * @param context The context
 * @param block The block used to configure the DialogListBuilder
 * @return DialogListBuilder
 */
fun createDialogList(
    context: Context,
    block: DialogListBuilder.() -> Unit
): DialogListBuilder {
    val builder = DialogListBuilder(context)
    // The block runs immediately on the new builder, which is returned still unbuilt.
    block.invoke(builder)
    return builder
}
