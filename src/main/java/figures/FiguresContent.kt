package figures

/**
 * What a figures component shows: an amount with its currency (FiguresData) or a ready-made text
 * (FiguresData2). Sealed, so contentDescription() covers every kind.
 */
sealed interface FiguresContent
