package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/** Stand-in for libGDX's SequenceAction under its obfuscated name, a real one: a() restart. */
public class d extends SequenceAction {

    public d(Action action1, Action action2) {
        super(action1, action2);
    }

    public d(Action action1, Action action2, Action action3, Action action4) {
        super(action1, action2, action3, action4);
    }

    public void a() {
        restart();
    }
}
