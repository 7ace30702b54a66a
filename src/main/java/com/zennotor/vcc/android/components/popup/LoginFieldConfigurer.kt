/*
 * Sets up the numbers-only login form item with its field id and a label taken from the
 * component's text resources.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.form.FormItem
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

class LoginFieldConfigurer(private val loginFieldId: String, private val component: DemoNewPopupRenderingComponent) :
    Function1<FormItem.NumbersOnlyItem, Unit> {

    fun configureLoginField(item: FormItem.NumbersOnlyItem) {

        // LoginAcceptAction reads the entered text by this id, so both must be built with the same
        // loginFieldId.
        item.id = loginFieldId
        item.label = component.textResourcesProvider.getText(ApplicationTextResourcesKey.ClientAuthenticationLoginWatermark)
    }

    override fun invoke(p1: FormItem.NumbersOnlyItem) {
        configureLoginField(p1)
    }
}
