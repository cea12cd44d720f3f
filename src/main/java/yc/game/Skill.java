/*
 * Holds one hero skill's progress (level, learned flag, invested points, hot key and cooldown) and
 * turns it into numbers and text by reading rows of the Data and Data_Update tables. A skill's
 * levels occupy consecutive rows starting at skillId. Most lookups read row skillId + max(level-1,
 * 0); next-level prices read row skillId+level. Both are bounded by Data_Update.SKILL_MAX_LEV.
 * learn and upLevel spend points from hero property 11, and clear refunds them. The current hero's
 * skills at indexes 6 and 7 reduce the cooldown and MP cost of any skill.
 */
package yc.game;

public class Skill
{
  public static final int SKILLTYPE_ZHUDONG = 0;
  public static final int SKILLTYPE_ZHUDONGFUZHU = 1;
  public static final int SKILLTYPE_BEIDONG = 2;
  private final byte slot0 = 0;
  private final byte slot1 = 1;
  private final byte slot2 = 2;
  private final byte slot3 = 3;
  private final byte slot4 = 4;
  private final byte slot5 = 5;
  private final byte slot6 = 6;
  private final byte slot7 = 7;
  public static final int UP_LEVEL_SUCC = 0;
  public static final int POINTS_NOT_ENOUGH = 1;
  public static final int MAX_LEVEL = 2;
  public static final int NO_SKILL = 3;
  /**
   * Messages indexed by upLevel's result codes: UP_LEVEL_SUCC, POINTS_NOT_ENOUGH, MAX_LEVEL and
   * NO_SKILL map to entries 0 to 3 in that order.
   */
  public static final String[] AddResult = { "升级成功!", "技能点不够!", "等级已满!", "无此技能" };
  private int skillId;
  public int level;
  private boolean learned;
  /**
   * Sum of points spent through upLevel, which clear refunds to hero property 11. learn spends
   * points without adding them here.
   */
  private int pointCount;
  private int hotKeyIndex;
  private int cdTime;
  private int cdMaxTime;
  public static final int MAXLEVEL = 15;
  public boolean couldLeran;
  public int[] needLev;
  /**
   * Set to -1 when setCDTime clamps a negative time, and to 0 when it is given a positive time.
   */
  byte cdState = -1;

  /**
   * Uses hot key index 5 by default.
   */
  public Skill(int skillId)
  {
    this(skillId, 5);
  }

  public Skill(int skillId, int hotKeyIndex) {
    this.skillId = skillId;
    this.level = 0;
    this.learned = false;
    this.pointCount = 0;
    this.hotKeyIndex = hotKeyIndex;

    // Starts at 60. setCDMaxTime replaces it with getCurMAXCDTime().
    this.cdMaxTime = 60;
    this.cdTime = 0;
  }

  /**
   * Writes this skill's own hotKeyIndex plus 21 into the slot named by the argument, on the hero's
   * current skill page. The hotKeyIndex field itself is not changed.
   */
  public void changeHotKey(int hotKeyIndex) {
    CGame.heros[0].skillSelected[XHero.curSkillPase][hotKeyIndex] = (short)(this.hotKeyIndex + 21);
  }

  /**
   * Builds an 8-entry stat array for the given level. Entry 0 is the MP cost from SKILL_INFO
   * column 9. Entries 1 and 2 come from SKILL_AFFECTED_PROPERTY columns 4 and 9. Entry 6 is
   * getPrice() and entry 7 is SKILL_INFO column 10. Entries 3 to 5 stay 0.
   */
  public short[] changePro(int level, boolean ischange, boolean ischeckLev)
  {
    short[] pro = new short[8];
    if (ischange) {
    } else {
      // Without ischange, a level of 0 or below returns all zeros.
      if (level <= 0) return pro;
    }
    int id = 0;
    for (; id < CGame.curHero.skillIdCache.length; id++) {
      if (CGame.curHero.skillIdCache[id] == this.skillId)
        break;
    }
    int curlevel;
    // Both the max-level branch and the positive-level branch read row level-1, and level 0 falls
    // back to the base row. Example: level 3 reads row skillId+2.
    if (isMAXLev())
      curlevel = level - 1;
    else if (level > 0)
      curlevel = level - 1;
    else
      curlevel = 0;

    pro[0] = Data.SKILL_INFO[(this.skillId + curlevel)][9];
    pro[1] = Data.SKILL_AFFECTED_PROPERTY[(this.skillId + curlevel)][4];
    pro[2] = Data.SKILL_AFFECTED_PROPERTY[(this.skillId + curlevel)][9];
    pro[6] = (short)getPrice();
    pro[7] = Data.SKILL_INFO[(this.skillId + curlevel)][10];
    getPrice(curlevel);

    // A learned skill 7 supplies a percentage cut through its column 10 value. A cost of 40 with a
    // value of 25 becomes 40*75/100 = 30.
    if (CGame.curHero.skills[7].hasLearn()) {
      pro[0] *= 100 - CGame.curHero.skills[7].getCurSkillNeedMapM();
      pro[0] /= 100;
    }

    return pro;
  }

  /**
   * Resets to level 1 and returns pointCount to the hero's point pool. Returns false, and changes
   * nothing, when at level 1 or below.
   */
  public boolean clear()
  {
    boolean flag = false;
    if (this.level > 1) {
      // Only points recorded through upLevel come back; points spent by learn are not in
      // pointCount.
      CGame.heros[0].property[11] += this.pointCount;
      this.pointCount = 0;
      this.level = 1;
      changePro(this.level, true, true);
      CGame.curHero.updatePro((byte)2);
      flag = true;
    }
    return flag;
  }

  public void close() {
    // Only a learned skill is reset; its level drops to 0 and no points are refunded.
    if (this.learned) {
      this.level = 0;
      this.learned = false;
    }
  }

  public boolean couldToLeran()
  {
    // Reports true at max level. Otherwise hero level (property 0) must reach the requirement
    // stored for the current level.
    if (isMAXLev()) {
      return true;
    }
    return CGame.curHero.property[0] >= Data_Update.SKILL_NEED_LEV[this.skillId][this.level];
  }

  public short[] getAffectProperty() {
    return Data.SKILL_AFFECTED_PROPERTY[this.skillId];
  }

  /**
   * Builds '&'-separated text: the name, the current effect text, then either a max-level note or
   * the next level's point cost from row skillId+level, column 6. An unlearned skill shows the
   * base row's cost.
   */
  public String getAllShuXing()
  {
    StringBuffer sb = new StringBuffer();
    if (getLevel() > 0)
    {
      sb.append(new StringBuilder(String.valueOf(getName())).append("&").toString());
      sb.append(new StringBuilder(String.valueOf(getChangeInfo(getLevel()))).append("&").toString());
      if (isMAXLev())
        sb.append("已是最高等级");
      else
        sb.append("学习下一重需要：" + Data.SKILL_INFO[(this.skillId + this.level)][6] + "属性点");
    }
    else {
      sb.append(new StringBuilder(String.valueOf(getName())).append("&").toString());
      sb.append(new StringBuilder(String.valueOf(getChangeInfo(getLevel()))).append("&").toString());
      sb.append("学习此技能需要：" + Data.SKILL_INFO[this.skillId][6] + "属性点");
    }
    return sb.toString();
  }

  /**
   * Recomputes the value from the tables on each call instead of returning cdMaxTime.
   */
  public int getCDMaxTime() {
    int maxTime = getCurMAXCDTime();
    return maxTime;
  }

  public int getCDTime() {
    return this.cdTime;
  }

  /**
   * Fills the effect template of row skillId + max(lev-1, 0). The first M and first X each become
   * pro[0], and the first Y becomes pro[2], or 100 when pro[2] is 0. Example: the template "cost
   * M, Y%" with pro[0]=30 and pro[2]=0 gives "cost 30, 100%".
   */
  public String getChangeInfo(int lev)
  {
    short[] pro = changePro(lev, true, false);
    int curlev;
    if (lev >= Data_Update.SKILL_MAX_LEV[this.skillId])
      curlev = lev - 1;
    else
      curlev = lev > 0 ? lev - 1 : 0;
    String curinfo = Data.STR_SKILL_NAMES[(this.skillId + curlev)][1];
    int id = Data.STR_SKILL_NAMES[(this.skillId + curlev)][1].indexOf("M");
    if (id != -1) {
      String info1 = Data.STR_SKILL_NAMES[(this.skillId + curlev)][1].substring(0, id);
      String info2 = Data.STR_SKILL_NAMES[(this.skillId + curlev)][1].substring(id + 1, Data.STR_SKILL_NAMES[(this.skillId + curlev)][1].length());
      curinfo = new StringBuilder(String.valueOf(info1)).append(String.valueOf(pro[0])).append(info2).toString();
    }
    id = curinfo.indexOf("X");
    if (id != -1) {
      String info1 = curinfo.substring(0, id);
      String info2 = curinfo.substring(id + 1, curinfo.length());
      curinfo = new StringBuilder(String.valueOf(info1)).append(String.valueOf(pro[0])).append(info2).toString();
    }
    id = curinfo.indexOf("Y");
    if (id != -1) {
      String info1 = curinfo.substring(0, id);
      String info2 = curinfo.substring(id + 1, curinfo.length());
      if(pro[2]==0)
    	  pro[2]=100;
      curinfo=new StringBuilder(String.valueOf(info1)).append(String.valueOf(pro[2])).append(info2).toString();
    }
    return curinfo;
  }

  /**
   * Takes its numbers from level lev+1 but always fills the base row's template. Y receives pro[1]
   * instead of pro[2], with no 100 default.
   */
  public String getChangeInfo_next(int lev)
  {
    int curlev = lev + 1;
    short[] pro = changePro(curlev, true, false);
    int id = this.skillId;
    String curinfo = Data.STR_SKILL_NAMES[this.skillId][1];
    int id1 = Data.STR_SKILL_NAMES[this.skillId][1].indexOf("M");
    if (id1 != -1) {
      String info1 = Data.STR_SKILL_NAMES[id][1].substring(0, id1);
      String info2 = Data.STR_SKILL_NAMES[id][1].substring(id1 + 1, Data.STR_SKILL_NAMES[id][1].length());
      curinfo=new StringBuilder(String.valueOf(info1)).append(String.valueOf(pro[0])).append(info2).toString();
    }
    id1 = curinfo.indexOf("X");
    if (id1 != -1) {
      String info1 = curinfo.substring(0, id1);
      String info2 = curinfo.substring(id1 + 1, curinfo.length());
      curinfo=new StringBuilder(String.valueOf(info1)).append(String.valueOf(pro[0])).append(info2).toString();
    }
    id1 = curinfo.indexOf("Y");
    if (id1 != -1) {
      String info1 = curinfo.substring(0, id1);
      String info2 = curinfo.substring(id1 + 1, curinfo.length());
      curinfo=new StringBuilder(String.valueOf(info1)).append(String.valueOf(pro[1])).append(info2).toString();
    }
    return curinfo;
  }
  public String getCurInfo()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(getInfo(false));
    return sb.toString();
  }

  /**
   * Reads SKILL_INFO column 8 of row skillId+level (row level-1 at max level) and multiplies it by
   * 1000/50. A learned skill 6 cuts the result to four fifths when a hero exists. Example: 3
   * becomes 60, then 48.
   */
  public short getCurMAXCDTime() {
    short maxtime = (short)((isMAXLev() ? Data.SKILL_INFO[(this.skillId + (this.level - 1))][8] : Data.SKILL_INFO[(this.skillId + this.level)][8]) * 1000 / 50);

    if (CGame.curHero != null) {
      if (CGame.curHero.skills[6].hasLearn()) {
        maxtime = (short)((short)(maxtime * 4) / 5);
      }
    }
    return maxtime;
  }

  /**
   * Returns SKILL_AFFECTED_PROPERTY column 4 of row skillId + max(level-1, 0).
   */
  public int getCurSkillAtt()
  {
    short[] pro = new short[8];
    int curlev = this.level;
    int id = 0;
    if (this.level > 0) {
      curlev--;
    }
    for (; id < CGame.curHero.skillIdCache.length; id++) {
      if (CGame.curHero.skillIdCache[id] == this.skillId)
        break;
    }
    pro[0] = Data.SKILL_INFO[(this.skillId + curlev)][9];
    pro[1] = Data.SKILL_AFFECTED_PROPERTY[(this.skillId + curlev)][4];
    pro[2] = Data.SKILL_AFFECTED_PROPERTY[(this.skillId + curlev)][9];
    pro[6] = (short)getPrice();
    getPrice(curlev);

    return pro[1];
  }

  /**
   * Returns SKILL_INFO column 10 of the current row. changePro and getMpNeed read this value from
   * skill 7 as the MP cost percentage cut.
   */
  public int getCurSkillNeedMapM() {
    short[] pro = new short[8];
    int curlev = this.level;
    if (this.level > 0) {
      curlev--;
    }
    pro[0] = Data.SKILL_INFO[(this.skillId + curlev)][9];
    pro[1] = Data.SKILL_AFFECTED_PROPERTY[(this.skillId + curlev)][4];
    pro[2] = Data.SKILL_AFFECTED_PROPERTY[(this.skillId + curlev)][9];
    pro[6] = (short)getPrice();
    pro[7] = Data.SKILL_INFO[(curlev + this.skillId)][10];
    return pro[7];
  }

  public int getHotKeyIndex()
  {
    return this.hotKeyIndex;
  }

  /**
   * Returns the base icon from column 0 plus one step per 5 levels, with an extra step at level
   * 14. Levels above 14 return 0. Example: level 7 gives base+1, and level 14 gives base+3.
   */
  public int getIconID() {
    int id = 0;

    if (this.skillId >= 0) {
      if (getLevel() < 14)
      {
        id = Data.SKILL_INFO[this.skillId][0] + this.level / 5;
      }
      else if (getLevel() == 14)
      {
        id = Data.SKILL_INFO[this.skillId][0] + this.level / 5 + 1;
      }
    }

    return id;
  }

  /**
   * Returns base-1 until the hero meets the level requirement, then base plus level/5.
   */
  public int getIconID_Lerning()
  {
    int id = 0;

    if (this.skillId >= 0) {
      if (CGame.heros[0].property[0] >= Data_Update.SKILL_NEED_LEV[this.skillId][this.level])
      {
        id = Data.SKILL_INFO[this.skillId][0] + this.level / 5;
      }
      else
      {
        id = Data.SKILL_INFO[this.skillId][0] - 1;
      }
    }

    return id;
  }

  /**
   * Same as getIconID, except level 0 returns base-1.
   */
  public int getIconID_SKILL() {
    int id = 0;

    if (this.skillId >= 0) {
      if (getLevel() == 0)
      {
        id = Data.SKILL_INFO[this.skillId][0] - 1;
      }
      else if (getLevel() < 14)
      {
        id = Data.SKILL_INFO[this.skillId][0] + this.level / 5;
      }
      else if (getLevel() == 14)
      {
        id = Data.SKILL_INFO[this.skillId][0] + this.level / 5 + 1;
      }
    }

    return id;
  }

  /**
   * With plus1 at level 3 or more, the max-level text is returned immediately. Otherwise the
   * result is an optional '&' (when the base price is positive), the base row's column 2 text,
   * another '&', and the effect text. The effect text is for level+1 with plus1, otherwise for the
   * current level, with level 0 shown as level 1.
   */
  public String getInfo(boolean plus1)
  {
    StringBuffer sb = new StringBuffer();
    if ((plus1) && (this.level >= 3)) {
      return "已到最高等级!";
    }

    if (getUpPrice() > 0) {
      sb.append("&");
    }

    String shengji = "";
    if (plus1) {
      if (this.level == 0) {
        sb.append(new StringBuilder(String.valueOf(Data.STR_SKILL_NAMES[(this.skillId)][2])).append("&").toString());
        shengji = getChangeInfo(1);
      } else if (this.level > 0) {
        sb.append(new StringBuilder(String.valueOf(Data.STR_SKILL_NAMES[(this.skillId)][2])).append("&").toString());
        shengji = getChangeInfo(this.level + 1);
      }
    } else if (this.level == 0) {
      sb.append(new StringBuilder(String.valueOf(Data.STR_SKILL_NAMES[(this.skillId)][2])).append("&").toString());
      shengji = getChangeInfo(1);
    } else {
      sb.append(new StringBuilder(String.valueOf(Data.STR_SKILL_NAMES[(this.skillId)][2])).append("&").toString());
      shengji = getChangeInfo(this.level);
    }
    sb.append(shengji);

    return sb.toString();
  }

  /**
   * At max level, both the column 2 text and the effect text step back to lev-1. Otherwise row
   * skillId+lev is used.
   */
  public String getInfoWithLev(int lev) {
    StringBuffer sb = new StringBuffer();
    String shengji = "";
    if (isMAXLev())
    {
      sb.append(new StringBuilder(String.valueOf(Data.STR_SKILL_NAMES[(this.skillId + (lev - 1))][2])).append("&").toString());
      shengji = getChangeInfo(lev - 1);
    } else {
      sb.append(new StringBuilder(String.valueOf(Data.STR_SKILL_NAMES[(this.skillId + (lev))][2])).append("&").toString());
      shengji = getChangeInfo(lev);
    }
    sb.append(shengji);
    return sb.toString();
  }

  public int getLevel() {
	  return this.level;
  }

  /**
   * Reads row skillId+level-1, so it expects level 1 or more; level 0 reads the row before
   * skillId. Skill 7's cut is applied as in changePro.
   */
  public short getMpNeed() {
    isMAXLev();
    short mp = Data.SKILL_INFO[(this.skillId + this.level - 1)][9];
    if (CGame.curHero.skills[7].hasLearn()) {
      mp = (short)((short)(mp * (100 - CGame.curHero.skills[7].getCurSkillNeedMapM())) / 100);
    }
    return mp;
  }

  public String getName() {
    if (isMAXLev())
    {
      return Data.STR_SKILL_NAMES[(this.skillId + this.level - 1)][0];
    }
    int curlevel = this.level > 0 ? this.level - 1 : 0;
    return Data.STR_SKILL_NAMES[(this.skillId + curlevel)][0];
  }

  public int getNeedLev()
  {
    return Data_Update.SKILL_NEED_LEV[this.skillId][this.level];
  }

  /**
   * Shows the name and the stored required level plus one. The '#0' prefixes are used when hero
   * property 0 meets the requirement, and '#1'/'#2' when it does not.
   */
  public String getNeedinfo()
  {
    StringBuffer sb = new StringBuffer();
    if (CGame.heros[0].property[0] >= Data_Update.SKILL_NEED_LEV[this.skillId][this.level]) {
      sb.append("#0技能：" + getName() + "&");
      sb.append("#0需求等级：" + (Data_Update.SKILL_NEED_LEV[this.skillId][this.level] + 1));
    } else {
      sb.append("#1技能：" + getName() + "&");
      sb.append("#2需求等级：" + (Data_Update.SKILL_NEED_LEV[this.skillId][this.level] + 1));
    }
    return sb.toString();
  }

  public int getPointCount() {
    return this.pointCount;
  }

  /**
   * Price of the next level is column 6 of row skillId+level, or of row level-1 at max level.
   * Example: at level 2 it reads row skillId+2.
   */
  public int getPrice() {
    if (isMAXLev())
    {
      return Data.SKILL_INFO[(this.skillId + (this.level - 1))][6];
    }
    return Data.SKILL_INFO[(this.skillId + this.level)][6];
  }

  /**
   * Reads column 6 of row skillId+lev with no max-level adjustment.
   */
  public int getPrice(int lev)
  {
    return Data.SKILL_INFO[(this.skillId + lev)][6];
  }

  public int getRequiredPointsStart() {
    return Data.SKILL_INFO[this.skillId][6];
  }

  public int getSkillID() {
    return this.skillId;
  }

  public String getSkillLevel() {
    return "等级" + (this.level + 1);
  }

  public int getSkillType()
  {
    int curlev = this.level;
    if (isMAXLev()) {
      curlev--;
    }
    return Data.SKILL_INFO[(this.skillId + curlev)][1];
  }

  public int getUpPrice()
  {
    return Data.SKILL_INFO[this.skillId][6];
  }

  /**
   * Steps through rows four at a time; lev 2 reads row skillId+8.
   */
  public String getUpdatePoint(int lev) {
    StringBuffer sb = new StringBuffer();
    sb.append(Data.STR_SKILL_NAMES[(this.skillId + lev * 4)][2] + "");
    return sb.toString();
  }

  /**
   * Any level above 0 counts as learned, even when the flag is false.
   */
  public boolean hasLearn() {
    return this.level > 0 ? true : this.learned;
  }

  public boolean isHasLearn() {
    return this.learned;
  }

  public boolean isMAXLev() {
    return this.level >= Data_Update.SKILL_MAX_LEV[this.skillId];
  }

  public boolean isPassive()
  {
    int curlev = this.level;
    if (isMAXLev()) {
      curlev--;
    }
    return Data.SKILL_INFO[(this.skillId + curlev)][1] == 2;
  }

  /**
   * Spends getPrice() from hero property 11 and raises the level by one, but leaves pointCount
   * unchanged.
   */
  public boolean learn() {
    boolean flag = false;
    if (CGame.heros[0].property[11] >= getPrice()) {
      CGame.heros[0].property[11] -= getPrice();
      this.level += 1;
      this.learned = true;
      changePro(this.level, true, true);
      CGame.heros[0].updatePro((byte)2);
      flag = true;
    }
    return flag;
  }

  /**
   * Marks the skill learned without spending points, raising its level by one unless it is maxed.
   * An already learned skill is left unchanged.
   */
  public void open()
  {
    if (!this.learned) {
      if (!isMAXLev()) {
        this.level += 1;
      }
      this.learned = true;
    }
  }

  /**
   * The stored maximum always ends as getCurMAXCDTime().
   */
  public void setCDMaxTime(int time) {
    this.cdMaxTime = time;
    this.cdMaxTime = getCurMAXCDTime();
  }

  /**
   * A negative time clamps to 0 and sets cdState to -1, a positive time sets cdState to 0, and
   * exactly 0 leaves cdState unchanged.
   */
  public void setCDTime(int time) {
    this.cdTime = time;

    if (this.cdTime < 0) {
      this.cdTime = 0;
      this.cdState = -1;
    }

    if (time > 0) {
      this.cdState = 0;
    }
  }

  public void setHasLearn(boolean has)
  {
    this.learned = has;
  }

  public void setHotKeyIndex(int index)
  {
    this.hotKeyIndex = index;
  }

  public void setLevel(int lev)
  {
    this.level = lev;
  }

  public void setMaxLev()
  {
    // After this, isMAXLev() holds, so level-based lookups read row level-1.
    this.level = Data_Update.SKILL_MAX_LEV[this.skillId];
  }

  public void setNeedLev(int[] needlev)
  {
    this.needLev = needlev;
  }

  public void setPointCount(int pt)
  {
    this.pointCount = pt;
  }

  public void setSkillID(int id) {
    this.skillId = id;
  }

  /**
   * Returns MAX_LEVEL or POINTS_NOT_ENOUGH without changing anything. On success, points are spent
   * at the current level's price, and pointCount grows by the same amount.
   */
  public int upLevel()
  {
    if (isMAXLev()) {
      return MAX_LEVEL;
    }
    // The price is read before the level increment, so the cost comes from the current level's
    // row. Example: at level 2 it charges column 6 of row skillId+2, the same value getPrice()
    // returns.
    if (CGame.heros[0].property[11] < getPrice(this.level)) {
      return POINTS_NOT_ENOUGH;
    }

    CGame.heros[0].property[11] -= getPrice(this.level);
    this.pointCount += getPrice(this.level);
    this.level += 1;
    if (this.level > 0) {
      this.learned = true;
    }
    changePro(this.level, true, true);
    // Only the skill whose id equals SKILL_TO_TOOLS[3] refreshes the current hero's properties.
    if (this.skillId == Data_Update.SKILL_TO_TOOLS[3]) {
      CGame.curHero.updatePro((byte)2);
    }
    return UP_LEVEL_SUCC;
  }
}
