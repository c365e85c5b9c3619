// Stand-in for greenDAO's AbstractDao under its shrunk member names: joins them to the real
// library's AbstractDao (greendao 3.3.0), so that its insert, load, query, update and delete run
// through the DAOs' own methods.
package org.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public abstract class a_2 extends AbstractDao<Object, Object> {
  public a_2(DaoConfig config, AbstractDaoSession session) {
    super(config, session);
  }

  /** The entity's key. */
  public abstract Object a(Object entity);

  /** Sets the key after an insert. */
  protected abstract Object a(Object entity, long rowId);

  /** Binds the entity's values. */
  protected abstract void a(SQLiteStatement stmt, Object entity);

  protected abstract void a(DatabaseStatement stmt, Object entity);

  /** Attaches the entity to the session. */
  protected void b(Object entity) {
  }

  public abstract Object c(Cursor cursor, int offset);

  public abstract Object d(Cursor cursor, int offset);

  @Override
  protected Object readEntity(Cursor cursor, int offset) {
    return d(cursor, offset);
  }

  @Override
  protected Object readKey(Cursor cursor, int offset) {
    return c(cursor, offset);
  }

  @Override
  protected void readEntity(Cursor cursor, Object entity, int offset) {
    // Throws, so greenDAO's refresh() fails here, whereas generated DAOs fill the existing
    // entity's fields from the cursor.
    throw new UnsupportedOperationException("refresh is not supported");
  }

  @Override
  protected void bindValues(DatabaseStatement stmt, Object entity) {
    a(stmt, entity);
  }

  @Override
  protected void bindValues(SQLiteStatement stmt, Object entity) {
    a(stmt, entity);
  }

  @Override
  protected Object updateKeyAfterInsert(Object entity, long rowId) {
    return a(entity, rowId);
  }

  @Override
  protected Object getKey(Object entity) {
    return a(entity);
  }

  @Override
  protected boolean hasKey(Object entity) {
    return a(entity) != null;
  }

  @Override
  protected boolean isEntityUpdateable() {
    return true;
  }

  @Override
  protected void attachEntity(Object entity) {
    b(entity);
  }
}
