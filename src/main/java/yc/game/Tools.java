package yc.game;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import yc.android.GRAS;

final public class Tools
{
	public final static byte TIME_S = 0x00;
	public final static byte TIME_M = 0x01;
	public final static byte TIME_H = 0x02;

	private static int scrollOffset = 0;
	public static int logicTime = 0;

	/*
	 * 金木水火土（五行）
	 */
	public final static String[] FIVE_NAME =
	{ "(金)", "(木)", "(水)", "(火)", "(土)" };

	/*
	 * 五行关系表(0:相克 1:相生 2:被相克 3:被相生)
	 */
	private final static byte[][] fiveRelationTable =
	{
	{
			1,
			3,
			2,
			4 },
	{
			4,
			0,
			3,
			2 },
	{
			3,
			4,
			1,
			0 },
	{
			0,
			2,
			4,
			1 },
	{
			2,
			1,
			0,
			3 } };

	/*
	 * RAND
	 */
	public final static Random random = new Random();

	/**
	 * 遮罩图片
	 */
	public static Image PolygonImage = null;
	static int imageWidth = 640 / 2;
	static int imageHeight = 384 / 2;

	static int tempValue = 0;
	static String tempText = "";

	/**
	 * 查找正切数列的序列号【折半查找】
	 * 
	 * @param angleDegreeRatioValue
	 *            角度比值
	 * @return 角度序列号
	 */
	private static final int searchArcIndex(int angleDegreeRatioValue)
	{
		// Binary search over the 33-entry arcTanTable, which covers 0..45 degrees with tan values
		// scaled by 4096. It starts at index 16, and the step halves 8, 4, 2, 1, 0. The step and
		// start values assume the table has exactly 33 entries.
		int begin = 0, middle, end = arcTanTable.length - 1, step = 16;

		middle = 16;
		while (step > 0)
		{
			step = step >> 1;
			if (arcTanTable[middle] > angleDegreeRatioValue)
			{
				end = middle;
				middle -= step;
			}
			else
			{
				begin = middle;
				middle += step;
			}
		}
		// After the search, begin and end bracket the ratio. The closer of the two indices is
		// returned, and a tie goes to begin.
		if (arcTanTable[end] - angleDegreeRatioValue < angleDegreeRatioValue
		        - arcTanTable[begin])
		{
			return end;
		}
		else
		{
			return begin;
		}
	}

	/**
	 * 屏幕输出SMALL字体，可以通过-1实现居中显示
	 * 
	 * @param g
	 *            图形上下文
	 * @param text
	 *            给定文本
	 * @param x
	 *            左上角x坐标
	 * @param y
	 *            左上角y坐标
	 * @param argument
	 * @param color
	 *            颜色
	 * @param lineColor
	 *            描边色
	 */
	public static void afficheSmall(Graphics g, String text, int x, int y,
	        int argument, int color, int lineColor)
	{
		// An x of -1 centres the text on the 640-pixel screen width. A negative lineColor turns
		// the 1-pixel outline off.
		if (x == -1)
		{
			// 居中显示
			x = (640 - dConfig.F_SMALL_DEFAULT.stringWidth(text)) / 2;
		}
		if (lineColor >= 0)
		{
			// 描边
			FontDrawer.drawString(g, text, x + 1, y, argument, lineColor);
			FontDrawer.drawString(g, text, x - 1, y, argument, lineColor);
			FontDrawer.drawString(g, text, x, y + 1, argument, lineColor);
			FontDrawer.drawString(g, text, x, y - 1, argument, lineColor);
		}
		FontDrawer.drawString(g, text, x, y, argument, color);
	}

	/**
	 * 获取角度表查值【折半查找】
	 * 
	 * @param x
	 *            x
	 * @param y
	 *            y
	 * @return 查到的正切值
	 */
	public final static int arcTan(int x, int y)
	{
		int result;

		if (x == 0 && y == 0)
		{
			result = 0;
		}
		else
		{
			int x1 = (x >= 0 ? x : -x);
			int y1 = (y >= 0 ? y : -y);

			// The ratio is always the smaller side over the larger, so it stays within 0..4096 and
			// the table only needs to cover the first 45 degrees. The steep half of the quadrant
			// is mirrored around 64.
			if (x1 >= y1)
			{
				result = searchArcIndex((y1 << 12) / x1);
			}
			else
			{
				result = 64 - searchArcIndex((x1 << 12) / y1);
			}
			// Unfolds the first-quadrant result by sign. For (+x, -y) the result is 256 - r, for
			// (-x, +y) it is 128 - r, and for (-x, -y) it is 128 + r.
			if (x >= 0)
			{
				if (y < 0)
				{
					result = 256 - result;
				}
			}
			else
			{
				if (y >= 0)
				{
					result = 128 - result;
				}
				else
				{
					result = (128 + result);
				}
			}
		}
		return result;
	}

	private final static void swapRange(short[] a, int a1, int a2, int n)
	{
		for (int i = 0; i < n; i++, a1++, a2++)
		{
			swap(a, a1, a2);
		}
	}

	/**
	 * 取三个位置中数值居中的那个位置
	 */
	private final static int medianOfThree(short[] data, int a, int b, int c)
	{
		return data[a] < data[b] ? (data[b] < data[c] ? b
		        : data[a] < data[c] ? c : a) : (data[b] > data[c] ? b
		        : data[a] > data[c] ? c : a);
	}

	/**
	 * 正切数据表
	 */
	private final static short arcTanTable[] =
	{ 0, 100, 201, 302, 403, 505, 607, 710, 814, 919, 1025, 1133, 1242, 1353,
	        1465, 1580, 1696, 1815, 1937, 2061, 2189, 2320, 2455, 2593, 2736,
	        2884, 3037, 3196, 3361, 3533, 3712, 3899, 4095 };

	/*
	 * 正弦数据表
	 */
	private final static short sinTable[] =
	{ 0, 100, 200, 301, 401, 501, 601, 700, 799, 897, 995, 1092, 1189, 1284,
	        1379, 1474, 1567, 1659, 1751, 1841, 1930, 2018, 2105, 2191, 2275,
	        2358, 2439, 2519, 2598, 2675, 2750, 2824, 2896, 2966, 3034, 3101,
	        3166, 3229, 3289, 3348, 3405, 3460, 3513, 3563, 3612, 3658, 3702,
	        3744, 3784, 3821, 3856, 3889, 3919, 3947, 3973, 3996, 4017, 4035,
	        4051, 4065, 4076, 4084, 4091, 4094, 4096 };

	/*
	 * 余弦数据表
	 */
	private final static short cosTable[] =
	{ 4096, 4094, 4091, 4084, 4076, 4065, 4051, 4035, 4017, 3996, 3973, 3947,
	        3919, 3889, 3856, 3821, 3784, 3744, 3702, 3658, 3612, 3563, 3513,
	        3460, 3405, 3348, 3289, 3229, 3166, 3101, 3034, 2966, 2896, 2824,
	        2750, 2675, 2598, 2519, 2439, 2358, 2275, 2191, 2105, 2018, 1930,
	        1841, 1751, 1659, 1567, 1474, 1379, 1284, 1189, 1092, 995, 897, 799,
	        700, 601, 501, 401, 301, 200, 100, 0 };

	/**
	 * 找出文本在指定区域中的范围，保证不越界
	 * 
	 * @param strText
	 *            文本
	 * @param f
	 *            字体
	 * @param iMaxWidth
	 *            文本范围
	 */
	public static String[] breakLongMsg(String strText, Font f, int iMaxWidth)
	{
		Vector RArray = new Vector(10, 5);
		StringBuffer msg = new StringBuffer();
		int len = strText.length();

		int i = 0;
		// A '|' forces a line break, and two in a row give an empty line. Otherwise a line breaks
		// before the character that would push it past iMaxWidth. With the font library, every
		// character is assumed to be FONT_WIDTH wide.
		for (i = 0; i < len; i++)
		{
			char c = strText.charAt(i);

			if (c != '|')
			{
				if (!FontDrawer.bUseFontLib)
				{
					if (f.stringWidth(msg.toString()) + f.charWidth(c) > iMaxWidth)
					{// 如果大于最大宽度，则断开换行
						RArray.addElement(msg.toString());
						msg.delete(0, msg.length());
					}
				}
				else
				{
					if (FontMgr.stringWidth(msg.toString())
					        + FontDrawer.FONT_WIDTH > iMaxWidth)
					{// 如果大于最大宽度，则断开换行
						RArray.addElement(msg.toString());
						msg.delete(0, msg.length());
					}
				}
			}
			else
			{// 如果遇到｜符号，则重新换一行.
				RArray.addElement(msg.toString());
				msg.delete(0, msg.length());
				continue;
			}
			msg.append(c);
		}
		if (i == len && msg.length() > 0)
		{
			RArray.addElement(msg.toString());
		}
		len = RArray.size();
		// Returns null rather than an empty array when no lines were produced.
		if (len <= 0)
			return null;

		String[] RS = new String[len];

		for (i = 0; i < len; i++)
		{
			RS[i] = (String)RArray.elementAt(i);
		}

		return RS;
	}

	/**
	 * 文本分行[按固定宽度]
	 * 
	 * @param str
	 *            传入文本
	 * @param defineWidth
	 *            给定分行宽度
	 * @return 分行文本
	 */
	public static String[] breakString(String str, int defineWidth)
	{
		// 计算出每行可以放多少个字符，向下取整
		int charInLine = defineWidth / dConfig.SF_WIDTH;
		int count;
		int i;

		// 计算出总共要分多少行，字符串除以每行字符之后向上取整即可
		if (str.length() % charInLine == 0)
		{
			count = str.length() / charInLine;
		}
		else
		{
			count = (str.length() / charInLine) + 1;
		}

		String[] s = new String[count];

		for (i = 0; i < count; i++)
		{
			s[i] = str.substring(i * charInLine,
			        i + 1 < count ? (i + 1) * charInLine : str.length());
		}
		return s;
	}

	/**
	 * 判断矩形A是否大于矩形B
	 */
	public final static boolean contains(int x1, int y1, int w1, int h1,
	        int x2, int y2, int w2, int h2)
	{
		// Any negative size makes the containment test fail.
		if ((w1 | h1 | w2 | h2) < 0)
		{
			// At least one of the dimensions is negative...
			return false;
		}
		// Note: if any dimension is zero, tests below must return false...
		if (x2 < x1 || y2 < y1)
		{
			return false;
		}
		// From here on w and h hold the right and bottom edges. The comparisons below also catch
		// edges that wrapped past the int range.
		w1 += x1;
		w2 += x2;
		if (w2 <= x2)
		{
			// X: nothing added to x2 + w2
			// Check for wrap down + overflow
			if (w1 >= x1 || w2 > w1)
				return false;
		}
		else
		{
			// X: x1 + w1 is added to x2 + w2
			// Check for overflow
			if (w1 >= x1 && w2 > w1)
				return false;
		}
		h1 += y1;
		h2 += y2;
		if (h2 <= y2)
		{
			// Y: nothing added to y2 + h2
			// Check for wrap down + overflow
			if (h1 >= y1 || h2 > h1)
				return false;
		}
		else
		{
			// Y: y1 + h1 is added to y2 + h2
			// Check for overflow
			if (h1 >= y1 && h2 > h1)
				return false;
		}
		return true;
	}

	/**
	 * 随机不重复取A中全部元素
	 * 
	 * @param A
	 *            数组
	 * @return 随机排列后的数组
	 */
	public static int[] creatRandomArray(int[] A)
	{
		int[] B = new int[A.length];
		int[] b;
		int ID;
		int i;
		int j;
		int k;

		i = 0;
		while (i < B.length)
		{
			// Values in A are expected to be distinct. Each pass removes every entry equal to the
			// drawn value, so it cannot be drawn again.
			ID = random(0, A.length - 1);
			B[i] = A[ID];

			/*
			 * 不让再取重号
			 */
			b = new int[A.length - 1];
			k = 0;
			for (j = 0; j < A.length; j++)
			{
				if (A[ID] != A[j])
				{
					b[k] = A[j];
					k++;
				}
			}
			A = b;

			i++;
		}
		return B;
	}

	/**
	 * 绘制带有限制范围的字符串，不越界，不换行，支持多种对齐方式
	 * 
	 * @param g
	 *            图形上下文
	 * @param str
	 *            绘制字符串
	 * @param sbox
	 *            绘制范围
	 * @param argument
	 *            对齐方式
	 */
	public final static void drawBlockStr(Graphics g, String str, short[] sbox,
	        int argument, int color)
	{
		short x = sbox[0];
		short y = sbox[1];

		// Flag bits follow the Graphics anchors: 8 = RIGHT, 1 = HCENTER, 32 = BOTTOM, 2 = VCENTER.
		// The anchor point moves into sbox so that FontDrawer can align the text to it.
		if ((argument & 8) != 0)
		{
			x += sbox[2];
		}
		else if ((argument & 1) != 0)
		{
			x += sbox[2] >> 1;
		}

		if ((argument & 32) != 0)
		{
			y += sbox[3];
		}
		else if ((argument & 2) != 0)
		{
			y += sbox[3] >> 1;
		}

		FontDrawer.drawString(g, str, x, y, argument, color);
	}

	/**
	 * 横向滚动一个字符串(用于在指定范围内滚动字符串)
	 * 
	 * @param g
	 *            图形上下文
	 * @param str
	 *            待绘制的字符串
	 * @param sx
	 *            水平偏移
	 * @param sbox
	 *            绘制矩形框
	 * @param argument
	 *            对齐方式
	 */
	public static final void drawHScrollString(Graphics g, String str,
	        short sx, short[] sbox, int argument, int color)
	{
		// Clips to the box so that text shifted by sx is cut at the edges. The clip is then reset
		// to the full 640x384 screen.
		g.setClip(sbox[0], sbox[1], sbox[2], sbox[3]);
		short x = sbox[0];
		short y = sbox[1];

		// 根据不同的对齐方式做不同的处理
		if ((argument & 8) != 0)
		{
			x += sbox[2];
		}
		else if ((argument & 1) != 0)
		{
			x += sbox[2] >> 1;
		}

		if ((argument & 32) != 0)
		{
			y += sbox[3];
		}
		else if ((argument & 2) != 0)
		{
			y += sbox[3] >> 1;
		}

		FontDrawer.drawString(g, str, x + sx, y, argument, color);
		g.setClip(0, 0, 640, 384);// resume cliping
	}

	/**
	 * 竖排文字
	 * 
	 * @param g
	 *            图形上下文
	 * @param str
	 *            字符串
	 * @param xOffset
	 *            左右对齐相对于文本边框向外扩张的距离
	 * @param interval
	 *            字间距
	 * @param color
	 *            文本颜色
	 * @param lineColor
	 *            描边颜色
	 */
	public static void drawLineString(Graphics g, String str, short[] sbox,
	        int xOffset, int interval, int color, int lineColor)
	{
		short x = sbox[2];
		short y = sbox[1];
		for (int i = 0; i < str.length(); i++)
		{
			g.setColor(lineColor);
			g.drawString("" + str.charAt(i), x + 1, i * interval + y, 0);
			g.drawString("" + str.charAt(i), x, i * interval + y - 1, 0);
			g.drawString("" + str.charAt(i), x - 1, i * interval + y, 0);
			g.drawString("" + str.charAt(i), x, i * interval + y + 1, 0);
			g.drawString("" + str.charAt(i), x + 1, i * interval + y + 1, 0);
			g.drawString("" + str.charAt(i), x - 1, i * interval + y - 1, 0);
			g.drawString("" + str.charAt(i), x - 1, i * interval + y - 1, 0);
			g.drawString("" + str.charAt(i), x + 1, i * interval + y + 1, 0);

			g.setColor(color);
			g.drawString("" + str.charAt(i), x, i * interval + y, 0);
		}
	}

	/**
	 * 竖排文字
	 * 
	 * @param g
	 *            图形上下文
	 * @param str
	 *            字符串组
	 * @param sbox
	 *            边框
	 * @param xInterval
	 *            字间距
	 * @param yInterval
	 *            列间距
	 * @param color
	 *            文本颜色
	 * @param lineColor
	 *            描边颜色
	 */
	public static void drawLineString(Graphics g, String[] str, short[] sbox,
	        int xInterval, int yInterval, int color, int lineColor)
	{
		short x = sbox[2];
		short y = sbox[1];

		for (int j = 0; j < str.length; j++)
		{
			for (int i = 0; i < str[j].length(); i++)
			{
				g.setColor(lineColor);
				g.drawString("" + str[j].charAt(i), x - j * xInterval + 1, i
				        * yInterval + y, 0);
				g.drawString("" + str[j].charAt(i), x - j * xInterval - 1, i
				        * yInterval + y, 0);
				g.drawString("" + str[j].charAt(i), x - j * xInterval, i
				        * yInterval + y + 1, 0);
				g.drawString("" + str[j].charAt(i), x - j * xInterval, i
				        * yInterval + y - 1, 0);
				g.drawString("" + str[j].charAt(i), x - j * xInterval + 1, i
				        * yInterval + y + 1, 0);
				g.drawString("" + str[j].charAt(i), x - j * xInterval - 1, i
				        * yInterval + y - 1, 0);
				g.drawString("" + str[j].charAt(i), x - j * xInterval + 1, i
				        * yInterval + y - 1, 0);
				g.drawString("" + str[j].charAt(i), x - j * xInterval - 1, i
				        * yInterval + y + 1, 0);

				g.setColor(color);
				g.drawString("" + str[j].charAt(i), x - j * xInterval, i
				        * yInterval + y, 0);
			}
		}
	}

	/**
	 * 绘制竖向滚动字符串
	 * 
	 * @param g
	 *            图形上下文
	 * @param str
	 *            字符串
	 * @param space
	 *            垂直间距
	 * @param sbox
	 *            文本框
	 * @param argument
	 *            对齐方式
	 * @return 本次绘制字符串的高度
	 */
	public static int drawScrollString(Graphics g, String str, int space,
	        int[] sbox, int argument)
	{
		String s = null;
		int width = 0;
		int x = sbox[1];
		int y = sbox[2];
		int maxwidth = sbox[3];
		int h = 0;
		int nowChar = 0;
		for (int i = 0; i < str.length(); i++)
		{
			width += g.getFont().charWidth(str.charAt(i));
			// '&' ends a line without being drawn. When the width is exceeded, i steps back so
			// that the overflowing character starts the next line.
			if (str.charAt(i) == '&')
			{
				s = str.substring(nowChar, i - 1 + 1);
				width = 0;
				nowChar = i + 1;
			}
			else if (width > maxwidth)
			{
				i--;
				s = str.substring(nowChar, i + 1);
				width = 0;
				nowChar = i + 1;
			}
			else if (i == str.length() - 1)
			{
				s = str.substring(nowChar, i + 1);
				width = 0;
			}

			if (s != null)
			{
				g.setClip(sbox[1], sbox[2], sbox[3], sbox[4]);
				switch (argument)
				{
					// Case 17 centres x and then falls through into the drawing code of case 20.
					// Any other argument draws nothing but still advances y.
					case 17:
						x = sbox[1];
						x = x + sbox[3] / 2;
					case 20:
						FontDrawer.drawString(g, s, x, y + space, argument, g
						        .getColor());
						break;
				}
				y += g.getFont().getHeight() + 2;
				h = y;
				g.setClip(0, 0, 640, 384);// resume cliping
				s = null;
			}
		}
		return h;
	}

	/**
	 * 绘制竖向滚动字符串[按固定字宽]
	 * 
	 * @param g
	 *            图形上下文
	 * @param str
	 *            字符串
	 * @param space
	 *            垂直间距
	 * @param sbox
	 *            文本框
	 * @param argument
	 *            对齐方式
	 * @param color
	 *            文本颜色
	 * @return 最后一行之后的y坐标
	 */
	public static final int drawScrollString(Graphics g, String str,
	        int space, short[] sbox, int argument, int color)
	{
		g.setClip(sbox[1], sbox[2], sbox[3], sbox[4]);
		String s = null;
		int width = 0;
		short x = sbox[1];
		short y = sbox[2];
		short maxwidth = sbox[3];
		short h = 0;
		int nowChar = 0;
		for (int i = 0; i < str.length(); i++)
		{
			// Every character counts as SF_WIDTH wide. The return value is the y coordinate after
			// the last line.
			width += dConfig.SF_WIDTH;
			if (str.charAt(i) == '&')
			{
				s = str.substring(nowChar, i - 1 + 1);
				width = 0;
				nowChar = i + 1;
			}
			else if (width > maxwidth)
			{
				i--;
				s = str.substring(nowChar, i + 1);
				width = 0;
				nowChar = i + 1;
			}
			else if (i == str.length() - 1)
			{
				s = str.substring(nowChar, i + 1);
				width = 0;
			}

			if (s != null)
			{
				short[] xy = UITools.getXY(new short[]
				{ x, y, sbox[3], (short)(dConfig.SF_HEIGHT + 2) }, argument,
				        false);
				FontDrawer.drawString(g, s, xy[0], xy[1] + space, argument,
				        color);
				y += dConfig.SF_HEIGHT + 2;
				h = y;
				s = null;
			}
		}
		g.setClip(0, 0, 640, 384);
		return h;
	}

	/**
	 * 渐变色块填充矩形
	 * 
	 * @param g
	 *            上下文
	 * @param iBox
	 *            长方形边框
	 * @param iStartColor
	 *            矩形框起始填充颜色
	 * @param iBottomColor
	 *            矩形框底部填充颜色
	 * @param bVertical
	 *            矩形框渐变填充方向
	 */
	public static final void drawShadowRect(Graphics g, int[] iBox,
	        int iStartColor, int iBottomColor, boolean bVertical)
	{
		// Splits both colours into A, R, G and B bytes. iBox is read starting at index 1, not 0.
		int a1 = (iStartColor >> 24) & 0xFF;
		int r1 = (iStartColor >> 16) & 0xFF;
		int g1 = (iStartColor >> 8) & 0xFF;
		int b1 = (iStartColor >> 0) & 0xFF;

		int a2 = (iBottomColor >> 24) & 0xFF;
		int r2 = (iBottomColor >> 16) & 0xFF;
		int g2 = (iBottomColor >> 8) & 0xFF;
		int b2 = (iBottomColor >> 0) & 0xFF;

		// 填充区域
		int x = iBox[1];
		int y = iBox[2];
		int w = iBox[3];
		int h = iBox[4];

		// 十分级
		int iMax = 1024;
		// 色块级数
		int iCacheNumber = (bVertical ? h : w) / 1;
		// 步长与步数
		int iStep = 1024;

		// Uses 1024 as the fixed-point 1.0, with 6 steps per band. iStep has a floor of 1, so the
		// fade keeps moving on large boxes.
		iStep = iMax / iCacheNumber / 6;
		if (iStep <= 0)
			iStep = 1;

		// 渐变
		for (int k = 0; k < iCacheNumber; k++)
		{
			a1 = ((a1 - a2) * iMax + ((a2) << 10)) >> 10;
			r1 = ((r1 - r2) * iMax + ((r2) << 10)) >> 10;
			g1 = ((g1 - g2) * iMax + ((g2) << 10)) >> 10;
			b1 = ((b1 - b2) * iMax + ((b2) << 10)) >> 10;
			g.setColor((a1 << 24) & 0xFF000000
			        | ((r1 << 16) & 0x00FF0000 | (g1 << 8) & 0x0000FF00
			                | (b1 << 0) & 0x000000FF));
			g.fillRect(x, y, bVertical ? w : 1, bVertical ? 1 : h);
			if (iMax > 0)
				iMax -= iStep;
			if (bVertical)
			{
				y++;
			}
			else
			{
				x++;
			}
		}
	}

	/**
	 * 绘制竖向滚动字符串
	 * 
	 * @param g
	 *            图形上下文
	 * @param str
	 *            绘制字符串
	 * @param space
	 *            行间距
	 * @param sbox
	 *            绘制矩形框
	 * @param argument
	 *            对齐方式: 注意 如果不是左对齐,或者顶部对齐,如果字符串太长,会显示不完整，注意不要越界.
	 * @param color
	 *            文本颜色
	 * 
	 * @return 使用的高度
	 */
	public static final int drawVScrollString(Graphics g, String str,
	        short space, short[] sbox, int argument, int color)
	{
		short x, y = sbox[1];
		short maxwidth = sbox[2];

		g.setClip(sbox[0], sbox[1], sbox[2], sbox[3]);
		short h = 0;
		String s = null;
		int width = 0;
		int nowChar = 0;

		for (int i = 0; i < str.length(); i++)
		{
			// Characters below 0x7F count as half a FONT_WIDTH. Both '&' and '|' break a line.
			if (str.charAt(i) < 0x7F)
			{// ASCII字符
				width += FontDrawer.FONT_WIDTH >> 1;
			}
			else
			{
				width += FontDrawer.FONT_WIDTH;
			}

			if (str.charAt(i) == '&' || str.charAt(i) == '|')
			{
				s = str.substring(nowChar, i - 1 + 1);
				width = 0;
				nowChar = i + 1;
			}
			else if (width > maxwidth)
			{// 分行
				i--;
				s = str.substring(nowChar, i + 1);
				width = 0;
				nowChar = i + 1;
			}
			else if (i == str.length() - 1)
			{// 没有回车但已到结尾
				s = str.substring(nowChar, i + 1);
				width = 0;
			}

			if (s != null)
			{
				x = getXY(sbox, argument)[0];

				// Every line still advances y, but only lines overlapping the box are drawn. The
				// return value is the total height used, measured from sbox[1].
				if (y + space > sbox[1] - FontDrawer.FONT_HEIGHT
				        && y + space < sbox[1] + sbox[3])
				{
					// 只绘制落在可见范围内的行
					FontDrawer.drawString(g, s, x, y + space, argument,
					        color);
				}

				// 换行
				y += FontDrawer.FONT_HEIGHT + 1;
				h = y;
				s = null;
			}
		}
		g.setClip(0, 0, 640, 384);
		return h - sbox[1];
	}

	public static final void fillPolygon(Graphics g, int xx, int yy, int ww,
	        int hh, int argb)
	{
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		int[] x = new int[4];
		int[] y = new int[4];

		x[0] = xx;
		y[0] = yy;
		x[1] = xx + ww;
		y[1] = yy;
		x[2] = xx + ww;
		y[2] = yy + hh;
		x[3] = xx;
		y[3] = yy + hh;
		dg.fillPolygon(x, 0, y, 0, 4, argb);
	}

	public static final void fillPolygon2(Graphics g, int x1, int y1, int x2,
	        int y2, int argb)
	{
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		int[] x = new int[4];
		int[] y = new int[4];

		x[0] = x1;
		y[0] = y1;
		x[1] = x2;
		y[1] = y1;
		x[2] = x2;
		y[2] = y2;
		x[3] = x1;
		y[3] = y2;
		dg.fillPolygon(x, 0, y, 0, 4, argb);
	}

	/**
	 * 用一张纯色图片2x2铺满屏幕，图片只在首次调用时按argb生成
	 */
	public final static void fillPolygon_small(Graphics g, int x, int y, int ww,
	        int hh, int argb)
	{
		// The image is built once, in the argb of the first call, and reused after that. The
		// 320x192 tile is drawn 2x2 to cover the 640x384 screen, so the x, y, ww and hh parameters
		// are not used.
		if (PolygonImage == null)
		{
			int[] rgb = new int[imageWidth * imageHeight];
			for (int i = rgb.length - 1; i >= 0; i--)
			{
				rgb[i] = argb;
			}
			PolygonImage = Image.createRGBImage(rgb, imageWidth, imageHeight,
			        true);
		}
		for (int i = 0; i < 2; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				g.drawImage(PolygonImage, imageWidth * i, imageHeight * j, 20);
			}
		}
	}

	/**
	 * 格式化字符串，自动填充序列
	 * 
	 * @param num
	 *            数字
	 * @param type
	 *            进制
	 * @param length
	 *            最小长度
	 * @param defaultChar
	 *            位数不足时填充的字符
	 * @return
	 */
	public final static String formatString(int num, int type, int length,
	        char defaultChar)
	{
		StringBuffer result = new StringBuffer();
		switch (type)
		{
			case 10:
				result.append(Integer.toString(num));
				break;
			case 16:
				result.append(Integer.toHexString(num));
				break;
		}
		// Pads on the left up to length and never truncates. Example: (5, 10, 3, '0') gives "005".
		// A type other than 10 or 16 yields only padding.
		if (result.length() < length)
		{
			for (int i = length - result.length(); i > 0; i--)
			{
				result.insert(0, defaultChar);
			}
		}

		return result.toString();
	}

	public final static int[] getCircleAry(int size, int alpha)
	{
		int[] a;
		int distance, temp, n;
		int sizeSquare = size * size;
		int orginLength = 2 * size;

		a = new int[orginLength * orginLength];

		for (n = 0; n < a.length; n++)
		{
			// Builds a (2*size) x (2*size) ARGB array row by row. Row and column are shifted by
			// -size so that the centre of the grid is (0, 0).
			temp = n / orginLength - size;
			distance = getDistance(temp, n % orginLength - size);
			if (distance > size)
			{
				a[n] = 0xff << 16;
			}
			else
			{
				a[n] = (alpha << 24) | (0xff << 16);
			}
		}
		return a;
	}

	/**
	 * 只是距离的大致比较
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public final static int getDistance(int x, int y)
	{
		int temp, distance;

		if (x < 0)
		{
			x = -x;
		}
		if (y < 0)
		{
			y = -y;
		}
		temp = x > y ? y : x;
		// Octagonal approximation of sqrt(x*x + y*y) using only shifts: max + min - min/2 - min/4
		// + min/8. Example: (3, 4) gives 7 - 1 - 0 + 0 = 6, against a true distance of 5.
		distance = y + x - (temp >> 1) - (temp >> 2) + (temp >> 3);
		return distance;
	}

	/**
	 * 根据椭圆的长短半径求出椭圆的魔数矩阵
	 * 
	 * @param xLength
	 *            长半径
	 * @param yLength
	 *            短半径
	 * @param alpha
	 *            透明度
	 */
	public final static int[] getEllipseAry(int xLength, int yLength, int alpha)
	{
		int[] a;
		int n;
		int x, a2, y, b2;

		a = new int[xLength * yLength * 4];

		a2 = xLength * xLength;
		b2 = yLength * yLength;

		for (n = 0; n < a.length; n++)
		{
			// The grid is 2*xLength wide and 2*yLength high, stored row by row. A cell is outside
			// when (dx^2 * b^2 + dy^2 * a^2) exceeds a^2 * b^2, which is the ellipse test with the
			// common denominator removed.
			x = n % (2 * xLength);
			y = n / (2 * xLength);

			// (x-a)*(x-a)/(a*a)+(y-b)*(y-b)/(b*b)≤1 此处是整个椭圆的公式 现在省略a*a*b*b这个公分母。
			if ((xLength - x) * (xLength - x) * b2 + (yLength - y)
			        * (yLength - y) * a2 > a2 * b2)
			{
				a[n] = 0xff << 16;
			}
			else
			{
				a[n] = (alpha << 24) | 0xff;
			}
		}
		return a;
	}

	/**
	 * 获取指定文件数据流
	 * 
	 * @param name
	 *            文件名
	 * @return 数据流
	 * @throws Exception
	 */
	public final static DataInputStream getFileStream(String name)
	        throws Exception
	{
		return new DataInputStream(getResourceAsStream(name));
	}

	/**
	 * 获取五行名称
	 * 
	 * @param fiveType
	 *            金木水火土
	 * @return 五行名称
	 */
	public final static String getFiveName(int fiveType)
	{
		return FIVE_NAME[fiveType];
	}

	/**
	 * 获取互相克制
	 * 
	 * @param fiveType
	 *            五行
	 * @param bioType
	 *            克制
	 * @return 五行关系(0:相克 1:相生 2:被相克 3:被相生)
	 */
	public final static int getFiveReciprocity(int fiveType, int bioType)
	{
		// A fiveType outside 0..4 returns 3.
		if (fiveType < 0 || fiveType > 4)
			return 3;

		int result = 0;
		// Returns the column of fiveType's row that holds bioType. If bioType is not in the row,
		// the result stays 0.
		for (int i = 0; i < 4; i++)
		{
			if (fiveRelationTable[fiveType][i] == bioType)
			{
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * 随机不重复取A中指定数量C个数
	 * 
	 * @param A
	 *            数组
	 * @param C
	 *            数目
	 * @return 随机的A中的指定数量的C个元素
	 */
	public static short[] getRandomArrayInArray(short[] A, int C)
	{
		short[] B = new short[C];

		int i = 0;

		while (i < B.length)
		{
			// Same draw-and-remove scheme as creatRandomArray. C must not exceed the number of
			// distinct values in A.
			B[i] = A[random(0, A.length - 1)];

			/*
			 * 不让再取重号
			 */
			short[] b = new short[A.length - 1];
			int k = 0;
			for (int j = 0; j < A.length; j++)
			{
				if (A[j] != B[i])
				{
					b[k++] = A[j];
				}
			}
			A = b;

			i++;
		}

		return B;
	}

	/**
	 * 随机数组中的一个数值(前提是大于0)
	 * 
	 * @param t
	 *            数组
	 * @return 随持到的数值
	 */
	public static short getRandomInArray(short[] t)
	{
		int counter = 0;
		for (int i = 0; i < t.length; i++)
		{
			if (t[i] > 0)
			{
				counter++;
			}
		}
		// Only entries greater than 0 can be picked, so t must contain at least one.
		short[] n = new short[counter];

		counter = 0;
		for (int i = 0; i < t.length; i++)
		{
			if (t[i] > 0)
			{
				n[counter++] = t[i];
			}
		}
		return n[random(0, n.length - 1)];
	}

	/**
	 * 随机出一个小于amount的数
	 * 
	 * @param amount
	 *            最大上限
	 * @return 结果
	 */
	public final static int getRandomInt(int amount)
	{
		// An amount of 0 returns 0 instead of dividing by zero.
		return amount == 0 ? 0 : Math.abs(random.nextInt()) % amount;
	}

	/**
	 * 获取资源数据流
	 * 
	 * @param path
	 *            路径
	 * @return 数据流
	 */
	public static InputStream getResourceAsStream(String path)
	{
		return GRAS.getResourceAsStream(path);
	}

	/**
	 * 返回当前的时间 秒-分钟-小时
	 * 
	 * @param timeType
	 *            时间类型
	 * @param time
	 *            时间[ms]
	 * @return 返回需要的类型的时间
	 */
	public static int getTime(byte timeType, long time)
	{
		int back = 0;
		// Converts milliseconds to whole seconds first. Example: 3725000 ms gives S = 5, M = 2, H
		// = 1. Hours are not wrapped at 24.
		long tempTime = time / 1000;

		switch (timeType)
		{
			case TIME_S:
				back = (int)(tempTime % 60);
				break;
			case TIME_M:
				back = (int)((tempTime % 3600) / 60);
				break;
			case TIME_H:
				back = (int)(tempTime / 3600);
				break;
		}

		return back;
	}

	/**
	 * 获取XY坐标
	 * 
	 * @param sbox
	 *            数据范围
	 * @param argument
	 *            对齐方式
	 * @return 坐标
	 */
	public static short[] getXY(short[] sbox, int argument)
	{
		short[] sxy =
		{ sbox[0], sbox[1] };

		if ((argument & 0x20) != 0)
		{
			// 底部对齐
			sxy[1] += sbox[3];
		}
		if ((argument & 1) != 0)
		{
			// 居中
			sxy[0] += sbox[2] >> 1;
		}
		else if ((argument & 8) != 0)
		{
			// 右对齐
			sxy[0] += sbox[2];
		}
		return sxy;
	}

	/**
	 * 获得两矩形交集 第一个入口参数调用函数会被此变成这两个的交集 相交前提是最右边大于最左边，最底边大于最顶边
	 * 
	 * @param sx
	 *            sx
	 * @param cross_SX
	 *            cross_SX
	 */
	public final static void intersection(short[] sx, short[] cross_SX)
	{
		short u1 = sx[0];
		short v1 = sx[1];
		short u2 = cross_SX[0];
		short v2 = cross_SX[1];
		// Arrays are [left, top, right, bottom]. The arithmetic is done in long so that adding and
		// subtracting the short coordinates cannot overflow.
		long u1w = sx[2] - sx[0] + (long)u1/* [0] */;
		long v1h = sx[3] - sx[1] + (long)v1/* [1] */;
		long u2w = cross_SX[2] - cross_SX[0] + (long)u2/* [0] */;
		long v2h = cross_SX[3] - cross_SX[1] + (long)v2/* [1] */;
		long left = u1 >= u2 ? u1 : u2;
		long top = v1 >= v2 ? v1 : v2;
		// The overlap is the larger left/top paired with the smaller right/bottom. A negative dw
		// or dh means there is no overlap, and that result is written back unchanged.
		long dw = (u1w <= u2w ? u1w : u2w) - left;
		long dh = (v1h <= v2h ? v1h : v2h) - top;
		dw = (dw < Integer.MIN_VALUE ? Integer.MIN_VALUE : dw);
		dh = (dh < Integer.MIN_VALUE ? Integer.MIN_VALUE : dh);
		sx[0] = (short)left;
		sx[1] = (short)top;
		sx[2] = (short)(dw + sx[0]);
		sx[3] = (short)(dh + sx[1]);
	}

	/**
	 * 判断两个矩形的位置，前者是否完全大于后者
	 */
	public final static boolean isContain(short[] sx, short[] cross_SX)
	{
		// Converts [left, top, right, bottom] arrays into x, y, width, height form for contains().
		return contains(sx[0], sx[1], sx[2] - sx[0], sx[3] - sx[1], cross_SX[0],
		        cross_SX[1], cross_SX[2] - cross_SX[0], cross_SX[3]
		                - cross_SX[1]);
	}

	/**
	 * 判断是否为空矩形，长与宽同时为0的矩形视为空矩形
	 */
	public final static boolean isEmpty(short[] sx)
	{
		// A rectangle counts as empty only when both its width and its height are 0.
		return sx[0/* u1 */] == sx[2/* u1w */] && sx[1/* v1 */] == sx[3/* v1h */];
	}

	/**
	 * 判断是否发生随机事件 寻找随机点，小于判定点，及为事件发生
	 */
	public static final boolean isHappened(int possibility)
	{
		return isHappened(possibility, 100);
	}

	/**
	 * 判断是否发生随机事件
	 * 
	 * @param possibility
	 *            发生度
	 * @param total
	 *            总量-随机产生的总量
	 * @return 是否满足随机种子点位置
	 */
	public static final boolean isHappened(int possibility, int total)
	{
		boolean back = false;
		// A possibility of 0 or below is never true, and one at or above total is always true.
		// Otherwise ran ranges over 0..total-1 and the event fires when ran <= possibility, i.e.
		// for possibility + 1 of total values.
		if (possibility > 0)
		{
			if (possibility >= total)
			{
				back = true;
			}
			else
			{
				int ran = Math.abs(random.nextInt()) % total;

				if (ran <= possibility)
				{
					back = true;
				}

			}
		}
		return back;
	}

	public final static boolean isHappened0(int possibility)
	{
		// Same test on a scale of 500 instead of 100.
		return isHappened(possibility, 500);
	}

	/**
	 * 点是否在矩形块中
	 * 
	 * @param x
	 *            x
	 * @param y
	 *            y
	 * @param blockX
	 *            空间块x
	 * @param blockY
	 *            空间块y
	 * @return 是否在空间块中
	 */
	public final static boolean isPointInBlock(int x, int y, int blockX,
	        int blockY)
	{
		boolean isPointInBlock = true;
		short[] block = UIdata.getBlock(blockX, blockY);

		// The block array comes from UIdata.getBlock and is read as [L, T, W, H].
		if (x >= block[0/* L */] && x <= block[0/* L */] + block[2/* W */]
		        && y >= block[1/* T */] && y <= block[1/* T */] + block[3/* H */])
		{
			isPointInBlock = true;
		}
		else
		{
			isPointInBlock = false;
		}
		return isPointInBlock;

	}

	/**
	 * 判断某点是否在给定的矩形中
	 * 
	 * @param x
	 *            所判断点的x坐标
	 * @param y
	 *            所判断点的y坐标
	 * @param x1
	 *            给定矩形一角的x坐标
	 * @param y1
	 *            给定矩形一角的y坐标
	 * @param x2
	 *            给定矩形另一角的x坐标
	 * @param y2
	 *            给定矩形另一角的y坐标
	 * @return true，在矩形中 false，不在矩形中
	 */
	public final static boolean isPointInRect(int x, int y, int x1, int y1,
	        int x2, int y2)
	{
		boolean isPointInRect = false;

		// The corners may be given in either order. Both edges count as inside.
		if (x1 > x2 ? (x <= x1 && x >= x2) : (x >= x1 && x <= x2))
		{
			if (y1 > y2 ? (y <= y1 && y >= y2) : (y >= y1 && y <= y2))
			{
				isPointInRect = true;
			}
		}

		return isPointInRect;
	}

	/**
	 * 点是否落在Rect内
	 * 
	 * @param x
	 *            x
	 * @param y
	 *            y
	 * @param sx[LEFT
	 *            ,TOP, RIGHT , BOTTOM]
	 * @return 是否落在Rect内
	 */
	public final static boolean isPointInRect(int x, int y, short[] sx)
	{
		boolean back = false;
		int w = sx[2] - sx[0];
		int h = sx[3] - sx[1];

		// Requires right >= left and bottom >= top. The right and bottom edges are exclusive: a
		// point exactly on them is outside.
		if ((w | h) >= 0)
		{
			short x0 = sx[0];
			short y0 = sx[1];
			if (x >= x0 && y >= y0)
			{
				w += x0;
				h += y0;
				if ((w >= x0 && w <= x) || (h >= y0 && h <= y))
				{
				}
				else
				{
					back = true;
				}
			}
		}
		return back;
	}

	/**
	 * 判断两矩形交集 此函数的前提是考虑到这两个矩形数组的位置是否正常根据参数的变化而变化的。就是，u0>u1时，u0就在u1的左边。这样则会识别不了他们的交集
	 */
	public final static boolean isRectIntersect(short[] sx, short[] cross_SX)
	{
		// Both rectangles must be non-null and not collapsed to a single point. Edges touch
		// inclusively, so shared borders count as intersecting.
		return sx != null
		        && cross_SX != null
		        && (sx[0] != sx[2] || sx[1] != sx[3])
		        && (cross_SX[0] != cross_SX[2] || cross_SX[1] != cross_SX[3])
		        && (sx[0] <= cross_SX[2] && cross_SX[0] <= sx[2]
		                && sx[1] <= cross_SX[3] && cross_SX[1] <= sx[3]);
	}

	/**
	 * 角度曲线 根据角度，返回余弦值
	 * 
	 * @param ra
	 *            半径
	 * @param digree
	 *            角度 0-256 对应 0-360
	 * @return ACFixedMath 角度的余弦值
	 */
	public final static int lenCos(int ra, int digree)
	{
		int iArcIndex, iRet;

		// Folds any angle in 0..256 into 0..64 so that the 65-entry tables can be used. Angles of
		// 128 or more are mirrored to 256 - d, and then angles above 64 are mirrored to 128 - d.
		iArcIndex = digree >= 128 ? 256 - digree : digree;
		iArcIndex = iArcIndex > 64 ? 128 - iArcIndex : iArcIndex;

		// Table values are cos times 4096, so the >> 12 scales back to the radius. Example:
		// lenCos(100, 0) = (4096 * 100) >> 12 = 100.
		iRet = (cosTable[iArcIndex] * ra) >> 12;

		// Cosine is negative in the second and third quadrants, which are the angles strictly
		// between 64 and 192.
		return digree > 64 && digree < 192 ? -iRet : iRet;
	}

	/**
	 * 角度曲线 根据角度，返回正弦值
	 * 
	 * @param digree
	 *            角度 0-256 对应 0-360
	 * @return ACFixedMath 角度的正弦值
	 */
	public final static int lenSin(int ra, int digree)
	{
		int iArcIndex, iRet;
		iArcIndex = digree >= 128 ? 256 - digree : digree;
		iArcIndex = iArcIndex > 64 ? 128 - iArcIndex : iArcIndex;

		// Same scaling as lenCos. Example: lenSin(100, 64) = (4096 * 100) >> 12 = 100.
		iRet = (sinTable[iArcIndex] * ra) >> 12;

		// Sine is negative only for angles above 128. The fold above already maps the second
		// quadrant back onto the first.
		return digree > 128 ? -iRet : iRet;
	}

	/**
	 * 读取图片并请求内存空间
	 * 
	 * @param filePath
	 *            路径
	 * @return 图片
	 */
	public final static Image loadImage(String filePath)
	{
		Image back = null;
		try
		{
			// Resolves to "/bin/<name>.png". Any failure returns null.
			back = Image.createImage("/bin/" + filePath + ".png");
		}
		catch (Exception e)
		{
		}
		return back;
	}

	/**
	 * 读取到图片
	 * 
	 * @param path
	 *            路径
	 * @return 图片
	 */
	public final static Image loadImage(String path, Image image)
	{
		// Loads only when no image is passed in. An existing image is returned unchanged.
		Image back = image;
		if (back == null)
		{
			try
			{
				back = Image.createImage("/bin/" + path + ".png");
			}
			catch (Exception e)
			{
			}
		}

		return back;
	}

	/**
	 * 加载需要播放的音乐
	 * 
	 * @param path
	 *            资源路径
	 * @return 声音
	 */
	public final static Player loadMusic(String path)
	{
		InputStream inputStream = getResourceAsStream("/bin/" + path);
		Player p = null;

		try
		{
			// The MIME type is chosen from the file extension. An unknown extension passes an
			// empty type. If creating the player fails, p stays null.
			p = Manager.createPlayer(inputStream, path.endsWith("amr") ? "audio/amr" : path.endsWith("mid") ? "audio/midi" : path
			        .endsWith("wav") ? "audio/x-wav" : path.endsWith("aac") ? "audio/3gp" : "");
			p.realize();
			p.prefetch();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return p;
	}

	/**
	 * 播放相应声音
	 * 
	 * @param p
	 *            声音
	 */
	public static final void playSound(Player p)
	{
		if (p != null)
		{
			try
			{
				// 当播放次数为-1时，表示循环播放
				p.setLoopCount(-1);
				p.start();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 绘制字符串
	 * 
	 * @param g
	 *            图形上下文
	 * @param str
	 *            需要绘制的字符串
	 * @param leftSideString
	 *            左侧按键
	 * @param rightSideString
	 *            右侧按键
	 * @param fontColor
	 *            字体颜色
	 * @param edgeColor
	 *            描边颜色
	 */
	public final static void promptString(Graphics g, String str,
	        String leftSideString, String rightSideString, int fontColor,
	        int edgeColor)
	{
		// Draws a dark translucent band from y 128 to 256. Left and right labels are anchored at y
		// 211.
		fillPolygon(g, 10, 128, 620, 128, 0xD0404040);
		UITools.drawVScrollString(g, str, 0, 10, 128, 620, 138,
		        17, fontColor, edgeColor);
		// 描边文字
		if (leftSideString != null)
		{
			Tools.afficheSmall(g, leftSideString, 30, 211, 36, fontColor,
			        edgeColor);
		}
		if (rightSideString != null)
		{
			Tools.afficheSmall(g, rightSideString, 610, 211, 40, fontColor,
			        edgeColor);
		}
	}

	public static int random(int from, int to)
	{
		// Returns a value from 'from' to 'to', both inclusive. Example: random(0, 4) is one of
		// 0..4.
		return Math.abs(random.nextInt()) % (to - from + 1) + from;
	}

	/**
	 * 读取一维数组
	 * 
	 * @param dis
	 *            数据流
	 * @return 一维数组
	 * @throws Exception
	 */
	public final static int[] readArrayInt1(DataInputStream dis)
	        throws Exception
	{
		short a;
		int[] b;
		int i;

		// Format is a short count followed by that many ints. This matches saveArrayInt1 and
		// saveArrayShort1(int[]).
		a = dis.readShort();
		b = new int[a];
		for (i = 0; i < a; i++)
		{
			b[i] = dis.readInt();
		}
		return b;
	}

	/**
	 * 读取一维数组
	 * 
	 * @param dis
	 *            数据流
	 * @return 一维数组
	 * @throws Exception
	 */
	public final static short[] readArrayShort1(DataInputStream dis)
	        throws Exception
	{
		short a;
		short[] b;
		int i;

		a = dis.readShort();
		b = new short[a];
		for (i = 0; i < a; i++)
		{
			b[i] = dis.readShort();
		}
		return b;
	}

	public final static int readFromByteArray(byte[] array, int offset, int size)
	{
		int value = 0;
		int temp, move;

		// Reads size bytes big-endian, with the first byte most significant. Each byte is masked
		// after shifting, so the sign bits from the byte conversion do not spread into higher
		// bytes.
		for (int i = size - 1; i >= 0; --i)
		{
			temp = array[offset + i];
			move = (size - i - 1) << 3;
			value |= (temp << move) & (0x000000FF << move);
		}

		// 处理掉填充上去的位
		switch (size)
		{
			case 1:
				value = (byte)value;
				break;
			case 2:
				value = (short)value;
				break;
		}
		return value;
	}

	/**
	 * 功能:将字符串中第一个"("及其后的内容替换为指定字符串。
	 * 
	 * @param str
	 *            源字符串
	 * @param from
	 *            未使用
	 * @param to
	 *            准备替换成的字符串
	 * @return 替换后的字符串
	 */
	public static String replaceAll(String str, String from, String to)
	{
		// Keeps the text before the first "(" and appends to. The from argument is not used, and
		// str must contain "(".
		int par = str.indexOf("(");
		return new StringBuffer().append(str.substring(0, par)).append(to).toString();
	}

	/**
	 * 写一维数组
	 * 
	 * @param a
	 *            数组
	 * @param dos
	 *            数据流
	 * @throws Exception
	 */
	public final static void saveArrayInt1(int[] a, DataOutputStream dos)
	        throws Exception
	{
		int A;
		int i;

		A = a.length;
		// The length is written as a short, so arrays longer than 32767 entries do not round-trip.
		dos.writeShort(A);
		for (i = 0; i < A; i++)
		{
			dos.writeInt(a[i]);
		}
	}

	/**
	 * 写二维数组
	 * 
	 * @param a
	 *            数组
	 * @param dos
	 *            数据流
	 * @throws Exception
	 */
	public final static void saveArrayInt2(int[][] a, DataOutputStream dos)
	        throws Exception
	{
		int A;
		int i, j;

		A = a.length;

		// Format is a short row count, then for each row a short length followed by its ints. The
		// int[][] saveArrayInt2 overload reads it back.
		dos.writeShort(A);
		for (i = 0; i < A; i++)
		{
			dos.writeShort(a[i].length);
			for (j = 0; j < a[i].length; j++)
			{
				dos.writeInt(a[i][j]);
			}
		}
	}

	/**
	 * 读取二维数组
	 * 
	 * @param dis
	 *            数据流
	 * @return 二维数组
	 * @throws Exception
	 */
	public final static int[][] saveArrayInt2(DataInputStream dis)
	        throws Exception
	{
		short a;
		int[][] b;
		int i, j;

		a = dis.readShort();
		b = new int[a][];
		for (i = 0; i < b.length; i++)
		{
			b[i] = new int[dis.readShort()];
			for (j = 0; j < b[i].length; j++)
			{
				b[i][j] = dis.readInt();
			}
		}
		return b;
	}

	/**
	 * 写一维数组
	 * 
	 * @param a
	 *            数组
	 * @param dos
	 *            数据流
	 * @throws Exception
	 */
	public final static void saveArrayShort1(int[] a, DataOutputStream dos)
	        throws Exception
	{
		int A;
		int i;

		A = a.length;
		dos.writeShort(A);
		for (i = 0; i < A; i++)
		{
			dos.writeInt(a[i]);
		}
	}

	/**
	 * 写一维数组
	 * 
	 * @param a
	 *            数组
	 * @param dos
	 *            数据流
	 * @throws Exception
	 */
	public final static void saveArrayShort1(short[] a, DataOutputStream dos)
	        throws Exception
	{
		int A;
		int i;

		A = a.length;
		dos.writeShort(A);
		for (i = 0; i < A; i++)
		{
			dos.writeShort(a[i]);
		}
	}

	/**
	 * 写二维数组
	 * 
	 * @param a
	 *            数组
	 * @param dos
	 *            数据流
	 * @throws Exception
	 */
	public final static void saveArrayShort2(short[][] a, DataOutputStream dos)
	        throws Exception
	{
		int A;
		int i, j;

		A = a.length;

		dos.writeShort(A);
		for (i = 0; i < A; i++)
		{
			dos.writeShort(a[i].length);
			for (j = 0; j < a[i].length; j++)
			{
				dos.writeShort(a[i][j]);
			}
		}
	}

	/**
	 * 读取二维数组
	 * 
	 * @param dis
	 *            数据流
	 * @return 二维数组
	 * @throws Exception
	 */
	public final static short[][] saveArrayShort2(DataInputStream dis)
	        throws Exception
	{
		short a;
		short[][] b;
		int i, j;

		// Reads the layout written by saveArrayShort2(short[][], ...).
		a = dis.readShort();
		b = new short[a][];
		for (i = 0; i < b.length; i++)
		{
			b[i] = new short[dis.readShort()];
			for (j = 0; j < b[i].length; j++)
			{
				b[i][j] = dis.readShort();
			}
		}
		return b;
	}

	private static String scrollText = "";

	/**
	 * 文本向左边滚动: 以某个速度来向左滚动
	 * 
	 * @param g
	 *            上下文
	 * @param text
	 *            显示的文本
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param w
	 *            显示的宽度
	 * @param h
	 *            显示的高度
	 */
	public final static void scrollStringInRect(Graphics g, String text, int x,
	        int y, int w, int h)
	{
		if (text != null && text != "")
		{
			// A new text restarts scrolling from offset 0. The text is compared by content, not by
			// reference.
			if (!Tools.scrollText.equals(text))
			{
				scrollOffset = 0;
				Tools.scrollText = text;
			}

			g.setClip(x, y, w - 3, h);
			FontDrawer.drawString(g, text, x - scrollOffset, y, 20,
			        g.getColor());
			// Scrolls left 3 pixels per call. When the text has fully passed, the offset becomes
			// -w, so the text re-enters from the right edge.
			scrollOffset += 3;
			if (scrollOffset > dConfig.F_SMALL_DEFAULT.stringWidth(text))
			{
				scrollOffset = -w;
			}
			g.setClip(0, 0, 640, 384);
		}
	}

	/**
	 * 对一维数组快速排序从小到大
	 * 
	 * @param data
	 *            数组
	 */
	public final static void sortByAscending(short[] data, int off, int len)
	{
		// 对数据量很少完成简单的插入排序
		if (len < 7)
		{
			// Ranges shorter than 7 are sorted by insertion sort instead of partitioning.
			for (int i = off; i < len + off; i++)
				for (int j = i; j > off && data[j - 1] > data[j]; j--)
					swap(data, j, j - 1);
			return;
		}

		// 取得枢轴元素的下标
		int m = off + (len >> 1); /* Small arrays, middle element */
		// Pivot choice depends on size. Length 7 uses the middle element. Lengths 8..40 use the
		// median of first, middle and last. Longer ranges take the median of three medians, each
		// spaced len / 8 apart.
		if (len > 7)
		{
			int l = off;
			int n = off + len - 1;
			if (len > 40)
			{
				int s = len / 8;
				l = medianOfThree(data, l, l + s, l + (s * 2));
				m = medianOfThree(data, m - s, m, m + s);
				n = medianOfThree(data, n - (s * 2), n - s, n);
			}
			m = medianOfThree(data, l, m, n);
			/* Mid-size, med of 3 */
		}

		// 取得枢轴元素
		short v = data[m];

		// Three-way partition. Values equal to the pivot are parked at the left end (before a) and
		// the right end (after d). Smaller values gather in a..b, larger ones in c..d.
		int a = off, b = a, c = off + len - 1, d = c;
		while (true)
		{
			while (b <= c && data[b] <= v)
			{
				if (data[b] == v)
				{
					swap(data, a++, b);
				}
				b++;
			}
			while (c >= b && data[c] >= v)
			{
				if (data[c] == v)
				{
					swap(data, c, d--);
				}
				c--;
			}
			if (b > c)
				break;
			swap(data, b++, c--);
		}

		// 将全部枢轴放到中部
		int end = off + len;

		// Swaps the parked equal values from both ends into the middle. The min() moves only as
		// many elements as the shorter of the two blocks.
		int t = Math.min(a - off, b - a);
		swapRange(data, off, b - t, t);

		t = Math.min(d - c, end - d - 1);
		swapRange(data, b, end - t, t);

		// 对两边的数组段进行递归调用
		if ((t = b - a) > 1)
			sortByAscending(data, off, t);
		if ((t = d - c) > 1)
			sortByAscending(data, end - t, t);
	}

	/**
	 * 开平方
	 * 
	 * @param s
	 *            数值
	 * @return 结果
	 */
	public final static int sqrt(int s)
	{
		int y = 0;
		int b;

		if (s > 0)
		{
			y = s;
			while (true)
			{
				// Newton iteration for the integer square root. It stops once the estimate no
				// longer decreases. Example: sqrt(10) goes 10 -> 5 -> 3 -> 3 and returns 3. Inputs
				// of 0 or below return 0.
				b = (s / y + y) >> 1;
				if (b >= y || b <= 0)
					return y;

				y = b;
			}
		}
		return y;
	}

	/**
	 * 停止播放相应声音
	 * 
	 * @param p
	 *            声音
	 */
	public static final void stopSound(Player p)
	{
		if (p != null)
		{
			try
			{
				p.stop();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public final static void swap(short[] a, int i, int j)
	{
		final short T = a[i];
		a[i] = a[j];
		a[j] = T;
	}

	/**
	 * 矩形的位移
	 * 
	 * @param sx
	 *            长方形
	 * @param xx
	 *            x变化量
	 * @param yy
	 *            y变化量
	 */
	public final static void translate(short[] sx, int xx, int yy)
	{
		// Rectangles are [left, top, right, bottom], so both corners move by the same offset.
		sx[0/* u0 */] += xx;
		sx[1/* v0 */] += yy;
		sx[2/* u1w */] += xx;
		sx[3/* v1h */] += yy;
	}

	public static void translate2MapCoordinate(short[] attBox, int mapX,
	        int mapY)
	{
		if (attBox != null)
		{
			attBox[0] += mapX;
			attBox[1] += mapY;
			attBox[2] += mapX;
			attBox[3] += mapY;
		}
	}

	/**
	 * 两矩阵的并集 获得第一个矩阵加第二个矩阵的大集合，并放进第一个参数中
	 * 
	 * @param sx
	 *            sx
	 * @param cross_SX
	 *            cross_SX
	 */
	public final static void union(short[] sx, short[] cross_SX)
	{
		// Takes the smallest left and top and the largest right and bottom of the two, and writes
		// them into sx.
		int x0 = Math.min(sx[0], cross_SX[0]);
		int x1 = Math.max(sx[2], cross_SX[2]);
		int y0 = Math.min(sx[1], cross_SX[1]);
		int y1 = Math.max(sx[3], cross_SX[3]);
		sx[0] = (short)x0;
		sx[1] = (short)y0;
		sx[2] = (short)x1;
		sx[3] = (short)y1;
	}
}
