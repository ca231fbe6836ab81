package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Two static wall bodies at LEFT_WALL_X and RIGHT_WALL_X, both with y 0.
 */
public final class WallBodies extends Actor {

	public Body leftWall;
	public Body rightWall;

	private UiLayout layout = GameContext.getInstance().getConfig();

	public WallBodies() {
		leftWall = createWall(new com.badlogic.gdx.math.Vector2(layout.getBox2dValue("LEFT_WALL_X"), 0F));
		rightWall = createWall(new com.badlogic.gdx.math.Vector2(layout.getBox2dValue("RIGHT_WALL_X"), 0F));
	}
	
	/**
	 * The wall spans the full Box2D screen height. Half the width and half the height are passed
	 * to the shape.
	 */
	private Body createWall(final com.badlogic.gdx.math.Vector2 position) {
		
		final float wallWidth = layout.getBox2dValue("WALL_WIDTH");
		final float height = CameraController.getInstance().getBox2dSize().viewportHeight;
		
	    final com.badlogic.gdx.physics.box2d.a def = new com.badlogic.gdx.physics.box2d.a();
	    def.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
	    def.b_3.set(position);
	    
	    final Body body = GameContext.getInstance().getWorld().a(def);

	    final PolygonShape shape = new PolygonShape();
	    
		shape.a(wallWidth / 2F, height / 2F, new com.badlogic.gdx.math.Vector2(0F, 0F));
		final Fixture wall = body.a(shape);
		
		// The "Wall" tag is what ContactHandler matches in the Fireball row.
		wall.a("Wall");
		
		shape.a();
		
		return body;
	}

	/**
	 * Both walls get the same speed, each keeping its own a().d as the first argument.
	 */
	public void setWallSpeed(final float speed) {
		leftWall.a(leftWall.a().x, speed);
		rightWall.a(rightWall.a().x, speed);
	}

}
