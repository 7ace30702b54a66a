package unnamed;

/**
 * Asks the windows that show the notification badge to load its count again.
 */
public class BadgeRefreshEvent extends WindowEvent<Void> {
}
