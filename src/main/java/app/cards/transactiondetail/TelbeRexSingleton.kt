package app.cards.transactiondetail

// Bind payload asking the holder to move accessibility focus to the selected item.
object TelbeRexSingleton
