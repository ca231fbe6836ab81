/*
 * Shows a one-second burst of sparkles centered on a point: the constructor lays out 30 sparkles
 * on alternating cells of a 6 by 10 grid with random sprites and short random visibility windows.
 * act counts elapsed time and removes the effect from the game layer after one second, and draw
 * shows each sparkle only inside its window.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.MathUtils;

public final class SparkleEffect extends Actor
{
    SparkleEffect(final float centerX, final float centerY)
    {
        // 위치 조정
        originX = centerX - definition.zoneWidth/2.0f;
        // Subtracting half the zone size turns the given center into the zone's lower-left corner.
        originY = centerY - definition.zoneHeight/2.0f;

        // 스파클 생성
        for(int r = 0; r < 6; ++r)
        {
            for(int c = 0; c < 10; ++c)
            {
                int index = r*10 + c;

                // With 10 cells per row an even index is always an even column, so each row keeps
                // columns 0, 2, 4, 6 and 8; index/2 packs these 30 cells into the 30-slot array,
                // so row 2, column 4 is index 24 and slot 12.
                if(index%2 == 0) // 하나걸러 하나씩 생성
                {
                    final int compactIndex = index/2;

                    sparkles[compactIndex] = new Sparkle(this);			// Owner is this effect
                    sparkles[compactIndex].sprite = definition.sprites[ MathUtils.random(1) ];

                    sparkles[compactIndex].startTime =  MathUtils.random(0.0f, 1.0f);
                    // Windows can therefore reach up to 1.3 s, past the 1.0 s point where act
                    // removes the effect.
                    sparkles[compactIndex].endTime =    sparkles[compactIndex].startTime + MathUtils.random(0.15f, 0.3f); 		// Visible for 0.15 ~ 0.3

                    sparkles[compactIndex].centerX = originX + definition.offsetX + c*definition.width  + definition.width/2.0f;
                    sparkles[compactIndex].centerY = originY + definition.offsetY + r*definition.height + definition.height/2.0f;
                }
            }
        }
    }

    @Override
    public final void act(float tDelta)
    {
        elapsed += tDelta;

        if(elapsed > 1.0f)
        {
            GameContext.getInstance().getGameLayer().removeActor(this);
        }
    }

    @Override
    public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha)
    {
        for(int i = 0; i < sparkles.length; ++i)
        {
            if(sparkles[i].startTime <= elapsed && elapsed <= sparkles[i].endTime)
            {
                batch.draw(sparkles[i].sprite,
                        sparkles[i].centerX - definition.width/2.0f,
                        sparkles[i].centerY - definition.height/2.0f,
                        definition.width,
                        definition.height);
            }
        }

    }

    private SparkleDefinition definition = GameContext.getInstance().getSparkleDefinition();

    Sparkle[] sparkles = new Sparkle[30];

    float elapsed = 0.0f;
    float originX;
    float originY;
}
