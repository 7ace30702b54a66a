package com.calnono.one.components.view.exchangerate

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.components.databinding.OneExchangeRateAmountViewBinding
import component.ComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.injection.ComponentInjector

/**
 * Typing in the origin amount fills the recipient amount through the conversion rate (1.0 before
 * any configuration); a zero amount clears the recipient field, whatever its decimals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneExchangeRateAmountZeroTest.InjectingApplication::class)
class OneExchangeRateAmountZeroTest {

    class InjectingApplication : Application(), ComponentProvider {
        override fun getComponent(): Any = fake<ComponentInjector> { _, args ->
            (args.firstOrNull() as? OneExchangeRateAmountView)?.let {
                ExchangeRateAmountViewInjector.injectStringLoader(it, fake<LocalizedStrings> { _, _ -> "" })
            }
            Unit
        }
    }

    private fun typeInOrigin(vararg amounts: String): String {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = OneExchangeRateAmountView(activity)
        activity.setContentView(view)
        val views = OneExchangeRateAmountViewBinding.bind(view)
        views.firstInputAmount.requestFocus()
        amounts.forEach { views.firstInputAmount.onTextChanged?.invoke(it) }
        return views.secondInputAmount.text.toString()
    }

    @Test
    fun anOriginAmountIsCarriedToTheRecipient() {
        assertEquals("0,50", typeInOrigin("0,5"))
    }

    @Test
    fun aZeroOriginAmountWithDecimalsClearsTheRecipient() {
        assertEquals("", typeInOrigin("0,5", "0,00"))
    }
}
