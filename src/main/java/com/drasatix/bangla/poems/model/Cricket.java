/*
 * Tracks a cricket game where each call to calScore or calScoreTimeUp is one ball. A true flag
 * scores runs plus a streak bonus, a false flag counts an appeal, and every second appeal costs a
 * wicket. Both methods advance the ball and over counters the same way. getPrizeMoney and
 * getScoreInAFormatWithWicket read the state they build.
 */
package com.drasatix.bangla.poems.model;

public class Cricket {
	int score;
	int wicket;
	int bowl;
	int over;
	int freehit;
	int goldenBat;
	int appeal;
	int runBall;

	public Cricket() {
		
	}
	public Cricket(int score, int wicket, int bowl, int over, int freehit,
			int goldenBat, int appeal, int runBall) {
		super();
		this.score = score;
		this.wicket = wicket;
		this.bowl = bowl;
		this.over = over;
		this.freehit = freehit;
		this.goldenBat = goldenBat;
		this.appeal = appeal;
		this.runBall = runBall;
	}
	@Override
	public String toString() {
		return "Cricket [score=" + score + ", wicket=" + wicket + ", bowl="
				+ bowl + ", over=" + over + ", freehit=" + freehit
				+ ", goldenBat=" + goldenBat + ", appeal=" + appeal
				+ ", runBall=" + runBall + "]";
	}
	/**
	 * Thresholds are checked in rising order, so the last one exceeded wins, and each is strict:
	 * score 50 gives 100 and 51 gives 1000, while 10 or less gives 5.
	 */
	public int getPrizeMoney(){
		int prize = 5;
		if(score > 10)
			prize = 10;
		if(score > 20)
			prize = 50;
		if(score > 30)
			prize = 100;
		if(score > 50)
			prize = 1000;
		if(score > 70)
			prize = 2000;
		if(score > 100)
			prize = 5000;
		if(score > 150)
			prize = 10000;
		if(score > 200)
			prize = 50000;
		return prize;
	}
	public int calScore(boolean ans){
		int bonus = 0;
		// bowl stays in 0-5: when the sixth ball makes it 6, over gains one and bowl returns to 0.
		bowl++;
		over += bowl/6;
		bowl = bowl%6;
		if(ans){
			// A true flag always adds 4 runs; the bonus is 6 for 3-4 in a row, 10 for 5-9, and 15
			// on the 10th, which also resets the streak.
			int run = 4;
			runBall++;
			if(runBall >= 10){
				bonus = 15;
				runBall = 0;
			}else if(runBall >= 5){
				bonus = 10;
			}else if(runBall >= 3){
				bonus = 6;
			}else 
				bonus = 0;
			
			score += (bonus+run);
		}else{
			// A false flag breaks the streak; only every second one takes a wicket and returns -1,
			// otherwise 0 is returned.
			appeal++;
			runBall = 0;
			if(appeal >= 2){
				wicket++;
				appeal = 0;
				bonus = -1;
			}
		}
		return bonus;
	}
	public int calScoreTimeUp(){
		// Counts as a ball and a wicket at once, clears both counters, and takes off 10 runs with
		// the score floored at 0.
		int bonus = -1;		
		bowl++;
		over += bowl/6;
		bowl = bowl%6;		
		wicket++;
		appeal = 0;	
		runBall = 0;
		score -= 10;
		if(score < 0)
			score = 0;
		return bonus;
	}	
	/**
	 * For example, score 34, wicket 1, over 2 and bowl 3 give "34/1 (2.3 over)".
	 */
	public String getScoreInAFormatWithWicket(){
		return score + "/" + wicket + " (" + over + "." + bowl + " over)";
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getWicket() {
		return wicket;
	}
	public void setWicket(int wicket) {
		this.wicket = wicket;
	}
	public int getBowl() {
		return bowl;
	}
	public void setBowl(int bowl) {
		this.bowl = bowl;
	}
	public int getOver() {
		return over;
	}
	public void setOver(int over) {
		this.over = over;
	}
	public int getFreehit() {
		return freehit;
	}
	public void setFreehit(int freehit) {
		this.freehit = freehit;
	}
	public int getGoldenBat() {
		return goldenBat;
	}
	public void setGoldenBat(int goldenBat) {
		this.goldenBat = goldenBat;
	}
	public int getAppeal() {
		return appeal;
	}
	public void setAppeal(int appeal) {
		this.appeal = appeal;
	}
	public int getRunBall() {
		return runBall;
	}
	public void setRunBall(int runBall) {
		this.runBall = runBall;
	}	
	
	
	
	
}
