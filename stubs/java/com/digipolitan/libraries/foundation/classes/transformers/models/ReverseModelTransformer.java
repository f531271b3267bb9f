// Stand-in for the outside library com.digipolitan.libraries (foundation): a transformer mapping models (or lists of models) to maps.
package com.digipolitan.libraries.foundation.classes.transformers.models;

import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A model becomes a Map through ReverseMappingModelFactory; a Collection becomes a new List with
 * each element transformed; null gives null; any other value (String, Number, Map...) is returned
 * as it is.
 */
public class ReverseModelTransformer implements IObjectTransformer {

    private final ReverseMappingModelFactory reverseModelFactory;

    public ReverseModelTransformer(ReverseModelProxy aProxy) {
        this.reverseModelFactory = new ReverseMappingModelFactory(aProxy);
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Collection) {
            List<Object> maps = new ArrayList<>();
            for (Object element : (Collection<?>) anObject) {
                maps.add(this.transform(element));
            }
            return maps;
        }
        if (ReverseMappingModelFactory.isModel(anObject)) {
            return this.reverseModelFactory.newMap(anObject);
        }
        return anObject;
    }
}
