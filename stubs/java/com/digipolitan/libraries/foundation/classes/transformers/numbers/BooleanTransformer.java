// Stand-in for the outside library com.digipolitan.libraries (foundation): any raw value to Boolean.
package com.digipolitan.libraries.foundation.classes.transformers.numbers;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

/**
 * A Boolean as it is; "true"/"false" (any case); a Number or numeric String, true when not 0.
 * null and anything else give null.
 */
public class BooleanTransformer implements IObjectTransformer {

    private static final BooleanTransformer SHARED_INSTANCE = new BooleanTransformer();

    public static BooleanTransformer getSharedInstance() {
        return SHARED_INSTANCE;
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Boolean) {
            return anObject;
        }
        if (anObject instanceof String) {
            String text = ((String) anObject).trim();
            if ("true".equalsIgnoreCase(text)) {
                return Boolean.TRUE;
            }
            if ("false".equalsIgnoreCase(text)) {
                return Boolean.FALSE;
            }
        }
        Double number = DoubleTransformer.toDouble(anObject);
        return number == null ? null : number != 0d;
    }
}
