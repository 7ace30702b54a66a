/*
 * A custom Android view that hosts a KYC flow and shows the screen for each state the presenter
 * gives it. On construction it injects its dependencies, inflates its layout and gives the
 * inherited presenter to three child views. render passes every state to two dialog managers, a
 * summary popup and the camera, taken-photo and hologram child views, and hides each child whose
 * state does not match. The presenter is attached while the view is visible and detached when it
 * is hidden.
 */
package com.zennotor.vcc.android.view.kyc

import android.content.Context
import android.util.AttributeSet
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.inflateLayout
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.kyc.BaseKycView
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.widget.DemoHintBarView
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import app.di.init.InjectionHolder
import javax.inject.Inject
import kyc.KycState2 as KycState
import kyc.KycState2.AgreementsState
import kyc.KycState2.CameraState
import kyc.KycState2.ConfirmDataState
import kyc.KycState2.HologramState
import kyc.KycState2.SummaryState
import kyc.KycState2.TakenPhotoState

class DemoKycView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseKycView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var popupRenderingComponent: PopupRenderingComponent

    @Inject
    lateinit var demoKycTermsPopupManager: DemoKycTermsDialogManager

    @Inject
    lateinit var demoKycConfirmDataDialogManager: DemoKycConfirmDataDialogManager

    @Inject
    lateinit var accessibilityProvider: IAccessibilityProvider

    private val hintBarView by findRequiredView<DemoHintBarView>(ViewIds.demoKycHintBarView)
    private val cameraView by findRequiredView<DemoKycCameraView>(ViewIds.demoKycCameraView)
    private val takenPhotoView by findRequiredView<DemoKycTakenPhotoView>(ViewIds.demoKycTakenPhotoView)
    private val hologramView by findRequiredView<DemoKycHologramView>(ViewIds.demoKycHologramView)

    init {
        // Injection runs first so that the lateinit fields are set before anything below reads
        // them.
        InjectionHolder.getUiComponent().inject(this)

        // The layout must be inflated before the child views are looked up and given the
        // presenter.
        context.inflateLayout(LayoutIds.demoKycView, this, true)

        // All three children share one presenter, so their actions reach the same object that
        // drives render.
        cameraView.presenter = presenter
        takenPhotoView.presenter = presenter
        hologramView.presenter = presenter
    }

    override fun isAccessibilityServiceEnabled(): Boolean = accessibilityProvider.isAccessibilityServiceEnabled()

    /**
     * Every state passes through here, and any state other than AgreementsState dismisses the
     * terms dialog, so the dialog closes once the flow moves on.
     */
    private fun renderAgreementsState(viewState: KycState) {
        when (viewState) {
            is AgreementsState -> demoKycTermsPopupManager.showTermsDialog(
                context = context,
                viewState = viewState,
                listItemAction = presenter::onAgreementChecked,
                acceptButtonAction = presenter::onAgreementsAccepted,
                denyButtonAction = presenter::onStepCancelled
            )
            else -> demoKycTermsPopupManager.dismissDialog()
        }
    }

    private fun renderConfirmDataState(viewState: KycState) {
        when (viewState) {
            is ConfirmDataState -> demoKycConfirmDataDialogManager.showDialog(
                context = context,
                viewState = viewState,
                acceptButtonAction = presenter::onPhotoAccepted,
                denyButtonAction = presenter::onPhotoRejected
            )
            else -> demoKycConfirmDataDialogManager.dismissDialog()
        }
    }

    /**
     * Unlike the two dialogs, the summary popup is only shown for SummaryState and is never
     * dismissed here when another state arrives.
     */
    private fun renderSummaryState(viewState: KycState) {
        (viewState as? SummaryState)?.let {
            popupRenderingComponent.showFormPopup(
                context = context,
                viewState = it,
                buttonAction = presenter::onStopRequested
            )
        }
    }

    /**
     * The presenter is attached only while the view is visible, and onViewHidden detaches it
     * again.
     */
    override fun onViewVisible() {
        presenter.attachView(this)
    }

    override fun onViewHidden() {
        presenter.detachView(this)
    }

    override fun showHint(message: String, timeout: Int) {
        // post queues the update on the view's message queue, so the hint bar is changed on the UI
        // thread.
        post {
            hintBarView.showHint(message, timeout)
        }
    }

    override fun hideHint() {
        hintBarView.hideHint()
    }

    /**
     * For example, a CameraState shows no summary, dismisses both dialogs, renders the camera view
     * and sets the taken-photo and hologram views to GONE.
     */
    override fun render(viewState: KycState) {
        renderSummaryState(viewState)
        renderConfirmDataState(viewState)
        renderAgreementsState(viewState)

        cameraView.apply {
            if (viewState is CameraState) {
                render(viewState)
            } else {
                visibility = GONE
            }
        }

        takenPhotoView.apply {
            if (viewState is TakenPhotoState) {
                render(viewState)
            } else {
                visibility = GONE
            }
        }

        hologramView.apply {
            if (viewState is HologramState) {
                render(viewState)
            } else {
                visibility = GONE
            }
        }
    }
}
