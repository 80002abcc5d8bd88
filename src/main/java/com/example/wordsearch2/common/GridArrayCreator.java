/*
 * Builds a word-search grid as one row-major char array of GRID_HEIGHT by GRID_WEIDTH cells, with
 * cell (row, col) at row * GRID_WEIDTH + col. getGamePlayMetrix marks every cell empty with '@',
 * tries each word in up to four orientations, and records each placed word in the static
 * successfullyAdded list. It then fills the cells still holding '@' with random letters. Each put
 * method picks a random start, asks its matching check method whether the word fits, and tries
 * other starts a bounded number of times before returning false.
 */
package com.example.wordsearch2.common;

import com.example.wordsearch2.scenes.GameScene;

import java.util.ArrayList;
import java.util.Random;

public class GridArrayCreator {

	/**
	 * Reused: each getGamePlayMetrix call clears and refills this same array and returns it, so a
	 * grid returned earlier changes too.
	 */
	char[] gameMetrix = new char[Constant.GRID_HEIGHT * Constant.GRID_WEIDTH];

	Random rnd = new Random();
	int index1 = 0, index2 = 0;
	int namesAdded = 0;
	int rndno;
	/**
	 * Static, so every instance shares it; each getGamePlayMetrix call replaces it with a new
	 * list, and it is null before the first call.
	 */
	public static ArrayList<String> successfullyAdded;

	public char[] getGamePlayMetrix(ArrayList<String> names) {
		System.out.println("got the names");
		for (int temp = 0; temp < names.size(); temp++) {
			System.out.println(names.get(temp));
		}
		successfullyAdded = new ArrayList<String>();
		// '@' marks an empty cell; the check methods treat it as free, and fillblanks replaces
		// only these cells.
		for (int temp = 0; temp < (Constant.GRID_HEIGHT * Constant.GRID_WEIDTH); temp++) {
			gameMetrix[temp] = '@';
		}
		for (int temp = 0; temp < names.size(); temp++) {
			String spellingToAdd = names.get(temp);
			// Starting orientation: 0 down-left diagonal, 1 down-right diagonal, 2 horizontal, 3
			// vertical.
			int counter = rnd.nextInt(4);
			int hcount = 0;
			// Example starting at 2: horizontal fails (hcount 1), vertical fails (hcount 2,
			// counter 0, leave the switch), the loop re-enters at case 0, down-left fails (hcount
			// 3) and drops into case 1, whose failure exits the loop. Each word is tried in each
			// orientation at most once.
			orientationSwitch: while (hcount <= 3) {

				// a failed placement falls through to the next orientation
				switch (counter) {
				case 0:
					if (putdiagonalbackward(names.get(temp))) {
						successfullyAdded.add(names.get(temp));
						hcount = 3;
						break orientationSwitch;

					} else if (hcount < 3) {
						counter = 1;
						hcount++;
					} else {
						break orientationSwitch;
					}

				case 1:
					if (putdiagonal(names.get(temp))) {
						successfullyAdded.add(names.get(temp));
						hcount = 3;
						break orientationSwitch;
					} else if (hcount < 3) {
						hcount++;
						counter = 2;
					} else {
						break orientationSwitch;
					}
				case 2:
					if (puthorizontal(names.get(temp))) {
						successfullyAdded.add(names.get(temp));
						hcount = 3;
						break orientationSwitch;
					} else if (hcount < 3) {
						hcount++;
						counter = 3;
					} else {
						break orientationSwitch;
					}
				case 3:
					if (putvertical(names.get(temp))) {
						successfullyAdded.add(names.get(temp));
						hcount = 3;
						break orientationSwitch;
					} else if (hcount < 3) {
						hcount++;
						counter = 0;
						break;
					}

				}
				// Reached when case 3 fails with hcount already 3, where there is no else branch;
				// this ends the attempts for the word.
				if (hcount >= 3) {
					break;
				}
			}
		}
		fillblanks();

		if (GameScene.Names.size() != successfullyAdded.size()) {
			System.out.println("not all elements added to the grid...");
		} else {
			System.out.println("All records added");
		}
		System.out.println("successfully added");
		for (int i = 0; i < successfullyAdded.size(); i++) {
			System.out.println(successfullyAdded.get(i));
		}
		return gameMetrix;
	}

	private void fillblanks() {

		char[] randomChar = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
				'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
				'W', '_', 'X', 'Y', 'Z' };
		for (int temp = 0; temp < (Constant.GRID_HEIGHT * Constant.GRID_WEIDTH); temp++) {
			// Each empty cell gets an entry chosen uniformly from randomChar; cells holding placed
			// letters are left as they are.
			if (gameMetrix[temp] == '@') {
				gameMetrix[temp] = randomChar[rnd.nextInt(randomChar.length)];
			}
		}

	}

	/**
	 * Places the word down and to the left, one row down and one column left per letter. The start
	 * column is col3 + length - 1, so the word ends at column col3. Only words shorter than
	 * GRID_HEIGHT are tried.
	 */
	boolean putdiagonalbackward(String word) {
		int row3, col3, i3, j3, k3, boundaryC, mainF, wordslength;
		wordslength = word.length();
		boundaryC = 0;
		mainF = 0;

		if ((Constant.GRID_HEIGHT - wordslength) > 0) {
			if ((Constant.GRID_HEIGHT - wordslength) == 0) {
				row3 = Constant.GRID_HEIGHT - wordslength;
			} else {
				// Start row in [0, GRID_HEIGHT - length), which keeps the last letter inside the
				// grid; height 12 and length 5 give rows 0 to 6.
				row3 = rnd.nextInt(Constant.GRID_HEIGHT - wordslength);
			}

			if ((Constant.GRID_WEIDTH - wordslength) == 0) {
				col3 = Constant.GRID_WEIDTH - wordslength;
			} else {
				col3 = rnd.nextInt((Constant.GRID_WEIDTH - wordslength));
			}
			i3 = row3;
			// Rightmost column: width 10 and length 5 give col3 0 to 4 and j3 4 to 8.
			j3 = col3 + wordslength - 1;

			// The row steps down and wraps to 0 past GRID_HEIGHT - length. After that many failed
			// probes the column moves right, wrapping back to length - 1 so the leftmost letter
			// stays in the grid. After GRID_HEIGHT - length + 1 column moves it gives up.
			while (!checkspacediagonalbackward(i3, j3, wordslength, word)) {
				mainF++;
				if (i3 >= Constant.GRID_HEIGHT - wordslength) {
					i3 = 0;
				} else {
					i3++;
				}
				if (mainF >= Constant.GRID_HEIGHT - wordslength) {
					mainF = 0;
					boundaryC++;
					if (boundaryC >= ((Constant.GRID_HEIGHT - wordslength) + 1)) {

						return false;
					} else {
						if (j3 >= Constant.GRID_WEIDTH - 1 - wordslength) {
							j3 = wordslength - 1;
						} else {
							j3++;
						}
						continue;
					}
				}

			}

			for (k3 = 0; k3 < wordslength; k3++) {
				char alpha = word.charAt(k3);
				// Letter k goes to row i3 + k, column j3 - k; i3 2, j3 6 and width 10 give cells
				// 26, 35, 44.
				gameMetrix[i3 * Constant.GRID_WEIDTH + ((j3 - k3))
						+ k3 * Constant.GRID_WEIDTH] = alpha;
			}

			return true;
		} else {

			return false;
		}

	}

	/**
	 * A cell fits if it is empty or already holds the same letter, so crossing words can share a
	 * cell.
	 */
	private boolean checkspacediagonalbackward(int i3, int j3,
			int wordslength, String word) {
		for (int k = 0; k < wordslength; k++) {
			if (gameMetrix[i3 * Constant.GRID_WEIDTH + ((j3 - k)) + k
					* Constant.GRID_WEIDTH] != '@') {
				if (gameMetrix[i3 * Constant.GRID_WEIDTH + ((j3 - k)) + k
						* Constant.GRID_WEIDTH] != word.charAt(k)) {
					return false;

				}
			}
		}

		return true;
	}

	/**
	 * Places the word down and to the right from (i1, j1), one row and one column per letter.
	 */
	boolean putdiagonal(String word) {
		int row = 0, col = 0, i1, j1, k1, boundaryC, mainF, wordslength;
		wordslength = word.length();
		boundaryC = 0;
		mainF = 0;

		if ((Constant.GRID_HEIGHT - wordslength) > 0) {
			if ((Constant.GRID_HEIGHT - wordslength) == 0) {
				row = Constant.GRID_HEIGHT - wordslength;
			} else if ((Constant.GRID_WEIDTH - wordslength) == 0) {
				col = Constant.GRID_WEIDTH - wordslength;
			} else {
				row = rnd.nextInt(Constant.GRID_HEIGHT - wordslength);
				col = rnd.nextInt((Constant.GRID_WEIDTH - wordslength));
			}
			i1 = row;
			j1 = col;

			// Probes GRID_HEIGHT - length + 1 rows per column, then moves the column right,
			// wrapping to 0 at GRID_WEIDTH - 1 - length. It gives up after GRID_HEIGHT - 1 -
			// length column moves; with height 12 and length 10 that is after the first column.
			while (!checkspacediagonal(i1, j1, wordslength, word)) {
				mainF++;
				if (i1 >= Constant.GRID_HEIGHT - wordslength) {
					i1 = 0;

				} else {
					i1++;
				}
				if (mainF > Constant.GRID_HEIGHT - wordslength) {
					mainF = 0;
					boundaryC++;
					if (boundaryC >= Constant.GRID_HEIGHT - 1 - wordslength) {

						return false;
					} else {
						if (j1 >= Constant.GRID_WEIDTH - 1 - wordslength) {
							j1 = 0;
						} else {
							j1++;
						}
						continue;
					}
				}

			}

			for (k1 = 0; k1 < wordslength; k1++) {
				char alpha = word.charAt(k1);
				gameMetrix[i1 * Constant.GRID_WEIDTH + (j1 + k1) + k1
						* Constant.GRID_WEIDTH] = alpha;
			}

			return true;
		} else {

			return false;
		}

	}

	private boolean checkspacediagonal(int i1, int j1, int wordslength,
			String word) {
		for (int k = 0; k < wordslength; k++) {
			if (gameMetrix[i1 * Constant.GRID_WEIDTH + (j1 + k) + k
					* Constant.GRID_WEIDTH] != '@') {
				if (gameMetrix[i1 * Constant.GRID_WEIDTH + (j1 + k) + k
						* Constant.GRID_WEIDTH] != word.charAt(k)) {
					return false;

				}
			}
		}

		return true;
	}

	boolean putvertical(String word) {
		int row, col = 0, k3, boundaryC, mainF, wordslength;
		wordslength = word.length();
		boundaryC = 0;
		mainF = 0;
		// A word exactly as tall as the grid is allowed here; it starts at row 0 in a random
		// column.
		if (Constant.GRID_HEIGHT - wordslength >= 0) {

			if ((Constant.GRID_HEIGHT - wordslength) == 0) {
				row = Constant.GRID_HEIGHT - wordslength;
			} else {
				row = rnd.nextInt(Constant.GRID_HEIGHT - wordslength);
			}

			// Otherwise col stays 0, so probing begins in the first column.
			if ((Constant.GRID_HEIGHT - wordslength) == 0) {
				col = rnd.nextInt(Constant.GRID_WEIDTH);
			}

			// Rows cycle from 0 to GRID_HEIGHT - length; after that many failures the column moves
			// right, wrapping to 0. After GRID_HEIGHT + 1 column moves it returns false.
			while (!checkspacevertical(row, col, wordslength, word)) {
				mainF++;
				if (row == (Constant.GRID_HEIGHT - wordslength)) {
					row = 0;
				} else {
					row++;
				}
				if (mainF >= Constant.GRID_HEIGHT - wordslength) {
					mainF = 0;
					boundaryC++;
					if (boundaryC >= (Constant.GRID_HEIGHT + 1)) {

						return false;
					} else {

						if (col == (Constant.GRID_WEIDTH - 1)) {
							col = 0;

						} else {

							col++;
						}
						continue;

					}
				}

			}
			for (k3 = 0; k3 < wordslength; k3++) {
				char alpha = word.charAt(k3);

				gameMetrix[row * Constant.GRID_WEIDTH + col
						+ k3 * Constant.GRID_WEIDTH] = alpha;
			}
			return true;
		} else {

			return false;
		}

	}

	private boolean checkspacevertical(int row, int col, int wordslength,
			String word) {
		for (int k = 0; k < wordslength; k++) {
			if (gameMetrix[row * Constant.GRID_WEIDTH + col + k
					* Constant.GRID_WEIDTH] != '@') {
				if (gameMetrix[row * Constant.GRID_WEIDTH + col + k
						* Constant.GRID_WEIDTH] != word.charAt(k)) {
					return false;

				}
			}
		}

		return true;
	}

	/**
	 * Places letter k at row * GRID_WEIDTH + col + k; row 3, col 2, width 10 and length 5 fill
	 * cells 32 to 36.
	 */
	boolean puthorizontal(String word) {
		int i, j, k, wordslength, row, col2, mainC, boundaryC;
		wordslength = word.length();
		if ((Constant.GRID_WEIDTH - wordslength) == 0) {
			col2 = Constant.GRID_WEIDTH - wordslength;
		} else {
			col2 = rnd.nextInt(Constant.GRID_WEIDTH - wordslength);
		}
		row = rnd.nextInt(Constant.GRID_HEIGHT);
		i = row;
		j = col2;
		mainC = 0;
		boundaryC = 0;
		// Columns cycle from 0 to GRID_WEIDTH - length; after GRID_HEIGHT failures the row moves
		// down, wrapping to 0. After GRID_HEIGHT + 1 row moves it returns false.
		while (!checkspace(i, j, wordslength, word)) {
			mainC++;
			if (j == Constant.GRID_WEIDTH - wordslength) {
				j = 0;
			} else {
				j++;
			}
			if (mainC >= Constant.GRID_HEIGHT) {
				mainC = 0;
				boundaryC++;
				if (boundaryC >= (Constant.GRID_HEIGHT + 1)) {

					return false;

				} else {

					if (i == Constant.GRID_HEIGHT - 1) {
						i = 0;
					} else {
						i++;
					}
					continue;

				}

			}

		}
		for (k = 0; k < wordslength; k++) {
			gameMetrix[i * Constant.GRID_WEIDTH + j + k] = word.charAt(k);
		}
		return true;
	}

	private boolean checkspace(int i, int j, int wordslength, String word) {
		for (int k = 0; k < wordslength; k++) {
			if (gameMetrix[i * Constant.GRID_WEIDTH + j + k] != '@') {
				if (gameMetrix[i * Constant.GRID_WEIDTH + j + k] != word
						.charAt(k)) {
					return false;

				}
			}
		}

		return true;

	}

	/**
	 * Returns the static list from the latest getGamePlayMetrix call on any instance, or null if
	 * none has run.
	 */
	public ArrayList<String> getsuccessfullyAddedNames() {

		return successfullyAdded;
	}
}
