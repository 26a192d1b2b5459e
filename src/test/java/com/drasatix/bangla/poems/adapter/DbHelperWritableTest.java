/*
 * Exercises the writable score database on a fresh table: create, insert through both insert
 * calls, read back by id and in full, count, clear, drop, and create again to empty it.
 */
package com.drasatix.bangla.poems.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteException;

import com.drasatix.bangla.poems.model.Score;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DbHelperWritableTest {

	@Test
	public void scoreBookKeepsScoresAndDataUntilClearedOrDropped() {
		DbHelperWritable book = new DbHelperWritable(RuntimeEnvironment.getApplication());
		book.creatTable("quiz_scores");
		book.insertScore("quiz_scores", new Score(1, "Rahim", 42.5, 2));
		book.insertScore("quiz_scores", new Score(2, "Karim", 7.0, 5));
		// A second insert with id 2 is expected to leave Karim's row and the count of three
		// unchanged.
		book.insertScore("quiz_scores", new Score(2, "Twice", 1.0, 1));
		// insertData stores the score as the text "18", which getAllScore reads back as 18.0.
		book.insertData("quiz_scores", 3, "Salam", "18", 1);

		Score karim = book.getScoreById("quiz_scores", 2);
		assertEquals("Karim", karim.getName());
		assertEquals(7.0, karim.getScore(), 0);
		assertEquals(5, karim.getPosition());
		// A missing id gives null, not an exception.
		assertNull(book.getScoreById("quiz_scores", 9));
		assertEquals("Salam", book.getDataById("quiz_scores", 3, 1));
		assertNull(book.getDataById("quiz_scores", 9, 1));

		ArrayList<Score> all = book.getAllScore("quiz_scores");
		assertEquals(3, all.size());
		assertEquals(42.5, all.get(0).getScore(), 0);
		assertEquals(18.0, all.get(2).getScore(), 0);
		assertEquals(3, book.getRowCount("quiz_scores"));

		book.clearTable("quiz_scores");
		assertEquals(0, book.getRowCount("quiz_scores"));
		assertEquals(0, book.getAllScore("quiz_scores").size());

		book.dropTable("quiz_scores");
		try {
			book.getRowCount("quiz_scores");
			// Reaching this line means the drop kept the table; the expected SQLiteException skips
			// it.
			fail("a dropped table can still be read");
		} catch (SQLiteException expected) {
		}
		book.close();
	}

	@Test
	public void creatingATableAgainEmptiesIt() {
		DbHelperWritable book = new DbHelperWritable(RuntimeEnvironment.getApplication());
		book.creatTable("scores");
		book.insertScore("scores", new Score(1, "Rahim", 3, 1));
		// Creating an existing table again is expected to leave it empty.
		book.creatTable("scores");

		assertEquals(0, book.getRowCount("scores"));
		book.close();
	}
}
