/*
 * Holds a table of named float layout values and turns it into positioned scene2d widgets and
 * Box2D lengths. Keys are a name plus a Margin suffix; getLayoutRect turns a name's entries into a
 * rectangle in a frame centred on the screen camera, and createButton and createImage apply that
 * rectangle to skin widgets. The constructor seeds the table with scaled logo defaults, and
 * loadAssets and loadLayout hand off to UiLoader.
 */
package com.pririnex.pyramidjump;

public final class UiLayout {
	public final float screenWidth;
	
	/**
	 * A missing key gives null from the map, and unboxing it throws NullPointerException.
	 */
	public float getValue(String key) {
		return (Float) values.get(key);
	}
	
	/**
	 * The key is name followed by the margin's string form, e.g. a name plus Margin.Width.
	 */
	public float getTypedValue(String name, Margin suffix) {
		return getValue(name + suffix);
	}
	
	/**
	 * Joins with "_" unless suffix already starts with one, so ("LOGO","X") and ("LOGO","_X") both
	 * read LOGO_X. The result is 0 when values.containsKey(key) is false.
	 */
	public float getValueOrDefault(String prefix, String suffix) {
		String key ;
		if (suffix.startsWith("_"))
			key = prefix + suffix;
		else
			key = prefix + "_" + suffix;
		return values.containsKey(key) ? getValue(key) : 0;
	}
	
	public final float screenHeight;
	com.badlogic.gdx.utils.ObjectMap values;
	public com.badlogic.gdx.assets.AssetManager assets;
	public ResolutionSelector scaler;
	public com.badlogic.gdx.scenes.scene2d.ui.Skin skin;
	public float scale;
	private UiLoader lifecycle;
	
	/**
	 * The skin style is the name plus Margin.ButtonStyle, and the bounds come from getLayoutRect
	 * under the same name.
	 */
	public com.badlogic.gdx.scenes.scene2d.ui.ImageButton createButton(final String name, final Callback callback) {
		final com.badlogic.gdx.scenes.scene2d.ui.ImageButton button = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(skin, name+Margin.ButtonStyle);
		final com.badlogic.gdx.math.Rectangle r = getLayoutRect(name);
		button.setBounds( r.x, r.y, r.width, r.height );
		button.addListener( new ButtonClickListener(this, callback) );
		return button;
	}

	public void loadAssets() {
		lifecycle.loadAssets();
	}

	/**
	 * Converts a pixel value to Box2D units, e.g. 64 with PIXELS_IN_BOX2D_UNIT 32 gives 2.
	 */
	public float getBox2dValue(String key) {
		return (Float) values.get(key) / (Float) values.get("PIXELS_IN_BOX2D_UNIT");
	}
	
	/**
	 * Joins keys like getValueOrDefault, but a missing key throws instead of giving 0.
	 */
	public float getBox2dSuffixedValue(String prefix, String suffix) {
		return (suffix.startsWith("_") ?
				getValue(prefix+suffix) :
					getValue(prefix+"_"+suffix)) / getValue("PIXELS_IN_BOX2D_UNIT");
	}

	public void loadLayout() {
		lifecycle.loadLayout();
		GameContext.getInstance().getAudio();
	}

	public com.badlogic.gdx.scenes.scene2d.ui.Image createImage(final String aName) {
		final com.badlogic.gdx.scenes.scene2d.ui.Image result = new com.badlogic.gdx.scenes.scene2d.ui.Image(skin, aName+Margin.Texture);
		final com.badlogic.gdx.math.Rectangle r = getLayoutRect(aName);
		result.setBounds(r.x, r.y, r.width, r.height);
		return result;
	}

	/**
	 * Uses the same region name as createImage, the name plus Margin.Texture.
	 */
	public com.badlogic.gdx.graphics.g2d.TextureRegion getTextureRegion(final String aName) {
		return skin.getRegion(aName+Margin.Texture);
	}
	
	/**
	 * The origin is the screen centre, so x runs from -width/2 to width/2. Size defaults to 0 and
	 * position to -w/2, -h/2, which centres the rectangle. A non-negative margin anchors an edge;
	 * right beats left and bottom beats top. E.g. width 800, right margin 20, w 100 gives x = 400
	 * - 20 - 100 = 280, so the right edge sits at 380.
	 */
	public com.badlogic.gdx.math.Rectangle getLayoutRect(final String name) {
		final float width = CameraController.getInstance().getScreenCamera().viewportWidth;
		final float height = CameraController.getInstance().getScreenCamera().viewportHeight;
		
		final float w = (Float)values.get(name+Margin.Width, 0F);
		final float h = (Float)values.get(name+Margin.Height, 0F);
		
		float x = (Float)values.get(name+Margin.PosX, -w/2F);
		float y = (Float)values.get(name+Margin.PosY, -h/2F);
		final float shadowX = (Float)values.get(name+Margin.ShadowX, 0F);
		final float shadowY = (Float)values.get(name+Margin.ShadowY, 0F);
		
		// This half-shadow shift survives only when neither bottom nor top replaces y below.
		y += shadowY / 2F;
		
		final float left = (Float)values.get(name+Margin.Left, -1F);
		final float top = (Float)values.get(name+Margin.Top, -1F);
		final float right = (Float)values.get(name+Margin.Right, -1F);
		final float bottom = (Float)values.get(name+Margin.Bottom, -1F);
		// an edge anchor (a non-negative margin) overrides the centred position
		if (right >= 0F)
			x = width / 2F - right - w;
		else if (left >= 0F)
			x = -width / 2F + left;
		else
			x += shadowX / 2F;
		
		if (bottom >= 0F)
			y = -height / 2F + bottom;
		else if (top >= 0F)
			y = height / 2F -top - h;

		
		return new com.badlogic.gdx.math.Rectangle(x, y, w, h);
	}

	/**
	 * Reads the screen size from Gdx.app, so the application must be running when this is built.
	 */
	public UiLayout() {
		screenWidth = com.badlogic.gdx.Gdx.app.getGraphics().getWidth();
		screenHeight = com.badlogic.gdx.Gdx.app.getGraphics().getHeight();
		assets = new com.badlogic.gdx.assets.AssetManager();
		scaler = new ResolutionSelector();
		scale = scaler.computeScale();
		skin = new com.badlogic.gdx.scenes.scene2d.ui.Skin();
		
		// apply some defaults
		final com.badlogic.gdx.utils.ObjectMap fallbacks = new com.badlogic.gdx.utils.ObjectMap();
		// The defaults scale with the resolution, e.g. scale 0.5 makes LOGO_WIDTH 500.
		fallbacks.put("LOGO_WIDTH", 1000F * scale);
		fallbacks.put("LOGO_HEIGHT", 984F * scale);
		fallbacks.put("LOGO_X", 910F * scale);
		fallbacks.put("LOGO_Y", 460F * scale);
		
		// At construction these four scaled entries are the whole table.
		values = fallbacks;
		
		lifecycle = new UiLoader(this);
	}

	/**
	 * Font and position for a text element: x and y default to 0, and only top and bottom anchors
	 * apply, with no left or right. The bottom check runs second, so it wins when both are set,
	 * and it also subtracts the font's descent.
	 */
	public ElementPlacement buildElement(final String aname) {
		final float height = CameraController.getInstance().getScreenCamera().viewportHeight;
		final ElementPlacement result = new ElementPlacement(this);
		
		result.font = skin.getFont(aname);
		
		result.x = (Float)values.get(aname+Margin.PosX, 0F);
		result.y = (Float)values.get(aname+Margin.PosY, 0F);
		
		final float top = (Float)values.get(aname+Margin.Top, -1F);
		final float bottom = (Float)values.get(aname+Margin.Bottom, -1F);
		
		if (top >= 0F)
			result.y = height / 2F - top;
		if (bottom >= 0F)
			result.y = -height / 2F + bottom - result.font.getDescent();
		
		return result;
	}

}
