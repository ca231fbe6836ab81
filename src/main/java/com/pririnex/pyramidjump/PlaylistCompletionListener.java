/*
 * Listener attached to one playlist track; when that track ends it starts the playlist's queued
 * track, if one is queued and differs from the current one.
 */
package com.pririnex.pyramidjump;

final class PlaylistCompletionListener implements com.badlogic.gdx.audio.Music.OnCompletionListener
{
    private final int trackIndex;
    final MusicPlaylist playlist;


    PlaylistCompletionListener(final MusicPlaylist playlist, final int trackIndex)
    {
        this.playlist = playlist;
        this.trackIndex = trackIndex;
    }


    /**
     * With music on, playTrack resets pendingIndex to -1, so a queued track starts only once.
     */
    @Override
    public final void onCompletion(final com.badlogic.gdx.audio.Music music)
    {
        // Switch to the queued track once the current one has finished
        if (this.playlist.pendingIndex >= 0 && this.playlist.pendingIndex != this.playlist.currentIndex)
        {
            this.playlist.playTrack(this.playlist.pendingIndex);
        }
    }
}
