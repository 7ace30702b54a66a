/*
 * Checks that TransferAdditionalAddressInformationViewModel works on the transfer form it finds in
 * the store. It fills the form's route info for the destination country, enables its button only
 * once a city is typed, and clears the route info on reset. The form is built directly with Spain
 * and euro and stored under its canonical class name. The delegate is a proxy whose handler
 * returns null for every call.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.viewmodel

import app.store.MapStore
import app.transfer.model.TransferCountryModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.TransferTypeModel
import java.lang.reflect.Proxy
import java.util.Calendar

class TransferAdditionalAddressInformationViewModelTest {
    private val spain = CountryInfoModel("ES", "Spain", "EUR", 20, true, false, false, false, null, true)
    private val euro = CurrencyInfoModel("EUR", "Euro", null)
    private val now = Calendar.getInstance()

    @Test
    fun theAddressIsCompleteOnceTheCityIsTypedForTheDestinationCountry() {
        val model = TransferOperativeModel(euro, spain, emptyList(), TransferTypeModel(emptyMap(), emptyMap()), "", Regex(""),
            now, now, now, now, now, now, object : TransferCountryModel {}, spain, euro)
        // The view model finds the form under this key, and every later assert reads the same form
        // object.
        val store = MapStore().apply { put(TransferOperativeModel::class.java.canonicalName!!, model) }
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SafeFlowUseCaseDelegate::class.java)) { _, _, _ -> null }
        val viewModel = TransferAdditionalAddressInformationViewModel(delegate as SafeFlowUseCaseDelegate, store)

        assertEquals(spain, viewModel.state.value.selectedCountry)
        // Building the view model already creates route info on the form, with the destination
        // country set.
        assertEquals(spain, model.routeInfo?.country)
        assertEquals(false, viewModel.state.value.isButtonEnabled)
        // The text passed to setAddressLine2 is stored as the city name, and the button state is
        // recomputed from it.
        viewModel.setAddressLine2("Madrid")
        assertEquals("Madrid", model.routeInfo?.cityName)
        assertEquals(true, viewModel.state.value.isButtonEnabled)
        // Reset sets the form's route info back to null instead of emptying its fields.
        viewModel.resetInfoWrapper()
        assertEquals(null, model.routeInfo)
    }
}
