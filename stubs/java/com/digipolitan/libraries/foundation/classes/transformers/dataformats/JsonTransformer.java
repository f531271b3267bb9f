// Stand-in for the outside library com.digipolitan.libraries (foundation): JSON text to and from maps and lists.
package com.digipolitan.libraries.foundation.classes.transformers.dataformats;

import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * transform: a String is parsed as JSON (see JsonParser); any other value, including null, is
 * written as JSON text. Maps, collections and arrays nest; Strings, Numbers and Booleans are
 * written natively (NaN and infinities as null), enums by name, and any other value as the JSON
 * string of String.valueOf.
 */
public class JsonTransformer implements IObjectTransformer {

    public JsonTransformer() {
    }

    /**
     * @throws IllegalArgumentException when a String is not valid JSON
     */
    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof String) {
            try {
                return new JsonParser().parseText((String) anObject);
            } catch (JsonParser.ParseException e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }
        return this.toJson(anObject);
    }

    /** Writes the value as JSON text. */
    public String toJson(Object aValue) {
        StringBuilder builder = new StringBuilder();
        write(builder, aValue);
        return builder.toString();
    }

    private static void write(StringBuilder aBuilder, Object aValue) {
        if (aValue == null) {
            aBuilder.append("null");
        } else if (aValue instanceof Boolean) {
            aBuilder.append(aValue.toString());
        } else if (aValue instanceof Number) {
            writeNumber(aBuilder, (Number) aValue);
        } else if (aValue instanceof Map) {
            aBuilder.append('{');
            Iterator<? extends Map.Entry<?, ?>> iterator = ((Map<?, ?>) aValue).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<?, ?> entry = iterator.next();
                writeString(aBuilder, String.valueOf(entry.getKey()));
                aBuilder.append(':');
                write(aBuilder, entry.getValue());
                if (iterator.hasNext()) {
                    aBuilder.append(',');
                }
            }
            aBuilder.append('}');
        } else if (aValue instanceof Collection) {
            aBuilder.append('[');
            Iterator<?> iterator = ((Collection<?>) aValue).iterator();
            while (iterator.hasNext()) {
                write(aBuilder, iterator.next());
                if (iterator.hasNext()) {
                    aBuilder.append(',');
                }
            }
            aBuilder.append(']');
        } else if (aValue.getClass().isArray()) {
            aBuilder.append('[');
            int length = Array.getLength(aValue);
            for (int i = 0; i < length; i++) {
                if (i > 0) {
                    aBuilder.append(',');
                }
                write(aBuilder, Array.get(aValue, i));
            }
            aBuilder.append(']');
        } else if (aValue instanceof Enum) {
            writeString(aBuilder, ((Enum<?>) aValue).name());
        } else {
            writeString(aBuilder, String.valueOf(aValue));
        }
    }

    private static void writeNumber(StringBuilder aBuilder, Number aNumber) {
        if (aNumber instanceof Double || aNumber instanceof Float) {
            double value = aNumber.doubleValue();
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                aBuilder.append("null");
                return;
            }
        }
        aBuilder.append(aNumber.toString());
    }

    private static void writeString(StringBuilder aBuilder, String aString) {
        aBuilder.append('"');
        for (int i = 0; i < aString.length(); i++) {
            char c = aString.charAt(i);
            switch (c) {
                case '"':
                    aBuilder.append("\\\"");
                    break;
                case '\\':
                    aBuilder.append("\\\\");
                    break;
                case '\n':
                    aBuilder.append("\\n");
                    break;
                case '\r':
                    aBuilder.append("\\r");
                    break;
                case '\t':
                    aBuilder.append("\\t");
                    break;
                case '\b':
                    aBuilder.append("\\b");
                    break;
                case '\f':
                    aBuilder.append("\\f");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        aBuilder.append(String.format("\\u%04x", (int) c));
                    } else {
                        aBuilder.append(c);
                    }
            }
        }
        aBuilder.append('"');
    }
}
