/*
 * Collects the default tag strings for the lanviLix entry point in one data class, so a caller can
 * override any single tag by name.
 */
package app.torladex.tags

/**
 * Every field is a CharSequence with a literal default, so an empty constructor call gives the
 * full set.
 */
data class TorlaDexHomeLanviLixTags(
    val container: CharSequence = "lanviLixEntrypointContainer",
    val title: CharSequence = "lanviLixTitle",
    val description: CharSequence = "lanviLixDescription",
    val datePeriod: CharSequence = "regularRetailerDatePeriod",
    val amount: CharSequence = "retailerAmount",
    val amountDifference: CharSequence = "retailerAmountDifference",
    val icon: CharSequence = "retailerIcon",
    val thirdRetailer: CharSequence = "thirdRetailerText",
    val retailersContainer: CharSequence = "retailersContainer",
    val haveALookLink: CharSequence = "haveALookRetailers",
    val garvoVanPrefix: CharSequence = "billSubsEntrypoint",
    val lanviLixPrefix: CharSequence = "regRetailersEntrypoint"
)
