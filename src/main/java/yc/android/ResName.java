/*
 * Holds the resource file paths under /bin/ani/ as statics. It splits '&'-separated messages and
 * reads the rename table line by line until an HTML closing tag or the end of the stream.
 */
package yc.android;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import yc.game.Tools;

/**
 *  名称表
 */
public class ResName {
	//动画
	 public static     String    ANI_PATH_ACT="/bin/ani/Animation/";
	//名称表读取器
	      public static     BufferedReader bufread;

   public static     int   resType  = 0;
   /**
    * These paths are public and non-final, so any code can repoint them at runtime; only F_PATH
    * and ResCount are fixed.
    */
   public static     String    FN_ANIMATION="/bin/ani/animation.bin";
   public static     String    FN_OP="/bin/ani/choice.bin";
   public static     String    FN_CONFIG="/bin/ani/config.bin";
   public static     String    STR_FN_CSS="/bin/ani/CSS.bin";
   public static     String    FN_FLYDATA="/bin/ani/flyer.bin";
   public static     String    FN_GAME_DATA="/bin/ani/gameData.bin";
   public static     String    KEY_MAP_FILENAME="/bin/ani/keyArray.bin";
   public static     String    FN_MAP="/bin/ani/map.bin";
   public static     String    FN_SCRIPT_CONFIG="/bin/ani/questvar.bin";
   public static     String    FN_CG="/bin/ani/res.bin";
   public static     String    FN_SCENE="/bin/ani/scenes.bin";
   public static     String    FN_SCRIPT="/bin/ani/script.bin";
   public static     String    FN_STRING="/bin/ani/string.bin";
   public static     String    FILE_UIDATA="/bin/ani/uiform.bin";
   //文件目录
   public static final String  F_PATH="/bin/ani/";
   
   public static     String    FILE_UIANI="/bin/ani/uires.bin";
   public static final int    ResCount=15;

  public ResName() {
    
  }

  /**
   * Splits s on '&'. Each '&' closes the current piece, even an empty one, so "a&&b" gives
   * {"a","","b"}. A trailing '&' adds no empty last piece, so "a&" gives {"a"}. An empty s returns
   * null, not an empty array.
   */
  public static String[] breakLongMsg(String s) {
    Vector vector = new Vector(10, 5);
    StringBuffer stringbuffer = new StringBuffer();
    int j = s.length();
    int i;
    for (i = 0; i < j; i++) {
      char c = s.charAt(i);
      if (c != '&') {
        stringbuffer.append(c);
      } else {
        vector.addElement(stringbuffer.toString());
        stringbuffer.delete(0, stringbuffer.length());
      }
    }
    // After the loop i always equals j; the length check is what stops a trailing '&' from adding
    // an empty piece.
    if (i == j && stringbuffer.length() > 0) {
      vector.addElement(stringbuffer.toString());
    }
    int k = vector.size();
    if (k > 0) {
      String as[] = new String[k];
      for (int l = 0; l < k; l++) {
        as[l] = (String) vector.elementAt(l);
      }
      return as;
    } else {
      return null;
    }
  }

  /**
   * 动画对应表换名字
   */
  static public void initResName() {
     // Nothing is read unless use_changename is on.
     if(AndroidConfig.use_changename){
      try {

          //名称表路径
          String  REL_PATH="/bin/ani/reName";

          DataInputStream dis = Tools.getFileStream(REL_PATH);
          //用BufferedReader读一行
          BufferedReader reader= new BufferedReader( new InputStreamReader(dis));
    	  String    tempStr;
    	  // Stops at the end of the stream or at the first line containing </HTML> or </html>;
    	  // other spellings such as </Html> do not stop it.
    	  while(true){  
        		  tempStr = reader.readLine();
        		   if( tempStr==null ||tempStr.indexOf("</HTML>")!=-1 ||tempStr.indexOf("</html>")!=-1){
        			   break;
        		  }
           	 
    
    	 }
    
      } catch (Exception e) {
        // Any exception while opening or reading is printed and swallowed, so the caller carries
        // on.
        e.printStackTrace();
      }
     }

  }

}
