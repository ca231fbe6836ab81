package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's SnapshotArray under its obfuscated name: a copy of a group's children
 * taken by Group e.v(). e() begin gives them in an array typed Actor stand-in (b_2[]) when they all
 * are one, as the callers cast it; f() end.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class bl extends Array {

    public bl(Array items) {
        for (int i = 0; i < items.size; i++) {
            add(items.get(i));
        }
    }

    public Object[] e() {
        Class<?> type = com.badlogic.gdx.e.a.b_2.class;
        for (int i = 0; i < size; i++) {
            if (!(items[i] instanceof com.badlogic.gdx.e.a.b_2)) {
                type = Object.class;
            }
        }
        Object[] snapshot = (Object[]) java.lang.reflect.Array.newInstance(type, size);
        System.arraycopy(items, 0, snapshot, 0, size);
        return snapshot;
    }

    public void f() {
    }
}
