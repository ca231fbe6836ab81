package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's TextureRegion under its obfuscated name, a real TextureRegion:
 * a(x, y) flip, a(w, h) split, n() getRegionWidth, o() getRegionHeight, p() isFlipX.
 */
public class ak extends TextureRegion {

    public ak(TextureRegion region, int x, int y, int width, int height) {
        super(region, x, y, width, height);
    }

    public ak(com.badlogic.gdx.graphics.Texture texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }

    public void a(boolean x, boolean y) {
        flip(x, y);
    }

    public ak[][] a(int tileWidth, int tileHeight) {
        TextureRegion[][] tiles = split(tileWidth, tileHeight);
        ak[][] regions = new ak[tiles.length][];
        for (int row = 0; row < tiles.length; row++) {
            regions[row] = new ak[tiles[row].length];
            for (int col = 0; col < tiles[row].length; col++) {
                regions[row][col] = new ak(tiles[row][col], 0, 0, tileWidth, tileHeight);
            }
        }
        return regions;
    }

    public int n() {
        return getRegionWidth();
    }

    public int o() {
        return getRegionHeight();
    }

    public boolean p() {
        return isFlipX();
    }
}
