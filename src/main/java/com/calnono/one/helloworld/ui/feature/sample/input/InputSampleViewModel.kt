/*
 * Holds one randomly chosen country name and code pair for the input sample screen. Registered as
 * a ViewModel multibinding in AppScope so the injected factory can build it. Both getters return
 * empty strings until randomizeCountry first runs.
 */
package com.calnono.one.helloworld.ui.feature.sample.input

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlin.random.Random
import injection.config.AppScope
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class InputSampleViewModel @Inject constructor() : ViewModel() {

    private var countryName = ""
    private var countryCode = ""

    fun randomizeCountry() {
        // nextInt(4) yields 0 to 3, so exactly one branch runs and name and code are always
        // replaced together.
        when (Random.nextInt(4)) {
            0 -> {
                countryName = "España"
                countryCode = "es"
            }

            1 -> {
                countryName = "Portugal"
                countryCode = "PTGAL"
            }

            2 -> {
                countryName = "Poland"
                countryCode = "pland"
            }

            3 -> {
                countryName = "United kingdom"
                countryCode = "UK"
            }
        }
    }

    fun getCountryName() = countryName

    fun getCountryCode() = countryCode
}
