package accounts.filter.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.accounts.filter.AccountFilterState;
import kotlin.jvm.functions.Function0;

/** Captures the filter state and forwards it to AccountFilterViewKt.emitFilter when invoked. */
public final class ScreenContentLambda implements Function0 {
    private final AccountFilterState content;
    private final MutableIntState colors;
    private final MutableState typography;
    private final MutableState shapes;
    private final MutableState dimens;
    private final MutableState icons;
    private final MutableState strings;
    private final MutableState images;
    private final MutableState flags;

    /**
     * Holds every argument as given; nothing is read until invoke runs, so each call sees exactly
     * the objects captured here.
     */
    public ScreenContentLambda(
            AccountFilterState content,
            MutableIntState colors,
            MutableState typography,
            MutableState shapes,
            MutableState dimens,
            MutableState icons,
            MutableState strings,
            MutableState images,
            MutableState flags
    ) {
        this.content = content;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.dimens = dimens;
        this.icons = icons;
        this.strings = strings;
        this.images = images;
        this.flags = flags;
    }

    @Override
    public Object invoke() {
        // Arguments go out in the order the constructor took them. Most share the type MutableState, so
        // swapping two would still compile, and emitFilter's parameter order must match this list.
        return AccountFilterViewKt.emitFilter(
                content,
                colors,
                typography,
                shapes,
                dimens,
                icons,
                strings,
                images,
                flags
        );
    }
}
