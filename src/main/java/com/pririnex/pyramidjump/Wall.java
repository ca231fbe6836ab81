/*
 * Platform block the hero stands on. Its scene2d actor side works in pixels and its Box2D
 * kinematic body side in meters, converted with pixelsPerMeter. placeAt puts both at a height,
 * makes the body solid and aims the camera, while deactivate turns the body into an inactive
 * sensor. startDrop hands the motion to WallMover, after which act copies the body's height in
 * meters back into the actor's pixel y until the mover finishes. WallTiles supplies the randomized
 * tile layout that draw renders, and topY records the surface height that getTopY and getTopMeters
 * report.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public final class Wall extends Actor {

	private float drawX;
	private float drawY;


	UiStage uiStage;
	GameStage gameStage;
	Hero hero;
	WallTiles tiles;
	WallMover mover;
	public Body body;
	float pixelsPerMeter;
	UiLayout layout;
	com.badlogic.gdx.math.Vector2 tmpPosition;
    private float initialTop;
    private float wallWidth;
    private float wallHeight;
	private com.badlogic.gdx.math.Vector2 shapeCenter = new com.badlogic.gdx.math.Vector2(0,0);
    float topY;


	public Wall() {
		uiStage = GameContext.getInstance().getUiStage();
		gameStage = GameContext.getInstance().getGameStage();
		hero = GameContext.getInstance().getHero();
		layout = GameContext.getInstance().getConfig();
		tmpPosition = new com.badlogic.gdx.math.Vector2();
		pixelsPerMeter = GameContext.getInstance().getPixelsPerUnit();
		// Eight tile widths because each row holds two single-width tiles and three double-width
		// ones, and the height covers the two rows.
		wallWidth = 8 * layout.getBox2dValue("SM_WALL_TILE_WIDTH");
		wallHeight = 2 * layout.getBox2dValue("SM_WALL_TILE_HEIGHT");
		tiles = new WallTiles(this);
		mover = new WallMover(this);

		tmpPosition.x = 0;
		// The body starts above the camera's view until placeAt moves it.
		tmpPosition.y = 25f + CameraController.getInstance().getBox2dCamera().viewportHeight;

		com.badlogic.gdx.physics.box2d.BodyDef bodyDef =
				new com.badlogic.gdx.physics.box2d.BodyDef();
		bodyDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody;
		bodyDef.position.set(tmpPosition);
		bodyDef.awake = false;

		body = GameContext.getInstance().getWorld().createBody(bodyDef);

		// Create a polygon shape

		PolygonShape polygonShape = new PolygonShape();
		// Set the polygon shape as a box the size of the wall
		// (setAsBox takes half-width and half-height as arguments)

		polygonShape.setAsBox(wallWidth/2, wallHeight/2, shapeCenter, 0);
		
		body.createFixture(polygonShape, 0).setUserData("Ground");

		// The fixture keeps its own copy of the shape, so the shape's native memory can be freed
		// at once.
		polygonShape.dispose();
	}

	@Override
	public final void act(float delta) {
		// While a drop runs, the actor follows the body. Otherwise y stays where placeAt left it.
		if (mover.isActive()) {
			setY(mover.update() * pixelsPerMeter);
		}

	}
	public void startDrop(int numPerspectives) {
		// Each perspective adds half a pyramid row, i.e. one floor. For example, with a row height
		// of 200 and numPerspectives = 3, the target is getY() + 300.
		float targetY = getY() + (numPerspectives * (GameContext.getInstance().getTileTextures().getBackgroundTileHeight()/2));
		mover.start(getY(), targetY);
		hero.setFollowing(true);
		uiStage.setHeadstartVisible(true);
		CameraController.getInstance().startEarthquake();

	}

	/**
	 * Two rows of five tiles, drawn from getY() downward, one tileHeight per row. drawX restarts at
	 * getX() for each row.
	 */
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		drawX = getX();
		drawY = getY();
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 5; j++) {
				batch.draw(tiles.tiles[i][j].region, drawX, drawY, tiles.tiles[i][j].width, tiles.tileHeight);
				drawX += tiles.tiles[i][j].width;
			}
			drawX = getX();
			drawY -= tiles.tileHeight;
		}
	}

	public Wall placeAt(float x, float y) {
		setPosition(x, y);


		// Only y is carried over to the body. Its x stays 0 whatever the actor's x is.
		body.setTransform(0, y/pixelsPerMeter, 0);
		// This undoes deactivate, so a wall that was turned off can be placed again.
		body.getFixtureList().get(0).setSensor(false);
		body.setActive(true);

        // initialTop is the pixel top at placement and is what getFloor counts from. topY starts
        // equal to it and moves when a drop ends.
        initialTop = y + layout.getValue("SM_WALL_TILE_HEIGHT");
        topY = initialTop;
		moveCameraTo(y);
		return this;
	}
	public void moveCameraTo(float y) {
		// Puts the camera centre half a viewport above the wall top minus FLOOR_HEIGHT. With y
		// 400, tileHeight 64, FLOOR_HEIGHT 100 and viewport height 800, the target is 400 + 64 -
		// 100 + 400 = 764.
		float targetVertical = y + tiles.tileHeight - layout.getValue("FLOOR_HEIGHT");
		targetVertical += CameraController.getInstance().getPixelCamera().viewportHeight/2;
		CameraController.getInstance().setTargetY(targetVertical);
	}

	public void deactivate() {
		body.getFixtureList().get(0).setSensor(true);
		body.setActive(false);
	}

	public int getFloor() {
		float floorHeight = layout.getBox2dSuffixedValue("BLOCK", "HEIGHT");
		// Converts initialTop to meters and divides the hero's height above it by the block
		// height. Math.floor rounds down, so a hero below that top gets a negative floor.
		return (int)Math.floor((hero.movement.getPosition().y - (initialTop / pixelsPerMeter)) / floorHeight);
	}
	public float getTopMeters() {
		return topY / pixelsPerMeter;
	}
	public float getTopY() {
		return topY;
	}
}
