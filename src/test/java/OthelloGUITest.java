import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.MediaTracker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

//b[x][y] is the button of board square x,y and grid[x+1][y+1] its state: 1 red, 2 green, 3 border
public class OthelloGUITest {
	@Rule public Timeout timeout = Timeout.seconds(10); //a wrong rule may end the game: its dialog would wait for ever
	/**
	 * JUnit builds a new instance for each test, so every test starts from a fresh board.
	 */
	OthelloGUI g = new OthelloGUI();

	@Test
	public void startShowsFourCentreDiscsAndRedMoves() {
		assertEquals(MediaTracker.COMPLETE, g.red.getImageLoadStatus());
		assertEquals(MediaTracker.COMPLETE, g.green.getImageLoadStatus());
		assertEquals(1, g.grid[4][4]); assertSame(g.red, g.b[3][3].getIcon());
		assertEquals(1, g.grid[5][5]); assertSame(g.red, g.b[4][4].getIcon());
		assertEquals(2, g.grid[4][5]); assertSame(g.green, g.b[3][4].getIcon());
		assertEquals(2, g.grid[5][4]); assertSame(g.green, g.b[4][3].getIcon());
		assertEquals(1, g.turn);
	}

	@Test
	public void validMovePlacesFlipsAndPassesTheTurn() {
		// Square 5,3 is grid[6][4]; it encloses the green disc at grid[5][4] against red at
		// grid[4][4].
		g.b[5][3].doClick();
		assertEquals(1, g.grid[6][4]); assertSame(g.red, g.b[5][3].getIcon());
		assertEquals(1, g.grid[5][4]); assertSame(g.red, g.b[4][3].getIcon());
		assertEquals(2, g.turn);
		g.b[5][4].doClick();
		assertEquals(2, g.grid[6][5]); assertSame(g.green, g.b[5][4].getIcon());
		assertEquals(2, g.grid[5][5]); assertSame(g.green, g.b[4][4].getIcon());
		assertEquals(1, g.turn);
	}

	@Test
	public void wrongClickChangesNothing() {
		clear();
		g.grid[1][1] = 1; g.grid[2][1] = 2; g.grid[3][1] = 2; //top row: red, green, green
		int[][] before = new int[10][];
		// Each row is cloned because a copy of the outer array alone would share its rows with
		// grid and change along with it.
		for (int x = 0; x < 10; x++) before[x] = g.grid[x].clone();
		g.b[2][0].doClick(); //occupied, though red would enclose from it
		assertEquals(1, g.turn);
		g.b[0][1].doClick(); //next to green, but encloses nothing
		assertEquals(1, g.turn);
		assertArrayEquals(before, g.grid);
	}

	@Test
	public void gameEndsWhenTheColourToMoveHasNoValidSquare() {
		assertFalse(g.checkend());
		clear();
		// Red's only enclosing square would be 0,0 in grid terms, which is border.
		g.grid[1][1] = 2; g.grid[2][2] = 1; //the green corner disc can only be enclosed from beyond the border
		assertTrue(g.checkend());
	}

	@Test
	public void moveFlipsEveryEnclosedRunAndNoOther() {
		clear();
		g.grid[1][1] = 1; g.grid[2][1] = 2; //left of square 2,0: green closed by red
		g.grid[3][3] = 1; g.grid[3][2] = 2; //below it: green closed by red
		g.grid[4][1] = 2; //right of it: green up to an empty square
		g.grid[2][2] = 2; g.grid[1][3] = 2; //down-left of it: green up to the border
		// Square 2,0 is grid[3][1].
		g.b[2][0].doClick();
		assertEquals(1, g.grid[3][1]);
		assertEquals(1, g.grid[2][1]); assertEquals(1, g.grid[3][2]);
		assertEquals(2, g.grid[4][1]); assertEquals(2, g.grid[2][2]); assertEquals(2, g.grid[1][3]);
		assertEquals(2, g.turn);
	}

	void clear() {
		// Only indices 1 to 8 are cleared, so the border ring at 0 and 9 keeps its value and runs
		// still stop at the edge.
		for (int x = 1; x < 9; x++) for (int y = 1; y < 9; y++) g.grid[x][y] = 0;
	}
}
