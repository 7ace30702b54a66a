package theme.binding

import dagger.internal.Factory

/**
 * Supplies ThemeSelectionBinder to Dagger; create() returns this same object, and each get()
 * builds a new binder.
 */
public object ThemeSelectionBinderFactory : Factory<ThemeSelectionBinder> {
    override fun get(): ThemeSelectionBinder {
        return newInstance()
    }

    @JvmStatic
    public fun create(): ThemeSelectionBinderFactory {
        return this
    }

    @JvmStatic
    public fun newInstance(): ThemeSelectionBinder {
        return ThemeSelectionBinder()
    }
}
