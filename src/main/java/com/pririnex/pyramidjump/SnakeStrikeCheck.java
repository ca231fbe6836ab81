package com.pririnex.pyramidjump;

/**
 * Scheduled from idle; raises the snake only if it is in view.
 */
final class SnakeStrikeCheck extends com.badlogic.gdx.utils.Timer.Task {

	SnakeStrikeCheck(SnakeActor snake) {
		this.snake = snake;
	}

	@Override
	public void run() {
		com.badlogic.gdx.graphics.OrthographicCamera screenCamera = CameraController.getInstance().getPixelCamera();

		// Only act while the snake is vertically within the camera view and above the wall
		float snakeCenter = snake.getY() + snake.config.height / 2.0f;
		float distanceToCamera = Math.abs(screenCamera.position.y - snakeCenter);

		if (distanceToCamera < screenCamera.viewportHeight / 2.0f && snake.getY() > GameContext.getInstance().getWall().getTopY()) {
			snake.state = 1;
			// Direction 1, so the snake starts climbing its frames.
			snake.direction = 1;
		}

		// Cleared either way, so idle can schedule the next check.
		snake.pendingTask = null;
	}

	final SnakeActor snake;

}
