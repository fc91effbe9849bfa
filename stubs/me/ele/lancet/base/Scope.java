// Stand-in for Lancet: which call sites a hook covers.
package me.ele.lancet.base;

public enum Scope {
    ALL
}
