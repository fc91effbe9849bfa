// Stand-in for Lancet (me.ele.lancet, compile-time bytecode weaving, not on Maven Central). Without the weaving
// plugin no hook is woven in, so there is no original call to reach.
package me.ele.lancet.base;

public final class Origin {
    private Origin() {
    }

    public static Object call() {
        throw new IllegalStateException("Lancet hooks are not woven in this build");
    }
}
