package unnamed;

/**
 * Tells the windows that the user logs out: the side menu starts it through its fragment registry
 * when back is pressed on the main-menu entry.
 */
public class LogoutAction extends WindowEvent<Void> {
}
