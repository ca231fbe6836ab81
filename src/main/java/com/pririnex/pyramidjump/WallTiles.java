/*
 * Builds a wall's two rows of five tiles once, at construction. The random slots get one of the
 * first four textures at single width, and the other slots use the fifth texture at double width,
 * so each row spans eight tile widths. The two rows place these in different patterns. Widths and
 * height come from the layout in pixels, rounded to whole numbers. Wall.draw then walks tiles row
 * by row, using each tile's width and the shared tileHeight.
 */
package com.pririnex.pyramidjump;

public final class WallTiles {

	final Wall wall;
	private int tileIndices[] = new int[]{0, 1, 2, 3};
	com.badlogic.gdx.graphics.g2d.TextureRegion tileRegions[] = new com.badlogic.gdx.graphics.g2d.TextureRegion[5];
	WallTile tiles[][] = new WallTile[2][5];

	public float tileWidth;
	public float tileHeight;

	public WallTiles(Wall wall) {
		this.wall = wall;

		tileRegions[0] = wall.layout.getTextureRegion("WALL_TILE1");
		tileRegions[1] = wall.layout.getTextureRegion("WALL_TILE2");
		tileRegions[2] = wall.layout.getTextureRegion("WALL_TILE3");
		tileRegions[3] = wall.layout.getTextureRegion("WALL_TILE4");
		tileRegions[4] = wall.layout.getTextureRegion("WALL_TILE5");
		tileWidth = Math.round(wall.layout.getValue("SM_WALL_TILE_WIDTH"));
		tileHeight = Math.round(wall.layout.getValue("SM_WALL_TILE_HEIGHT"));

		tiles[0][0] = new WallTile(this,
				tileIndices[com.badlogic.gdx.math.MathUtils.random(tileIndices.length - 1)], tileWidth);
		tiles[0][1] = new WallTile(this, 4, tileWidth * 2);
		tiles[0][2] = new WallTile(this, 4, tileWidth * 2);
		tiles[0][3] = new WallTile(this, 4, tileWidth * 2);
		tiles[0][4] = new WallTile(this,
				tileIndices[com.badlogic.gdx.math.MathUtils.random(tileIndices.length - 1)], tileWidth);
		tiles[1][0] = new WallTile(this, 4, tileWidth * 2);
		tiles[1][1] = new WallTile(this,
				tileIndices[com.badlogic.gdx.math.MathUtils.random(tileIndices.length - 1)], tileWidth);
		tiles[1][2] = new WallTile(this, 4, tileWidth * 2);
		tiles[1][3] = new WallTile(this,
				tileIndices[com.badlogic.gdx.math.MathUtils.random(tileIndices.length - 1)], tileWidth);
		tiles[1][4] = new WallTile(this, 4, tileWidth * 2);
	}

}
