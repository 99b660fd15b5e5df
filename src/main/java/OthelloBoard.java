import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OthelloBoard extends JFrame implements MouseListener{

	final int FRAMESIZE = 600;
	final int BOARDSIZE = 448;
	final int WHITE     = 2;
	final int BLACK     = 1;
	
	private int xpos;
	private int ypos;	

	/**
	 * Written by the event thread in mouseClicked and polled by the game loop thread in
	 * OthelloRun, hence volatile.
	 */
	private volatile boolean isClicked;
		
	private JLabel scoreBar, position;
	private JPanel board;
	private JButton showAvailable, reset;
	
	private Othello othello = new Othello();
	
	/**
	 * With 600 and 448 the board starts at 76 px and ends at 524 px. Each square is 448/8 = 56 px.
	 */
	public final int startboard = (FRAMESIZE - BOARDSIZE)/2;  // initial position of board
	public final int endboard = FRAMESIZE - startboard;// end position of board
	

	public OthelloBoard(){}
	
	public OthelloBoard(Othello o)
	{
		super("Othello"); // sets frame title
					
		// sets other variables
		othello = o;
		// Clicks and painting both use the frame's own coordinates, so the square math in
		// mouseClicked matches what paint draws.
		this.addMouseListener(this);
		scoreBar = new JLabel();
		position = new JLabel();
		
		showAvailable = new JButton("Show Available Moves");
				
		showAvailable.addActionListener(
              new ActionListener(){
            	  public void actionPerformed(ActionEvent event)
            	  {
            		  // marks every legal square for the current player with a cross
            		  for(int a = 0; a < 8; a++)
            		  {
            			  for(int b = 0; b < 8; b++)
            			  {
            				 // The crosses are drawn through getGraphics rather than paint, so
            				 // they disappear at the next repaint.
            				 if(othello.isLegal(a, b, othello.getPlayer()))
            				 {
            					 // Draws both diagonals of square (a, b). For (0, 0) these run
            					 // from 76,76 to 132,132 and from 76,132 to 132,76.
            					 getGraphics().drawLine(startboard + (BOARDSIZE/8 * a), startboard + (BOARDSIZE/8 * b), startboard + (BOARDSIZE/8 * a) + (BOARDSIZE/8), (startboard + (BOARDSIZE/8 * b))+ BOARDSIZE/8);
         						 getGraphics().drawLine(startboard + (BOARDSIZE/8 * a), (startboard + (BOARDSIZE/8 * b))+ BOARDSIZE/8, (startboard + (BOARDSIZE/8 * a) + (BOARDSIZE/8)), startboard + (BOARDSIZE/8 * b));
            				 }
            			  }
            		  }
            	  }
              });
		
	
	
		
		getContentPane().add(scoreBar,"South");
		getContentPane().add(position,"North");
		getContentPane().add(showAvailable, "East");
		getRootPane().setDoubleBuffered(false); // so that the window is always shown through paint(), board included
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// The extra 100 px of width leaves room for the button docked East.
		setSize(FRAMESIZE + 100, FRAMESIZE);
		setVisible(true);
		
		scoreBar.setText("  Black: " + othello.getBlackScore() + "   White: " + othello.getWhiteScore() + "                                                   " + othello.getPlayerTurn() + "'s turn");
			
	}
	
	public void paint(Graphics g)
	{		
		super.paint(g);
		// draws box	
		g.drawRect(startboard, // x position of box
					  startboard, // y position of box
					  BOARDSIZE, // width of box
					  BOARDSIZE); // height of box
					 
		// colors box green
		g.setColor(Color.green);
		
		// fills box green
		g.fillRect(startboard, // x position of box
					  startboard, // y position of box
					  BOARDSIZE, // width of box
					  BOARDSIZE); // height of box
				
		// sets color to draw grid black
		g.setColor(Color.black);
		
		//   draws grid
		for(int z = 0; z < 9; z++)
		{
			
			// Nine lines per axis bound eight squares, at 76, 132, and so on up to 524.
			g.drawLine(startboard, // x position
						  startboard + ((BOARDSIZE/8) * z), // y position
						  endboard, // x end position
						  startboard + ((BOARDSIZE/8) * z)); // y end position
			g.drawLine(startboard + ((BOARDSIZE/8) * z), // x position
						  startboard, // y position
						  startboard + ((BOARDSIZE/8) * z), // x end position
						  endboard); // y end position
		}
		// Discs are inset 3 px on each side, so a 56 px square holds a 50 px disc.
		int gap = 6;
			
		
		for(int a = 0; a < 8; a++) 
		{
				for(int b = 0; b < 8; b++)
				{
					// The first index of Board is the horizontal square and the second the
					// vertical one, matching xpos and ypos from mouseClicked.
					if (othello.Board[a][b] == WHITE)
					{
						g.setColor(Color.WHITE);
						g.fillOval(startboard + (BOARDSIZE/8 * a) + (gap/2), startboard + (BOARDSIZE/8 * b) + (gap/2), BOARDSIZE/8 - gap, BOARDSIZE/8 - gap);
					}
					else if(othello.Board[a][b] == BLACK)
					{
						g.setColor(Color.BLACK);
						g.fillOval(startboard + (BOARDSIZE/8 * a) + (gap/2), startboard + (BOARDSIZE/8 * b) + (gap/2), BOARDSIZE/8 - gap, BOARDSIZE/8 - gap);
					}
				}
		}
		
		
		setSize(FRAMESIZE + 100, FRAMESIZE);
		setVisible(true);
		
		scoreBar.setText(scoreBar.getText());
		
		scoreBar.repaint();
		showAvailable.repaint();

	
		
		
	}
	     
	
	public void textPosition(String s) {
		position.setText(s);
	}
	
	public void textScoreBar(String s) {
		scoreBar.setText(s);
	} 
	
	
	public boolean getMouseClicked() {
		return isClicked;
	}
	
	public void setMouseClicked(boolean b) {
		isClicked = b;
	}
	
	public int getXPos() {
		return xpos;
	}
	
	public int getYPos() {
		return ypos;
	}
	
	
	
	// These mouse methods set xpos and ypos for mouse clicks.
	// The x and y positions are converted to represent a position in terms of
	// rows and columns
	public void mouseReleased(MouseEvent e) { isClicked = false;}
		

	/**
	 * Synchronized on the frame so that runGame, which locks the same object, reads xpos and ypos
	 * as a pair.
	 */
	public synchronized void mouseClicked(MouseEvent e) {	 
    	if ((e.getX() >= startboard) && (e.getY() >= startboard) && (e.getX() <= endboard) && (e.getY() <= endboard)) {       	 
    		// Integer division gives 0..7 inside the board, but a click exactly at 524 gives 8.
    		// runGame ignores 8 just as it ignores the -1 set below.
    		xpos = (e.getX() - startboard) / (BOARDSIZE/8);      	    
    		ypos = (e.getY() - startboard) / (BOARDSIZE/8);      	    
    	}      
        else {                
        	// -1 marks a click outside the board.
        	xpos = -1;
			ypos = -1;
		}		
    	isClicked = true;	
    }

	public void mouseEntered(MouseEvent e) { }

	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {}

	
	
}
