package eu.pelravex.vas.staticcache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.collect.Converter;
import eu.pelravex.vas.matchers.Labeled;

public class CacheKeyGenerator implements Converter<Labeled, String> {

	private static final Pattern ILLEGAL_CHARS = Pattern.compile("[:./\\-]|(sc://)");
	private StringSourcePair keySource;

	public CacheKeyGenerator(StringSourcePair studentId) {
		this.keySource = studentId;
	}

	@Override
	public String convert(Labeled labeled) {

		String key = labeled.getLabel();
		Matcher matcher = ILLEGAL_CHARS.matcher(key);

		return matcher.replaceAll("") + "_" + keySource.getFirstSource();
	}

}
