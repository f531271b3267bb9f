// Stand-in for the outside library com.digipolitan.libraries (foundation): the description of how a map becomes a model.
package com.digipolitan.libraries.foundation.classes.models;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the model class, the setter used for an incoming key when it is not "set" + Key, and the
 * transformer applied to the value of an incoming key. Read by MappingModelFactory.
 */
public class ModelProxy<T> {

    private final Class<T> modelClass;

    private final Map<String, String> setters = new HashMap<>();

    private final Map<String, IObjectTransformer> objectTransformers = new HashMap<>();

    public ModelProxy(Class<T> aModelClass) {
        if (aModelClass == null) {
            throw new IllegalArgumentException("The model class must not be null");
        }
        this.modelClass = aModelClass;
    }

    public Class<T> getModelClass() {
        return this.modelClass;
    }

    /** Uses the named one-argument method for the incoming key. */
    public void setSetter(String aKey, String aMethodName) {
        synchronized (this.setters) {
            this.setters.put(aKey, aMethodName);
        }
    }

    /** The method name set for the key, or null when the default "set" + Key applies. */
    public String getSetter(String aKey) {
        synchronized (this.setters) {
            return this.setters.get(aKey);
        }
    }

    /** Forgets every setSetter; the transformers stay. */
    public void removeAllSetters() {
        synchronized (this.setters) {
            this.setters.clear();
        }
    }

    /** The transformer for the incoming key, or null. */
    public IObjectTransformer getObjectTransformer(String aKey) {
        synchronized (this.objectTransformers) {
            return this.objectTransformers.get(aKey);
        }
    }

    public void setObjectTransformer(String aKey, IObjectTransformer aTransformer) {
        synchronized (this.objectTransformers) {
            if (aTransformer == null) {
                this.objectTransformers.remove(aKey);
            } else {
                this.objectTransformers.put(aKey, aTransformer);
            }
        }
    }
}
