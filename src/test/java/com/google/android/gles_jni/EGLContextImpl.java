package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Test-only replacement of android's EGLContextImpl without its native GLImpl: EGL10's constant
 * EGL_NO_CONTEXT builds one, and Robolectric loads EGL10 outside its sandbox.
 */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
