package resources6;

/**
 * Fields are non-final, so reads aren't inlined as compile-time constants.
 */
public final class DimensionIds {

    public static int dimenIdA = 2131165369;
    public static int dimenIdB = 2131165410;
    public static int dimenIdC = 2131165411;
    public static int dimenIdD = 2131165412;
    public static int dimenIdE = 2131165413;
}
