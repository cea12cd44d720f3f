/*
 * Holds the game's fixed Chinese display text as public static constants. These include a story
 * intro, one-line prompts for refused actions and confirmations, and arrays whose entries are
 * picked by index. Nothing here changes state and there are no methods, so callers read the fields
 * directly and any index they use must stay within that array's length.
 */
package yc.game;

public class dText {
    public static final String STR_GAMESTORY = 
    "秦二世继位，赋税徭役繁重，民怨沸腾，全国各处动荡不安。" +
    "王侯将相，宁有种乎，历史正在改写封王拜相，坐拥天下，" +
    "指点江山，大丈夫当如是！英雄的传奇时代已经悄然到来。" +
    "一代英雄项羽，垓下惜败，冤魂不散，历史重现，" +
    "无间魔王作祟，项羽成就霸业，轮回拾爱......";
    
    public static final String STR_GUWUAMN = "鼓舞已满";
    public static final String STR_HASBUY = "已经购买";
    public static final String STR_LEVELUP = "点击系统按钮，在状态界面培养人物属性！";
    public static final String STR_MAXLEV = "等级已满";
    public static final String STR_MOJIN = "魔晶不足 ，是否购买魔晶？";
    public static final String STR_MONEY = "金钱不足 ，是否购买金钱？";
    public static final String STR_NO = "功能尚未开启";
    public static final String STR_NOBIGMAP = "世界地图尚未开启";
    public static final String STR_NOCHUANSONG = "副本中无法传送";
    public static final String STR_NOMOJIN = "魔晶不足";
    public static final String STR_NOMONEY = "金钱不足";
    public static final String STR_NOSHOP = "商店尚未开启";
    public static final String STR_NOTILI = "体力不足";
    public static final String STR_SAVESUCCESS = "成功存档";
    public static final String STR_SELECTDIF = "请选择难度";
    public static final String STR_SELECTLEV = "请选择一个副本";
    public static final String STR_SURERETURN = "确定返回主菜单？";
    public static final String STR_SURERETURNFUBEN = "确定退出副本？";
    
    /**
     * The rows differ in length: row 0 holds one line, row 1 three and row 2 four. Each later row
     * repeats the previous one and adds one more restore item.
     */
    public static final String saveInfo[][] = {
        new String[]{" 保存游戏数据  "},
            new String[]{"保存游戏数据","恢复人物血量","恢复人物魔法",},
            new String[]{"保存游戏数据","恢复人物血量","恢复人物魔法","恢复人物10点体力",}};
    
    /**
     * Holds four results, so valid indices are 0 to 3. AddResult below also has four entries, but
     * in its own order.
     */
    public static final String updateSkillInfo[]={"学习成功", "金钱不足", "等级不足", "已满级"};
    public static final String AddResult[] = {"加点成功!", "技能点不够!", "等级已满!", "无此技能"};
    /**
     * Holds five messages at indices 0 to 4. The last one asks the player a question rather than
     * stating a plain result.
     */
    public static final String updateReslut[] =
	    {"升级成功", "已满级", "金钱不足", "魔晶不足", "尚未学习装备最高等级，是否购买“突破-史诗”"};
    /**
     * Holds five results, four of which also appear in updateReslut but at different positions. An
     * index chosen for one array therefore shows different text in the other. This field is not
     * final.
     */
    public static String title_reslut[]= {"已满级", "等级不足", "金钱不足", "魔晶不足", "升级成功", };
    
    /**
     * Row 0 holds twenty tips, and row 1 holds two empty strings.
     */
    public static final String tip_game[][]={                                                  
        {"实时更新装备可以使游戏便的更加轻松",
            "技能中的\"药剂专精\"可以额外提升药剂的恢复比例"  , 
            "精英副本有一定难度，进入需谨慎",
            "恢复药剂是按百分比恢复主角血量和法力的", 
            "技能释放的时候，主角是无敌的",
            "任务可以在任务列表中查看，它会告诉你要做什么", 
            "任务除非特殊说明，基本只会在当前主城的副本完成"
            , "好运使者有极其丰厚的奖励，如果你运气够好的话"
            , "任务可以在任务列表中查看，它会告诉你要做什么", 
            "对装备属性不满意的话，去试着去强化装备"
            , "钻石可以提升成功率，当然也可以让投注翻数倍"
            , "宠物的随身商店技能，是需要你点击宠物才能触发"
            , "如果想顺利的完成副本，一定要多带点恢复药剂"
            , "素材可以兑换成金钱，也可以强化装备"
            , "有些素材只在精英副本掉落", "厌倦了刷副本，为什么不试试副本界面中的扫荡"
            , "仓库是所有存档通用的，有用不着的好东西不妨存着"
            , "宠物的智能战斗技能，可以帮你一起对抗敌人"
            , "宠物的自动聊天技能，证明宠物也是挺啰嗦的"
            , "宠物的自动拾取技能，可以节省你很多时间和麻烦"},
        {"", ""}
    };          
    /**
     * Holds sixteen longer loading hints at indices 0 to 15. Several of them expand tips from row
     * 0 of tip_game.
     */
    public static final String[] STR_GAMELOAD = {
        "恢复药剂是按百分比恢复主角血量和法力的。技能中的\"药剂专精\"可以额外提升药剂的恢复比例。",
        "哪怕再强大也不要无视敌人的伤害，能躲避就躲避。蚂蚁咬死大象，马失前蹄的事情往往也是有的。",
        "技能释放的时候，主角是无敌的。当有些攻击无法躲避时，你好好利用这一点。",
        "任务可以在任务列表中查看，多看看当前任务，你就知道该去哪了。",
        "在主城接到的任务，只会在当前主城的副本完成，除非任务说明中清楚提到前往某个主城，否则不要对此有怀疑。",
        "如果缺乏金钱，试着多击杀敌人，另外主城中的好运使者也是不错的选择。",
        "好运使者那里，可以用很少的金钱获得极其丰厚的金钱和钻石奖励。",
        "人物的装备是极其重要的，伴随等级提升，一定要及时更换装备。",
        "如果对装备属性不满意，试着去升级装备，一定有非常大的惊喜。另外，钻石可以提升升级的成功率。",
        "短信商城是个不错的地方，你能在这里获得很多让游戏简单通关的东西。",
        "完成成就可以获得不错的奖励，经常去看看。", 
        "宠物最多有4种技能，可以孵化随机获得，完全看你的人品。",
        "如果想顺利的完成副本，一定要多带点恢复药剂。", 
        "副本中掉落的素材可以兑换成金钱，另外素材也是升级装备的重要材料。",
        "主线副本掉落的素材和精品副本中掉落的素材是不一样的。",
        "如果厌倦了刷副本，你可以试试副本界面的扫荡功能。扫荡是100%过关的，还可以获得不菲的过关奖励",
    };

    /**
     * Idle lines of each pet, indexed by pet id (0..5); a pet with an empty row says nothing.
     */
    public static final String sproutStr[][] = { {}, {}, {}, {}, {}, {} };
}
