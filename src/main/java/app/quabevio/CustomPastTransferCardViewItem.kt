/*
 * Row data for one past-transfer card. fromBankLogo is a drawable resource id, and the two flags
 * choose the direction icon and whether the scheduled tag appears. toString lists all eight
 * fields.
 */
package app.quabevio

import androidx.annotation.DrawableRes

data class CustomPastTransferCardViewItem(

    val fromAlias: CharSequence,
    val fromAccount: CharSequence,
    @DrawableRes val fromBankLogo: Int,
    val transferSubject: CharSequence,
    val transferIsIncome: Boolean,
    val transferAmount: CharSequence,
    val transferDate: CharSequence,
    val transferIsScheduled: Boolean
) {

    override fun toString(): String {
        return "CustomPastTransferCardViewItem(fromAlias=$fromAlias, fromAccount=$fromAccount, " +
                "fromBankLogo=$fromBankLogo, transferSubject=$transferSubject, " +
                "transferIsIncome=$transferIsIncome, transferAmount=$transferAmount, " +
                "transferDate=$transferDate, transferIsScheduled=$transferIsScheduled)"
    }
}
