import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// Plays the game through its window, as OthelloRun starts it, and reads the screen.
// Squares are named as on a board: a-h the columns from the left, 1-8 the rows from the top.
public class OthelloRunTest {

	/**
	 * the opening position, as waitForScreen and assertScreen compare it, one string per row from
	 * the top
	 */
	private static final String[] START = {
		"........",
		"........",
		"........",
		"...WB...",
		"...BW...",
		"........",
		"........",
		"........"};

	private Robot robot;
	private OthelloBoard frame;

	// starts the game on a thread of its own, as main does, and finds its window
	@BeforeEach
	public void startGame() throws Exception
	{
		robot = new Robot();
		// main is run off the test thread, so a main that never returns does not block setup
		Thread game = new Thread(() -> OthelloRun.main(new String[0]));
		// a daemon thread does not keep the JVM running once the tests end
		game.setDaemon(true);
		game.start();
		// frame stays null until a showing OthelloBoard turns up; the previous test's window was
		// disposed, so it no longer counts
		waitFor("the window", () -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof OthelloBoard && f.isShowing())
					frame = (OthelloBoard) f;
			return frame != null;
		});
	}

	@AfterEach
	public void closeWindow()
	{
		if (frame != null)
			frame.dispose();
	}

	@Test
	public void startShowsBoardWithFourDiscs()
	{
		waitForScreen(START);
		// and again once another window has covered it and gone
		Window cover = new Window(null);
		cover.setBounds(frame.getBounds());
		cover.setVisible(true);
		// wait until no square reads as empty green, so the cover is really on screen before it
		// goes and the board has to be painted again
		waitFor("the cover", () -> screen().indexOf('.') < 0);
		cover.dispose();
		waitForScreen(START);
	}

	@Test
	public void clickPlaysLegalSquareOnly()
	{
		waitForScreen(START);
		String status = label(BorderLayout.SOUTH);

		play("d4"); // occupied
		// a click off the board is expected to show -1 for both row and column, and that text ends
		// the wait
		click(30, 300, "r: -1  c: -1"); // left of the board
		assertScreen(START);
		assertEquals(status, label(BorderLayout.SOUTH));

		play("d3");
		waitForScreen(
			"........",
			"........",
			"...B....",
			"...BB...",
			"...BW...",
			"........",
			"........",
			"........");
		// a pattern, so the number of spaces between the parts may vary
		waitFor("the new scores and turn", () -> label(BorderLayout.SOUTH).matches("  Black: 4   White: 1 +White's turn"));
		// row before column: d3 is row 2, column 3
		assertEquals("r: 2  c: 3", label(BorderLayout.NORTH));
	}

	@Test
	public void showAvailableMovesCrossesLegalSquaresOfPlayerToMove()
	{
		waitForScreen(START);
		play("d3");
		JButton button = (JButton) ((BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(BorderLayout.EAST);
		Point p = button.getLocationOnScreen();
		press(p.x + button.getWidth() / 2, p.y + button.getHeight() / 2);
		waitForScreen(
			"........",
			"........",
			"..XBX...",
			"...BB...",
			"..XBW...",
			"........",
			"........",
			"........");
	}

	@Test
	public void playerWithNoMoveIsSkipped()
	{
		play("e6", "f6", "d3", "e7", "e8", "d8", "g7", "f8");
		waitFor("the pass", () -> repaintedStatus().matches("  Black: 8 +White: 4 +Black has no moves!   White's turn"));
	}

	@ParameterizedTest
	@CsvSource({
		"c4 c3 c2 b4 a5 f4 g4 c5 d6, '  Black: 13 +White: 0 +Game over!  Black won!'",
		"c4 c3 c2 c5 e6 c1 d3 f5 d6 d7, '  Black: 0 +White: 14 +Game over!  White won!'"})
	public void gameOverNamesWinner(String moves, String status)
	{
		play(moves.split(" "));
		waitFor("the end of the game", () -> repaintedStatus().matches(status));
	}

	// plays the squares named, one click each, each taken by the game before the next
	void play(String... squares)
	{
		for (String s : squares) {
			int a = s.charAt(0) - 'a';
			int b = s.charAt(1) - '1';
			// the centre of a 56-pixel square, e.g. d3 gives a=3, b=2, so x is startboard + 196
			// and y is startboard + 140
			click(frame.startboard + 56 * a + 28, frame.startboard + 56 * b + 28, "r: " + b + "  c: " + a);
		}
	}

	// clicks at x, y in the window and waits until the game has shown the square it took
	void click(int x, int y, String position)
	{
		Point p = frame.getLocationOnScreen();
		press(p.x + x, p.y + y);
		// both must hold, so a label left from an earlier click on the same square does not end
		// the wait while this click is still pending
		waitFor(position, () -> label(BorderLayout.NORTH).equals(position) && !frame.getMouseClicked());
	}

	// a click with the left button at x, y on the screen
	void press(int x, int y)
	{
		robot.mouseMove(x, y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	String label(String where)
	{
		return ((JLabel) ((BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(where)).getText();
	}

	// the status line once the window has painted itself again
	String repaintedStatus()
	{
		frame.repaint();
		try {
			// the empty task returns only after events queued before it, so the label is read
			// after the repaint
			SwingUtilities.invokeAndWait(() -> {});
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		return label(BorderLayout.SOUTH);
	}

	// the board as drawn: W and B for discs, X for a cross, . for an empty green square
	String screen()
	{
		BufferedImage image = robot.createScreenCapture(new Rectangle(frame.getLocationOnScreen(), frame.getSize()));
		StringBuilder s = new StringBuilder();
		for (int b = 0; b < 8; b++) {
			for (int a = 0; a < 8; a++) {
				int x = frame.startboard + 56 * a;
				int y = frame.startboard + 56 * b;
				// a point inside any disc, above its middle; green means no disc there
				int disc = image.getRGB(x + 28, y + 20) & 0xFFFFFF;
				if (disc == 0xFFFFFF)
					s.append('W');
				else if (disc == 0x000000)
					s.append('B');
				else if (disc != 0x00FF00)
					s.append('?');
				else if ((image.getRGB(x + 2, y + 2) & 0xFFFFFF) == 0x000000)
					s.append('X');
				else
					s.append('.');
			}
			s.append('\n');
		}
		return s.toString();
	}

	void waitForScreen(String... rows)
	{
		String expected = String.join("\n", rows) + "\n";
		try {
			waitFor("the board", () -> screen().equals(expected));
		}
		catch (AssertionError e) {
			// after a timeout, compare once more so the failure shows both boards
			assertEquals(expected, screen());
		}
	}

	void assertScreen(String... rows)
	{
		assertEquals(String.join("\n", rows) + "\n", screen());
	}

	// polls with a generous bound; the machine may be slow
	static void waitFor(String what, BooleanSupplier done)
	{
		// 600 polls of 100 ms bound each wait at about a minute
		for (int i = 0; i < 600; i++) {
			if (done.getAsBoolean())
				return;
			try {
				Thread.sleep(100);
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting for " + what);
	}
}
