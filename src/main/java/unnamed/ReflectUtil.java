/*
 * Reads a named declared field, private ones included, via reflection, and returns null when the
 * class is null or the lookup or read fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    /**获取字段值*/
    public static Object getFieldValue(Object o, Class<?> clz, String fieldName){
        if(clz != null) {
            try {
                // Searches only clz itself, not its superclasses, so callers must pass the class
                // that declares the field.
                Field field = clz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(o);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

}
