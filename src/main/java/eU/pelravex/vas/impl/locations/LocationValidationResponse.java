/*
 * A parcelable response interprets a location validation result that may be either a correct or an
 * incorrect result object. Each getter checks the runtime type of the result and returns null when
 * it is the other kind or missing. Two separate tests exist: isStatusCorrect compares the response
 * status code with a constant, while isCorrect checks the result type.
 */
package eu.pelravex.vas.impl.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.locations.model.LocationCorrectResult;
import eu.pelravex.vas.locations.model.LocationIncorrectResult;
import eu.pelravex.vas.locations.model.LocationParam;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.LocationResult;
import unnamed.LocationValidation;

public class LocationValidationResponse extends TypedResponse<Object> implements LocationValidation {
    public static final Parcelable.Creator<LocationValidationResponse> CREATOR = new ClassParcelableCreator<>(LocationValidationResponse.class);

    private static final int STATUS_CORRECT = 2;

    public LocationValidationResponse() {
    }

    public LocationValidationResponse(Parcel in) {
        super(in);
    }

    @Override
    public String getLabel() {
        // Only a correct result has a label; an incorrect or missing result yields null.
        final Object result = getResult();

        if (result instanceof LocationCorrectResult) {
            return ((LocationCorrectResult) result).getLabel();
        }

        return null;
    }

    public String getCorrectValue() {
        final Object result = getResult();
        if (result instanceof LocationCorrectResult) {
            return ((LocationCorrectResult) result).getValue();
        }

        return null;
    }

    @Override
    public Object getValue() {
        // The interface value is the corrected value, so it is null unless the result is a correct
        // one.
        return getCorrectValue();
    }

    @Override
    public boolean isStatusCorrect() {
        // Relies only on the status code, so it can disagree with isCorrect if status and result
        // type do not match.
        return getStatus() == STATUS_CORRECT;
    }

    @Override
    public List<String> getWrongFieldCodes() {
        final Object result = getResult();
        if (result instanceof LocationIncorrectResult) {
            // Wrong field codes exist only on an incorrect result; a correct one returns null, not
            // an empty list.
            return ((LocationIncorrectResult) result).getWrongFieldCodes();
        }

        return null;
    }

    @Override
    public String getMessage() {
        final Object result = getResult();

        if (result instanceof LocationIncorrectResult) {
            return ((LocationIncorrectResult) result).getMessage();
        }

        return null;
    }

    public LocationParam getLocationParam() {
        final Object result =  getResult();

        // Checks the LocationResult interface rather than a concrete class, so it works for any
        // result type implementing it.
        return result instanceof LocationResult ? ((LocationResult) result).getLocationParam() : null;
    }

    public boolean isCorrect() {
        return getResult() instanceof LocationCorrectResult;
    }
}
