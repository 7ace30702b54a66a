/*
 * Parcelable request that fetches a menu from MenuApi. It is built either from a plain menu code
 * or from MenuParams, and each is turned into a MenuQuery. createCall sends that query through
 * fetchMenu on the service class.
 */
package eu.pelravex.vas.menu;

import android.os.Parcel;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;
import params.MenuParams;

public class MenuLoader extends BaseRequest<MenuResponse, MenuApi, MenuQuery> {

    public static final Creator<MenuLoader> CREATOR = new ParcelCreator<>(MenuLoader.class);

    public MenuLoader(String menuCode) {
        super(MenuQuery.fromCode(menuCode));
    }

    public MenuLoader(MenuParams filterCode) {
        super(MenuQuery.fromRequest(filterCode));
    }

    protected MenuLoader(Parcel in) {
        super(in);
    }

    @Override
    protected Call2<MenuResponse> createCall(MenuApi service, MenuQuery query) {
        return service.fetchMenu(query);
    }

    @Override
    public Class<MenuApi> getServiceClass() {
        return MenuApi.class;
    }
}
