package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Screen under its obfuscated name: only dispose a() and render a(float)
 * survived; the other Screen calls do nothing.
 */
public interface t extends Screen {

    void a();

    void a(float delta);

    @Override
    default void render(float delta) {
        a(delta);
    }

    @Override
    default void dispose() {
        a();
    }

    @Override
    default void show() {
    }

    @Override
    default void resize(int width, int height) {
    }

    @Override
    default void pause() {
    }

    @Override
    default void resume() {
    }

    @Override
    default void hide() {
    }
}
