package com.pririnex.pyramidjump;

/**
 * Each run moves the current track's volume 0.1 toward the target. For example, 1.0 to 0.5 takes
 * five runs, after which the task cancels itself and clears the playlist's reference.
 */
final class MusicFadeTask extends com.badlogic.gdx.utils.Timer.Task
{
    private final float targetVolume;
    final MusicPlaylist playlist;


    MusicFadeTask(final MusicPlaylist playlist, final float targetVolume)
    {
        this.playlist = playlist;
        this.targetVolume = targetVolume;
    }


    @Override
    public final void run()
    {
        // The timer may deliver a run it posted before this task was cancelled: only the
        // playlist's current fade acts.
        if (this.playlist.fadeTask != this) return;
        // Assumes a track has been chosen; with currentIndex -1 this get throws.
        final com.badlogic.gdx.audio.Music music = this.playlist.tracks.get (this.playlist.currentIndex);
        final float volume = music.getVolume();
        float clamped;
        final float stepped = clamped = volume + 0.1f * Math.signum(this.targetVolume - volume);

        // Clamp so the step never overshoots the target volume
        if (Math.signum(this.targetVolume - volume) < 0.0f && stepped < this.targetVolume)
        {
            clamped = this.targetVolume;
        }
        else if (Math.signum(this.targetVolume - volume) > 0.0f)
        {
            clamped = stepped;

            if (stepped > this.targetVolume)
            {
                clamped = this.targetVolume;
            }
        }

        if (clamped == this.targetVolume)
        {
            this.playlist.fadeTask.cancel();
            this.playlist.fadeTask = null;
        }

        music.setVolume(clamped);
        // The volume reached here is stored so the next playTrack starts at it.
        this.playlist.volume = clamped;
    }
}
