/*
 * Store panel that draws the selected StoreInventory item inside a bag image, clipped by an
 * elliptical mask shader, with its name and description centred below. It also handles buying, tab
 * switching and the coin balance. The balance is kept in Preferences under AMOUNT_COINS and
 * ownership under each item's id, and every change is flushed at once. Arrow buttons call
 * selectItem, the panel's ShowcaseInputListener calls tryPurchase, and updateButtons sets the buy
 * panel's mode, count, checked and disabled state after each change. Negative prices mark non-coin
 * items, which are forwarded as platform requests instead of spending coins.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.Preferences;

public final class ItemShowcase extends com.badlogic.gdx.scenes.scene2d.Group {
	private UiLayout resources = GameContext.getInstance().getConfig();
	Preferences wallet = GameContext.getInstance().getPrefs();
	StoreInventory shop = GameContext.getInstance().getStoreInventory();
	/**
	 * Shader uniforms are kept as arrays for setUniform2fv and filled once in the constructor, in
	 * screen-relative units.
	 */
	float[] resolution = new float[2];
	float[] ellipse = new float[2];
	float[] center = new float[2];
	TextureRegion bagRegion;
	Rectangle bagBounds;
	float itemWidth, itemHeight;
	ShaderProgram maskShader;
	float centerX, centerY;
	float itemCenterY;
	float ellipseRadiusX, ellipseRadiusY;
	BitmapFont titleFont;
	float titleY;
	BitmapFont descFont;
	float descY;
	BackpackBuyButton itemPanel;
	private com.badlogic.gdx.scenes.scene2d.ui.ImageButton inventorySwitch;

	public ItemShowcase() {
		setTransform(false);
		bagRegion = resources.getTextureRegion("BAG");
		bagBounds = resources.getLayoutRect("BAG");
		itemWidth = resources.getValue("SHOWCASE_ITEM_WIDTH");
		itemHeight = resources.getValue("SHOWCASE_ITEM_HEIGHT");
		
		// The vertex shader is inline and the fragment shader comes from shaders/mask.frag. A
		// compile failure throws, which aborts construction.
		ShaderProgram shader = new ShaderProgram(
				"attribute vec4 a_position;\n" +
						"attribute vec4 a_color;\n" +
						"attribute vec2 a_texCoord0;\n" +
						"uniform mat4 u_projTrans;\n" +
						"varying vec4 v_color;\n" +
						"varying vec2 v_texCoords;\n" +
						"\n" +
						"void main()\n" +
						"{\n" +
						"   v_color = a_color;\n" +
						"   v_texCoords = a_texCoord0;\n" +
						"   gl_Position =  u_projTrans * a_position;\n" +
						"}\n", com.badlogic.gdx.Gdx.files
                .internal("shaders/mask.frag")
                .readString()
        );
		if (!shader.isCompiled()) {
			throw new IllegalArgumentException("Error compiling shader: " + shader.getLog());
		}
		maskShader = shader;
		resolution[0] = resources.screenWidth;
		resolution[1] = resources.screenHeight;
		centerX = bagBounds.x + resources.getValueOrDefault("BAG", "CENTER_OFFSET_X");
		centerY = bagBounds.y + resources.getValueOrDefault("BAG", "CENTER_OFFSET_Y");
		itemCenterY = bagBounds.y + resources.getValueOrDefault("BAG", "ITEM_CENTER_OFFSET_Y");
		ellipseRadiusX = resources.getValueOrDefault("BAG", "CENTER_HAXIS_X");
		ellipseRadiusY = resources.getValueOrDefault("BAG", "CENTER_HAXIS_Y");
		// Layout coordinates are taken relative to the screen centre, so dividing and adding 0.5
		// maps them into 0 to 1. For example, centerX 0 on an 800 wide screen gives 0.5, and a
		// radius of 80 gives 0.1.
		center[0] = centerX / resources.screenWidth + 0.5f;
		center[1] = centerY / resources.screenHeight + 0.5f;
		ellipse[0] = ellipseRadiusX / resources.screenWidth;
		ellipse[1] = ellipseRadiusY / resources.screenHeight;
		titleFont = resources.buildElement("STORE_ITEM_TITLE").font;
		titleFont.setColor(1.0f, 0.68f, 0.058f, 1.0f);
		titleY = resources.buildElement("STORE_ITEM_TITLE").y;
		descFont = resources.buildElement("STORE_ITEM_DESC").font;
		descFont.setColor(1.0f, 0.68f, 0.058f, 1.0f);
		descY = resources.buildElement("STORE_ITEM_DESC").y;
		itemPanel = new BackpackBuyButton();
		itemPanel.addListener(new ShowcaseInputListener(this));
		addActor(itemPanel);
		// Arrows beside the bag step through the active tab's items.
		addActor(resources.createButton("STORE_PREV", new ItemStepCallback(this, -1)));
		addActor(resources.createButton("STORE_NEXT", new ItemStepCallback(this, 1)));
		// The switch is always created, so showCoinShop and onInventoryClick can use it, but it is
		// shown only while social tasks remain.
		inventorySwitch = this.resources.createButton("INVENTORY_SWITCH", new InventoryCallback(this));
		if (shop.hasSocialTasks()) {
			addActor(inventorySwitch);
		}
		refreshState();
	}

	private void switchTab() {
		shop.toggleTab();
		updateButtons();
    }

	final void updateButtons() {
		if (shop.isSelectedOwned()) {
			// Owned items show the checked, disabled panel. Mode 0 is set first only when the
			// style has no checked image.
			if (itemPanel.getStyle().imageChecked == null) {
				itemPanel.setMode(0);
			}
			itemPanel.setChecked(true);
			itemPanel.setDisabled(true);
			itemPanel.setCount(-1);
		} else {
			itemPanel.setChecked(false);
			itemPanel.setDisabled(false);
			int price = shop.getSelectedPrice();
			if (price >= 0) {
				itemPanel.setMode(0);
				itemPanel.setCount(price);
			} else {
				itemPanel.setCount(-1);
				// Prices -3, -2 and -1 select modes 4, 2 and 3. Any other negative price keeps the
				// previous mode.
				switch (price) {
				case -3:
					itemPanel.setMode(4);
					break;
				case -2:
					itemPanel.setMode(2);
					break;
				case -1:
					itemPanel.setMode(3);
					break;
				}
			}
		}
	}

	public final void showCoinShop() {
        final boolean allowed = GameContext.getInstance().getAdStatus().isNetworkAvailable();
		if (allowed) {
			switchTab();
			GameContext.getInstance().getAudio().playSound("BUTTON_CLICK");
			inventorySwitch.setChecked(true);
		} else {
			// Without network the tab stays as it is, and code 4 asks the platform to show a
			// dialog.
			GameContext.getInstance().getPlatformBridge().request(4);
		}
	}

	public final boolean tryPurchase() {
		final int price = shop.getSelectedPrice();
		if (price >= 0) {
			int coins = wallet.getInteger("AMOUNT_COINS");
			// With too few coins, the item shakes with phase pi and amplitude ellipseRadiusX, so
			// it swings left first, and the method returns false without touching the wallet.
			if (coins < shop.getSelectedPrice()) {
				amplitude = ellipseRadiusX;
				phase = (float) Math.PI;
				time = 0;
				GameContext.getInstance().getAudio().playSound("PAY_ERROR");
				if (shop.hasSocialTasks()) {
					GameContext.getInstance().getPlatformBridge().request(11);
				}
				return false;
			}
			// Coins are deducted and ownership is stored before purchaseSelected updates the
			// inventory, and flush persists both.
			coins -= shop.getSelectedPrice();
			wallet.putInteger("AMOUNT_COINS", coins);
			wallet.putBoolean(shop.getSelectedId(), true);
			wallet.flush();
			shop.purchaseSelected();
			GameContext.getInstance().getAudio().playSound("PAY");
		} else {
			// GameMessageHandler maps codes 6, 7 and 8 to the rating dialog's store prompt, the
			// mail invite and the share chooser. This branch also returns true.
			if (price == -1) {
				GameContext.getInstance().getPlatformBridge().request(6);
			} else if (price == -2) {
				GameContext.getInstance().getPlatformBridge().request(7);
			} else if (price == -3) {
				GameContext.getInstance().getPlatformBridge().request(8);
			}
			GameContext.getInstance().getAudio().playSound("BUTTON_CLICK");
		}
        return true;
	}

	public final void showDetails() {
		// Sends code 13 with the selected item's coin amount, which the handler passes to
		// showReward.
		GameContext.getInstance().getPlatformBridge().request(13,
				shop.getSelectedCoins());
	}

	public final void claimReward() {
		shop.redeemSelected();
		GameContext.getInstance().getAudio().playSound("PAY");
		if (!shop.hasSocialTasks()) {
			inventorySwitch.remove();
		}
		updateButtons();
	}

	float bounce;
	float amplitude;
	float phase;
	float time;

	@Override
	public final void act(float delta) {
		time += delta;
		// damped horizontal swing of the item for one second
		if (time < 1.0f) {
			// Damped cosine: amplitude times e^(-10t) times cos(30t + phase). At t 0 with phase 0,
			// bounce equals amplitude. At t 0.1 it is about -0.36 of it. From t 1 on, it is held
			// at 0.
			bounce = (float) (amplitude * (1.0 / Math.pow(Math.E, 10 * time)) * Math.cos(30.0f * time + phase));
		} else {
			bounce = 0;
		}
		super.act(delta);
	}

	public final void selectItem(int index) {
		GameContext.getInstance().getAudio().playSound("BUTTON_CLICK");
		shop.scroll(index);
		updateButtons();
		// Twice the amplitude used by tryPurchase. Phase 0 starts a step with index above 0 on the
		// right; otherwise phase pi starts it on the left.
		amplitude = ellipseRadiusX * 2;
		phase = index > 0 ? 0 : (float) Math.PI;
		time = 0;
	}

	@Override
	public final void draw(Batch batch, float alpha) {
		batch.draw(bagRegion, bagBounds.x, bagBounds.y, bagBounds.width, bagBounds.height);
		// Uniforms are set after setShader, while the batch is using maskShader, and only the item
		// icon is drawn with it. Passing null restores the batch's default shader.
		batch.setShader(maskShader);
		maskShader.setUniform2fv(maskShader.getUniformLocation("resolution"), resolution, 0, 2);
		maskShader.setUniform2fv(maskShader.getUniformLocation("center"), center, 0, 2);
		maskShader.setUniform2fv(maskShader.getUniformLocation("ellipse"), ellipse, 0, 2);
		TextureRegion itemIcon = shop.getSelectedIcon();
		float itemX = centerX - itemWidth / 2;
		batch.draw(itemIcon, bounce + itemX, itemCenterY - itemHeight / 2, itemWidth, itemHeight);
		batch.setShader((ShaderProgram) null);
		// Each text is centred on centerX by its measured width, at titleY or descY.
		float nameWidth = new com.badlogic.gdx.graphics.g2d.GlyphLayout(titleFont, shop.getSelectedName()).width;
		titleFont.draw(batch, shop.getSelectedName(), centerX - nameWidth / 2, titleY);
		float descTextWidth = new com.badlogic.gdx.graphics.g2d.GlyphLayout(descFont, shop.getSelectedDescription()).width;
		descFont.draw(batch, shop.getSelectedDescription(), centerX - descTextWidth / 2, descY);

		super.draw(batch, alpha);
	}

	/**
	 * Adds amount to the stored balance and flushes it. The buy panel is not refreshed here.
	 */
	public final void addCoins(int amount) {
		int coins = wallet.getInteger("AMOUNT_COINS");
		coins += amount;
		wallet.putInteger("AMOUNT_COINS", coins);
		wallet.flush();

		GameContext.getInstance().getAudio().playSound("PAY");
	}

	public final void refreshState() {
		shop.refreshOwned();
		updateButtons();
	}

	public final void onInventoryClick() {
		// Unlike showCoinShop, the click sound plays whether or not the switch is allowed.
		GameContext.getInstance().getAudio().playSound("BUTTON_CLICK");
        final boolean allowed = GameContext.getInstance().getAdStatus().isNetworkAvailable();
		if (allowed) {
			switchTab();
		} else {
			inventorySwitch.setChecked(true);
			GameContext.getInstance().getPlatformBridge().request(4);
		}
	}
}
