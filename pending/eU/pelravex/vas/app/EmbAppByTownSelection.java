/*
 * A TownLocation that acts as an EmbApp selection, is serialised by Simple XML under the element
 * name held in EMB_APP_BY_TOWN_SELECTION, and can be copied through Copyable from its town alone.
 */
package eu.pelravex.vas.app;

import android.os.Parcel;

import eu.pelravex.vas.location4.TownLocation;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Copyable;

@Json
@Root(name = EmbAppByTownSelection.EMB_APP_BY_TOWN_SELECTION)
public class EmbAppByTownSelection extends TownLocation implements Copyable {

	/**
	 * EmbAppSelectionsConverter uses this same constant as the key that maps the element name back
	 * to this class, so the root name and the lookup cannot drift apart.
	 */
	protected static final String EMB_APP_BY_TOWN_SELECTION = "embAppByTownSelection";

	public static final Creator<EmbAppByTownSelection> CREATOR = new ClassParcelableCreator<EmbAppByTownSelection>(EmbAppByTownSelection.class);

	public EmbAppByTownSelection(String town) {
		super(town);
	}

	protected EmbAppByTownSelection(Parcel source) {
		super(source);
	}

	public EmbAppByTownSelection() {
	}

	@Override
	public Copyable createCopy() {
		return new EmbAppByTownSelection(getTown());
	}
}
