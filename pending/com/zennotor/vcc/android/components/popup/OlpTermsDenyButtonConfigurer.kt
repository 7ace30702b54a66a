/*
 * Sets the OLP terms dialog's negative button caption from a spanned resource flattened to plain
 * text. Its click goes to a deny action holding the optional callback.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

class OlpTermsDenyButtonConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val denyButtonAction: (() -> Unit)?
) {

    fun configureDenyButton(button: NegativeButtonInfo) {
        button.setText(component.textResourcesProvider.getSpanned(ApplicationTextResourcesKey.MivoZaDenySending).toString())
        button.setOnClickListener(OlpTermsDenyAction(denyButtonAction)::onButtonClick)
    }
}
