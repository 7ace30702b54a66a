/*
 * Places a WidgetLayout on a grid by row, column and span, storing the values as given without
 * range checks.
 */
package app.widget2;

public class WidgetPlacement {
    private WidgetLayout layout;
    private int column;
    private int span;
    private int row;

    /**
     * Takes row before column, while the getters are declared column first, so keep the argument
     * order row, column, span.
     */
    public WidgetPlacement(WidgetLayout layout, int row, int column, int span) {
        this.layout = layout;
        this.row = row;
        this.column = column;
        this.span = span;
    }

    public int getColumn() {
        return column;
    }

    public int getSpan() {
        return span;
    }

    public int getRow() {
        return row;
    }

    public WidgetLayout getLayout() {
        return layout;
    }
}
