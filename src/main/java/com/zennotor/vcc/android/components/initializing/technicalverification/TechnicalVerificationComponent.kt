/*
 * Contract for running a technical check whose outcome arrives as one Single.
 */
package com.zennotor.vcc.android.components.initializing.technicalverification

import io.reactivex.Single

interface TechnicalVerificationComponent {
    fun startTechnicalVerification(): Single<TechnicalVerificationResults>
}
