/*
 * Callback that receives either a detection result or the exception that stopped it.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

interface ResultListener<T> {

    fun onSuccess(result: T)

    fun onFailure(exception: Exception)
}
