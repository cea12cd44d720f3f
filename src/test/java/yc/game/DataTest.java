/*
 * Loads the shipped game data once for the class through Data.load, then checks the static tables
 * it fills. The whole file must be consumed, and sample rows of the equipment, role, skill and
 * dealer tables must hold their expected values and shapes.
 */
package yc.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.FileInputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tables read from the shipped gameData.bin (src/main/assets/bin/ani, made by make_bin.py).
 */
public class DataTest {
	/**
	 * Bytes still unread after Data.load, so both a load that stops short and trailing bytes it
	 * skips fail wholeFileRead.
	 */
	private static int left;

	@BeforeClass
	public static void load() throws Exception {
		// The path is relative, so the tests must run with the project root as working directory.
		DataInputStream in = new DataInputStream(new FileInputStream("src/main/assets/bin/ani/gameData.bin"));
		Data.load(in);
		// Taken before close, as available() needs the open stream.
		left = in.available();
		in.close();
	}

	@Test
	public void wholeFileRead() {
		assertEquals(0, left);
	}

	@Test
	public void equipmentRow() {
		// {icon, price, level, slot, -, strengthening class, add-info, -, badge}
		assertArrayEquals(new short[] { 1, 200, 4, 1, 0, 0, -1, 0, 0 }, Data.EQUIP_INFO[6]);
		assertEquals("铁甲", Data.STR_EQUIP_NAMES[6][0]);
		assertEquals(12, Data.EQUIP_AFFECTED_PROPERTY[6].length);
		// Column 8 differs between rows 30 and 35, so the badge column is read per row.
		assertEquals(1, Data.EQUIP_INFO[30][8]);
		assertEquals(2, Data.EQUIP_INFO[35][8]);
	}

	@Test
	public void rolesAndSkills() {
		for (int v = 0; v < 3; v++) {
			assertEquals(v, Data.ROLE_INFO[v][0]);
			assertTrue(Data.CLASS_SKILL[v].length >= 43);
		}
		for (int r = 0; r < Data.ROLE_FORMULA_PARAM.length; r++) {
			assertEquals(12, Data.ROLE_FORMULA_PARAM[r].length);
			// Column 11 of every formula row is itself an array of four.
			assertEquals(4, Data.ROLE_FORMULA_PARAM[r][11].length);
		}
		assertEquals(15, Data.STR_ROLE_NAMES.length);
		// skill 21 (slot 7) is passive: column 1 is 2
		assertEquals(2, Data.SKILL_INFO[21][1]);
		assertTrue(Data.STR_SKILL_NAMES[0][1].indexOf('M') >= 0);
	}

	@Test
	public void dealerSellsMoreThanOneItem() {
		assertTrue(Data.DEALER_EQUIP[0].length > 1);
		assertTrue(Data.DEALER_GOODS[0].length > 1);
		for (int i = 0; i < Data.DEALER_EQUIP[0].length; i++) {
			// Every equipment id the first dealer sells must index a row of EQUIP_INFO.
			assertTrue(Data.DEALER_EQUIP[0][i] < Data.EQUIP_INFO.length);
		}
	}
}
