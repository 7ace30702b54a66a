package app.core4;

/**
 * Empty interface: Wrapper implements it and holds a delegate of it; its holders only pass it on.
 */
public interface AccessibilityUtils {
}
