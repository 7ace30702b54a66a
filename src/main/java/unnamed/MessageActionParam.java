package unnamed;

/**
 * An action parameter carrying the message shown to the user (declared nowhere; written from
 * PermissionActionParam, which extends it, and its implementor's getMessage).
 */
public interface MessageActionParam {
    String getMessage();
}
