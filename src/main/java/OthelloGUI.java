import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class OthelloGUI extends JFrame implements ActionListener {
	static boolean notvalid = false;
	/**
	 * distance[c] holds how many opposing discs the clicked square flips in direction c.
	 */
	static int[] distance = new int[8];
	static int[] directionx = {1,-1,0,1,-1,1,-1,0};
	static int[] directiony = {1,1,1,0,0,-1,-1,-1};
	ImageIcon green = new ImageIcon("green.jpg");
	ImageIcon red = new ImageIcon("red.png");
	boolean found=false;
	int opp=2;
	int turn=1;
	JButton b[][]; 
	/**
	 * Board square (x, y) lives at grid[x+1][y+1]; the outer ring is set to 3 so direction walks
	 * stop there without bounds checks. 0 is empty, 1 red, 2 green.
	 */
	int [][] grid = new int [10][10];
	int n=8;
	int m=8;

public OthelloGUI()
	{
	for(int x=0;x<10;x++){
	  grid[x][0]=3;
	  grid[x][9]=3;
	  grid[0][x]=3;
	  grid[9][x]=3;
	}
	setDefaultCloseOperation(EXIT_ON_CLOSE); //sets default close operation

	b = new JButton[n][m];
	setLayout(new GridLayout(n, m));
	// GridLayout fills row by row, so y outer and x inner puts b[x][y] at column x, row y.
	for(int y=0; y<m; y++)
	  for(int x=0; x<n; x++){
		  b[x][y]=new JButton(" ");
		  b[x][y].addActionListener(this); //listens to the blocks on the grid to check for events
		  add(b[x][y]); //adds the block to the frame
		  b[x][y].setEnabled(true);
		 }

	pack();
	setVisible(true);
	start(); //starts the game once the views and button settings are done
}

public void start(){
  //initiates the game
  grid[4][4]=1; //set specific places in the middle green and red
  b[3][3].setIcon(red);
  grid[4][5]=2;
  b[3][4].setIcon(green);
  grid[5][4]=2;
  b[4][3].setIcon(green);
  grid[5][5]=1;
  b[4][4].setIcon(red);
}

public void actionPerformed(ActionEvent e){
   int redCount = 0;
   int greenCount = 0;
   notvalid=false;

   // Must be cleared on every click, since countflips only adds to these counts.
   for(int x=0;x<8;x++)
     distance[x]=0;
   int ix=0,iy=0;
   found = false;
   JButton cl=(JButton)e.getSource();
   for(int y=0;y<m;y++)
      for(int x=0;x<n;x++)
	{
		if(b[x][y]==cl)
		{
			ix=x; iy=y; found=true;
		}
	}

	if(!found)
    {
        System.out.println("didn't find the button, there was an error ");
        System.exit(-1);
    }

    // An occupied square leaves every distance at 0, so placedisc marks the move invalid and the
    // turn stays.
    countflips(ix,iy); //find the discs to flip in each direction
    placedisc(ix,iy); //put new disc in the area

    if(!notvalid){
      if(turn == 1) //if set to red
      {
          turn = 2; opp=1; //change the turn to green
      }
      else if(turn == 2) { turn = 1; opp=2; } //set back to red if currently green
    }

    notvalid = false;//set back to default

    // Runs after the turn switch, so it tests the player who moves next.
    if(checkend())
    {
      for(int y = 0; y < m; y++)
      {
          for(int x = 0; x < n; x++)
          {
              if(grid[x+1][y+1] == 1)
              { 
                  redCount = redCount + 1;
              }
              else if(grid[x+1][y+1] == 2)
              {
                  greenCount = greenCount + 1;
              }
            }
        }

        //prints out the message for who won and then exits the game
        if (greenCount > redCount) { JOptionPane.showMessageDialog(null,"Game over! Green wins!"); }
        else if (greenCount < redCount) { JOptionPane.showMessageDialog(null,"Game over! Red wins!"); }
        else { JOptionPane.showMessageDialog(null,"Game over! Both players drew!"); }
        System.exit(0);
    }
}

//the game is over when the current player has no valid move left
public boolean checkend()
{   int count=0;
    for(int y = 0; y < m; y++)
      {
          for(int x = 0; x < n; x++)
          {
              if(!checkvalidity(x,y)) { count++;}
          }
      }
      // 64 is every square of the 8x8 board, so no square is a legal move.
      if(count==64){return true;}
      else{return false;}
}

public boolean checkvalidity(int ix, int iy)
{
  /* movements
    -checks possible valid moves in the 8 directions according to gameboard borders and also whether it is red or green's turn
  */

    boolean cycle=true; int dist=1;

    if(grid[ix+1][iy+1]==0)
    {
      //check all 8 directions
      for(int c=0; c<8; c++)
      { cycle=true; dist=1;
        do{
            //own disc right next to the spot: nothing to capture in this direction
            if(grid[ix+1+directionx[c]*dist][iy+1+directiony[c]*dist]==turn && dist==1)
            {
              cycle=false;
            }
            else if(grid[ix+1+directionx[c]*dist][iy+1+directiony[c]*dist]==turn && dist>1)
            {
              return true;
              //own disc behind a run of opposing discs: the move is valid
            }
            //border or empty square reached
            else if(grid[ix+1+directionx[c]*dist][iy+1+directiony[c]*dist]==3 || grid[ix+1+directionx[c]*dist][iy+1+directiony[c]*dist]==0)
            {
              //you cannot move in this direction
              cycle=false;
            }
            dist++;
          }while(cycle);
      }
      return false;
    }
    return false;
}

//counts the opposing discs enclosed by the current player's disc in each direction
public void countflips(int ix,int iy){
boolean cycle=true;
int dist=1;
  if(grid[ix+1][iy+1]==0){
    for(int c=0; c<8; c++){ cycle=true; dist=1;
        // A run ending on an empty square or the border captures nothing, so its count is dropped;
        // a run ending on an own disc keeps it.
        do { if(grid[ix+1+directionx[c]*dist][iy+1+directiony[c]*dist]==opp){ distance[c]++; }
            else if(grid[ix+1+directionx[c]*dist][iy+1+directiony[c]*dist]==turn){ cycle=false; }
            else if(grid[ix+1+directionx[c]*dist][iy+1+directiony[c]*dist]==3 || grid[ix+1+directionx[c]*dist][iy+1+directiony[c]*dist]==0){ cycle=false; distance[c]=0; }
            dist++; }while(cycle); } } }

public void placedisc(int ix, int iy)
{
  int count=0;
  for(int z = 0; z < 8; z++)
  {
    if (distance[z] != 0) { count = count + 1; }
  }

  if (count != 0) { grid[ix+1][iy+1] = turn; }
  else { notvalid = true; }

  for(int a = 0; a < 8; a++)
  {
    // Flips exactly the counted run, steps 1 to distance[a].
    for(int b = 1; b < distance[a] + 1; b++)
    {
      grid[ix+1+directionx[a]*b][iy+1+directiony[a]*b] = turn;
    }
  }

  for(int y = 0; y < m; y++)
  {
      for(int x = 0; x < n; x++)
      {
          if(grid[x+1][y+1] == 2) {b[x][y].setIcon(green);}
          if(grid[x+1][y+1] == 1) {b[x][y].setIcon(red);}
      }
  }
}

public void windowIconified(WindowEvent e){};
public void mouseClicked(MouseEvent e){};    	


public static void main(String[] args)
	{       
		new OthelloGUI();
		
	}

}
