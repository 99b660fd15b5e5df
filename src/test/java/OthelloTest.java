/*
 * Checks the rules on boards built by hand: board turns eight row strings into the Board array,
 * each test assigns it to a fresh Othello, then calls isLegal, flip, moveAvailable or the score
 * getters and compares the array or the counts.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// The rules, on boards set up by hand: Board[column][row], 0 empty, 1 black, 2 white.
public class OthelloTest {

	private Othello game = new Othello();

	@Test
	public void oneMoveFlipsInEveryDirectionThatEndsInOwnDisc()
	{
		game.Board = board(
			"B..B..B.",
			".W.W.W..",
			"..WWW...",
			"BWW.WWB.",
			"..WWW...",
			".W.W.W..",
			"B..B..B.",
			"........");
		// Scores are read before the move so the asserts check the change: the 16 white discs
		// around d4 all turn, giving black 1 + 16.
		int black = game.getBlackScore();
		int white = game.getWhiteScore();
		assertTrue(game.isLegal(3, 3, game.BLACK));
		game.flip(3, 3, game.BLACK);
		assertArrayEquals(board(
			"B..B..B.",
			".B.B.B..",
			"..BBB...",
			"BBBBBBB.",
			"..BBB...",
			".B.B.B..",
			"B..B..B.",
			"........"), game.Board);
		assertEquals(black + 1 + 16, game.getBlackScore());
		assertEquals(white - 16, game.getWhiteScore());
	}

	@Test
	public void lineToTheEdgeOrToAnEmptySquareFlipsNothing()
	{
		game.Board = board(
			".....WWW",
			"...WWW..",
			"..B.....",
			"........",
			"........",
			"........",
			"........",
			"........");
		// From g2, the white line running left ends on an empty square, so nothing is sandwiched.
		assertFalse(game.isLegal(6, 1, game.BLACK));
		// The row to the right runs to the edge, so only the diagonal d2, ending on black c3,
		// turns.
		game.flip(4, 0, game.BLACK);
		assertArrayEquals(board(
			"....BWWW",
			"...BWW..",
			"..B.....",
			"........",
			"........",
			"........",
			"........",
			"........"), game.Board);
	}

	@Test
	public void moveAvailableOnlyForAColourThatCanSandwich()
	{
		game.Board = board(
			"BW......",
			"........",
			"........",
			"........",
			"........",
			"........",
			"........",
			"........");
		assertTrue(game.moveAvailable(game.BLACK));
		// White's one neighbour is black in the a1 corner, with no square beyond it to close a
		// line.
		assertFalse(game.moveAvailable(game.WHITE));
	}

	// rows from the top, columns from the left, as the window shows them
	static int[][] board(String... rows)
	{
		int[][] b = new int[8][8];
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				b[c][r] = ".BW".indexOf(rows[r].charAt(c));
		return b;
	}
}
