/*
 * A View2 for taken-photo confirmation states that holds an optional CaptureDelegate.
 */
package mivoza.camera

import app.olp.model.ViewState
import mvp.View2

interface DocumentCapturePresenter : View2<ViewState.TakenPhotoConfirmationViewState> {
    var delegate: CaptureDelegate?
}
