/*
 * Tests the modal shown by showCancelModal. A plain Fragment is hosted in a Robolectric
 * FragmentActivity and shows the modal through its child fragment manager. The test finds the
 * modal by tag and reads its buttons from the modal view model's state. The fake strings answer
 * "text" to every lookup, and confirms counts callback runs.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources5.LocalizedStrings
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.testing.fake
import com.calnono.flame.testing.registerFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecurringPaymentCancelModalTest {

    @Test
    fun onlyTheConfirmButtonCallsOnConfirm() {
        registerFragmentActivity()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the host before its child fragment manager is used.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val strings = fake<LocalizedStrings> { _, _ -> "text" }
        var confirms = 0

        fragment.showCancelModal(strings) { confirms++ }
        // Runs the pending show transaction, so the modal can be found by tag below.
        fragment.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val modal = fragment.childFragmentManager
            .findFragmentByTag("recurring_payment_cancel_modal_tag") as FlameModal
        // The !! and the casts fail the test if the state has no clickable items or any item is
        // not a Button.
        val buttons = (modal.viewModel.state.value as ModalData).clickableItems!!.items
            .map { it as ModalData.ClickableItem.Button }
        // Primary comes first and secondary second; the destructuring below relies on this order.
        assertEquals(listOf(ModalData.ButtonType.PRIMARY, ModalData.ButtonType.SECONDARY), buttons.map { it.type })
        val (confirm, dismiss) = buttons
        // Invoking the secondary button's getFillWidth() result must not confirm. Invoking the
        // primary's must confirm exactly once.
        dismiss.getFillWidth().invoke()
        assertEquals(0, confirms)
        confirm.getFillWidth().invoke()
        assertEquals(1, confirms)
    }
}
