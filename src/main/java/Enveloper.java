import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class Enveloper extends Canvas {
    private int[] data=null;
    public int size=0;
    public int maxX=0;
    public int maxY=0;
    public int lastX=0;
    public int lastY=0;
    public int init_called=0;

    Enveloper() {
		super();
		setSize(400,100);
		init();	
    }
	Enveloper(int width, int height) {
		super();
		setSize(width,height);
		init();
	}
	private void init_called() {
		if(init_called > 0) {
			init_called=1;
			init();
		}
	}
    /**
     * The size must already be set, with a width of at least 1, or data[size-1] fails.
     */
    private void init() {
		size=getWidth();
		maxX=size;
		maxY=getHeight();
		data = new int[size];
		// The listener reads the width and height now, so it never sees a later resize.
		EnveloperMouseListener temp = new EnveloperMouseListener(this);
		addMouseListener(temp);
		addMouseMotionListener(temp);
		// -1 marks an unset point. Only the two ends start set, at 0.
		for(int i=0;i<size;i++) 
			data[i]=-1;
		// give boundary conditions
		data[size-1]=0;
		data[0]=0;
    }
    /**
     * Points past either edge, as from a drag beyond the border, are dropped.
     */
    public void set(int index, int value) {
		// Test to make sure we don't go over our limits
		if(index < 0 || index >= size)
			return;
		data[index]=value;
    }
    /**
     * index must be 0 to size-1. Negative stored values count as unset.
     */
    public int get(int index) {
		if(data[index] > -1)
			return data[index];
		// test to make sure we can interpolate.
		int highX=-1, lowX=-1, highY=-1, lowY=-1;
		for(int i=index;i<size;i++) {
			if(data[i] > -1) {
				highX=i;
				highY=data[i];
				break;
			}
		}
		// With no set point to the right, the edge at size counts as 0.
		if(highX == -1) {
			highX=size;
			highY=0;
		}
		for(int i=index;i>-1;i--) {
			if(data[i] > -1) {
				lowX=i;
				lowY=data[i];
				break;
			}
		}
		if(lowX == -1) {
			lowX=0;
			lowY=0;
		}
		// Points (10,20) and (14,40) give 30 at index 12. Fractions are truncated.
		double decimal = (highY-lowY) / ( 1.0 * (highX-lowX));
		return (int)(decimal*(index-lowX)+lowY);
    }
//! Extended Methods
// Both draw the envelope on the screen
    public void paint(Graphics g) {
		draw_env(g);
    }
    public void repaint(Graphics g) {
		draw_env(g);
    }
//! Our methods
	public void  draw_env() {
		// getGraphics is null until the canvas is displayable.
		Graphics g = this.getGraphics();
		draw_env(g);
		g.dispose();
	}
    public void  draw_env(Graphics g) {
		for(int i=0;i<size;i++) {
			int temp_data = maxY-1-get(i);
			g.setColor(Color.black);
			g.drawLine(i, temp_data, i, maxY-1);
			// Value 0 draws on the bottom row. Above the curve, every 100th column is blue and
			// every 25th red, forming a grid.
			if(i%100 == 0) {
				g.setColor(Color.blue);
			} else if(i%25 == 0) {
				g.setColor(Color.red);
			}else g.setColor(Color.white);
			g.drawLine(i, temp_data, i, 0);
		}
    }
	// The getter of getters.. set my minumum and prefered sizes
    public Dimension getMinimumSize() {
		return new Dimension(10,10);
    }
	public Dimension getPreferredSize() {
		return new Dimension(400,100);
	}
	public void zero() {
		for(int i=0;i<size;i++) 
			data[i]=-1;
		// give boundary conditions
		data[size-1]=0;
		data[0]=0;
	}
	public String toPerl(String str) {
		// Perl array of the set points as [x,y] pairs scaled to the canvas size
		str="@"+str+" = ( ";
		for(int i=0;i<size;i++)
			if(data[i] > -1)
				str=str+"\n"+"["+((1.0*i)/size)+","+((1.0*data[i])/maxY)+"],";
		str=str+"\n);\n";
		return str;

	}	
}
