package unnamed;

/**
 * Asks the start menu to show what is new in the application.
 */
public class NavigationEvent extends WindowEvent<Void> {
}
