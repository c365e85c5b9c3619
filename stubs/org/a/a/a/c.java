// Stand-in for greenDAO's DatabaseStatement under its shrunk names: wraps the real library's.
package org.a.a.a;

import org.greenrobot.greendao.database.DatabaseStatement;

public class c {
  private final DatabaseStatement stmt;

  public c(DatabaseStatement stmt) {
    this.stmt = stmt;
  }

  /** Clears the bindings. */
  public void c() {
    stmt.clearBindings();
  }

  public void a(int index, long value) {
    stmt.bindLong(index, value);
  }

  public void a(int index, String value) {
    stmt.bindString(index, value);
  }
}
