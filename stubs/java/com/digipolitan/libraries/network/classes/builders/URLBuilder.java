// Stand-in for the outside library com.digipolitan.libraries (network): builds a URL by setting query parameters.
package com.digipolitan.libraries.network.classes.builders;

import com.digipolitan.libraries.network.classes.parameters.HttpParameter;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the scheme, host, port, path and existing query of the base URL. Setting a parameter
 * replaces every parameter of the same name (or adds it at the end); a null value removes it.
 * Names and values are URL-encoded in UTF-8.
 */
public class URLBuilder {

    private final URL baseURL;
    // Each entry is {decoded name, encoded "name=value" pair}.
    private final List<String[]> parameters = new ArrayList<>();

    public URLBuilder(URL aURL) {
        this.baseURL = aURL;
        String query = aURL != null ? aURL.getQuery() : null;
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int index = pair.indexOf('=');
                String name = index >= 0 ? pair.substring(0, index) : pair;
                this.parameters.add(new String[]{decode(name), pair});
            }
        }
    }

    public void setQueryParameter(HttpParameter aParameter) {
        if (aParameter != null) {
            this.setQueryParameter(aParameter.getName(), aParameter.getValue());
        }
    }

    public void setQueryParameter(String aName, String aValue) {
        if (aName == null) {
            return;
        }
        String pair = aValue == null ? null : encode(aName) + "=" + encode(aValue);
        int firstIndex = -1;
        for (int i = this.parameters.size() - 1; i >= 0; i--) {
            if (aName.equals(this.parameters.get(i)[0])) {
                this.parameters.remove(i);
                firstIndex = i;
            }
        }
        if (pair == null) {
            return;
        }
        if (firstIndex >= 0) {
            this.parameters.add(firstIndex, new String[]{aName, pair});
        } else {
            this.parameters.add(new String[]{aName, pair});
        }
    }

    public URL buildURL() {
        if (this.baseURL == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(this.baseURL.getProtocol()).append("://");
        if (this.baseURL.getAuthority() != null) {
            builder.append(this.baseURL.getAuthority());
        }
        String path = this.baseURL.getPath();
        if (path != null) {
            // A raw space (as in a URL typed with a trailing space) is not valid on the wire.
            builder.append(path.replace(" ", "%20"));
        }
        if (!this.parameters.isEmpty()) {
            builder.append('?');
            for (int i = 0; i < this.parameters.size(); i++) {
                if (i > 0) {
                    builder.append('&');
                }
                builder.append(this.parameters.get(i)[1]);
            }
        }
        if (this.baseURL.getRef() != null) {
            builder.append('#').append(this.baseURL.getRef());
        }
        try {
            return new URL(builder.toString());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String encode(String aText) {
        try {
            return URLEncoder.encode(aText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String aText) {
        try {
            return URLDecoder.decode(aText, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return aText;
        }
    }
}
