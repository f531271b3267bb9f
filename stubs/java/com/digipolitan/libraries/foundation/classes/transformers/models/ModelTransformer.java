// Stand-in for the outside library com.digipolitan.libraries (foundation): a transformer mapping maps (or lists of maps) to models.
package com.digipolitan.libraries.foundation.classes.transformers.models;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A Map becomes a model through MappingModelFactory; a Collection becomes a new List with each
 * element transformed; null gives null; any other value is returned as it is.
 */
public class ModelTransformer<T> implements IObjectTransformer {

    private final MappingModelFactory<T> modelFactory;

    public ModelTransformer(ModelProxy<T> aProxy) {
        this.modelFactory = new MappingModelFactory<>(aProxy);
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Map) {
            return this.modelFactory.newModel(anObject);
        }
        if (anObject instanceof Collection) {
            List<Object> models = new ArrayList<>();
            for (Object element : (Collection<?>) anObject) {
                models.add(this.transform(element));
            }
            return models;
        }
        return anObject;
    }
}
