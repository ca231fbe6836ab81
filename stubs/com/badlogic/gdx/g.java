package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Game under its obfuscated name. The real ApplicationListener calls reach
 * the obfuscated overridables: create a(), resize b() (its unused sizes were dropped), render c(),
 * pause d(), resume e(), dispose f(). a(t) is setScreen.
 */
public abstract class g extends Game {

    @Override
    public void create() {
        a();
    }

    @Override
    public void resize(int width, int height) {
        b();
    }

    @Override
    public void render() {
        c();
    }

    @Override
    public void pause() {
        d();
    }

    @Override
    public void resume() {
        e();
    }

    @Override
    public void dispose() {
        f();
    }

    public abstract void a();

    public void a(t screen) {
        setScreen(screen);
    }

    public void b() {
    }

    public void c() {
        super.render();
    }

    public void d() {
        super.pause();
    }

    public void e() {
        super.resume();
    }

    public void f() {
        super.dispose();
    }
}
