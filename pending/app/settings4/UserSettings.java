/*
 * Wraps a PdfDictionary as a settings store, reading and writing entries under ObjectName keys.
 * The track-list and filter-list getters write a default array into the dictionary when their
 * entry is absent. A first read therefore changes the same dictionary that getSettings hands out,
 * and later reads find the stored array. Language and volume reads pass a default to the
 * dictionary accessor and store nothing.
 */
package app.settings4;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfArray;
import app.document.encoding.PdfDictionary;
import app.document.encoding.PdfName;
import pdf.graphics.LineDashPattern;
import resource.ResourceHolder;
import track.TrackList;
import track.TrackListFormat;

public class UserSettings implements ResourceHolder {

    public static final String MODE_S = "S";
    public static final String MODE_D = "D";

    private final PdfDictionary settings;

    public UserSettings() {
        this(new PdfDictionary());
    }

    public UserSettings(PdfDictionary settings) {
        this.settings = settings;
    }

    @Override
    public PdfDictionary getSettings() {
        return settings;
    }

    public TrackList getTrackList() {
        // If the entry exists but is not a PdfArray, this cast throws ClassCastException.
        PdfArray trackList = (PdfArray) settings.getDictionaryObject(ObjectName.TRACK_LIST);
        // A missing list is seeded with three TRACK_DEFAULT names and stored before the TrackList
        // is built from it.
        if (trackList == null) {
            trackList = new PdfArray();
            trackList.add(PdfName.TRACK_DEFAULT);
            trackList.add(PdfName.TRACK_DEFAULT);
            trackList.add(PdfName.TRACK_DEFAULT);
            settings.setItem(ObjectName.TRACK_LIST, trackList);
        }
        return new TrackList(trackList.getItems(), TrackListFormat.DEFAULT_FORMAT);
    }

    /**
     * MODE_S is passed as the fallback when the dictionary has no language entry.
     */
    public String getLanguage() {
        return settings.getString(ObjectName.LANGUAGE, MODE_S);
    }

    public float getVolume() {
        return settings.getFloat(ObjectName.VOLUME, 1f);
    }

    public LineDashPattern getFilterList() {
        PdfArray filterList = (PdfArray) settings.getDictionaryObject(ObjectName.FILTER_LIST);
        if (filterList == null) {
            filterList = new PdfArray();
            filterList.add(PdfName.FILTER_DEFAULT);
            settings.setItem(ObjectName.FILTER_LIST, filterList);
        }
        // The stored array becomes the single element of a new outer array, and 0 is passed as the
        // second LineDashPattern argument.
        PdfArray result = new PdfArray();
        result.add(filterList);
        return new LineDashPattern(result, 0);
    }

    public void setTrackList(TrackList trackList) {
        // A null track list is forwarded to setItem as null rather than converted.
        PdfArray result = trackList != null ? trackList.toPdfArray() : null;
        settings.setItem(ObjectName.TRACK_LIST, result);
    }

    public void setLanguage(String language) {
        settings.setString(ObjectName.LANGUAGE, language);
    }

    public void setVolume(float volume) {
        settings.setFloat(ObjectName.VOLUME, volume);
    }

    public void setFilterList(PdfArray filterList) {
        PdfArray result = filterList != null ? filterList : null;
        settings.setItem(ObjectName.FILTER_LIST, result);
    }

}
