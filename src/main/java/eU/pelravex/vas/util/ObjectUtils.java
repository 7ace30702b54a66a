package eu.pelravex.vas.util;

public final class ObjectUtils {

    public static int intOrDefault(Integer i, int defaultValue) {
        return i == null ? defaultValue : i.intValue();
    }

    /**
     * Unchecked cast with no runtime check, so a wrong C only fails where the class is used.
     */
    public static <T, C extends T> Class<C> castClass(Class<T> resultClass) {
        //noinspection unchecked
        return (Class<C>) resultClass;
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    public static boolean isTrue(Boolean b) {
        if (b == null) {
            return false;
        }
        // Null counts as false.
        return b;
    }

    public static boolean bothNotNull(Object o1, Object o2) {
        return (o1 != null && o2 != null);
    }

    /**
     * Null is never greater, so it gives false.
     */
    public static boolean isGreaterThan(Integer integerValue, int compareValue) {
        return (integerValue != null && integerValue.intValue() > compareValue);
    }

    public static boolean bothNull(Object o1, Object o2) {
        return (o1 == null && o2 == null);
    }

    /**
     * Returns o2 even when it is also null.
     */
    public static <T> T firstNonNull(T o1, T o2) {
        return (o1 != null) ? o1 : o2;
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }

    /** Two version stamps name the same version when they stand for the same instant (or both are missing). */
    public static boolean isSameVersion(java.util.Calendar stamp, java.util.Calendar otherStamp) {
        if (stamp == null || otherStamp == null) {
            return stamp == otherStamp;
        }
        return stamp.getTimeInMillis() == otherStamp.getTimeInMillis();
    }

    /** Unchecked cast to the type the caller expects; a wrong type fails where the result is used. */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(Object o) {
        return (T) o;
    }
}
