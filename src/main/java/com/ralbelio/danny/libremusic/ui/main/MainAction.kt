/*
 * Lists the eight commands an item menu can send to MainActivity.sendSongsTo, which handles each
 * one in a single when branch.
 */
package com.ralbelio.danny.libremusic.ui.main

/**
 * What the item menus ask the main screen to do with their songs.
 */
enum class MainAction {
    ACTION_PLAY,
    ACTION_ADD_TO_QUEUE,
    ACTION_ADD_TO_PLAYLIST,
    ACTION_SHARE,
    ACTION_REMOVE_FROM_PLAYLIST,
    ACTION_SET_AS_RINGTONE,
    ACTION_REMOVE_PLAYLIST,
    ACTION_RENAME_PLAYLIST
}
