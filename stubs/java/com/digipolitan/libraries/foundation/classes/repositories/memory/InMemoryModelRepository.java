// Stand-in for the outside library com.digipolitan.libraries (foundation): a list of models kept in memory, loadable from a stream.
package com.digipolitan.libraries.foundation.classes.repositories.memory;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dataformats.JsonTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.parsers.IParser;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Holds the models in order. getReverseModelFactory gives the factory used to save them; unless a
 * subclass sets reverseModelFactory, it is one writing every readable property and nested models
 * as nested maps.
 */
public class InMemoryModelRepository<T> {

    /** The factory saving the models; built lazily by getReverseModelFactory when null. */
    protected ReverseModelFactory reverseModelFactory;

    private final List<T> models = new ArrayList<>();

    private final JsonTransformer dataFormatTransformer;

    /**
     * Parses the stream (then closes it) and builds a model from each map of the parsed list (or
     * from the parsed map) through the factory. An empty stream gives no model.
     * @throws IllegalStateException when the stream cannot be read or parsed
     */
    @SuppressWarnings("unchecked")
    public InMemoryModelRepository(InputStream aStream, IParser aParser, MappingModelFactory<?> aModelFactory, JsonTransformer aDataFormatTransformer) {
        this.dataFormatTransformer = aDataFormatTransformer;
        Object parsed;
        try {
            parsed = aParser.parse(aStream);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the repository", e);
        } finally {
            try {
                aStream.close();
            } catch (IOException e) {
                // Already read.
            }
        }
        if (parsed instanceof Collection) {
            for (Object element : (Collection<?>) parsed) {
                if (element != null) {
                    this.models.add((T) aModelFactory.newModel(element));
                }
            }
        } else if (parsed instanceof Map) {
            this.models.add((T) aModelFactory.newModel(parsed));
        } else if (parsed != null) {
            throw new IllegalStateException("Cannot load the repository from a " + parsed.getClass().getName());
        }
    }

    /** A repository holding the given models; null gives an empty one. */
    public InMemoryModelRepository(Collection<T> aModels, JsonTransformer aDataFormatTransformer) {
        this.dataFormatTransformer = aDataFormatTransformer;
        if (aModels != null) {
            this.models.addAll(aModels);
        }
    }

    /** A copy of the models, in order. */
    public synchronized List<T> getAll() {
        return new ArrayList<>(this.models);
    }

    public synchronized void add(T aModel) {
        this.models.add(aModel);
    }

    public synchronized void removeAll() {
        this.models.clear();
    }

    public ReverseModelFactory getReverseModelFactory() {
        if (this.reverseModelFactory == null) {
            this.reverseModelFactory = new ReverseMappingModelFactory(new NestedReverseModelProxy());
        }
        return this.reverseModelFactory;
    }

    /** The transformer writing the saved maps as text. */
    public JsonTransformer getDataFormatTransformer() {
        return this.dataFormatTransformer;
    }

    /** Maps every property, and nested models with the same rule. */
    private static final class NestedReverseModelProxy extends ReverseModelProxy {

        private final ReverseModelTransformer nestedTransformer = new ReverseModelTransformer(this);

        @Override
        public IObjectTransformer getObjectTransformer(String aField) {
            IObjectTransformer transformer = super.getObjectTransformer(aField);
            return transformer != null ? transformer : this.nestedTransformer;
        }
    }
}
