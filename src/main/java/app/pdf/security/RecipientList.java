/*
 * Keeps an ordered list of RecipientInfo entries as SecurityHandlerBase metadata, exposing its
 * size and an iterator. The registry ties it to the public-key handler.
 */
package app.pdf.security;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecipientList extends SecurityHandlerBase {
    private final List<RecipientInfo> recipients = new ArrayList<>();

    public int getRecipientCount() {
        return recipients.size();
    }

    public Iterator<RecipientInfo> getRecipientIterator() {
        return recipients.iterator();
    }
}
