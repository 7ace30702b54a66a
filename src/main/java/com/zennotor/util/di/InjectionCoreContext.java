/*
 * Keeps one process-wide Dagger core component behind static methods: create builds it from a
 * module, setCoreComponent swaps it, getCoreComponent returns it.
 */
package com.zennotor.util.di;

import com.zennotor.util.di.component.CoreComponent;
import com.zennotor.util.di.component.DaggerCoreComponent;
import com.zennotor.util.di.module.CoreModule;

/**
 * Przechowuje komponent dependency injection budowany z przekazanego modułu.
 */
public class InjectionCoreContext {

    /**
     * Eagerly built holder whose only state is the component field.
     */
    private static InjectionCoreContext instance = new InjectionCoreContext();

    private CoreComponent coreComponent;

    public static void create(CoreModule coreModule) {
        // Each call builds a fresh component, discarding any earlier one.
        instance.coreComponent = DaggerCoreComponent.builder().
                coreModule(coreModule).
                build();
    }

    public static CoreComponent getCoreComponent() {
        // Null until create or setCoreComponent has run.
        return instance.coreComponent;
    }

    public static void setCoreComponent(CoreComponent coreComponent) {
        instance.coreComponent = coreComponent;
    }
}
