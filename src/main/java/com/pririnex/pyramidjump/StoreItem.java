/*
 * Plain record for one store entry, shared by reference between the inventory's lists, so setting
 * owned through one list shows in the others. The seven-argument constructor is the social
 * variant: it ignores the byte's value and always sets coinReward to 500.
 */
package com.pririnex.pyramidjump;

final class StoreItem {
	final StoreInventory store;
	int coinReward;
	String id;
	com.badlogic.gdx.graphics.g2d.TextureRegion icon;
	int price;
	String title;
	String description;
	boolean owned;

	StoreItem(StoreInventory inventory, String itemId, com.badlogic.gdx.graphics.g2d.TextureRegion itemIcon, int itemPrice, String itemTitle, String itemDescription) {
		store = inventory;
		coinReward = 0;
		id = itemId;
		icon = itemIcon;
		price = itemPrice;
		title = itemTitle;
		description = itemDescription;
	}
	StoreItem(StoreInventory inventory, String itemId, com.badlogic.gdx.graphics.g2d.TextureRegion itemIcon, int itemPrice, String itemTitle, String itemDescription, byte reward) {
		store = inventory;
		coinReward = 0;
		id = itemId;
		icon = itemIcon;
		price = itemPrice;
		coinReward = 500;
		title = itemTitle;
		description = itemDescription;
	}

}
