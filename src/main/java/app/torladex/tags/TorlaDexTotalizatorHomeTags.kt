package app.torladex.tags

/**
 * Defaults use a TotalizatorHome prefix rather than the torlaDex prefix used by the other
 * tag classes.
 */
internal data class TorlaDexTotalizatorHomeTags(
    val cardView: CharSequence = "TotalizatorHomeCardView",
    val titleIcon: CharSequence = "TotalizatorHomeTitleIcon",
    val title: CharSequence = "TotalizatorHomeTitle",
    val totalAmount: CharSequence = "TotalizatorHomeAmount",
    val subtitleLabel: CharSequence = "TotalizatorHomeForecast",
    val subtitleAmountLabel: CharSequence = "TotalizatorHomeSubtitleAmount",
    val subtitleIcn: CharSequence = "TotalizatorHomeSubtitleIcon",
    val subtitleHelpIcn: CharSequence = "TotalizatorHomeSubtitleHelpIcon"
)
