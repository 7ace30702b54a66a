/*
 * View for the photo step that renders ViewState and shows or hides a hint given by a resource
 * key.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common

import app.olp.model.ViewState
import mvp.View2

interface TakePhotoView : View2<ViewState> {
    fun showHint(resource: String)
    fun hideHint()
}
