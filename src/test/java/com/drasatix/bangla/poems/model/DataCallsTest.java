/*
 * Each test gets a DbHelper that is created and opened before it and closed after it. The database
 * tests read fixed rows and compare them field by field, while the Cricket tests check the game's
 * scoring arithmetic without using the helper.
 */
package com.drasatix.bangla.poems.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drasatix.bangla.poems.adapter.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The quiz, cricket and world-cup calls, on DbHelper's own bundled database.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCallsTest {

	DbHelper db;

	@Before
	public void open() throws IOException {
		db = new DbHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
		db.openDataBase();
	}

	@After
	public void close() {
		db.close();
	}

	@Test
	public void quizDataPutsTheRightMeaningAmongFourOptions() {
		// For each of ids 1 to 20 the question and answer follow the id, and the answer must be
		// among the four options wherever it falls.
		for (int id = 1; id <= 20; id++) {
			QuizItem item = db.getQuizDataById("words", id);
			assertEquals("ওয়ার্ড " + id, item.que);
			assertEquals("অর্থ " + id, item.ans);
			assertTrue(asList(item.a, item.b, item.c, item.d).contains(item.ans));
		}

		QuizItem set = db.getAQuetionSet(2);
		assertEquals(asList("How many players are in a cricket team?", "11", "9", "10", "11", "12"),
				asList(set.que, set.ans, set.a, set.b, set.c, set.d));
	}

	@Test
	public void worldCupReadsEveryTableAndFilterBySqlWithArguments() {
		ArrayList<Match> matches = db.getAllMatches();
		assertEquals(4, matches.size());
		assertEquals("A", matches.get(0).group);
		assertEquals("none", matches.get(0).timeLocal);
		// Null SQL and null arguments are expected to read the whole schedule, the same four rows.
		assertEquals(4, db.getAllMatchesBySql(null, null).size());
		// The ? placeholders are bound from the array in order, so Bangladesh is matched in either
		// team column.
		ArrayList<Match> bangladesh = db.getAllMatchesBySql("select * from schedule where team_a = ? or team_b = ?",
				new String[] { "Bangladesh", "Bangladesh" });
		assertEquals(2, bangladesh.size());
		assertEquals("Afghanistan", bangladesh.get(0).teamA);
		assertEquals("Afghanistan", db.getDataByIdTesting("schedule", 0, 2));

		ArrayList<Team> teams = db.getAllTeamsBySql("select * from teams where pool = ?", new String[] { "A" });
		assertEquals(2, teams.size());
		assertEquals(3, db.getAllTeamsBySql(null, null).size());
		assertEquals("Team: Bangladesh\nPool: A\nRanking: 9\nAt Final: 0\nChampion: 0\nRunnersup: 0\nWon Years: \nRunnersup Years: ",
				teams.get(1).getTextForShare());

		ArrayList<WCFinal> finals = db.getAllWCFinalsBySql(null, null);
		assertEquals(2, finals.size());
		assertEquals("World Final: 1983\nIndia Vs West Indies\nChampion: India\nMan of The Match: Mohinder Amarnath\n"
				+ "India: 183\nWest Indies: 140\nVenu: Lord's\nHost: England", finals.get(1).getTextForShare());

		ArrayList<Player> squad = db.getASquad("squad_bangladesh");
		assertEquals(3, squad.size());
		assertEquals("Karim Ali", squad.get(1).name);
		assertEquals(45, squad.get(1).odi);
		assertEquals("India", db.getDataById("teams", 3, 2));
		// A missing id gives null.
		assertNull(db.getDataById("teams", 9, 2));
	}

	@Test
	public void cricketScoresStreaksWicketsOversAndTimeUp() {
		Cricket game = new Cricket();
		assertEquals(0, game.calScore(true));
		assertEquals(0, game.calScore(true));
		assertEquals(6, game.calScore(true));
		assertEquals(6, game.calScore(true));
		assertEquals(10, game.calScore(true));
		assertEquals(10, game.calScore(true));
		// Six correct answers make a full over, printed as 1.0, with runs at 56 and no wicket.
		assertEquals("56/0 (1.0 over)", game.getScoreInAFormatWithWicket());

		assertEquals(0, game.calScore(false));
		assertEquals(0, game.calScore(true));
		// Wrong, right, wrong are expected to return 0, 0 and -1, leaving 60/1 after nine balls,
		// shown as 1.3 overs.
		assertEquals(-1, game.calScore(false));
		assertEquals("60/1 (1.3 over)", game.getScoreInAFormatWithWicket());

		// Time-up counts a ball and a wicket and takes 10 runs: 60/1 at 1.3 becomes 50/2 at 1.4.
		assertEquals(-1, game.calScoreTimeUp());
		assertEquals("50/2 (1.4 over)", game.getScoreInAFormatWithWicket());
		game.setScore(5);
		// From 5 the deduction is expected to stop at 0 rather than go negative.
		game.calScoreTimeUp();
		assertEquals(0, game.getScore());
	}

	@Test
	public void cricketStreakOfTenGivesFifteenAndStartsAgain() {
		Cricket game = new Cricket();
		for (int i = 1; i < 10; i++) {
			game.calScore(true);
		}
		// After nine correct answers the tenth returns 15 and the next returns 0, so the streak
		// starts over.
		assertEquals(15, game.calScore(true));
		assertEquals(0, game.calScore(true));
	}

	@Test
	public void prizeMoneyRisesWithTheScore() {
		// Paired by index: a score of 10 expects 5, 11 expects 10, and so on up to 201 expecting
		// 50000.
		int[] scores = { 10, 11, 21, 31, 51, 71, 101, 151, 201 };
		int[] prizes = { 5, 10, 50, 100, 1000, 2000, 5000, 10000, 50000 };
		for (int i = 0; i < scores.length; i++) {
			assertEquals(prizes[i], new Cricket(scores[i], 0, 0, 0, 0, 0, 0, 0).getPrizeMoney());
		}
	}
}
