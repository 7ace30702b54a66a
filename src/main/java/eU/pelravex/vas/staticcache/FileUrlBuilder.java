package eu.pelravex.vas.staticcache;

import app.collect.Converter;
import eu.pelravex.vas.matchers.Labeled;

class FileUrlBuilder implements Converter<Labeled, String> {
    static String getQuerySuffix() {
        return "&p=AND";
    }

    @Override
    public String convert(Labeled scUrl) {
        return "f/?c=" + ScUrl.stripScheme(scUrl.getLabel()) + getQuerySuffix();
    }
}
