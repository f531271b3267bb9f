// Stand-in for the outside library com.digipolitan.libraries (foundation): any raw value to Integer.
package com.digipolitan.libraries.foundation.classes.transformers.numbers;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

/**
 * A Number or numeric String as an Integer (decimals truncated); a Boolean as 1 or 0. null and
 * anything else give null.
 */
public class IntegerTransformer implements IObjectTransformer {

    private static final IntegerTransformer SHARED_INSTANCE = new IntegerTransformer();

    public static IntegerTransformer getSharedInstance() {
        return SHARED_INSTANCE;
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Number) {
            return ((Number) anObject).intValue();
        }
        if (anObject instanceof String) {
            try {
                return Integer.valueOf(((String) anObject).trim());
            } catch (NumberFormatException e) {
                // Not a plain whole number: try a decimal one below.
            }
        }
        Double value = DoubleTransformer.toDouble(anObject);
        return value == null ? null : value.intValue();
    }
}
