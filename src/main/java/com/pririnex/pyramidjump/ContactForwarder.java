/*
 * Adapts the contact callback to the contact handler: each call passes only the two fixtures on to
 * onBlockContact and drops the Contact object itself.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class ContactForwarder implements ContactCallback
{
    final ContactHandler contactManager;


    ContactForwarder(final ContactHandler contactManager)
    {
        this.contactManager = contactManager;
    }


    @Override
    public final void onContact(final Contact contact, final Fixture fixtureA, final Fixture fixtureB)
    {
        this.contactManager.onBlockContact(fixtureA, fixtureB);
    }

}
