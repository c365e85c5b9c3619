/*
 * Plays a song list held inside a bound Android service through one lazily created MediaPlayer.
 * playFrom replaces the list and calls playAt, which resets the player, prepares the song's path
 * synchronously, seeks to the song's start and plays. The player's completion callback moves index
 * on through playAt until the list ends. A static reference, set in onCreate and cleared in
 * onDestroy, lets other code reach the running service and its player without binding.
 */
package com.ralbelio.danny.libremusic.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.ralbelio.danny.libremusic.data.db.model.Song;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the queue: songs played from a position follow one another, and playback stops after the
 * last. The service holds the one queue, so current() is the service itself.
 */
public final class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener {
    public static final Companion Companion = new Companion();
    /**
     * Non-null only between onCreate and onDestroy. instance(), player() and the Companion
     * accessors all read it.
     */
    private static MediaPlayerService instance;
    private final IBinder binder = new LocalBinder();
    private final ArrayList<Song> songs = new ArrayList<>();
    /**
     * Kept after the last song ends, so play() then starts that last song again from its start.
     */
    private int index;
    private MediaPlayer mediaPlayer;
    /** True while the player holds the queue's song, playing or paused. */
    private boolean loaded;

    public final class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    public static final class Companion {
        public MediaPlayer getMediaPlayer() {
            return player();
        }

        public MediaPlayerService getInstance() {
            return instance();
        }
    }

    /** The running service, or null. */
    public static MediaPlayerService instance() {
        return instance;
    }

    /** The running service's player, or null. */
    public static MediaPlayer player() {
        return instance == null ? null : instance.mediaPlayer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        instance = null;
        super.onDestroy();
    }

    /** The queue in play. */
    public MediaPlayerService current() {
        return this;
    }

    /** The 0-based position of the queue's song. */
    public int index() {
        return index;
    }

    public ArrayList<Song> songs() {
        return songs;
    }

    /** Makes songs the queue and plays it from position. */
    public void playFrom(List<Song> songs, int position) {
        this.songs.clear();
        this.songs.addAll(songs);
        playAt(position);
    }

    /** Adds songs at the end of the queue. */
    public void add(List<Song> songs) {
        // Appending leaves index and the current playback untouched.
        this.songs.addAll(songs);
    }

    /** Starts or resumes the queue's song. */
    public void play() {
        // Resumes when a song is prepared. Otherwise, with songs queued, it prepares and starts
        // the song at index.
        if (loaded) mediaPlayer.start();
        else if (!songs.isEmpty()) playAt(index);
    }

    public void pause() {
        // Does nothing when no song is prepared or the player is already paused.
        if (loaded && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // With three songs and index 1, the next is 2. With index 2 the player is reset and loaded
        // cleared, and index stays 2.
        if (index + 1 < songs.size()) {
            playAt(index + 1);
        } else {
            player.reset();
            loaded = false;
        }
    }

    private void playAt(int position) {
        index = position;
        // A position outside the list makes get throw IndexOutOfBoundsException before the player
        // is touched.
        Song song = songs.get(position);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
        }
        // reset puts the reused player back into the idle state that setDataSource requires.
        mediaPlayer.reset();
        loaded = false;
        try {
            mediaPlayer.setDataSource(song.getPath());
            mediaPlayer.prepare();
        } catch (IOException unreadable) {
            // A file that can't be read is skipped.
            onCompletion(mediaPlayer);
            // The skip goes through onCompletion, so a run of unreadable files is passed over one
            // by one. An unreadable last file leaves the player reset.
            return;
        }
        loaded = true;
        // Playback begins at the song's start offset, not at 0.
        mediaPlayer.seekTo(song.getStart());
        mediaPlayer.start();
    }
}
