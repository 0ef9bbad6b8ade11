package com.melterex.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EnemyGameTest {

	private EnemyGame game;

	@Before
	public void launch() {
		game = Robolectric.setupActivity(EnemyGame.class);
	}

	/**
	 * Static fields outlive a test, so they are put back to their defaults (unpaid, music on)
	 * before the next test can see a changed value.
	 */
	@After
	public void resetBillingStandIn() {
		GameInterface.billingResult = 2;
		GameInterface.musicEnabled = true;
	}

	private static void idle() {
		// Runs everything queued on the main looper, so posted handler work and dialogs take
		// effect before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends a message as the native game does and runs the main looper. */
	private static void send(int msgId, String content) {
		GameHandler.handleMessage(msgId, content);
		idle();
	}

	/** What the engine stand-in was told. */
	private static List<String> told() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startWiresTheGame() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		int flags = game.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The game's view and the handler it posts to must both exist once the activity is set up,
		// before any message arrives.
		assertSame(game, GameHandler.mGLView.getContext());
		assertSame(Looper.getMainLooper(), GameHandler.mHandler.getLooper());
		assertSame(game, PayHandler.mActivity);
	}

	@Test
	public void buyReportsEachResultToTheGame() {
		// The default result 2 makes 101 fail, then 1 makes 102 succeed. Code 3 is expected as a
		// failure too, so only code 1 is checked as a success here.
		send(1, "101");
		GameInterface.billingResult = 1;
		send(1, "102");
		GameInterface.billingResult = 3;
		send(1, "103");
		assertEquals(List.of("nativeBuyFail 101", "nativeBuySuccess 102", "nativeBuyFail 103"), told());
	}

	@Test
	public void backKeyAndOtherMessagesShowTheExitDialog() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		AlertDialog fromBack = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(fromBack.isShowing());
		// Cancel must reach the engine as nativeCancelGame and leave the activity running.
		fromBack.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(List.of("nativeCancelGame"), told());
		assertFalse(game.isFinishing());

		// Message id 2 must raise a new exit dialog of its own, not bring back the one from the
		// back key.
		send(2, "0");
		AlertDialog fromMessage = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(fromMessage != fromBack && fromMessage.isShowing());
	}

	@Test
	public void musicFlagFollowsTheSoundSetting() {
		// Music is on by default, so the flag is 1. Switching the setting off makes it 0, read
		// fresh on each call.
		assertEquals(1, EnemyGame.getMusicEnable());
		GameInterface.musicEnabled = false;
		assertEquals(0, EnemyGame.getMusicEnable());
	}

	@Test
	public void messagesAndKeysOutsideTheJobsChangeNothing() {
		// Content that is not an integer makes handleMessage throw, and nothing is logged under
		// the price tag.
		assertThrows(NumberFormatException.class, () -> send(1, "abc"));
		assertTrue(ShadowLog.getLogsForTag("is price = ").isEmpty());

		// With no handler to post to, a buy message neither throws nor reaches the engine.
		GameHandler.mHandler = null;
		send(1, "101");
		assertTrue(told().isEmpty());

		// A key other than back is not consumed and opens no dialog.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
