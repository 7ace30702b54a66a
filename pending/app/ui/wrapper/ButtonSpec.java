/*
 * Bundles the fourteen arguments for ClickableCardKt.ClickableCard and replays them whenever the
 * Compose runtime invokes it with a composer and change flags. Values are fixed at construction,
 * so repeated invocations of one instance always pass the same card settings and content.
 */
package app.ui.wrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/**
 * Composable lambda that forwards its captured arguments, together with the composer and the
 * {@code changed} flags, to {@link ClickableCardKt#ClickableCard}.
 */
public final class ButtonSpec implements Function2 {

    public final Function0 onClick;

    public final Modifier modifier;

    public final boolean enabled;

    public final Shape shape;

    /**
     * containerColor and contentColor are both raw longs, so the compiler cannot catch a swap
     * between them in the constructor or the call.
     */
    public final long containerColor;

    public final long contentColor;

    public final BorderStroke border;

    public final float elevation;

    public final MutableInteractionSource interactionSource;

    /**
     * flags, contentFlags, defaultFlags and extraFlags are four ints passed by position. Their
     * order here must match ClickableCard's parameter order exactly.
     */
    public final int flags;

    /**
     * content is itself a two-argument function that is handed to ClickableCard as is. This class
     * never invokes it.
     */
    public final Function2 content;

    public final int contentFlags;

    public final int defaultFlags;

    public final int extraFlags;

    public ButtonSpec(Function0 onClick,
                      Modifier modifier,
                      boolean enabled,
                      Shape shape,
                      long containerColor,
                      long contentColor,
                      BorderStroke border,
                      float elevation,
                      MutableInteractionSource interactionSource,
                      int flags,
                      Function2 content,
                      int contentFlags,
                      int defaultFlags,
                      int extraFlags) {

        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.border = border;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.flags = flags;
        this.content = content;
        this.contentFlags = contentFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts throw ClassCastException on an unexpected composer or flags object. The card's
        // return value is passed back unchanged.
        return ClickableCardKt.ClickableCard(onClick, modifier, enabled, shape, containerColor,
                contentColor, border, elevation, interactionSource, flags, content, contentFlags,
                defaultFlags, extraFlags, (Composer) composer, (Integer) changed);
    }

}
