package unnamed;

/**
 * Tells the windows that the user is logged in, once the login has ended well.
 */
public class LoggedInWindow extends WindowEvent<Void> {
}
