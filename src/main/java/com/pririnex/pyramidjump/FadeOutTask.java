/*
 * Timer task that lowers one sound instance by 0.1 on each run, using the manager's shared
 * fadeVolume, and stops and untracks that sound once the level reaches zero.
 */
package com.pririnex.pyramidjump;

final class FadeOutTask extends com.badlogic.gdx.utils.Timer.Task
{
    private final com.badlogic.gdx.audio.Sound sound;
    private final long soundId;
    private final String soundName;
    final SoundManager owner;


    FadeOutTask(final SoundManager owner, final com.badlogic.gdx.audio.Sound sound, final long soundId, final String soundName)
    {
        this.owner = owner;
        this.sound = sound;
        this.soundId = soundId;
        this.soundName = soundName;
    }


    @Override
    public final void run()
    {
        this.owner.fadeVolume = ((this.owner.fadeVolume - 0.1f > 0.0f) ?
                                 (this.owner.fadeVolume - 0.1f) :
                                 0.0f);
        this.sound.setVolume(this.soundId, this.owner.fadeVolume);

        // The clamp above makes the level exactly 0.0, so this equality check can end the fade;
        // cancel stops any further runs.
        if (this.owner.fadeVolume == 0.0f)
        {
            this.owner.stopSound(this.soundName, this.soundId);
            this.cancel();
        }
    }
}
