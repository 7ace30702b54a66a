/*
 * Describes the outcome shown on the summary detail screen as one of four variants, one for each
 * pairing of paused or resumed with success or error, and each carries an Int label. The two enum
 * properties are fixed for each variant, so callers can branch on the outcome or on the
 * paused/resumed side without matching every subclass.
 */
package com.calnono.one.garvovan.ui.feature.summary

sealed class SummaryDetailStatus {

    abstract val status: GarvoVanSummaryStatusEnumType
    abstract val blockUnblockStatus: GarvoVanSummaryBlockUnblockStatusEnumType

    data class PausedSuccess(
        val label: Int
    ) : SummaryDetailStatus() {
        /**
         * Because these overrides are declared in the class body, they are left out of the data
         * class equals, hashCode and copy, so two variants compare equal only by type and label.
         */
        override val status: GarvoVanSummaryStatusEnumType =
            GarvoVanSummaryStatusEnumType.SUCCESS
        override val blockUnblockStatus: GarvoVanSummaryBlockUnblockStatusEnumType =
            GarvoVanSummaryBlockUnblockStatusEnumType.PAUSED

        /**
         * Prints only the label; for example, PausedSuccess(7) gives "PausedSuccess(label=7)", and
         * the enum properties never appear.
         */
        override fun toString(): String {
            return "PausedSuccess(" +
                    "label=$label" +
                    ")"
        }
    }

    data class PausedError(
        val label: Int
    ) : SummaryDetailStatus() {
        override val status: GarvoVanSummaryStatusEnumType =
            GarvoVanSummaryStatusEnumType.ERROR
        override val blockUnblockStatus: GarvoVanSummaryBlockUnblockStatusEnumType =
            GarvoVanSummaryBlockUnblockStatusEnumType.PAUSED

        override fun toString(): String {
            return "PausedError(" +
                    "label=$label" +
                    ")"
        }
    }

    data class ResumedSuccess(
        val label : Int
    ) : SummaryDetailStatus() {
        override val status: GarvoVanSummaryStatusEnumType =
            GarvoVanSummaryStatusEnumType.SUCCESS
        override val blockUnblockStatus: GarvoVanSummaryBlockUnblockStatusEnumType =
            GarvoVanSummaryBlockUnblockStatusEnumType.RESUMED

        override fun toString(): String {
            return "ResumedSuccess(label=$label)"
        }
    }

    data class ResumedError(
        val label: Int
    ) : SummaryDetailStatus() {
        override val status: GarvoVanSummaryStatusEnumType =
            GarvoVanSummaryStatusEnumType.ERROR
        override val blockUnblockStatus: GarvoVanSummaryBlockUnblockStatusEnumType =
            GarvoVanSummaryBlockUnblockStatusEnumType.RESUMED

        override fun toString(): String {
            return "ResumedError(" +
                    "label=$label" +
                    ")"
        }
    }
}
