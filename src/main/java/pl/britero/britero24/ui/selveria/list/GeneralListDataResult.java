/*
 * Serializable pair of the list item the user picked and the Param naming which kind of list it
 * came from, sent back as an intent extra.
 */
package pl.britero.britero24.ui.selveria.list;

import java.beans.ConstructorProperties;
import java.io.Serializable;

import unnamed.FormSymbolItem;

public class GeneralListDataResult implements Serializable {

    /**
     * Tells the caller which list produced the result.
     */
    public enum Param implements Serializable {
        CITY, FORM, AUTHORITY
    }

    private FormSymbolItem result;
    private Param parameter;

    @ConstructorProperties({"result", "parameter"})
    public GeneralListDataResult(FormSymbolItem result, Param parameter) {
        this.result = result;
        this.parameter = parameter;
    }

    public FormSymbolItem getResult() {
        return result;
    }

    public Param getParameter() {
        return parameter;
    }
}
