/*
 * Sets up the password form item with its field id, a label from the component's text resources
 * and the show-password icon flag.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.form.FormItem
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

class PasswordFieldConfigurer(private val passwordFieldId: String, private val component: DemoNewPopupRenderingComponent) :
    Function1<FormItem.Password, Unit> {

    fun configurePasswordField(item: FormItem.Password) {

        // PasswordAcceptAction reads the entered text by this id, so both must share the same
        // passwordFieldId.
        item.id = passwordFieldId
        item.label = component.textResourcesProvider.getText(ApplicationTextResourcesKey.ClientAuthenticationPasswordWatermark)
        item.showPasswordIcon = true
    }

    override fun invoke(p1: FormItem.Password) {
        configurePasswordField(p1)
    }
}
