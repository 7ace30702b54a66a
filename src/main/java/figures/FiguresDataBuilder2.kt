/*
 * Mutable builder seeded with a source's text, or the empty default when source is null; build()
 * wraps the current text in a TextFiguresData.
 */
package figures

public class FiguresDataBuilder2(source: FiguresData2? = null) {
    private var text: String = source?.text ?: EmptyFiguresData.text

    public fun build(): FiguresData2 = TextFiguresData(text)

    public fun setText(text: String) {
        this.text = text
    }
}
