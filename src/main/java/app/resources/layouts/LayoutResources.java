/*
 * Three fixed integer constants named for header, item and footer layouts.
 */
package app.resources.layouts;

public final class LayoutResources {
    public static int layoutHeader = 2131624169;
    public static int layoutItem = 2131624264;
    public static int layoutFooter = 2131624828;
}
