/*
 * Builds two static Box2D walls at the layout's LEFT_WALL_X and RIGHT_WALL_X, each WALL_WIDTH wide
 * and as tall as the Box2D camera's viewport, with fixtures tagged "Wall" so the contact tables
 * can match them. moveTo sets both walls' y together while each keeps its x.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public final class WallBodies extends Actor {

	public Body leftWall;
	public Body rightWall;

	/**
	 * Read during field initialisation, before the constructor body, so GameContext's config must
	 * already exist.
	 */
	private UiLayout layout = GameContext.getInstance().getConfig();

	public WallBodies() {
		leftWall = createWall(new com.badlogic.gdx.math.Vector2(layout.getBox2dValue("LEFT_WALL_X"), 0F));
		rightWall = createWall(new com.badlogic.gdx.math.Vector2(layout.getBox2dValue("RIGHT_WALL_X"), 0F));
	}
	
	private Body createWall(final com.badlogic.gdx.math.Vector2 position) {
		
		final float wallWidth = layout.getBox2dValue("WALL_WIDTH");
		// The height is taken once, at creation; later viewport changes don't resize the wall.
		final float height = CameraController.getInstance().getBox2dCamera().viewportHeight;
		
	    final com.badlogic.gdx.physics.box2d.BodyDef def = new com.badlogic.gdx.physics.box2d.BodyDef();
	    def.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
	    def.position.set(position);
	    
	    final Body body = GameContext.getInstance().getWorld().createBody(def);

	    final PolygonShape shape = new PolygonShape();
	    
		// setAsBox takes half extents centred on the body, e.g. WALL_WIDTH 1 gives a half-width of
		// 0.5.
		shape.setAsBox(wallWidth / 2F, height / 2F, new com.badlogic.gdx.math.Vector2(0F, 0F), 0);
		final Fixture wall = body.createFixture(shape, 0);
		
		wall.setUserData("Wall");
		
		// Box2D copies the shape into the fixture, so the shape can be disposed once createFixture
		// returns.
		shape.dispose();
		
		return body;
	}

	/**
	 * Both walls get the same speed, each keeping its own getPosition().x as the first argument.
	 */
	public void moveTo(final float speed) {
		leftWall.setTransform(leftWall.getPosition().x, speed, 0);
		rightWall.setTransform(rightWall.getPosition().x, speed, 0);
	}

}
