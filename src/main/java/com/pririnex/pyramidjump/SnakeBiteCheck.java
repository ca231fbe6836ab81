package com.pririnex.pyramidjump;

/**
 * Scheduled from the raised state; switches to attack and plays its sound only while in view.
 */
final class SnakeBiteCheck extends com.badlogic.gdx.utils.Timer.Task {

	SnakeBiteCheck(SnakeActor snake) {
		this.snake = snake;
	}

	@Override
	public void run() {
		com.badlogic.gdx.graphics.OrthographicCamera screenCamera = CameraController.getInstance().getPixelCamera();

		// Only act while the snake is vertically within the camera view and above the wall
		float snakeCenter = snake.getY() + snake.config.height / 2.0f;
		float distanceToCamera = Math.abs(screenCamera.position.y - snakeCenter);

		if (distanceToCamera < screenCamera.viewportHeight / 2.0f && snake.getY() > GameContext.getInstance().getWall().getTopY()) {
			snake.state = 2;
			GameContext.getInstance().getAudio().playSound("SNAKE_ATTACK");
		}

		// Cleared either way; out of view, the snake keeps swaying and a new check is scheduled.
		snake.pendingTask = null;
	}

	final SnakeActor snake;

}
