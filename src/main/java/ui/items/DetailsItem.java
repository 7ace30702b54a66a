package ui.items;

import java.util.List;

/**
 * An item shown on a details screen: its typed details and the attachments listed under them.
 */
public interface DetailsItem<D, A> {

    D getData();

    List<A> getAttachments();
}
