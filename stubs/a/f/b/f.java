// Stand-in for Kotlin's runtime class Intrinsics under its shrunk name; hands on to kotlin-stdlib.
package a.f.b;

import kotlin.jvm.internal.Intrinsics;

public final class f {
  private f() {
  }

  /** Throws when an expression's value is null. */
  public static void a(Object value, String expression) {
    Intrinsics.checkExpressionValueIsNotNull(value, expression);
  }

  /** Throws when a parameter is null. */
  public static void b(Object value, String parameter) {
    Intrinsics.checkParameterIsNotNull(value, parameter);
  }

  public static void a() {
    Intrinsics.throwNpe();
  }

  /** Throws for a lateinit property that is read before it is set. */
  public static void b(String property) {
    Intrinsics.throwUninitializedPropertyAccessException(property);
  }
}
