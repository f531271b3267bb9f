// Stand-in for the outside library com.digipolitan.libraries (foundation): builds a map from a model.
package com.digipolitan.libraries.foundation.classes.factories;

import java.util.Map;

public interface ReverseModelFactory {

    /** The map for the model; null gives null. */
    Map<String, Object> newMap(Object aModel);
}
