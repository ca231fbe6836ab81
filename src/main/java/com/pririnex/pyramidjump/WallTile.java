/*
 * Pairs one of the owner's tile textures with the width to draw it at.
 */
package com.pririnex.pyramidjump;

final class WallTile {

	final WallTiles owner;
	com.badlogic.gdx.graphics.g2d.TextureRegion region;
	float width;

	public WallTile(WallTiles walls, int tile, float tileWidth) {
		owner = walls;
		region = walls.tileRegions[tile];
		width = tileWidth;
	}

}
