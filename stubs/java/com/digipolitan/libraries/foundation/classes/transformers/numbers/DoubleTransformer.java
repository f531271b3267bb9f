// Stand-in for the outside library com.digipolitan.libraries (foundation): any raw value to Double.
package com.digipolitan.libraries.foundation.classes.transformers.numbers;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

/**
 * A Number or numeric String as a Double; a Boolean as 1 or 0. null and anything else give null.
 */
public class DoubleTransformer implements IObjectTransformer {

    private static final DoubleTransformer SHARED_INSTANCE = new DoubleTransformer();

    public static DoubleTransformer getSharedInstance() {
        return SHARED_INSTANCE;
    }

    @Override
    public Object transform(Object anObject) {
        return toDouble(anObject);
    }

    static Double toDouble(Object anObject) {
        if (anObject instanceof Number) {
            return ((Number) anObject).doubleValue();
        }
        if (anObject instanceof Boolean) {
            return ((Boolean) anObject) ? 1d : 0d;
        }
        if (anObject instanceof String) {
            try {
                double value = Double.parseDouble(((String) anObject).trim());
                return Double.isNaN(value) ? null : value;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
