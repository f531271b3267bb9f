// Stand-in for the outside library com.digipolitan.libraries (foundation): a JSON parser giving HashMap, ArrayList, String, Boolean, numbers and null.
package com.digipolitan.libraries.foundation.classes.parsers;

import com.digipolitan.libraries.foundation.interfaces.parsers.IParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Objects become mutable HashMaps, arrays mutable ArrayLists, JSON null becomes null, and numbers
 * become an Integer when they are whole and fit, else a Long, else a Double. An empty input gives
 * null; malformed input throws a ParseException.
 */
public class JsonParser implements IParser {

    public JsonParser() {
    }

    /** Reads the whole stream as UTF-8, closes it, and parses it. */
    @Override
    public Object parse(InputStream anInput) throws Exception {
        if (anInput == null) {
            throw new IllegalArgumentException("The input stream must not be null");
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int count;
            while ((count = anInput.read(chunk)) != -1) {
                buffer.write(chunk, 0, count);
            }
            return this.parseText(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            try {
                anInput.close();
            } catch (IOException e) {
                // Already fully read.
            }
        }
    }

    /** Parses JSON text; an empty or blank text gives null. */
    public Object parseText(String aText) throws ParseException {
        if (aText == null) {
            return null;
        }
        Reader reader = new Reader(aText);
        reader.skipWhitespace();
        if (reader.atEnd()) {
            return null;
        }
        Object value = reader.readValue();
        reader.skipWhitespace();
        if (!reader.atEnd()) {
            throw reader.error("Unexpected text after the JSON value");
        }
        return value;
    }

    /** Malformed JSON. */
    public static class ParseException extends Exception {

        private static final long serialVersionUID = 1L;

        public ParseException(String aMessage) {
            super(aMessage);
        }
    }

    private static final class Reader {

        private final String text;

        private int position;

        Reader(String aText) {
            // A byte order mark is not part of the JSON text.
            this.text = aText.startsWith("\uFEFF") ? aText.substring(1) : aText;
        }

        boolean atEnd() {
            return this.position >= this.text.length();
        }

        ParseException error(String aMessage) {
            return new ParseException(aMessage + " at offset " + this.position);
        }

        void skipWhitespace() {
            while (!this.atEnd()) {
                char c = this.text.charAt(this.position);
                if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                    this.position++;
                } else {
                    break;
                }
            }
        }

        Object readValue() throws ParseException {
            this.skipWhitespace();
            if (this.atEnd()) {
                throw this.error("Unexpected end of the JSON text");
            }
            char c = this.text.charAt(this.position);
            switch (c) {
                case '{':
                    return this.readObject();
                case '[':
                    return this.readArray();
                case '"':
                    return this.readString();
                case 't':
                    this.expectWord("true");
                    return Boolean.TRUE;
                case 'f':
                    this.expectWord("false");
                    return Boolean.FALSE;
                case 'n':
                    this.expectWord("null");
                    return null;
                default:
                    if (c == '-' || (c >= '0' && c <= '9')) {
                        return this.readNumber();
                    }
                    throw this.error("Unexpected character '" + c + "'");
            }
        }

        private void expectWord(String aWord) throws ParseException {
            if (!this.text.startsWith(aWord, this.position)) {
                throw this.error("Expected " + aWord);
            }
            this.position += aWord.length();
        }

        private HashMap<String, Object> readObject() throws ParseException {
            HashMap<String, Object> map = new HashMap<>();
            this.position++;
            this.skipWhitespace();
            if (!this.atEnd() && this.text.charAt(this.position) == '}') {
                this.position++;
                return map;
            }
            while (true) {
                this.skipWhitespace();
                if (this.atEnd() || this.text.charAt(this.position) != '"') {
                    throw this.error("Expected a member name");
                }
                String key = this.readString();
                this.skipWhitespace();
                if (this.atEnd() || this.text.charAt(this.position) != ':') {
                    throw this.error("Expected ':'");
                }
                this.position++;
                map.put(key, this.readValue());
                this.skipWhitespace();
                if (this.atEnd()) {
                    throw this.error("Unterminated object");
                }
                char c = this.text.charAt(this.position++);
                if (c == '}') {
                    return map;
                }
                if (c != ',') {
                    throw this.error("Expected ',' or '}'");
                }
            }
        }

        private ArrayList<Object> readArray() throws ParseException {
            ArrayList<Object> list = new ArrayList<>();
            this.position++;
            this.skipWhitespace();
            if (!this.atEnd() && this.text.charAt(this.position) == ']') {
                this.position++;
                return list;
            }
            while (true) {
                list.add(this.readValue());
                this.skipWhitespace();
                if (this.atEnd()) {
                    throw this.error("Unterminated array");
                }
                char c = this.text.charAt(this.position++);
                if (c == ']') {
                    return list;
                }
                if (c != ',') {
                    throw this.error("Expected ',' or ']'");
                }
            }
        }

        private String readString() throws ParseException {
            this.position++;
            StringBuilder builder = new StringBuilder();
            while (true) {
                if (this.atEnd()) {
                    throw this.error("Unterminated string");
                }
                char c = this.text.charAt(this.position++);
                if (c == '"') {
                    return builder.toString();
                }
                if (c != '\\') {
                    builder.append(c);
                    continue;
                }
                if (this.atEnd()) {
                    throw this.error("Unterminated escape");
                }
                char escaped = this.text.charAt(this.position++);
                switch (escaped) {
                    case '"':
                    case '\\':
                    case '/':
                        builder.append(escaped);
                        break;
                    case 'b':
                        builder.append('\b');
                        break;
                    case 'f':
                        builder.append('\f');
                        break;
                    case 'n':
                        builder.append('\n');
                        break;
                    case 'r':
                        builder.append('\r');
                        break;
                    case 't':
                        builder.append('\t');
                        break;
                    case 'u':
                        if (this.position + 4 > this.text.length()) {
                            throw this.error("Bad unicode escape");
                        }
                        try {
                            builder.append((char) Integer.parseInt(this.text.substring(this.position, this.position + 4), 16));
                        } catch (NumberFormatException e) {
                            throw this.error("Bad unicode escape");
                        }
                        this.position += 4;
                        break;
                    default:
                        throw this.error("Bad escape '\\" + escaped + "'");
                }
            }
        }

        private Number readNumber() throws ParseException {
            int start = this.position;
            boolean decimal = false;
            if (this.text.charAt(this.position) == '-') {
                this.position++;
            }
            while (!this.atEnd()) {
                char c = this.text.charAt(this.position);
                if (c >= '0' && c <= '9') {
                    this.position++;
                } else if (c == '.' || c == 'e' || c == 'E' || c == '+' || c == '-') {
                    decimal = true;
                    this.position++;
                } else {
                    break;
                }
            }
            String number = this.text.substring(start, this.position);
            try {
                if (!decimal) {
                    long value;
                    try {
                        value = Long.parseLong(number);
                    } catch (NumberFormatException e) {
                        // Too large for a long.
                        return Double.valueOf(number);
                    }
                    if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                        return Integer.valueOf((int) value);
                    }
                    return Long.valueOf(value);
                }
                return Double.valueOf(number);
            } catch (NumberFormatException e) {
                this.position = start;
                throw this.error("Bad number '" + number + "'");
            }
        }
    }
}
