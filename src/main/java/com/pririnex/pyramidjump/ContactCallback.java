/*
 * Callback type that receives a Box2D contact together with its two fixtures.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

interface ContactCallback
{
    void onContact(final Contact contact, final Fixture fixtureA, final Fixture fixtureB);

}
