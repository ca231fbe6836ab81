/*
 * Holds the store's catalogue and a cursor over it for a two-tab menu: a shop tab of priced items
 * and a social tab of tasks that pay coins. Every selection query and action reads from shopItems
 * when mode is 0 and from socialItems otherwise, at index selected, so selected must stay inside
 * the current list. Ownership comes from prefs booleans keyed by item id. The constructor leaves
 * out entries that are already done, and refreshOwned copies the flags into the items.
 * redeemSelected is the only method here that writes prefs. allItems keeps a fixed order for
 * lookups by index.
 */
package com.pririnex.pyramidjump;

import java.util.ArrayList;

public final class StoreInventory {

    private UiLayout layout;
    /**
     * 0 is the shop tab and 1 the social tab. toggleTab flips it, and redeemSelected sets it back
     * to 0 once no social task is left.
     */
    private int mode;
    com.badlogic.gdx.Preferences prefs;
    /**
     * Index into whichever list mode picks. It is reset to 0 on every tab switch.
     */
    int selected;

    final StoreItem headstartItem;
    final StoreItem permHeadstartItem;
    final StoreItem luckyCoinItem;
    final StoreItem luckyCloverItem;
    final StoreItem doubleCoinItem;
    final StoreItem magnetItem;
    final StoreItem rateUsItem;
    final StoreItem likeUsItem;
    final StoreItem inviteFriendItem;
    final StoreItem snakeFluteItem;
    final StoreItem noAdsItem;
    /**
     * Fixed order 0 to 7 used by isItemOwned. The social items are not in it.
     */
    final ArrayList<StoreItem> allItems;
    /**
     * Display order of the shop tab, which differs from the allItems order.
     */
    final ArrayList<StoreItem> shopItems;
    /**
     * Social tasks still to do. Each one is removed once it is redeemed.
     */
    final ArrayList<StoreItem> socialItems;

    public StoreInventory() {
        layout = GameContext.getInstance().getConfig();
        mode = 0;
        prefs = GameContext.getInstance().getPrefs();
        selected = 0;
        this.headstartItem = new StoreItem(this, "INVENTORY_ITEM_HEADSTART", layout.getTextureRegion("STORE_ITEMS_1"), 100,
                "ELEVATOR RIDE", "START NEXT GAME 10M HIGHER");
        this.permHeadstartItem = new StoreItem(this, "INVENTORY_ITEM_PERM_HEADSTART", layout.getTextureRegion("STORE_ITEMS_2"), 5000,
                "Elevator", "Start every game 30M higher");
        this.luckyCoinItem = new StoreItem(this, "INVENTORY_ITEM_LUCKY_COIN", layout.getTextureRegion("STORE_ITEMS_3"), 1500,
                "LUCKY COIN", "GOLD COIN IN EVERY BLOCK");
        this.luckyCloverItem = new StoreItem(this, "INVENTORY_ITEM_LUCKY_CLOVER", layout.getTextureRegion("STORE_ITEMS_4"), 5000,
                "Lucky clover", "More treasures on your way");
        this.doubleCoinItem = new StoreItem(this, "INVENTORY_ITEM_DOUBLE_COIN", layout.getTextureRegion("STORE_ITEMS_5"),
                10000, "Double coins", "Collected coins are doubled");
        this.snakeFluteItem = new StoreItem(this, "INVENTORY_ITEM_SNAKE_FLUTE", layout.getTextureRegion("STORE_ITEMS_7"), 2500,
                "Snake flute", "Snake attacks twice less");
        this.magnetItem = new StoreItem(this, "INVENTORY_ITEM_MAGNET", layout.getTextureRegion("STORE_ITEMS_6"), 2500,
                "Coin magnet", "Collects nearby coins");
        this.noAdsItem = new StoreItem(this, "NO_ADS", layout.getTextureRegion("STORE_ITEMS_8"), 99000,
                "Remove Ads", "No more ads in the app");
        // The social entries get the distinct prices -1, -2 and -3, and the extra byte argument
        // selects the StoreItem constructor that sets a 500-coin reward.
        this.rateUsItem = new StoreItem(this, "RATE_US", layout.getTextureRegion("STORE_ITEMS_0"), -1,
                "Rate us", "And win 500 coins!", (byte) 0);
        this.likeUsItem = new StoreItem(this, "LIKE_US_FACEBOOK", layout.getTextureRegion("STORE_ITEMS_0"), -2,
                "Like us", "And win 500 coins!", (byte) 0);
        this.inviteFriendItem = new StoreItem(this, "INVITE_FRIEND", layout.getTextureRegion("STORE_ITEMS_0"), -3,
                "Invite friends", "And win 500 coins!", (byte) 0);
        // Each add uses the index the item would land at anyway, so the explicit indices only
        // spell out the order.
        this.allItems = new ArrayList<>();
        this.allItems.add(0, this.headstartItem);
        this.allItems.add(1, this.permHeadstartItem);
        this.allItems.add(2, this.luckyCoinItem);
        this.allItems.add(3, this.luckyCloverItem);
        this.allItems.add(4, this.doubleCoinItem);
        this.allItems.add(5, this.snakeFluteItem);
        this.allItems.add(6, this.magnetItem);
        this.allItems.add(7, this.noAdsItem);
        this.shopItems = new ArrayList<>();
        // Once the permanent version is owned, the single-use headstart is not offered.
        // purchaseSelected does the same removal in memory.
        if (this.prefs.getBoolean("INVENTORY_ITEM_PERM_HEADSTART", false) == false) {
            this.shopItems.add(headstartItem);
        }
        this.shopItems.add(permHeadstartItem);
        this.shopItems.add(luckyCoinItem);
        this.shopItems.add(magnetItem);
        this.shopItems.add(snakeFluteItem);
        this.shopItems.add(luckyCloverItem);
        this.shopItems.add(doubleCoinItem);
        this.shopItems.add(noAdsItem);
        this.socialItems = new ArrayList<>();
        // A task whose id is already true in prefs was redeemed earlier, so it is left out. If all
        // three are, the list is empty and hasSocialTasks returns false.
        if (this.prefs.getBoolean(this.rateUsItem.id, false) == false) {
            this.socialItems.add(rateUsItem);
        }
        if (this.prefs.getBoolean(this.likeUsItem.id, false) == false) {
            this.socialItems.add(likeUsItem);
        }
        if (this.prefs.getBoolean(this.inviteFriendItem.id, false) == false) {
            this.socialItems.add(inviteFriendItem);
        }
    }

    public final void toggleTab() {
        mode = (this.mode == 0) ? 1 : 0;
        // The other list may be shorter, so the old index could be out of range there.
        selected = 0;
    }
    /**
     * Wraps selected around the current list in either direction. With 4 items: from 3, a delta of
     * +1 gives 4 % 4 = 0; from 0, a delta of -1 gives 4 + (-1) = 3.
     */
    public final void scroll(int delta) {
        int classListSize = 0;

        if (this.mode == 0) {
            classListSize = this.shopItems.size();
        } else {
            classListSize = this.socialItems.size();
        }
        if (selected + delta >= 0) {
            selected = ((selected + delta) % classListSize);
        } else {
            selected = classListSize + (selected + delta);
        }
    }

    /**
     * Only the current tab's list is refreshed, so call this again after toggleTab before asking
     * about the other tab.
     */
    public final void refreshOwned() {
        if (this.mode == 0) {
            for (int i = 0; i < this.shopItems.size(); i++) {
                this.shopItems.get(i).owned = prefs.getBoolean(this.shopItems.get(i).id, false);
            }
        } else {
            for (int i = 0; i < this.socialItems.size(); i++) {
                this.socialItems.get(i).owned = prefs.getBoolean(this.socialItems.get(i).id, false);
            }
        }
    }
    /**
     * itemID indexes allItems in its fixed 0 to 7 order, not in shop display order. The items are
     * the same objects as in shopItems, so purchases made there show here.
     */
    public final boolean isItemOwned(int itemID) {
        return this.allItems.get(itemID).owned;
    }
    public final boolean isSelectedOwned() {
        boolean isAlreadyOwned;

        if (mode == 0) {
            isAlreadyOwned = this.shopItems.get(selected).owned;
        } else {
            isAlreadyOwned = this.socialItems.get(selected).owned;
        }
        return isAlreadyOwned;
    }
    /**
     * Sets owned in memory only; nothing is written to prefs here. The checks compare the
     * selected item itself, so they hold whether or not headstartItem is still listed.
     */
    public final void purchaseSelected() {
        // Buying permHeadstartItem removes headstartItem from the shop list. If headstartItem sat
        // at index 0 with perm at 1, perm shifts to 0 and selected drops from 1 to 0, so the
        // cursor follows it.
        if (this.mode == 0) {
            this.shopItems.get(this.selected).owned = true;
            if (shopItems.get(selected) == permHeadstartItem) {
                shopItems.remove(headstartItem);
                if (selected > 0)
                    selected--;
            } else if (shopItems.get(selected) == noAdsItem) {
                // Buying no-ads also hands off to the GameContext unlock.
                GameContext.getInstance().unlockNoAdsOnAndroid();
            }
        } else {
            this.socialItems.get(this.selected).owned = true;
        }
    }
    /**
     * Social entries return their negative price here. getSelectedCoins gives their reward
     * instead.
     */
    public final int getSelectedPrice() {
        int selectedPrice = 0;
        {
            if (this.mode == 0) {
                selectedPrice = this.shopItems.get(this.selected).price;
            } else {
                selectedPrice = this.socialItems.get(this.selected).price;
            }
        }
        return selectedPrice;
    }
    /**
     * The id is also the prefs key used for ownership.
     */
    public final String getSelectedId() {
        String selectedId = "";
        {
            if (this.mode == 0) {
                selectedId = this.shopItems.get(this.selected).id;
            } else {
                selectedId = this.socialItems.get(this.selected).id;
            }
        }
        return selectedId;
    }

    public final com.badlogic.gdx.graphics.g2d.TextureRegion getSelectedIcon() {
        com.badlogic.gdx.graphics.g2d.TextureRegion selectedIcon;

        if (this.mode == 0) {
            selectedIcon = this.shopItems.get(this.selected).icon;
        } else {
            selectedIcon = this.socialItems.get(this.selected).icon;
        }
        return selectedIcon;
    }

    public final CharSequence getSelectedName() {
        CharSequence selectedTitle = "";
        {
            if (this.mode == 0) {
                selectedTitle = this.shopItems.get(this.selected).title;
            } else {
                selectedTitle = this.socialItems.get(this.selected).title;
            }
        }
        return selectedTitle;
    }

    public final CharSequence getSelectedDescription() {
        CharSequence selectedDescription = "";
        {
            if (this.mode == 0) {
                selectedDescription = this.shopItems.get(this.selected).description;
            } else {
                selectedDescription = this.socialItems.get(this.selected).description;
            }
        }
        return selectedDescription;
    }

    /**
     * Does nothing on the shop tab. On the social tab it credits the reward, marks the id done in
     * prefs and flushes, then drops the task from the list.
     */
    public final void redeemSelected() {
        if (this.mode != 0) {
            //Social item
            int oldAmountCoins = prefs.getInteger("AMOUNT_COINS");
            int newAmountCoins = oldAmountCoins + this.socialItems.get(this.selected).coinReward;
            prefs.putInteger("AMOUNT_COINS", newAmountCoins);
            // getSelectedId runs before the removal below, while selected still points at this
            // task.
            prefs.putBoolean(getSelectedId(), true);
            prefs.flush();
            this.socialItems.get(this.selected).owned = true;
            this.socialItems.remove(this.selected);
            int listSize = this.socialItems.size();
            // Stepping back keeps selected in range when the last entry was removed. With three
            // tasks and selected 2, removal leaves size 2 and selected becomes 1. With none left,
            // the menu falls back to the shop tab.
            if (listSize > 0) {

                if (selected > 0) {
                    selected = selected - 1;
                }
            } else {
                this.mode = 0;
                selected = 0;
            }
        }
    }

    /**
     * Shop items report 0, so a reward is only shown on the social tab.
     */
    public final int getSelectedCoins() {
        return (this.mode == 0) ? 0 : this.socialItems.get(this.selected).coinReward;
    }

    public final boolean hasSocialTasks() {
        return this.socialItems.size() > 0;
    }


}
