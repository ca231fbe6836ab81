package com.badlogic.gdx.graphics.glutils;

/**
 * Stand-in for libGDX's ShaderProgram under its obfuscated name, a real one: a() getLog,
 * a(location, values) setUniform2fv(location, values, 0, 2) (offset and length were folded away;
 * the callers pass two-float arrays), b() isCompiled, d(name) getUniformLocation.
 */
public class m extends ShaderProgram {

    public m(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public String a() {
        return getLog();
    }

    public void a(int location, float[] values) {
        setUniform2fv(location, values, 0, 2);
    }

    public boolean b() {
        return isCompiled();
    }

    public int d(String name) {
        return getUniformLocation(name);
    }
}
