/*
 * Returns the text before the first "(" joined with a replacement.
 */
package yc.game;

public class XString { 

	 
	public static String replaceAll( String s1, String s2, String s3) { 
         // s2 is never read. Without "(", indexOf gives -1 and substring throws.
         int index = s1.indexOf("(");
		return s1.substring(0,index) + s3  ;  			
	} 

}
