package app.core3;

import app.core4.ClassNameCache;
import app.core4.ValueHolder;
import kotlin.reflect.KClass;

public final class TypeLabels {
    /**
     * Returns "Name::value" when the holder and its value are non-null. A null holder or value
     * gives just the class name.
     */
    public static final String formatWithValue(KClass<?> kClass, ValueHolder valueHolder) {
        if ((valueHolder != null ? valueHolder.getValue() : null) != null) {
            return ClassNameCache.getClassName(kClass) + "::" + valueHolder.getValue();
        }

        return ClassNameCache.getClassName(kClass);
    }
}
