/*
 * Parcelable model of a BLIK check in two variants, both carrying an id and the shared display
 * fields. An active check has only those fields. An archival check adds a status and a used amount
 * that may be null. Every shared value, including amount and dates, is held as a string, so
 * callers read them without further formatting here.
 */
package app.blik3

import android.os.Parcelable
import com.calnono.one.pl.blik.ui.features.checks.list.model.BlikCheckStatusUiModel
import kotlinx.parcelize.Parcelize

sealed class BlikCheck : Parcelable {

    abstract val title: String
    abstract val number: String
    abstract val amount: String
    abstract val creationDate: String
    abstract val expirationDate: String

    @Parcelize
    data class ActiveBlikCheck(
        val id: Int,
        override val title: String,
        override val number: String,
        override val amount: String,
        override val creationDate: String,
        override val expirationDate: String
    ) : BlikCheck()

    @Parcelize
    data class ArchivalBlikCheck(
        val id: Int,
        override val title: String,
        override val number: String,
        override val amount: String,
        override val creationDate: String,
        override val expirationDate: String,
        val status: BlikCheckStatusUiModel,
        val usedAmount: String?
    ) : BlikCheck()
}
