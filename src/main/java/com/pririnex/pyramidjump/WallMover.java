package com.pririnex.pyramidjump;

/**
 * Moves the wall body toward a target height, a fixed step per update, then settles camera and UI.
 */
public final class WallMover {

    final Wall wall;
    private boolean active;
    private float startMeters;
    private float targetMeters;
    private float stepMeters;
    private float fromX;
    private float fromY;

    public WallMover(Wall wall) {
        this.wall = wall;
        active = false;
    }

    /**
     * fromY holds the target in pixels, so the camera and topY are set from the final height, not
     * the start.
     */
    private void finishMove() {
		active = false;
        wall.body.setLinearVelocity(0.0f, 0.0f);
		wall.cameraControl.getBody().setLinearVelocity(0, 0);
		wall.moveCameraTo(fromY);
        wall.topY = fromY + wall.assets.getValue("SM_WALL_TILE_HEIGHT");
        wall.cameraControl.setFollowing(false);
		wall.scoreTracker.setHeadstartVisible(false);
		wall.gameStats.showMenu();
    }
    public void start(float fromX, float fromY) {
		active = true;
        this.fromX = fromX;
        this.fromY = fromY;
		startMeters = fromX / wall.pixelsPerMeter;
        targetMeters = fromY / wall.pixelsPerMeter;
		// One fifth of the distance. For example, from 3 m to 8 m the step is 1 m.
		stepMeters = (targetMeters - startMeters) / 5.0F;
    }
    public boolean isActive() {
        return active;
    }

    public float update() {

        wall.cameraControl.getCollectibles().updateBestHeight();
        wall.tmpPosition = wall.body.getPosition();
        // Below the target, keep stepping. Past it, snap to the target and finish. An exact hit
        // finishes without snapping.
        if (wall.tmpPosition.y < targetMeters) {
            wall.body.setLinearVelocity(0, stepMeters);

        } else if (wall.tmpPosition.y > targetMeters) {
            wall.body.setTransform(0,targetMeters, 0);

			finishMove();

        } else if (wall.tmpPosition.y == targetMeters) {

			finishMove();

        }
        return wall.body.getPosition().y;
    }
}
