/*
 * Decides, for fastjson serialization, which properties of one statistics-bean class get written.
 * The constructor reads the JSONField names declared on that class once, and apply checks them
 * together with an exclusion set for every property fastjson asks about. The exclusion set starts
 * empty and can only be filled through the live set that getExcludedNames returns, so callers add
 * to it before serializing.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.statistics.bean.AdStatisticsBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class AnnotatedFieldFilter implements PropertyPreFilter {
    /**
     * Objects that are not instances of this class are never filtered by apply.
     */
    private final Class<?> targetClass;
    /**
     * Filled once by the constructor. getAnnotatedNames returns this same set, so changes made
     * through it alter filtering.
     */
    private final Set<String> annotatedNames = new HashSet();
    private final Set<String> excludedNames = new HashSet();

    /**
     * Only fields declared directly on cls are scanned, so annotations on inherited fields are not
     * collected. For a bean whose fields carry names "a" and "b", the set ends as {"a", "b"}.
     */
    public AnnotatedFieldFilter(Class<? extends AdStatisticsBean> cls) {
        this.targetClass = cls;
        for (Field field : cls.getDeclaredFields()) {
            if (field.getAnnotation(JSONField.class) != null) {
                this.annotatedNames.add(((JSONField) field.getAnnotation(JSONField.class)).name());
            }
        }
    }

    public Class<?> getTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<?> cls = this.targetClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367971L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return cls;
    }

    // Objects of other types pass unfiltered; excluded names are dropped, and if any
    // annotated names exist, only those pass.
    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long startTime = System.currentTimeMillis();
        if (object == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367971L)
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if (this.targetClass != null && !this.targetClass.isInstance(object)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367971L)
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Exclusion is checked before the annotated names, so a name that is both excluded and
        // annotated is dropped.
        if (this.excludedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367971L)
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // With annotated names {"a", "b"}, property "a" passes and "c" falls through to false. A
        // class with no annotated fields lets every non-excluded property pass.
        if (this.annotatedNames.size() == 0 || this.annotatedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367971L)
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367971L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Returns the live set rather than a copy, which is the only way excluded names get added.
     */
    public Set<String> getExcludedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> set = this.excludedNames;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367971L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    public Set<String> getAnnotatedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> set = this.annotatedNames;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367971L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return set;
    }
}
