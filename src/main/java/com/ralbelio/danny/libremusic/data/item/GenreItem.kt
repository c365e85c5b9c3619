/*
 * Presents a list of genres as a menu source that a list screen reads one row at a time. The
 * select method sets current, and the title, cover, subtitle and popup menu all read that selected
 * genre, so select must run before any of them or the lateinit field throws. A menu click maps the
 * item to a MainAction and hands the genre's songs to the ActionListener. Filtering builds a new
 * instance that holds only the genres at the given indices.
 */
package com.ralbelio.danny.libremusic.data.item

import android.content.res.Resources
import android.widget.PopupMenu
import com.ralbelio.danny.libremusic.R
import com.ralbelio.danny.libremusic.data.db.TableType
import com.ralbelio.danny.libremusic.data.db.model.Genre
import com.ralbelio.danny.libremusic.data.db.model.Song
import com.ralbelio.danny.libremusic.ui.main.MainAction
import com.ralbelio.danny.libremusic.ui.main.listener.ActionListener

class GenreItem(private val genres: ArrayList<Genre>) : MenuSource {

    private lateinit var current: Genre

    override fun inflateMenu(popupMenu: PopupMenu, onClickListener: ActionListener, tableType: TableType?): PopupMenu {
        popupMenu.inflate(R.menu.menu_artists_albums_genres)
        // The lambda reads current when the item is clicked, so it sends the songs of the genre
        // selected last.
        popupMenu.setOnMenuItemClickListener {
            val action = when (it.itemId) {
                R.id.shareSongs -> MainAction.ACTION_SHARE
                R.id.addSongsToPlaylist -> MainAction.ACTION_ADD_TO_PLAYLIST
                R.id.addToQueue -> MainAction.ACTION_ADD_TO_QUEUE
                else -> MainAction.ACTION_PLAY
            }
            onClickListener.sendSongsTo(
                    (current.songs as ArrayList<Song>),
                    action
            )
            true
        }
        return popupMenu
    }

    override fun getCover(): String {
        // Takes the first song whose cover is not "none": with covers none, a.jpg, b.jpg it
        // returns a.jpg; with no such song, or no songs, it returns "none".
        return current.songs
                .filter {  it.cover != "none" }
                .firstOrNull()
                ?.cover ?: "none"
    }

    override fun getIcon(): Int {
        return R.drawable.genre
    }

    override fun getTitle(): String {
        return current.genre
    }

    override fun getDetail() = ""

    override fun getSubtitle(resources: Resources): String {
        val count = current.songs.size
        return resources.getQuantityString(R.plurals.songs, count, count)
    }

    override fun select(position: Int) {
        this.current = genres[position]
    }

    override fun count(): Int {
        return genres.size
    }

    override fun filter(matches: ArrayList<Int>): MenuSource {
        return filterByMatches(matches)
    }

    fun filterByMatches(matches: ArrayList<Int>): GenreItem {
        val filteredGenres = ArrayList<Genre>(0)
        if (matches.isNotEmpty())
            // Indices refer to this instance's list and keep their order, so matches 2, 0 yield
            // genres 2 then 0; an empty list yields an empty item.
            matches.forEach { filteredGenres.add(this.genres[it]) }
        return GenreItem(filteredGenres)
    }

}
