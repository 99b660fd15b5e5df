public class Othello {

	public final int BLACK  = 1;
	public final int WHITE  = 2;
	public final int EMPTY  = 0;

	public int[][] Board = new int[8][8];
	
	private int blackcount = 0;
	private int whitecount = 0;
	private int playerturn = BLACK;
		

	// This method determines if the selected move (at row and column) is legal
	// with respect to color and direction (dir) specified. This move will determine if
	// there is a sandwich of the "opposite color", and if it is the case, will flip 
	// (if flip == true).
	private boolean isLegalMove(int row, int col, int color, int dir1, int dir2, boolean flip) 																		
	{
         // Checks one ray only; isLegal and flip cover all eight directions. Direction (0,0) does
         // nothing: the first step lands on the target square, which must be empty, so the loop
         // breaks with nothing found.
         int localR = row;
		 int localC = col;
         boolean found = false;
         int count = 0;
             
         localR += dir1;
         localC += dir2;
         
		 int opponent = 0;
		 
		 if (color == WHITE) {
			 opponent = BLACK;
		 }
		 else {
			 opponent = WHITE;
		 }
		 
		
		 if ((localR < 0) || (localR >= 8) || (localC < 0) || (localC >= 8))
			 ;
		 else {
			 // An occupied target is never legal, so flip must place its disc only after every
			 // direction has been checked.
			 if (Board[row][col]!=EMPTY) {
				 found = false;
		 }
			 else {
				 do {
					 if ((localR < 0) || (localR >= 8) || (localC < 0) || (localC >= 8))
						 break;
                 
					 else if ((Board[localR][localC]) == opponent) {
						 // count is the number of opponent discs between the target and the
						 // closing disc of the mover's colour. With count 0 there is no sandwich.
						 count = count + 1;
						 localR = localR + dir1;
						 localC = localC + dir2;              
						 if ((localR > 7) || (localC > 7) || (localR < 0) || (localC < 0)) 
							 break;
					 }
                 
					 else if (Board[localR][localC] == color) {
						 if (count > 0) {
							 found = true;
						 }
						 break;
					 }
					 
					 else if (Board[localR][localC] == EMPTY)
						 break;
					 
				 } while (true);
			 }
		 }
		 

		 if ((found == true) && (flip == true)) {
			 // Each flipped disc moves one point from the opponent's score to the mover's.
			 // Together with the placed disc counted in flip, the two scores sum to the discs on
			 // the board.
			 for (int i = 1; i < count+1; ++i) {
				 if (color == WHITE) {
					 Board[row + i*dir1][col + i*dir2] = WHITE;
					 whitecount += 1;
					 blackcount -= 1;
				 }
				 else {
					 Board[row + i*dir1][col + i*dir2] = BLACK;
					 blackcount += 1;
					 whitecount -= 1;
				 }
			 }
         return true;
		 }
         
		 else if ((found == true) && (flip == false))               
			 return true;
         
		 else
			 return false;
     }


	
	

	// constructor
	public Othello()
	{
		for(int a = 0; a < Board.length; a++) 
			{
				for(int b = 0; b < Board[a].length; b++)
					{
					Board[a][b] = EMPTY;
					}
		}

		// Two discs each on the centre diagonals, with scores set to match.
		Board[3][3] = WHITE;
		Board[4][4] = WHITE;
		Board[3][4] = BLACK;
		Board[4][3] = BLACK;
		blackcount = 2;
		whitecount = 2;
		playerturn = BLACK;
	}
	

	// This method loops through all 8 directions around the selected move,
	// and is used to flip in all those direction if a sandwich is found in one direction.
	public void flip(int r, int c, int color) 
	{
		 // The placed disc is counted here. flip does no legality check of its own, so callers
		 // test isLegal first.
		 if (color == WHITE)
			 whitecount = whitecount + 1;
		 else
			 blackcount = blackcount + 1;     
         
         int a=-1,b=-1;
         
         for(a = -1; a < 2; ++a) {
            for(b = -1; b < 2; ++b) {
               isLegalMove(r,c,color,a,b,true);
       }
         }
         
         // Placed last, because isLegalMove rejects any ray that starts from a non-empty square.
         Board[r][c] = color;
     }
	
	
	

	public int getWhiteScore() {
		return whitecount;
	}


	public int getBlackScore() {
		return blackcount;
	}


	public String getPlayerTurn() {
		String s = new String();
		
		if (playerturn == WHITE) {
			s="White";
		}
		else {
			s="Black";
		}
		
		return s;
	}
	
	public int getPlayer() {
		return playerturn;
	}	

	public void setPlayerColor(int color) {
		 // Any value other than WHITE or BLACK leaves the turn unchanged.
		 if (color==WHITE)
			 playerturn = WHITE;
		 else if(color==BLACK)
			 playerturn = BLACK;
	}

	// This method checks to determine if a particular move is legal.
	public boolean isLegal(int r, int c, int color) {
		for(int a = -1; a < 2; ++a) {
			 for(int b = -1; b < 2; ++b) {
			    if(isLegalMove(r,c,color,a,b,false))
			       return true;
			 }
    	} 
		return false;
	}


	// This method determines if a move is available/possible.
	public boolean moveAvailable(int color)
	{
		 int i=0,j=0;
         
          
          // Returns at the first legal square found.
          for(i = 0; i < 8; ++i) {
              for(j = 0; j < 8; ++j) {
                 if (isLegal(i,j,color)) {
                	 return true;
                 }
            }
          } 
		return false;
	} 

}
