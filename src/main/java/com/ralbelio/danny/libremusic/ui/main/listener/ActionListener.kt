/*
 * Declares the callback that item menus use to hand songs and a MainAction to the main screen.
 * ActionHelper gives Java a static entry point to it.
 */
package com.ralbelio.danny.libremusic.ui.main.listener

import com.ralbelio.danny.libremusic.data.db.model.Song
import com.ralbelio.danny.libremusic.ui.main.MainAction

/**
 * Receives the songs that an item menu acts on; position is the item's position in the shown list.
 */
interface ActionListener {
    fun sendSongsTo(songs: ArrayList<Song>, action: MainAction, position: Int = 0)

    object ActionHelper {
        /**
         * For Java callers: bit 4 of mask marks position as left out, which sends 0.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun perform(listener: ActionListener, songs: ArrayList<*>, action: MainAction, position: Int, mask: Int, marker: Any?) {
            // Mask 4 or 5 sends 0 whatever the position is, while mask 0 sends position unchanged.
            // marker is never read, and the cast checks no element types.
            listener.sendSongsTo(songs as ArrayList<Song>, action, if (mask and 4 != 0) 0 else position)
        }
    }
}
