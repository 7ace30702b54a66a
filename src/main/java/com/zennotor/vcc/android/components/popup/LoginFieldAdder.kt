/*
 * Adds a numeric login field to a form's items and hands its id and label setup to a
 * LoginFieldConfigurer built from the same id and component.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.form.FormItems

class LoginFieldAdder(private val loginFieldId: String, private val component: DemoNewPopupRenderingComponent) :
    Function1<FormItems, Unit> {

    fun addLoginField(items: FormItems) {
        items.addNumericField(LoginFieldConfigurer(loginFieldId, component))
    }

    override fun invoke(p1: FormItems) {
        addLoginField(p1)
    }
}
