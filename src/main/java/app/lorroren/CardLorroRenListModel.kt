package app.lorroren

/**
 * The cards held at other banks, counterpart of AccountLorroRenListModel: the list is mutable, so
 * equality and hash change when entries are added or removed.
 */
data class CardLorroRenListModel(
    val list: MutableList<CardLorroRenModel>
)
