/*
 * Picks an asset folder for the device screen and a UI scale. computeScale chooses the largest
 * listed resolution that fits the screen, stores it for buildPath and getFolder, and returns a
 * scale measured against a width of 2560 pixels. computeScale must run before buildPath or
 * getFolder, since both read the stored choice.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;

final class ResolutionSelector {
	/**
	 * Read once when the class loads, unlike the device size, which computeScale reads on every
	 * call.
	 */
	private static final float	displayWidth	= com.badlogic.gdx.Gdx.app.getGraphics().getWidth();
	private static final float	displayHeight	= com.badlogic.gdx.Gdx.app.getGraphics().getHeight();

	private Resolution[] descriptors;
	private Resolution selected;

	public ResolutionSelector() {
		descriptors = new Resolution[] { 
			new Resolution(480, 640, "1024"), 
			new Resolution(480, 800, "1024"), 
			new Resolution(480, 854, "1024"), 
			new Resolution(540, 960, "1024"), 
			new Resolution(640, 960, "1024"), 
			new Resolution(640, 1136, "1024"), 
			new Resolution(768, 1024, "1024"), 
			new Resolution(720, 1280, "1024"), 
			new Resolution(768, 1280, "1024"), 
			new Resolution(800, 1280, "1024"), 
			new Resolution(1080, 1920, "2048"),
			new Resolution(1200, 1920, "2048"),
			new Resolution(1536, 2048, "2048"),
			new Resolution(1600, 2560, "2048") };	
	}
	
	public float computeScale() {
		float scale = 0f;
		float scaleWidth = 0f;
		float scaleHeight = 0f;
		int maxWidth = 0;
		int maxHeight = 0;

		Resolution[] descriptorList = this.descriptors;
		if (descriptorList == null) {
			throw new IllegalArgumentException("descriptors cannot be null.");
		}

		int deviceWidth = com.badlogic.gdx.Gdx.graphics.getWidth();
		int deviceHeight = com.badlogic.gdx.Gdx.graphics.getHeight();
		Resolution current = descriptorList[0];

		// In landscape the entry's sizes are compared swapped. An entry replaces the current pick
		// only if it fits and neither of its sides is smaller than the pick's: on a 1080×2340
		// portrait screen the pick ends at 1080×1920, folder 2048.
		if (deviceWidth < deviceHeight) {
			for (Resolution mode : descriptorList) {
				if (deviceWidth >= mode.portraitWidth && mode.portraitWidth >= current.portraitWidth) {
					if (deviceHeight >= mode.portraitHeight && mode.portraitHeight >= current.portraitHeight) {
						current = mode;
					}
				}
			}
		}
		else {
			for (Resolution mode : descriptorList) {
				if (deviceWidth >= mode.portraitHeight && mode.portraitHeight >= current.portraitHeight) {
					if (deviceHeight >= mode.portraitWidth && mode.portraitWidth >= current.portraitWidth) {
						current = mode;
					}
				}
			}
		}
		
		this.selected = current;

		if ("1024" == current.folder) {
			maxWidth = 1280;
			maxHeight = 800;
			float toolbarHeigth = 50f;
			scaleWidth = maxWidth / displayWidth;
			scaleHeight = maxHeight / displayHeight;
			
			// Example for a 1280×800 display: scaleWidth and scaleHeight are both 1, so the first
			// term is 1; the second is 1/(1230/1280) ≈ 1.04. The minimum, 1, gives a return of 1 ×
			// 1280/2560 = 0.5.
			scale = Math.min(1 / Math.min(scaleWidth, scaleHeight), 1 / ((maxWidth - toolbarHeigth) / displayWidth));
		}
		else if ("2048" == current.folder) {
			maxWidth = 2560;
			maxHeight = 1600;
			float toolbarHeigth = 100f;
			scaleWidth = maxWidth / displayWidth;
			scaleHeight = maxHeight / displayHeight;
			scale = Math.min(1 / Math.min(scaleWidth, scaleHeight), 1 / ((maxWidth - toolbarHeigth) / displayWidth));
		}

		return scale * maxWidth / 2560.0F;
	}

	public String buildPath(String path) {
		return String.valueOf(selected.folder) + "/" + path;
	}

	public String getFolder() {
		return selected.folder;
	}

}
