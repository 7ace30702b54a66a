/*
 * Wraps the terms service's accept call with plain Kotlin callbacks: success runs onSuccess, and a
 * failure passes its Exception to onFailure.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common

import com.zennotor.vcc.android.rest.TermsResponseListDto
import com.zennotor.vcc.shared.communication.service.ITermsService

internal fun ITermsService.acceptTerms(termsResponseDto: TermsResponseListDto,
                                      onSuccess: () -> Unit,
                                      onFailure: (Exception) -> Unit) {

    this.acceptTerms(
            termsResponseDto,
            { onSuccess() },
            { onFailure(it) }
    )
}
