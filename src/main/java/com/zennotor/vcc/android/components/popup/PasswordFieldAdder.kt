/*
 * Adds a password field to a form's items and lets a PasswordFieldConfigurer, built from the same
 * id and component, set its id, label and icon flag.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.form.FormItems

class PasswordFieldAdder(private val passwordFieldId: String, private val component: DemoNewPopupRenderingComponent) :
    Function1<FormItems, Unit> {

    fun addPasswordField(items: FormItems) {
        items.addPasswordField(PasswordFieldConfigurer(passwordFieldId, component))
    }

    override fun invoke(p1: FormItems) {
        addPasswordField(p1)
    }
}
