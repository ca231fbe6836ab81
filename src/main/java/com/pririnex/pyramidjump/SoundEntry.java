/*
 * Pairs a looping sound with its instance id so the manager can change the volume of that instance
 * or stop it.
 */
package com.pririnex.pyramidjump;

final class SoundEntry
{
    long soundId;
    com.badlogic.gdx.audio.Sound sound;
    final SoundManager owner;


    SoundEntry(final SoundManager owner, final long soundId, final com.badlogic.gdx.audio.Sound sound)
    {
        this.owner = owner;
        this.soundId = soundId;
        this.sound = sound;
    }
}
