/*
 * Sets the session-expired dialog's positive button to the close-window caption. Its click goes to
 * an action that prefers the given callback and falls back to the component's back navigation when
 * the callback is null.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

class SessionExpiredButtonsConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: (() -> Unit)?
) {

    fun configureButtons(positiveBtn: PositiveButtonInfo) {
        positiveBtn.setText(component.textResourcesProvider.getText(ApplicationTextResourcesKey.CloseWindowButtonCaption))
        positiveBtn.setOnClickListener(SessionExpiredAcceptAction(acceptButtonAction, component)::onButtonClick)
    }
}
