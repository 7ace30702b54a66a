/*
 * Form field descriptions: every field has an id and an optional label, and each subtype adds one
 * flag.
 */
package com.zennotor.vcc.android.dialogs.material.builder.form

sealed class FormItem {
    var id: String = ""
    var label: String? = null

    data class Password(
        var showPasswordIcon: Boolean = false
    ) : FormItem()

    class NumbersOnlyItem(
        var useOnlyNumbers: Boolean = false
    ) : FormItem()
}
