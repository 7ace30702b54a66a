package app.core4;

import kotlin.reflect.KClass;

public final class ClassKeyFormatter {
    /**
     * Appends "::" and the value only when both the holder and its value are non-null. For
     * example, a value of 5 gives the class name followed by "::5".
     */
    public static final String describe(KClass<?> kClass, ValueHolder valueHolder) {
        return (valueHolder != null ? valueHolder.getValue() : null) != null
                ? ClassNameCache.getClassName(kClass) + "::" + valueHolder.getValue()
                : ClassNameCache.getClassName(kClass);
    }
}
