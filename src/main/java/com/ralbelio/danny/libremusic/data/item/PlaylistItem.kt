/*
 * Presents a list of playlists as a menu source, read one row at a time after select sets current
 * and records its position. Title, cover, subtitle and the popup menu all read that selection, so
 * select must come first or the lateinit field throws. A menu click maps the item to a MainAction
 * and sends the playlist's songs, the action and the position to the ActionListener. Filtering
 * returns a new instance that holds only the playlists at the given indices.
 */
package com.ralbelio.danny.libremusic.data.item

import android.content.res.Resources
import android.widget.PopupMenu
import com.ralbelio.danny.libremusic.R
import com.ralbelio.danny.libremusic.data.db.TableType
import com.ralbelio.danny.libremusic.data.db.model.Playlist
import com.ralbelio.danny.libremusic.data.db.model.Song
import com.ralbelio.danny.libremusic.ui.main.MainAction
import com.ralbelio.danny.libremusic.ui.main.listener.ActionListener

class PlaylistItem(private val playlists: ArrayList<Playlist>) : MenuSource {

    private var position = 0
    /**
     * Set only by select, together with position, so the two always refer to the same playlist.
     */
    private lateinit var current: Playlist

    override fun inflateMenu(popupMenu: PopupMenu, onClickListener: ActionListener, tableType: TableType?): PopupMenu {
        popupMenu.inflate(R.menu.menu_playlists)
        popupMenu.setOnMenuItemClickListener {
            val action = when (it.itemId) {
                R.id.addToQueue -> MainAction.ACTION_ADD_TO_QUEUE
                R.id.deletePlaylist -> MainAction.ACTION_REMOVE_PLAYLIST
                R.id.renamePlaylist -> MainAction.ACTION_RENAME_PLAYLIST
                R.id.shareSongs -> MainAction.ACTION_SHARE
                else -> MainAction.ACTION_PLAY
            }
            onClickListener.sendSongsTo(
                    (current.songs as ArrayList<Song>),
                    action,
                    position
            )
            true
        }
        return popupMenu
    }

    override fun getCover(): String {
        return current.songs.filter { it.cover != "none" }.firstOrNull()?.cover ?: "none"
    }

    override fun getIcon() = R.drawable.playlist

    override fun getTitle(): String {
        return current.playList
    }

    override fun getDetail() = ""

    override fun getSubtitle(resources: Resources): String {
        val count = current.songs.count()
        return resources.getQuantityString(R.plurals.songs, count, count)
    }

    override fun select(position: Int) {
        this.position = position
        this.current = playlists[position]
    }

    override fun count(): Int {
        return playlists.size
    }

    override fun filter(matches: ArrayList<Int>): MenuSource {
        return filterByMatches(matches)
    }

    fun filterByMatches(matches: ArrayList<Int>): PlaylistItem {
        val filteredPlaylists = ArrayList<Playlist>(0)
        if (matches.isNotEmpty())
            // Matches 3, 1 yield playlists 3 then 1, and an index past the end throws.
            matches.forEach { filteredPlaylists.add(this.playlists[it]) }
        return PlaylistItem(filteredPlaylists)
    }

}
