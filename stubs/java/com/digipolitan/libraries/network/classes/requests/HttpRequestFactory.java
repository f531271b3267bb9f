// Stand-in for the outside library com.digipolitan.libraries (network): builds HttpRequests from a method, URL and parameter map.
package com.digipolitan.libraries.network.classes.requests;

import com.digipolitan.libraries.foundation.classes.transformers.dataformats.JsonTransformer;
import com.digipolitan.libraries.network.classes.builders.URLBuilder;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds requests. Placeholders written "(:name)" in the URL are first filled from the same-named
 * entries of the map (URL-encoded; a placeholder with no entry is left as it is), and the entries
 * stay in the map. Then GET, DELETE and HEAD put the map into the query string; other methods send
 * it as the body: JSON when the content type names json (or none is given), form-encoded when it
 * names x-www-form-urlencoded. JSON is written by JsonTransformer.toJson. A null map sends no body. The content type, when given, is set as
 * the Content-Type header.
 */
public class HttpRequestFactory {

    private static final HttpRequestFactory DEFAULT_INSTANCE = new HttpRequestFactory();
    private static final Pattern PLACEHOLDER = Pattern.compile("\\(:([A-Za-z0-9_]+)\\)");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static HttpRequestFactory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public HttpRequest getRequest(String aMethod, URL aURL, Map<String, Object> aParameters) {
        return this.getRequest(aMethod, aURL, aParameters, null);
    }

    public HttpRequest getRequest(String aMethod, URL aURL, Map<String, Object> aParameters, String aContentType) {
        HttpRequest request = new HttpRequest(aMethod, this.fillPlaceholders(aURL, aParameters));
        String method = request.getMethod();
        boolean queryMethod = "GET".equals(method) || "DELETE".equals(method) || "HEAD".equals(method);
        if (queryMethod) {
            if (aParameters != null && !aParameters.isEmpty()) {
                URLBuilder builder = new URLBuilder(request.getURL());
                for (Map.Entry<String, Object> entry : aParameters.entrySet()) {
                    if (entry.getValue() != null) {
                        builder.setQueryParameter(entry.getKey(), toParameterText(entry.getValue()));
                    }
                }
                request.setURL(builder.buildURL());
            }
        } else if (aParameters != null) {
            boolean form = aContentType != null && aContentType.toLowerCase(Locale.US).contains("x-www-form-urlencoded");
            String text = form ? toFormText(aParameters) : toJsonText(aParameters);
            request.setBody(text.getBytes(UTF_8));
        }
        if (aContentType != null) {
            request.setHttpHeader("Content-Type", aContentType);
        }
        return request;
    }

    private URL fillPlaceholders(URL aURL, Map<String, Object> aParameters) {
        if (aURL == null || aParameters == null) {
            return aURL;
        }
        String text = aURL.toString();
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer buffer = new StringBuffer();
        boolean changed = false;
        while (matcher.find()) {
            Object value = aParameters.get(matcher.group(1));
            String replacement = matcher.group();
            if (value != null) {
                replacement = encode(toParameterText(value)).replace("+", "%20");
                changed = true;
            }
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(buffer);
        if (!changed) {
            return aURL;
        }
        try {
            return new URL(buffer.toString());
        } catch (MalformedURLException e) {
            return aURL;
        }
    }

    private static String toParameterText(Object aValue) {
        if (aValue instanceof Collection) {
            StringBuilder builder = new StringBuilder();
            for (Object item : (Collection<?>) aValue) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(toParameterText(item));
            }
            return builder.toString();
        }
        if (aValue instanceof Map) {
            return toJsonText(aValue);
        }
        if ((aValue instanceof Double || aValue instanceof Float)
                && !Double.isInfinite(((Number) aValue).doubleValue())
                && ((Number) aValue).doubleValue() == Math.rint(((Number) aValue).doubleValue())) {
            return String.valueOf(((Number) aValue).longValue());
        }
        return String.valueOf(aValue);
    }

    private static String toFormText(Map<String, Object> aParameters) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : aParameters.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(encode(entry.getKey())).append('=').append(encode(toParameterText(entry.getValue())));
        }
        return builder.toString();
    }

    private static String toJsonText(Object aValue) {
        return new JsonTransformer().toJson(aValue);
    }

    private static String encode(String aText) {
        try {
            return URLEncoder.encode(aText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
