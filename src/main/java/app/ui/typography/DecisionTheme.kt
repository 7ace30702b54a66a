package app.ui.typography

/**
 * The semantic ("decision") layer of a flame theme, read from theme/semantic-tokens-*.json:
 * text styles, colours and elevation shapes. DecisionDTO.toDecision builds it positionally.
 */
data class DecisionTheme(
    val typography: SemanticTextStyle = SemanticTextStyle(),
    val colors: DecisionColors = DecisionColors(),
    val shapes: DecisionShapes = DecisionShapes(),
)
