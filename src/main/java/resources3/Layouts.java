package resources3;

/**
 * Layouts of the QuadaZo container screen that their bindings inflate.
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class Layouts {
    public static int containerLayout = com.calnono.one.pl.app.R.layout.fragment_quada_zo_container;
}
