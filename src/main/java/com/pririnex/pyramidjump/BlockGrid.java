package com.pririnex.pyramidjump;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The resting blocks by column and row, row 0 on the elevator floor. A column's resting blocks
 * always fill rows 0 to heights[column] - 1: clearing a cell makes every block above it fall
 * again.
 */
final class BlockGrid {

	final BlockSpawner owner;
	/**
	 * One array of eight columns per row.
	 */
	ArrayList<Block[]> rows = new ArrayList<Block[]>();
	int[] heights = new int[8];

	BlockGrid(final BlockSpawner owner) {
		this.owner = owner;
	}

	/**
	 * Puts the block on top of its column and returns its row.
	 */
	int add(final Block block) {
		final int row = heights[block.column];
		if (row == rows.size()) {
			rows.add(new Block[8]);
		}
		rows.get(row)[block.column] = block;
		++heights[block.column];
		return row;
	}

	/**
	 * Frees a cell whose block is being destroyed. It also runs inside the world step (a bonus
	 * clears the blocks lying on the hero), so the blocks above only become falling again here;
	 * the spawner moves them on its next act. A free cell, or row -1 for a falling block, is left
	 * alone.
	 */
	public void clearCell(final int column, final int row) {
		if (row < 0 || row >= heights[column]) {
			return;
		}
		rows.get(row)[column].row = -1;
		rows.get(row)[column] = null;

		for (int above = row + 1; above < heights[column]; ++above) {
			final Block block = rows.get(above)[column];
			rows.get(above)[column] = null;
			block.row = -1;
			block.speed = 0;
			owner.falling.add(block);
		}
		heights[column] = row;
	}

	void clear() {
		rows.clear();
		Arrays.fill(heights, 0);
	}
}
