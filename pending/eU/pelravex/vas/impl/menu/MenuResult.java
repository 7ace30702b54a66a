package eu.pelravex.vas.impl.menu;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result holding a single Menu. Parcel reading is left entirely to TypedResponse.
 */
public class MenuResult extends TypedResponse<Menu>{
    public static final Parcelable.Creator<MenuResult> CREATOR = new ClassParcelableCreator<>(MenuResult.class);

        public MenuResult() {
        }

        public MenuResult(Parcel in) {
            super(in);
        }

}
