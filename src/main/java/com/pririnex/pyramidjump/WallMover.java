/*
 * Moves a wall upward from one height to another at a fixed speed, then settles the scene. start
 * stores the pixel endpoints and their meter values. While active, Wall.act calls update each
 * frame, and update keeps the body's upward velocity until it reaches or passes the target.
 * Finishing stops wall and hero, re-aims the camera and starts the run.
 */
package com.pririnex.pyramidjump;

public final class WallMover {

    final Wall wall;
    private boolean active;
    private float startMeters;
    private float targetMeters;
    private float stepMeters;
    private float fromY;
    private float toY;

    public WallMover(Wall wall) {
        this.wall = wall;
        active = false;
    }

    /**
     * The camera and topY are set from toY, the target in pixels, not from the start.
     */
    private void finishMove() {
		active = false;
        wall.body.setLinearVelocity(0.0f, 0.0f);
		wall.hero.getBody().setLinearVelocity(0, 0);
		wall.moveCameraTo(toY);
        wall.topY = toY + wall.layout.getValue("SM_WALL_TILE_HEIGHT");
        wall.hero.setFollowing(false);
		wall.uiStage.setHeadstartVisible(false);
		wall.gameStage.startRun();
    }
    public void start(float fromY, float toY) {
		active = true;
        this.fromY = fromY;
        this.toY = toY;
		startMeters = fromY / wall.pixelsPerMeter;
        targetMeters = toY / wall.pixelsPerMeter;
		// Each second the body rises one fifth of the distance. From 2 m to 12 m it rises at 2
		// m/s.
		stepMeters = (targetMeters - startMeters) / 5.0F;
    }
    public boolean isActive() {
        return active;
    }

    public float update() {

        wall.hero.getScoreTracker().updateBestHeight();
        wall.tmpPosition = wall.body.getPosition();
        if (wall.tmpPosition.y < targetMeters) {
            wall.body.setLinearVelocity(0, stepMeters);

        } else if (wall.tmpPosition.y > targetMeters) {
            // Overshoot is snapped back to the exact target before finishing.
            wall.body.setTransform(0,targetMeters, 0);

			finishMove();

        } else if (wall.tmpPosition.y == targetMeters) {

			finishMove();

        }
        return wall.body.getPosition().y;
    }
}
