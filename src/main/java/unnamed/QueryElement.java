package unnamed;

/**
 * An element of a request body: a package to get (PackageInfo) or a form to post (PostInfo).
 */
public interface QueryElement {
}
