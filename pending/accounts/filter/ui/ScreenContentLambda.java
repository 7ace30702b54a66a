package accounts.filter.ui;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.f0_2;
import app.accounts.filter.AccountFilterState;
import kotlin.jvm.functions.Function0;

/** Captures the filter state and forwards it to AccountFilterViewKt.emitFilter when invoked. */
public final class ScreenContentLambda implements Function0 {
    private final AccountFilterState content;
    private final c0_2 colors;
    private final f0_2 typography;
    private final f0_2 shapes;
    private final f0_2 dimens;
    private final f0_2 icons;
    private final f0_2 strings;
    private final f0_2 images;
    private final f0_2 flags;

    /**
     * Holds every argument as given; nothing is read until invoke runs, so each call sees exactly
     * the objects captured here.
     */
    public ScreenContentLambda(
            AccountFilterState content,
            c0_2 colors,
            f0_2 typography,
            f0_2 shapes,
            f0_2 dimens,
            f0_2 icons,
            f0_2 strings,
            f0_2 images,
            f0_2 flags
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
        // Arguments go out in the order the constructor took them. Most share the type f0_2, so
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
