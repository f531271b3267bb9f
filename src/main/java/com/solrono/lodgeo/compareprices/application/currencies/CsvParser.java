package com.solrono.lodgeo.compareprices.application.currencies;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.digipolitan.libraries.foundation.interfaces.parsers.IParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads CSV text line by line. With a header line, each row becomes a Map keyed by the header
 * names. Without one, each row becomes a List of Strings.
 */
public class CsvParser implements IParser {

    @NonNull
    private String fieldSeparator;
    private boolean headerLinePresent;

    /**
     * CsvParser constructor
     */
    public CsvParser() {
        this(",", false);
    }

    /**
     * CsvParser constructor
     *
     * @param fieldSeparator    @NonNull the separator of the fields in your csv
     * @param isHeaderLinePresent set to true if the header line is present
     */
    public CsvParser(@NonNull String fieldSeparator, boolean isHeaderLinePresent) {
        this.fieldSeparator = fieldSeparator;
        this.headerLinePresent = isHeaderLinePresent;
    }

    @Nullable
    @Override
    public Object parse(@NonNull InputStream anInput) throws Exception {
        // No charset is given, so the platform default charset is used.
        BufferedReader br = new BufferedReader(new InputStreamReader(anInput));
        String line;
        List<String> headers = null;

        List<?> result = null;

        // An empty input gives an empty list, never null.
        if (isHeaderLinePresent()) {
            result = new ArrayList<Map<String, String>>();
            line = br.readLine();
            if (line != null) {
                // The separator is a regular expression for String.split, so characters such as
                // "|" or "." must be escaped.
                headers = new ArrayList<>(Arrays.asList(line.split(getFieldSeparator())));
            }
        }
        else {
            result = new ArrayList<List<String>>();
        }

        while ((line = br.readLine()) != null) {
            // Blank lines are skipped in both modes.
            if (line.isEmpty()) {
                continue;
            }

            String[] lineSplit = line.split(getFieldSeparator());
            // Skip rows that have fewer fields than the header line
            if (headers != null && lineSplit.length < headers.size()) {
                continue;
            }

            if(isHeaderLinePresent()) {
                Map<String, String> item = new HashMap<>();
                // Fields beyond the header count are ignored.
                for (int i = 0; i < headers.size(); i++) {
                    item.put(headers.get(i), lineSplit[i]);
                }

                if(result instanceof List)
                    ((List<Map<String, String>>)result).add(item);
            } else {
                List<String> item = new ArrayList<>();

                for (int i = 0; i < lineSplit.length; i++) {
                    item.add(lineSplit[i]);
                }

                if(result instanceof List)
                    ((List<List<String>>)result).add(item);
            }
        }

        return result;
    }

    /**
     * Get field separator
     *
     * @return the field separator used to parse csv content
     */
    @NonNull
    public String getFieldSeparator() {
        return fieldSeparator;
    }

    /**
     * Set field separator
     *
     * @param fieldSeparator @NonNull the separator of the field in your csv
     */
    public void setFieldSeparator(@NonNull String fieldSeparator) {
        this.fieldSeparator = fieldSeparator;
    }

    /**
     * Check if header line present
     *
     * @return true if the header line is present
     */
    public boolean isHeaderLinePresent() {
        return headerLinePresent;
    }

    /**
     * Set header line present
     *
     * @param headerLinePresent set to true if the header line is present
     */
    public void setHeaderLinePresent(boolean headerLinePresent) {
        this.headerLinePresent = headerLinePresent;
    }

    /**
     * Two parsers are equal when their separator and header flag match.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CsvParser csvParser = (CsvParser) o;

        if (headerLinePresent != csvParser.headerLinePresent) return false;
        return fieldSeparator.equals(csvParser.fieldSeparator);

    }

    @Override
    public int hashCode() {
        int result = fieldSeparator.hashCode();
        result = 31 * result + (headerLinePresent ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return String.format("CsvParser [fieldSeparator=%s, headerLinePresent=%s]", this.fieldSeparator, this.headerLinePresent);
    }
}
