package app.torladex.tags

/**
 * Every property has a default, so TorlaDexConfigurationTags() gives the full set and
 * copy(...) can replace single values. The values mix naming styles: camelCase keys, "button_"
 * keys and bare capitalised fragments in the Suffix properties. Keep each string exactly as
 * written, because equality between two instances compares every one of these values.
 */
data class TorlaDexConfigurationTags(
    val headerImage: String = "analysisImageChooseProducts",
    val headerTitle: String = "analysisLabelChooseProducts",
    val notification: String = "analysisNotificationErrorHeader",
    val headerMessage: String = "analysisLabelAccountsAndCardsConfiguration",
    val productHeaderTitle: String = "accountAnalysisLabelChooseProducts",
    val cardHeaderTitle: String = "cardLabelChooseProducts",
    val otherAccountHeaderTitle: String = "otherAccountLabelChooseProducts",
    val otherCardsHeaderTitle: String = "otherCardLabelChooseProducts",
    val productHeaderActivateAllAccounts: String = "accountAnalysisActivateAll",
    val productHeaderActivateAllCards: String = "cardsAnalysisActivateAll",
    val otherAccountHeaderActivateAll: String = "otherAccountAnalysisActivateAll",
    val otherCardsHeaderActivateAll: String = "otherCardAnalysisActivateAll",
    val santanderAccountSuffix: String = "SantanderAccount",
    val santanderCardSuffix: String = "SantanderCard",
    val showHideCardsLink: String = "showHideCardsLink",
    val noSantanderAccountSuffix: String = "NoSantanderAccount",
    val noSantanderCardSuffix: String = "NoSantanderCard",
    val lorroRenHeaderTitle: String = "analysisLabelLorroRen",
    val lorroRenSuffix: String = "OtherBank",
    val goToAddBankLink: String = "addBankAccountLabel",
    val confirmButton: String = "confirmBtn",
    val cancelButton: String = "cancelBtn",
    val removeConnectionButton: String = "button_removeConnection",
    val updatePermissionsButton: String = "button_updatePermissions",
    val deleteConnectionButton: String = "button_deleteConnection",
    val titleText: String = "configurationTitleText",
    val subtitleText: String = "configurationSubtitleText",
    val configurationIcon: String = "configurationIcon"
)
