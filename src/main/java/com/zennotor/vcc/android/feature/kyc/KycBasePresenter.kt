package com.zennotor.vcc.android.feature.kyc

import com.zennotor.vcc.android.architecture.mvp.common.BaseMvpPresenter
import kyc.KycState as KycModel
import kyc.KycState2

/**
 * Presenter contract for the KYC flow, exposing all callbacks triggered by the UI layer.
 */
abstract class KycBasePresenter : BaseMvpPresenter<KycView, KycState2, KycInteractor, KycModel>(),
    KycStepListener, KycCameraListener, KycNavigationListener, KycPhotoListener, KycStateListener,
    KycSessionListener {
}
