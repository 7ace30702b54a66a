/*
 * Holds the content a phone input shows: country icon and code, prefix, label, text, placeholder
 * and helper text; only helperText can be reassigned.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import app.ui.wrapper.FlameImage

data class FlamePhoneInputData(
    val countryIcon: FlameImage? = null,
    val countryCode: String? = null,
    val prefix: String? = null,
    val label: String? = null,
    val text: String? = null,
    val textPlaceholder: String? = null,
    var helperText: HelperText? = null,
    )
