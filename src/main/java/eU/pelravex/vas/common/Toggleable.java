package eu.pelravex.vas.common;

import eu.pelravex.vas.matchers.Checkable2;

/**
 * Represents toggle, which can be on, off or be between. It can be enabled or disabled by user. Also it can be not
 * shown at all (no matter which state)
 *
 * @param <Selected>
 *            Possible selected values
 *
 */
public interface Toggleable<Selected> extends Checkable2 {

    /**
     *
     * @return True if toggle is shown
     */
    boolean isVisible();

    /**
     *
     * @return True if toggle is enabled
     */
    boolean isEnabled();

    /**
     *
     * @return True if toggle is active
     */
    boolean isActive();

    /**
     *
     * @return Which key is selected
     */
    Selected getSelected();

}
