// Stand-in for the outside library com.digipolitan.libraries (foundation): a value transformer used by the mapping engine.
package com.digipolitan.libraries.foundation.interfaces.transformers;

public interface IObjectTransformer {

    Object transform(Object anObject);
}
