/*
 * Routes Box2D contact events to small ContactCallback handlers by the string user data of the two
 * fixtures. beginContact and endContact each scan a table of name pairs whose rows line up by
 * index with a handler array; the first matching row wins, and its handler gets the row's named
 * fixture first and the partner second. The handlers share this object's hero, heroBody,
 * lastFixtureName and debugLog. setHero must run before the world reports any contact, since both
 * callbacks use heroBody.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

public final class ContactHandler implements com.badlogic.gdx.physics.box2d.ContactListener {
	
	Hero hero;
	ProtagonistBody heroBody;
	/**
	 * Scratch value: handlers overwrite it with the partner's name before testing it, so it only
	 * holds for the latest contact.
	 */
	String lastFixtureName;
	
	/**
	 * heroBody is taken from the hero's movement field, so both stay in step.
	 */
	public void setHero(final Hero game) {
		this.hero = game;
		heroBody = game.movement;
	}
	
	/**
	 * Row i of definitions goes with handlers[i]. A row matches when one fixture's name equals its
	 * first entry and the other's name is in its '|' list, or the list holds '*'. E.g. Fireball
	 * against Wall matches the Fireball row and calls FireballContact with the fireball as f1. A
	 * null name matches nothing.
	 */
	private static void dispatch(final Contact contact, final String[][] definitions, final ContactCallback[] handlers) {
		String typeA = "";
		String typeB = "";

		// A NullPointerException while reading the fixtures drops the contact unhandled.
		try {
			typeA = (String) contact.getFixtureA().getUserData();
			typeB = (String) contact.getFixtureB().getUserData();
		} catch (NullPointerException e) {
			return;
		}
		boolean processed = false;

		for (int i = 0; i < definitions.length; i++) {
			// the second entry lists the matching partner names, separated by '|'
			String[] typePairBblocks = definitions[i][1].split("\\|");
			String typePairA = definitions[i][0];
			if (typePairA.equals(typeA)) {
				for (int j = 0; j < typePairBblocks.length; j++) {
					if (typePairBblocks[j].equals(typeB) || typePairBblocks[j].equals("*")) {
						handlers[i].onContact(contact, contact.getFixtureA(), contact.getFixtureB());
						processed = true;
					}
				}
			} else if (typePairA.equals(typeB)) {
				for (int j = 0; j < typePairBblocks.length; j++) {
					if (typePairBblocks[j].equals(typeA) || typePairBblocks[j].equals("*")) {
						handlers[i].onContact(contact, contact.getFixtureB(), contact.getFixtureA());
						processed = true;
					}
				}
			}
			// Stops after the first row that called a handler, so later rows never see this
			// contact.
			if (processed) {
				break;
			}
		}
		
	}

	/**
	 * When true, handlers print each matched contact through logCollision.
	 */
	boolean debugLog = false;

	/**
	 * Row order matters: only the first matching row runs, and each index must line up with
	 * beginHandlers.
	 */
	private String beginPairs[][] = {
			{"BottomSensor", "Ground|Block"},
			{"MagnetSensor", "CoinSensor"},
			{"ProtagonistSensor", "FlyingCoinSensor"},
			{"ProtagonistSensor", "Gem"},
			{"ProtagonistSensor", "PharaohSensor"},
			{"ProtagonistSensor", "SnakeSensor"},
			{"Fireball", "ProtagonistSensor|Ground|Wall|Block"},
			{"TopSensor", "Block"},
			{"Block", "Snake|PharaohSensor"},
	};
	
	/**
	 * Same order as beginPairs; ContactForwarder at the last index serves the Block row.
	 */
	private ContactCallback beginHandlers[] = {
			new BlockGroundContact(this),
			new MagnetCoinContact(this),
			new ProtagonistCoinContact(this),
			new ProtagonistGemContact(this),
			new ProtagonistPharaohContact(this),
			new ProtagonistSnakeContact(this),
			new FireballContact(this),
			new TopBlockContact(this),
			new ContactForwarder(this),
	};
	
	/**
	 * Rows for ending contacts; each index must line up with endHandlers.
	 */
	private String endPairs[][] = {
			{"BottomSensor", "Ground|Block"},
			{"TopSensor", "Block"},
			{"ProtagonistSensor", "SnakeSensor|PharaohSensor"},
			{"Block", "Snake|PharaohSensor"},
	};
	
	private ContactCallback endHandlers[] = {
			new BottomSensorEndContact(this),
			new TopSensorEndContact(this),
			new ProtagonistSnakeEndContact(this),
			new BlockSnakeEndContact(this),
	};
	
	/**
	 * Begin-side work for a Block meeting a Snake or PharaohSensor: stores the snake under the
	 * block, or locks the pharaoh; BlockSnakeEndContact reverses both.
	 */
	void onBlockContact(final Fixture block, final Fixture other) {
		lastFixtureName = (String) other.getUserData();
		if (lastFixtureName == "Snake") {
			final SnakeActor snake = (SnakeActor) other.getBody().getUserData();
			((Block) block.getBody().getUserData()).setSnakeBelow(snake);
		} else if (lastFixtureName == "PharaohSensor") {
			((PharaohActor) other.getBody().getUserData()).setLocked(true);
		}
		if (debugLog)
			logCollision("collision_Block_"+lastFixtureName);
	}
	
	/**
	 * Prints each message on its own line between two separator lines.
	 */
	static void logCollision(final String...messags) {
		System.out.println("-------------COLLISION INFO --------------------------");
		for (String s : messags)
			System.out.println(s);
		System.out.println("------------------------------------------------------");
	}

	@Override
	public void beginContact(final Contact contact) {
		dispatch(contact, beginPairs, beginHandlers);
		// Runs for every begun contact, whether or not a row matched.
		heroBody.onLanded();
	}

	@Override
	public void endContact(final Contact contact) {
		dispatch(contact, endPairs, endHandlers);
		// After any ending contact, resetPending is set once the hero has no ground contacts left,
		// e.g. after leaving its last block.
		if (heroBody.getGroundContactCount() == 0)
			heroBody.resetPending = true;
	}

	@Override
	public void preSolve(final Contact contact, final com.badlogic.gdx.physics.box2d.Manifold oldManifold) {
	}

	@Override
	public void postSolve(final Contact contact, final com.badlogic.gdx.physics.box2d.ContactImpulse impulse) {
	}

}
