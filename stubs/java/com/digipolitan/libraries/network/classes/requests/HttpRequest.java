// Stand-in for the outside library com.digipolitan.libraries (network): an HTTP request description.
package com.digipolitan.libraries.network.classes.requests;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Method, URL, headers, body and timeout settings of one request. It holds no connection; the
 * web service sends it.
 */
public class HttpRequest {

    public static final int DEFAULT_TIMEOUT = 30000;

    private static final String CONTENT_TYPE = "Content-Type";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private String method;
    private URL url;
    private final Map<String, String> httpHeaders = new LinkedHashMap<>();
    private byte[] body;
    private int timeout = DEFAULT_TIMEOUT;
    private int retriesOnTimeout;

    public HttpRequest(String aMethod, URL aURL) {
        this.method = aMethod == null ? "GET" : aMethod.toUpperCase(Locale.US);
        this.url = aURL;
    }

    public String getMethod() {
        return this.method;
    }

    public URL getURL() {
        return this.url;
    }

    public void setURL(URL aURL) {
        this.url = aURL;
    }

    /**
     * Applies to the connection and to each read, in milliseconds.
     */
    public int getTimeout() {
        return this.timeout;
    }

    public void setTimeout(int aTimeout) {
        this.timeout = aTimeout;
    }

    /**
     * How many more times the request is sent after a timeout (0: sent once).
     */
    public int getRetriesOnTimeout() {
        return this.retriesOnTimeout;
    }

    public void setRetriesOnTimeout(int aRetriesOnTimeout) {
        this.retriesOnTimeout = Math.max(0, aRetriesOnTimeout);
    }

    public byte[] getBody() {
        return this.body;
    }

    public void setBody(byte[] aBody) {
        this.body = aBody;
    }

    /**
     * The headers, in the order they were first set.
     */
    public Map<String, String> getHttpHeaders() {
        return new LinkedHashMap<>(this.httpHeaders);
    }

    public String getHttpHeader(String aName) {
        String key = this.findHeaderName(aName);
        return key == null ? null : this.httpHeaders.get(key);
    }

    /**
     * Sets a header, replacing any value it had.
     */
    public void setHttpHeader(String aName, String aValue) {
        String key = this.findHeaderName(aName);
        if (key != null) {
            this.httpHeaders.remove(key);
        }
        if (aValue != null) {
            this.httpHeaders.put(key != null ? key : aName, aValue);
        }
    }

    /**
     * Adds a header value without losing the one already set. For Content-Type the two values are
     * merged: "application/json" then "charset=UTF-8" gives "application/json; charset=UTF-8" (a
     * media type in the new value replaces the old one, a parameter replaces the same-named one).
     * Other headers already present get the new value appended after ", ".
     */
    public void addHttpHeader(String aName, String aValue) {
        if (aName == null || aValue == null) {
            return;
        }
        String key = this.findHeaderName(aName);
        if (key == null) {
            this.httpHeaders.put(aName, aValue);
        } else if (CONTENT_TYPE.equalsIgnoreCase(aName)) {
            this.httpHeaders.put(key, mergeContentType(this.httpHeaders.get(key), aValue));
        } else {
            this.httpHeaders.put(key, this.httpHeaders.get(key) + ", " + aValue);
        }
    }

    private String findHeaderName(String aName) {
        for (String name : this.httpHeaders.keySet()) {
            if (name.equalsIgnoreCase(aName)) {
                return name;
            }
        }
        return null;
    }

    static String mergeContentType(String anExisting, String anAdded) {
        String mediaType = null;
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String value : new String[]{anExisting, anAdded}) {
            for (String part : value.split(";")) {
                String trimmed = part.trim();
                if (trimmed.isEmpty()) {
                    continue;
                }
                int index = trimmed.indexOf('=');
                if (index < 0) {
                    mediaType = trimmed;
                } else {
                    String name = trimmed.substring(0, index).trim().toLowerCase(Locale.US);
                    parameters.remove(name);
                    parameters.put(name, trimmed);
                }
            }
        }
        List<String> parts = new ArrayList<>();
        if (mediaType != null) {
            parts.add(mediaType);
        }
        parts.addAll(parameters.values());
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(part);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.method).append(' ').append(this.url);
        builder.append(" headers=").append(this.httpHeaders);
        builder.append(" timeout=").append(this.timeout);
        if (this.body != null) {
            builder.append(" body=").append(new String(this.body, UTF_8));
        }
        return builder.toString();
    }
}
