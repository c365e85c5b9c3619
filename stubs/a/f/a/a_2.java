// Stand-in for Kotlin's Function0 under its shrunk name: a function of no arguments.
package a.f.a;

public interface a_2<R> {
  R a();
}
