/*
 * Show-locations action bound to a set of contexts, always of type SHOW_LOCATIONS. It maps to the
 * XML root element showLocationsAction and carries the app's Json annotation. The package-private
 * no-argument constructor builds it without contexts, and the parcel constructor leaves all
 * reading to the superclass.
 */
package eu.pelravex.vas.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "showLocationsAction")
@Json
public class SimpleShowLocationsActionParam extends ContextedDynamicAction implements ShowLocationsActionParam
{
    public static final String SHOW_LOCATIONS_ACTION = "showLocationsAction";
    public static final Parcelable.Creator<SimpleShowLocationsActionParam> CREATOR = new ClassParcelableCreator<SimpleShowLocationsActionParam>(SimpleShowLocationsActionParam.class);

    public SimpleShowLocationsActionParam(AllContexts contexts)
    {
        super(contexts, ActionType.SHOW_LOCATIONS);
    }

    SimpleShowLocationsActionParam()
    {
        super(ActionType.SHOW_LOCATIONS);
    }

    protected SimpleShowLocationsActionParam(Parcel parcel)
    {
        super(parcel);
    }

    @Override
    public AppIdParam swapContexts(AllContexts newContexts)
    {
        return new SimpleShowLocationsActionParam(newContexts);
    }
}
