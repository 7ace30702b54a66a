/*
 * Supplies the signature step with a fixed signature result as LiveData, built from a one-value
 * flow collected on the main dispatcher under a job held by the view model.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.signature

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import injection.config.AppScope
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class TestOperativeSignatureStepViewModel(
    private val errorMapper: GlobalErrorMapper
) : ViewModel() {

    /**
     * Parent job for every LiveData that getSignature returns.
     */
    private var job = Job()

    fun getSignature(): LiveData<SignatureResult> {
        return flow<SignatureResult> {
            // Emits one hard-coded result, then the flow completes.
            emit(SignatureResult(SignatureScaModel(8, listOf(1, 3, 4, 5))))
        }.asLiveData(job + Dispatchers.Main)
    }
}
