/*
 * Figures content that carries a plain text string; of() turns any CharSequence into a String and
 * builds a TextFiguresData through FiguresDataBuilder2.
 */
package figures

public interface FiguresData2 : FiguresContent {
    public val text: String

    public companion object {
        public fun of(text: CharSequence): FiguresData2 =
            FiguresDataBuilder2().apply { setText(text.toString()) }
                .build()
    }
}
