/*
 * Exposes six named boolean flags stored in a PdfDictionary, with a getter and a setter for each.
 * Reads and writes go straight to the wrapped dictionary, which getDictionary also hands out.
 * Changes made through either path are seen by the other.
 */
package app.settings;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;

import app.document.resources.ResourceHolder;

public class SettingsFlags implements ResourceHolder {
    /**
     * The constructor keeps the caller's dictionary reference as is, so edits the caller makes to
     * it later show up in these flags too.
     */
    private final PdfDictionary storage;

    public SettingsFlags(PdfDictionary dict) {
        this.storage = dict;
    }

    @Override // app.document.resources.ResourceHolder
    public PdfDictionary getDictionary() {
        return this.storage;
    }

    public boolean isFirstOptionSet() {
        // All six getters pass false as getBoolean's second argument, so they share one fallback
        // value.
        return this.storage.getBoolean(ObjectName.FIRST_OPTION, false);
    }

    public void setFirstOption(boolean newValue) {
        // Writes through to the shared dictionary; these setters neither validate the value nor
        // notify anyone of the change.
        this.storage.setBoolean(ObjectName.FIRST_OPTION, newValue);
    }

    public boolean isSecondOptionSet() {
        return this.storage.getBoolean(ObjectName.SECOND_OPTION, false);
    }

    public void setSecondOption(boolean newValue) {
        this.storage.setBoolean(ObjectName.SECOND_OPTION, newValue);
    }

    public boolean isThirdOptionSet() {
        return this.storage.getBoolean(ObjectName.THIRD_OPTION, false);
    }

    public void setThirdOption(boolean newValue) {
        this.storage.setBoolean(ObjectName.THIRD_OPTION, newValue);
    }

    public boolean isFourthOptionSet() {
        return this.storage.getBoolean(ObjectName.FOURTH_OPTION, false);
    }

    public void setFourthOption(boolean newValue) {
        this.storage.setBoolean(ObjectName.FOURTH_OPTION, newValue);
    }

    public boolean isFifthOptionSet() {
        return this.storage.getBoolean(ObjectName.FIFTH_OPTION, false);
    }

    public void setFifthOption(boolean newValue) {
        this.storage.setBoolean(ObjectName.FIFTH_OPTION, newValue);
    }

    public boolean isSixthOptionSet() {
        return this.storage.getBoolean(ObjectName.SIXTH_OPTION, false);
    }

    public void setSixthOption(boolean newValue) {
        this.storage.setBoolean(ObjectName.SIXTH_OPTION, newValue);
    }
}
