package yc.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.yc.framework.core.Game;
import com.yc.framework.plugin.virtualdevice.VirtualDevice;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.message.Billing;
import app.message.MessageSMS;
import j2me.J2meTestRunner;
import mm.purchasesdk.Purchase;
import start.RealSleepClock;
import yc.xmrmmr.app1.GameActivity;

/**
 * The game's jobs from the start, as the start launcher runs them: GameActivity under Robolectric,
 * frames on the main Looper, taps sent to the Activity at 640x384 screen coordinates.
 */
@RunWith(J2meTestRunner.class)
@Config(qualifiers = "w960dp-h576dp-land-mdpi", shadows = RealSleepClock.class)
public class CGameTest {

	/**
	 * Kept so that stop can take the Activity through pause, stop and destroy.
	 */
	private ActivityController<GameActivity> controller;

	@Before
	public void start() throws Exception {
		// As Start.registerSounds: the raw sounds are made known with an hour's length.
		for (Field f : Class.forName("com.amyou.xmdx.mm.R$raw").getFields()) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.amyou.xmdx.mm/" + f.getInt(null)),
					new ShadowMediaPlayer.MediaInfo(3600000, 0));
		}
		// a canvas left by an earlier test in this sandbox would be reused by CMIDlet.startApp, and its tips drawn
		CMIDlet.display = null;
		// Tips are static and would otherwise carry over from an earlier test.
		CGame.tips.removeAllElements();
		controller = Robolectric.buildActivity(GameActivity.class).setup();
	}

	@After
	public void stop() {
		// Each test ends the Activity, so the next start builds a fresh one.
		controller.pause().stop().destroy();
	}

	@Test
	public void startReachesMainMenu() {
		toMainMenu();
		assertTrue("the menu is set up", UI_Mainmenu.isMenuCGOver);
	}

	@Test
	public void newGameReachesLevel0WithHeroAndEnemies() {
		toLevel0();
		assertEquals(0, CGame.curLevelID);
		assertNotNull("hero", CGame.curHero);
		// The hero is always object 0 and hero 0.
		assertSame(CGame.curHero, CGame.objList[0]);
		assertSame(CGame.curHero, CGame.heros[0]);
		int enemies = 0;
		for (int i = 0; i < CGame.objList.length; i++) {
			if (CGame.objList[i] instanceof XEnemy) {
				enemies++;
			}
		}
		assertTrue("at least two enemies, found " + enemies, enemies >= 2);
		assertTrue("enemies in the enemy team", CGame.pActorEnemyTeam >= 2);

		// the direction pad moves the hero right
		int x = CGame.curHero.baseInfo[XObject.INFO_OBJ_X];
		// A drag 40 screen pixels right of the pad's centre at (CGame.destX, CGame.destY).
		touch(MotionEvent.ACTION_DOWN, CGame.destX, CGame.destY);
		touch(MotionEvent.ACTION_MOVE, CGame.destX + 40, CGame.destY);
		run(1000);
		touch(MotionEvent.ACTION_UP, CGame.destX + 40, CGame.destY);
		run(100);
		assertTrue("the hero moved right", CGame.curHero.baseInfo[XObject.INFO_OBJ_X] > x);

		// two direction keys let go together both end, and the hero stops
		long now = SystemClock.uptimeMillis();
		controller.get().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0));
		controller.get().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, 0));
		run(300);
		now = SystemClock.uptimeMillis();
		controller.get().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, 0));
		controller.get().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN, 0));
		// Lets the release settle before the two readings 500 ms apart are compared.
		run(500);
		x = CGame.curHero.baseInfo[XObject.INFO_OBJ_X];
		run(500);
		assertEquals("the hero stopped", x, CGame.curHero.baseInfo[XObject.INFO_OBJ_X]);

		// the HUD's attack button, held with the hero beside an enemy, hurts it
		XEnemy enemy = (XEnemy) CGame.objList[CGame.actorEnemyTeam[0]];
		int hp = enemy.hp;
		// The hero is put 40 pixels left of the enemy on its row; baseInfo holds shorts, so the
		// sum is narrowed.
		CGame.curHero.baseInfo[XObject.INFO_OBJ_X] = (short) (enemy.baseInfo[XObject.INFO_OBJ_X] - 40);
		CGame.curHero.baseInfo[XObject.INFO_OBJ_Y] = enemy.baseInfo[XObject.INFO_OBJ_Y];
		// A block is {x, y, width, height}; the press goes to its centre.
		short[] attack = UIdata.getOffsetBlock(11, 3);
		touch(MotionEvent.ACTION_DOWN, attack[0] + attack[2] / 2, attack[1] + attack[3] / 2);
		run(1500);
		touch(MotionEvent.ACTION_UP, attack[0] + attack[2] / 2, attack[1] + attack[3] / 2);
		run(100);
		assertTrue("the enemy was hit", enemy.hp < hp);
	}

	@Test
	public void exitTapLeavesTheMenuInTheMenu() {
		toMainMenu();
		run(1000);
		// the side panel out, then exit: the dialog asks, and cancel stays at the menu
		tapBlock(25, 6);
		run(1000);
		tapBlock(25, 5);
		run(300);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		// The negative button cancels the exit.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		run(1000);
		assertEquals(CGame.GS_MAINMENU, CGame.gameState);
	}

	@Test
	public void skillQuickBarTakesASkillAndTheSecondPageDraws() {
		toLevel0();
		// a skill point, as a level-up gives
		CGame.curHero.property[11] = 1;
		tapBlock(11, 7);
		run(2000);
		assertEquals(21, UI_System.curUIState);
		// the first skill is learned with the skill point; its quick-bar button opens the panel
		tapBlock(35, 10);
		tapBlock(35, 20);
		assertTrue(CGame.curHero.skills[0].hasLearn());
		tapBlock(35, 15);
		run(1000);
		// the panel has slid in; its second slot takes the skill (which leaves the first), and it closes
		short[] slot = UIdata.getOffsetBlock(53, 5);
		// A pixel just inside the slot has the panel's colour only once the slide has ended, so
		// the tap meets the slot.
		assertEquals(0xFF2F6DB5, Game.canvas.getScreen().getBitmap().getPixel(slot[0] + 2, slot[1] + 2));
		tapBlock(53, 5);
		// Row 0 of skillSelected: slot 1 now holds skill 0, and slot 0 is empty (-1).
		assertEquals(0, CGame.curHero.skillSelected[0][1]);
		assertEquals(-1, CGame.curHero.skillSelected[0][0]);
		tapBlock(53, 2);
		run(1000);
		assertFalse(UI_System.isShowFastSkill);
		// the second page draws the hero's skills 5..7 and two empty rows
		tapBlock(35, 4);
		run(1500);
		assertEquals(1, UI_System.curskillPage);
	}

	@Test
	public void secondLotteryDrawPaysByTheRules() {
		toLevel0();
		// the skill page's tab bar reaches the lottery
		tapBlock(11, 7);
		run(2000);
		tapBlock(26, 6);
		run(2000);
		// 23 is the lottery page.
		assertEquals(23, UI_System.curUIState);
		// draws until one hits; the next draw, after the page's reset, pays for its own hits and bonus only
		while (lotteryDraw() == 0) {
			// a draw without hits leaves nothing the next one could add
		}
		int hits = lotteryDraw();
		int stored = 0;
		for (int i = 0; i < 7; i++) {
			// Counts how many of the first seven prize cells were paid.
			stored += UI_System.zhongjiang_num[i] > 0 ? 1 : 0;
		}
		assertEquals(hits, stored);
		// The eighth ball is the bonus: it pays only when the drawn number matches the eighth
		// pick.
		assertEquals(UI_System.kaijiang_num[7] == UI_System.number[7], UI_System.zhongjiang_num[7] > 0);
	}

	@Test
	public void saveIsReadBackByContinue() {
		toLevel0();
		// Set before the save so the continue can be checked against them.
		CGame.totalMoney = 4321;
		CGame.curHero.curExp = 5;
		// Holding a direction before the save sets up the walk check after the continue.
		hold(KeyEvent.KEYCODE_DPAD_RIGHT, 500);
		// the HUD's system form, then its "save and back to the menu" button
		tapBlock(11, 5);
		assertEquals(CGame.GS_UI, CGame.gameState);
		run(2000);
		tapBlock(9, 14);
		assertEquals(CGame.GS_MAINMENU, CGame.gameState);
		// Cleared, so a 4321 after the continue can only come from the save.
		CGame.totalMoney = 0;
		run(1000);

		// a tap opens the save slots, the first slot continues
		tapOffMenu();
		run(1000);
		assertTrue("the slot list shows", UI_Mainmenu.isCundang);
		tapBlock(19, 1);
		waitFor(CGame.GS_GAMERUN);
		assertEquals(4321, CGame.totalMoney);
		assertEquals(5, CGame.curHero.curExp);
		assertSame(CGame.curHero, CGame.objList[0]);
		// the direction key used before the save walks the hero right again, not one step
		int x = CGame.curHero.baseInfo[XObject.INFO_OBJ_X];
		hold(KeyEvent.KEYCODE_DPAD_RIGHT, 500);
		// More than 30 pixels in 500 ms means a steady walk, not a single step.
		assertTrue("the hero walked right", CGame.curHero.baseInfo[XObject.INFO_OBJ_X] > x + 30);
	}

	@Test
	public void aSaveInTheSecondSlotIsOfferedAtTheNextStart() throws Exception {
		// RECORD_CUR_ID is static; the finally puts it back to 1 for the other tests.
		Record.RECORD_CUR_ID = 2;
		try {
			toLevel0();
			tapBlock(11, 5);
			run(2000);
			tapBlock(9, 14);
			assertEquals(CGame.GS_MAINMENU, CGame.gameState);
			// the next start begins at the first slot, which is empty
			stop();
			Record.RECORD_CUR_ID = 1;
			start();
			toMainMenu();
			run(1000);
			tapOffMenu();
			run(1000);
			assertTrue("the slot list shows", UI_Mainmenu.isCundang);
		} finally {
			Record.RECORD_CUR_ID = 1;
		}
	}

	@Test
	public void hudShopBuysAndClosesBackToPlay() {
		toLevel0();
		CGame.totalMoney = 1000;
		tapBlock(11, 31);
		run(2000);
		// 51 is the shop page.
		assertEquals(51, UI_System.curUIState);
		// the first goods cell, then buy; the next tap only dismisses the "bought" tip
		tapBlock(47, 27);
		tapBlock(46, 9);
		assertTrue("the goods were paid for", CGame.totalMoney < 1000);
		tapBlock(45, 3);
		tapBlock(45, 3);
		run(3000);
		assertEquals(CGame.GS_GAMERUN, CGame.gameState);
	}

	@Test
	public void theBoxGivesAnEggThatHatchesIntoAPetCarriedIntoAStage() {
		// a hatch may fail: hatches to spare
		toPetPageWithAnEgg(20);
		// At most 20 tries; stops once the list holds a second entry.
		for (int i = 0; i < 20 && CGame.curHero.hsPetList.size() < 2; i++) {
			tapBlock(4, 56);
			run(1500);
		}
		assertTrue("a pet hatched", UI_System.pets[UI_System.curPetKey].isPet);
		// carried: back in the level the pet template stands beside the hero
		tapBlock(4, 61);
		tapBlock(4, 18);
		waitFor(CGame.GS_GAMERUN);
		run(1000);
		// The carried pet sits in objList at its own actor id.
		assertSame(CGame.pet, CGame.curHero.carryPet);
		assertSame(CGame.pet, CGame.objList[CGame.pet.baseInfo[XObject.INFO_OBJ_ACTOR_ID]]);
		assertTrue(CGame.pet.checkFlag(XObject.FL_VISIBLE));
		assertTrue("beside the hero", CGame.pet.getDistanceToHero() < 100);
		// the dungeon list takes it into stage 1, beside the hero there
		CPet pet = CGame.curHero.carryPet;
		enterStage(0);
		run(1000);
		assertSame(pet, CGame.curHero.carryPet);
		assertSame(pet, CGame.objList[pet.baseInfo[XObject.INFO_OBJ_ACTOR_ID]]);
		assertTrue(pet.checkFlag(XObject.FL_VISIBLE));
		assertTrue("beside the hero in the stage", pet.getDistanceToHero() < 100);
	}

	@Test
	public void aKilledEnemyDropsABoxThatIsPickedUpIntoTheBag() {
		toLevel0();
		XEnemy enemy = (XEnemy) CGame.objList[CGame.actorEnemyTeam[0]];
		// HP 1, so one hit kills it.
		enemy.property[2] = 1;
		kill(enemy);
		run(2000);
		// The drop is appended, so it is the last element.
		XBox box = (XBox) CPet.GoodsPostion.lastElement();
		// Counted before the pickup to compare with after it.
		int held = held();
		CGame.curHero.baseInfo[XObject.INFO_OBJ_X] = box.baseInfo[XObject.INFO_OBJ_X];
		CGame.curHero.baseInfo[XObject.INFO_OBJ_Y] = box.baseInfo[XObject.INFO_OBJ_Y];
		// The attack button also picks up what the hero stands on.
		tapBlock(11, 3);
		run(300);
		assertFalse("picked up", CPet.GoodsPostion.contains(box));
		assertTrue("more in the bag", held() > held);
	}

	@Test
	public void aFailedHatchOfTheLastEggLeavesThePetPageWorking() {
		toPetPageWithAnEgg(1);
		// a diamond hatch fails on a roll below 40: the game's random seeded so that it does
		long seed = 0;
		// Finds the first seed whose first roll, Math.abs(nextInt()) % 101 in 0..100, is below 40.
		while (Math.abs(new Random(seed).nextInt()) % 101 >= 40) {
			seed++;
		}
		Tools.random.setSeed(seed);
		UI_System.hatchEeg();
		assertTrue("the egg is used up", CGame.curHero.hsPetList.isEmpty());
		run(1000);
		// A failed hatch of the last egg leaves the pet page (state 4) open.
		assertEquals(4, UI_System.curUIState);
	}

	@Test
	public void equipmentIsPutOnAndTheDungeonListEntersAStage() {
		toLevel0();
		// an item from the bag is worn: the hero's animation carries the suit slots it changes
		CGoods weapon = CGoods.createGoods((short) 1, (short) 90, null);
		CGame.curHero.addAEquip(weapon, false, null);
		CGame.curHero.putOnEquip(weapon, 0);
		assertEquals(1, weapon.property[6]);
		run(200);
		// the HUD's dungeon list enters its first stage
		enterStage(0);
		// fubenLevelInfo[city][stage][0] holds the stage's level id as a string.
		assertEquals(Integer.parseInt(CGame.fubenLevelInfo[0][0][0]), CGame.curLevelID);
	}

	@Test
	public void aStageIsPassedItsBoxGoesBackToTheCityAndTheNextStageEnters() {
		toLevel0();
		enterStage(0);
		run(300);
		// the hero starts in the stage's battlefield
		XBattleField field = CGame.curBF;
		assertNotNull(field);
		// the hero's hits finish the field's enemies, brought low
		XObject[] enemies = new XObject[field.pActor];
		// actorInField holds the field's actor ids; pActor is how many there are.
		for (int i = 0; i < enemies.length; i++) {
			enemies[i] = CGame.getObject(field.actorInField[i]);
			enemies[i].property[2] = 1;
		}
		for (XObject enemy : enemies) {
			kill(enemy);
		}
		waitFor(CGame.GS_UI);
		// 30 is the pass box.
		assertEquals("the pass box", 30, UI_System.curUIState);
		assertTrue("stage 1 is passed", EquipIntensifyList.isPass[0][0]);
		run(1500);
		// leaving the box goes back to the city, whose dungeon list now enters stage 2
		tapBlock(30, 2);
		run(3000);
		waitFor(CGame.GS_GAMERUN);
		assertEquals("back in the city", 0, CGame.curLevelID);
		enterStage(1);
		assertEquals(Integer.parseInt(CGame.fubenLevelInfo[0][1][0]), CGame.curLevelID);
	}

	@Test
	public void purchaseIsGrantedOnlyWhenPaid() {
		toLevel0();
		int money = CGame.totalMoney;
		// the billing stand-in answers unpaid: nothing is granted, and the game may ask again
		purchase(MessageSMS.TYPE_XMR2_MONEYGIFT, false);
		assertEquals(money, CGame.totalMoney);
		assertEquals(0, Billing.sms_value);
		purchase(MessageSMS.TYPE_XMR2_MONEYGIFT, true);
		// The money gift adds 25000.
		assertEquals(money + 25000, CGame.totalMoney);
	}

	@Test
	public void hudMallAsksForAPurchaseAndGrantsNothingUnpaid() {
		toLevel0();
		// past level 8 (a dungeon stage) the HUD offers the purchase mall
		enterStage(0);
		run(300);
		tapBlock(11, 33);
		run(2000);
		assertEquals(dFormID.Form_duanxin, UI_System.curUIState);
		int money = CGame.totalMoney;
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		tapBlock(28, 27);
		AlertDialog order = ShadowAlertDialog.getLatestAlertDialog();
		// A new dialog object proves the offer was asked.
		assertNotSame("the money offer is asked", before, order);
		order.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		run(300);
		assertEquals(money, CGame.totalMoney);
		assertEquals(0, Billing.sms_value);
	}

	@Test
	public void enemiesKillTheHeroAndTheDeathDialogGoesBackToTown() {
		toLevel0();
		// hits take HP only in a bought game (XHero.hurtBy): the test's own paid purchase buys it
		purchase(MessageSMS.TYPE_XMR2_NEWBOYGIFT, true);
		try {
			assertTrue(MessageSMS.isbuygame);
			// the hero, low on HP, stands beside an enemy until the enemies kill it
			XEnemy enemy = (XEnemy) CGame.objList[CGame.actorEnemyTeam[0]];
			CGame.curHero.property[2] = 20;
			CGame.curHero.baseInfo[XObject.INFO_OBJ_X] = (short) (enemy.baseInfo[XObject.INFO_OBJ_X] - 40);
			CGame.curHero.baseInfo[XObject.INFO_OBJ_Y] = enemy.baseInfo[XObject.INFO_OBJ_Y];
			waitFor(CGame.GS_UI);
			// 89 is the death dialog.
			assertEquals("the death dialog", 89, UI_System.curUIState);
			run(2000);

			// revive is a purchase: the billing stand-in answers unpaid, the hero stays dead
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			tapBlock(13, 2);
			run(1500);
			assertTrue("the revive purchase is offered", UI_System.isShowTwoFrame);
			tapBlock(13, 2);
			run(300);
			AlertDialog order = ShadowAlertDialog.getLatestAlertDialog();
			assertNotSame(before, order);
			order.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			run(1000);
			assertEquals(CGame.GS_UI, CGame.gameState);
			assertTrue("not revived", CGame.curHero.property[2] <= 0);
			tapBlock(13, 3);
			run(1500);
			assertFalse(UI_System.isShowTwoFrame);

			// back to town: level 0 again, the hero alive at the start point
			tapBlock(13, 3);
			waitFor(CGame.GS_GAMERUN);
			assertEquals(0, CGame.curLevelID);
			// 146 is the hero's start x in town.
			assertEquals(146, CGame.curHero.baseInfo[XObject.INFO_OBJ_X]);
			// HP back at its maximum, property[3].
			assertEquals(CGame.curHero.property[3], CGame.curHero.property[2]);
		} finally {
			// isbuygame is static; it is reset for the other tests.
			MessageSMS.isbuygame = false;
		}
	}

	/** the lottery's reset, numbers 1..8, a draw to its end; gives the hits among its first seven balls */
	private int lotteryDraw() {
		// Block 10 resets, blocks 15..22 pick numbers 1..8, and block 12 draws.
		tapBlock(23, 10);
		for (int k = 0; k < 8; k++) {
			tapBlock(23, 15 + k);
		}
		tapBlock(23, 12);
		// Real-time cap of 60 s; ranStat must reach 8, all balls drawn, or the test fails.
		long end = System.currentTimeMillis() + 60000;
		while (UI_System.isOpen_Jiang && System.currentTimeMillis() < end) {
			run(100);
		}
		assertEquals(8, UI_System.ranStat);
		int hits = 0;
		// Each of the first seven drawn balls is matched against each of the seven picks.
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				hits += UI_System.kaijiang_num[i] == UI_System.number[j] ? 1 : 0;
			}
		}
		return hits;
	}

	/** the intro video screen, left by a tap once the start-up load is done */
	private void toMainMenu() {
		assertEquals(CGame.GS_VIDEO, CGame.gameState);
		// Real-time cap of 30 s on the start-up load.
		long end = System.currentTimeMillis() + 30000;
		while (CGame.loadProgress < 100 && System.currentTimeMillis() < end) {
			run(100);
		}
		assertEquals("start-up load", 100, CGame.loadProgress);
		// (320,192) is the centre of the 640x384 screen.
		tap(320, 192);
		run(500);
		assertEquals(CGame.GS_MAINMENU, CGame.gameState);
	}

	/** a tap on the menu starts a new game (no save yet), a tap skips the story */
	private void toLevel0() {
		toMainMenu();
		run(1000);
		tapOffMenu();
		assertEquals(CGame.GS_STORY, CGame.gameState);
		run(500);
		tap(320, 192);
		run(200);
		waitFor(CGame.GS_GAMERUN);
		run(500);
	}

	/**
	 * level 0's box picked up (the hero on it, the attack button) gives an egg of the given hatches; the pet
	 * page shows it chosen in the list's first cell, to be hatched with diamonds
	 */
	private void toPetPageWithAnEgg(int hatches) {
		toLevel0();
		// The first element is level 0's box.
		Goods box = (Goods) CPet.GoodsPostion.firstElement();
		CGame.curHero.baseInfo[XObject.INFO_OBJ_X] = box.baseInfo[XObject.INFO_OBJ_X];
		CGame.curHero.baseInfo[XObject.INFO_OBJ_Y] = box.baseInfo[XObject.INFO_OBJ_Y];
		tapBlock(11, 3);
		run(300);
		// The egg is kept under the key "0".
		CPet egg = (CPet) CGame.curHero.hsPetList.get("0");
		assertNotNull("an egg", egg);
		egg.property[27] = hatches;
		// 20 diamonds, enough to pay for the hatch.
		CGame.totalMojin = 20;
		tapBlock(11, 5);
		run(2000);
		tapBlock(9, 4);
		run(2000);
		assertEquals(4, UI_System.curUIState);
		short[] list = UIdata.getOffsetBlock(4, 19);
		// 23 pixels in from the list's corner falls inside its first cell.
		tap(list[0] + 23, list[1] + 23);
		tapBlock(4, 49);
	}

	/** the hero, set beside the enemy, holds the HUD's attack button until it dies (or play stops) */
	private void kill(XObject enemy) {
		short[] attack = UIdata.getOffsetBlock(11, 3);
		// At most 20 rounds of 1 s; stops once the enemy is dead or play leaves GS_GAMERUN, for
		// example for the pass box.
		for (int t = 0; t < 20 && CGame.gameState == CGame.GS_GAMERUN && !enemy.checkFlag(XObject.FL_DEAD); t++) {
			// The hero is placed again each round, as the enemy may have moved.
			CGame.curHero.baseInfo[XObject.INFO_OBJ_X] = (short) (enemy.baseInfo[XObject.INFO_OBJ_X] - 40);
			CGame.curHero.baseInfo[XObject.INFO_OBJ_Y] = enemy.baseInfo[XObject.INFO_OBJ_Y];
			touch(MotionEvent.ACTION_DOWN, attack[0] + attack[2] / 2, attack[1] + attack[3] / 2);
			run(500);
			touch(MotionEvent.ACTION_UP, attack[0] + attack[2] / 2, attack[1] + attack[3] / 2);
			run(500);
		}
	}

	/** a purchase of the type asked and its dialog answered; paid only by this call's own setting of the stand-in */
	private void purchase(int type, boolean paid) {
		// The flag is cleared again in the finally, so later purchases stay unpaid.
		Purchase.setPaidForTest(paid);
		try {
			MessageSMS.sendMessage(type, 0);
			// The order dialog is always answered with its negative button; payment comes only
			// from the flag.
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			run(300);
		} finally {
			Purchase.setPaidForTest(false);
		}
	}

	/** the bag's goods and equipment, with the potions the hero holds outside it (XBox.pickup: goods 0) */
	private int held() {
		// Items count by their stack size, property[2]; potions are counted apart in addHpNum.
		int n = CGame.curHero.addHpNum + CGame.curHero.hsEquipList.size();
		for (Object item : CGame.curHero.hsItemList.values()) {
			n += ((CGoods) item).property[2];
		}
		return n;
	}

	/** the HUD's dungeon list enters the first city's stage (0 is stage 1) */
	private void enterStage(int stage) {
		tapBlock(11, 6);
		run(2000);
		// The dungeon list's stages start at block 17.
		tapBlock(18, 17 + stage);
		waitFor(CGame.GS_GAMERUN);
	}

	private void waitFor(byte state) {
		long end = System.currentTimeMillis() + 30000;
		// Real-time cap of 30 s; a state never reached fails the assert.
		while (CGame.gameState != state && System.currentTimeMillis() < end) {
			run(100);
		}
		assertEquals(state, CGame.gameState);
	}

	/** a tap on the main menu off its buttons (form 25 blocks 2..6) */
	private void tapOffMenu() {
		// Scans from the bottom (y 372) upward in 24-pixel steps; if no free point is found, it
		// taps the centre.
		for (int y = 372; y > 0; y -= 24) {
			for (int x = 20; x < 640; x += 24) {
				boolean free = true;
				for (int b = 2; b <= 6; b++) {
					free &= !UIUtil.isPointerInBlock3(25, b, x, y);
				}
				if (free) {
					tap(x, y);
					return;
				}
			}
		}
		tap(320, 192);
	}

	private void tapBlock(int form, int block) {
		short[] b = UIdata.getOffsetBlock(form, block);
		tap(b[0] + b[2] / 2, b[1] + b[3] / 2);
	}

	private void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(100);
		touch(MotionEvent.ACTION_UP, x, y);
		run(100);
	}

	/** a key held ms, sent to the Activity as the start launcher's hold step does */
	private void hold(int code, long ms) {
		long now = SystemClock.uptimeMillis();
		controller.get().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
		run(ms);
		now = SystemClock.uptimeMillis();
		controller.get().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
		run(200);
	}

	private long downTime;

	/** a touch at screen (x, y), sent to the Activity at display pixels */
	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		// Screen coordinates are scaled to display pixels, as vtap does.
		MotionEvent e = MotionEvent.obtain(downTime, now, action, x * VirtualDevice.scaleX, y * VirtualDevice.scaleY, 0);
		controller.get().dispatchTouchEvent(e);
		e.recycle();
	}

	/** ms of frames, no faster than real time so the loading thread keeps pace */
	private void run(long ms) {
		long start = System.nanoTime();
		// As Start.run: 10 ms steps, never faster than real time.
		for (long t = 10; t <= ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			long ahead = t - (System.nanoTime() - start) / 1000000L;
			if (ahead > 0) {
				try {
					Thread.sleep(ahead);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
