package com.pririnex.pyramidjump;

/**
 * notifies that dialog was exited by either ok or cancel
 */

interface DialogCallback
{
	/**
	 * Called at most once per registration. DialogManager.dismiss drops it without calling.
	 */
	void onDismissed();
}
