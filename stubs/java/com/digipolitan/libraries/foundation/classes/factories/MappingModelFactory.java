// Stand-in for the outside library com.digipolitan.libraries (foundation): builds a model from a map, as its ModelProxy says.
package com.digipolitan.libraries.foundation.classes.factories;

import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * newModel builds the proxy's model class through its no-arg constructor, then for each entry of
 * the map: the method is the proxy's setter for the key, else "set" + Key; the value goes through
 * the transformer the proxy gives for the raw key, if any; then the public one-argument method of
 * that name is called. A missing method is skipped. Among overloads, one whose parameter type
 * accepts the value is preferred; otherwise scalars are converted (Number and numeric String to
 * Integer, Long, Double, Float, Short, Byte or their primitives; Boolean, "true"/"false" or a
 * Number to Boolean; a String to an enum constant of that name; anything to String). null is
 * passed to reference parameters and skipped for primitive ones. A value that fits no overload is
 * skipped.
 */
public class MappingModelFactory<T> {

    private static final Object NO_VALUE = new Object();

    private static final Map<Class<?>, Map<String, List<Method>>> METHODS_BY_CLASS = new ConcurrentHashMap<>();

    private final ModelProxy<T> proxy;

    public MappingModelFactory(ModelProxy<T> aProxy) {
        if (aProxy == null) {
            throw new IllegalArgumentException("The proxy must not be null");
        }
        this.proxy = aProxy;
    }

    /**
     * The model built from the map; null gives null and an instance of the model class is returned
     * as it is.
     * @throws IllegalArgumentException for a value that is not a map
     * @throws IllegalStateException when the model class cannot be instantiated
     */
    public T newModel(Object aMap) {
        if (aMap == null) {
            return null;
        }
        Class<T> modelClass = this.proxy.getModelClass();
        if (modelClass.isInstance(aMap)) {
            return modelClass.cast(aMap);
        }
        if (!(aMap instanceof Map)) {
            throw new IllegalArgumentException("Cannot build a " + modelClass.getName() + " from a " + aMap.getClass().getName());
        }
        T model = newInstance(modelClass);
        Map<String, List<Method>> methods = methodsOf(modelClass);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) aMap).entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            String key = String.valueOf(entry.getKey());
            String methodName = this.proxy.getSetter(key);
            if (methodName == null) {
                if (key.isEmpty()) {
                    continue;
                }
                methodName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            }
            List<Method> candidates = methods.get(methodName);
            if (candidates == null) {
                continue;
            }
            Object value = entry.getValue();
            IObjectTransformer transformer = this.proxy.getObjectTransformer(key);
            if (transformer != null) {
                value = transformer.transform(value);
            }
            apply(model, candidates, value);
        }
        return model;
    }

    private static void apply(Object aModel, List<Method> aCandidates, Object aValue) {
        if (aValue == null) {
            for (Method method : aCandidates) {
                if (!method.getParameterTypes()[0].isPrimitive()) {
                    invoke(aModel, method, null);
                    return;
                }
            }
            return;
        }
        Method best = null;
        for (Method method : aCandidates) {
            Class<?> type = box(method.getParameterTypes()[0]);
            if (type.isInstance(aValue) && (best == null || box(best.getParameterTypes()[0]).isAssignableFrom(type))) {
                best = method;
            }
        }
        if (best != null) {
            invoke(aModel, best, aValue);
            return;
        }
        // Conversions to String come last: any value has one.
        Method toString = null;
        for (Method method : aCandidates) {
            Class<?> type = method.getParameterTypes()[0];
            if (type == String.class) {
                toString = method;
                continue;
            }
            Object converted = convert(aValue, type);
            if (converted != NO_VALUE) {
                invoke(aModel, method, converted);
                return;
            }
        }
        if (toString != null) {
            invoke(aModel, toString, String.valueOf(aValue));
        }
    }

    private static void invoke(Object aModel, Method aMethod, Object aValue) {
        try {
            aMethod.invoke(aModel, aValue);
        } catch (InvocationTargetException e) {
            LogManager.e(e.getCause());
        } catch (IllegalAccessException | IllegalArgumentException e) {
            LogManager.e(e);
        }
    }

    /** The value converted to the type, or NO_VALUE. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object aValue, Class<?> aType) {
        Class<?> type = box(aType);
        if (type == Integer.class || type == Long.class || type == Double.class || type == Float.class
                || type == Short.class || type == Byte.class) {
            Number number = toNumber(aValue);
            if (number == null) {
                return NO_VALUE;
            }
            if (type == Integer.class) {
                return number.intValue();
            } else if (type == Long.class) {
                return number.longValue();
            } else if (type == Double.class) {
                return number.doubleValue();
            } else if (type == Float.class) {
                return number.floatValue();
            } else if (type == Short.class) {
                return number.shortValue();
            }
            return number.byteValue();
        }
        if (type == Boolean.class) {
            if (aValue instanceof Number) {
                return ((Number) aValue).doubleValue() != 0;
            }
            if (aValue instanceof String) {
                String text = ((String) aValue).trim();
                if ("true".equalsIgnoreCase(text)) {
                    return Boolean.TRUE;
                }
                if ("false".equalsIgnoreCase(text)) {
                    return Boolean.FALSE;
                }
                Number number = toNumber(text);
                if (number != null) {
                    return number.doubleValue() != 0;
                }
            }
            return NO_VALUE;
        }
        if (type == String.class) {
            return String.valueOf(aValue);
        }
        if (type.isEnum() && aValue instanceof String) {
            try {
                return Enum.valueOf((Class) type, ((String) aValue).trim());
            } catch (IllegalArgumentException e) {
                return NO_VALUE;
            }
        }
        return NO_VALUE;
    }

    /** A Number as it is, a numeric String parsed (whole numbers as Long), else null. */
    private static Number toNumber(Object aValue) {
        if (aValue instanceof Number) {
            return (Number) aValue;
        }
        if (aValue instanceof String) {
            String text = ((String) aValue).trim();
            if (text.isEmpty()) {
                return null;
            }
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException e) {
                try {
                    double value = Double.parseDouble(text);
                    return Double.isNaN(value) ? null : value;
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> aType) {
        if (!aType.isPrimitive()) {
            return aType;
        }
        if (aType == int.class) {
            return Integer.class;
        } else if (aType == long.class) {
            return Long.class;
        } else if (aType == double.class) {
            return Double.class;
        } else if (aType == boolean.class) {
            return Boolean.class;
        } else if (aType == float.class) {
            return Float.class;
        } else if (aType == short.class) {
            return Short.class;
        } else if (aType == byte.class) {
            return Byte.class;
        } else if (aType == char.class) {
            return Character.class;
        }
        return Void.class;
    }

    /** Public one-argument instance methods by name, inherited ones included. */
    private static Map<String, List<Method>> methodsOf(Class<?> aClass) {
        Map<String, List<Method>> methods = METHODS_BY_CLASS.get(aClass);
        if (methods == null) {
            Map<String, List<Method>> found = new HashMap<>();
            for (Method method : aClass.getMethods()) {
                if (method.getParameterTypes().length != 1 || Modifier.isStatic(method.getModifiers())
                        || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                } catch (RuntimeException e) {
                    // Public methods of public classes need no access change.
                }
                List<Method> list = found.get(method.getName());
                if (list == null) {
                    list = new ArrayList<>();
                    found.put(method.getName(), list);
                }
                list.add(method);
            }
            for (Map.Entry<String, List<Method>> entry : found.entrySet()) {
                entry.setValue(Collections.unmodifiableList(entry.getValue()));
            }
            methods = Collections.unmodifiableMap(found);
            METHODS_BY_CLASS.put(aClass, methods);
        }
        return methods;
    }

    private static <M> M newInstance(Class<M> aClass) {
        try {
            Constructor<M> constructor = aClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Cannot create a " + aClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a " + aClass.getName(), e);
        }
    }
}
