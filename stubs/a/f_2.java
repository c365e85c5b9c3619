// Stand-in for Kotlin's Pair under its shrunk name; hands on to kotlin-stdlib's Pair.
package a;

import kotlin.Pair;

public final class f_2<A, B> {
  private final Pair<A, B> pair;

  public f_2(A first, B second) {
    pair = new Pair<>(first, second);
  }

  public A a() {
    return pair.getFirst();
  }

  public B b() {
    return pair.getSecond();
  }
}
