/*
 * Hosts the online legitimation flow inside one custom view, turning each view state from the
 * inherited presenter into a child screen, a dialog or a popup. Construction inflates the layout
 * and then injects dependencies, and render() dispatches on the state's type. Camera, capture and
 * verification screens are inflated into the parent layout by renderChild, which also wires this
 * view in as their delegate. The client-data and terms dialogs are kept in fields and refreshed on
 * later renders rather than rebuilt. Callbacks from the child views and dialogs are forwarded to
 * the presenter, which is attached and detached as the view becomes visible or hidden.
 */
package com.zennotor.vcc.android.view.mivoza

import android.content.Context
import android.media.Image
import android.util.AttributeSet
import android.view.View
import olp.viewstate.mapper.parseFormFields
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.inflateLayout
import com.zennotor.util.extensions.exhaustive
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.mivoza.BaseOLPView
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.dialogs.material.dialog.list.ListDialogBase
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType
import com.zennotor.vcc.android.widget.DemoHintBarView
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.configuration.asKey
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import app.ui.list.Delegate
import app.ui.list.DelegatingView
import documentcapture.DocumentCaptureDelegate
import documentcapture.DocumentCaptureView
import app.di.init.InjectionHolder
import javax.inject.Inject
import app.ui.option.CheckableItem
import mvp.View2 as MvpView
import mivoza.camera.CameraDelegate
import mivoza.camera.CameraPresenter as CameraView
import mivoza.camera.CaptureDelegate
import mivoza.camera.DocumentCapturePresenter as CaptureView
import app.olp.model.OLPClientDataModel as ClientDataModel
import app.olp.model.ViewState as OLPViewState
import app.olp.model.ViewState.CancelledViewState
import app.olp.model.ViewState.DismissedViewState
import app.olp.model.ViewState.CameraViewState as OLPCameraViewState
import app.olp.model.ViewState.ClientDataListViewState as OLPClientDataListViewState
import app.olp.model.ViewState.DocumentVerificationViewState as OLPDocumentVerificationViewState
import app.olp.model.ViewState.TakenPhotoConfirmationViewState as OLPTakenPhotoConfirmationViewState
import app.olp.model.ViewState.TermsAndConditionsViewState as OLPTermsAndConditionsViewState
import app.olp.model.ViewState.StartedViewState
import app.olp.model.ViewState.StoppedViewState
import timber.log.Timber

/**
 * Hosts the online vallerel flow. It renders each OLPViewState as a child view or dialog and
 * forwards the child views' delegate callbacks to the presenter.
 */
class DemoOLPView @JvmOverloads constructor(
    context: Context,
        attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseOLPView(context, attrs, defStyleAttr), Delegate, CameraDelegate,
    CaptureDelegate, DocumentCaptureDelegate {

    // region Injected properties

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    /**
     * Supplies the hint display duration in seconds, used only when no accessibility service is
     * running.
     */
    @Inject
    lateinit var clientAConfigurationProvider: IClientApplicationConfigurationProvider

    @Inject
    lateinit var popupRenderingComponent: PopupRenderingComponent

    @Inject
    lateinit var dataContractSerializer: DataContractSerializer

    /**
     * Decides whether hints stay up for Int.MAX_VALUE instead of the configured duration.
     */
    @Inject
    lateinit var accessibilityProvider: IAccessibilityProvider

    // endregion Injected properties

    // region Fields

    /**
     * Content dialogs
     */
    private var listDialog: ListDialogBase? = null
    /**
     * Unlike listDialog, this is set back to null when the terms dialog is confirmed or dismissed,
     * so the next terms state builds a fresh dialog; listDialog is only ever dismissed, so one
     * instance is reused.
     */
    private var termsDialog: ListDialogBase? = null

    /**
     * Both views are looked up by id among the views inflated in init, so they are only usable
     * after that inflation has run.
     */
    private val layout by findRequiredView<DemoOLPParentLayout>(ViewIds.olpParentLayout)
    private val hintView by findRequiredView<DemoHintBarView>(ViewIds.hintBar)

    // endregion Fields

    // region Init

    init {
        Timber.d("init")
        // Inflation comes before injection; any use of the lateinit injected fields before the
        // inject call would throw UninitializedPropertyAccessException.
        context.inflateLayout(LayoutIds.demoOlpView, this, attachToRootView = true)

        InjectionHolder.getUiComponent()
            .inject(this)
    }

    // endregion Init

    // region State Rendering

    private fun renderCameraViewState(viewState: OLPCameraViewState) {
        // Any open client-data list is closed so it does not stay over the camera screen.
        listDialog?.dismiss()

        // While the user is leaving, only the cancellation dialog is shown; the current child view
        // is left in place and the presenter is not told that capture started.
        if (viewState.userLeaving) {
            // User wants to finish process.
            popupRenderingComponent.showOlpCancellationDialog(
                context,
                { presenter.onPhotoConfirmed() },
                { presenter.onBackPressed() })
        } else {
            // Render camera view.

            layout.renderChild<OLPCameraViewState, MvpView<OLPCameraViewState>>(
                LayoutIds.olpCameraView,
                viewState,
                this
            )

            // The presenter is notified only after the camera child has been rendered and has its
            // delegate set.
            presenter.onCaptureStarted()
        }
    }

    private fun renderSelectionListState(viewState: OLPClientDataListViewState) {
        // The raw form data is parsed again on every render, so the list always reflects the
        // current state.
        val clientData: List<ClientDataModel> =
            parseFormFields(viewState.rawClientData, textResourcesProvider, dataContractSerializer)

        if (viewState.showData) {
            // The first render that shows data creates the dialog through the popup component; the
            // cast fails with an exception if that call returns a non-null object of another type.
            if (listDialog == null) {
                listDialog =
                    popupRenderingComponent.showClientDataListPopup(context, clientData) as ListDialogBase?
                listDialog?.show()
            } else {
                // Later renders reuse the dialog and rebuild its items, using the position as the
                // item id and an empty string for missing content; two parsed fields become items
                // 0 and 1.
                listDialog?.setItems(
                    clientData.mapIndexed { index, clientData ->
                        CheckableItem(
                            index,
                            clientData.content.orEmpty(),
                            clientData.label
                        )
                    }
                )
                listDialog?.show()
            }
        } else {
            // Hiding only dismisses the dialog; the instance is kept for the next render that
            // shows data.
            listDialog?.dismiss()
        }
    }

    /**
     * Clears the child screen first, then has the presenter refresh its state from the model and
     * reset the session, so no old child is left on screen afterwards.
     */
    private fun resetViews() {
        layout.removeAllViewsInLayout()
        presenter.updateViewStateFromModel()
        presenter.resetSession()
    }

    private fun renderTakenPhotoConfirmationState(viewState: OLPTakenPhotoConfirmationViewState) {
        // Branches are checked in order: a state with both userLeaving and retakePhoto set shows
        // only the leaving popup, and acceptSending matters only when neither is set.
        when {
            // User wants to cancel process.
            viewState.userLeaving -> showUserLeavingPopup()

            // User wants to retake photo.
            viewState.retakePhoto -> showRetakePhotoPopup()

            // User doesn't want to send photo.
            !viewState.acceptSending -> showCancelSendingPhotoPopup()

            else -> {
                // Clearing the previous child first means the confirmation layout is inflated anew
                // rather than an existing screen being reused.
                layout.removeAllViewsInLayout()
                layout.renderChild<OLPTakenPhotoConfirmationViewState, MvpView<OLPTakenPhotoConfirmationViewState>>(
                    LayoutIds.olpTakenPhotoConfirmationView,
                    viewState,
                    this
                )

                presenter.onCaptureStarted()
            }
        }
    }

    private fun renderTermsAndConditionsState(viewState: OLPTermsAndConditionsViewState) {
        // The client-data list is closed so the terms dialog is the only list shown.
        listDialog?.dismiss()

        // An existing terms dialog is refreshed in place: each item reports its own index to
        // presenter.setItemChecked, and the accept button follows acceptButtonEnabled.
        if (termsDialog != null) {
            termsDialog?.setItems(viewState.conditions.mapIndexed { index, model ->
                CheckableItem(
                    index,
                    model.content,
                    checked = model.userChecked,
                    onCheckedListener = { isValueChecked -> presenter.setItemChecked(index, isValueChecked) }
                )
            })
            // Uses a safe call, so nothing happens if the dialog has no positive button.
            termsDialog?.positiveButton?.isEnabled = viewState.acceptButtonEnabled

            termsDialog?.show()
        } else {
        // First display: the popup component builds the dialog with check, dismiss and confirm
        // callbacks, and the last two both clear this field again.
        termsDialog =
            popupRenderingComponent.showListPopup(
                context,
                viewState,
                { index, isChecked -> presenter.setItemChecked(index, isChecked) },
                { onTermsDismissed() },
                { onTermsConfirmed() }) as ListDialogBase?
            termsDialog?.show()
        }
    }

    // endregion State Rendering

    // region Showing Popups

    private fun showCancelSendingPhotoPopup() =
        popupRenderingComponent.showOlpCancellationDialog(
            context,
            { presenter.onFrontCaptured() },
            { presenter.onDocumentCancelled() })

    /**
     * Both dialogs are dismissed before the disconnect popup, but their references are kept.
     */
    private fun showFinishPopup() {
        listDialog?.dismiss()
        termsDialog?.dismiss()

        popupRenderingComponent.showTechnicalDisconnectDialog(context, { presenter.onOlpFinishedPopupAccepted() })
    }

    private fun showCancelledExternallyPopup() {
        listDialog?.dismiss()
        termsDialog?.dismiss()

        popupRenderingComponent.showConfirmPopup(context, { presenter.onOlpFinishedPopupAccepted() })
    }

    /**
     * Accepting clears the active child view, so the next screen that goes through renderChild
     * must inflate its layout again.
     */
    private fun showRetakePhotoPopup() =
        popupRenderingComponent.renderOlpPopup(
            context,
            textResourcesProvider.getText(
                ApplicationTextResourcesKey.MivoZaSystemMessageRetakePicture
            ),
            acceptButtonAction = {
                presenter.onLightWarning()

                // Close active view.
                layout.removeAllViewsInLayout()
            },
            denyButtonAction = { presenter.onBackCaptured() }
        )

    /**
     * Shown for StartedViewState; the popup's single button reports back through
     * onOlpErrorPopupAccepted.
     */
    private fun showTechnicalErrorPopup() {
        listDialog?.dismiss()
        termsDialog?.dismiss()

        popupRenderingComponent.showSingleButtonPopup(context, { presenter.onOlpErrorPopupAccepted() })
    }

    private fun showUserLeavingPopup() =
        popupRenderingComponent.showOlpCancellationDialog(
            context,
            { presenter.onCaptureFinished() },
            { presenter.onDocumentAccepted() })

    // endregion Showing Popups

    // region Helpers

    /**
     * Inflates the given layout unless an MVP view is already shown, hooks this view up as
     * the child's delegate and renders the state on it.
     */
    private inline fun <S : OLPViewState, reified V : MvpView<S>> DemoOLPParentLayout.renderChild(
        layoutResourceId: Int,
        viewState: S,
        delegate: DemoOLPView
    ) {
        // The check uses the reified V, so a current child that passes it is reused and only a
        // failing child causes the layout id to be inflated.
        if (getChild() !is V) {
            layout.inflateChildLayout(layoutResourceId)
        }
        val view = getChild() as V
        // The first matching branch wins, and a delegate is set only when none is present, so
        // repeated renders never replace an existing delegate; a child of none of these types gets
        // no delegate.
        when (view) {
            is DelegatingView -> if (view.getDelegate() == null) view.setDelegate(delegate)
            is CameraView -> if (view.delegate == null) view.delegate = delegate
            is CaptureView -> if (view.delegate == null) view.delegate = delegate
            is DocumentCaptureView -> if (view.delegate == null) view.delegate = delegate
        }
        // Rendering comes last so any delegate callbacks the child makes while rendering already
        // reach this view.
        view.render(viewState)
    }

    /**
     * Nulling after dismissing is what makes the next terms state create a new dialog instead of
     * refreshing this one.
     */
    private fun dismissTermsDialog() {
        termsDialog?.dismiss()
        termsDialog = null
    }

    private fun resetAndShowFinishPopup() {
        resetViews()
        showFinishPopup()
    }

    private fun resetAndShowCancelledPopup() {
        resetViews()
        showCancelledExternallyPopup()
    }

    /**
     * Passed to the terms dialog as its dismiss action; the dialog is released before the
     * presenter is told.
     */
    fun onTermsDismissed() {
        dismissTermsDialog()
        presenter.onDismiss()
    }

    /**
     * Passed to the terms dialog as its confirm action; after releasing the dialog it asks the
     * presenter to clear the selection.
     */
    fun onTermsConfirmed() {
        dismissTermsDialog()
        presenter.clearSelection()
    }

    // endregion Helpers

    // region CameraDelegate implementation

    override fun showCamera() = presenter.onCameraStopped()

    override fun hideCamera() = presenter.onRetakeRequested()

    override fun showPicture(encodedPicture: ByteArray) = presenter.onPictureTaken(encodedPicture)

    override fun showRetakeButton() = presenter.onRetryClicked()

    override fun showTakePictureError(failureType: TakePictureFailureType) =
        presenter.onTakePictureFailed(failureType)

    override fun showProgress() = presenter.onCaptureCancelled()

    override fun hideProgress() = presenter.onSwitchCamera()

    // endregion CameraDelegate implementation

    // region CaptureDelegate implementation

    override fun showDocumentFrame() = presenter.onDocumentClosed()

    override fun hideDocumentFrame() = presenter.onDocumentRetry()

    override fun showDocumentImage(encodedPicture: ByteArray) =
        presenter.onDocumentCaptured(encodedPicture)

    override fun clearDocumentImage() = presenter.onCaptureTimeout()

    override fun disconnect() = presenter.onCropCompleted()

    override fun reset() = presenter.onFlashToggled()

    override fun hideHint() {
        // View.post defers the change to the UI thread's message queue, so it runs on the main
        // thread whichever thread calls this delegate method.
        post { hideHintBar(this) }
    }

    override fun showHint(resource: String) {
        // Posted like hideHint; the text is looked up and the duration chosen when the posted
        // block runs.
        post { showHintText(resource, this) }
    }

    override fun onCameraClosed() = presenter.onCameraClosed()

    override fun onCameraOpened(isFrontCamera: Boolean) =
        presenter.onCameraOpened(isFrontCamera)

    override fun onPreviewFrame(image: Image) = presenter.onPreviewFrame(image)

    // endregion CaptureDelegate implementation

    // region Delegate implementation

    override fun onViewHidden() {
        Timber.w("OLP onViewHidden presenter.detach")
        // Presenter attachment follows the view's visibility, so states are rendered only between
        // onViewVisible and onViewHidden.
        presenter.detachView(this)
    }

    override fun onViewVisible() {
        Timber.d("OLP onViewVisible presenter.attach")
        presenter.attachView(this)
    }

    // endregion Delegate implementation

    // region View implementation

    override fun render(viewState: OLPViewState) {
        Timber.d("OLPrender, viewState: $viewState")

        // The trailing exhaustive makes the when an expression, so a new ViewState subtype without
        // a branch stops the build instead of being silently ignored.
        when (viewState) {
            is StartedViewState -> showTechnicalErrorPopup()
            is DismissedViewState -> resetAndShowCancelledPopup()
            is StoppedViewState -> resetAndShowFinishPopup()
            is CancelledViewState -> {
                // Views are cleared and the session reset before the presenter is notified.
                resetViews()
                presenter.onGalleryOpened()
            }
            is OLPCameraViewState -> renderCameraViewState(viewState)
            is OLPTakenPhotoConfirmationViewState ->
                renderTakenPhotoConfirmationState(viewState)
            is OLPClientDataListViewState -> renderSelectionListState(viewState)
            is OLPTermsAndConditionsViewState -> renderTermsAndConditionsState(viewState)
            is OLPDocumentVerificationViewState -> {
                // Here the presenter is notified before the verification child is rendered, the
                // opposite order to the camera and confirmation screens.
                listDialog?.dismiss()
                presenter.onCameraStarted()

                layout.renderChild<OLPDocumentVerificationViewState, MvpView<OLPDocumentVerificationViewState>>(
                    LayoutIds.olpDocumentVerificationView,
                    viewState,
                    this
                )
            }
            is OLPViewState.AbortMoneyTransferViewState, OLPViewState.FinishedViewState, OLPViewState.IdleViewState -> Unit
        }.exhaustive
    }

    // endregion View implementation

    // region Companion

     companion object {

        /**
         * Companion functions have no view instance of their own, so they receive the view
         * explicitly and reach its private fields through it.
         */
        private fun hideHintBar(view: DemoOLPView) {
            Timber.d("Hiding hint isVisible=${view.hintView.visibility == View.VISIBLE}")

            view.hintView.hideHint()
        }

        private fun showHintText(resource: String, view: DemoOLPView) {
            Timber.d("Showing hint for $resource")
            // When an accessibility service is enabled the duration is Int.MAX_VALUE, keeping the
            // hint up for practical purposes; otherwise it is the configured number of seconds.
            view.hintView.showHint(
                hint = view.textResourcesProvider.getText(resource.asKey()),
                time = if (view.accessibilityProvider.isAccessibilityServiceEnabled()) Int.MAX_VALUE
                else view.clientAConfigurationProvider.geHintDisplayerHintDurationInSeconds()
            )
        }
    }

    // endregion Companion
}
