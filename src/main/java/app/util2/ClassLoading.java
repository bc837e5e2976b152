/*
 * Loads a class by name through ClassLoaderAnchor's class loader and returns null, instead of
 * throwing, when ClassNotFoundException occurs.
 */
package app.util2;

import app.loading.ClassLoaderAnchor;
import app.security.PrivilegedLoader;

import java.security.AccessController;

public abstract class ClassLoading {

    public static Class loadClassOrNull(String className) {
        try {
            ClassLoader classLoader = ClassLoaderAnchor.class.getClassLoader();
            Class loadedClass;
            if (classLoader != null) {
                loadedClass = classLoader.loadClass(className);
            } else {
                // A null loader means ClassLoaderAnchor came from the bootstrap loader. The lookup
                // then runs as a PrivilegedLoader action under AccessController.doPrivileged, and
                // its result is cast to Class.
                Object result = AccessController.doPrivileged(
                        new PrivilegedLoader(3, className));
                loadedClass = (Class)result;
            }
            return loadedClass;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

}
