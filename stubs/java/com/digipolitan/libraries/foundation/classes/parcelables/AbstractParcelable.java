// Stand-in for the outside library com.digipolitan.libraries (foundation): a Parcelable base that parcels every field of the subclass.
package com.digipolitan.libraries.foundation.classes.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Array;

/**
 * The instance is written to the parcel through Java serialization, so every non-transient
 * instance field of the concrete class and of its superclasses is kept, and the creator rebuilds
 * that exact class without calling its constructors. Every field value must therefore be
 * Serializable (or null).
 */
public abstract class AbstractParcelable implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    protected AbstractParcelable() {
    }

    /** A creator rebuilding instances of the class from what writeToParcel wrote. */
    public static <T extends Parcelable> Parcelable.Creator<T> getCreator(final Class<T> aClass) {
        if (aClass == null) {
            throw new IllegalArgumentException("The class must not be null");
        }
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel aSource) {
                byte[] bytes = aSource.createByteArray();
                if (bytes == null) {
                    return null;
                }
                try {
                    ObjectInputStream input = new ClassLoaderObjectInputStream(new ByteArrayInputStream(bytes), aClass.getClassLoader());
                    try {
                        return aClass.cast(input.readObject());
                    } finally {
                        input.close();
                    }
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("Cannot read a " + aClass.getName() + " from the parcel", e);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int aSize) {
                return (T[]) Array.newInstance(aClass, aSize);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @throws IllegalStateException when a field holds a value that is not Serializable
     */
    @Override
    public void writeToParcel(Parcel aDestination, int aFlags) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream output = new ObjectOutputStream(bytes);
            output.writeObject(this);
            output.close();
            aDestination.writeByteArray(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write a " + this.getClass().getName() + " to a parcel", e);
        }
    }

    /** Resolves classes through the creator's class loader first. */
    private static final class ClassLoaderObjectInputStream extends ObjectInputStream {

        private final ClassLoader classLoader;

        ClassLoaderObjectInputStream(InputStream anInput, ClassLoader aClassLoader) throws IOException {
            super(anInput);
            this.classLoader = aClassLoader;
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass aDescription) throws IOException, ClassNotFoundException {
            if (this.classLoader != null) {
                try {
                    return Class.forName(aDescription.getName(), false, this.classLoader);
                } catch (ClassNotFoundException e) {
                    // Fall back to the default lookup below.
                }
            }
            return super.resolveClass(aDescription);
        }
    }
}
