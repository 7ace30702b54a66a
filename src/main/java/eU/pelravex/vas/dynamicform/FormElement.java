/*
 * Shared base for form groups and items: it parcels the code held by Code, then one required flag,
 * and exposes that flag through Toggleable.
 */
package eu.pelravex.vas.dynamicform;

import android.os.Parcel;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.entity.Code;
import eu.pelravex.vas.matchers.Toggleable;
import eu.pelravex.vas.model.json.Json;

@Json
abstract class FormElement extends Code implements Toggleable {

    private boolean required;



    protected FormElement() {
    }

    FormElement(Parcel source) {
        super(source);
        this.required = ParcelUtils.readBoolean(source);
    }

    /**
     * Reports the required flag, so an element counts as enabled exactly when it is required.
     */
    @Override
    public boolean isEnabled() {
        return required;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBoolean(required, dest);
    }
}
