/*
 * A View2 for camera view states that also holds an optional CameraDelegate.
 */
package mivoza.camera

import app.olp.model.ViewState
import mvp.View2

interface CameraPresenter : View2<ViewState.CameraViewState> {
    var delegate: CameraDelegate?
}
