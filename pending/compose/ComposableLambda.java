package compose;

import app.menu.GlobalSearchComposeItem;
import eu.pelravex.vas.menu.MenuItem2;
import menu.MenuPolicy;
import app.menu.TellaNexHeaderItem;
import androidx.compose.runtime.Composer;
import functional.ComposeLambda3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * Captures every tellaNex argument so the composable can be invoked again with a fresh Composer
 * and change flags.
 */
public final class ComposableLambda implements Function2 {
    public ComposableLambda(TellaNexHeaderItem context, MenuLogoutItem scope, List slots, GlobalSearchComposeItem stateHolder, MenuPolicy policy, MenuItem2 hostView, Function1 density, ComposeLambda3 layoutDirection, Function2 content, Function2 overlay, Function3 measurePolicy, int flags, int widthCode, int heightCode) {
        this.context = context;
        this.scope = scope;
        this.slots = slots;
        this.stateHolder = stateHolder;
        this.policy = policy;
        this.hostView = hostView;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.content = content;
        this.overlay = overlay;
        this.measurePolicy = measurePolicy;
        this.flags = flags;
        this.widthCode = widthCode;
        this.heightCode = heightCode;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException. The argument order must match tellaNex's parameter list; density and
     * layoutDirection are passed in that order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return TellaNexComposeKt.tellaNex(this.context, this.scope, this.slots, this.stateHolder, this.policy, this.hostView, this.density, this.layoutDirection, this.content, this.overlay, this.measurePolicy, this.flags, this.widthCode, this.heightCode, (Composer) obj, (Integer) obj2);
    }
    public final TellaNexHeaderItem context;
    public final MenuLogoutItem scope;
    public final List slots;
    public final GlobalSearchComposeItem stateHolder;
    public final MenuPolicy policy;
    public final MenuItem2 hostView;
    public final ComposeLambda3 layoutDirection;
    public final Function1 density;
    public final Function2 content;
    public final Function2 overlay;
    public final Function3 measurePolicy;
    public final int flags;
    public final int widthCode;
    public final int heightCode;
}
