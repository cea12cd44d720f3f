/*
 * Global flags, all on by default, that the image and resource-naming code checks.
 */
package yc.android;

public class AndroidConfig {

	//false表示不切割动画,否则切割
	public static boolean use_animation_split = true;
	//false表示不换名字,否则换
	public static boolean use_changename = true;
	public static boolean inAndroid = true;
	
	
	
}
