package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One grid cell of the pyramid, placed relative to neighbouring rows, which may create a gem,
 * stone or pharaoh actor in the scroller's overlay.
 */
public final class PyramidTile {

   /** Tile dimensions, taken from the sprite factory */
   static final float tileWidth = GameContext.getInstance().getTileTextures().getCellWidth();

   static final float tileHeight = GameContext.getInstance().getTileTextures().getBackgroundTileHeight();

   /**
    * Plain backdrop tiles use the wall tile size rather than the background tile size.
    */
   static final float wallTileWidth = GameContext.getInstance().getTileTextures().getWallTileWidth();

   static final float wallTileHeight = GameContext.getInstance().getTileTextures().getWallTileHeight();
   
   /** Pixel position of the cell */
   float posX;

   float posY;

   /** Size of the cell */
   float cellWidth;

   float cellHeight;

   /** Sprite of the cell */
   TextureRegion texture;

   /** Kind of content in the cell */
   int kind;
   
   /** Shared reference to the sprite source */
   private TileTextures factory;

   /** A PyramidScroller is responsible for keeping tiles as children of its overlay container */
   private PyramidScroller level;
   private Group parent;
   
   /**
    * Instantiates a static opaque backdrop tile in the level (e.g. wall, decoration)
    */
   public PyramidTile(int row, int col) {
      this.factory = GameContext.getInstance().getTileTextures();
      this.level = GameContext.getInstance().getScroller();
      this.parent = this.level.overlay;

      this.texture = this.factory.randomWallTile();
      this.computePosition(row, col);
      this.cellWidth = PyramidTile.wallTileWidth;
      this.cellHeight = PyramidTile.wallTileHeight;
   }

   /**
    * Instantiates a cell with randomly chosen content
    */
   public PyramidTile(int row, int col, boolean topRow) {
      this.factory = GameContext.getInstance().getTileTextures();
      this.level = GameContext.getInstance().getScroller();
      this.parent = this.level.overlay;
      
      /* Pick 0, 1 or 2 at random; 2 becomes 3 outside the top row, and 1 may fall back to 0 */
      int index = com.badlogic.gdx.math.MathUtils.random(2);
      // Kind 2 appears only in the top row; elsewhere the same draw gives kind 3.
      if(index == 2 ) {
         this.kind = topRow ? 2 : 3;
      }
      else if(index == 1) {
         // gemChance is 1.0 once isItemOwned(3) holds and 0.5 before; it is the threshold for keeping
         // kind 1, otherwise the cell becomes empty (kind 0).
         boolean ownsLuckyClover = GameContext.getInstance().getStoreInventory().isItemOwned(3);
         float gemChance = ownsLuckyClover ? 1.0f : 0.5f;
         this.kind = com.badlogic.gdx.math.MathUtils.random(1.0f) < gemChance ? 1 : 0;
      }
      else {
         this.kind = index;
      }      

      this.texture = factory.getBackgroundTile( this.kind );
      this.computePosition(row, col);
      this.cellWidth = PyramidTile.tileWidth;
      this.cellHeight = PyramidTile.tileHeight;

      // Only kinds 1 and 3 create an actor; kinds 0 and 2 are background only.
      this.spawnObject(this.kind);
   }

   /**
    * Instantiates a cell of the given kind
    */
   public PyramidTile(int row, int col, int kindOfCell) {
      this.factory = GameContext.getInstance().getTileTextures();
      this.level = GameContext.getInstance().getScroller();
      this.parent = this.level.overlay;
      this.kind = kindOfCell;

      // Kind 0 gets a random background sprite; other kinds get a fixed sprite per kind.
      if(this.kind == 0) {
         this.texture = this.factory.randomBackgroundTile();
      } else {
         this.texture = this.factory.getBackgroundTile( this.kind );
      }
      this.computePosition(row, col);
      this.cellWidth = PyramidTile.tileWidth;
      this.cellHeight = PyramidTile.tileHeight;

      this.spawnObject(kindOfCell);
   }

   /**
    * Based on the contents of "cell", create the necessary gui Actor
    */
   private void spawnObject(int cell) {
      switch(cell) {
         case 1:
            GemActor gem = new GemActor(this.posX, this.posY);
            this.parent.addActor(gem);
            break;
         case 3:
            /* 50% chance of either actor */
            if( com.badlogic.gdx.math.MathUtils.randomBoolean() ) {
               SwingingStone stone = new SwingingStone(this.posX, this.posY);
               this.parent.addActor(stone);
               // This break keeps the stone case from also creating a pharaoh.
               break;
            }
            PharaohActor pharaoh = new PharaohActor(this.posX, this.posY);
            this.parent.addActor(pharaoh);
            break;
         default:
            // nothing to do
      }
   }

   /**
    * Compute a pixel-location offset in which to draw the tile actor
    */
   private void computePosition(int row, int col) {
      // Columns are centered on column 3, which sits at x 0; e.g. tile width 64 puts col 5 at 128
      // and col 0 at -192.
      this.posX = (col - 3) * PyramidTile.tileWidth; 
      // scrollLimit is kept when there is at most one row, or for a row neither first nor last.
      this.posY = this.level.scrollLimit; 

      int numRows = this.level.rows.size();
      if(numRows > 1) {
         /* If I'm the bottommost object, offset from the one above */
         if( row+1==numRows ) {
            PyramidTile objCell = this.level.rows.get(row-1)[col];
            this.posY = objCell.posY - PyramidTile.tileHeight; 
         }
         /* Otherwise offset from the one below */
         else if( row==0 ) {
            PyramidTile objCell = this.level.rows.get(row+1)[col];
            this.posY = objCell.posY + PyramidTile.tileHeight; 
         }
      }
   }
   
}
