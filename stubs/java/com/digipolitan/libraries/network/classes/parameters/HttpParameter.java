// Stand-in for the outside library com.digipolitan.libraries (network): a name/value pair for a URL query.
package com.digipolitan.libraries.network.classes.parameters;

/**
 * One query parameter. The value is kept as given; URLBuilder encodes it.
 */
public class HttpParameter {

    private final String name;
    private final String value;

    public HttpParameter(String aName, String aValue) {
        this.name = aName;
        this.value = aValue;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name + "=" + this.value;
    }
}
