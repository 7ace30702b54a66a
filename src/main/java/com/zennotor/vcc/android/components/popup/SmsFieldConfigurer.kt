/*
 * Sets the numeric field's id and label and turns on numbers-only input, without using any text
 * resources.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.form.FormItem

class SmsFieldConfigurer(private val inputAuthorizationId: String) :
    Function1<FormItem.NumbersOnlyItem, Unit> {

    fun configureSmsField(item: FormItem.NumbersOnlyItem) {

        item.id = inputAuthorizationId
        item.label = ""
        // SmsAcceptAction reads the field back by the id set above.
        item.useOnlyNumbers = true
    }

    override fun invoke(p1: FormItem.NumbersOnlyItem) {
        configureSmsField(p1)
    }
}
