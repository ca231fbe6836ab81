/*
 * Keeps a window of tile rows that follows the pixel camera and draws it as the background. rows
 * holds up to 100 arrays of six tiles; draw shows the seven rows starting at rowOffset. Each act
 * compares the camera height with scrollX and, once they differ by a full row height, moves
 * scrollX one row and either adds a row or shifts rowOffset. reset must run before the first draw,
 * since it builds the first seven rows.
 */
package com.pririnex.pyramidjump;

import java.util.ArrayList;

public final class PyramidScroller extends com.badlogic.gdx.scenes.scene2d.Group
{
    public ArrayList<PyramidTile[]> rows;
    public com.badlogic.gdx.scenes.scene2d.Group overlay;
    private final float tileWidth;
    private final float rowHeight;
    private WallBodies state;
    /**
     * Index of the first drawn row; draw reads rows rowOffset through rowOffset + 6, so that many
     * rows must exist.
     */
    private int rowOffset = 0;
    /**
     * Set by placeWall and cleared by reset; while set, appended rows get kind 0 inner tiles.
     */
    private boolean scrolling = false;
    /**
     * Camera height in pixels at which the last row step was taken.
     */
    float scrollX;
    float scrollLimit;


    public PyramidScroller()
    {
        super();
        this.tileWidth = GameContext.getInstance ().getTileTextures ().getCellWidth ();
        this.rowHeight = GameContext.getInstance ().getTileTextures ().getBackgroundTileHeight ();
        this.setTransform(false);
        this.state = GameContext.getInstance().getWallBodies();
        (this.overlay = new com.badlogic.gdx.scenes.scene2d.Group ()).setTransform(false);
        this.rows = new ArrayList ();
    }


    private void addRow(final boolean atEnd)
    {
        // Rows are appended at the end or inserted at the front
        int size;

        if (atEnd)
        {
            size = this.rows.size();
        }
        else
        {
            size = 0;
        }

        this.rows.add (size, new PyramidTile[6]);

        for (int i = 0; i < 6; ++i)
        {
            // Border columns 0 and 5 use the two-argument tile constructor in every case.
            if (i == 0 || i == 5)
            {
                this.rows.get (size)[i] = new PyramidTile (size, i);
            }
            else
            {
                PyramidTile pyramidTile;

                final PyramidTile[] row = this.rows.get(size);
                // True only when the row did not go in at index 0; an append to an empty list
                // counts as a first row.
                final boolean notFirstRow = size != 0;

                // A kind 2 tile in the row before is always followed by a kind 3 tile in the same
                // column.
                if (notFirstRow && this.rows.size() > 1 && this.rows.get(size - 1)[i].kind == 2)
                {
                    pyramidTile = new PyramidTile(size, i, 3);
                }
                else if (!notFirstRow && this.rows.size() > 1 && this.rows.get(size + 1)[i].kind == 3)
                {
                    // Inserting at the front mirrors this: a kind 3 tile in the old first row gets
                    // a kind 2 tile before it.
                    pyramidTile = new PyramidTile(size, i, 2);
                }
                else if (this.scrolling && notFirstRow)
                {
                    // After placeWall, appended rows use plain kind 0 inner tiles instead of the
                    // boolean constructor.
                    pyramidTile = new PyramidTile(size, i, 0);
                }
                else
                {
                    pyramidTile = new PyramidTile(size, i, notFirstRow);
                }

                row[i] = pyramidTile;
            }
        }

        // Appending drops row 0 and moves rowOffset back one, so the drawn window stays on the
        // same rows; inserting at the front drops the last row.
        if (this.rows.size () > 100)
        {
            if (atEnd)
            {
                this.rows.remove (0);
                --this.rowOffset;
            }
            else
            {
                this.rows.remove (this.rows.size () - 1);
            }
        }
    }


    @Override
    public final void act(final float delta)
    {
        final float difference = CameraController.getInstance ().getPixelCamera ().position.y - this.scrollX;

        // Only one row step per frame, however far the camera moved. For example, rowHeight 64,
        // scrollX 100 and camera y 170 give difference 70, so scrollX becomes 164 and the next
        // frame sees 6 and does nothing.
        if (Math.abs(difference) >= this.rowHeight)
        {
            this.scrollX = ((difference > 0.0f) ?
                            (this.scrollX + this.rowHeight) :
                            (this.scrollX - this.rowHeight));

            // Moving down always appends a row and advances rowOffset; moving up inserts a row at
            // the front only when the window starts at row 0, otherwise it steps rowOffset back
            // onto an existing row.
            if (difference < 0.0f || (difference > 0.0f && this.rowOffset == 0))
            {
                // At the 100-row cap, addRow(true) has already lowered rowOffset by one, so the
                // increment below leaves it unchanged.
                this.addRow(!(difference > 0.0f));

                if (difference < 0.0f)
                {
                    ++this.rowOffset;
                }
            }
            else
            {
                --this.rowOffset;
            }
        }

        super.act(delta);
    }


    @Override
    public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha)
    {
        // Inner columns are drawn behind the overlay, border columns in front of it
        for (int i = this.rowOffset; i < 7 + this.rowOffset; ++i)
        {
            for (int j = 0; j < 6; ++j)
            {
                if (j != 0 && j != 5)
                {
                    batch.draw(this.rows.get(i)[j].texture, this.rows.get(i)[j].posX, this.rows.get(i)[j].posY, this.rows.get(i)[j].cellWidth, this.rows.get(i)[j].cellHeight);
                }
            }
        }
        // Group's own draw is not called, so the overlay is the only child drawn here, and only
        // after reset has added it; it always draws at full alpha.
        if (this.getChildren().contains(this.overlay, true))
        {
            this.overlay.draw(batch, 1.0f);
        }
        for (int i = this.rowOffset; i < 7 + this.rowOffset; ++i)
        {
            for (int j = 0; j < 6; ++j)
            {
                if (j <= 0 || j == 5)
                {
                    batch.draw(this.rows.get(i)[j].texture, this.rows.get(i)[j].posX, this.rows.get(i)[j].posY, this.rows.get(i)[j].cellWidth, this.rows.get(i)[j].cellHeight);
                }
            }
        }
    }


    public final PyramidScroller reset()
    {
        this.overlay.clear();
        this.addActor(this.overlay);
        // Rounded to a whole pixel, like the pixel camera heights CameraController sets.
        this.scrollX = (float) Math.round(CameraController.getInstance ().getPixelCamera ().position.y);
        // Two steps beyond scrollX. For example, rowHeight 64 and scrollX 100 give 228.
        this.scrollLimit = this.scrollX + 2.0f * this.rowHeight;
        this.rowOffset = 0;
        this.scrolling = false;
        this.rows.clear();
        // Seven rows fill exactly the window draw reads from rowOffset 0.
        for (int i = 0; i < 7; ++i)
        {
            this.addRow(true);
        }

        return this;
    }


    public final Wall placeWall()
    {
        this.scrolling = true;
        // Sets scrolling first so later rows use kind 0. For example, tileWidth 80, a first drawn
        // row at posY 500 and rowHeight 64 place the wall at x -160 and y -12.
        return GameContext.getInstance().getWall().placeAt(this.tileWidth * -2.0f, this.rows.get(this.rowOffset)[0].posY - 8.0f * this.rowHeight);
    }
}
