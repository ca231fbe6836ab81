/*
 * Builds and moves the hero's Box2D body. The constructor creates a fixed-rotation dynamic body
 * with a solid chain outline and three sensors, each tagged by string user data, and derives the
 * jump impulse from gravity and block height. The add and remove methods keep two duplicate-free
 * lists of touching bodies; hasGroundContact, computeDirection and onLanded read these lists to
 * decide grounded movement, landing and death. Input sets the movingLeft and movingRight flags.
 * computeDirection turns them into -1, 0 or 1, and it must run before applyMovement, which reads
 * that result and changes only the x velocity, within caps taken from Difficulty.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.ArrayList;

public final class ProtagonistBody {

	private UiLayout layout;
	private Difficulty settings;

	private Fixture magnetSensor;

	private Body body;

	private float jumpHeight;
	private float jumpVelocity;
	private float maxFallSpeed;

	/**
	 * Holds -1, 0 or 1; it is set only by computeDirection and reset, and read by applyMovement.
	 */
	private int moveDirection;

	/**
	 * Both lists hold Body objects; the add methods skip duplicates, so size() counts distinct
	 * bodies.
	 */
	private ArrayList groundContacts;
	private ArrayList blocksOnHead;

	/**
	 * Set by jump and cleared by reset or onLanded; while it is true, ground contacts do not count
	 * as ground.
	 */
	public boolean jumping;
	/**
	 * Set by reset; the next onLanded call that finds ground clears it and calls owner.fall.
	 */
	public boolean resetPending;

	public boolean movingLeft;
	public boolean movingRight;
	public boolean jumpHeld;
	public boolean boosted;

	com.badlogic.gdx.math.Vector2 velocity;

	Hero owner;

	public ProtagonistBody(Hero parent) {
		owner = parent;
		layout = GameContext.getInstance().getConfig();
		settings = GameContext.getInstance().getDifficulty();

		moveDirection = 0;

		groundContacts = new ArrayList();
		blocksOnHead = new ArrayList();

		jumping = false;
		resetPending = false;

		movingLeft = false;
		movingRight = false;
		jumpHeld = false;
		boosted = false;

		// The outline spans ±colliderWidth/2 across, which is half the configured width, and
		// ±colliderHeight vertically, which is the full configured height.
		float colliderWidth = layout.getBox2dValue("PROTAGONIST_WIDTH") / 2;
		float colliderHeight = layout.getBox2dValue("PROTAGONIST_HEIGHT") / 2;
		
		com.badlogic.gdx.physics.box2d.BodyDef bodyDef = new com.badlogic.gdx.physics.box2d.BodyDef();
		bodyDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(new com.badlogic.gdx.math.Vector2(0f, 25f));
		bodyDef.linearDamping = 0f;
		bodyDef.angularDamping = 0f;
		bodyDef.fixedRotation = true;

		body = GameContext.getInstance().getWorld().createBody(bodyDef);
		
		// Five points: a peak at the top centre, two shoulders at one fifth of the half height,
		// and a flat base. The same points make the solid loop and the sensor polygon.
		com.badlogic.gdx.math.Vector2[] outlineVertices = new com.badlogic.gdx.math.Vector2[] {
				new com.badlogic.gdx.math.Vector2(0f, colliderHeight),
				new com.badlogic.gdx.math.Vector2(-colliderWidth / 2, colliderHeight / 5),
				new com.badlogic.gdx.math.Vector2(-colliderWidth / 2, -colliderHeight),
				new com.badlogic.gdx.math.Vector2(colliderWidth / 2, -colliderHeight),
				new com.badlogic.gdx.math.Vector2(colliderWidth / 2, colliderHeight / 5) };

		ChainShape protagonistShape = new ChainShape();
		protagonistShape.createLoop(outlineVertices);

		PolygonShape collisionShape = new PolygonShape();
		collisionShape.set(outlineVertices);
		
		com.badlogic.gdx.physics.box2d.FixtureDef protagonistFixtureDef = new com.badlogic.gdx.physics.box2d.FixtureDef();
		protagonistFixtureDef.shape = protagonistShape;
		protagonistFixtureDef.density = 1.0f;
		protagonistFixtureDef.friction = 0f;
		protagonistFixtureDef.restitution = 0f;

		Fixture protagonistBodyFixture = body.createFixture(protagonistFixtureDef);
		protagonistBodyFixture.setUserData("ProtagonistBody");
		
		// The one FixtureDef is reused, so its density of 1 and its zero friction and restitution
		// carry over to each sensor.
		protagonistFixtureDef.shape = collisionShape;
		protagonistFixtureDef.isSensor = true;

		Fixture protagonistSensor = body.createFixture(protagonistFixtureDef);
		protagonistSensor.setUserData("ProtagonistSensor");

		// Centred on the bottom edge, so half of the circle sticks out below the feet.
		CircleShape bottomSensor = new CircleShape();
		bottomSensor.setRadius(colliderWidth / 4);
		bottomSensor.setPosition(new com.badlogic.gdx.math.Vector2(0, -colliderHeight));

		protagonistFixtureDef.shape = bottomSensor;
		protagonistFixtureDef.isSensor = true;

		Fixture bottomSensorFixture = body.createFixture(protagonistFixtureDef);
		bottomSensorFixture.setUserData("BottomSensor");

		PolygonShape topSensor = new PolygonShape();
		// A box with half sizes colliderWidth/4 and colliderHeight/5, centred at 4/5 of
		// colliderHeight, so its top edge meets the peak.
		topSensor.setAsBox(colliderWidth / 4, colliderHeight / 5, new com.badlogic.gdx.math.Vector2(0, colliderHeight - colliderHeight / 5), 0);

		protagonistFixtureDef.shape = topSensor;
		protagonistFixtureDef.isSensor = true;

		Fixture topSensorFixture = body.createFixture(protagonistFixtureDef);
		topSensorFixture.setUserData("TopSensor");

		// Box2D copies a shape into each fixture it creates, so these shapes can be freed now.
		protagonistShape.dispose();
		topSensor.dispose();
		bottomSensor.dispose();
		collisionShape.dispose();

		// Code that holds the body can get back to the Hero through this user data.
		body.setUserData(parent);

		float tileHeight = layout.getBox2dSuffixedValue("BLOCK", "HEIGHT");

		jumpHeight = tileHeight * 1.83f;
		maxFallSpeed = tileHeight * 2.5f;

		float gravity = Math.abs(GameContext.getInstance().getWorld().getGravity().y);
		float mass = body.getMass();

		// sqrt(2gh) is the launch speed that reaches jumpHeight; multiplied by mass it becomes an
		// impulse. With g = 10, h = 1.83 and mass 2: sqrt(36.6) ≈ 6.05, so the impulse is about
		// 12.1. jump applies 0.8 of this, which reaches 0.64 of jumpHeight.
		jumpVelocity = (float) Math.sqrt(2.0f * gravity * jumpHeight) * mass;
		float unitToPixel = layout.getValue("PIXELS_IN_BOX2D_UNIT");
   
		// Both cameras start centred on the body's height; the pixel camera's height is scaled by
		// pixels per unit.
		CameraController.getInstance().getBox2dCamera().position.set(0f, body.getPosition().y, 0f);
		CameraController.getInstance().getPixelCamera().position.set(0f, unitToPixel * body.getPosition().y, 0f);
	}

	/**
	 * Puts the body back at (0, 25), moving down at 10 with its gravity scale set to 0, and sets
	 * resetPending so that the next landing calls owner.fall.
	 */
	public void reset() {
		moveDirection = 0;
		jumping = false;
		resetPending = true;
		blocksOnHead.clear();
		groundContacts.clear();
		body.setGravityScale(0f);
		body.setTransform(0f, 25f, 0);
		body.setLinearVelocity(0f, -10f);
	}
	
	public void addBlockOnHead(Body object) {
		if (!blocksOnHead.contains(object)) {
			blocksOnHead.add(object);
		}
	}

	public void removeBlockOnHead(Body object) {
		if (blocksOnHead.contains(object)) {
			blocksOnHead.remove(object);
		}
	}

	public boolean hasGroundContact() {
		// Contacts count only while not jumping, so any frames of a jump in which the feet still
		// touch are treated as airborne.
		return groundContacts.size() > 0 && !jumping;
	}

	public int computeDirection() {
		// The direction drops to 0 when grounded, or when jumping with no horizontal speed. In the
		// air with speed it keeps its last value, so the body keeps its heading after the input is
		// released. movingLeft is checked first.
		if((groundContacts.size() > 0 && !jumping) || (jumping && body.getLinearVelocity().x == 0)) {
			moveDirection = 0;
		}

		if (movingLeft) {
			moveDirection = -1;
		}
		else if (movingRight) {
			moveDirection = 1;
		}
		
		return moveDirection;
	}
	
	public void addGroundContact(Body body) {
		if (!groundContacts.contains(body)) {
			groundContacts.add(body);
		}
	}

	public void applyMovement() {
		float groundSpeedCap = settings.getGroundSpeedCap();
		float airSpeedCap = settings.getAirSpeedCap();

		velocity = body.getLinearVelocity();

		if (hasGroundContact()) {
			float speed = 0;
				
			// Equal signs mean pushing along the current motion. Pushing against it, or starting
			// from rest, uses the turn acceleration. With direction 0, speed becomes 0 and neither
			// clamp branch runs.
			if (Math.signum(velocity.x) == Math.signum(moveDirection)) {
				speed = settings.getGroundAcceleration();	
			}
			else {
				speed = settings.getTurnAcceleration();
			}

			// Example: moving right at 2 with an acceleration of 0.5 and a cap of 3 gives min(2.5,
			// 3) = 2.5; at 2.8 the result stops at 3.
			speed *= moveDirection;

			if (moveDirection > 0) {
				velocity.x = Math.min(speed + velocity.x, groundSpeedCap);
			}
			else if (moveDirection < 0) {
				velocity.x = Math.max(speed + velocity.x, -groundSpeedCap);
			}
		}
		else {				
			// The boost raises the air cap by 20 % here, but clampSpeed doubles it.
			if (boosted) {
				airSpeedCap *= 1.2f;
			}
				
			float speed = 0;

			if (Math.signum(velocity.x) == Math.signum(moveDirection)) {
				speed = settings.getAirAcceleration();
			}
			else {
				speed = settings.getTurnAcceleration();
			}

			speed *= moveDirection;

			if (moveDirection > 0) {
				velocity.x = Math.min(speed + velocity.x, airSpeedCap);
			}
			else if (moveDirection < 0) {
				velocity.x = Math.max(speed + velocity.x, -airSpeedCap);
			}
		}

		body.setLinearVelocity(velocity.x, velocity.y);
	}

	public void removeGroundContact(Body object) {
		if(groundContacts.contains(object)) {
			groundContacts.remove(object);
		}
	}
	
	/**
	 * Reads the caps fresh from Difficulty on each call.
	 */
	public void clampSpeed() {
		float groundSpeedCap = settings.getGroundSpeedCap();
		float airSpeedCap = settings.getAirSpeedCap();
		
		velocity = body.getLinearVelocity();

		if (hasGroundContact()) {
			velocity.x = velocity.x > groundSpeedCap ? groundSpeedCap : velocity.x;
		}
		else {
			if (boosted) {
				airSpeedCap *= 2;
			}

			velocity.x = velocity.x > airSpeedCap ? airSpeedCap : velocity.x;
		}

		body.setLinearVelocity(velocity);
	}

	public void jump() {
		float power = jumpVelocity * 0.8f;
		jumping = true;
		// Zeroing the vertical speed first gives every jump the same height, whether the body was
		// falling or rising.
		velocity = body.getLinearVelocity();
		body.setLinearVelocity(velocity.x, 0f);
		body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(0f, power), body.getWorldCenter(), true);
	}

	public void bounce() {
		// A small upward impulse, 0.021 of the full jump, added on top of the current velocity.
		float power = jumpVelocity * 0.021f;
		body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(0f, power), body.getWorldCenter(), true);
	}

	public void createMagnetSensor() {
		// The sensor is created at most once; later calls do nothing while the fixture exists.
		if (magnetSensor == null) {
			CircleShape bodyShape = new CircleShape();
			bodyShape.setRadius(layout.getBox2dSuffixedValue("MAGNET_CIRCLE", "RADIUS"));

			com.badlogic.gdx.physics.box2d.FixtureDef circleFixtureDef = new com.badlogic.gdx.physics.box2d.FixtureDef();	
			circleFixtureDef.shape = bodyShape;
			circleFixtureDef.isSensor = true;
			magnetSensor = body.createFixture(circleFixtureDef);
			magnetSensor.setUserData("MagnetSensor");
			bodyShape.dispose();
		}
	}
	
	public com.badlogic.gdx.math.Vector2 getPosition() {
		return body.getPosition();
	}

	public Body getBody() {
		return body;
	}

	public void destroyBlocksOnHead() {
	    // Each body is queued for removal rather than destroyed at once, and its grid cell is
	    // cleared; every body here must carry a Block as user data, or the cast fails.
	    for (Object bodyRef : blocksOnHead) {
	        Body body = (Body) bodyRef;
			GameContext.getInstance().getBodyRemovalQueue().scheduleDestroy(body);
			Block block = (Block) body.getUserData();
			GameContext.getInstance().getBlockSpawner().blockGrid.clearCell(block.column, block.row);
		}

		blocksOnHead.clear();
	}
	
	public int getGroundContactCount() {
		return groundContacts.size();
	}
	
	public void onLanded() {
		// Landing with anything on the head calls owner.die(0); a pending reset then also ends the
		// drop through owner.fall, and both can happen in one call.
		if (groundContacts.size() > 0) {
			if (blocksOnHead.size() > 0) {
				owner.die(0);
			}

			if (resetPending) {
				jumping = false;
				resetPending = false;
				owner.fall();
			}
		}
	}
	
	public void stopHorizontal() {
		body.setLinearVelocity(0f, body.getLinearVelocity().y);
	}
	
	/**
	 * Returns 0 for a rise slower than 2 while jumping, 1 for any other rise, and -1 when not
	 * rising. For example, rising at 1.5 while jumping gives 0, but rising at 1.5 after a bounce
	 * gives 1.
	 */
	public int getVerticalState() {
		float speed = body.getLinearVelocity().y;
		int state = -1;
		
		if (speed > 0.0f) {
		    if (speed < 2.0f && jumping) {
		        state = 0; 
		    }
		    else {
		        state = 1;
		    }
		}
		
		return state;
	}

	public void moveLeft() {
		movingLeft = true;
		movingRight = false;
	}

	public void moveRight() {
		movingLeft = false;
		movingRight = true;
	}

	/**
	 * Also clears boosted, which removes the raised air caps.
	 */
	public void holdJump() {
		jumpHeld = true;
		boosted = false;
	}

	public boolean isMoving() {
		return movingLeft || movingRight;
	}
}
