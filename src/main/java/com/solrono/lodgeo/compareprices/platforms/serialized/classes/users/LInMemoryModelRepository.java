/*
 * Holds LoggedUser models in memory, loaded from a JSON file stream through the parser, mapping
 * factory and transformer passed to the parent. It also supplies the reverse factory that turns a
 * user back into a map. The reverse mapping nests transformers three levels deep, so the user's
 * address, and that address's city and country, are converted as nested objects.
 */
package com.solrono.lodgeo.compareprices.platforms.serialized.classes.users;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.classes.repositories.memory.InMemoryModelRepository;
import com.digipolitan.libraries.foundation.classes.streams.DGFileInputStream;
import com.digipolitan.libraries.foundation.classes.transformers.dataformats.JsonTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;

public class LInMemoryModelRepository extends InMemoryModelRepository<LoggedUser> {

    /**
     * Constructor.
     * @param file the file.
     * @param aModelParser the file parser.
     * @param aModelFactory the model factory.
     * @param dataFormatTransformer format transformer.
     */
    public LInMemoryModelRepository(DGFileInputStream file, JsonParser aModelParser, MappingModelFactory aModelFactory, JsonTransformer dataFormatTransformer) {
        super(file, aModelParser, aModelFactory, dataFormatTransformer);
    }

    /**
     * Builds the reverse factory on the first call and caches it in the inherited
     * reverseModelFactory field, so later calls return the same instance.
     */
    public ReverseModelFactory getReverseModelFactory() {
        if (reverseModelFactory == null) {
            ReverseModelProxy userProxy = new ReverseModelProxy();
            ReverseModelProxy addressProxy = new ReverseModelProxy();
            // City and country get bare proxies, so they are mapped with no transformers of their
            // own beneath the address.
            addressProxy.setObjectTransformer("city", new ReverseModelTransformer(new ReverseModelProxy()));
            addressProxy.setObjectTransformer("country", new ReverseModelTransformer(new ReverseModelProxy()));
            userProxy.setObjectTransformer("address", new ReverseModelTransformer(addressProxy));
            reverseModelFactory = new ReverseMappingModelFactory(userProxy);
        }
        return reverseModelFactory;
    }
}
