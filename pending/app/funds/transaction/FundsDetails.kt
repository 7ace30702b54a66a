/*
 * Holds the texts, icon and fee figures of a funds details section as one immutable value behind
 * FundsDetailsData. Equality, hashing and the string form are written by hand over all twelve
 * properties. As a result, two instances built from the same values are interchangeable, for
 * example as map keys or when checking whether displayed content changed.
 */
package app.funds.transaction

import app.ui.wrapper.FlameImage
import figures.FiguresData
import java.util.Objects

internal class FundsDetails(
    override val associatedAccountTitle: String,
    override val associatedAccountValue: String,
    override val buttonIcon: FlameImage,
    override val buttonTitle: String,
    override val closedDetailsTitle: String,
    override val fundAliasTitle: String,
    override val fundAliasValue: String,
    override val openedDetailsTitle: String,
    override val statusTitle: String,
    override val statusValue: String,
    override val transactionFeesTitle: String,
    override val transactionFeesValue: FiguresData
) : FundsDetailsData {

    /**
     * Compares every property with ==, so nested values such as buttonIcon and
     * transactionFeesValue count as equal only by their own equals. The javaClass check rejects
     * null and every other type before the cast below can fail.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FundsDetails
        return associatedAccountTitle == other.associatedAccountTitle &&
            associatedAccountValue == other.associatedAccountValue &&
            buttonIcon == other.buttonIcon &&
            buttonTitle == other.buttonTitle &&
            closedDetailsTitle == other.closedDetailsTitle &&
            fundAliasTitle == other.fundAliasTitle &&
            fundAliasValue == other.fundAliasValue &&
            openedDetailsTitle == other.openedDetailsTitle &&
            statusTitle == other.statusTitle &&
            statusValue == other.statusValue &&
            transactionFeesTitle == other.transactionFeesTitle &&
            transactionFeesValue == other.transactionFeesValue
    }

    /**
     * Hashes the same twelve properties that equals compares, so equal instances get equal hash
     * codes as long as the nested types keep their own equals and hashCode consistent. A property
     * added to one method must be added to the other.
     */
    override fun hashCode(): Int = Objects.hash(
        associatedAccountTitle,
        associatedAccountValue,
        buttonIcon,
        buttonTitle,
        closedDetailsTitle,
        fundAliasTitle,
        fundAliasValue,
        openedDetailsTitle,
        statusTitle,
        statusValue,
        transactionFeesTitle,
        transactionFeesValue
    )

    override fun toString(): String = "FundsDetails(" +
        "associatedAccountTitle=$associatedAccountTitle, " +
        "associatedAccountValue=$associatedAccountValue, " +
        "buttonIcon=$buttonIcon, " +
        "buttonTitle=$buttonTitle, " +
        "closedDetailsTitle=$closedDetailsTitle, " +
        "fundAliasTitle=$fundAliasTitle, " +
        "fundAliasValue=$fundAliasValue, " +
        "openedDetailsTitle=$openedDetailsTitle, " +
        "statusTitle=$statusTitle, " +
        "statusValue=$statusValue, " +
        "transactionFeesTitle=$transactionFeesTitle, " +
        "transactionFeesValue=$transactionFeesValue" +
        ")"
}
