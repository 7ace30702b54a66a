package app.webapp;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.topups.api.model.WebAppDefinition;

/**
 * The web-app action ("webAppAction" in action3.ActionType): opens a web app of the marketplace
 * (declared nowhere; a reading: the web app it opens is the marketplace's WebAppDefinition, its
 * address, the purpose of its auth code and the accepted certificates; WebAppActionCreator writes the
 * action's parameters into the web-app screen's intent).
 */
@Json
public class WebAppAction extends ContextualActionBase {

    public static final Parcelable.Creator<WebAppAction> CREATOR = new ParcelCreator<>(WebAppAction.class);

    private WebAppDefinition webApp;

    WebAppAction() {
        super(ActionType.WEB_APP);
    }

    public WebAppAction(LocationAwareContext context, WebAppDefinition webApp) {
        super(context, ActionType.WEB_APP);
        this.webApp = webApp;
    }

    /**
     * Reads the web app after the superclass fields, as writeToParcel writes it.
     */
    public WebAppAction(Parcel in) {
        super(in);
        webApp = in.readParcelable(WebAppDefinition.class.getClassLoader());
    }

    public WebAppDefinition getWebApp() {
        return webApp;
    }

    /**
     * Returns a new action for the given context and keeps the web app.
     */
    @Override
    public ChainedActionCreator setOperation(LocationAwareContext context) {
        return new WebAppAction(context, webApp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(webApp, flags);
    }
}
