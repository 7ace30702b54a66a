package unnamed;

/**
 * Where the model manager takes the packages it hands out from; the application gives it its
 * action package provider (ModelModule).
 */
public interface ModelDataSource {
}
