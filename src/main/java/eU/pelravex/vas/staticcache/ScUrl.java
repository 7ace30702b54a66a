package eu.pelravex.vas.staticcache;

import eu.pelravex.vas.matchers.Labeled;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScUrl implements Labeled {
	private static final Pattern SC_PATTERN = Pattern.compile("sc://", Pattern.LITERAL);
	private String url;

	protected ScUrl(String url) {
		this.url = stripScheme(url);
	}

	static String stripScheme(String url) {
		if (url == null) {
			return null;
		}
		return SC_PATTERN.matcher(url.trim()).replaceAll(Matcher.quoteReplacement(""));
	}
	
	@Override
	public String getLabel() {
		return url;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ScUrl scUrl = (ScUrl) o;

		if (url != null ? !url.equals(scUrl.url) : scUrl.url != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return url != null ? url.hashCode() : 0;
	}
}
