package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's Array under its obfuscated name, a raw subclass of the real Array:
 * b is the size (kept in step by the overrides below), b(v) is contains(v, true), d() is clear(),
 * a(i) is get(i).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class a_2 extends Array {
    public int b;

    public a_2() {
        super();
    }

    public Object a(int index) {
        return get(index);
    }

    public boolean b(Object value) {
        return contains(value, true);
    }

    public void d() {
        clear();
    }

    @Override
    public void add(Object value) {
        super.add(value);
        b = size;
    }

    @Override
    public boolean removeValue(Object value, boolean identity) {
        boolean removed = super.removeValue(value, identity);
        b = size;
        return removed;
    }

    @Override
    public Object removeIndex(int index) {
        Object value = super.removeIndex(index);
        b = size;
        return value;
    }

    @Override
    public void clear() {
        super.clear();
        b = size;
    }
}
