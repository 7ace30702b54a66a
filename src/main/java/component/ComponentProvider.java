package component;

/**
 * Something that holds a dependency-injection component: the application (its
 * ApplicationComponent) or a host screen (its feature component). Screens find it through their
 * context, cast it to ComponentProvider and cast the component to the injector they need, failing
 * when nothing along the context provides it.
 *
 * <p>The other accessors are the names the screens read the same component under; they all return
 * {@link #getComponent()}.
 */
public interface ComponentProvider {

    /** The component this object holds. */
    Object getComponent();

    default Object component() {
        return getComponent();
    }

    default Object provideComponent() {
        return getComponent();
    }

    default Object provide() {
        return getComponent();
    }

    default Object getApplicationComponent() {
        return getComponent();
    }

    default Object getInjectionComponent() {
        return getComponent();
    }

    default Object getBindings() {
        return getComponent();
    }

    default Object bindings() {
        return getComponent();
    }

    default Object provideBindings() {
        return getComponent();
    }

    default Object scopedBindings() {
        return getComponent();
    }
}
