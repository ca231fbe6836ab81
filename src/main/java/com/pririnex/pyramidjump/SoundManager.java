/*
 * Plays sound effects and owns the background music playlist, keeping one effect volume derived
 * from the sound and music switches. Sounds are looked up in the skin by name; only looped sounds
 * are tracked in playingSounds, so volume changes, stopSound and stopSounds reach them and not
 * one-shot effects. Fades run as repeating timer tasks: FadeOutTask for a looping sound and the
 * playlist's fade for music.
 */
package com.pririnex.pyramidjump;

import java.util.ArrayList;
import java.util.Iterator;

public final class SoundManager
{
    /**
     * Level stepped down by FadeOutTask; it is one field, so fades running together all step the
     * same value.
     */
    float fadeVolume;
    boolean musicEnabled;
    UiLayout config;
    private boolean soundEnabled;
    /**
     * Effect volume: 0.0 with sound off, otherwise 1.0 with music on or 0.5 with music off, unless
     * lowerMusicVolume has set 0.5.
     */
    private float volume;
    private com.badlogic.gdx.audio.Music currentMusic;
    private ArrayList<SoundEntry> playingSounds;
    private ArrayList soundQueue;
    private MusicPlaylist musicPlaylist;


    public SoundManager(final boolean soundEnabled, final boolean musicEnabled)
    {
        // Set first because the playlist built below looks its tracks up through config.
        this.config = GameContext.getInstance().getConfig();
        this.volume = 1.0f;
        this.playingSounds = new ArrayList();
        this.soundQueue = new ArrayList();
        // Music is switched before sound, so with sound still false the volume first comes out 0.0
        // and setSoundEnabled then sets the real level; the playlist does not exist yet, so
        // neither call touches it.
        this.setMusicEnabled(musicEnabled);
        this.setSoundEnabled(soundEnabled);
        this.musicPlaylist = new MusicPlaylist(this, "LOOP_1", "LOOP_2", "LOOP_3", "LOOP_4", "LOOP_5", "LOOP_6");
    }


    private void applyVolume(final float level)
    {
        // With sound off the volume stays 0.0. Otherwise 0.5 and 0.0 are taken as given; 1.0
        // means full volume only while music is on
        if (!this.soundEnabled)
        {
            this.volume = 0.0f;
        }
        else if (level == 0.5f || level == 0.0f)
        {
            this.volume = level;
        }
        else if (level == 1.0f)
        {
            float volume = 0.5f;

            if (this.musicEnabled)
            {
                volume = 1.0f;
            }

            this.volume = volume;
        }

        // Any other level leaves volume as it was, but the current value is still pushed to every
        // tracked loop.
        final Iterator<SoundEntry> iterator = this.playingSounds.iterator ();

        while (iterator.hasNext ())
        {
            final SoundEntry soundEntry = iterator.next ();
            soundEntry.sound.setVolume(soundEntry.soundId, this.volume);
        }
    }


    public final long playSound(final String name)
    {
        long soundId;

        if (!this.soundEnabled)
        {
            // -1 marks that nothing was played; the id has meaning only when sound is on.
            soundId = -1L;
        }
        else
        {
            final com.badlogic.gdx.audio.Sound sound = this.config.skin.get(name + Margin.Sound, com.badlogic.gdx.audio.Sound.class);
            soundId = sound.play();
            sound.setVolume(soundId, this.volume);
        }

        return soundId;
    }


    public final void stopSound(final String name, final long soundId)
    {
        final com.badlogic.gdx.audio.Sound sound = this.config.skin.get(name + Margin.Sound, com.badlogic.gdx.audio.Sound.class);
        sound.stop(soundId);
        // Removing inside the for-each works only because the loop breaks right after; only the
        // first matching entry is removed.
        for (final SoundEntry soundEntry : this.playingSounds)
        {
            if (soundEntry.sound.equals (sound) && soundEntry.soundId == soundId)
            {
                this.playingSounds.remove (soundEntry);
                break;
            }
        }
    }


    /**
     * Stops and untracks every looping sound. One-shot sounds are not tracked and play out; a
     * fade still running on a stopped loop finds nothing left to untrack.
     */
    public final void stopSounds()
    {
        for (final SoundEntry soundEntry : this.playingSounds)
        {
            soundEntry.sound.stop(soundEntry.soundId);
        }

        this.playingSounds.clear ();
    }


    public final void setMusicEnabled(final boolean musicEnabled)
    {
        // Turning music on resumes the playlist, at track 0 if none has played yet, and lifts
        // effects to 1.0; turning it off pauses music and drops effects to 0.5, both only while
        // sound is on.
        if ((this.musicEnabled = musicEnabled))
        {
            if (this.musicPlaylist != null)
            {
                this.musicPlaylist.resumeTrack ();
            }

            this.applyVolume(1.0f);
        }
        else
        {
            if (this.currentMusic != null)
            {
                this.currentMusic.pause();
            }

            if (this.musicPlaylist != null)
            {
                this.musicPlaylist.pauseTrack ();
            }

            this.applyVolume(0.5f);
        }
    }


    public final boolean isMusicEnabled()
    {
        return this.musicEnabled;
    }


    public final long loopSound(final String name)
    {
        long soundId;

        if (!this.soundEnabled)
        {
            soundId = -1L;
        }
        else
        {
            final com.badlogic.gdx.audio.Sound sound = this.config.skin.get(name + Margin.Sound, com.badlogic.gdx.audio.Sound.class);
            // Stopping every instance of this sound first leaves only one loop of it playing.
            sound.stop();
            soundId = sound.loop();
            sound.setVolume(soundId, this.volume);
            // Only loops are tracked, so volume changes and stopSounds reach them.
            this.playingSounds.add (new SoundEntry (this, soundId, sound));
        }

        return soundId;
    }


    public final void fadeOutSound(final String name, final long soundId)
    {
        final com.badlogic.gdx.audio.Sound sound = this.config.skin.get(name + Margin.Sound, com.badlogic.gdx.audio.Sound.class);
        // The fade starts from the current effect volume and steps every 0.1 s; from 1.0 it lasts
        // about one second.
        this.fadeVolume = this.volume;
        com.badlogic.gdx.utils.Timer.schedule(new FadeOutTask (this, sound, soundId, name), 0f, 0.1f);
    }


    public final void setSoundEnabled(final boolean soundEnabled)
    {
        if ((this.soundEnabled = soundEnabled))
        {
            float volume;

            if (this.musicEnabled)
            {
                volume = 1.0f;
            }
            else
            {
                volume = 0.5f;
            }

            this.applyVolume(volume);
        }
        else
        {
            this.applyVolume(0.0f);
        }
    }


    public final boolean isSoundEnabled()
    {
        return this.soundEnabled;
    }


    public final MusicPlaylist getMusicPlaylist()
    {
        return this.musicPlaylist;
    }


    public final void startMusic()
    {
        // Starts the first track; with music off this only records index 0.
        this.musicPlaylist.playTrack (0);
    }


    /**
     * Effects drop to 0.5 unless sound is off, and music fades to 0.5.
     */
    public final void lowerMusicVolume()
    {
        this.applyVolume(0.5f);
        this.musicPlaylist.fadeTo (0.5f);
    }


    public final void raiseMusicVolume()
    {
        // Effects return to 1.0 only while music is on, otherwise 0.5; music fades back to full.
        this.applyVolume(1.0f);
        this.musicPlaylist.fadeTo (1.0f);
    }

}
