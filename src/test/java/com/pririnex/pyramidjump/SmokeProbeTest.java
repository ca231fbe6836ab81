package com.pririnex.pyramidjump;

import com.badlogic.gdx.Application.ApplicationType;
import org.junit.Test;
import static org.junit.Assert.*;

public class SmokeProbeTest {
    @Test
    public void splashReachesMenu() {
        GameHarness h = new GameHarness(new PyramidJumpGame(), ApplicationType.Desktop, 480, 800);
        h.stepUntil(() -> h.game instanceof com.badlogic.gdx.Game
            && ((com.badlogic.gdx.Game) h.game).getScreen() instanceof GameScreen, 1200);
        h.step(120);
    }
}
