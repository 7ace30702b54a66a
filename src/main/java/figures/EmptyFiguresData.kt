/*
 * Singleton FiguresData2 supplying the default text that FiguresDataBuilder2 falls back to without
 * a source.
 */
package figures

public object EmptyFiguresData : FiguresData2 {
    private val emptyText = ""

    public override val text: String
        get() = emptyText
}
