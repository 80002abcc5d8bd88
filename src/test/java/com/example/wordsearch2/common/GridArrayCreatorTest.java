/*
 * Tests GridArrayCreator's four placement methods on a 10 by 10 grid whose cells are first set to
 * '@', the empty mark, by writing gameMetrix directly.
 */
package com.example.wordsearch2.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;

public class GridArrayCreatorTest {
	private GridArrayCreator creator;

	@Before
	public void emptyTenByTenGrid() {
		// The grid size statics are set before the creator is built.
		Constant.GRID_HEIGHT = 10;
		Constant.GRID_WEIDTH = 10;
		creator = new GridArrayCreator();
		Arrays.fill(creator.gameMetrix, '@');
	}

	/** Places the word on an empty grid and checks it is the only thing there, in one line. */
	private void assertPlacedInLine(Predicate<String> put, int step, int columnStep) {
		// A new empty grid for each call, so every direction starts clean.
		emptyTenByTenGrid();
		String word = "PLANET";
		assertTrue(put.test(word));
		StringBuilder letters = new StringBuilder();
		int previous = -1;
		for (int i = 0; i < creator.gameMetrix.length; i++) {
			if (creator.gameMetrix[i] != '@') {
				if (previous >= 0) {
					// Consecutive letters differ by a fixed cell step and column step; down-left
					// from cell 14 goes to 23 and then 32, a step of 9 and a column step of -1.
					assertEquals(step, i - previous);
					assertEquals(columnStep, i % 10 - previous % 10);
				}
				letters.append(creator.gameMetrix[i]);
				previous = i;
			}
		}
		assertEquals(word, letters.toString());
	}

	@Test
	public void eachDirectionPlacesTheWholeWordInALine() {
		assertPlacedInLine(w -> creator.puthorizontal(w), 1, 1);
		assertPlacedInLine(w -> creator.putvertical(w), 10, 0);
		assertPlacedInLine(w -> creator.putdiagonal(w), 11, 1);
		assertPlacedInLine(w -> creator.putdiagonalbackward(w), 9, -1);
	}

	@Test
	public void wordsCrossOnlyOnEqualLetters() {
		// A grid full of Q lets a word of Qs overlap in every direction, while QAQ would have to
		// overwrite a Q with an A and is refused.
		Arrays.fill(creator.gameMetrix, 'Q');
		assertTrue(creator.puthorizontal("QQQ"));
		assertTrue(creator.putvertical("QQQ"));
		assertTrue(creator.putdiagonal("QQQ"));
		assertTrue(creator.putdiagonalbackward("QQQ"));
		assertFalse(creator.puthorizontal("QAQ"));
		assertFalse(creator.putvertical("QAQ"));
		assertFalse(creator.putdiagonal("QAQ"));
		assertFalse(creator.putdiagonalbackward("QAQ"));
	}

	@Test
	public void aWordAsLongAsTheGridHeightFitsOnlyStraight() {
		String word = "ABCDEFGHIJ";
		// On a 10 by 10 grid a 10-letter word is refused on both diagonals but fits straight; the
		// grid is cleared between the vertical and horizontal tries.
		assertFalse(creator.putdiagonal(word));
		assertFalse(creator.putdiagonalbackward(word));
		assertTrue(creator.putvertical(word));
		emptyTenByTenGrid();
		assertTrue(creator.puthorizontal(word));
	}
}
