package com.pririnex.pyramidjump;

/**
 * The store's action button. The mode picks its button style: 0 buy (its checked image marks an
 * owned item), 2 like us, 3 rate us, 4 invite. The count, the price, is drawn centred over it;
 * -1 draws none.
 */
public final class BackpackBuyButton extends com.badlogic.gdx.scenes.scene2d.ui.ImageButton {
	// Style names by mode; mode 1 is never set.
	private static final String[] MODE_STYLES = {"BACKPACK_BUY", null, "BACKPACK_LIKE", "BACKPACK_RATE", "BACKPACK_INVITE"};
	private UiLayout layout = GameContext.getInstance().getConfig();
	private com.badlogic.gdx.math.Rectangle bounds;
	private com.badlogic.gdx.graphics.g2d.BitmapFont font;
	private String countText = null;

	public BackpackBuyButton() {
		super(GameContext.getInstance().getConfig().skin, "BACKPACK_BUY" + Margin.ButtonStyle);
		bounds = layout.getLayoutRect("BACKPACK_BUY");
		setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
		font = layout.buildElement("INFOBOX_STR").font;
	}

	/**
	 * Swaps in the mode's style through ImageButton.setStyle; UiLoader registers each style under
	 * name plus Margin.ButtonStyle.
	 */
	public final void setMode(int mode) {
		setStyle(layout.skin.get(MODE_STYLES[mode] + Margin.ButtonStyle,
				com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle.class));
	}

	public final void setCount(int count) {
		countText = count < 0 ? null : Integer.toString(count);
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (countText != null) {
			font.setColor(1, 1, 1, 1);
			com.badlogic.gdx.graphics.g2d.GlyphLayout size = new com.badlogic.gdx.graphics.g2d.GlyphLayout(font, countText);
			font.draw(batch, countText, bounds.x + bounds.width / 2 - size.width / 2, bounds.y + bounds.height / 2 + size.height / 2);
		}
	}
}
