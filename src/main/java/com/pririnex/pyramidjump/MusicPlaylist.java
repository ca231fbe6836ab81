/*
 * Plays a fixed list of background tracks one at a time, looping the current one. currentIndex
 * marks the track in use and pendingIndex a queued next one, both -1 when none. advanceTrack
 * queues the next track and turns off looping on the current one, and that track's completion
 * listener then starts the queued one. Volume changes run as a repeating timer task held in
 * fadeTask, one at a time.
 */
package com.pririnex.pyramidjump;

import java.util.ArrayList;

final class MusicPlaylist
{
    final SoundManager owner;
    /**
     * A track's position in this list is the index used by playTrack and by its completion
     * listener.
     */
    ArrayList<com.badlogic.gdx.audio.Music> tracks;
    int currentIndex;
    int pendingIndex;
    /**
     * Level given to each track when it starts; the fade task keeps it in step.
     */
    float volume;
    com.badlogic.gdx.utils.Timer.Task fadeTask;


    MusicPlaylist(final SoundManager owner, final String... trackNames)
    {
        this.owner = owner;
        this.tracks = new ArrayList();
        this.currentIndex = -1;
        this.pendingIndex = -1;
        this.volume = 1.0f;
        this.fadeTask = null;
        for (int length = trackNames.length, i = 0; i < length; ++i)
        {
            // Tracks are looked up in the skin by name, so every name must be registered there or
            // the lookup throws.
            final com.badlogic.gdx.audio.Music music = owner.config.skin.get(trackNames[i] + Margin.Music, com.badlogic.gdx.audio.Music.class);
            music.setOnCompletionListener(new PlaylistCompletionListener (this, i));
            this.tracks.add(i, music);
        }
    }


    public final void advanceTrack()
    {
        if (this.owner.musicEnabled)
        {
            // On the last track nothing is queued, so the playlist stays on it.
            if (this.currentIndex + 1 < this.tracks.size ())
            {
                if (this.currentIndex >= 0)
                {
                    this.tracks.get(this.currentIndex).setLooping(false);
                }

                this.pendingIndex = this.currentIndex + 1;
            }
        }
        else if (this.currentIndex + 1 < this.tracks.size ())
        {
            // With music off there is no playback to wait for, so the index moves at once.
            ++this.currentIndex;
        }
    }


    public final void fadeTo(final float targetVolume)
    {
        // Cancelling first keeps a single fade running.
        if (this.fadeTask != null)
        {
            this.fadeTask.cancel();
            this.fadeTask = null;
        }

        // The first step runs at once, then one every 0.1 s; at 0.1 per step, 0.5 to 1.0 takes
        // about five steps.
        com.badlogic.gdx.utils.Timer.schedule((this.fadeTask = new MusicFadeTask (this, targetVolume)), 0f, 0.1f);
    }


    /**
     * Does nothing if the track is already playing. With music off, only an in-range index is
     * recorded. With music on, index is not range-checked.
     */
    public final void playTrack(final int index)
    {
        if (this.owner.musicEnabled)
        {
            if (!this.tracks.get (index).isPlaying())
            {
                // Pausing the current track first keeps only one track audible.
                this.pauseTrack ();
                this.tracks.get(index).setLooping(true);
                this.tracks.get(index).setVolume(this.volume);
                this.tracks.get(index).play();
                this.currentIndex = index;
                // Starting a track clears any queued one.
                this.pendingIndex = -1;
            }
        }
        else if (index >= 0 && index < this.tracks.size ())
        {
            this.currentIndex = index;
        }
    }


    public final void resumeTrack()
    {
        if (this.currentIndex >= 0)
        {
            this.playTrack(this.currentIndex);
        }
        else
        {
            this.playTrack(0);
        }
    }


    public final void pauseTrack()
    {
        if (this.currentIndex >= 0)
        {
            this.tracks.get(this.currentIndex).pause();
        }
    }


    public final int getCurrentIndex()
    {
        return this.currentIndex;
    }


    public final float getTrackVolume()
    {
        // -1.0 signals that no track has been chosen yet.
        float trackVolume = -1.0f;

        if (this.currentIndex >= 0)
        {
            trackVolume = this.tracks.get(this.currentIndex).getVolume();
        }

        return trackVolume;
    }


    public final boolean isTrackPlaying()
    {
        return this.currentIndex >= 0 && this.tracks.get(this.currentIndex).isPlaying();
    }

}
