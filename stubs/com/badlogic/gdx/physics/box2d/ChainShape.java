package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's Box2D ChainShape: a(vertices) is createLoop (the hero's closed outline). */
public class ChainShape extends Shape {
    private final org.jbox2d.collision.shapes.ChainShape jc;

    public ChainShape() {
        this(new org.jbox2d.collision.shapes.ChainShape());
    }

    private ChainShape(org.jbox2d.collision.shapes.ChainShape jc) {
        super(jc);
        this.jc = jc;
    }

    /** createLoop */
    public void a(Vector2[] vertices) {
        Vec2[] v = new Vec2[vertices.length];
        for (int i = 0; i < v.length; i++) v[i] = new Vec2(vertices[i].x, vertices[i].y);
        jc.createLoop(v, v.length);
    }
}
