/*
 * Loads classes by name through a given class loader and caches them per loader, so repeated
 * lookups of the same name skip Class.forName. Fragment lookups wrap load failures and cast
 * failures in Fragment.InstantiationException, with a message naming the class.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentClassLoader {
    /**
     * Static and shared by all callers. The outer map is keyed by class loader and the inner one
     * by class name.
     */
    public static final SmallArrayMap<ClassLoader, SmallArrayMap<String, Class<?>>> classCache = new SmallArrayMap<>();
    

    public static Class<?> loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        SmallArrayMap<String, Class<?>> classMap = classCache.getOrDefault(classLoader, null);
        if (classMap == null) {
            classMap = new SmallArrayMap<>();
            classCache.put(classLoader, classMap);
        }
        Class<?> clazz = classMap.getOrDefault(className, null);
        if (clazz == null) {
            // Passing false loads the class without running its static initializers.
            clazz = Class.forName(className, false, classLoader);
            classMap.put(className, clazz);
        }
        return clazz;
    }

    public static Class<? extends Fragment> loadFragmentClass(ClassLoader classLoader, String str) {
        try {
            return (Class<? extends Fragment>) loadClass(classLoader, str);
        } catch (ClassNotFoundException e) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": make sure class name exists", e);
        } catch (ClassCastException e2) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": make sure class is a valid subclass of Fragment", e2);
        }
    }

    

    public Fragment instantiate(ClassLoader classLoader, String str) {
        throw null;
    }
}
