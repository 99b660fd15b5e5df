/**
 * Runs a game of Othello by repeatedly polling the window for clicks. A click on a square that is
 * legal for the side to move is played through flip, the turn passes to the other colour, and the
 * score bar is refreshed. Both objects are built as field initialisers, so they exist before the
 * constructor calls runGame, which keeps running inside the constructor. The game ends when
 * neither colour can move or the two counts add up to 64, and the final counts choose the result
 * message.
 */
public class OthelloRun {

	/**
	 * Last clicked square: r takes the horizontal index from getXPos and c the vertical one,
	 * matching how paint draws Board[a][b] with a along x.
	 */
	int r, c;
	int repaintDue = 0;
	int in = 0;
	int playerturn;
	
	final int WHITE     = 2;
	final int BLACK     = 1;
	
	private Othello game =new Othello();
	private OthelloBoard board = new OthelloBoard(game);
	
	
	// constructor for game
	public OthelloRun() 
	{
		runGame();
	}

	// This method runs the game, and all of the events associated with the game.
	public void runGame()
	{
		game.setPlayerColor(BLACK);
			
		
		board.textScoreBar("  Black: " + game.getBlackScore() + "   White: " + game.getWhiteScore() + "                                                   " + game.getPlayerTurn() + "'s turn");
		board.repaint(); 
		
		do{ 
		
			// Reads the volatile flag set by mouseClicked; it is cleared only after the click
			// below is handled, so each click is processed once.
			if(board.getMouseClicked())
		      {
				synchronized(board) // the pair is read whole, as mouseClicked writes it
				{
				r = board.getXPos();
		        c = board.getYPos();
				}
		        board.textPosition("r: " + c + "  c: " + r);
		        
			        
		               
		        // getXPos and getYPos return -1 for clicks outside the board, so such clicks are
		        // ignored.
		        if ((r < 0) || (r > 7) || (c < 0) || (c > 7)) {
		        	;
		        }
		        else if (game.isLegal(r,c,game.getPlayer())) {
		        	game.flip(r,c,game.getPlayer());
		        
		        	board.repaint();
		        	if (game.getPlayer() == WHITE)
		        		game.setPlayerColor(BLACK);	
		        	else
		        		game.setPlayerColor(WHITE);
		        	repaintDue =0;
		        }
		        board.textScoreBar("  Black: " + game.getBlackScore() + "   White: " + game.getWhiteScore() + "                                                   " + game.getPlayerTurn() + "'s turn");
		        repaintDue = 1;
		        board.setMouseClicked(false);
		      }

			
			if(repaintDue == 1) {
				repaintDue = 0;
				board.repaint();
		    }
			// This while statement and if statements determines if a move is available
			// for the player and his/her opponent.
			
			if(!game.moveAvailable(WHITE) && !game.moveAvailable(BLACK))
				break;
			// A colour with no legal move passes its turn. The break above means at least one
			// colour can move, so after these two checks the side to move has a legal move.
			if((game.getPlayer() == BLACK) && !(game.moveAvailable(game.getPlayer())))
				{
		game.setPlayerColor(WHITE);
		board.textScoreBar("  Black: " + game.getBlackScore() + "    White: " + game.getWhiteScore() + "                                                   " + "Black has no moves!   White's turn");
				}
			if(game.getPlayer() == WHITE && !(game.moveAvailable(game.getPlayer())))
			{
				game.setPlayerColor(BLACK);
				board.textScoreBar("  Black: " + game.getBlackScore() + "   White: " + game.getWhiteScore() + "                                                " + "White has no moves!   Black's turn");
			}
			
			
		}while((game.getWhiteScore() != 64 || game.getBlackScore() != 64) && (((game.getWhiteScore() + game.getBlackScore())) != 64));
		
		// Equal counts, such as 32 to 32, give a tie.
		if(game.getBlackScore() > game.getWhiteScore())
			board.textScoreBar("  Black: " + game.getBlackScore() + "   White: " + game.getWhiteScore() + "                                                " + "Game over!  Black won!");
		
		else if(game.getBlackScore() < game.getWhiteScore())
			board.textScoreBar("  Black: " + game.getBlackScore() + "   White: " + game.getWhiteScore() + "                                                " + "Game over!  White won!");
		
		else
			board.textScoreBar("  Black: " + game.getBlackScore() + "   White: " + game.getWhiteScore() + "                                                " + "Game over!  It's a tie!");
	

	}
 
	// This is the main program method.
    public static void main(String args[])
	{
    	new OthelloRun(); 
    
    }
}
