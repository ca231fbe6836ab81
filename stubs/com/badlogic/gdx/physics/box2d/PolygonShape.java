package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's Box2D PolygonShape: a(hx, hy, center) is setAsBox with angle 0. */
public class PolygonShape extends Shape {
    private final org.jbox2d.collision.shapes.PolygonShape jp;

    public PolygonShape() {
        this(new org.jbox2d.collision.shapes.PolygonShape());
    }

    private PolygonShape(org.jbox2d.collision.shapes.PolygonShape jp) {
        super(jp);
        this.jp = jp;
    }

    /** setAsBox(hx, hy, center, 0) */
    public void a(float hx, float hy, Vector2 center) {
        jp.setAsBox(hx, hy, new Vec2(center.x, center.y), 0f);
    }

    public void set(Vector2[] vertices) {
        Vec2[] v = new Vec2[vertices.length];
        for (int i = 0; i < v.length; i++) v[i] = new Vec2(vertices[i].x, vertices[i].y);
        jp.set(v, v.length);
    }
}
