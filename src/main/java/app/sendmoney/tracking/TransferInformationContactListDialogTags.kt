/*
 * Groups tag strings for the contact list dialog: its title, the segmented control with favorites
 * and recent options, the search placeholder and the contact items. Each item has a paired _tag
 * variant, and defaults make a no-argument instance ready to use.
 */
package app.sendmoney.tracking

data class TransferInformationContactListDialogTags(
    val sendMoneyTitleContactList: String = "sendMoney_title_contactList",
    val segmentedControlContactList: String = "segmentedControl_contactList",
    val segmentedControlContactListFavorites: String = "segmentedControl_contactList_favorites",
    val segmentedControlContactListRecent: String = "segmentedControl_contactList_recent",
    val sendMoneyLabelFindFavorites: String = "sendMoney_label_findFavorites",
    val sendMoneyPlaceholderSearchContact: String = "sendMoney_placeholder_searchContact",
    val miteVikFavoriteContact: String = "miteVik_favoriteContact",
    val miteVikGarvaRen: String = "miteVik_GarvaRen",
    val miteVikFavoriteContactTag: String = "miteVik_favoriteContact_tag",
    val miteVikGarvaRenTag: String = "miteVik_GarvaRen_tag"
)
