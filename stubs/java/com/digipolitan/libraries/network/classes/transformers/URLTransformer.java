// Stand-in for the outside library com.digipolitan.libraries (network): String to java.net.URL transformer.
package com.digipolitan.libraries.network.classes.transformers;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Turns a String into a URL (null when it is malformed) and a list of Strings into a list of URLs.
 * A URL is returned as it is; anything else gives null.
 */
public class URLTransformer implements IObjectTransformer {

    private static final URLTransformer SHARED_INSTANCE = new URLTransformer();

    public static URLTransformer getSharedInstance() {
        return SHARED_INSTANCE;
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Collection) {
            List<URL> urls = new ArrayList<>();
            for (Object item : (Collection<?>) anObject) {
                URL url = this.toURL(item);
                if (url != null) {
                    urls.add(url);
                }
            }
            return urls;
        }
        return this.toURL(anObject);
    }

    private URL toURL(Object anObject) {
        if (anObject instanceof URL) {
            return (URL) anObject;
        }
        if (!(anObject instanceof String)) {
            return null;
        }
        String text = ((String) anObject).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new URL(text);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
