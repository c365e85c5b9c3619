// Stand-in for Kotlin's runtime class Lambda under its shrunk name; hands on to kotlin-stdlib.
package a.f.b;

import kotlin.jvm.internal.Lambda;

public abstract class g extends Lambda {
  public g(int arity) {
    super(arity);
  }
}
