// Stands in for Seasar2's ClassUtil, which no registry serves: plain reflection.
package org.seasar.framework.util;

import java.lang.reflect.Method;

public class ClassUtil {

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>[] argTypes) {
        try {
            return clazz.getMethod(methodName, argTypes);
        } catch (NoSuchMethodException e) {
            // Seasar2 throws NoSuchMethodRuntimeException here instead.
            throw new RuntimeException(e);
        }
    }
}
