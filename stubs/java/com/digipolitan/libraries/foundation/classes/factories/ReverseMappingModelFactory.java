// Stand-in for the outside library com.digipolitan.libraries (foundation): builds a map from a model, as its ReverseModelProxy says.
package com.digipolitan.libraries.foundation.classes.factories;

import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * newMap writes every readable property of the model (public no-argument getX() or isX(), except
 * those declared by java.*, javax.* or android.* types, such as getClass), in name order, under
 * the proxy's key for it (the property name unless renamed), unless the proxy ignores it. The
 * value goes through the proxy's transformer for the property name when there is one. Null values
 * (before or after the transformer) are left out, and so is, without a transformer, a nested
 * model or a collection holding one.
 */
public class ReverseMappingModelFactory implements ReverseModelFactory {

    private static final Map<Class<?>, Map<String, Method>> GETTERS_BY_CLASS = new ConcurrentHashMap<>();

    private final ReverseModelProxy proxy;

    public ReverseMappingModelFactory(ReverseModelProxy aProxy) {
        if (aProxy == null) {
            throw new IllegalArgumentException("The proxy must not be null");
        }
        this.proxy = aProxy;
    }

    @Override
    public Map<String, Object> newMap(Object aModel) {
        if (aModel == null) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (aModel instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) aModel).entrySet()) {
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return map;
        }
        for (Map.Entry<String, Method> property : gettersOf(aModel.getClass()).entrySet()) {
            String field = property.getKey();
            if (this.proxy.isIgnoredField(field)) {
                continue;
            }
            Object value;
            try {
                value = property.getValue().invoke(aModel);
            } catch (InvocationTargetException e) {
                // A getter that cannot answer leaves its property out.
                LogManager.d("Property " + field + " of " + aModel.getClass().getName() + " not readable: " + e.getCause());
                continue;
            } catch (IllegalAccessException e) {
                LogManager.e(e);
                continue;
            }
            if (value == null) {
                continue;
            }
            IObjectTransformer transformer = this.proxy.getObjectTransformer(field);
            if (transformer != null) {
                value = transformer.transform(value);
                if (value == null) {
                    continue;
                }
            } else if (isModel(value) || containsModel(value)) {
                continue;
            }
            map.put(this.proxy.getKey(field), value);
        }
        return map;
    }

    /**
     * True for a value the library maps as a model: anything but null, a String or other
     * CharSequence, Number, Boolean, Character, enum, Date, Calendar, Map, Collection, array, or
     * other java.*, javax.* or android.* value.
     */
    public static boolean isModel(Object aValue) {
        if (aValue == null || aValue instanceof CharSequence || aValue instanceof Number || aValue instanceof Boolean
                || aValue instanceof Character || aValue instanceof Enum || aValue instanceof Date
                || aValue instanceof Calendar || aValue instanceof Map || aValue instanceof Collection
                || aValue.getClass().isArray()) {
            return false;
        }
        return !isPlatformClass(aValue.getClass());
    }

    private static boolean isPlatformClass(Class<?> aClass) {
        String name = aClass.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static boolean containsModel(Object aValue) {
        if (aValue instanceof Collection) {
            for (Object element : (Collection<?>) aValue) {
                if (isModel(element) || containsModel(element)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Property name to getter; a getX() wins over an isX() of the same property. */
    private static Map<String, Method> gettersOf(Class<?> aClass) {
        Map<String, Method> getters = GETTERS_BY_CLASS.get(aClass);
        if (getters == null) {
            Map<String, Method> found = new TreeMap<>();
            for (Method method : aClass.getMethods()) {
                if (method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())
                        || method.isBridge() || method.isSynthetic() || method.getReturnType() == void.class
                        || isPlatformClass(method.getDeclaringClass())) {
                    // getClass, and Parcelable's getStability, are not model properties.
                    continue;
                }
                String name = method.getName();
                String property;
                boolean isGet;
                if (name.startsWith("get") && name.length() > 3) {
                    property = decapitalize(name.substring(3));
                    isGet = true;
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = decapitalize(name.substring(2));
                    isGet = false;
                } else {
                    continue;
                }
                if (!isGet && found.containsKey(property)) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                } catch (RuntimeException e) {
                    // Public methods of public classes need no access change.
                }
                found.put(property, method);
            }
            getters = Collections.unmodifiableMap(found);
            GETTERS_BY_CLASS.put(aClass, getters);
        }
        return getters;
    }

    /** "Name" gives "name"; "URL" stays "URL" (JavaBeans rule). */
    private static String decapitalize(String aName) {
        if (aName.length() > 1 && Character.isUpperCase(aName.charAt(0)) && Character.isUpperCase(aName.charAt(1))) {
            return aName;
        }
        return Character.toLowerCase(aName.charAt(0)) + aName.substring(1);
    }
}
