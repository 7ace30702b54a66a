/*
 * Contract for a customer-file flow: it takes event info, is started, reports steps to listeners,
 * consumes an activity result and supplies a result Intent.
 */
package com.zennotor.vcc.business.customerfile

import android.content.Intent
import file.events.CustomerFileEvent

interface CustomerfileManager {
    fun setCustomerfileInfo(customerfileInfo: CustomerFileEvent)
    fun handleActivityResult(resultCode: Int, data: Intent?)
    fun getResultIntent(): Intent
    fun clearListeners()
    fun start()
    fun addStepListener(listener: OnCustomerfileStepListener)
}
