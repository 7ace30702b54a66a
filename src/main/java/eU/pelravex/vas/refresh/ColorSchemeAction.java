/*
 * Applies a fixed set of colour ints to a SwipeRefreshLayout's progress animation each time it
 * runs. The varargs array is stored as given and reused on every call.
 */
package eu.pelravex.vas.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrebex.android.base.interfaces.ValueAction;

/**
 * Ustawia schemat kolorów dla SwipeRefreshLayout
 */
public class ColorSchemeAction implements ValueAction<SwipeRefreshLayout> {
    private final int[] colors;

    public ColorSchemeAction(int... colors) {
        this.colors = colors;
    }

    @Override
    public void execute(SwipeRefreshLayout view) {
        view.setColorSchemeColors(colors);
    }
}
