/*
 * Each provider has one registry, linked to its parent's. registerResolver only appends, and
 * resolve walks this registry's list from newest to oldest, then recurses up the parent chain,
 * then reads the annotations on the caller's class. A registered factory gets the action's class,
 * the action name, the helper and the callback. The annotation path builds a resolver from the
 * helper and the resolver class alone.
 */
package com.dorrebex.android.actions.impl;

import com.dorrebex.android.actions.ActionCallback;
import com.dorrebex.android.actions.ActionCaller;
import com.dorrebex.android.actions.ActionResolver;
import com.dorrebex.android.actions.ActionResolverFactory;
import com.dorrebex.android.actions.DefaultResolver;
import com.dorrebex.android.actions.ResolvedBy;
import com.dorrebex.android.actions.SharedDataInterface;
import com.dorrebex.android.logic.event.EventFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The resolvers registered on one provider. A lookup tries the latest registration first, then the
 * parent provider's registry, then the resolver the action class names with ResolvedBy or
 * DefaultResolver. Gives null when nothing matches.
 */
public class ResolverRegistry {

    private final ResolverRegistry parent;
    private final Class<?> helperClass;
    /**
     * Nothing is ever removed, so a later registration that matches the same action hides an
     * earlier one without replacing it.
     */
    private final List<Registration> registrations = new ArrayList<>();
    private String name = "ResolverRegistry";

    private static class Registration {
        final Class<?> actionClass;
        /**
         * A null predicate means every instance of actionClass matches.
         */
        final EventFilter predicate;
        final ActionResolverFactory factory;

        Registration(Class<?> actionClass, EventFilter predicate, ActionResolverFactory factory) {
            this.actionClass = actionClass;
            this.predicate = predicate;
            this.factory = factory;
        }
    }

    public ResolverRegistry(ResolverRegistry parent, Class<?> helperClass) {
        this.parent = parent;
        this.helperClass = helperClass;
    }

    /**
     * A root registry under its own name (the marketplace's "AppActionsFactory"), shown by toString.
     */
    public ResolverRegistry(ResolverRegistry parent, Class<?> helperClass, String name) {
        this(parent, helperClass);
        this.name = name;
    }

    public <CALLER extends ActionCaller<RESULT>, RESULT> void registerResolver(Class<CALLER> actionClazz,
                                                                                EventFilter<? super CALLER> predicate,
                                                                                ActionResolverFactory<CALLER, RESULT> resolver) {
        registrations.add(new Registration(actionClazz, predicate, resolver));
    }

    @SuppressWarnings("unchecked")
    public <CALLER extends ActionCaller<RESULT>, RESULT, HELPER> ActionResolver<CALLER, RESULT, HELPER> resolve(
            CALLER action, SharedDataInterface context, String actionName, HELPER helper,
            ActionCallback<RESULT> callback) throws Exception {
        // Newest first: after registering factory A and then factory B for the same caller class,
        // resolve uses B.
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.actionClass.isInstance(action)
                    && (registration.predicate == null || registration.predicate.accepts(action))) {
                // The factory gets the action's runtime class, which may be a subclass of the
                // registered actionClass.
                return (ActionResolver<CALLER, RESULT, HELPER>) registration.factory.createResolver(
                        action.getClass(), actionName, helper, callback);
            }
        }
        // The root registry has no parent. Otherwise the ancestors are tried nearest first, and
        // only after every registration in this registry has failed.
        if (parent != null) {
            ActionResolver<CALLER, RESULT, HELPER> resolver = parent.resolve(action, context, actionName, helper, callback);
            if (resolver != null) {
                return resolver;
            }
        }
        Class resolverClass = null;
        // ResolvedBy is inherited, so subclasses of an annotated caller find it here. When a class
        // carries both annotations, ResolvedBy wins.
        ResolvedBy resolvedBy = action.getClass().getAnnotation(ResolvedBy.class);
        if (resolvedBy != null) {
            resolverClass = resolvedBy.value();
        } else {
            DefaultResolver defaultResolver = action.getClass().getAnnotation(DefaultResolver.class);
            if (defaultResolver != null) {
                resolverClass = defaultResolver.resolver();
            }
        }
        // Callers must handle null, which is returned when no registration and neither annotation
        // applies.
        return resolverClass != null ? ClassResolverFactory.createResolver(helper, resolverClass) : null;
    }

    @Override
    public String toString() {
        // With helperClass String this gives "ResolverRegistry[String]"; with a null helperClass
        // it gives "ResolverRegistry[]".
        return name + "[" + (helperClass != null ? helperClass.getSimpleName() : "") + "]";
    }
}
