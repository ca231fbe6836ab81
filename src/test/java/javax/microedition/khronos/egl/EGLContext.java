package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

/**
 * Test-only replacement of android's EGLContext: Robolectric never loads javax.* in its sandbox, so
 * android-all's EGLContext would build the native EGLImpl. This EGL reports one config, so
 * libGDX's GL ES 2.0 check passes; no surface is ever made, so nothing else is asked of it.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
        new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
            if (method.getName().equals("eglChooseConfig")) {
                ((int[]) args[4])[0] = 1;
            }
            Class<?> type = method.getReturnType();
            return type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
        });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract javax.microedition.khronos.opengles.GL getGL();
}
