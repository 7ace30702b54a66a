/*
 * Holds one fixed set of arguments for EmptyState.emptyState and replays them whenever the Compose
 * runtime invokes it with a composer and change flags as the two Function2 arguments. The
 * constructor sets every value once, so each invocation of the same instance renders with
 * identical inputs. Different inputs need a new instance.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import theme.FlameTheme;

/**
 * Composable lambda that forwards its captured arguments, together with the composer and the
 * {@code changed} flags, to {@link EmptyState#emptyState}.
 */
public final class TextFieldLayout implements Function2 {
    /**
     * Public final fields are set only by the constructor. flags is forwarded as a plain
     * positional argument and is separate from the changed value that invoke receives at call
     * time.
     */
    public final Modifier modifier;
    public final FlameTheme flameTheme;
    public final String text;
    public final AnnotatedString label;
    public final AnnotatedString placeholder;
    public final AnnotatedString supportingText;
    public final boolean enabled;
    public final String hint;
    public final boolean readOnly;
    public final Function0 action;
    public final long durationMs;
    public final String contentDescription;
    public final Function3 content;
    public final int minLines;
    public final int maxLines;
    public final int flags;

    /**
     * Each parameter maps one-to-one onto the field of the same name, in the same order that
     * invoke later passes them on.
     */
    public TextFieldLayout(Modifier modifier,
                           FlameTheme flameTheme,
                           String text,
                           AnnotatedString label,
                           AnnotatedString placeholder,
                           AnnotatedString supportingText,
                           boolean enabled,
                           String hint,
                           boolean readOnly,
                           Function0 action,
                           long durationMs,
                           String contentDescription,
                           Function3 content,
                           int minLines,
                           int maxLines,
                           int flags) {
        this.modifier = modifier;
        this.flameTheme = flameTheme;
        this.text = text;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.hint = hint;
        this.readOnly = readOnly;
        this.action = action;
        this.durationMs = durationMs;
        this.contentDescription = contentDescription;
        this.content = content;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    /**
     * The casts throw ClassCastException if the runtime passes anything other than a Composer and
     * an Integer. Whatever emptyState returns is handed back unchanged as this lambda's result.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // Argument order must match emptyState exactly. Several fields share a type (three AnnotatedString,
        // three Strings, three ints), so a swap still compiles and silently misplaces values.
        return EmptyState.emptyState(this.modifier, this.flameTheme, this.text, this.label, this.placeholder,
                this.supportingText, this.enabled, this.hint, this.readOnly, this.action, this.durationMs,
                this.contentDescription, this.content, this.minLines, this.maxLines, this.flags,
                (Composer) composer, (Integer) changed);
    }

}
