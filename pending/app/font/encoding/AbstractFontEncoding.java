/*
 * Keeps a two-way map between integer character codes and glyph names. Subclasses fill it through
 * addMapping or setMapping, and callers read it through getName, containsName and read-only views
 * of both maps. forEncoding returns one of four shared singleton encodings chosen by object name,
 * or null for any other name. A code with no name reads back as ".notdef".
 */
package app.font.encoding;

import app.document.encoding.ObjectName;
import resource.ResourceHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFontEncoding implements ResourceHolder {
    /**
     * Forward map; each code holds exactly one name, the last one stored for it.
     */
    protected final Map<Integer, String> codeToName = new HashMap<>(250);
    /**
     * Reverse map; a name keeps a single code even when several codes carry it.
     */
    protected final Map<String, Integer> nameToCode = new HashMap<>(250);

    public abstract String getEncodingName();

    public static AbstractFontEncoding forEncoding(ObjectName objectName) {
        if (ObjectName.GLOBAL_NAVIGATOR_ENCODING.equals(objectName)) {
            return GlobalNavigator.INSTANCE;
        }
        if (ObjectName.BASKET_TRANSACTIONS_EDIT_VIEW_STATE_ENCODING.equals(objectName)) {
            return BasketTransactionsEditViewState.INSTANCE;
        }
        if (ObjectName.SAVING_PRODUCT2_ENCODING.equals(objectName)) {
            return QuavaVio2.INSTANCE;
        }
        if (ObjectName.ACCOUNT_TRANSACTION2_ENCODING.equals(objectName)) {
            return AccountTransaction2.INSTANCE;
        }
        return null;
    }

    /**
     * Always overwrites the code's name, but adds the reverse entry only for a name not seen
     * before. For example, adding 65→"A" then 97→"A" leaves "A"→65.
     */
    protected void addMapping(int code, String name) {
        this.codeToName.put(Integer.valueOf(code), name);
        if (this.nameToCode.containsKey(name)) {
            return;
        }
        this.nameToCode.put(name, Integer.valueOf(code));
    }

    public boolean containsName(String name) {
        return this.nameToCode.containsKey(name);
    }

    public Map<Integer, String> getCodeToNameMap() {
        return Collections.unmodifiableMap(this.codeToName);
    }

    public String getName(int code) {
        String name = this.codeToName.get(Integer.valueOf(code));
        return name != null ? name : ".notdef";
    }

    public Map<String, Integer> getNameToCodeMap() {
        return Collections.unmodifiableMap(this.nameToCode);
    }

    /**
     * Unlike addMapping, the new name's reverse entry always moves to this code. The old name
     * loses its reverse entry only when that entry pointed here. So with "A"→65 and 97→"A",
     * setMapping(97, "B") keeps "A"→65.
     */
    protected void setMapping(int code, String name) {
        Integer oldCode;
        String oldName = this.codeToName.get(Integer.valueOf(code));
        if (oldName != null && (oldCode = this.nameToCode.get(oldName)) != null && oldCode.intValue() == code) {
            this.nameToCode.remove(oldName);
        }
        this.nameToCode.put(name, Integer.valueOf(code));
        this.codeToName.put(Integer.valueOf(code), name);
    }
}
