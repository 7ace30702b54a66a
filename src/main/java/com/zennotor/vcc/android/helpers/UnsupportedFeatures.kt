/*
 * Returns an empty array, so no client feature is reported unsupported.
 */
package com.zennotor.vcc.android.helpers

import com.zennotor.vcc.android.rest.ClientFeature

fun checkUnsupportedFeatures(): Array<ClientFeature> {
    return arrayOf()
}
