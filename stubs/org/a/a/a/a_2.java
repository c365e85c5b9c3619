// Stand-in for greenDAO's Database under its shrunk name: the real library's StandardDatabase.
package org.a.a.a;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;

public class a_2 extends StandardDatabase {
  public a_2(SQLiteDatabase db) {
    super(db);
  }

  /** Runs SQL. */
  public void a(String sql) {
    execSQL(sql);
  }
}
