package unnamed;

/**
 * A window known by its name (declared nowhere; written from ActivityWindow, which extends it,
 * and the window tables that implement getWindowName).
 */
public interface TicketWindow {
    String getWindowName();
}
