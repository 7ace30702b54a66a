package app.text11;

import app.payment.card.DeviceFingerprintInfo;
import app.payment.card.DigitalCardService;
import keystore2.Listener;
import com.dorrebex.android.actions.SharedDataInterface;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns app models into API requests and API responses back into models. The constructor only
 * stores the collaborators it is given.
 */
public final class SubscriptionRepository {
    private final ApiGateway api;
    private final PaymentInstrumentStore localStore;
    private final DigitalCardService mapper;
    private final DeviceFingerprintInfo analytics;
    private final SharedDataInterface sessionStore;
    private final Listener crypto;
    private final ContextBundle notifier;
    private final EmptyMarker deviceInfo;

    public SubscriptionRepository(ApiGateway api, PaymentInstrumentStore localStore, DigitalCardService mapper, DeviceFingerprintInfo analytics, SharedDataInterface sessionStore, Listener crypto, ContextBundle notifier, EmptyMarker deviceInfo) {
        this.api = api;
        this.localStore = localStore;
        this.mapper = mapper;
        this.analytics = analytics;
        this.sessionStore = sessionStore;
        this.crypto = crypto;
        this.notifier = notifier;
        this.deviceInfo = deviceInfo;
    }

    private static final List extractItems(ItemList itemList) {
        return itemList.getItems();
    }

    /**
     * Makes one ConfigBundle per page, in list order. An empty list still sends a batch with no
     * items.
     */
    public final Completable submitBatch(List<PageSnapshot> list) {
        ApiGateway api = this.api;
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (PageSnapshot page : list) {
            TimestampHolder timestamp = new TimestampHolder(page.getSize());
            AnnotatedPair annotated = new AnnotatedPair(page.getName(), page.getPath());
            // The error text depends on whether the page's parent is primary. It is worked out
            // again for every page.
            String text = StringDecoder.decode(StringDecoder.parse(page.getParent().isPrimary() ? new PromptTextBundle().toString() : new DecodedTextTwo().toString()));
            ErrorResult error = new ErrorResult(text, page.getParent().getErrorCode(), page.getParent().getErrorDetails());
            RequestRecord record = new RequestRecord(page.getParent().getRecordId(), page.getParent().getRecordType(), error, page.getParent().getStatus(), page.getParent().getDescription());
            items.add(new ConfigBundle(timestamp, annotated, record));
        }
        List items2 = CollectionsKt.r1(items);
        return api.submitBatch(new BatchRequest(items2));
    }

    public final Single<List<ItemRecord>> loadAll() {
        // The list wrapper is removed, so subscribers get only its items.
        return api.fetchAll().map(itemList -> extractItems(itemList));
    }

    /**
     * Card name, isDefault and enabled go into one CardInfo. The boxed Boolean lets a null enabled
     * value be passed through.
     */
    public final Single<TextHolder> updateRecord(String cardId, String cardName, String isDefault, Boolean enabled) {
        return api.fetchSettings(cardId, new CardInfo(cardName, isDefault, enabled));
    }
}
