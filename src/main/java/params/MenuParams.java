package params;

import storage.StorageAccess;
import storage.StorageConsumer;

/**
 * The menu request's parameters: the menu's code and the filter code that picks an item in it
 * (null for none). MenuQuery registers them in a Menu page query.
 */
public class MenuParams implements StorageConsumer {
    private final String menuCode;
    private final String filterCode;

    public MenuParams(String menuCode, String filterCode) {
        this.menuCode = menuCode;
        this.filterCode = filterCode;
    }

    public static void putMenuCode(StorageAccess storage, String menuCode) {
        storage.putValue("MenuCode", menuCode);
    }

    @Override
    public void accept(StorageAccess storage) {
        putMenuCode(storage, menuCode);
        storage.putValue("FilterCode", filterCode);
    }
}
