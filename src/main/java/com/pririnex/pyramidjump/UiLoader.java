/*
 * Builds libGDX UI resources from the internal ui.xml file in two passes. loadAssets parses the
 * file and queues every texture, sound and music file on the AssetManager. loadLayout parses it
 * again and fetches those same assets with get, so the queued files must have finished loading
 * before it runs. loadLayout sends each object element to loadElement, which cuts texture regions
 * into the skin and stores bounds, margins, shadows and params as floats in the value map. Map
 * keys are the element name plus a Margin suffix, and positional values are multiplied by the
 * layout scale.
 */
package com.pririnex.pyramidjump;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class UiLoader {
	/**
	 * Shared with the layout; loadAssets queues files here and loadLayout reads them back by the
	 * same path strings.
	 */
	com.badlogic.gdx.assets.AssetManager assets;
	/**
	 * Receives every layout number as a float, keyed by element name plus a suffix; data objects
	 * use bare param names instead.
	 */
	com.badlogic.gdx.utils.ObjectMap values;
	/**
	 * Receives texture regions, button styles, fonts, sounds and music under name-based keys that
	 * other code looks up later.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Skin skin;
	/**
	 * Builds resolution-specific texture paths and supplies the folder name that the
	 * region-reading code compares against.
	 */
	ResolutionSelector resolver;

	/**
	 * Multiplier applied to bounds, params, shadows and font sizes, but never to region pixel
	 * rectangles or 9-patch margins.
	 */
	private final float scale;

	/**
	 * Takes scale, skin, value map, asset manager and resolver from the layout
	 */
	public UiLoader(UiLayout uiLayout) {
		// These fields refer to the layout's own objects, so entries added to the skin and value
		// map here are visible through the layout.
		scale = uiLayout.scale;
		skin = uiLayout.skin;
		values = uiLayout.values;
		assets = uiLayout.assets;
		resolver = uiLayout.scaler;
	}

	/**
	 * Reads rectangle attributes
	 */
	private Rect readRect(Node node) {
		// All four attributes x, y, w and h must be present. A missing one makes getNamedItem
		// return null and throws, and a non-integer throws NumberFormatException; both end in
		// loadLayout's catch.
		Rect r = new Rect(this);
		r.x = Integer.parseInt(node.getAttributes().getNamedItem("x").getTextContent());
		r.y = Integer.parseInt(node.getAttributes().getNamedItem("y").getTextContent());
		r.width = Integer.parseInt(node.getAttributes().getNamedItem("w").getTextContent());
		r.height = Integer.parseInt(node.getAttributes().getNamedItem("h").getTextContent());

		// Halve values for the 1024 resolution
		if (resolver.getFolder() == "1024") {
			// Integer division truncates, so a width of 101 becomes 50.
			r.x /= 2;
			r.y /= 2;
			r.width /= 2;
			r.height /= 2;
		}

		return r;
	}

	/**
	 * Loads attributes and region from xml element
	 */
	private void loadElement(com.badlogic.gdx.graphics.Texture texture, Node item) {
		Element el;

		// Dispatch on the object's type attribute; an unrecognised type adds nothing and raises no
		// error.
		String type = item.getAttributes().getNamedItem("type").getTextContent();
		if (type.equals("button")) {
			el = (Element) item;

			String name;
			String regionName;
			Node style;

			// Load style
			com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle buttonStyle = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle();

			// Get name
			name = el.getAttributes().getNamedItem("name").getTextContent();

			// Flip texture if flipX or flipY
			boolean flipX = el.getAttributes().getNamedItem("flipX") != null;
			// Only the presence of the attribute matters, so flipX="false" still flips.
			boolean flipY = el.getAttributes().getNamedItem("flipY") != null;

			// getElementsByTagName searches all descendants in document order, not only direct
			// children.
			NodeList regions = el.getElementsByTagName("region");
			int regionCount = regions.getLength();
			for (int i = 0; i < regionCount; i++) {
				Node region = regions.item(i);

				// Get region type
				String regionType = region.getAttributes().getNamedItem("type").getTextContent();
				// For an object named play with a region of type up, the key is play +
				// Margin.Texture + "_up".
				regionName = name + Margin.Texture + "_" + regionType;

				// Each region is added to the skin before getDrawable reads it back under the same
				// key. A region type other than up, down, over, checked or disabled is still added
				// to the skin but sets no style field.
				Rect r = readRect(region);

				// Create texture region
				com.badlogic.gdx.graphics.g2d.TextureRegion tr = new com.badlogic.gdx.graphics.g2d.TextureRegion(texture, r.x, r.y, r.width, r.height);

				// Set flipX and/or flipY
				tr.flip(flipX, flipY);

				// Add texture to skin
				skin.add(regionName, tr);

				// Get style type
				if (regionType.equals("up")) {
					// Set style for button
					buttonStyle.imageUp = skin.getDrawable(regionName);
				} else if (regionType.equals("down")) {
					// Set style for down button
					buttonStyle.imageDown = skin.getDrawable(regionName);
				} else if (regionType.equals("over")) {
					// Set style for over button
					buttonStyle.imageOver = skin.getDrawable(regionName);
				} else if (regionType.equals("checked")) {
					// Set style for checked button
					buttonStyle.imageChecked = skin.getDrawable(regionName);
				} else if (regionType.equals("disabled")) {
					// Set style for disabled button
					buttonStyle.imageDisabled = skin.getDrawable(regionName);
				}
			}

			// Add style to skin
			skin.add(name + Margin.ButtonStyle, buttonStyle);

			// Set bounds values
			style = el.getElementsByTagName("bounds").item(0);
			// The bounds element is optional: item(0) returns null when it is absent, and
			// loadBounds then stores nothing.
			loadBounds(name, style);

			// Read values
			NodeList nl = el.getElementsByTagName("param");
			// Every param descendant is stored as name_paramName, scaled; an empty list stores
			// nothing.
			loadParams(name, nl);
		} else if (type.equals("image")) {
			el = (Element) item;

			String name;
			Node style;

			// Get name
			name = el.getAttributes().getNamedItem("name").getTextContent();

			// Load region
			style = el.getElementsByTagName("region").item(0);
			// Unlike bounds, the region element is required, because loadRegion reads its
			// attributes without a null check.
			loadRegion(name, style, texture);

			// Set bounds values
			style = el.getElementsByTagName("bounds").item(0);
			loadBounds(name, style);

			// Read values
			NodeList nl = el.getElementsByTagName("param");
			loadParams(name, nl);
		} else if (type.equals("atlas")) {
			el = (Element) item;
			// Atlas objects keep their name and params inside loadAtlas, which splits one region
			// into a grid of cells.
			loadAtlas(el, texture);
		} else if (type.equals("9patch")) {
			el = (Element) item;

			String name;
			Node style;

			// Get name
			name = el.getAttributes().getNamedItem("name").getTextContent();

			// Load region
			style = el.getElementsByTagName("region").item(0);
			loadRegion(name, style, texture);

			// Load margin
			style = el.getElementsByTagName("margin").item(0);
			// All four margin attributes are required. They are stored in texture pixels and are
			// not multiplied by scale, unlike bounds and params.
			float left = Float.parseFloat(style.getAttributes().getNamedItem("left").getTextContent());
			float top = Float.parseFloat(style.getAttributes().getNamedItem("top").getTextContent());
			float right = Float.parseFloat(style.getAttributes().getNamedItem("right").getTextContent());
			float bottom = Float.parseFloat(style.getAttributes().getNamedItem("bottom").getTextContent());

			// Halve values for the 1024 resolution
			if (resolver.getFolder() == "1024") {
				left /= 2;
				top /= 2;
				right /= 2;
				bottom /= 2;
			}

			// Add values to assets
			values.put(name + Margin.MarginLeft, left);
			values.put(name + Margin.MarginTop, top);
			values.put(name + Margin.MarginRight, right);
			values.put(name + Margin.MarginBottom, bottom);

			// Load shadow
			style = el.getElementsByTagName("shadow").item(0);
			// A 9patch object must have a shadow element, since loadShadow does not check for
			// null.
			loadShadow(name, style);

			// Set bounds values
			style = el.getElementsByTagName("bounds").item(0);
			loadBounds(name, style);

			// Read values
			NodeList nl = el.getElementsByTagName("param");
			loadParams(name, nl);
		} else if (type.equals("9patch.text")) {
			// A text 9-patch stores a region, a shadow and optional bounds, but reads no margin
			// and no params.
			el = (Element) item;

			String name;
			Node style;

			// Get name
			name = el.getAttributes().getNamedItem("name").getTextContent();

			// Load region
			style = el.getElementsByTagName("region").item(0);
			loadRegion(name, style, texture);

			style = el.getElementsByTagName("shadow").item(0);
			loadShadow(name, style);

			// Set bounds values
			style = el.getElementsByTagName("bounds").item(0);
			loadBounds(name, style);
		} else if (type.equals("data")) {
			el = (Element) item;
			// Data objects have no region; every param they hold goes into the value map under its
			// bare name.
			loadAllParams(el);
		}
	}

	/**
	 * Loads and adds bounds values to assets
	 */
	private void loadBounds(String name, Node style) {
		// Each of the eight attributes is optional and stored on its own. For example, x="10" with
		// a scale of 1.5 stores 15.0 under name + Margin.PosX.
		if (style != null) {
			NamedNodeMap param = style.getAttributes();

			if (param.getNamedItem("x") != null) {
				// Get x
				float x = Float.parseFloat(param.getNamedItem("x").getTextContent());
				values.put(name + Margin.PosX, x * scale);
			}

			if (param.getNamedItem("y") != null) {
				// Get y
				float y = Float.parseFloat(param.getNamedItem("y").getTextContent());
				values.put(name + Margin.PosY, y * scale);
			}

			if (param.getNamedItem("w") != null) {
				// Get width
				float w = Float.parseFloat(param.getNamedItem("w").getTextContent());
				values.put(name + Margin.Width, w * scale);
			}

			if (param.getNamedItem("h") != null) {
				// Get height
				float h = Float.parseFloat(param.getNamedItem("h").getTextContent());
				values.put(name + Margin.Height, h * scale);
			}

			if (param.getNamedItem("left") != null) {
				// Get left
				float value = Float.parseFloat(param.getNamedItem("left").getTextContent());
				values.put(name + Margin.Left, value * scale);
			}

			if (param.getNamedItem("top") != null) {
				// Get top
				float value = Float.parseFloat(param.getNamedItem("top").getTextContent());
				values.put(name + Margin.Top, value * scale);
			}

			if (param.getNamedItem("right") != null) {
				// Get right
				float value = Float.parseFloat(param.getNamedItem("right").getTextContent());
				values.put(name + Margin.Right, value * scale);
			}

			if (param.getNamedItem("bottom") != null) {
				// Get bottom
				float value = Float.parseFloat(param.getNamedItem("bottom").getTextContent());
				values.put(name + Margin.Bottom, value * scale);
			}
		}
	}

	/**
	 * Load and adds region to skin
	 */
	private void loadRegion(String name, Node style, com.badlogic.gdx.graphics.Texture texture) {
		// All four attributes are required. The region is stored under name + Margin.Texture, the
		// key that image and 9-patch objects share.
		int x, y, w, h;

		// Get region values
		x = Integer.parseInt(style.getAttributes().getNamedItem("x").getTextContent());
		y = Integer.parseInt(style.getAttributes().getNamedItem("y").getTextContent());
		w = Integer.parseInt(style.getAttributes().getNamedItem("w").getTextContent());
		h = Integer.parseInt(style.getAttributes().getNamedItem("h").getTextContent());

		// Halve values for the 1024 resolution
		if (resolver.getFolder() == "1024") {
			x /= 2;
			y /= 2;
			w /= 2;
			h /= 2;
		}

		// Add texture to skin
		skin.add(name + Margin.Texture, new com.badlogic.gdx.graphics.g2d.TextureRegion(texture, x, y, w, h));
	}

	/**
	 * Adds one scaled float per param node, keyed by the owner's name. For example, owner coin
	 * with param speed and value 4 at a scale of 2 gives coin_speed = 8.0.
	 */
	private void loadParams(String name, NodeList nl) {
		String paramName;
		float paramValue;

		// Load param values
		if (nl.getLength() > 0) {
			int length = nl.getLength();
			for (int i = 0; i < length; i++) {
				Node param = nl.item(i);

				// Get name
				paramName = param.getAttributes().getNamedItem("name").getTextContent();

				// Get value
				paramValue = Float.parseFloat(param.getAttributes().getNamedItem("value").getTextContent());
				// A param name repeated under the same owner replaces the earlier value in the
				// map.
				values.put(name + "_" + paramName, paramValue * scale);
			}
		}
	}

	/**
	 * Keys are bare param names, so params with the same name in different data objects replace
	 * one another in the value map.
	 */
	private void loadAllParams(Element el) {
		String paramName;
		float paramValue;

		// Load param values
		NodeList nl = el.getElementsByTagName("param");
		int length = nl.getLength();
		for (int i = 0; i < length; i++) {
			Node item = nl.item(i);

			// Get name
			paramName = item.getAttributes().getNamedItem("name").getTextContent();

			// Get value
			paramValue = Float.parseFloat(item.getAttributes().getNamedItem("value").getTextContent());
			values.put(paramName, paramValue * scale);
		}
	}

	/**
	 * Splits one region into a cols × rows grid. A region of 256×128 with 4 cols and 2 rows gives
	 * 64×64 cells, added as name_0 to name_7 plus Margin.Texture, numbered row by row.
	 */
	private void loadAtlas(Element el, com.badlogic.gdx.graphics.Texture texture) {
		// Get name
		String name = el.getAttributes().getNamedItem("name").getTextContent();

		// Get cols and rows
		Node split = el.getElementsByTagName("split").item(0);
		// cols and rows must be non-zero, or the integer divisions below throw
		// ArithmeticException.
		int cols = Integer.parseInt(split.getAttributes().getNamedItem("cols").getTextContent());
		int rows = Integer.parseInt(split.getAttributes().getNamedItem("rows").getTextContent());

		// Get bounds
		Node bounds = el.getElementsByTagName("region").item(0);

		// Convert to Rect
		Rect r = readRect(bounds);

		// Create textureRegion
		com.badlogic.gdx.graphics.g2d.TextureRegion tr = new com.badlogic.gdx.graphics.g2d.TextureRegion(texture, r.x, r.y, r.width, r.height);

		// Split texture region
		int cellWidth = tr.getRegionWidth() / cols;
		int cellHeight = tr.getRegionHeight() / rows;
		// split returns a [rows][cols] array. Pixels left over by the truncating division are
		// dropped; for example, a width of 250 with 4 cols gives 62-pixel cells and 2 unused
		// pixels.
		com.badlogic.gdx.graphics.g2d.TextureRegion[][] tr2 = tr.split(cellWidth, cellHeight);

		// Add regions to skin
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				// The index i * cols + j numbers cells row-major; with 4 cols, the cell at row 1,
				// column 2 is index 6.
				skin.add(name + "_" + (i * cols + j) + Margin.Texture, tr2[i][j]);
			}
		}

		// Read values
		NodeList nl = el.getElementsByTagName("param");
		loadParams(name, nl);
	}

	/**
	 * The shadow element and both of its attributes are required; the offsets are scaled before
	 * storage.
	 */
	private void loadShadow(String name, Node style) {
		// Load shadow values
		float x = Float.parseFloat(style.getAttributes().getNamedItem("x").getTextContent());
		float y = Float.parseFloat(style.getAttributes().getNamedItem("y").getTextContent());
		values.put(name + Margin.ShadowX, x * scale);
		values.put(name + Margin.ShadowY, y * scale);
	}

	/**
	 * Builds the UI from ui.xml: texture regions, styles, fonts, layout values
	 * and audio are added to the skin and value map.
	 *
	 * @return true on success
	 */
	public final boolean loadLayout() {
		DocumentBuilderFactory dbf;
		DocumentBuilder builder;
		Document doc;
		Element root;
		Element el;

		// Any exception from parsing, a missing attribute, a bad number or an asset that is not
		// loaded is caught below. Entries added before the failure remain in the skin and value
		// map.
		try {
			// Create XML Document
			dbf = DocumentBuilderFactory.newInstance();
			builder = dbf.newDocumentBuilder();

			// ui.xml is read from the internal files root, with no resolution folder applied.
			doc = builder.parse(com.badlogic.gdx.Gdx.files.internal("ui.xml").read());
			root = doc.getDocumentElement();

			// Load assets
			String fileName;
			String fileType;
			NodeList files = root.getElementsByTagName("file");
			int length = files.getLength();
			for (int i = 0; i < length; i++) {
				el = (Element) files.item(i);

				fileName = "";
				if (el.getAttributes().getNamedItem("name") != null) {
					fileName = el.getAttributes().getNamedItem("name").getTextContent();
				}
				fileType = el.getAttributes().getNamedItem("type").getTextContent();

				if (fileType.equals("texture")) {
					// Get filter
					String minFilter = el.getAttributes().getNamedItem("minfilter").getTextContent();
					String magFilter = el.getAttributes().getNamedItem("magfilter").getTextContent();

					// Looked up with the same resolver path that loadAssets queued, so the two
					// passes must build identical strings.
					com.badlogic.gdx.graphics.Texture texture = assets.get(resolver.buildPath(fileName), com.badlogic.gdx.graphics.Texture.class);

					// Set filter
					if (minFilter.equals("linear") && magFilter.equals("linear")) {
						texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
					}

					NodeList nl = el.getElementsByTagName("object");
					int objectCount = nl.getLength();
					for (int j = 0; j < objectCount; j++) {
						// Objects nested inside a texture file cut their regions from that
						// texture.
						loadElement(texture, nl.item(j));
					}
				} else if (fileType.equals("font")) {

					com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator generator;
					com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter parameter;
					com.badlogic.gdx.graphics.g2d.BitmapFont font;

					// Font files bypass both the resolver and the asset manager; the generator
					// reads the named file directly.
					generator = new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(com.badlogic.gdx.Gdx.files.internal(fileName));
					// One parameter object serves every font in this file; only its size changes
					// from one font to the next.
					parameter = new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter();

					NodeList elFonts = el.getElementsByTagName("font");
					int fontLength = elFonts.getLength();

					for (int j = 0; j < fontLength; j++) {
						Element elFont = (Element) elFonts.item(j);
						Node elSize = elFont.getElementsByTagName("size").item(0);
						Node elBounds = elFont.getElementsByTagName("bounds").item(0);
						String name = elFont.getAttributes().getNamedItem("name").getTextContent();

						parameter.size = Integer.parseInt(elSize.getAttributes().getNamedItem("value").getTextContent());
						// The compound assignment casts back to int, so a size of 15 at a scale of
						// 1.5 becomes 22.
						parameter.size *= scale;

						font = generator.generateFont(parameter);
						skin.add(name, font);

						// Read bounds
						loadBounds(name, elBounds);
					}

					// Every font in this file is generated before the generator is disposed.
					generator.dispose();
				} else if (fileType.equals("info")) {
					NodeList nl = el.getElementsByTagName("object");
					int objectCount = nl.getLength();

					// Add element to skin
					for (int j = 0; j < objectCount; j++) {
						// No texture is passed here; data objects, which only read params, need
						// none.
						loadElement(null, nl.item(j));
					}
				}
			}

			// Load audio
			NodeList nl = root.getElementsByTagName("audio");
			// The audio pass reuses length after the file loop has finished with it.
			length = nl.getLength();
			for (int i = 0; i < length; i++) {
				Element elAudio = (Element) nl.item(i);

				String type = elAudio.getAttributes().getNamedItem("type").getTextContent();

				if (type.equals("sounds")) {
					NodeList nlSounds = elAudio.getElementsByTagName("sound");
					int soundCount = nlSounds.getLength();

					for (int j = 0; j < soundCount; j++) {
						Element elSound = (Element) nlSounds.item(j);
						String soundName = elSound.getAttributes().getNamedItem("name").getTextContent();
						// The audio/sound/ prefix matches the one in loadAssets, so get finds the
						// asset queued there.
						String soundFile = "audio/sound/" + elSound.getAttributes().getNamedItem("file").getTextContent();

						// Sounds are added to the skin under name + Margin.Sound, with the class
						// given explicitly.
						skin.add(soundName + Margin.Sound, assets.get(soundFile), com.badlogic.gdx.audio.Sound.class);
					}
				} else if (type.equals("tunes")) {
					NodeList nlSounds = elAudio.getElementsByTagName("music");
					int soundCount = nlSounds.getLength();

					for (int j = 0; j < soundCount; j++) {
						Element elSound = (Element) nlSounds.item(j);
						String soundName = elSound.getAttributes().getNamedItem("name").getTextContent();
						// The audio/music/ prefix matches the one in loadAssets.
						String soundFile = "audio/music/" + elSound.getAttributes().getNamedItem("file").getTextContent();

						skin.add(soundName + Margin.Music, assets.get(soundFile), com.badlogic.gdx.audio.Music.class);
					}
				}
			}
		} catch (Exception ex) {
			// Failure is reported only through the console message and the false return value.
			System.out.println("Error loading layout file ui.xml: " + ex.getLocalizedMessage());
			return false;
		}

		return true;
	}

	/**
	 * Queues the textures and audio files listed in ui.xml for loading
	 *
	 * @return true on success
	 */
	public final boolean loadAssets() {
		DocumentBuilderFactory dbf;
		DocumentBuilder builder;
		Document doc;
		Element root;
		Element el;

		String fileName;
		String fileType;

		try {
			// Create XML Document
			dbf = DocumentBuilderFactory.newInstance();
			builder = dbf.newDocumentBuilder();

			// The same internal ui.xml is parsed here as in loadLayout; loading is only queued,
			// not run.
			doc = builder.parse(com.badlogic.gdx.Gdx.files.internal("ui.xml").read());
			root = doc.getDocumentElement();

			// Load textures
			NodeList files = root.getElementsByTagName("file");
			int length = files.getLength();
			for (int i = 0; i < length; i++) {
				el = (Element) files.item(i);

				fileName = "";
				if (el.getAttributes().getNamedItem("name") != null) {
					fileName = el.getAttributes().getNamedItem("name").getTextContent();
				}
				fileType = el.getAttributes().getNamedItem("type").getTextContent();

				// Info files name no asset, so no path is built for them.
				if (!fileType.equals("info")) {
					// Every non-info name goes through the resolver, but only textures are queued
					// here; fonts are read directly in loadLayout.
					fileName = resolver.buildPath(fileName);

					if (fileType.equals("texture")) {
						assets.load(fileName, com.badlogic.gdx.graphics.Texture.class);
					}
				}
			}

			// Load audio
			NodeList nl = root.getElementsByTagName("audio");
			length = nl.getLength();
			for (int i = 0; i < length; i++) {
				Element elAudio = (Element) nl.item(i);

				String type = elAudio.getAttributes().getNamedItem("type").getTextContent();

				if (type.equals("sounds")) {
					NodeList nlSounds = elAudio.getElementsByTagName("sound");
					int soundCount = nlSounds.getLength();

					for (int j = 0; j < soundCount; j++) {
						Element elSound = (Element) nlSounds.item(j);
						// This path must equal the one loadLayout builds, or the later get will
						// not find the sound.
						String soundFile = "audio/sound/" + elSound.getAttributes().getNamedItem("file").getTextContent();

						assets.load(soundFile, com.badlogic.gdx.audio.Sound.class);
					}
				} else if (type.equals("tunes")) {
					NodeList nlSounds = elAudio.getElementsByTagName("music");
					int soundCount = nlSounds.getLength();

					for (int j = 0; j < soundCount; j++) {
						Element elSound = (Element) nlSounds.item(j);
						// The audio/music/ prefix matches the lookup in loadLayout.
						String soundFile = "audio/music/" + elSound.getAttributes().getNamedItem("file").getTextContent();

						assets.load(soundFile, com.badlogic.gdx.audio.Music.class);
					}
				}
			}
		} catch (Exception ex) {
			// Files queued before the exception stay queued on the asset manager.
			System.out.println("Error loading asset files: " + ex.getLocalizedMessage());
			return false;
		}

		return true;
	}
}
