/*
 * Counts a run's best floor, its coins and its bonuses. updateBestHeight compares the wall's
 * current floor with the best so far; when it is higher, it keeps it and also stores it as the
 * Difficulty score. Coin and gem pickups play their sounds, and reset zeroes all three counts for
 * a new run.
 */
package com.pririnex.pyramidjump;

public final class ScoreTracker {

    private Difficulty settings;

    private int bestHeight;
    private int coins;
    private int bonusCount;

    public ScoreTracker() {
        settings = GameContext.getInstance().getDifficulty();
        
        bestHeight = 0;
        coins = 0;
        bonusCount = 0;
    }

    public void reset() {
        bestHeight = 0;
        coins = 0;
        bonusCount = 0;
    }

    public int getBestHeight() {
        return bestHeight;
    }

    /**
     * Returns the new best when the floor has risen and -1 otherwise; an equal floor does not
     * count.
     */
    public int updateBestHeight() {
        int result = -1;
        int currentHeight = GameContext.getInstance().getWall().getFloor();

        if (currentHeight > bestHeight) {
            bestHeight = currentHeight;
            settings.setScore(bestHeight);
            result = bestHeight;
        }
        
        return result;
    }

    public int getCoins() {
        return coins;
    }

    public void addCoin() {
        coins++;
        GameContext.getInstance().getAudio().playSound("PICK_COIN");
    }
    
    public void addGems() {
        // A gem pickup adds five coins.
        coins += 5;
        GameContext.getInstance().getAudio().playSound("PICK_GEMS");
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public void addBonus() {
        bonusCount++;
    }

    public void useBonus() {
        bonusCount--;
    }

    public void doubleCoins() {
        // For example, 7 coins become 14.
        coins *= 2;
    }
}
