/*
 * Feeds KycPresenter one agreements model through a fake interactor whose observe() emits it at
 * once, and the real ScreenModelMapper turns it into view states. With the computation and
 * main-thread schedulers run in place, the first render happens inside attachView. The fake view
 * keeps only the most recently rendered state, and the interactor fake captures the list passed to
 * acceptAgreements.
 */
package com.zennotor.vcc.android.feature.kyc

import app.kyc.mapper.ScreenModelMapper
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.Agreement
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kyc.KycAgreementItem
import kyc.KycAgreementsModel
import kyc.KycState2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The KYC agreements step: accepting is enabled once every required agreement is checked, and accepting sends the checked list. */
class KycPresenterTest {

    @After
    fun reset() {
        // Removes both scheduler hooks so the trampolines set by the test do not reach other
        // tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The id doubles as title and content. Only the required flag differs between agreements.
     */
    private fun agreement(id: String, required: Boolean) = Agreement().apply { this.id = id; title = id; content = id; isRequired = required }

    @Test
    fun checkingTheRequiredAgreementEnablesAccept() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        val model = KycAgreementsModel("Terms", "", false, "Accept", "Cancel",
            listOf(agreement("required", true), agreement("optional", false)), null)
        var accepted: List<KycAgreementItem>? = null
        val presenter = KycPresenter(fake { name, args ->
            when (name) {
                "observe" -> Observable.just(model)
                "acceptAgreements" -> { @Suppress("UNCHECKED_CAST") accepted = args[0] as List<KycAgreementItem>; null }
                else -> null
            }
        }, ScreenModelMapper())
        var shown: KycState2? = null
        presenter.attachView(fake { name, args -> if (name == "render") shown = args[0] as KycState2; null })

        // Nothing is checked yet, so the required agreement is unchecked and accept stays
        // disabled.
        assertEquals(false, (shown as KycState2.AgreementsState).acceptButtonEnabled)
        presenter.onAgreementChecked(0, true)
        // Checking index 0 alone is enough; the optional agreement may stay unchecked.
        assertEquals(true, (shown as KycState2.AgreementsState).acceptButtonEnabled)

        presenter.onAgreementsAccepted()
        // The list sent keeps the model's order: the checked required item, then the unchecked
        // optional one.
        assertEquals(listOf(true, false), accepted!!.map { it.checked })
    }
}
