package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Sprites and sizes of the pyramid wall behind the run. One pyramid cell spans two block columns
 * and two block rows: the four inner columns then cover the eight block columns, and one row is
 * two floors.
 */
public final class TileTextures
{
    public TileTextures()
    {
        // Four variants each of plain cells, border cells and gems.
        for (int i = 0; i < 4; ++i)
        {
            plainTiles[i] = config.getTextureRegion("PYRAMID_TILE_" + i);
            wallTiles[i] = config.getTextureRegion("PYRAMID_WALL_" + i);
            gemTiles[i] = config.getTextureRegion("GEM_" + i);
        }

        // Indexed by cell kind: 0 plain, 1 gem niche, 2 upper niche, 3 lower niche.
        backgroundTiles[0] = plainTiles[0];
        backgroundTiles[1] = config.getTextureRegion("PYRAMID_GEM_NICHE");
        backgroundTiles[2] = config.getTextureRegion("PYRAMID_NICHE_TOP");
        backgroundTiles[3] = config.getTextureRegion("PYRAMID_NICHE_BOTTOM");
    }

    /**
     * Column width of the pyramid cells, in pixels.
     */
    public float getCellWidth()
    {
        return tileWidth;
    }

    /**
     * Row height of the pyramid cells, in pixels; it is also the scroll step and two floors.
     */
    public float getBackgroundTileHeight()
    {
        return tileHeight;
    }

    public float getWallTileWidth()
    {
        return wallTileWidth;
    }

    public float getWallTileHeight()
    {
        return wallTileHeight;
    }

    /**
     * Any of the border-column sprites.
     */
    public TextureRegion randomWallTile()
    {
        return wallTiles[com.badlogic.gdx.math.MathUtils.random(wallTiles.length - 1)];
    }

    /**
     * The sprite of a cell kind; kind 0 gets the first plain sprite.
     */
    public TextureRegion getBackgroundTile(int kind)
    {
        return backgroundTiles[kind];
    }

    public TextureRegion randomBackgroundTile()
    {
        return plainTiles[com.badlogic.gdx.math.MathUtils.random(plainTiles.length - 1)];
    }

    public TextureRegion randomGemTile()
    {
        return gemTiles[com.badlogic.gdx.math.MathUtils.random(gemTiles.length - 1)];
    }

    /**
     * Field initializers run before the constructor body, so config must stay above every field
     * that reads it.
     */
    private UiLayout config = GameContext.getInstance().getConfig();

    /**
     * Twice the rounded block size, so cell edges fall on block column edges and a row is exactly
     * two BLOCK_HEIGHT floors.
     */
    private final float tileWidth = 2 * Math.round(config.getValue("BLOCK_WIDTH"));
    private final float tileHeight = 2 * Math.round(config.getValue("BLOCK_HEIGHT"));
    private final float wallTileWidth = config.getValue("PYRAMID_WALL_WIDTH");
    private final float wallTileHeight = config.getValue("PYRAMID_WALL_HEIGHT");

    private TextureRegion[] plainTiles = new TextureRegion[4];
    private TextureRegion[] wallTiles = new TextureRegion[4];
    private TextureRegion[] gemTiles = new TextureRegion[4];
    private TextureRegion[] backgroundTiles = new TextureRegion[4];
}
