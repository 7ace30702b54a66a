package unnamed;

/**
 * The presenter of a tiles window.
 */
public abstract class TilesBasePresenter extends BasePresenter {
}
