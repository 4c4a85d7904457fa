/*
 * Adds a suppressed exception to a throwable through Throwable.addSuppressed, found by reflection,
 * and does nothing when no such method exists. It also supplies a new DefaultRandom on each
 * request. The method lookup runs once in a holder class, and any throwable raised during the call
 * is rethrown unchecked.
 */
package app.throwable;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import kotlin.random.Random;

import random.DefaultRandom;

public class ThrowableSuppressor {
    /**
     * The holder is initialized on first use. The scan takes the first public Throwable method
     * named addSuppressed whose single parameter is exactly Throwable, and it stays null if none
     * matches.
     */
    public static final class AddSuppressedMethod {
        public static final Method addSuppressedMethod;
        static {
            final Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            Method found = null;
            final int length = methods.length;
            for (int i = 0; i < length; i++) {
                boolean matches = false;
                final Method method = methods[i];
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    final Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // A method with any other parameter count yields null here, which never equals
                    // Throwable.class.
                    final Class<?> clazz = (parameterTypes.length == 1) ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(clazz, Throwable.class)) {
                        matches = true;
                    }
                }
                if (matches) {
                    found = method;
                    break;
                }
            }
            addSuppressedMethod = found;
        }
    }

    public Random createRandom() {
        return new DefaultRandom();
    }

    /**
     * Null arguments fail the checks inside the try and are rethrown unchanged. A failure inside
     * the invoked method arrives wrapped in InvocationTargetException, and that wrapper is what
     * gets rethrown.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = AddSuppressedMethod.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable th) {
            // rethrow never returns normally; writing throw lets the catch block end without a
            // return path.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
