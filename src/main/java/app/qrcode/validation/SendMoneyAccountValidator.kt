/*
 * Contract for validating a possibly null send-money account model.
 */
package app.qrcode.validation

import sendmoney.model.SendMoneyAccountModel

interface SendMoneyAccountValidator {
    fun validate(sendMoneyAccountModel: SendMoneyAccountModel?): Boolean
}
