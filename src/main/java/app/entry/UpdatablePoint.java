package app.entry;

/**
 * A cart entry an update refers to by its id (declared nowhere; written from
 * CartUpdateData.CartEntryData, which implements it).
 */
public interface UpdatablePoint {
    long getEntryId();
}
