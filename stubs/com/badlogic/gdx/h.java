package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Gdx under its obfuscated name: a app, b graphics, d input, e files, g gl.
 * The objects behind the fields read the real Gdx fields at call time.
 */
public final class h {
    public static final App a = new App();
    public static final Graphics b = new Graphics();
    public static final Input d = new Input();
    public static final Files e = new Files();
    public static final GL g = new GL();

    /** Application: a(Runnable) postRunnable, a(name) getPreferences, b() getGraphics, c() getType, d() exit. */
    public static final class App {
        public void a(Runnable runnable) {
            Gdx.app.postRunnable(runnable);
        }

        public s a(String name) {
            return new s(Gdx.app.getPreferences(name));
        }

        public Graphics b() {
            return b;
        }

        public Application.ApplicationType c() {
            return Gdx.app.getType();
        }

        public void d() {
            Gdx.app.exit();
        }
    }

    /** Graphics: b() getWidth, c() getHeight. */
    public static final class Graphics {
        public int b() {
            return Gdx.graphics.getWidth();
        }

        public int c() {
            return Gdx.graphics.getHeight();
        }
    }

    /** Input: a(processor) setInputProcessor, a() catches the back key (the folded setCatchBackKey(true)). */
    public static final class Input {
        public void a(InputProcessor processor) {
            Gdx.input.setInputProcessor(processor);
        }

        public void a() {
            Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, true);
        }
    }

    /** Files: b(path) internal. */
    public static final class Files {
        public com.badlogic.gdx.c.a b(String path) {
            return new com.badlogic.gdx.c.a(Gdx.files.internal(path));
        }
    }

    /** GL20, whose members kept their real names. */
    public static final class GL {
        public void glClearColor(float red, float green, float blue, float alpha) {
            Gdx.gl.glClearColor(red, green, blue, alpha);
        }

        public void glClear(int mask) {
            Gdx.gl.glClear(mask);
        }
    }
}
