/*
 * Builds calls that fetch a file through a resolver and return its text. Each call acts as a
 * labeled request whose label is the URL. It asks the resolver for a download result whose value
 * is a local file path, and when the status is OK it parses that file with a FileTextReader. The
 * outcome comes back as a DownloadResult2 that carries the resolver's status.
 */
package eu.pelravex.vas.staticcache;

import java.io.File;
import java.io.IOException;

import eu.pelravex.vas.query.Call2;
import app.files3.FileTextReader;
import eu.pelravex.vas.matchers.Deserializer;
import eu.pelravex.vas.matchers.Labeled;
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;
import eu.pelravex.vas.query.NoOpCancellable;

/**
 * Factory of file downloading requests.
 *
 */
public class ResolvingFileRequestFactory implements FileRequestFactory {
  private Resolver<Labeled> resolver;
  private Deserializer<File> fileCache;

  public ResolvingFileRequestFactory(Resolver<Labeled> resolver, Deserializer<File> fileCache) {
    this.resolver = resolver;
    this.fileCache = fileCache;
  }

  @Override
  public Call2<DownloadResult2<String>> createRequest(String url) {
    return newParsedRequest(url, new FileTextReader());

  }

  private <T> Call2<DownloadResult2<T>> newParsedRequest(String url, FileParser<T> parser) {
    return new ParsedFileRequest<T>(resolver, parser, url);
  }

  /**
   * Implements Labeled, so the resolver receives the call itself as the request and reads the URL
   * through getLabel.
   */
  private static class ParsedFileRequest<R> extends NoOpCancellable<DownloadResult2<R>> implements
      Labeled {
    private Resolver<Labeled> resolver;
    private FileParser<R> parser;
    private String key;

    public ParsedFileRequest(Resolver<Labeled> resolver, FileParser<R> parser, String key) {
      super();
      this.resolver = resolver;
      this.parser = parser;
      this.key = key;
    }

    @Override
    public DownloadResult2<R> execute() throws IOException, HttpStatusException {
      DownloadResult2<String> result = resolver.resolve(this);
      DownloadResult status = result.getStatus();
      String value = result.getValue();

      // Parses only when there is a path and the status is OK. Otherwise it returns a null value
      // with the resolver's status, for example NOT_FOUND or ERROR.
      if (value != null && status == DownloadResult.OK) {
        try {
          R parse = parser.parse(new File(value));

          return new DownloadResult2<R>(parse, status);
        } catch (Exception e) {
          // Any exception from the parser, checked or not, is rethrown as an IOException that
          // wraps the cause.
          throw new IOException(e);
        }
      }

      return new DownloadResult2<R>(null, status);
    }

    @Override
    public String getLabel() {
      return key;
    }
  }
}
