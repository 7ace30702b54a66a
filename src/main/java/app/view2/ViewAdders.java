package app.view2;

import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.toolkit.view.ViewAddersKt;
import com.dorrebex.android.toolkit.view.ViewToContainerAdder;
import kotlin.jvm.functions.Function0;

/**
 * Factories for binders that add a given view to a container through a ViewToContainerAdder
 * strategy.
 */
public final class ViewAdders {
    /**
     * Custom view adder to the specified {@link ViewGroup}.
     * Uses the given {@link ViewToContainerAdder}.
     */
    public static <Model> ModelViewBinder<Model> addWith(ViewToContainerAdder adder,
                                                         Function0<? extends ViewGroup> container) {
        // The model is ignored, and only the view is added.
        return (model, view) -> addToContainer(adder, container, model, view);
    }

    /**
     * Pre-configured view adder which is using <i>simple</i> strategy.
     *
     * @see #addWith(ViewToContainerAdder, Function0)
     */
    public static <Model> ModelViewBinder<Model> addSimple(Function0<? extends ViewGroup> container) {
        return addWith(simpleAdder(), container);
    }

    /**
     * Pre-configured view adder which is using <i>positional</i> strategy.
     *
     * @see #addWith(ViewToContainerAdder, Function0)
     */
    public static <Model> ModelViewBinder<Model> addAtPosition(int index, Function0<? extends ViewGroup> container) {
        // The index is forwarded to ViewAddersKt.atIdentifiedPosition.
        return addWith(positionAdder(index), container);
    }

    /**
     * Strategy which simply adds a view to the container.
     */
    public static ViewToContainerAdder simpleAdder() {
        return ViewAddersKt.simple();
    }

    /**
     * Strategy which adds a view to the {@link ViewGroup} at the identified position.
     */
    public static ViewToContainerAdder positionAdder(int index) {
        return ViewAddersKt.atIdentifiedPosition(index);
    }

    public static ViewToContainerAdder paramsAdder(android.view.ViewGroup.LayoutParams params) {
        // Adds views with the given layout params. Every view added through this strategy gets the
        // same params object.
        return ViewAddersKt.withParams(params);
    }

    private static void addToContainer(final ViewToContainerAdder adder, final Function0<? extends ViewGroup> container,
                                       Object model, View view) {
        // The container is resolved on each call, so the provider may return a different group
        // each time.
        adder.addView(view, container.invoke());
    }
}
