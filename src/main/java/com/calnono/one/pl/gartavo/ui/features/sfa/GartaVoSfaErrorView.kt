/*
 * Lets a screen display a ResultCode error passed to showError.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa

import app.apierror.ResultCode

interface GartaVoSfaErrorView {

    fun showError(error: ResultCode)

}
