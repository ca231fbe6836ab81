package com.pririnex.pyramidjump;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Runs the game on libGDX's headless backend, frame by frame on the test's own thread, with a
 * GL that accepts every call (shaders compile, ids are 1) and a screen of the given size.
 */
final class GameHarness {
    static final float FRAME = 1f / 60f;
    static final String PREFS_DIR = ".pyramidjump-test-prefs/";

    final HeadlessApplication app;
    final ApplicationListener game;

    GameHarness(ApplicationListener game, ApplicationType type, int width, int height) {
        this.game = game;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = PREFS_DIR;
        this.app = new HeadlessApplication(game, config) {
            @Override
            protected void mainLoop() {
                // frames are driven by step()
            }

            @Override
            public ApplicationType getType() {
                return type;
            }

            @Override
            public Graphics getGraphics() {
                return Gdx.graphics;
            }
        };
        Gdx.gl = Gdx.gl20 = fakeGl();
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public int getBackBufferWidth() {
                return width;
            }

            @Override
            public int getBackBufferHeight() {
                return height;
            }

            @Override
            public float getDeltaTime() {
                return FRAME;
            }
        };
        game.create();
    }

    /** The game on the desktop type, built as DesktopLauncher builds it. */
    static GameHarness desktop() {
        DesktopBridge bridge = new DesktopBridge();
        return new GameHarness(new PyramidJumpGame(bridge, bridge), ApplicationType.Desktop, 480, 800);
    }

    /**
     * Drops the singletons and the stored preferences of an earlier test. Call it before the game
     * is built: the game's constructor hands its bridge to GameContext.
     */
    static void fresh() {
        GameContext.resetInstance();
        CameraController.resetInstance();
        ServiceLocator.resetInstance();
        java.io.File prefs = new java.io.File(System.getProperty("user.home"), PREFS_DIR + "PyramidJumpGameData");
        prefs.delete();
    }

    /** Runs n frames: posted runnables, then render. */
    void step(int frames) {
        for (int i = 0; i < frames; i++) {
            app.executeRunnables();
            game.render();
        }
    }

    /** Runs frames until the condition holds, failing after the given number of frames. */
    void stepUntil(java.util.function.BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) {
            step(1);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in " + maxFrames + " frames");
        }
    }

    /** Runs the splash until GameScreen shows (the assets load on other threads, in real time), then one frame. */
    void toMenu() {
        stepUntil(() -> ((com.badlogic.gdx.Game) game).getScreen() instanceof GameScreen, 100000);
        step(1);
    }

    /**
     * Runs frames until the condition holds, failing after the given wall-clock seconds: for what
     * depends on real time (asset loading, libGDX's Timer tasks), however fast frames are.
     */
    void stepUntilTimed(java.util.function.BooleanSupplier condition, float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            step(1);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in " + seconds + " s");
        }
    }

    /** Touches the middle of the actor through its stage's input, down then up. */
    static void tap(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        com.badlogic.gdx.math.Vector2 point = actor.localToStageCoordinates(
            new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Stage stage = actor.getStage();
        stage.stageToScreenCoordinates(point);
        tap(stage, point.x, point.y);
    }

    /** Touches the stage at screen pixel (x, y from the top), down then up. */
    static void tap(Stage stage, float x, float y) {
        int sx = (int) x;
        int sy = (int) y;
        stage.touchDown(sx, sy, 0, 0);
        stage.touchUp(sx, sy, 0, 0);
    }

    /** A music file as the game left it; finish() plays its end as the backend would. */
    static final class Track {
        boolean playing;
        boolean looping;
        float volume = 1;
        com.badlogic.gdx.audio.Music music;
        com.badlogic.gdx.audio.Music.OnCompletionListener listener;

        void finish() {
            playing = false;
            listener.onCompletion(music);
        }
    }

    /**
     * Replaces Gdx.audio; call it after the harness is built and before the first step, when the
     * splash loads the sounds. Each Sound call goes to the log as "name method args" (name: the file
     * name without extension, e.g. "crush play"); play and loop return the log size as id. Each
     * music file gets a Track under its name (e.g. "loop_1").
     */
    static void recordAudio(java.util.List<String> log, java.util.Map<String, Track> tracks) {
        Gdx.audio = (com.badlogic.gdx.Audio) Proxy.newProxyInstance(GL20.class.getClassLoader(),
            new Class<?>[] {com.badlogic.gdx.Audio.class}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return objectMethod(proxy, method, args);
                }
                String name = ((com.badlogic.gdx.files.FileHandle) args[0]).nameWithoutExtension();
                if (method.getName().equals("newSound")) {
                    return Proxy.newProxyInstance(GL20.class.getClassLoader(),
                        new Class<?>[] {com.badlogic.gdx.audio.Sound.class}, (p, m, a) -> {
                            if (m.getDeclaringClass() == Object.class) {
                                return objectMethod(p, m, a);
                            }
                            log.add(name + " " + m.getName() + (a == null ? "" : " " + java.util.Arrays.toString(a)));
                            return m.getReturnType() == long.class ? (long) log.size() : null;
                        });
                }
                Track t = new Track();
                tracks.put(name, t);
                t.music = (com.badlogic.gdx.audio.Music) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                    new Class<?>[] {com.badlogic.gdx.audio.Music.class}, (p, m, a) -> {
                        switch (m.getName()) {
                            case "hashCode": case "equals": case "toString": return objectMethod(p, m, a);
                            case "play": t.playing = true; return null;
                            case "pause": case "stop": t.playing = false; return null;
                            case "isPlaying": return t.playing;
                            case "setLooping": t.looping = (Boolean) a[0]; return null;
                            case "isLooping": return t.looping;
                            case "setVolume": t.volume = (Float) a[0]; return null;
                            case "getVolume": return t.volume;
                            case "getPosition": return 0f;
                            case "setOnCompletionListener": t.listener = (com.badlogic.gdx.audio.Music.OnCompletionListener) a[0]; return null;
                            default: return null;
                        }
                    });
                return t.music;
            });
    }

    private static Object objectMethod(Object proxy, java.lang.reflect.Method method, Object[] args) {
        switch (method.getName()) {
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
            default: return "recorded " + method.getDeclaringClass().getSimpleName();
        }
    }

    private static GL20 fakeGl() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
            (proxy, method, args) -> {
                String name = method.getName();
                if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
                    int pname = (Integer) args[1];
                    boolean count = pname == GL20.GL_ACTIVE_UNIFORMS || pname == GL20.GL_ACTIVE_ATTRIBUTES;
                    ((IntBuffer) args[2]).put(0, count ? 0 : 1);
                    return null;
                }
                Class<?> r = method.getReturnType();
                if (name.equals("glGetError")) {
                    return 0;
                }
                if (r == int.class) {
                    return 1;
                }
                if (r == boolean.class) {
                    return false;
                }
                if (r == String.class) {
                    return "";
                }
                return null;
            });
    }
}
