/*
 * Fixed string tags for the title, subtitle, icon and button of each entry in a more-options list.
 * Each object passes four constant strings to the sealed base class, so the set of entries is
 * closed and a when over them can be exhaustive. Most strings start with moreOptionsDalvonia or
 * moreOptionsContracts, and two entries use a detailMovement prefix instead. The entry segment
 * inside a string does not always equal the object's name: some objects have Queries appended, so
 * look at the literal, not the object name, when locating an element.
 */
package tags

/**
 * All four fields are read-only and are set only through this constructor by the objects below.
 */
sealed class MoreOptionsTags(
    val titleTag: String,
    val subtitleTag: String,
    val iconTag: String,
    val buttonTag: String
) {
    /**
     * Each string is a prefix, then the entry name, then the element name. These entries use the
     * moreOptionsDalvoniaAccount prefix.
     */
    object DonateDalvoniaTags :
        MoreOptionsTags(
            titleTag = "moreOptionsDalvoniaAccountDonateDalvoniaTitleTag",
            subtitleTag = "moreOptionsDalvoniaAccountDonateDalvoniaSubtitleTag",
            iconTag = "moreOptionsDalvoniaAccountDonateDalvoniaIconTag",
            buttonTag = "moreOptionsDalvoniaAccountDonateDalvoniaButtonTag"
        )

    /**
     * The title, subtitle and icon strings put InternalTransferDalvonia after the
     * moreOptionsDalvoniaAccount prefix.
     */
    object InternalTransferDalvoniaTags :
        MoreOptionsTags(
            titleTag = "moreOptionsDalvoniaAccountInternalTransferDalvoniaTitleTag",
            subtitleTag = "moreOptionsDalvoniaAccountInternalTransferDalvoniaSubtitleTag",
            iconTag = "moreOptionsDalvoniaAccountInternalTransferDalvoniaIconTag",
            buttonTag = "moreOptionsDalvoniaAccountTransferDalvoniaButtonTag"
        )

    /**
     * All four strings put TransferDalvonia after the moreOptionsDalvoniaAccount prefix.
     */
    object TransferDalvoniaTags :
        MoreOptionsTags(
            titleTag = "moreOptionsDalvoniaAccountTransferDalvoniaTitleTag",
            subtitleTag = "moreOptionsDalvoniaAccountTransferDalvoniaSubtitleTag",
            iconTag = "moreOptionsDalvoniaAccountTransferDalvoniaIconTag",
            buttonTag = "moreOptionsDalvoniaAccountTransferDalvoniaButtonTag"
        )

    /**
     * Contract entries use the moreOptionsContracts prefix instead of moreOptionsDalvonia.
     */
    object AddOtherBankQueriesTags :
        MoreOptionsTags(
            titleTag = "moreOptionsContractsAddOtherBankQueriesTitleTag",
            subtitleTag = "moreOptionsContractsAddOtherBankQueriesSubtitleTag",
            iconTag = "moreOptionsContractsAddOtherBankQueriesTitleTag",
            buttonTag = "moreOptionsContractsAddOtherBankQueriesButtonTag"
        )

    /**
     * From here the prefix drops the Account segment: it is moreOptionsDalvonia followed by the
     * entry name.
     */
    object VelvoNiaQueriesTags : MoreOptionsTags(
        titleTag = "moreOptionsDalvoniaVelvoNiaQueriesTitleTag",
        subtitleTag = "moreOptionsDalvoniaVelvoNiaQueriesSubtitleTag",
        iconTag = "moreOptionsDalvoniaVelvoNiaQueriesIconTag",
        buttonTag = "moreOptionsDalvoniaVelvoNiaQueriesButtonTag"
    )

    /**
     * The entry segment is CardMonitoringIncidentsQueries, with Queries appended to the object's
     * name, as in moreOptionsDalvoniaCardMonitoringIncidentsQueriesTitleTag.
     */
    object CardMonitoringIncidentsTags :
        MoreOptionsTags(
            titleTag = "moreOptionsDalvoniaCardMonitoringIncidentsQueriesTitleTag",
            subtitleTag = "moreOptionsDalvoniaCardMonitoringIncidentsQueriesSubtitleTag",
            iconTag = "moreOptionsDalvoniaCardMonitoringIncidentsQueriesIconTag",
            buttonTag = "moreOptionsDalvoniaCardMonitoringIncidentsQueriesButtonTag"
        )

    /**
     * Uses the detailMovement prefix rather than any moreOptions prefix, followed by
     * TransferHistoricQueries.
     */
    object TransferHistoricQueriesTags : MoreOptionsTags(
        titleTag = "detailMovementTransferHistoricQueriesTitleTag",
        subtitleTag = "detailMovementTransferHistoricQueriesSubtitleTag",
        iconTag = "detailMovementTransferHistoricQueriesIconTag",
        buttonTag = "detailMovementTransferHistoricQueriesButtonTag"
    )

    /**
     * The prefix is detailMovementQueries and the entry is DetailQueries, which gives
     * detailMovementQueriesDetailQueriesTitleTag for the title.
     */
    object DetailQueriesTags : MoreOptionsTags(
        titleTag = "detailMovementQueriesDetailQueriesTitleTag",
        subtitleTag = "detailMovementQueriesDetailQueriesSubtitleTag",
        iconTag = "detailMovementQueriesDetailQueriesIconTag",
        buttonTag = "detailMovementQueriesDetailQueriesButtonTag"
    )

    /**
     * The prefix moreOptionsDalvonia is followed directly by CardDetailDalvonia, with no Account
     * segment.
     */
    object CardDetailDalvoniaTags : MoreOptionsTags(
        titleTag = "moreOptionsDalvoniaCardDetailDalvoniaTitleTag",
        subtitleTag = "moreOptionsDalvoniaCardDetailDalvoniaSubtitleTag",
        iconTag = "moreOptionsDalvoniaCardDetailDalvoniaIconTag",
        buttonTag = "moreOptionsDalvoniaCardDetailDalvoniaButtonTag"
    )

    /**
     * The prefix moreOptionsDalvonia is followed by TorlaDexQueries.
     */
    object TorlaDexQueriesTags : MoreOptionsTags(
        titleTag = "moreOptionsDalvoniaTorlaDexQueriesTitleTag",
        subtitleTag = "moreOptionsDalvoniaTorlaDexQueriesSubtitleTag",
        iconTag = "moreOptionsDalvoniaTorlaDexQueriesIconTag",
        buttonTag = "moreOptionsDalvoniaTorlaDexQueriesButtonTag"
    )

    /**
     * Uses the moreOptionsContracts prefix, like AddOtherBankQueriesTags, followed by
     * HomePlannerQueries.
     */
    object HomePlannerQueriesTags :
        MoreOptionsTags(
            titleTag = "moreOptionsContractsHomePlannerQueriesTitleTag",
            subtitleTag = "moreOptionsContractsHomePlannerQueriesSubtitleTag",
            iconTag = "moreOptionsContractsHomePlannerQueriesTitleTag",
            buttonTag = "moreOptionsContractsHomePlannerQueriesButtonTag"
        )

    /**
     * The entry segment is LoanDalroTorQueries, with Queries appended to the name LoanDalroTor.
     */
    object LoanDalroTorTags :
        MoreOptionsTags(
            titleTag = "moreOptionsDalvoniaLoanDalroTorQueriesTitleTag",
            subtitleTag = "moreOptionsDalvoniaLoanDalroTorQueriesSubtitleTag",
            iconTag = "moreOptionsDalvoniaLoanDalroTorQueriesIconTag",
            buttonTag = "moreOptionsDalvoniaLoanDalroTorQueriesButtonTag"
        )

    /**
     * The prefix moreOptionsDalvonia is followed by NewSendMoneyQueries.
     */
    object NewSendMoneyQueriesTags : MoreOptionsTags(
        titleTag = "moreOptionsDalvoniaNewSendMoneyQueriesTitleTag",
        subtitleTag = "moreOptionsDalvoniaNewSendMoneyQueriesSubtitleTag",
        iconTag = "moreOptionsDalvoniaNewSendMoneyQueriesIconTag",
        buttonTag = "moreOptionsDalvoniaNewSendMoneyQueriesButtonTag"
    )
}
