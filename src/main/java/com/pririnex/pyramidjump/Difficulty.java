package com.pririnex.pyramidjump;

public final class Difficulty
{
    private int score = 0;
    private int milestone = 0;

    public final void reset()
    {
        this.score = 0;
        this.milestone = 0;
    }
    public final void setScore(final int newScore)
    {
        score = newScore;

        // Integer division makes milestone count completed tens of points: score 37 gives 3. It is
        // capped at 6, after which the track no longer advances.
        if( (score / 10) > milestone && milestone < 6)
        {
            milestone = (score / 10 < 6) ? (score / 10) : 6;

            // 10점마다 화면이 준비되어 있으면 다음 음악 트랙으로 넘어간다.
            if(((GameScreen) GameContext.getInstance().getScreen(1)).isRunning())
            {
                GameContext.getInstance().getAudio().getMusicPlaylist().advanceTrack();
            }
        }
    }

    public final float getAirSpeedCap()
    {
        // The air and ground speed caps have no limit: score 40 gives 17.5.
        return 12.5f + 0.125f * this.score;
    }                   // start 12.5
    public final float getGroundSpeedCap()
    {
        return 12.5f + 0.125f * this.score;
    }                   // 시작 12.5
    public final float getMaxFallSpeed()
    {
        // Reaches the 32.5 cap at score 70.
        return Math.min(15.0f + 0.25f * this.score, 32.5f);
    }
    public final int   getSlotCount()
    {
        // Switches at score 9, because the test is strictly greater than 8.
        return (this.score > 8) ? 6 : 5;
    }                        // 시작 5                        .. max 6
    public final int   getSpawnCount()
    {
        return (this.score > 8) ? 2 : 1;
    }                        // 시작 1                        .. max 2

    public final float getProjectileSpeed()
    {
        // The 13.75 cap is reached from score 38 (10 + 0.1 × 37.5).
        return Math.min(10.0f + 0.1f * this.score, 13.75f);
    }

    public final float getQuakeStrength()
    {
        // The 40 cap is reached at score 50.
        return Math.min(20.0f + 0.4f * this.score, 40.0f);
    }

    public final float getGroundAcceleration()
    {
        return 1.0f + 0.125f * this.score;
    }                 // start 1
    public final float getAirAcceleration()
    {
        return 2.0f + 0.125f * this.score;
    }
    public final float getTurnAcceleration()
    {
        return 5.0f + 0.125f * this.score;
    }             // start 5

}
