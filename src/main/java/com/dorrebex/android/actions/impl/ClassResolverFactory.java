/*
 * Creates resolvers by reflection from one stored resolver class. A class that ReflectionUtils
 * reports as inner is built with the helper as its enclosing instance; any other class is built
 * through its no-argument constructor. Each reflective failure is rethrown as
 * IllegalStateException.
 */
package com.dorrebex.android.actions.impl;

import com.dorrebex.android.actions.ActionCallback;
import com.dorrebex.android.actions.ActionResolver;
import com.dorrebex.android.actions.ActionResolverFactory;

import reflect.util.ReflectionUtils;

import com.dorrebex.android.actions.ActionCaller;

import java.lang.reflect.Constructor;

public class ClassResolverFactory<CALLER extends ActionCaller<RESULT>, RESULT> implements ActionResolverFactory<CALLER, RESULT> {

    private Class<? extends ActionResolver<CALLER, RESULT, ?>> resolverClass;

    public <HELPER> ClassResolverFactory(Class<? extends ActionResolver<CALLER, RESULT, HELPER>> resolverClass) {
        this.resolverClass = resolverClass;
    }

    public static<CALLER extends ActionCaller<RESULT>, RESULT, HELPER>
            ActionResolver<CALLER, RESULT, HELPER> createResolver(HELPER helper, Class<? extends ActionResolver<CALLER, RESULT, HELPER>> resolverClass) {
        if (ReflectionUtils.isInnerClass(resolverClass)) {
            // The helper doubles as the enclosing instance, so an inner resolver must be declared
            // directly inside the helper's exact class.
            return createWithHelper(helper, helper, resolverClass);
        } else {
            return createInstance(resolverClass);
        }
    }

    public static<CALLER extends ActionCaller<RESULT>, RESULT, HELPER>
        ActionResolver<CALLER, RESULT, HELPER> createWithHelper(HELPER helper, Object enclosingClass, Class<? extends ActionResolver<CALLER, RESULT, HELPER>> resolverClass) {
        Class<?> parentClass = resolverClass.getEnclosingClass();
        // Exact class match, so a subclass of the enclosing class is rejected.
        if (!enclosingClass.getClass().equals(parentClass)) {
            throw new IllegalStateException("Helper " + helper.getClass().getName()
                    + " must by parent of class " + resolverClass.getName());
        }
        try {
            // getConstructor finds only public constructors, so the inner class needs a public one
            // taking the enclosing type.
            Constructor<? extends ActionResolver<CALLER, RESULT, HELPER>> constructor = resolverClass.getConstructor(enclosingClass.getClass());
            return constructor.newInstance(enclosingClass);

        } catch (Exception exc) {
            throw new IllegalStateException("Can't create instance of " + resolverClass.getName(), exc);
        }
    }

    public static<CALLER extends ActionCaller<RESULT>, RESULT, HELPER>
        ActionResolver<CALLER, RESULT, HELPER> createInstance(Class<? extends ActionResolver<CALLER, RESULT, HELPER>> resolverClass) {
        try {
            // Needs an accessible no-argument constructor.
            return resolverClass.newInstance();
        } catch (Exception exc) {
            throw new IllegalStateException("Can't create instance of " + resolverClass.getName()
                    + ". Class must have zero-argument constructor", exc);
        }
    }

    @Override
    public <HELPER> ActionResolver<CALLER, RESULT, HELPER> createResolver(Class<CALLER> actionClazz, String actionName, HELPER helper, ActionCallback<RESULT> resolver) throws Exception {
        // The field keeps no HELPER type; the constructor took the resolver class for the caller's HELPER.
        //noinspection unchecked
        return createResolver(helper, (Class<? extends ActionResolver<CALLER, RESULT, HELPER>>) (Class) resolverClass);
    }
}
