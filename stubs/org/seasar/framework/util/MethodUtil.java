// Stands in for Seasar2's MethodUtil, which no registry serves: plain reflection.
package org.seasar.framework.util;

import java.lang.reflect.Method;

public class MethodUtil {

    public static Object invoke(Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            // Unlike Seasar2, this wraps even the target's RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
