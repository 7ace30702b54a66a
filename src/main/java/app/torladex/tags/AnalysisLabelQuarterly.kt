package app.torladex.tags

/**
 * Labels y afines
 */

data class AnalysisLabelQuarterly(val title: String = "analysis_label_quarterlyFilter")
