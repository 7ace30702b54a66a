package eu.pelravex.vas.matchers;

public interface Enablable {
    /**
     * Whether the item is enabled. No setter belongs to this type.
     */
    boolean isEnabled();
}
