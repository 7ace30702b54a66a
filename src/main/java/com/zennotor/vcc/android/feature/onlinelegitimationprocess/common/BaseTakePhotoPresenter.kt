/*
 * Abstract presenter for the photo step that fixes the MVP types to TakePhotoView, ViewState,
 * TakePhotoInteractor and OlpModel. It takes camera, list-item and document-capture callbacks, and
 * adds hooks for view visibility and for the accepted error and finish popups.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common

import app.olp.model.OlpModel
import app.olp.model.ViewState
import app.ui.list.ListItemCallbacks
import com.zennotor.vcc.android.architecture.mvp.common.BaseMvpPresenter
import mivoza.camera.CameraEventListener
import mivoza.camera.DocumentCaptureListener

abstract class BaseTakePhotoPresenter
    : BaseMvpPresenter<TakePhotoView, ViewState, TakePhotoInteractor, OlpModel>(),
    CameraEventListener, ListItemCallbacks, DocumentCaptureListener {
    abstract fun onViewVisible()
    abstract fun onViewHidden()
    abstract fun onOlpErrorPopupAccepted()
    abstract fun onOlpFinishedPopupAccepted()
}
