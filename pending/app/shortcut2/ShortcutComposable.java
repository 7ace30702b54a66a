/*
 * Captures every argument of one OneShortcutsView call so that call can be repeated later as a
 * two-argument function taking a composer and an int. The fields are set once in the constructor
 * and passed through unchanged, in the same order, on each invoke.
 */
package app.shortcut2;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import com.calnono.one.components.view.shortcut.OneShortcutsViewComposeKt;

import java.util.List;

public final class ShortcutComposable implements Function2 {
    public final List items;

    public final Function1 itemCallback;

    public final Modifier modifier;

    public final boolean firstFlag;

    public final Function0 action;

    public final String text;

    public final String secondText;

    public final Dp dimension;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final boolean fourthFlag;

    public final int changed;

    public final int changed1;

    public final int defaults;

    public ShortcutComposable(List items, Function1 itemCallback, Modifier modifier, boolean firstFlag, Function0 action, String text, String secondText, Dp dimension, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, int changed, int changed1, int defaults) {
        this.items = items;
        this.itemCallback = itemCallback;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.action = action;
        this.text = text;
        this.secondText = secondText;
        this.dimension = dimension;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException. Only these two vary between calls, and the result is whatever
     * OneShortcutsView returns.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        return OneShortcutsViewComposeKt.OneShortcutsView(this.items, this.itemCallback, this.modifier, this.firstFlag, this.action, this.text, this.secondText, this.dimension, this.secondFlag, this.thirdFlag, this.fourthFlag, this.changed, this.changed1, this.defaults, (androidx.compose.runtime.Composer) composer, (Integer) flags);
    }
}
