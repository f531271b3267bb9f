// Stand-in for the outside library com.digipolitan.libraries (foundation): a parser turning a stream into plain objects.
package com.digipolitan.libraries.foundation.interfaces.parsers;

import java.io.InputStream;

public interface IParser {

    Object parse(InputStream anInput) throws Exception;
}
