/*
 * Tracks a stage index that steps between 0 and 2; setStage stores any value without a range
 * check.
 */
package models;

/**
 * Modele des differentes etapes du PDS
 *
 */
public class StagesModel {
	int myStage = 0;

	public void nextStage() {
		myStage++;
		// Only the exact value 3 is pulled back, so a stage set above 2 keeps rising.
		if (3 == myStage) {
			myStage = 2;
		}
	}

	public void previousStage() {
		myStage--;
		if (-1 == myStage) {
			myStage = 0;
		}
	}

	public int getStage() {
		return myStage;
	}

	public void setStage(int stage) {
		this.myStage = stage;
	}
}
