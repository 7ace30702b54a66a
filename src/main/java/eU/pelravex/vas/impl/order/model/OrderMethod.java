/*
 * Shared base for order methods that adds a required name and an optional price description to a
 * code entry, and parcels both after the parent's fields.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.CodeEntry;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.toolkit.model.WithDescription;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.base.interfaces.ValueGetter;

/**
 * Base for selectable order methods. The entry code doubles as the method code and as the value
 * reported through ValueGetter.
 */
@Json
abstract class OrderMethod extends CodeEntry implements WithDescription,
        Named, ValueGetter {

    @Element
    private String name;
    /**
     * Optional in the XML; when it is absent it stays null, and getDescription then returns null.
     */
    @Element(required = false)
    private String priceDesc;

    @Override
    public Object getValue() {
        return getMethodCode();
    }

    /**
     * Parent state is read first, then name and priceDesc, in the same order writeToParcel writes
     * them.
     */
    protected OrderMethod(Parcel source) {
        super(source);
        name = source.readString();
        priceDesc = source.readString();
    }

    protected OrderMethod() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(priceDesc);
    }

    /**
     * The description exposed through WithDescription is the price description.
     */
    @Override
    public String getDescription() {
        return getPriceDesc();
    }

    public String getMethodCode() {
        return getCode();
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

}
