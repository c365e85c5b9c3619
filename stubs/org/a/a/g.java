// Stand-in for greenDAO's Property under its shrunk name; extends the real library's.
package org.a.a;

import org.greenrobot.greendao.Property;

public class g extends Property {
  public g(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
    super(ordinal, type, name, primaryKey, columnName);
  }
}
