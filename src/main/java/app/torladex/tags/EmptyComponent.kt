package app.torladex.tags

/**
 * Empty data
 */
data class EmptyComponent(
    val message : String = "_emptyDataMessage",
    val lottie :  String = "_emptyDataLottie"
)
