// Stand-in for the outside library com.digipolitan.libraries (foundation): the description of how a model becomes a map.
package com.digipolitan.libraries.foundation.classes.models;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Names the map key written for a model field when it is not the field name, the fields left out,
 * and the transformer applied to a field's value. Read by ReverseMappingModelFactory.
 */
public class ReverseModelProxy {

    private final Map<String, String> keys = new HashMap<>();

    private final Set<String> ignoredFields = new HashSet<>();

    private final Map<String, IObjectTransformer> objectTransformers = new HashMap<>();

    public ReverseModelProxy() {
    }

    /** Writes the field under the key. */
    public void setKey(String aField, String aKey) {
        synchronized (this.keys) {
            this.keys.put(aField, aKey);
        }
    }

    /** The key written for the field: the one set, or the field name. */
    public String getKey(String aField) {
        synchronized (this.keys) {
            String key = this.keys.get(aField);
            return key != null ? key : aField;
        }
    }

    /** Leaves the field out of the map. */
    public void setIgnoredField(String aField) {
        synchronized (this.ignoredFields) {
            this.ignoredFields.add(aField);
        }
    }

    public boolean isIgnoredField(String aField) {
        synchronized (this.ignoredFields) {
            return this.ignoredFields.contains(aField);
        }
    }

    /** The transformer for the model field, or null. */
    public IObjectTransformer getObjectTransformer(String aField) {
        synchronized (this.objectTransformers) {
            return this.objectTransformers.get(aField);
        }
    }

    public void setObjectTransformer(String aField, IObjectTransformer aTransformer) {
        synchronized (this.objectTransformers) {
            if (aTransformer == null) {
                this.objectTransformers.remove(aField);
            } else {
                this.objectTransformers.put(aField, aTransformer);
            }
        }
    }
}
