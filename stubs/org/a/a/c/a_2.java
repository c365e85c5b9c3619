// Stand-in for greenDAO's DaoConfig under its shrunk name: holds the real library's DaoConfig of
// one DAO class.
package org.a.a.c;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

public class a_2 {
  public final DaoConfig config;

  public a_2(org.a.a.a.a_2 db, Class<? extends AbstractDao<?, ?>> daoClass) {
    config = new DaoConfig(db, daoClass);
  }
}
