package documentcapture

import app.olp.model.ViewState
import mvp.View2

interface DocumentCaptureView : View2<ViewState.DocumentVerificationViewState> {
    var delegate: DocumentCaptureDelegate?
}
