/*
 * Adds a numeric field to a dialog form and leaves its setup to SmsFieldConfigurer, which needs
 * only the field id and not the component's text resources.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.form.FormItems

class SmsFieldAdder(private val inputAuthorizationId: String) :
    Function1<FormItems, Unit> {

    fun addSmsField(items: FormItems) {

        items.addNumericField(SmsFieldConfigurer(inputAuthorizationId))
    }

    override fun invoke(p1: FormItems) {
        addSmsField(p1)
    }
}
