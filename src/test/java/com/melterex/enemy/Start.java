/*
 * Plays a scripted run of the game for a person to watch, with logs printed to standard output.
 * Each comma-separated step of the steps property is either a word naming a key or dialog action,
 * or a message id with optional content passed to GameHandler.handleMessage. The main looper is
 * idled after every step, so each step's posted work and dialogs appear before the next step runs.
 */
package com.melterex.enemy;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric hosts the game from the manifest, then this plays the steps of -Dsteps in
 * the native game's place and prints the log. Run by JUnitCore from the build (mvn exec:exec).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		EnemyGame game = Robolectric.buildActivity(EnemyGame.class, launch).setup().get();
		// With -Dsteps="1 101,back,cancel", the run sends message 1 with content 101, presses
		// back, then cancels the dialog. An unset property gives a single empty step, which is
		// skipped.
		for (String step : System.getProperty("steps", "").split(",")) {
			// The step is split at most once, so the content may itself contain spaces.
			String[] words = step.trim().split(" ", 2);
			switch (words[0]) {
			case "back":
				game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				break;
			case "ok":
				// If no dialog has been shown, getLatestAlertDialog gives null and this step
				// throws.
				ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				break;
			case "cancel":
				ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
				break;
			case "music":
				System.out.println("getMusicEnable " + EnemyGame.getMusicEnable());
				break;
			case "":
				break;
			default:
				// A first word that is not a number throws NumberFormatException and ends the run.
				GameHandler.handleMessage(Integer.parseInt(words[0]), words.length > 1 ? words[1] : null);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
