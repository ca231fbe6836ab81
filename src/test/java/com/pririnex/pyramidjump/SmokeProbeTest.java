package com.pririnex.pyramidjump;

import com.badlogic.gdx.Application.ApplicationType;
import org.junit.Test;
import static org.junit.Assert.*;

public class SmokeProbeTest {
    @Test
    public void splashReachesMenu() {
        GameHarness h = new GameHarness(new PyramidJumpGame(), ApplicationType.Desktop, 480, 800);
        h.stepUntil(() -> ((com.badlogic.gdx.Game) h.game).getScreen() instanceof GameScreen, 1200);
        h.step(60);
        GameScreen gs = (GameScreen) GameContext.getInstance().getScreen(1);
        System.out.println("state after menu " + gs.getState());
        GameHarness.tap(GameContext.getInstance().getUiStage(), 240, 350);
        h.stepUntil(() -> gs.getState() == 0, 300);
        UiStage ui = GameContext.getInstance().getUiStage();
        float y0 = GameContext.getInstance().getTileLayer().getBody().a().e;
        ui.keyDown(51); float max = y0;
        for (int i = 0; i < 30; i++) { h.step(1); max = Math.max(max, GameContext.getInstance().getTileLayer().getBody().a().e); }
        ui.keyUp(51);
        System.out.println("jump y0=" + y0 + " max=" + max);
        float x0 = GameContext.getInstance().getTileLayer().getBody().a().d;
        ui.keyDown(32); h.step(30); ui.keyUp(32);
        System.out.println("right x0=" + x0 + " x=" + GameContext.getInstance().getTileLayer().getBody().a().d);
        for (int i = 0; i < 600; i++) {
            h.step(1);
            Hero hero = GameContext.getInstance().getTileLayer();
            if (i % 20 == 0) System.out.println(i + " state=" + gs.getState() + " heroY=" + hero.getBody().a().e + " floor=" + GameContext.getInstance().getBlockSpawner().getFloor());
        }
    }
}
