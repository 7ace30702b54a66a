/*
 * Builds RichContentParserImpl instances for dependency injection: get() asks the held provider
 * for a DataContractSerializer on every call and passes it to newInstance, so each parser gets
 * whatever serializer the provider returns at that moment.
 */
package app.richcontent;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.zennotor.vcc.shared.helpers.DataContractSerializer;

public final class SerializerFactory implements Factory<RichContentParserImpl> {
  private final Provider<DataContractSerializer> serializerProvider;

  public SerializerFactory(Provider<DataContractSerializer> serializerProvider) {
    this.serializerProvider = serializerProvider;
  }

  @Override
  public RichContentParserImpl get() {
    // Nothing is cached, so each get() call creates a new parser.
    return newInstance(serializerProvider.get());
  }

  public static SerializerFactory create(Provider<DataContractSerializer> serializerProvider) {
    return new SerializerFactory(serializerProvider);
  }

  public static RichContentParserImpl newInstance(DataContractSerializer serializer) {
    return new RichContentParserImpl(serializer);
  }
}
