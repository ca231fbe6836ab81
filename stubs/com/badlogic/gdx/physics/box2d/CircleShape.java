package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** Stand-in for libGDX's Box2D CircleShape. */
public class CircleShape extends Shape {
    private final org.jbox2d.collision.shapes.CircleShape jc;

    public CircleShape() {
        this(new org.jbox2d.collision.shapes.CircleShape());
    }

    private CircleShape(org.jbox2d.collision.shapes.CircleShape jc) {
        super(jc);
        this.jc = jc;
    }

    public void setRadius(float radius) {
        jc.m_radius = radius;
    }

    public void setPosition(Vector2 position) {
        jc.m_p.set(position.x, position.y);
    }
}
