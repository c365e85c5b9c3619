/*
 * Application object that owns the app-wide database and preference helpers, the bound media
 * player service, and a sleep timer. onCreate builds both helpers, restores any saved table state
 * from preferences and then loads the table; savePreferences writes the table type and positions
 * back. The service connection stores the bound service and sets sleepTimerActive on connect and
 * disconnect. startSleepTimer posts a delayed task on the shared handler that pauses playback and
 * then calls cancelSleepTimer, which clears every pending task and the end-time text.
 */
package com.ralbelio.danny.libremusic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.ralbelio.danny.libremusic.data.db.AppDbHelper;
import com.ralbelio.danny.libremusic.data.db.TableType;
import com.ralbelio.danny.libremusic.data.prefs.PreferencesHelper;
import com.ralbelio.danny.libremusic.service.MediaPlayerService;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class App extends Application {
  /**
   * Set in onCreate, along with preferencesHelper; both getters throw
   * UninitializedPropertyAccessException if read before that.
   */
  public AppDbHelper appDbHelper;
  public PreferencesHelper preferencesHelper;
  /**
   * Assigned only when serviceConnection connects; null until then.
   */
  public MediaPlayerService mediaPlayerService;
  /**
   * True after the service connects and false after it disconnects; startSleepTimer and
   * cancelSleepTimer leave it unchanged.
   */
  private boolean sleepTimerActive;
  private final ServiceConnection serviceConnection =  new ServiceConnection() {
    public void onServiceConnected(final ComponentName name,
        final IBinder service) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(service, "service");
      // The binder must be a MediaPlayerService.LocalBinder; any other binder throws
      // ClassCastException here.
      final MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
      App.this.setMediaPlayerService(binder.getService());
      App.this.setSleepTimerActive(true);
    }

    public void onServiceDisconnected(final ComponentName name) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      App.this.setSleepTimerActive(false);
    }
  };
  /**
   * Built without a Looper argument, so it posts to the thread that constructs App, and timer
   * tasks run there.
   */
  private final Handler handler = new Handler();
  /**
   * End time of the latest timer, or empty when none is set.
   */
  private String sleepTimeText = "";

  public final AppDbHelper getAppDbHelper() {
    AppDbHelper dbHelper = this.appDbHelper;
    if (this.appDbHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appDbHelper");
    }

    return dbHelper;
  }

  public final void startSleepTimer(int hours, int minutes) {
    // Example: 1 hour and 30 minutes gives 3,600,000 + 1,800,000 = 5,400,000 ms.
    long millisToSleep = TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes);
    // Each call posts another task without removing earlier ones; the first task to fire calls
    // cancelSleepTimer, which drops the rest.
    this.handler.postDelayed(new Runnable() {
      public final void run() {
        // Pauses only when a player exists and is playing; otherwise the task goes straight to the
        // cancel.
        if (MediaPlayerService.Companion.getMediaPlayer() != null) {
          MediaPlayer player = MediaPlayerService.Companion.getMediaPlayer();
          if (player == null) {
            Intrinsics.throwNpe();
          }

          if (player.isPlaying()) {
            MediaPlayerService.Companion.getInstance()
                .pause();
          }
        }

        // Also clears the text and shows the disabled toast when the timer runs out normally.
        App.this.cancelSleepTimer();
      }
    }, millisToSleep);
    // Overwrites the text from any earlier timer.
    this.sleepTimeText = this.computeEndTime(hours, minutes);
    Toast.makeText(this, this.getString(R.string.action_sleep_toast) + ' ' + this.sleepTimeText, Toast.LENGTH_LONG)
        .show();
  }

  /**
   * Adds the delay to the current wall-clock time and formats the result as zero-padded HH:MM. The
   * extension string is appended when the end hour is less than the start hour, then a period.
   * Example: at 23:20 with 1 hour 50 minutes, the end is 01:10 and 1 < 23, so the result is 01:10,
   * a space, the extension and a period. A full 24 hours ends at the same hour and gets no
   * extension.
   */
  private final String computeEndTime(int hours, int minutes) {
    Calendar calendar = Calendar.getInstance();
    int currentHours = calendar.get(Calendar.HOUR_OF_DAY);
    calendar.add(Calendar.HOUR_OF_DAY, hours);
    calendar.add(Calendar.MINUTE, minutes);
    int endHours = calendar.get(Calendar.HOUR_OF_DAY);
    int endMinutes = calendar.get(Calendar.MINUTE);
    StringBuilder timeFormat = new StringBuilder();
    if (endHours < 10) {
      timeFormat.append(0);
    }

    timeFormat.append(endHours);
    timeFormat.append(":");
    if (endMinutes < 10) {
      timeFormat.append(0);
    }

    timeFormat.append(endMinutes);
    if (endHours < currentHours) {
      timeFormat.append(" ");
      timeFormat.append(this.getString(R.string.action_sleep_time_extension));
    }

    timeFormat.append('.');
    String endTime = timeFormat.toString();
    Intrinsics.checkExpressionValueIsNotNull(endTime, "timeFormat.toString()");
    return endTime;
  }

  public final void setMediaPlayerService(MediaPlayerService service) {
    Intrinsics.checkParameterIsNotNull(service, "<set-?>");
    this.mediaPlayerService = service;
  }

  public final void setSleepTimerActive(boolean active) {
    this.sleepTimerActive = active;
  }

  public final PreferencesHelper getPreferencesHelper() {
    PreferencesHelper preferences = this.preferencesHelper;
    if (this.preferencesHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
    }

    return preferences;
  }

  public final boolean isSleepTimerActive() {
    return this.sleepTimerActive;
  }

  public final ServiceConnection getServiceConnection() {
    return this.serviceConnection;
  }

  public final String getSleepTimeText() {
    return this.sleepTimeText;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.appDbHelper = new AppDbHelper(this);
    this.preferencesHelper = new PreferencesHelper(this);
    PreferencesHelper preferences = this.preferencesHelper;
    if (this.preferencesHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
    }

    // Null when no state was saved; the pair holds positions first and the table type second.
    Pair<int[], TableType> tableTypeIntPair = preferences.getDbState();
    if (tableTypeIntPair != null) {
      AppDbHelper dbHelper = this.appDbHelper;
      if (this.appDbHelper == null) {
        Intrinsics.throwUninitializedPropertyAccessException("appDbHelper");
      }

      dbHelper.restoreState(tableTypeIntPair.getFirst(), tableTypeIntPair.getSecond());
    }

    AppDbHelper dbHelper = this.appDbHelper;
    if (this.appDbHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appDbHelper");
    }

    // Runs whether or not a state was restored, and after the restore when there is one.
    AppDbHelper.loadTable$default(dbHelper, null, 1, null);
  }

  public final void cancelSleepTimer() {
    // A null token removes every pending task and message on this handler, not only the sleep
    // task.
    this.handler.removeCallbacksAndMessages(null);
    this.sleepTimeText = "";
    Toast.makeText(this, R.string.sleep_timer_disabled, Toast.LENGTH_SHORT)
        .show();
  }

  /**
   * Saves the current table type and positions; onCreate reads them back through getDbState on the
   * next start.
   */
  public final void savePreferences() {
    PreferencesHelper preferences = this.preferencesHelper;
    if (this.preferencesHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
    }

    AppDbHelper dbHelper = this.appDbHelper;
    if (this.appDbHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appDbHelper");
    }

    TableType dbTableType = dbHelper.getTableType();
    dbHelper = this.appDbHelper;
    if (this.appDbHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appDbHelper");
    }

    preferences.saveDbState(dbTableType, dbHelper.getPositions());
  }
}
