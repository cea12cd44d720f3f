/*
 * Scene object that runs its script each tick and paints an animation frame chosen by baseInfo[7];
 * for AI class 16 that frame index comes from comparing system variable 8 with baseInfo[15].
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XBackGround extends XObject {

	
	boolean enabled = false;
	public XBackGround(){
	}
	
	public XBackGround(boolean enabled){
		this.enabled = enabled;
	}
	/**
	 * 比较系统变量8与baseInfo[15] 设置baseInfo[7]
	 */
	public void ai_map_tar(){
		// Applies only to class 16; for example, systemVariates[8]=5 with baseInfo[15]=3 gives 2,
		// equal values give 1, and a smaller value gives 0.
		if(16 == CGame.classAIIDs[baseInfo[0]]){
			if(CGame.systemVariates[8] == baseInfo[15]){
				baseInfo[7] = 1;
			}else if(CGame.systemVariates[8] > baseInfo[15]){
				baseInfo[7] = 2;
			}else{
				baseInfo[7] = 0;
			}
		}
	}
	
	@Override
	public boolean action() {
		// Advances the object's script only.
		scanScript();
		return false;
	}

	@Override
	public boolean canBeChucked() {
		return false;
	}

	@Override
	public boolean canBeHurt() {
		return false;
	}

	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	@Override
	public void initProperty() {
		// Sets baseInfo[7] here so the first paint already uses the chosen frame.
		ai_map_tar();
	}

	@Override
	public void paint(Graphics g,int x,int y) {
		//类型12的对象在状态8、9下不绘制
		if(12 == CGame.classAIIDs[baseInfo[0]] && (CGame.gameState == 8 || CGame.gameState == 9))
			return;
		Animation a = getAnimation();
		if(a != null){
			// baseInfo[7] selects the animation drawn, and flag 1 is passed through as a drawing
			// option.
			a.drawFrameWithNoSuit(g,baseInfo[7],asc[0],x,y,checkFlag(1),false);
			if( !checkFlag(8192) ) {
				showFaceInfo(g, x, y-50);
			}
			if (!checkFlag(8) && !checkFlag(4)) {
				updateAnimation(); // 更新动画
			}
		}
	}

	@Override
	public void setAction() {
	}

	@Override
	public void setDirection(short direction) {
	}

	@Override
	public void setFace() {
	}

}
