package com.badlogic.gdx.c;

import com.badlogic.gdx.files.FileHandle;

import java.io.InputStream;

/**
 * Stand-in for libGDX's FileHandle (the type of Gdx.files.internal) over the real one:
 * b() read, m() readString.
 */
public class a {
    public final FileHandle handle;

    public a(FileHandle handle) {
        this.handle = handle;
    }

    public InputStream b() {
        return handle.read();
    }

    public String m() {
        return handle.readString();
    }
}
