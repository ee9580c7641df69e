package com.pellevo.hospital.utile;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list in place by one property of its elements, read through the property's getter.
 */
public class ListSortUtil<E> {

    /**
     * @param property name of the property, e.g. "postions" reads getPostions()
     * @param order    "asc" or "desc"
     */
    public void sort(List<E> list, final String property, final String order) {
        final String getter = "get" + property.substring(0, 1).toUpperCase() + property.substring(1);
        Collections.sort(list, new Comparator<E>() {
            @SuppressWarnings("unchecked")
            @Override
            public int compare(E a, E b) {
                try {
                    Method m1 = a.getClass().getMethod(getter);
                    Method m2 = b.getClass().getMethod(getter);
                    Comparable<Object> v1 = (Comparable<Object>) m1.invoke(a);
                    Object v2 = m2.invoke(b);
                    int result;
                    if (v1 == null || v2 == null) {
                        result = v1 == null ? (v2 == null ? 0 : -1) : 1;
                    } else {
                        result = v1.compareTo(v2);
                    }
                    return "desc".equals(order) ? -result : result;
                } catch (Exception e) {
                    throw new IllegalArgumentException("cannot sort by " + property, e);
                }
            }
        });
    }
}
