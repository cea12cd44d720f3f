/*
 * Draws numbers on screen from strip images, where each character picks a fixed-width cell of a
 * horizontal strip and the cells are laid side by side from a start point. The block-based methods
 * turn a grid cell into screen coordinates with UIdata.getBlock and subtract the UI scroll offset.
 * They may also add the fixed nudge or explicit offsets, then pass the result to drawImageNumInPos
 * or drawStringNumInPos. Strip images load on first use and are cached in static fields of CGame,
 * so later calls reuse them. The static blockPos is reassigned on each block lookup and holds only
 * the latest result.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class UntilNum {

	/**
	 * Loaded on first use by drawColorNumInBlock and kept for later calls.
	 */
	static Image greenNumImage;
    static Image redNumImage;
	/**
	 * The static initializer below fills only indices 0 to 9, so entries 10 to 14 stay null.
	 */
	static Image[] digitImages = new Image[15];
    /**
     * Colour IDs understood by drawImageNumInPos and drawStringNumInPos; drawStringNumInPos also
     * accepts the literal IDs 3 to 16.
     */
    public static final int img_black = 0;
    public static final int img_yellow = 1;
    public static final int img_red = 2;
    public static final int numCount = 15;
	static{
		// Runs once at class load and fills digitImages[0..9] from the images num0 to num9.
		for(int i = 0; i < 10; i++){
        	digitImages[i] = Tools.loadImage("num"+i,digitImages[i]);
        }
	}
	/**
	 * Holds the result of the most recent UIdata.getBlock call made by the block-based methods.
	 */
	static short[] blockPos = new short[4];

    /**
     * Reads only the first character of num to choose the strip, so an empty string makes
     * charAt(0) throw; the 7x7 cell at source x 70 is drawn red for '-' and green otherwise.
     */
    public static void drawColorNumInBlock(Graphics g, String num, int blockId_x, int blockId_y) {
        if (redNumImage == null) {
        	redNumImage = Tools.loadImage("UI_shuzired");
        }
       
        if (greenNumImage == null) {
        	greenNumImage = Tools.loadImage("UI_shuzigreen");
        }
        blockPos = UIdata.getBlock(blockId_x, blockId_y);
        int x;
        int y;
        
        // The glyph sits 30 px right of and 4 px below the block's top-left corner, shifted by the
        // UI scroll offset.
        x = blockPos[0] + 3 - UIdata.UI_offset_X + 27;
        y = blockPos[1] + 4 - UIdata.UI_offset_Y;
        if (num.charAt(0) == '-') {
            g.drawRegion(redNumImage, 70, 0, 7, 7, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawRegion(greenNumImage, 70, 0, 7, 7, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
        }
        for (int i = 1; i < num.length(); i++) {
        }
    }
	
	/**
	 * 在一个block中绘制图像
	 * @param g			画笔
	 * @param img		要绘制的图片
	 * @param blockId_x	block的x坐标
	 * @param blockId_y	block的y坐标
	 * @param offSet_x	绘制偏移值x
	 * @param offSet_y	绘制偏移值y
	 */
	public static void drawImageInBlock(Graphics g,Image img,int blockId_x,int blockId_y,int offSet_x,int offSet_y){
		// The array returned by getBlock is changed in place by the scroll offset before the
		// caller's offsets are added; for example, a block at (100,40) with scroll (20,10) and
		// offsets (5,2) draws at (85,32).
		short[] block = UIdata.getBlock(blockId_x, blockId_y);
		block[0] -= UIdata.UI_offset_X;
		block[1] -= UIdata.UI_offset_Y;
		g.drawImage(img, block[0] + offSet_x, block[1] + offSet_y , Graphics.TOP | Graphics.LEFT);
	}
	
	/**
	 * 在一个block中绘制数字
	 * @param g			g	画笔
	 * @param num		num	需要绘制的
	 * @param blockId_x		blockId_x	block的x坐标
	 * @param blockId_y		blockId_y	block的y坐标
	 */
	public static void drawImageNumInBlock(Graphics g,int num, int blockId_x, int blockId_y){
		// Same as the deviation variant with no nudge and the black strip.
		drawImageNumInBlockWithDeviation(g,num,blockId_x,blockId_y,false,0);
	}
	
	/**
	 * 在一个block中绘制数字 带有偏位值
	 * @param g			g	画笔
	 * @param num		num	需要绘制的
	 * @param blockId_x		blockId_x	block的x坐标
	 * @param blockId_y		blockId_y	block的y坐标
	 */
	public static void drawImageNumInBlockWithDeviation(Graphics g,int num, int blockId_x, int blockId_y,boolean fixed,int colorID){
		blockPos = UIdata.getBlock(blockId_x, blockId_y);
		// When fixed is true the number moves 1 px left and 4 px down before the scroll offset is
		// subtracted; for example, a block at (50,30) with scroll (0,0) starts drawing at (49,34).
		drawImageNumInPos(g,num,(fixed ? blockPos[0]-1 : blockPos[0]) - UIdata.UI_offset_X,(fixed?blockPos[1] + 4 : blockPos[1]) - UIdata.UI_offset_Y,colorID);
	}
	
	/**
	 * 在指定位置填数
	 * @param x
	 * @param y
	 * @param colorID
	 */
	public static void drawImageNumInPos(Graphics g,int num, int x, int y,int colorID){
		// Clamping to zero means str holds only digits, so no minus sign ever reaches the strip
		// lookup.
		if(num < 0)
			num = 0;	//如果小于0 数字为0
		String str = String.valueOf(num);
		switch(colorID){
		// Black cells are 6x7 px and digit d is cut from source x 6*d; for "42", '4' comes from x
		// 24 drawn at x, and '2' comes from x 12 drawn at x+6.
		case img_black:
			if(CGame.E == null)
				CGame.E = Tools.loadImage("UI_shuzi");
 			for(int i = 0; i < str.length(); i++)
 				g.drawRegion(CGame.E, (str.charAt(i) - '0')* 6, 0, 6, 7, Sprite.TRANS_NONE, x + 6*i, y, Graphics.TOP | Graphics.LEFT);
			break;
		case img_yellow:
			if(CGame.G == null)
				CGame.G = Tools.loadImage("UI_shuzi_down");
			for(int i = 0; i < str.length(); i++)
 				g.drawRegion(CGame.G   , ((str.charAt(i) - '0')* 6), 0, 6, 7,Sprite.TRANS_NONE, x + 6*i, y, Graphics.TOP | Graphics.LEFT);
			break;
		// Red cells are 9x12 px, so both the source offset and the on-screen step are 9 px per
		// digit.
		case img_red:
			if(CGame.F == null)
				CGame.F = Tools.loadImage("UI_shuzi_n");
			Image img = CGame.F;
		
			for(int i = 0 ;i < String.valueOf(num).length();i++)
				g.drawRegion(img, (String.valueOf(num).charAt(i) - '0') * 9, 0, 9, 12, Sprite.TRANS_NONE, x + 9 * i, y, Graphics.TOP | Graphics.LEFT);
			break;
		}
	}

    /**
     * Cell width is the image width divided by frameCount. The strip is ordered 1 to 9 and then 0:
     * '0' maps to cell 9 and '1' to '9' map to cells 0 to 8. Numbers with more than one digit
     * start 5 px further left, and each digit steps by width minus color, so color acts as an
     * overlap. With width 100 and frameCount 10, "10" draws cell 0 at x-5 and cell 9 at
     * x-5+(10-color).
     */
    public static void drawImageNumInPos(Graphics g, Image img, int frameCount, int num, int x, int y, int color){
        String str = String.valueOf(num);
        int width = img.getWidth()/frameCount;
        int height = img.getHeight();
        if(str.length() > 1)
        	x=x-5;
        for (int i = 0;i < str.length();i++) 
            g.drawRegion(img, (str.charAt(i) == '0' ? 9 : str.charAt(i)-'0'-1)*width, 0, width, height, 0, x+(width - color)*i, y, Graphics.LEFT|Graphics.TOP);
        
    }
	/**
	 * 在一个block中绘制数字(string)
	 * @param g		画笔
	 * @param num	需要绘制的
	 * @param blockId_x	block的x坐标
	 * @param blockId_y	block的y坐标
	 * @param colorID	颜色ID
	 */
	public static void drawStringNumInBlock(Graphics g,String num, int blockId_x, int blockId_y,int colorID){
		// Uses the block corner minus the scroll offset, with no nudge.
		blockPos = UIdata.getBlock(blockId_x, blockId_y);
		drawStringNumInPos(g,num,blockPos[0] - UIdata.UI_offset_X,blockPos[1] - UIdata.UI_offset_Y,colorID,0);
	}
	
	/**
	 * 在一个block中绘制数字(string,带有偏移)
	 * @param g		画笔
	 * @param num	需要绘制的
	 * @param blockId_x	block的x坐标
	 * @param blockId_y	block的y坐标
	 * @param colorID	颜色ID
	 */
	public static void drawStringNumInBlockWithDeviation(Graphics g,String num, int blockId_x, int blockId_y,boolean fixed,int colorID){
		blockPos = UIdata.getBlock(blockId_x, blockId_y);
		drawStringNumInPos(g,num,(fixed ? blockPos[0]-1 : blockPos[0]) - UIdata.UI_offset_X,(fixed?blockPos[1] + 4 : blockPos[1]) - UIdata.UI_offset_Y,colorID,0);
	}
	
	/**
	 * 在一个block中绘制数字(string,带有偏移) 并且有位置控制
	 * @param g		画笔
	 * @param num	需要绘制的
	 * @param blockId_x	block的x坐标
	 * @param blockId_y	block的y坐标
	 * @param colorID	颜色ID
	 */
	public static void drawStringNumInBlockWithPos(Graphics g,String num, int blockId_x, int blockId_y,boolean fixed,int offSet_x,int offSet_y,int colorID){
		// Adds the fixed nudge (1 left, 4 down) and then the caller's offsets on top.
		blockPos = UIdata.getBlock(blockId_x, blockId_y);
		drawStringNumInPos(g,num,(fixed ? blockPos[0]-1 : blockPos[0]) - UIdata.UI_offset_X + offSet_x,(fixed?blockPos[1] + 4 : blockPos[1]) - UIdata.UI_offset_Y + offSet_y,colorID,0);
	}
	
	/**
	 * 在一个block中绘制数字(string,带有偏移)
	 * @param g		画笔
	 * @param num	需要绘制的
	 * @param blockId_x	block的x坐标
	 * @param blockId_y	block的y坐标
	 * @param colorID	颜色ID
	 */
	public static void drawStringNumInBlockWithPianyi(Graphics g,String num, int blockId_x, int blockId_y,int offSet_x,int offSet_y,int colorID){
		blockPos = UIdata.getBlock(blockId_x, blockId_y);
		drawStringNumInPos(g,num,blockPos[0] - UIdata.UI_offset_X + offSet_x,blockPos[1] - UIdata.UI_offset_Y + offSet_y,colorID,0);
	}
	
	/**
	 * Each character is drawn from its colourID's strip, and anchor is passed straight to
	 * drawRegion. Besides digits, each strip has one extra glyph in its last cell: '/' for IDs 0
	 * to 2, 13 and 16, ':' for 6, 7 and 10 to 12, '+' for 14 and 'x' for 15. An ID with no
	 * matching case draws nothing.
	 */
	public static void drawStringNumInPos(Graphics g,String num,int offSet_x,int offSet_y,int colorID,int anchor){
   		int i;
   		for(i = 0; i < num.length(); i++){
   			// A skipped space still advances i, so it leaves a one-cell gap instead of closing up
   			// the digits.
   			if(num.charAt(i) == ' '){
   				continue;
   			}
   			switch(colorID){
   			case img_black:
				if(CGame.E == null)
					CGame.E = Tools.loadImage("UI_shuzi");
				g.drawRegion(CGame.E, (num.charAt(i) == '/'? 60 : (num.charAt(i) - '0')* 6), 0, 6, 7, Sprite.TRANS_NONE, offSet_x + 6*i, offSet_y, anchor);
				break;
			case img_yellow:
				if(CGame.G == null)
					CGame.G = Tools.loadImage("UI_shuzi_down");
				g.drawRegion(CGame.G, (num.charAt(i) == '/'? 60 : ((num.charAt(i) - '0')*6)), 0, 6, 7,Sprite.TRANS_NONE, offSet_x + 6*i, offSet_y, anchor);
				break;
			case img_red:
				if(CGame.F == null)
					CGame.F = Tools.loadImage("UI_shuzi_n");
				g.drawRegion(CGame.F, (num.charAt(i) == '/'? 90 : ((num.charAt(i) - '0')* 9)), 0, 9, 12, Sprite.TRANS_NONE, offSet_x + 9*i, offSet_y, anchor);
				break;
			// The strip is cut into 10 equal cells. Source x is width*d/10, so the product is
			// taken before the division; for width 95 and '3', this gives 285/10 = 28, with cell
			// width 9.
			case 3:
				if(CGame.J == null)
					CGame.J = Tools.loadImage("num_yaopin");
				Image im=CGame.J;
				g.drawRegion(im, (int)(im.getWidth()*(num.charAt(i) - '0')/10), 0, (int)(im.getWidth()/10), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/10), offSet_y, anchor);
				break;
			case 4:
				if(CGame.K == null)
					CGame.K = Tools.loadImage("num_money");
				im=CGame.K;
				g.drawRegion(im, (int)(im.getWidth()*(num.charAt(i) - '0')/10), 0, (int)(im.getWidth()/10), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/10), offSet_y, anchor);
				break;
			case 5:
				if(CGame.L == null)
					CGame.L = Tools.loadImage("num_zuanshi");
				im=CGame.L;
				g.drawRegion(im, (int)(im.getWidth()*(num.charAt(i) - '0')/10), 0, (int)(im.getWidth()/10), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/10), offSet_y, anchor);
				break;
			case 6:
				// An 11-cell strip with ':' in the last cell; for width 110, ':' starts at 100 and
				// '7' starts at 70.
				if(CGame.img_time == null)
					CGame.img_time = Tools.loadImage("numtime");
				im=CGame.img_time;
				int pos = num.charAt(i)==':' ? im.getWidth()/11*10 : (num.charAt(i) - '0')*im.getWidth()/11;
				g.drawRegion(im, pos, 0, (int)(im.getWidth()/11), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/11), offSet_y, anchor);
				break;
			case 7:
				if(CGame.img_money == null)
					CGame.img_money = Tools.loadImage("num_money2");
				im=CGame.img_money;
				pos = num.charAt(i)==':' ? im.getWidth()/10*10 : (num.charAt(i) - '0')*im.getWidth()/10;
				g.drawRegion(im, pos, 0, (int)(im.getWidth()/10), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/10), offSet_y, anchor);
				break;
			case 8:
				if(CGame.Y == null)
					CGame.Y = Tools.loadImage("num_neibulev");
				im=CGame.Y;
				g.drawRegion(im, (int)(im.getWidth()*(num.charAt(i) - '0')/10), 0, (int)(im.getWidth()/10), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/10), offSet_y, anchor);
				break;
			case 9:
				if(CGame.Z == null)
					CGame.Z = Tools.loadImage("num_waibulev");
				im=CGame.Z;
				g.drawRegion(im, (int)(im.getWidth()*(num.charAt(i) - '0')/10), 0, (int)(im.getWidth()/10), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/10), offSet_y, anchor);
				break;
			case 10:
				if(CGame.img_skilllevel == null)
					CGame.img_skilllevel = Tools.loadImage("num_skilllev");
				im=CGame.img_skilllevel;
				pos = num.charAt(i)==':' ? im.getWidth()/10*10 : (num.charAt(i) - '0')*im.getWidth()/10;
				g.drawRegion(im, pos, 0, (int)(im.getWidth()/10), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/10), offSet_y, anchor);
				break;
			case 11:
				// Unlike the other cases, the text is centred on the given point. x moves left by
				// half the total width (number of characters times cell width), and y moves up by
				// half the image height; for width 100 and "12", x shifts by 10.
				if(CGame.img_dubo_heizi== null)
					CGame.img_dubo_heizi = Tools.loadImage("dubo/dubo_lan_num");
				im=CGame.img_dubo_heizi;
				pos = num.charAt(i)==':' ? im.getWidth()/10*10 : (num.charAt(i) - '0')*im.getWidth()/10;
				g.drawRegion(im, pos, 0, (int)(im.getWidth()/10), 
						im.getHeight(), 0, (int)(im.getWidth()*i/10)+offSet_x-(int)(num.length()*(im.getWidth()/10)/2), offSet_y-(int)(im.getHeight()/2), anchor);
					
				break;
			case 12:
				if(CGame.img_dubo_hongzi== null)
					CGame.img_dubo_hongzi = Tools.loadImage("dubo/dubo_hong_num");
				im=CGame.img_dubo_hongzi;
				pos = num.charAt(i)==':' ? im.getWidth()/10*10 : (num.charAt(i) - '0')*im.getWidth()/10;
				g.drawRegion(im, pos, 0, (int)(im.getWidth()/10), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/10), offSet_y, anchor);
				break;
			case 13:
				// Cases 13 to 16 use 11-cell strips where the last cell holds that case's extra
				// glyph ('/', '+', 'x' or '/').
				if(CGame.M == null)
					CGame.M = Tools.loadImage("UI_shuzigreen");
				im=CGame.M;
				pos = num.charAt(i)=='/' ? im.getWidth()/11*10 : (num.charAt(i) - '0')*im.getWidth()/11;
				g.drawRegion(im, pos, 0, (int)(im.getWidth()/11), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/11), offSet_y, anchor);
				break;
			case 14:
				if(CGame.N == null)
					CGame.N = Tools.loadImage("UI_shuzired");
				im=CGame.N;
				pos = num.charAt(i)=='+' ? im.getWidth()/11*10 : (num.charAt(i) - '0')*im.getWidth()/11;
				g.drawRegion(im, pos, 0, (int)(im.getWidth()/11), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/11), offSet_y, anchor);
				break;
			case 15:
				if(CGame.O == null)
					CGame.O = Tools.loadImage("bosshp/numb1");
				im=CGame.O;
				pos = num.charAt(i)=='x' ? im.getWidth()/11*10 : (num.charAt(i) - '0')*im.getWidth()/11;
				g.drawRegion(im, pos, 0, (int)(im.getWidth()/11), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/11), offSet_y, anchor);
				break;
			case 16:
				if(CGame.X == null)
					CGame.X = Tools.loadImage("num_peiyang");
				im=CGame.X;
				pos = num.charAt(i)=='/' ? im.getWidth()/11*10 : (num.charAt(i) - '0')*im.getWidth()/11;
				g.drawRegion(im, pos, 0, (int)(im.getWidth()/11), 
						im.getHeight(), 0, (int)(offSet_x+im.getWidth()*i/11), offSet_y, anchor);
				break;
   			}
   		}
   	}
}
