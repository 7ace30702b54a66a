package com.dorrebex.android.actions.impl;

import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin.BlikLimitsUiState;
import provider.CharityTransferFormViewModelFactory;
import provider.FlameBadgeDecoration;

import reflect.util.ReflectionUtils;

import com.dorrebex.android.actions.ActionCaller;

import java.lang.reflect.Constructor;

/**
 * Builds a fresh resolver by reflection on every create call. The action class, name and holder
 * arguments are ignored.
 */
public class ClassResolverFactory<CALLER extends ActionCaller<RESULT>, RESULT> implements BlikLimitsUiState<CALLER, RESULT> {

    private Class<? extends FlameBadgeDecoration<CALLER, RESULT, ?>> resolverClass;

    public <HELPER> ClassResolverFactory(Class<? extends FlameBadgeDecoration<CALLER, RESULT, HELPER>> resolverClass) {
        this.resolverClass = resolverClass;
    }

    public static<CALLER extends ActionCaller<RESULT>, RESULT, HELPER>
            FlameBadgeDecoration<CALLER, RESULT, HELPER> createResolver(HELPER helper, Class<? extends FlameBadgeDecoration<CALLER, RESULT, HELPER>> resolverClass) {
        // A non-static inner class needs an enclosing instance, and the helper serves as it.
        if (ReflectionUtils.isInnerClass(resolverClass)) {
            return createWithHelper(helper, helper, resolverClass);
        } else {
            return createInstance(resolverClass);
        }
    }

    public static<CALLER extends ActionCaller<RESULT>, RESULT, HELPER>
        FlameBadgeDecoration<CALLER, RESULT, HELPER> createWithHelper(HELPER helper, Object enclosingClass, Class<? extends FlameBadgeDecoration<CALLER, RESULT, HELPER>> resolverClass) {
        Class<?> parentClass = resolverClass.getEnclosingClass();
        // The match must be exact: a subclass of the enclosing class is rejected.
        if (!enclosingClass.getClass().equals(parentClass)) {
            throw new IllegalStateException("Helper " + helper.getClass().getName()
                    + " must by parent of class " + resolverClass.getName());
        }
        try {
            // This requires a public constructor taking exactly the enclosing class.
            Constructor<? extends FlameBadgeDecoration<CALLER, RESULT, HELPER>> constructor = resolverClass.getConstructor(enclosingClass.getClass());
            return constructor.newInstance(enclosingClass);

        } catch (Exception exc) {
            throw new IllegalStateException("Can't create instance of " + resolverClass.getName(), exc);
        }
    }

    public static<CALLER extends ActionCaller<RESULT>, RESULT, HELPER>
        FlameBadgeDecoration<CALLER, RESULT, HELPER> createInstance(Class<? extends FlameBadgeDecoration<CALLER, RESULT, HELPER>> resolverClass) {
        try {
            // This requires an accessible no-argument constructor. Any failure is wrapped with the
            // class name.
            return resolverClass.newInstance();
        } catch (Exception exc) {
            throw new IllegalStateException("Can't create instance of " + resolverClass.getName()
                    + ". Class must have zero-argument constructor", exc);
        }
    }

    @Override
    public <HELPER> FlameBadgeDecoration<CALLER, RESULT, HELPER> create(Class<CALLER> actionClazz, String actionName, HELPER helper, CharityTransferFormViewModelFactory<RESULT> resolver) throws Exception {
        return createResolver(helper, resolverClass);
    }
}
