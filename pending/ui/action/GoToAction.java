/*
 * Action whose dictionary holds a navigation target, which it reads back as a Destination.
 */
package ui.action;

import java.io.IOException;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;

import navigation.Destination;

public class GoToAction extends BaseAction {

    /**
     * The implicit base constructor creates a fresh dictionary, so Type is Action and Subtype is
     * GoTo.
     */
    public GoToAction() {
        setSubtype("GoTo");
    }

    public GoToAction(PdfDictionary d) {
        super(d);
    }

    public Destination getDestination() throws IOException {
        return Destination.of(getData().get(ObjectName.Target));
    }
}
