/*
 * Runs the main screen. It binds the playback service and fills the library on a background
 * coroutine once audio read permission is granted. It lists the table dbHelper has loaded, through
 * a search filter and a BaseAdapter. show() is the one refresh path: it rebuilds the filtered list
 * and redraws the rows, and most menu and dialog actions end with it. Item menus send their songs
 * back through sendSongsTo. While a song plays, UpdateUiAction refreshes the bottom bar every
 * second.
 */
package com.ralbelio.danny.libremusic.ui.main

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.TextView
import com.ralbelio.danny.dannydamskyutils.DialogHelper
import com.ralbelio.danny.libremusic.App
import com.ralbelio.danny.libremusic.GlideApp
import com.ralbelio.danny.libremusic.GlideRequestOptions
import com.ralbelio.danny.libremusic.R
import com.ralbelio.danny.libremusic.data.db.TableType
import com.ralbelio.danny.libremusic.data.db.model.Song
import com.ralbelio.danny.libremusic.data.item.MenuSource
import com.ralbelio.danny.libremusic.data.item.SongMenu
import com.ralbelio.danny.libremusic.search.SearchFilter
import com.ralbelio.danny.libremusic.service.MediaPlayerService
import com.ralbelio.danny.libremusic.ui.about.AboutActivity
import com.ralbelio.danny.libremusic.ui.main.listener.ActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The library's tables, the item menus' actions and the player's bottom bar.
 */
class MainActivity : AppCompatActivity(), ActionListener {

    lateinit var messages: DialogHelper
    private val app get() = application as App
    private val dbHelper get() = app.appDbHelper
    /** The queue in play, once the service is bound. */
    val playlist: MediaPlayerService get() = app.mediaPlayerService
    /**
     * Holds both the filtered list and the mapping from a filtered row back to its position in the
     * whole table (getMatch).
     */
    private val searchFilter = SearchFilter()
    /**
     * Set only by show(). The adapter and the item menus read it, so show() must run before the
     * list gets the adapter.
     */
    private lateinit var shown: MenuSource
    private lateinit var search: EditText
    /**
     * Background work runs on the Default dispatcher. The scope is cancelled in onDestroy, which
     * ends the update loop and any running actions.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private var updates: Job? = null
    /**
     * READ_MEDIA_AUDIO from API 33 on, READ_EXTERNAL_STORAGE before it.
     */
    private val readPermission =
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE

    private val adapter = object : BaseAdapter() {
        override fun getCount() = shown.count()
        // Rows are read from shown by position, so the position itself serves as the item.
        override fun getItem(position: Int) = position
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView ?: layoutInflater.inflate(R.layout.list_item, parent, false)
            // select moves the cursor that title, cover, subtitle and detail read from, so it must
            // come before them. showItemMenu moves the same cursor.
            shown.select(position)
            row.findViewById<TextView>(R.id.itemTitle).text = shown.title
            // The cover is read before the subtitle: ArtistMenu counts the songs in getCover.
            GlideApp.with(this@MainActivity).loadString(shown.cover)
                    .apply(GlideRequestOptions().error(shown.icon)).into(row.findViewById(R.id.itemImage))
            row.findViewById<TextView>(R.id.itemInfo).text = shown.getSubtitle(resources)
            row.findViewById<TextView>(R.id.itemDuration).text = shown.detail
            // The position is captured on each bind, so a reused row's button opens the menu for
            // the row it now shows.
            row.findViewById<View>(R.id.itemMenu).setOnClickListener { showItemMenu(it, position) }
            return row
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        messages = DialogHelper(this, R.drawable.song)
        // BIND_AUTO_CREATE creates the service if needed. The connection object belongs to App and
        // is released in onDestroy.
        bindService(Intent(this, MediaPlayerService::class.java), app.serviceConnection, Context.BIND_AUTO_CREATE)
        search = findViewById(R.id.itemSearch)
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Each edit refilters the current table.
            override fun afterTextChanged(s: Editable) = show()
        })
        // Runs before the adapter is set, so shown is initialised when the list first asks for a
        // count.
        show()
        val list = findViewById<ListView>(R.id.myList)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> openRow(position) }
        findViewById<View>(R.id.playPause).setOnClickListener {
            // With no player yet, the null isPlaying is not true, so the button plays.
            if (MediaPlayerService.player()?.isPlaying == true) PauseAction() else PlayAction()
            updateUi()
        }
        // Below API 23 the permission is granted at install, so the library fills at once.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(readPermission) == PackageManager.PERMISSION_GRANTED) {
            fillLibrary()
        } else {
            requestPermissions(arrayOf(readPermission), 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // requestCode is not checked. An empty result, as when the request is cancelled, leaves
        // the library unfilled.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) fillLibrary()
    }

    override fun onResume() {
        super.onResume()
        // Started on each resume and cancelled in onPause, so the loop runs only while the screen
        // is in front. It refreshes once a second, and only while playing.
        updates = scope.launch {
            while (isActive) {
                if (MediaPlayerService.player()?.isPlaying == true) updateUi()
                delay(1000)
            }
        }
    }

    override fun onPause() {
        updates?.cancel()
        // State is saved on every pause, before the activity may be killed.
        app.savePreferences()
        super.onPause()
    }

    override fun onDestroy() {
        unbindService(app.serviceConnection)
        scope.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // back() returning true means the helper stepped back to a table that now needs showing.
        // Otherwise the activity handles back as usual.
        if (dbHelper.back()) show() else super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_artists -> loadTable(TableType.ARTISTS)
            R.id.navigation_songs -> loadTable(TableType.SONGS)
            R.id.navigation_genres -> loadTable(TableType.GENRES)
            R.id.navigation_playlists -> loadTable(TableType.PLAYLISTS)
            // The new name goes straight to createPlaylist, and askName drops blank names.
            R.id.addPlaylist -> askName(R.string.new_playlist, "") { dbHelper.createPlaylist(it) }
            R.id.action_sleep -> sleepTimer()
            R.id.action_about -> startActivity(Intent(this, AboutActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun sendSongsTo(songs: ArrayList<Song>, action: MainAction, position: Int) {
        // Positions from a searched list are mapped back to the whole table.
        val item = searchFilter.getMatch(position)
        when (action) {
            // A playlist's menu sends the playlist's position, so its songs play from the first.
            MainAction.ACTION_PLAY -> playlist.playFrom(songs, if (dbHelper.tableType == TableType.PLAYLISTS) 0 else position)
            MainAction.ACTION_ADD_TO_QUEUE -> playlist.add(songs)
            MainAction.ACTION_ADD_TO_PLAYLIST -> {
                val names = dbHelper.playlistNames
                // The dialog ticks entries in checked, and addToPlaylists reads it only when the
                // dialog's action runs.
                val checked = BooleanArray(names.size)
                DialogHelper.`showMultiChoiceDialog$default`(messages, R.string.add_to_playlist, names, checked,
                        action { dbHelper.addToPlaylists(songs, checked) }, null, 0x10, null)
            }
            MainAction.ACTION_SHARE -> {
                // Each song is shared as its MediaStore content URI built from its id, not as a
                // file path.
                val uris = ArrayList<Uri>(songs.map { ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.id) })
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("audio/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                startActivity(Intent.createChooser(intent, getString(R.string.share)))
            }
            MainAction.ACTION_REMOVE_FROM_PLAYLIST -> {
                // Acts on the first song only, so songs must not be empty.
                dbHelper.removeFromPlaylist(songs[0])
                show()
            }
            // Runs off the main thread, in the activity's scope.
            MainAction.ACTION_SET_AS_RINGTONE -> scope.launch { SetRingtoneAction(this@MainActivity, songs[0]).runSuspend(this) }
            MainAction.ACTION_REMOVE_PLAYLIST -> DialogHelper.`showTitledConfirmDialog$default`(messages,
                    dbHelper.playlistNames[item], R.string.delete_playlist, action { dbHelper.deletePlaylist(item) }, null, 8, null)
            MainAction.ACTION_RENAME_PLAYLIST -> askName(R.string.rename_playlist, dbHelper.playlistNames[item]) {
                dbHelper.renamePlaylist(item, it)
            }
        }
        // Only playing changes the bottom bar at once. The update loop covers the rest.
        if (action == MainAction.ACTION_PLAY) updateUi()
    }

    fun setPlayIcon(icon: Int) = findViewById<ImageButton>(R.id.playPause).setImageResource(icon)

    fun bottomCover(): ImageView = findViewById(R.id.songImageNav)

    /**
     * The scan runs on the Default dispatcher. Loading the table touches views, so that step is
     * posted back to the UI thread.
     */
    private fun fillLibrary() = scope.launch {
        dbHelper.fillLibrary()
        runOnUiThread { loadTable(dbHelper.tableType) }
    }

    private fun loadTable(tableType: TableType) {
        // Switches the helper's source, then refreshes the filtered list.
        dbHelper.loadTable(tableType)
        show()
    }

    /** Shows the loaded table, filtered by the search field. */
    private fun show() {
        // Order matters: the filter needs the list before the search text, and shown is read only
        // after both are set.
        searchFilter.setList(dbHelper.source)
        searchFilter.setSearch(search.text.toString())
        shown = searchFilter.getFilteredList()
        adapter.notifyDataSetChanged()
    }

    /** A tap opens an artist, genre or playlist, or plays a song list from that song. */
    private fun openRow(position: Int) {
        val item = searchFilter.getMatch(position)
        // In a song table, the tap plays the whole table, dbHelper.songs, from the matched
        // position. Elsewhere, open returns true when it moved into the tapped item, which then
        // needs showing.
        if (dbHelper.source is SongMenu) sendSongsTo(dbHelper.songs, MainAction.ACTION_PLAY, item)
        else if (dbHelper.open(item)) show()
    }

    private fun showItemMenu(anchor: View, position: Int) {
        // Selecting first makes the menu act on this row's item.
        shown.select(position)
        shown.inflateMenu(PopupMenu(this, anchor), this, dbHelper.tableType).show()
    }

    private fun updateUi() {
        // There is nothing to show while unbound or with an empty queue. Otherwise index() points
        // into songs().
        val queue = app.mediaPlayerService ?: return
        if (queue.songs().isEmpty()) return
        val song = queue.songs()[queue.index()]
        // The bar update runs in the background scope.
        scope.launch { UpdateUiAction(this@MainActivity, song).runSuspend(this) }
    }

    /** Asks for a name; a blank one does nothing. */
    private fun askName(title: Int, name: String, use: (String) -> Unit) {
        val editText = EditText(this)
        // The field starts with the current name, or empty for a new playlist.
        editText.setText(name)
        DialogHelper.`showEditTextDialog$default`(messages, title, R.string.playlist_name, editText, action {
            if (editText.text.isNotBlank()) use(editText.text.toString())
        }, null, 0x10, null)
    }

    private fun sleepTimer() {
        // An empty sleepTimeText leads to a dialog asking for minutes. Otherwise the dialog offers
        // to cancel the timer.
        if (app.sleepTimeText.isEmpty()) {
            val minutes = EditText(this)
            DialogHelper.`showEditTextDialog$default`(messages, R.string.sleep_timer, R.string.minutes, minutes, action {
                // Minutes are split for startSleepTimer: 90 gives 1 and 30, and 45 gives 0 and 45.
                // Text that is not a whole number does nothing.
                minutes.text.toString().toIntOrNull()?.let { app.startSleepTimer(it / 60, it % 60) }
            }, null, 0x10, null)
        } else {
            DialogHelper.`showConfirmDialog$default`(messages, R.string.sleep_timer, R.string.cancel_sleep_timer,
                    action { app.cancelSleepTimer() }, null, 8, null)
        }
    }

    /** A dialog's action; the table is shown again after it. */
    private fun action(run: () -> Unit) = {
        run()
        show()
    }
}
