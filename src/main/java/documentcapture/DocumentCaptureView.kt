package documentcapture

import app.olp.model.ViewState
import mvp.View2

/**
 * The document verification step's view (DemoOLPDocumentVerificationView): it renders the
 * verification state and reports the user's close and camera-switch actions to its delegate, which
 * DemoOLPView sets on first sight. Twin of mivoza.camera.DocumentCapturePresenter.
 */
interface DocumentCaptureView : View2<ViewState.DocumentVerificationViewState> {
    var delegate: DocumentCaptureDelegate?
}
