/*
 * Action a MenuButton runs when a press is released inside it.
 */
package com.pririnex.pyramidjump;

interface Callback {
   void call();
}
