/*
 * Defines named numeric IDs as constants: Form_ constants numbering forms, and B_ constants
 * numbering controls, grouped by the name part after B_ and ending in bt, or, tb or sb plus a
 * number. Every value is a short except Form_buyItem, Form_exitFuben and Form_buyGame, which are
 * ints. Many Form_ names share a value, and each B_ group restarts its numbering near 1. A bare B_
 * value therefore only identifies a control together with the form it belongs to. The interface
 * has no methods and holds nothing but these values, which other code reads by name.
 */
package yc.game;

/**
 * Fields in an interface are implicitly public, static and final, so the modifiers below change
 * nothing. Each field is a compile-time constant, and Java copies its value into every class that
 * reads it. Changing a number here only takes effect in classes that are compiled again.
 */
public interface dFormID {
    /**
     * The single form ID with value 0, and the lowest one in the file.
     */
    public static final short  Form_cover  = 0;   // 封面
    /**
     * Value 1 is held by this name alone among the form IDs.
     */
    public static final short  Form_lording_N  = 1;
    /**
     * Form_pause_N and Form_x_waibu both hold 2. Java rejects two case labels with the same value
     * in one switch, so a switch over form IDs can name only one of them. An equality test against
     * 2 is true for both names.
     */
    public static final short  Form_pause_N  = 2;
    public static final short  Form_x_waibu  = 2;
    /**
     * Form_x_waibu2 holds 3, the same value as Form_fuben_C declared two lines below. Any code
     * comparing a form ID with either name gets the same result.
     */
    public static final short  Form_x_waibu2  = 3;

    /**
     * From here on the list pairs older short names with Form_x_ names, and most values from 2 to
     * 30 appear under two names. For example, 4 is both Form_tongji_C and Form_shuxing, and 18 is
     * both Form_fuben and Form_x_shuxing.
     */
    public static final short  Form_fuben_C  = 3;
    public static final short  Form_tongji_C  = 4;   //统计
    /**
     * Form_fuben_1 holds 5, which Form_beibao, declared much further down, also holds.
     */
    public static final short  Form_fuben_1  = 5;
    public static final short  Form_fuben_2  = 6;
    /**
     * Shares 6 with Form_fuben_2 on the line above.
     */
    public static final short  Form_jineng  = 6;     //技能界面
    /**
     * Form_zhuanjing and Form_tongji_1 both hold 7. The pattern repeats for 8 (Form_tongji_2,
     * Form_chengjiu) and 9 (Form_tongji_3, Form_xitong).
     */
    public static final short  Form_zhuanjing  = 7;   //专精界面
    public static final short  Form_tongji_1  = 7;   //统计界面
    public static final short  Form_tongji_2  = 8;   //统计界面
    public static final short  Form_chengjiu  = 8;   //成就界面
    public static final short  Form_tongji_3  = 9;   //统计界面
    public static final short  Form_xitong  = 9;   //系统界面
    /**
     * 10 and the 11 on the next line each belong to one name only, so a switch may use them freely
     * alongside the others.
     */
    public static final short  Form_shangdian  = 10;   //商店界面
    public static final short  Form_pingmu  = 11;
    /**
     * Form_renwu and Form_cundang_1 share 12.
     */
    public static final short  Form_renwu  = 12;   //任务界面
    public static final short  Form_cundang_1  = 12;   //存档界面
    /**
     * Declared before the two 13 entries although its value is 14. Order of declaration has no
     * effect on the values. Form_erji_2 below also holds 14.
     */
    public static final short  Form_duihua_1 = 14;   //对话界面1
    /**
     * Form_cundang_2 and Form_erji_1 share 13.
     */
    public static final short  Form_cundang_2  = 13;   //存档界面
    public static final short  Form_erji_1  = 13;   //二级界面1
    public static final short  Form_erji_2  = 14;   //二级界面2
    /**
     * 15 is held only by Form_daditu.
     */
    public static final short  Form_daditu  = 15;   //大地图
    /**
     * Form_erji_3 and Form_xuecao share 16, and the next pair, Form_pingjia and Form_qiangzhi,
     * share 17.
     */
    public static final short  Form_erji_3  = 16;   //二级界面3
    public static final short  Form_xuecao  = 16;
    public static final short  Form_pingjia = 17;   //评价界面
    public static final short  Form_qiangzhi  = 17;
    /**
     * Holds 19 while placed among the 17 and 18 entries. It shares 19 with Form_x_chengjiu further
     * down.
     */
    public static final short  Form_cundang = 19;   //存档界面
    /**
     * Holds 4, the same as Form_tongji_C, although it sits between 19 and 18 in the listing.
     */
    public static final short  Form_shuxing  = 4;
    /**
     * Form_fuben and Form_x_shuxing both hold 18.
     */
    public static final short  Form_fuben  = 18;   //副本界面
    public static final short  Form_x_shuxing  = 18;   // 新属性界面
    public static final short  Form_x_chengjiu  = 19;   // 成就界面
    /**
     * Each of 20 to 27 is held by one Form_x_ name and one older name: 20 x_beibao and cangku, 21
     * x_xianshu and duihua, 22 x_xianling and chuanjian, 23 x_hecheng and dubo, 24 x_xitong and
     * fengmian.
     */
    public static final short  Form_x_beibao  = 20;   // 背包界面
    public static final short  Form_cangku  = 20;   //仓库界面
    public static final short  Form_x_xianshu  = 21;   // 仙术界面
    public static final short  Form_duihua = 21;   //对话界面
    public static final short  Form_x_xianling  = 22;   //仙灵界面
    public static final short  Form_chuanjian  = 22;
    public static final short  Form_x_hecheng  = 23;
    public static final short  Form_dubo = 23;
    public static final short  Form_x_xitong  = 24;   //系统设置界面
    public static final short  Form_fengmian = 24;   // 封面界面
    /**
     * Form_x_sx1 to Form_x_sx3 hold 25 to 27, the same values as Form_fengmian1, Form_fengmian2
     * and Form_chengjiu1 in the alternating lines.
     */
    public static final short  Form_x_sx1  = 25;   // 属性界面1
    public static final short  Form_fengmian1 = 25;   //封面1
    public static final short  Form_x_sx2  = 26;   //属性界面2
    public static final short  Form_fengmian2 = 26;   //封面2
    public static final short  Form_x_sx3  = 27;
    public static final short  Form_chengjiu1 = 27;   // 成就界面1
    /**
     * Form_duanxin (28) and Form_xchongwu (29) come before Form_x_sx4 and Form_x_sx5, which hold
     * the same two values.
     */
    public static final short  Form_duanxin = 28;
    public static final short  Form_xchongwu = 29;
    public static final short  Form_x_sx4  = 28;
    public static final short  Form_x_sx5  = 29;
    /**
     * Holds 44 while placed before the 30 to 43 run. 44 is held by this name only, and the run
     * continues without it to Form_x_cj2 at 43.
     */
    public static final short  Form_x_xt1  = 44;   // 系统界面
    /**
     * Form_x_bb1 and Form_xguoguankk share 30, the last shared value in the list. From 31 onward
     * each form value belongs to one name.
     */
    public static final short  Form_x_bb1  = 30;
    public static final short  Form_xguoguankk = 30;
    /**
     * Form_x_bb2 up to Form_x_cj2 take 31 to 43 in steps of one with no repeats. For example,
     * Form_x_xl1 is 37.
     */
    public static final short  Form_x_bb2  = 31;
    public static final short  Form_x_bb3  = 32;
    public static final short  Form_x_xs1  = 33;
    public static final short  Form_x_xs2  = 34;
    public static final short  Form_x_xs3  = 35;
    public static final short  Form_x_xs4  = 36;
    public static final short  Form_x_xl1  = 37;
    public static final short  Form_x_xl2  = 38;
    public static final short  Form_x_xl3  = 39;
    public static final short  Form_x_hc1  = 40;   // 合成界面系统
    public static final short  Form_x_hc2  = 41;
    public static final short  Form_x_cj1  = 42;
    public static final short  Form_x_cj2  = 43;   // 成就界面
    /**
     * 48 is held only by Form_x_2j.
     */
    public static final short  Form_x_2j  = 48;
    /**
     * Form_x_rw1 and Form_x_rw2 take 55 and 56. Form_x_renwu sits below them at 54.
     */
    public static final short  Form_x_rw1  = 55;   // 任务
    public static final short  Form_x_rw2  = 56;   // 任务
    /**
     * Holds 5, the same value as Form_fuben_1.
     */
    public static final short  Form_beibao  = 5;
    /**
     * 88 and 89 are far above the rest of the short form IDs, which stop at 56.
     */
    public static final short  Form_jingyingfuben  = 88;
    public static final short  Form_siwang  = 89;
    /**
     * Form_x_sd1 to Form_x_sd3 take 45 to 47, just after Form_x_xt1 at 44 and just before
     * Form_x_2j at 48.
     */
    public static final short  Form_x_sd1  = 45;
    public static final short  Form_x_sd2  = 46;
    public static final short  Form_x_sd3  = 47;
    /**
     * Form_x_shangd to Form_x_renwu take 51 to 54 in one step each.
     */
    public static final short  Form_x_shangd  = 51;
    public static final short  Form_x_waibu3  = 52;
    public static final short  Form_x_jnkj  = 53;
    public static final short  Form_x_renwu  = 54;

    /**
     * B_cover_bt1 to bt5 take 1 to 5, with the suffix number equal to the value.
     */
    public static final short  B_cover_bt1  = 1;
    public static final short  B_cover_bt2  = 2;
    public static final short  B_cover_bt3  = 3;
    public static final short  B_cover_bt4  = 4;
    public static final short  B_cover_bt5  = 5;


    /**
     * In the B_fuben_1 group the suffix numbers do not follow the values: or6 is 1, or1 is 2, bt1
     * is 3 and tb1 is 4. tb2 to tb4 are 5 to 7, and bt2 to bt4 are 8 to 10. The group covers 1 to
     * 10 with each value used once.
     */
    public static final short  B_fuben_1_tb1  = 4;
    public static final short  B_fuben_1_bt1  = 3;
    public static final short  B_fuben_1_or1  = 2;
    public static final short  B_fuben_1_or6  = 1;
    public static final short  B_fuben_1_tb2  = 5;
    public static final short  B_fuben_1_tb3  = 6;
    public static final short  B_fuben_1_tb4  = 7;
    public static final short  B_fuben_1_bt2  = 8;
    public static final short  B_fuben_1_bt3  = 9;
    public static final short  B_fuben_1_bt4  = 10;


    /**
     * B_fuben_C_btN equals N + 1, so bt1 is 2 and bt7 is 8. or1 takes the remaining value 1, so
     * the group covers 1 to 8.
     */
    public static final short  B_fuben_C_bt1  = 2;
    public static final short  B_fuben_C_bt2  = 3;
    public static final short  B_fuben_C_bt3  = 4;
    public static final short  B_fuben_C_bt4  = 5;
    public static final short  B_fuben_C_bt5  = 6;
    public static final short  B_fuben_C_bt6  = 7;
    public static final short  B_fuben_C_bt7  = 8;
    public static final short  B_fuben_C_or1  = 1;

    /**
     * The B_fuben group without a suffix letter after fuben spreads over 1 to 47. orN equals N for
     * 1 to 6, and btN equals N + 6 for 1 to 5 (bt3 is 9). The tb members start at 12, and or7 ends
     * the range at 47.
     */
    public static final short  B_fuben_bt1  = 7;
    public static final short  B_fuben_bt2  = 8;
    public static final short  B_fuben_bt3  = 9;
    public static final short  B_fuben_bt4  = 10;
    public static final short  B_fuben_bt5  = 11;


    /**
     * Within B_fuben_2, or3 holds 1 and or2 holds 2, so the suffix order runs opposite to the
     * values.
     */
    public static final short  B_fuben_2_or2  = 2;
    public static final short  B_fuben_2_or3  = 1;
    /**
     * B_fuben_or1 to or6 equal their suffix numbers, 1 to 6, and so share values with the
     * B_fuben_2 pair above. They can only be told apart by which form they are compared under.
     */
    public static final short  B_fuben_or1  = 1;
    public static final short  B_fuben_or2  = 2;
    public static final short  B_fuben_or3  = 3;
    public static final short  B_fuben_or4  = 4;
    public static final short  B_fuben_or5  = 5;
    public static final short  B_fuben_or6  = 6;
    /**
     * tb1 and tb2 are 12 and 13. The numbering then jumps: tb3 to tb32 equal N + 14, so tb3 is 17
     * and tb10 is 24. The gap 14 to 16 is filled by tb33 to tb35 further down.
     */
    public static final short  B_fuben_tb1  = 12;
    public static final short  B_fuben_tb2  = 13;
    public static final short  B_fuben_tb3  = 17;
    public static final short  B_fuben_tb4  = 18;
    public static final short  B_fuben_tb5  = 19;
    public static final short  B_fuben_tb6  = 20;
    public static final short  B_fuben_tb7  = 21;
    public static final short  B_fuben_tb8  = 22;
    public static final short  B_fuben_tb9  = 23;
    public static final short  B_fuben_tb10  = 24;
    public static final short  B_fuben_tb11  = 25;
    public static final short  B_fuben_tb12  = 26;
    public static final short  B_fuben_tb13  = 27;
    public static final short  B_fuben_tb14  = 28;
    public static final short  B_fuben_tb15  = 29;
    public static final short  B_fuben_tb16  = 30;
    public static final short  B_fuben_tb17  = 31;
    public static final short  B_fuben_tb18  = 32;
    public static final short  B_fuben_tb19  = 33;
    public static final short  B_fuben_tb20  = 34;
    public static final short  B_fuben_tb21  = 35;
    public static final short  B_fuben_tb22  = 36;
    public static final short  B_fuben_tb23  = 37;
    public static final short  B_fuben_tb24  = 38;
    public static final short  B_fuben_tb25  = 39;
    public static final short  B_fuben_tb26  = 40;
    public static final short  B_fuben_tb27  = 41;
    public static final short  B_fuben_tb28  = 42;
    public static final short  B_fuben_tb29  = 43;
    public static final short  B_fuben_tb30  = 44;
    public static final short  B_fuben_tb31  = 45;
    public static final short  B_fuben_tb32  = 46;
    /**
     * tb33 to tb35 take 14 to 16, the values skipped between tb2 (13) and tb3 (17). These three
     * numbers are the only way to reach that stretch.
     */
    public static final short  B_fuben_tb33  = 14;
    public static final short  B_fuben_tb34  = 15;
    public static final short  B_fuben_tb35  = 16;


    /**
     * 47 is one above tb32 (46), so or7 is the highest value in the B_fuben group.
     */
    public static final short  B_fuben_or7  = 47;

    /**
     * B_jineng covers 1 to 36 with no repeats. bt1 to bt7 are N + 6 (7 to 13), bt8 and bt9 are 14
     * and 15, bt18 takes 16, bt10 takes 17, and bt11 to bt15 are N + 7 (18 to 22).
     */
    public static final short  B_jineng_bt1  = 7;
    public static final short  B_jineng_bt2  = 8;
    public static final short  B_jineng_bt3  = 9;
    public static final short  B_jineng_bt4  = 10;
    public static final short  B_jineng_bt5  = 11;
    public static final short  B_jineng_bt6  = 12;
    public static final short  B_jineng_bt7  = 13;
    public static final short  B_jineng_bt9  = 15;
    /**
     * bt10 is 17 and bt18 just below is 16, so the suffix order of these two is reversed against
     * their values.
     */
    public static final short  B_jineng_bt10  = 17;
    public static final short  B_jineng_bt8  = 14;
    public static final short  B_jineng_bt18  = 16;
    public static final short  B_jineng_bt11  = 18;
    public static final short  B_jineng_bt12  = 19;
    public static final short  B_jineng_bt13  = 20;
    public static final short  B_jineng_bt14  = 21;
    public static final short  B_jineng_bt15  = 22;
    /**
     * B_jineng_tbN equals N + 24 for tb1 to tb12, including the out-of-order tb11 and tb12
     * declarations. For example, tb6 is 30 and tb12 is 36.
     */
    public static final short  B_jineng_tb1  = 25;
    public static final short  B_jineng_tb2  = 26;
    public static final short  B_jineng_tb3  = 27;
    public static final short  B_jineng_tb4  = 28;
    public static final short  B_jineng_tb5  = 29;
    public static final short  B_jineng_tb6   = 30;
    public static final short  B_jineng_tb11   = 35;
    public static final short  B_jineng_tb12   = 36;
    public static final short  B_jineng_tb7  = 31;
    public static final short  B_jineng_tb8  = 32;
    public static final short  B_jineng_tb9  = 33;
    public static final short  B_jineng_tb10 = 34;
    /**
     * bt17 (24) and bt16 (23) close the bt range right under tb1 (25).
     */
    public static final short  B_jineng_bt17  = 24;
    public static final short  B_jineng_bt16  = 23;
    /**
     * or1 to or6 take the lowest values, 1 to 6, one below bt1 at 7.
     */
    public static final short  B_jineng_or1   = 1;
    public static final short  B_jineng_or2   = 2;
    public static final short  B_jineng_or3   = 3;
    public static final short  B_jineng_or4   = 4;
    public static final short  B_jineng_or5   = 5;
    public static final short  B_jineng_or6   = 6;


    /**
     * B_shuxing_btN equals N + 11 for bt1 to bt41, covering 12 to 52. For example, bt20 is 31. The
     * or members below fill 1 to 11, and the group continues past 52 in the later B_shuxing block.
     */
    public static final short  B_shuxing_bt1  = 12;
    public static final short  B_shuxing_bt2  = 13;
    public static final short  B_shuxing_bt3  = 14;
    public static final short  B_shuxing_bt4  = 15;
    public static final short  B_shuxing_bt5  = 16;
    public static final short  B_shuxing_bt6  = 17;
    public static final short  B_shuxing_bt7  = 18;
    public static final short  B_shuxing_bt8  = 19;
    public static final short  B_shuxing_bt9  = 20;
    public static final short  B_shuxing_bt10  = 21;
    public static final short  B_shuxing_bt11  = 22;
    public static final short  B_shuxing_bt12  = 23;
    public static final short  B_shuxing_bt13  = 24;
    public static final short  B_shuxing_bt14  = 25;
    public static final short  B_shuxing_bt15  = 26;
    public static final short  B_shuxing_bt16  = 27;
    public static final short  B_shuxing_bt17  = 28;
    public static final short  B_shuxing_bt18  = 29;
    public static final short  B_shuxing_bt19  = 30;
    public static final short  B_shuxing_bt20  = 31;
    public static final short  B_shuxing_bt21  = 32;
    public static final short  B_shuxing_bt22  = 33;
    public static final short  B_shuxing_bt23  = 34;
    public static final short  B_shuxing_bt24  = 35;
    public static final short  B_shuxing_bt25  = 36;
    public static final short  B_shuxing_bt26  = 37;
    public static final short  B_shuxing_bt27  = 38;
    public static final short  B_shuxing_bt28  = 39;
    public static final short  B_shuxing_bt29  = 40;
    public static final short  B_shuxing_bt30  = 41;
    public static final short  B_shuxing_bt31  = 42;
    public static final short  B_shuxing_bt32  = 43;
    public static final short  B_shuxing_bt33  = 44;
    public static final short  B_shuxing_bt34  = 45;
    public static final short  B_shuxing_bt35  = 46;
    public static final short  B_shuxing_bt36  = 47;
    public static final short  B_shuxing_bt37  = 48;
    public static final short  B_shuxing_bt38  = 49;
    public static final short  B_shuxing_bt39  = 50;
    public static final short  B_shuxing_bt40  = 51;
    public static final short  B_shuxing_bt41  = 52;
    /**
     * B_shuxing_orN equals N for or1 to or11, stopping just under bt1 at 12.
     */
    public static final short  B_shuxing_or1  = 1;
    public static final short  B_shuxing_or2  = 2;
    public static final short  B_shuxing_or3  = 3;
    public static final short  B_shuxing_or4  = 4;
    public static final short  B_shuxing_or5  = 5;
    public static final short  B_shuxing_or6  = 6;
    public static final short  B_shuxing_or7  = 7;
    public static final short  B_shuxing_or8  = 8;
    public static final short  B_shuxing_or9  = 9;
    public static final short  B_shuxing_or10  = 10;
    public static final short  B_shuxing_or11  = 11;


    /**
     * B_pingmu covers 1 to 34 with each value used once. or1 and or2 are 1 and 2, bt1 to bt6 are N
     * + 2 (3 to 8), and tb1 to tb3 are 9 to 11. tb4 to tb12 are N + 8 (12 to 20), or4 is 21, bt7
     * is 22, or5 to or11 are N + 18 (23 to 29), and bt8 to bt12 are N + 22 (30 to 34).
     */
    public static final short  B_pingmu_tb3   = 11;
    public static final short  B_pingmu_or1   = 1;
    public static final short  B_pingmu_or2   = 2;
    /**
     * bt4 is declared before bt1 to bt3 but holds 6, matching the N + 2 rule of its run.
     */
    public static final short  B_pingmu_bt4   = 6;
    public static final short  B_pingmu_bt1   = 3;
    public static final short  B_pingmu_bt2   = 4;
    public static final short  B_pingmu_bt3   = 5;
    public static final short  B_pingmu_bt5   = 7;
    public static final short  B_pingmu_bt6   = 8;
    public static final short  B_pingmu_bt7   = 22;
    public static final short  B_pingmu_tb1   = 9;
    public static final short  B_pingmu_tb2   = 10;
    /**
     * or4 at 21 sits between tb12 (20) and bt7 (22), outside the order of the other or members.
     */
    public static final short  B_pingmu_or4   = 21;
    public static final short  B_pingmu_tb4   = 12;
    public static final short  B_pingmu_tb5   = 13;
    public static final short  B_pingmu_tb6   = 14;
    public static final short  B_pingmu_tb7   = 15;
    public static final short  B_pingmu_tb8   = 16;
    public static final short  B_pingmu_tb9   = 17;
    public static final short  B_pingmu_tb10   = 18;
    public static final short  B_pingmu_tb11   = 19;
    public static final short  B_pingmu_tb12   = 20;
    public static final short  B_pingmu_or5   = 23;
    public static final short  B_pingmu_or6   = 24;
    public static final short  B_pingmu_or7   = 25;
    public static final short  B_pingmu_or8   = 26;
    public static final short  B_pingmu_or9   = 27;
    public static final short  B_pingmu_or10   = 28;
    public static final short  B_pingmu_or11  = 29;
    public static final short  B_pingmu_bt8  = 30;
    public static final short  B_pingmu_bt9  = 31;
    public static final short  B_pingmu_bt10  = 32;
    public static final short  B_pingmu_bt11  = 33;
    public static final short  B_pingmu_bt12  = 34;

    /**
     * B_pause_N has a single member, bt1 at 1.
     */
    public static final short  B_pause_N_bt1  = 1;

    /**
     * B_tongji_1_btN equals N, 1 to 5.
     */
    public static final short  B_tongji_1_bt1  = 1;
    public static final short  B_tongji_1_bt2  = 2;
    public static final short  B_tongji_1_bt3  = 3;
    public static final short  B_tongji_1_bt4  = 4;
    public static final short  B_tongji_1_bt5  = 5;


    /**
     * B_tongji_2 holds or4 at 1 and bt3 at 2. Its suffix numbers do not start at 1.
     */
    public static final short  B_tongji_2_bt3  = 2;
    public static final short  B_tongji_2_or4  = 1;

    /**
     * In B_tongji_3, or4 is 1 and or3 is 2, and tbN equals N + 2 (tb1 is 3, tb6 is 8).
     */
    public static final short  B_tongji_3_or3  = 2;
    public static final short  B_tongji_3_or4  = 1;
    public static final short  B_tongji_3_tb1  = 3;
    public static final short  B_tongji_3_tb2  = 4;
    public static final short  B_tongji_3_tb3  = 5;
    public static final short  B_tongji_3_tb4  = 6;
    public static final short  B_tongji_3_tb5  = 7;
    public static final short  B_tongji_3_tb6  = 8;

    /**
     * In B_tongji_C, bt1 to bt3 take 1 to 3, or1 follows at 4 and tb1 at 5, so the bt members come
     * first here.
     */
    public static final short  B_tongji_C_bt1  = 1;
    public static final short  B_tongji_C_bt2  = 2;
    public static final short  B_tongji_C_bt3  = 3;
    public static final short  B_tongji_C_or1  = 4;
    public static final short  B_tongji_C_tb1  = 5;

    /**
     * B_duihua uses or1 and or2 for 1 and 2, and tb1 and tb2 for 3 and 4.
     */
    public static final short  B_duihua_or1  = 1;
    public static final short  B_duihua_or2  = 2;
    public static final short  B_duihua_tb1  = 3;
    public static final short  B_duihua_tb2  = 4;

    // 任务界面
    public static final short  B_renwu_bt1  = 7;
    /**
     * B_renwu covers 1 to 26 without repeats. bt1 to bt9 are N + 6 (7 to 15), or1 to or6 are 1 to
     * 6, and tb1 to tb9 are N + 15 (16 to 24). or7 is 25 and tb10 is 26.
     */
    public static final short  B_renwu_bt2  = 8;
    public static final short  B_renwu_bt3  = 9;
    public static final short  B_renwu_bt4  = 10;
    public static final short  B_renwu_bt5  = 11;
    public static final short  B_renwu_bt6  = 12;
    public static final short  B_renwu_bt7  = 13;
    public static final short  B_renwu_bt8  = 14;
    public static final short  B_renwu_bt9  = 15;
    public static final short  B_renwu_or1  = 1;
    public static final short  B_renwu_or2  = 2;
    public static final short  B_renwu_or3  = 3;
    public static final short  B_renwu_or4  = 4;
    public static final short  B_renwu_or5  = 5;
    public static final short  B_renwu_or6  = 6;
    /**
     * or7 at 25 sits between tb9 (24) and tb10 (26), so tb10 does not follow the N + 15 rule of
     * the other tb members.
     */
    public static final short  B_renwu_or7  = 25;
    public static final short  B_renwu_tb1  = 16;
    public static final short  B_renwu_tb2  = 17;
    public static final short  B_renwu_tb3  = 18;
    public static final short  B_renwu_tb4  = 19;
    public static final short  B_renwu_tb5  = 20;
    public static final short  B_renwu_tb6  = 21;
    public static final short  B_renwu_tb7  = 22;
    public static final short  B_renwu_tb8  = 23;
    public static final short  B_renwu_tb9  = 24;
    public static final short  B_renwu_tb10  = 26;

    // 存档界面
    public static final short  B_cundang_bt1  = 1;
    /**
     * B_cundang covers 1 to 14. bt1 to bt4 are 1 to 4, or1 to or3 are 5 to 7, tb1 to tb6 are N + 7
     * (8 to 13), and bt5 takes the top value 14.
     */
    public static final short  B_cundang_bt2  = 2;
    public static final short  B_cundang_bt3  = 3;
    public static final short  B_cundang_bt4  = 4;
    public static final short  B_cundang_bt5  = 14;
    public static final short  B_cundang_or1  = 5;
    public static final short  B_cundang_or2  = 6;
    public static final short  B_cundang_or3  = 7;
    public static final short  B_cundang_tb1  = 8;
    public static final short  B_cundang_tb2  = 9;
    public static final short  B_cundang_tb3  = 10;
    public static final short  B_cundang_tb4  = 11;
    public static final short  B_cundang_tb5  = 12;
    public static final short  B_cundang_tb6  = 13;

    /**
     * B_cundang_1 covers 1 to 7. or1 and or2 are 1 and 2, bt1 to bt3 are N + 2 (3 to 5), tb1 is 6
     * and or3 is 7. B_cundang_2 below only has or1 and or2 at 1 and 2.
     */
    public static final short  B_cundang_1_bt1  = 3;
    public static final short  B_cundang_1_bt2  = 4;
    public static final short  B_cundang_1_bt3  = 5;
    public static final short  B_cundang_1_or1  = 1;
    public static final short  B_cundang_1_or2  = 2;
    public static final short  B_cundang_1_or3  = 7;
    public static final short  B_cundang_1_tb1  = 6;
    public static final short  B_cundang_2_or1  = 1;
    public static final short  B_cundang_2_or2  = 2;

    /**
     * B_daditu_orN equals N for or1 to or11. The group has no bt or tb members.
     */
    public static final short  B_daditu_or1  = 1;
    public static final short  B_daditu_or2  = 2;
    public static final short  B_daditu_or3  = 3;
    public static final short  B_daditu_or4  = 4;
    public static final short  B_daditu_or5  = 5;
    public static final short  B_daditu_or6  = 6;
    public static final short  B_daditu_or7  = 7;
    public static final short  B_daditu_or8  = 8;
    public static final short  B_daditu_or9  = 9;
    public static final short  B_daditu_or10  = 10;
    public static final short  B_daditu_or11  = 11;

    /**
     * In B_qiangzhi, tb1 takes 3 and or3 takes 4, so the or values are not contiguous.
     */
    public static final short  B_qiangzhi_or1  = 1;
    public static final short  B_qiangzhi_or2  = 2;
    public static final short  B_qiangzhi_or3  = 4;
    public static final short  B_qiangzhi_tb1  = 3;

    // 评价界面
    public static final short  B_pingjia_bt1  = 3;
    /**
     * B_pingjia puts or1 and or2 at 1 and 2, and bt1 to bt4 at N + 2 (3 to 6), with bt1 on the
     * line above at 3.
     */
    public static final short  B_pingjia_bt2  = 4;
    public static final short  B_pingjia_bt3  = 5;
    public static final short  B_pingjia_bt4  = 6;
    public static final short  B_pingjia_or1  = 1;
    public static final short  B_pingjia_or2  = 2;

    /**
     * B_lording_N has a single member, bt1 at 1.
     */
    public static final short  B_lording_N_bt1  = 1;



    /**
     * B_duihua_1 follows the B_duihua layout for or1, or2, tb1 and tb2 (1 to 4) and adds tb3 and
     * tb4 as 5 and 6.
     */
    public static final short  B_duihua_1_or1  = 1;
    public static final short  B_duihua_1_or2  = 2;
    public static final short  B_duihua_1_tb1  = 3;
    public static final short  B_duihua_1_tb2  = 4;
    public static final short  B_duihua_1_tb3  = 5;
    public static final short  B_duihua_1_tb4  = 6;

    /**
     * These three form IDs are ints rather than shorts, and their values 96 to 98 are above every
     * short form ID in the file. A switch on a short value may still use them as case labels,
     * because Java accepts an int constant that fits in a short.
     */
    public static final int  Form_buyItem  = 96;
    public static final int  Form_exitFuben  = 97;
    public static final int  Form_buyGame  = 98;

    /**
     * B_x_shuxing covers 1 to 39 with each value once. or1 and or2 are 1 and 2, bt1 to bt8 are N +
     * 2 (3 to 10), or3 to or6 are N + 8 (11 to 14), and tb1 to tb7 are N + 14 (15 to 21).
     */
    public static final short  B_x_shuxing_or1  = 1;
    public static final short  B_x_shuxing_or2  = 2;
    public static final short  B_x_shuxing_bt1  = 3;
    public static final short  B_x_shuxing_bt2  = 4;
    public static final short  B_x_shuxing_bt3  = 5;
    public static final short  B_x_shuxing_bt4  = 6;
    public static final short  B_x_shuxing_bt5  = 7;
    public static final short  B_x_shuxing_bt6  = 8;
    public static final short  B_x_shuxing_bt7  = 9;
    public static final short  B_x_shuxing_bt8  = 10;
    public static final short  B_x_shuxing_tb1  = 15;
    public static final short  B_x_shuxing_tb2  = 16;
    public static final short  B_x_shuxing_tb3  = 17;
    public static final short  B_x_shuxing_tb4  = 18;
    public static final short  B_x_shuxing_tb5  = 19;
    public static final short  B_x_shuxing_tb6  = 20;
    public static final short  B_x_shuxing_tb7  = 21;
    /**
     * tb8 is 24, above tb9 (22) and tb10 (23), so the tb suffix order breaks here. tb11 to tb17
     * then resume as N + 20 (31 to 37).
     */
    public static final short  B_x_shuxing_tb8  = 24;
    public static final short  B_x_shuxing_tb9  = 22;
    public static final short  B_x_shuxing_tb10  = 23;
    public static final short  B_x_shuxing_tb11  = 31;
    public static final short  B_x_shuxing_tb12  = 32;
    public static final short  B_x_shuxing_tb13  = 33;
    public static final short  B_x_shuxing_tb14  = 34;
    public static final short  B_x_shuxing_tb15  = 35;
    public static final short  B_x_shuxing_tb16  = 36;
    public static final short  B_x_shuxing_tb17  = 37;
    /**
     * bt9 to bt14 are N + 16 (25 to 30), filling the space between tb8 (24) and tb11 (31). bt15
     * and bt16 take 38 and 39 above tb17.
     */
    public static final short  B_x_shuxing_bt9  = 25;
    public static final short  B_x_shuxing_bt10  = 26;
    public static final short  B_x_shuxing_bt11  = 27;
    public static final short  B_x_shuxing_bt12  = 28;
    public static final short  B_x_shuxing_bt13  = 29;
    public static final short  B_x_shuxing_bt14  = 30;
    public static final short  B_x_shuxing_bt15  = 38;
    public static final short  B_x_shuxing_bt16  = 39;

    /**
     * or3 to or6 sit between bt8 (10) and tb1 (15).
     */
    public static final short  B_x_shuxing_or3  = 11;
    public static final short  B_x_shuxing_or4  = 12;
    public static final short  B_x_shuxing_or5  = 13;
    public static final short  B_x_shuxing_or6  = 14;

    /**
     * B_x_renwu places or1 and or2 at 1 and 2, bt1 to bt8 at N + 2 (3 to 10), and or3 to or5 at N
     * + 8 (11 to 13). B_x_chengjiu and B_x_xianshu repeat this layout for the same names, and
     * B_x_hecheng, B_x_xianling and B_x_beibao repeat most of it.
     */
    public static final short  B_x_renwu_or1  = 1;
    public static final short  B_x_renwu_or2  = 2;
    public static final short  B_x_renwu_or3  = 11;
    public static final short  B_x_renwu_or4  = 12;
    public static final short  B_x_renwu_or5  = 13;
    public static final short  B_x_renwu_bt1  = 3;
    public static final short  B_x_renwu_bt2  = 4;
    public static final short  B_x_renwu_bt3  = 5;
    public static final short  B_x_renwu_bt4  = 6;
    public static final short  B_x_renwu_bt5  = 7;
    public static final short  B_x_renwu_bt6  = 8;
    public static final short  B_x_renwu_bt7  = 9;
    public static final short  B_x_renwu_bt8  = 10;

    /**
     * Same numbers as the B_x_renwu members of the same suffix, so B_x_chengjiu_bt5 and
     * B_x_renwu_bt5 are both 7.
     */
    public static final short  B_x_chengjiu_or1  = 1;
    public static final short  B_x_chengjiu_or2  = 2;
    public static final short  B_x_chengjiu_or3  = 11;
    public static final short  B_x_chengjiu_or4  = 12;
    public static final short  B_x_chengjiu_or5  = 13;
    public static final short  B_x_chengjiu_bt1  = 3;
    public static final short  B_x_chengjiu_bt2  = 4;
    public static final short  B_x_chengjiu_bt3  = 5;
    public static final short  B_x_chengjiu_bt4  = 6;
    public static final short  B_x_chengjiu_bt5  = 7;
    public static final short  B_x_chengjiu_bt6  = 8;
    public static final short  B_x_chengjiu_bt7  = 9;
    public static final short  B_x_chengjiu_bt8  = 10;

    /**
     * B_x_xianshu extends the B_x_renwu layout with bt9 to bt11 at N + 5 (14 to 16). B_x_beibao
     * has the same three values for its bt9 to bt11.
     */
    public static final short  B_x_xianshu_or1  = 1;
    public static final short  B_x_xianshu_or2  = 2;
    public static final short  B_x_xianshu_or3  = 11;
    public static final short  B_x_xianshu_or4  = 12;
    public static final short  B_x_xianshu_or5  = 13;
    public static final short  B_x_xianshu_bt1  = 3;
    public static final short  B_x_xianshu_bt2  = 4;
    public static final short  B_x_xianshu_bt3  = 5;
    public static final short  B_x_xianshu_bt4  = 6;
    public static final short  B_x_xianshu_bt5  = 7;
    public static final short  B_x_xianshu_bt6  = 8;
    public static final short  B_x_xianshu_bt7  = 9;
    public static final short  B_x_xianshu_bt8  = 10;
    public static final short  B_x_xianshu_bt9  = 14;
    public static final short  B_x_xianshu_bt10  = 15;
    public static final short  B_x_xianshu_bt11  = 16;

    /**
     * B_chengjiu1 alternates kinds in value order: or1 is 1, bt1 is 2, tb1 is 3, and bt2 and bt3
     * are 4 and 5.
     */
    public static final short  B_chengjiu1_or1  = 1;
    public static final short  B_chengjiu1_bt1  = 2;
    public static final short  B_chengjiu1_tb1  = 3;
    public static final short  B_chengjiu1_bt2  = 4;
    public static final short  B_chengjiu1_bt3  = 5;

    /**
     * B_chuanjian_orN equals N for or1 to or11, and bt1 and bt2 follow at 12 and 13. The
     * declarations are interleaved, but the values cover 1 to 13 once each.
     */
    public static final short  B_chuanjian_or1  = 1;
    public static final short  B_chuanjian_bt1  = 12;
    public static final short  B_chuanjian_bt2  = 13;
    public static final short  B_chuanjian_or2  = 2;
    public static final short  B_chuanjian_or5  = 5;
    public static final short  B_chuanjian_or6  = 6;
    public static final short  B_chuanjian_or7  = 7;
    public static final short  B_chuanjian_or8  = 8;
    public static final short  B_chuanjian_or9  = 9;
    public static final short  B_chuanjian_or10  = 10;
    public static final short  B_chuanjian_or11  = 11;
    /**
     * or3 and or4 are declared last, but they still follow the orN = N rule.
     */
    public static final short  B_chuanjian_or3  = 3;
    public static final short  B_chuanjian_or4  = 4;

    /**
     * B_chengjiu covers 1 to 36. orN is N for or1 to or7, btN is N + 7 for bt1 to bt10 (8 to 17),
     * and tbN is N + 17 for tb1 to tb19. For example, tb1 is 18 and tb19 is 36.
     */
    public static final short  B_chengjiu_or1  = 1;
    public static final short  B_chengjiu_or2  = 2;
    public static final short  B_chengjiu_or3  = 3;
    public static final short  B_chengjiu_or4  = 4;
    public static final short  B_chengjiu_or5  = 5;
    public static final short  B_chengjiu_or6  = 6;
    public static final short  B_chengjiu_or7  = 7;
    public static final short  B_chengjiu_bt1  = 8;
    public static final short  B_chengjiu_bt2  = 9;
    public static final short  B_chengjiu_bt3  = 10;
    public static final short  B_chengjiu_bt4  = 11;
    public static final short  B_chengjiu_bt5  = 12;
    public static final short  B_chengjiu_bt6  = 13;
    public static final short  B_chengjiu_bt7  = 14;
    public static final short  B_chengjiu_bt8  = 15;
    public static final short  B_chengjiu_bt9  = 16;
    public static final short  B_chengjiu_bt10  = 17;
    public static final short  B_chengjiu_tb1  = 18;
    public static final short  B_chengjiu_tb2  = 19;
    public static final short  B_chengjiu_tb3  = 20;
    public static final short  B_chengjiu_tb4  = 21;
    public static final short  B_chengjiu_tb5  = 22;
    public static final short  B_chengjiu_tb6  = 23;
    public static final short  B_chengjiu_tb7  = 24;
    public static final short  B_chengjiu_tb8  = 25;
    public static final short  B_chengjiu_tb9  = 26;
    public static final short  B_chengjiu_tb10  = 27;
    public static final short  B_chengjiu_tb11  = 28;
    public static final short  B_chengjiu_tb12  = 29;
    public static final short  B_chengjiu_tb13  = 30;
    public static final short  B_chengjiu_tb14  = 31;
    public static final short  B_chengjiu_tb15  = 32;
    public static final short  B_chengjiu_tb16  = 33;
    public static final short  B_chengjiu_tb17  = 34;
    public static final short  B_chengjiu_tb18  = 35;
    public static final short  B_chengjiu_tb19  = 36;

    /**
     * B_cangku covers 1 to 69 without repeats. or1 to or9 equal 1 to 9, and btN equals N + 9 for
     * bt1 to bt55. For example, bt30 is 39 and bt55 is 64.
     */
    public static final short  B_cangku_or1  = 1;
    public static final short  B_cangku_or2  = 2;
    public static final short  B_cangku_or3  = 3;
    public static final short  B_cangku_or4  = 4;
    public static final short  B_cangku_or5  = 5;
    public static final short  B_cangku_or6  = 6;
    public static final short  B_cangku_or7  = 7;
    public static final short  B_cangku_or8  = 8;
    public static final short  B_cangku_or9  = 9;
    public static final short  B_cangku_bt1  = 10;
    public static final short  B_cangku_bt2  = 11;
    public static final short  B_cangku_bt3  = 12;
    public static final short  B_cangku_bt4  = 13;
    public static final short  B_cangku_bt5  = 14;
    public static final short  B_cangku_bt6  = 15;
    public static final short  B_cangku_bt7  = 16;
    public static final short  B_cangku_bt8  = 17;
    public static final short  B_cangku_bt9  = 18;
    public static final short  B_cangku_bt10  = 19;
    public static final short  B_cangku_bt11  = 20;
    public static final short  B_cangku_bt12  = 21;
    public static final short  B_cangku_bt13  = 22;
    public static final short  B_cangku_bt14  = 23;
    public static final short  B_cangku_bt15  = 24;
    public static final short  B_cangku_bt16  = 25;
    public static final short  B_cangku_bt17  = 26;
    public static final short  B_cangku_bt18  = 27;
    public static final short  B_cangku_bt19  = 28;
    public static final short  B_cangku_bt20  = 29;
    public static final short  B_cangku_bt21  = 30;
    public static final short  B_cangku_bt22  = 31;
    public static final short  B_cangku_bt23  = 32;
    public static final short  B_cangku_bt24  = 33;
    public static final short  B_cangku_bt25  = 34;
    public static final short  B_cangku_bt26  = 35;
    public static final short  B_cangku_bt27  = 36;
    public static final short  B_cangku_bt28  = 37;
    public static final short  B_cangku_bt29  = 38;
    public static final short  B_cangku_bt30  = 39;
    public static final short  B_cangku_bt31  = 40;
    public static final short  B_cangku_bt32  = 41;
    public static final short  B_cangku_bt33  = 42;
    public static final short  B_cangku_bt34  = 43;
    public static final short  B_cangku_bt35  = 44;
    public static final short  B_cangku_bt36  = 45;
    public static final short  B_cangku_bt37  = 46;
    public static final short  B_cangku_bt38  = 47;
    public static final short  B_cangku_bt39  = 48;
    public static final short  B_cangku_bt40  = 49;
    public static final short  B_cangku_bt41  = 50;
    public static final short  B_cangku_bt42  = 51;
    public static final short  B_cangku_bt43  = 52;
    public static final short  B_cangku_bt44  = 53;
    public static final short  B_cangku_bt45  = 54;
    public static final short  B_cangku_bt46  = 55;
    public static final short  B_cangku_bt47  = 56;
    public static final short  B_cangku_bt48  = 57;
    public static final short  B_cangku_bt49  = 58;
    public static final short  B_cangku_bt50  = 59;
    public static final short  B_cangku_bt51  = 60;
    public static final short  B_cangku_bt52  = 61;
    public static final short  B_cangku_bt53  = 62;
    public static final short  B_cangku_bt54  = 63;
    public static final short  B_cangku_bt55  = 64;
    /**
     * sb1 and sb2 take 65 and 66 directly after bt55, and tb1 to tb3 follow at 67 to 69.
     */
    public static final short  B_cangku_sb1  = 65;
    public static final short  B_cangku_sb2  = 66;
    public static final short  B_cangku_tb1  = 67;
    public static final short  B_cangku_tb2  = 68;
    public static final short  B_cangku_tb3  = 69;


    /**
     * B_x_shangd covers 1 to 8. or1 and or2 are 1 and 2, bt1 to bt3 are N + 2 (3 to 5), and or3 to
     * or5 are N + 3 (6 to 8). B_x_xitong below uses the same layout.
     */
    public static final short  B_x_shangd_or1  = 1;
    public static final short  B_x_shangd_or2  = 2;
    public static final short  B_x_shangd_or3  = 6;
    public static final short  B_x_shangd_or4  = 7;
    public static final short  B_x_shangd_or5  = 8;
    /**
     * The bt members are declared from bt3 down to bt1, but each still equals its suffix number
     * plus 2.
     */
    public static final short  B_x_shangd_bt3  = 5;
    public static final short  B_x_shangd_bt2  = 4;
    public static final short  B_x_shangd_bt1  = 3;

    /**
     * B_x_hc1 covers 1 to 17 once each. or1 is 1, bt5 is 2, or3 to or5 equal 3 to 5, bt7 is 6, tbN
     * is N + 6 for tb1 to tb10 (7 to 16), and bt6 is 17.
     */
    public static final short  B_x_hc1_or1  = 1;
    public static final short  B_x_hc1_or3  = 3;
    public static final short  B_x_hc1_or4  = 4;
    public static final short  B_x_hc1_or5  = 5;
    public static final short  B_x_hc1_bt5  = 2;
    public static final short  B_x_hc1_tb1  = 7;
    public static final short  B_x_hc1_tb2  = 8;
    public static final short  B_x_hc1_tb3  = 9;
    public static final short  B_x_hc1_tb4  = 10;
    public static final short  B_x_hc1_tb5  = 11;
    public static final short  B_x_hc1_tb6  = 12;
    public static final short  B_x_hc1_tb7  = 13;
    public static final short  B_x_hc1_tb8  = 14;
    public static final short  B_x_hc1_tb9 = 15;
    public static final short  B_x_hc1_tb10  = 16;
    public static final short  B_x_hc1_bt6  = 17;
    /**
     * bt7 at 6 sits below every tb value, unlike bt6 at 17 above them.
     */
    public static final short  B_x_hc1_bt7  = 6;


    /**
     * B_x_hecheng follows the B_x_renwu layout for or1, or2 and bt1 to bt8, with or3 and or4 at 11
     * and 12.
     */
    public static final short  B_x_hecheng_or1  = 1;
    public static final short  B_x_hecheng_or2 = 2;
    public static final short  B_x_hecheng_or3  = 11;
    public static final short  B_x_hecheng_or4  = 12;
    public static final short  B_x_hecheng_bt1  = 3;
    public static final short  B_x_hecheng_bt2  = 4;
    public static final short  B_x_hecheng_bt3  = 5;
    public static final short  B_x_hecheng_bt4  = 6;
    public static final short  B_x_hecheng_bt5  = 7;
    public static final short  B_x_hecheng_bt6  = 8;
    public static final short  B_x_hecheng_bt7  = 9;
    public static final short  B_x_hecheng_bt8  = 10;

    /**
     * B_x_hc2 covers 1 to 34 once each. or1 and or2 are 1 and 2, bt1 to bt3 are 3 to 5, bt22 is 6,
     * or3 is 7 and tb1 is 8. bt4 to bt13 are N + 5 (9 to 18), tb3 to tb12 are N + 16 (19 to 28),
     * and or4 is 29.
     */
    public static final short  B_x_hc2_or1 = 1;
    public static final short  B_x_hc2_or2 = 2;
    public static final short  B_x_hc2_or3 = 7;
    public static final short  B_x_hc2_or4 = 29;
    public static final short  B_x_hc2_bt1 = 3;
    public static final short  B_x_hc2_bt2 = 4;
    public static final short  B_x_hc2_bt3 = 5;
    public static final short  B_x_hc2_bt22 = 6;
    public static final short  B_x_hc2_bt4 = 9;
    public static final short  B_x_hc2_bt5 = 10;
    public static final short  B_x_hc2_bt6 = 11;
    public static final short  B_x_hc2_bt7 = 12;
    public static final short  B_x_hc2_bt8 = 13;
    public static final short  B_x_hc2_bt9 = 14;
    /**
     * bt23 at 33 sits between tb15 (32) and tb16 (34), declared earlier than either.
     */
    public static final short  B_x_hc2_bt23 = 33;
    public static final short  B_x_hc2_bt10 = 15;
    public static final short  B_x_hc2_bt11= 16;
    public static final short  B_x_hc2_bt12 = 17;
    public static final short  B_x_hc2_bt13 = 18;
    public static final short  B_x_hc2_tb1 = 8;
    public static final short  B_x_hc2_tb3 = 19;
    public static final short  B_x_hc2_tb4 = 20;
    public static final short  B_x_hc2_tb5= 21;
    public static final short  B_x_hc2_tb6 = 22;
    public static final short  B_x_hc2_tb7 = 23;
    public static final short  B_x_hc2_tb8 = 24;
    public static final short  B_x_hc2_tb9 = 25;
    public static final short  B_x_hc2_tb10= 26;
    public static final short  B_x_hc2_tb11 = 27;
    public static final short  B_x_hc2_tb12 = 28;
    /**
     * tb13 to tb15 are N + 17 (30 to 32), one step higher than tb3 to tb12 because or4 occupies
     * 29.
     */
    public static final short  B_x_hc2_tb13 = 30;
    public static final short  B_x_hc2_tb14 = 31;
    public static final short  B_x_hc2_tb15 = 32;
    public static final short  B_x_hc2_tb16 = 34;


    /**
     * B_x_rw1 covers 1 to 20. or1 and or2 are 1 and 2, bt1 to bt9 are N + 2 (3 to 11), tb1 to tb8
     * are N + 11 (12 to 19), and bt10 takes 20.
     */
    public static final short  B_x_rw1_or1  = 1;
    public static final short  B_x_rw1_or2  = 2;

    public static final short  B_x_rw1_bt1  = 3;
    public static final short  B_x_rw1_bt2  = 4;
    public static final short  B_x_rw1_bt3  = 5;
    public static final short  B_x_rw1_bt4  = 6;
    public static final short  B_x_rw1_bt5  = 7;
    public static final short  B_x_rw1_bt6  = 8;
    public static final short  B_x_rw1_bt7  = 9;
    public static final short  B_x_rw1_bt8  = 10;
    public static final short  B_x_rw1_bt9  = 11;
    public static final short  B_x_rw1_bt10  = 20;

    public static final short  B_x_rw1_tb1  = 12;
    public static final short  B_x_rw1_tb2  = 13;
    public static final short  B_x_rw1_tb3  = 14;
    public static final short  B_x_rw1_tb4  = 15;
    public static final short  B_x_rw1_tb5  = 16;
    public static final short  B_x_rw1_tb6  = 17;
    public static final short  B_x_rw1_tb7  = 18;
    public static final short  B_x_rw1_tb8  = 19;

    /**
     * B_x_rw2 numbers or1 to or3 as 1 to 3 and tb1 to tb3 as 4 to 6. B_x_cj2 repeats this layout
     * exactly.
     */
    public static final short  B_x_rw2_or1  = 1;
    public static final short  B_x_rw2_or2  = 2;
    public static final short  B_x_rw2_or3  = 3;

    public static final short  B_x_rw2_tb1  = 4;
    public static final short  B_x_rw2_tb2  = 5;
    public static final short  B_x_rw2_tb3  = 6;


    /**
     * B_x_xitong uses the same numbers as B_x_shangd: or1 and or2 at 1 and 2, bt1 to bt3 at 3 to
     * 5, and or3 to or5 at 6 to 8.
     */
    public static final short  B_x_xitong_or1  = 1;
    public static final short  B_x_xitong_or2  = 2;
    public static final short  B_x_xitong_or3  = 6;
    public static final short  B_x_xitong_or4  = 7;
    public static final short  B_x_xitong_or5  = 8;
    public static final short  B_x_xitong_bt1  = 3;
    public static final short  B_x_xitong_bt2 = 4;
    public static final short  B_x_xitong_bt3 = 5;


    /**
     * B_x_xs1 (or1, or2, tb1 as 1, 2, 3) has the same shape as B_x_xl1 and the start of B_x_xs2
     * further down.
     */
    public static final short  B_x_xs1_or1  = 1;
    public static final short  B_x_xs1_or2  = 2;
    public static final short  B_x_xs1_tb1  = 3;

    /**
     * B_x_xs4_bt1 to bt8 are N + 2 (3 to 10). The group continues in a later block with bt9
     * onward, where the numbers match B_x_xs3 member for member.
     */
    public static final short  B_x_xs4_or1  = 1;
    public static final short  B_x_xs4_or2  = 2;
    public static final short  B_x_xs4_bt1  = 3;
    public static final short  B_x_xs4_bt2  = 4;
    public static final short  B_x_xs4_bt3  = 5;
    public static final short  B_x_xs4_bt4  = 6;
    public static final short  B_x_xs4_bt5  = 7;
    public static final short  B_x_xs4_bt6  = 8;
    public static final short  B_x_xs4_bt7  = 9;
    public static final short  B_x_xs4_bt8  = 10;

    public static final short  B_x_xl1_or1  = 1;
    public static final short  B_x_xl1_or2  = 2;
    public static final short  B_x_xl1_tb1  = 3;

    /**
     * In B_x_xt1, or1 to or3 are 1 to 3 and btN is N + 3 for bt1 to bt7 (4 to 10).
     */
    public static final short  B_x_xt1_or1  = 1;
    public static final short  B_x_xt1_or2  = 2;
    public static final short  B_x_xt1_or3  = 3;
    public static final short  B_x_xt1_bt1  = 4;
    public static final short  B_x_xt1_bt2  = 5;
    public static final short  B_x_xt1_bt3  = 6;
    public static final short  B_x_xt1_bt4  = 7;
    public static final short  B_x_xt1_bt5  = 8;
    public static final short  B_x_xt1_bt6  = 9;
    public static final short  B_x_xt1_bt7  = 10;

    /**
     * B_x_cj1 matches B_x_rw1 for or1, or2, bt1 to bt9 (3 to 11) and tb1 to tb8 (12 to 19). It has
     * nothing at 20.
     */
    public static final short  B_x_cj1_or1  = 1;
    public static final short  B_x_cj1_or2  = 2;
    public static final short  B_x_cj1_tb1  = 12;
    public static final short  B_x_cj1_tb2  = 13;
    public static final short  B_x_cj1_tb3  = 14;
    public static final short  B_x_cj1_tb4  = 15;
    public static final short  B_x_cj1_tb5  = 16;
    public static final short  B_x_cj1_tb6  = 17;
    public static final short  B_x_cj1_tb7  = 18;
    public static final short  B_x_cj1_tb8  = 19;
    public static final short  B_x_cj1_bt1  = 3;
    public static final short  B_x_cj1_bt2  = 4;
    public static final short  B_x_cj1_bt3  = 5;
    public static final short  B_x_cj1_bt4  = 6;
    public static final short  B_x_cj1_bt5  = 7;
    public static final short  B_x_cj1_bt6  = 8;
    public static final short  B_x_cj1_bt7  = 9;
    public static final short  B_x_cj1_bt8  = 10;
    public static final short  B_x_cj1_bt9  = 11;

    /**
     * Same numbers as B_x_rw2: or1 to or3 at 1 to 3, and tb1 to tb3 at 4 to 6.
     */
    public static final short  B_x_cj2_or1  = 1;
    public static final short  B_x_cj2_or2  = 2;
    public static final short  B_x_cj2_or3  = 3;
    public static final short  B_x_cj2_tb1  = 4;
    public static final short  B_x_cj2_tb2  = 5;
    public static final short  B_x_cj2_tb3  = 6;


    /**
     * B_x_xianling follows the B_x_renwu layout for or1, or2 and bt1 to bt8. or3 to or7 are N + 8
     * (11 to 15), and tb1 is 16.
     */
    public static final short  B_x_xianling_or1  = 1;
    public static final short  B_x_xianling_or2  = 2;
    public static final short  B_x_xianling_or3  = 11;
    public static final short  B_x_xianling_or4  = 12;
    public static final short  B_x_xianling_or5  = 13;
    public static final short  B_x_xianling_or6  = 14;
    public static final short  B_x_xianling_or7  = 15;
    public static final short  B_x_xianling_bt1  = 3;
    public static final short  B_x_xianling_bt2  = 4;
    public static final short  B_x_xianling_bt3  = 5;
    public static final short  B_x_xianling_bt4  = 6;
    public static final short  B_x_xianling_bt5  = 7;
    public static final short  B_x_xianling_bt6  = 8;
    public static final short  B_x_xianling_bt7  = 9;
    public static final short  B_x_xianling_bt8  = 10;
    public static final short  B_x_xianling_tb1  = 16;


    /**
     * B_x_sx1 has only or1 and or2. The B_fengmian members on the following lines are numbered one
     * below their suffix, so or2 is 1 and or4 is 3.
     */
    public static final short  B_x_sx1_or1  = 1;
    public static final short  B_x_sx1_or2  = 2;
    public static final short  B_fengmian_or2  = 1;
    public static final short  B_fengmian_or3  = 2;
    public static final short  B_fengmian_or4  = 3;

    /**
     * B_x_sx2 has or1 at 1 and btN at N + 1 for bt1 to bt8 (2 to 9).
     */
    public static final short  B_x_sx2_or1  = 1;
    public static final short  B_x_sx2_bt1  = 2;
    public static final short  B_x_sx2_bt2  = 3;
    public static final short  B_x_sx2_bt3  = 4;
    public static final short  B_x_sx2_bt4  = 5;
    public static final short  B_x_sx2_bt5  = 6;
    public static final short  B_x_sx2_bt6  = 7;
    public static final short  B_x_sx2_bt7  = 8;
    public static final short  B_x_sx2_bt8  = 9;
    /**
     * tb1 and tb2 of B_xchongwu take 13 and 14 and are declared before the group's or and bt
     * members.
     */
    public static final short  B_xchongwu_tb1  = 13;
    public static final short  B_xchongwu_tb2  = 14;

    /**
     * B_xchongwu covers 1 to 17. orN is N for or1 to or7, bt1 to bt5 are N + 7 (8 to 12), tb1 and
     * tb2 are 13 and 14, and bt6 to bt8 are N + 9 (15 to 17).
     */
    public static final short  B_xchongwu_or1  = 1;
    public static final short  B_xchongwu_or2  = 2;
    public static final short  B_xchongwu_or3  = 3;
    public static final short  B_xchongwu_or4  = 4;
    public static final short  B_xchongwu_or5  = 5;
    public static final short  B_xchongwu_or6  = 6;
    public static final short  B_xchongwu_or7  = 7;
    public static final short  B_xchongwu_bt1  = 8;
    public static final short  B_xchongwu_bt2  = 9;
    public static final short  B_xchongwu_bt3  = 10;
    public static final short  B_xchongwu_bt4  = 11;
    public static final short  B_xchongwu_bt5  = 12;
    public static final short  B_xchongwu_bt6  = 15;
    public static final short  B_xchongwu_bt7  = 16;
    public static final short  B_xchongwu_bt8  = 17;

    /**
     * B_x_beibao extends the B_x_renwu layout. or3 to or5 are 11 to 13, bt9 to bt11 are N + 5 (14
     * to 16), and or6 takes 17.
     */
    public static final short  B_x_beibao_or1  = 1;
    public static final short  B_x_beibao_or2  = 2;
    public static final short  B_x_beibao_or3  = 11;
    public static final short  B_x_beibao_or4  = 12;
    public static final short  B_x_beibao_or5  = 13;
    public static final short  B_x_beibao_or6  = 17;
    public static final short  B_x_beibao_bt1  = 3;
    public static final short  B_x_beibao_bt2  = 4;
    public static final short  B_x_beibao_bt3  = 5;
    public static final short  B_x_beibao_bt4  = 6;
    public static final short  B_x_beibao_bt5  = 7;
    public static final short  B_x_beibao_bt6  = 8;
    public static final short  B_x_beibao_bt7  = 9;
    public static final short  B_x_beibao_bt8  = 10;
    public static final short  B_x_beibao_bt9  = 14;
    public static final short  B_x_beibao_bt10  = 15;
    public static final short  B_x_beibao_bt11  = 16;


    /**
     * B_x_2j covers 1 to 14. or1 and or2 are 1 and 2, bt1 to bt7 are N + 2 (3 to 9), tb1 to tb3
     * are N + 9 (10 to 12), or3 is 13, and tb4 is 14.
     */
    public static final short  B_x_2j_or1  = 1;
    public static final short  B_x_2j_or2  = 2;
    public static final short  B_x_2j_or3  = 13;
    public static final short  B_x_2j_bt1  = 3;
    public static final short  B_x_2j_bt2  = 4;
    public static final short  B_x_2j_bt3  = 5;
    public static final short  B_x_2j_bt4  = 6;
    public static final short  B_x_2j_bt5  = 7;
    public static final short  B_x_2j_bt6  = 8;
    public static final short  B_x_2j_bt7  = 9;

    public static final short  B_x_2j_tb1  = 10;
    public static final short  B_x_2j_tb2  = 11;
    public static final short  B_x_2j_tb3  = 12;
    public static final short  B_x_2j_tb4  = 14;

    /**
     * B_x_sx4 has or1 and or2 at 1 and 2, and tbN at N + 2 for tb1 to tb6 (3 to 8).
     */
    public static final short  B_x_sx4_or1  = 1;
    public static final short  B_x_sx4_or2  = 2;

    public static final short  B_x_sx4_tb1 = 3;
    public static final short  B_x_sx4_tb2 = 4;
    public static final short  B_x_sx4_tb3 = 5;
    public static final short  B_x_sx4_tb4 = 6;
    public static final short  B_x_sx4_tb5 = 7;
    public static final short  B_x_sx4_tb6 = 8;

    /**
     * B_x_xl3 covers 1 to 23. or1 to or3 are 1 to 3, tb1 to tb5 are N + 3 (4 to 8), and btN is N +
     * 8 for bt1 to bt15, so bt15 is 23.
     */
    public static final short  B_x_xl3_or1  = 1;
    public static final short  B_x_xl3_or2  = 2;
    public static final short  B_x_xl3_or3  = 3;
    public static final short  B_x_xl3_tb1 = 4;
    public static final short  B_x_xl3_tb2 = 5;
    public static final short  B_x_xl3_tb3 = 6;
    public static final short  B_x_xl3_tb4 = 7;
    public static final short  B_x_xl3_tb5 = 8;
    public static final short  B_x_xl3_bt1 = 9;
    public static final short  B_x_xl3_bt2 = 10;
    public static final short  B_x_xl3_bt3 = 11;
    public static final short  B_x_xl3_bt4 = 12;
    public static final short  B_x_xl3_bt5 = 13;
    public static final short  B_x_xl3_bt6 = 14;
    public static final short  B_x_xl3_bt7 = 15;
    public static final short  B_x_xl3_bt8 = 16;
    public static final short  B_x_xl3_bt9 = 17;
    public static final short  B_x_xl3_bt10 = 18;
    public static final short  B_x_xl3_bt11 = 19;
    public static final short  B_x_xl3_bt12 = 20;
    public static final short  B_x_xl3_bt13 = 21;
    public static final short  B_x_xl3_bt14 = 22;
    public static final short  B_x_xl3_bt15 = 23;

    /**
     * B_x_xs2 follows B_x_xs1 (or1, or2, tb1 at 1 to 3) and adds tb2 at 4.
     */
    public static final short  B_x_xs2_or1  = 1;
    public static final short  B_x_xs2_or2  = 2;
    public static final short  B_x_xs2_tb1  = 3;
    public static final short  B_x_xs2_tb2  = 4;


    /**
     * B_x_sx3 consists only of or1 to or3, numbered 1 to 3.
     */
    public static final short  B_x_sx3_or1  = 1;
    public static final short  B_x_sx3_or2  = 2;
    public static final short  B_x_sx3_or3  = 3;

    /**
     * B_x_xs3 covers 1 to 35. or1 and or2 are 1 and 2, and btN is N + 2 for bt1 to bt22 (3 to 24).
     * For example, bt10 is 12.
     */
    public static final short  B_x_xs3_or1  = 1;
    public static final short  B_x_xs3_or2  = 2;

    public static final short  B_x_xs3_bt1  = 3;
    public static final short  B_x_xs3_bt2  = 4;
    public static final short  B_x_xs3_bt3  = 5;
    public static final short  B_x_xs3_bt4  = 6;
    public static final short  B_x_xs3_bt5  = 7;
    public static final short  B_x_xs3_bt6  = 8;
    public static final short  B_x_xs3_bt7  = 9;
    public static final short  B_x_xs3_bt8  = 10;
    public static final short  B_x_xs3_bt9  = 11;
    public static final short  B_x_xs3_bt10  = 12;
    public static final short  B_x_xs3_bt11  = 13;
    public static final short  B_x_xs3_bt12  = 14;
    public static final short  B_x_xs3_bt13  = 15;
    public static final short  B_x_xs3_bt14  = 16;
    public static final short  B_x_xs3_bt15  = 17;
    public static final short  B_x_xs3_bt16  = 18;
    public static final short  B_x_xs3_bt17  = 19;
    public static final short  B_x_xs3_bt18  = 20;
    public static final short  B_x_xs3_bt19  = 21;
    public static final short  B_x_xs3_bt20  = 22;
    public static final short  B_x_xs3_bt21  = 23;
    public static final short  B_x_xs3_bt22  = 24;
    /**
     * bt23 to bt27 are N + 8 (31 to 35). They skip 25 to 30, which belong to tb1 to tb6 below.
     */
    public static final short  B_x_xs3_bt23  = 31;
    public static final short  B_x_xs3_bt24  = 32;
    public static final short  B_x_xs3_bt25  = 33;
    public static final short  B_x_xs3_bt26  = 34;
    public static final short  B_x_xs3_bt27  = 35;
    /**
     * tbN equals N + 24 for tb1 to tb6 (25 to 30), between bt22 (24) and bt23 (31).
     */
    public static final short  B_x_xs3_tb1  = 25;
    public static final short  B_x_xs3_tb2  = 26;
    public static final short  B_x_xs3_tb3  = 27;
    public static final short  B_x_xs3_tb4  = 28;
    public static final short  B_x_xs3_tb5  = 29;
    public static final short  B_x_xs3_tb6 = 30;


    /**
     * Continues B_x_xs4 with exactly the numbers of B_x_xs3: bt9 to bt22 are N + 2 (11 to 24),
     * bt23 to bt27 are 31 to 35, and tb1 to tb6 are 25 to 30.
     */
    public static final short  B_x_xs4_bt9 = 11;
    public static final short  B_x_xs4_bt10  = 12;
    public static final short  B_x_xs4_bt11  = 13;
    public static final short  B_x_xs4_bt12  = 14;
    public static final short  B_x_xs4_bt13  = 15;
    public static final short  B_x_xs4_bt14  = 16;
    public static final short  B_x_xs4_bt15  = 17;
    public static final short  B_x_xs4_bt16  = 18;
    public static final short  B_x_xs4_bt17  = 19;
    public static final short  B_x_xs4_bt18  = 20;
    public static final short  B_x_xs4_bt19  = 21;
    public static final short  B_x_xs4_bt20  = 22;
    public static final short  B_x_xs4_bt21  = 23;
    public static final short  B_x_xs4_bt22  = 24;
    public static final short  B_x_xs4_bt23  = 31;
    public static final short  B_x_xs4_bt24  = 32;
    public static final short  B_x_xs4_bt25  = 33;
    public static final short  B_x_xs4_bt26  = 34;
    public static final short  B_x_xs4_bt27  = 35;
    public static final short  B_x_xs4_tb1  = 25;
    public static final short  B_x_xs4_tb2  = 26;
    public static final short  B_x_xs4_tb3  = 27;
    public static final short  B_x_xs4_tb4  = 28;
    public static final short  B_x_xs4_tb5  = 29;
    public static final short  B_x_xs4_tb6 = 30;

    /**
     * B_x_jnkj has or1 at 1, bt1 to bt5 at N + 1 (2 to 6), and tb1 to tb3 at N + 6 (7 to 9).
     */
    public static final short  B_x_jnkj_or1  = 1;
    public static final short  B_x_jnkj_bt1  = 2;
    public static final short  B_x_jnkj_bt2  = 3;
    public static final short  B_x_jnkj_bt3  = 4;
    public static final short  B_x_jnkj_bt4  = 5;
    public static final short  B_x_jnkj_bt5  = 6;
    public static final short  B_x_jnkj_tb1 = 7;
    public static final short  B_x_jnkj_tb2 = 8;
    public static final short  B_x_jnkj_tb3 = 9;


    /**
     * This block continues B_shuxing above bt41 (52), so the group runs without gaps to 67. tb1 to
     * tb5 are 53 to 57, sb1 is 58, bt42 is 59, tb6 to tb8 are 60 to 62, bt43 to bt45 are 63 to 65,
     * tb9 is 66 and bt46 is 67.
     */
    public static final short  B_shuxing_bt42 = 59;
    public static final short  B_shuxing_sb1 = 58;

    public static final short  B_shuxing_bt43 = 63;
    public static final short  B_shuxing_bt44 = 64;
    public static final short  B_shuxing_bt45 = 65;

    public static final short  B_shuxing_tb1 = 53;
    public static final short  B_shuxing_tb2 = 54;
    public static final short  B_shuxing_tb3 = 55;
    public static final short  B_shuxing_tb4 = 56;
    public static final short  B_shuxing_tb5 = 57;
    public static final short  B_shuxing_tb6 = 60;
    public static final short  B_shuxing_tb7 = 61;
    public static final short  B_shuxing_tb8= 62;
    /**
     * bt46 (67) is declared before tb9 (66), and it is the highest B_shuxing value.
     */
    public static final short  B_shuxing_bt46 = 67;
    public static final short  B_shuxing_tb9 = 66;

    /**
     * B_beibao numbers or1 to or7 as 1 to 7, and btN as N + 7 for bt1 to bt10 (8 to 17).
     */
    public static final short  B_beibao_or1 = 1;
    public static final short  B_beibao_or2 = 2;
    public static final short  B_beibao_or3 = 3;
    public static final short  B_beibao_or4 = 4;
    public static final short  B_beibao_or5 = 5;
    public static final short  B_beibao_or6 = 6;
    public static final short  B_beibao_or7 = 7;
    public static final short  B_beibao_bt1 = 8;
    public static final short  B_beibao_bt2 = 9;
    public static final short  B_beibao_bt3 = 10;
    public static final short  B_beibao_bt4 = 11;
    public static final short  B_beibao_bt5 = 12;
    public static final short  B_beibao_bt6 = 13;
    public static final short  B_beibao_bt7 = 14;
    public static final short  B_beibao_bt8 = 15;
    public static final short  B_beibao_bt9 = 16;
    public static final short  B_beibao_bt10 = 17;
    /**
     * bt11 holds 17, the same value as bt10 on the line above, so a comparison against 17 matches
     * both names and a switch can list only one of them.
     */
    public static final short  B_beibao_bt11 = 17;

    /**
     * From bt12 on, btN equals N + 6, one below the bt1 to bt10 rule because bt11 shares 17. For
     * example, bt12 is 18 and bt40 is 46. The declarations come in blocks of four.
     */
    public static final short  B_beibao_bt12 = 18;
    public static final short  B_beibao_bt13 = 19;
    public static final short  B_beibao_bt14 = 20;
    public static final short  B_beibao_bt15 = 21;

    public static final short  B_beibao_bt16 = 22;
    public static final short  B_beibao_bt17 = 23;
    public static final short  B_beibao_bt18 = 24;
    public static final short  B_beibao_bt19 = 25;

    public static final short  B_beibao_bt20 = 26;
    public static final short  B_beibao_bt21 = 27;
    public static final short  B_beibao_bt22 = 28;
    public static final short  B_beibao_bt23 = 29;

    public static final short  B_beibao_bt24 = 30;
    public static final short  B_beibao_bt25 = 31;
    public static final short  B_beibao_bt26 = 32;
    public static final short  B_beibao_bt27 = 33;

    public static final short  B_beibao_bt28 = 34;
    public static final short  B_beibao_bt29 = 35;
    public static final short  B_beibao_bt30 = 36;
    public static final short  B_beibao_bt31 = 37;

    public static final short  B_beibao_bt32 = 38;
    public static final short  B_beibao_bt33 = 39;
    public static final short  B_beibao_bt34 = 40;
    public static final short  B_beibao_bt35 = 41;

    public static final short  B_beibao_bt36 = 42;
    public static final short  B_beibao_bt37 = 43;
    public static final short  B_beibao_bt38 = 44;
    public static final short  B_beibao_bt39 = 45;

    public static final short  B_beibao_bt40 = 46;
    /**
     * bt41 is 59, leaving 47 to 58 for the tb members and sb1 listed below.
     */
    public static final short  B_beibao_bt41 = 59;

    /**
     * B_beibao_tbN equals N + 46 for tb1 to tb10 (47 to 56). sb1 is 57, tb11 is 58 and tb12 is 60,
     * so tb12 sits just above bt41 (59).
     */
    public static final short  B_beibao_tb1 = 47;
    public static final short  B_beibao_tb2 = 48;
    public static final short  B_beibao_tb3 = 49;
    public static final short  B_beibao_tb4 = 50;
    public static final short  B_beibao_tb5 = 51;
    public static final short  B_beibao_tb6 = 52;
    public static final short  B_beibao_tb7 = 53;
    public static final short  B_beibao_tb8 = 54;
    public static final short  B_beibao_tb9 = 55;
    public static final short  B_beibao_tb10 = 56;
    public static final short  B_beibao_tb11 = 58;
    public static final short  B_beibao_tb12 = 60;
    public static final short  B_beibao_sb1 = 57;

    /**
     * B_duanxin covers 1 to 32. or1 to or7 are 1 to 7, btN is N + 7 for bt1 to bt11 (8 to 18), and
     * tbN is N + 18 for tb1 to tb14, so tb14 is 32.
     */
    public static final short  B_duanxin_or1 = 1;
    public static final short  B_duanxin_or2 = 2;
    public static final short  B_duanxin_or3 = 3;
    public static final short  B_duanxin_or4 = 4;
    public static final short  B_duanxin_or5 = 5;
    public static final short  B_duanxin_or6 = 6;
    public static final short  B_duanxin_or7 = 7;
    public static final short  B_duanxin_bt1 = 8;
    public static final short  B_duanxin_bt2 = 9;
    public static final short  B_duanxin_bt3 = 10;
    public static final short  B_duanxin_bt4 = 11;
    public static final short  B_duanxin_bt5 = 12;
    public static final short  B_duanxin_bt6 = 13;
    public static final short  B_duanxin_bt7 = 14;
    public static final short  B_duanxin_bt8 = 15;
    public static final short  B_duanxin_bt9 = 16;
    public static final short  B_duanxin_bt10 = 17;
    public static final short  B_duanxin_bt11 = 18;
    public static final short  B_duanxin_tb1 = 19;
    public static final short  B_duanxin_tb2 = 20;
    public static final short  B_duanxin_tb3 = 21;
    public static final short  B_duanxin_tb4 = 22;
    public static final short  B_duanxin_tb5 = 23;
    public static final short  B_duanxin_tb6 = 24;
    public static final short  B_duanxin_tb7 = 25;
    public static final short  B_duanxin_tb8 = 26;
    public static final short  B_duanxin_tb9 = 27;
    public static final short  B_duanxin_tb10 = 28;
    public static final short  B_duanxin_tb11 = 29;
    public static final short  B_duanxin_tb12 = 30;
    public static final short  B_duanxin_tb13 = 31;
    public static final short  B_duanxin_tb14 = 32;

    /**
     * B_dubo covers 1 to 69. or1 to or8 equal 1 to 8, and btN equals N + 8 for bt1 to bt52. For
     * example, bt40 is 48 and bt52 is 60.
     */
    public static final short  B_dubo_or1 = 1;
    public static final short  B_dubo_or2 = 2;
    public static final short  B_dubo_or3 = 3;
    public static final short  B_dubo_or4 = 4;
    public static final short  B_dubo_or5 = 5;
    public static final short  B_dubo_or6 = 6;
    public static final short  B_dubo_or7 = 7;
    public static final short  B_dubo_or8 = 8;
    public static final short  B_dubo_bt1 = 9;
    public static final short  B_dubo_bt2 = 10;
    public static final short  B_dubo_bt3 = 11;
    public static final short  B_dubo_bt4 = 12;
    public static final short  B_dubo_bt5 = 13;
    public static final short  B_dubo_bt6 = 14;
    public static final short  B_dubo_bt7 = 15;
    public static final short  B_dubo_bt8 = 16;
    public static final short  B_dubo_bt9 = 17;
    public static final short  B_dubo_bt10 = 18;
    public static final short  B_dubo_bt11 = 19;
    public static final short  B_dubo_bt12 = 20;
    public static final short  B_dubo_bt13 = 21;
    public static final short  B_dubo_bt14 = 22;
    public static final short  B_dubo_bt15 = 23;
    public static final short  B_dubo_bt16 = 24;
    public static final short  B_dubo_bt17 = 25;
    public static final short  B_dubo_bt18 = 26;
    public static final short  B_dubo_bt19 = 27;
    public static final short  B_dubo_bt20 = 28;
    public static final short  B_dubo_bt21 = 29;
    public static final short  B_dubo_bt22 = 30;
    public static final short  B_dubo_bt23 = 31;
    public static final short  B_dubo_bt24 = 32;
    public static final short  B_dubo_bt25 = 33;
    public static final short  B_dubo_bt26 = 34;
    public static final short  B_dubo_bt27 = 35;
    public static final short  B_dubo_bt28 = 36;
    public static final short  B_dubo_bt29 = 37;
    public static final short  B_dubo_bt30 = 38;
    public static final short  B_dubo_bt31 = 39;
    public static final short  B_dubo_bt32 = 40;
    public static final short  B_dubo_bt33 = 41;
    public static final short  B_dubo_bt34 = 42;
    public static final short  B_dubo_bt35 = 43;
    public static final short  B_dubo_bt36 = 44;
    public static final short  B_dubo_bt37 = 45;
    public static final short  B_dubo_bt38 = 46;
    public static final short  B_dubo_bt39 = 47;
    public static final short  B_dubo_bt40 = 48;
    public static final short  B_dubo_bt41 = 49;
    public static final short  B_dubo_bt42 = 50;
    public static final short  B_dubo_bt43 = 51;
    public static final short  B_dubo_bt44 = 52;
    public static final short  B_dubo_bt45 = 53;
    public static final short  B_dubo_bt46 = 54;
    public static final short  B_dubo_bt47 = 55;
    public static final short  B_dubo_bt48 = 56;
    public static final short  B_dubo_bt49 = 57;
    public static final short  B_dubo_bt50 = 58;
    public static final short  B_dubo_bt51 = 59;
    public static final short  B_dubo_bt52 = 60;
    /**
     * B_dubo_tbN equals N + 60 for tb1 to tb9 (61 to 69), right after bt52.
     */
    public static final short  B_dubo_tb1 = 61;
    public static final short  B_dubo_tb2 = 62;
    public static final short  B_dubo_tb3 = 63;
    public static final short  B_dubo_tb4 = 64;
    public static final short  B_dubo_tb5 = 65;
    public static final short  B_dubo_tb6 = 66;
    public static final short  B_dubo_tb7 = 67;
    public static final short  B_dubo_tb8 = 68;
    public static final short  B_dubo_tb9 = 69;

    /**
     * In B_erji_1, or1 is 1, bt2 is 3, tb1 is 4, and bt3 to bt7 are N + 2 (5 to 9).
     */
    public static final short  B_erji_1_or1 = 1;
    public static final short  B_erji_1_or2 = 2;
    /**
     * bt1 holds 2, the same value as or2 above, so code comparing against 2 cannot tell these two
     * names apart.
     */
    public static final short  B_erji_1_bt1 = 2;
    public static final short  B_erji_1_bt2 = 3;
    public static final short  B_erji_1_tb1 = 4;
    public static final short  B_erji_1_bt3 = 5;
    public static final short  B_erji_1_bt4 = 6;
    public static final short  B_erji_1_bt5 = 7;
    public static final short  B_erji_1_bt6 = 8;
    public static final short  B_erji_1_bt7 = 9;

    /**
     * In B_erji_2, or1 is 1 and btN is N + 1 for bt1 to bt3 (2 to 4).
     */
    public static final short  B_erji_2_or1 = 1;
    public static final short  B_erji_2_bt1 = 2;
    public static final short  B_erji_2_bt2 = 3;
    public static final short  B_erji_2_bt3 = 4;
    /**
     * tb1 and tb2 hold 3 and 4, the same values as bt2 and bt3 above. A switch over this group can
     * list only one name for each of those values.
     */
    public static final short  B_erji_2_tb1 = 3;
    public static final short  B_erji_2_tb2 = 4;

    /**
     * B_erji_3_btN equals N, 1 to 5.
     */
    public static final short  B_erji_3_bt1 = 1;
    public static final short  B_erji_3_bt2 = 2;
    public static final short  B_erji_3_bt3 = 3;
    public static final short  B_erji_3_bt4 = 4;
    public static final short  B_erji_3_bt5 = 5;

    /**
     * B_fengmian1 puts or5 at 1 and btN at N for bt2 to bt6. B_fengmian2 has only bt1 at 1.
     */
    public static final short  B_fengmian1_or5 = 1;
    public static final short  B_fengmian1_bt2 = 2;
    public static final short  B_fengmian1_bt3 = 3;
    public static final short  B_fengmian1_bt4 = 4;
    public static final short  B_fengmian1_bt5 = 5;
    public static final short  B_fengmian1_bt6 = 6;
    public static final short  B_fengmian2_bt1 = 1;

    /**
     * B_siwang reverses its first two: or1 is 2 and or2 is 1. bt1 to bt3 are N + 2 (3 to 5), and
     * tb1 is 6.
     */
    public static final short  B_siwang_or1 = 2;
    public static final short  B_siwang_or2 = 1;
    public static final short  B_siwang_bt1 = 3;
    public static final short  B_siwang_bt2 = 4;
    public static final short  B_siwang_bt3 = 5;
    public static final short  B_siwang_tb1 = 6;

    /**
     * B_x_bb1 numbers or1 and or2 as 1 and 2, and tbN as N + 2 (3 to 7). B_x_bb2 below uses the
     * same rule up to tb6 at 8.
     */
    public static final short  B_x_bb1_or1 = 1;
    public static final short  B_x_bb1_or2 = 2;
    public static final short  B_x_bb1_tb1 = 3;
    public static final short  B_x_bb1_tb2 = 4;
    public static final short  B_x_bb1_tb3 = 5;
    public static final short  B_x_bb1_tb4 = 6;
    public static final short  B_x_bb1_tb5 = 7;

    public static final short  B_x_bb2_or1 = 1;
    public static final short  B_x_bb2_or2 = 2;
    public static final short  B_x_bb2_tb1 = 3;
    public static final short  B_x_bb2_tb2 = 4;
    public static final short  B_x_bb2_tb3 = 5;
    public static final short  B_x_bb2_tb4 = 6;
    public static final short  B_x_bb2_tb5 = 7;
    public static final short  B_x_bb2_tb6 = 8;

    /**
     * B_x_bb3 covers 1 to 44 once each. or1 and or2 are 1 and 2, bt1 to bt3 are 3 to 5, or3 is 6
     * and tb1 is 7. bt4 to bt21 are N + 4 (8 to 25), and tb2 to tb20 are N + 24 (26 to 44).
     * B_x_sd3 uses the same numbers.
     */
    public static final short  B_x_bb3_or1 = 1;
    public static final short  B_x_bb3_or2 = 2;
    public static final short  B_x_bb3_or3 = 6;
    public static final short  B_x_bb3_bt1 = 3;
    public static final short  B_x_bb3_bt2 = 4;
    public static final short  B_x_bb3_bt3 = 5;
    public static final short  B_x_bb3_bt4 = 8;
    public static final short  B_x_bb3_bt5 = 9;
    public static final short  B_x_bb3_bt6 = 10;
    public static final short  B_x_bb3_bt7 = 11;
    public static final short  B_x_bb3_bt8 = 12;
    public static final short  B_x_bb3_bt9 = 13;
    public static final short  B_x_bb3_bt10 = 14;
    public static final short  B_x_bb3_bt11 = 15;
    public static final short  B_x_bb3_bt12 = 16;
    public static final short  B_x_bb3_bt13 = 17;
    public static final short  B_x_bb3_bt14 = 18;
    public static final short  B_x_bb3_bt15 = 19;
    public static final short  B_x_bb3_bt16 = 20;
    public static final short  B_x_bb3_bt17 = 21;
    public static final short  B_x_bb3_bt18 = 22;
    public static final short  B_x_bb3_bt19 = 23;
    public static final short  B_x_bb3_bt20 = 24;
    public static final short  B_x_bb3_bt21 = 25;
    /**
     * tb1 at 7 breaks the tb rule of the group, which otherwise gives tbN as N + 24. For example,
     * tb2 is 26 and tb20 is 44.
     */
    public static final short  B_x_bb3_tb1 = 7;
    public static final short  B_x_bb3_tb2 = 26;
    public static final short  B_x_bb3_tb3 = 27;
    public static final short  B_x_bb3_tb4 = 28;
    public static final short  B_x_bb3_tb5 = 29;
    public static final short  B_x_bb3_tb6 = 30;
    public static final short  B_x_bb3_tb7 = 31;
    public static final short  B_x_bb3_tb8 = 32;
    public static final short  B_x_bb3_tb9 = 33;
    public static final short  B_x_bb3_tb10 = 34;
    public static final short  B_x_bb3_tb11 = 35;
    public static final short  B_x_bb3_tb12 = 36;
    public static final short  B_x_bb3_tb13 = 37;
    public static final short  B_x_bb3_tb14 = 38;
    public static final short  B_x_bb3_tb15 = 39;
    public static final short  B_x_bb3_tb16 = 40;
    public static final short  B_x_bb3_tb17 = 41;
    public static final short  B_x_bb3_tb18 = 42;
    public static final short  B_x_bb3_tb19 = 43;
    public static final short  B_x_bb3_tb20 = 44;

    /**
     * B_x_sd1 has or1 at 1 and btN at N + 1 for bt1 to bt3 (2 to 4).
     */
    public static final short  B_x_sd1_or1 = 1;
    public static final short  B_x_sd1_bt1 = 2;
    public static final short  B_x_sd1_bt2 = 3;
    public static final short  B_x_sd1_bt3 = 4;

    /**
     * B_x_sd2 covers 1 to 15. or1 to or3 are 1 to 3, tb1 to tb5 are N + 3 (4 to 8), bt1 to bt4 are
     * N + 8 (9 to 12), and tb6 to tb8 are N + 7 (13 to 15).
     */
    public static final short  B_x_sd2_or1 = 1;
    public static final short  B_x_sd2_or2 = 2;
    public static final short  B_x_sd2_or3 = 3;
    public static final short  B_x_sd2_tb1 = 4;
    public static final short  B_x_sd2_tb2 = 5;
    public static final short  B_x_sd2_tb3 = 6;
    public static final short  B_x_sd2_tb4 = 7;
    public static final short  B_x_sd2_tb5 = 8;
    public static final short  B_x_sd2_bt1 = 9;
    public static final short  B_x_sd2_bt2 = 10;
    public static final short  B_x_sd2_bt3 = 11;
    public static final short  B_x_sd2_bt4 = 12;
    public static final short  B_x_sd2_tb6 = 13;
    public static final short  B_x_sd2_tb7 = 14;
    public static final short  B_x_sd2_tb8 = 15;

    /**
     * Member for member the same numbers as B_x_bb3, so B_x_sd3_bt21 and B_x_bb3_bt21 are both 25
     * and B_x_sd3_tb20 is 44.
     */
    public static final short  B_x_sd3_or1 = 1;
    public static final short  B_x_sd3_or2 = 2;
    public static final short  B_x_sd3_or3 = 6;
    public static final short  B_x_sd3_bt1 = 3;
    public static final short  B_x_sd3_bt2 = 4;
    public static final short  B_x_sd3_bt3 = 5;
    public static final short  B_x_sd3_bt4 = 8;
    public static final short  B_x_sd3_bt5 = 9;
    public static final short  B_x_sd3_bt6 = 10;
    public static final short  B_x_sd3_bt7 = 11;
    public static final short  B_x_sd3_bt8 = 12;
    public static final short  B_x_sd3_bt9 = 13;
    public static final short  B_x_sd3_bt10 = 14;
    public static final short  B_x_sd3_bt11 = 15;
    public static final short  B_x_sd3_bt12 = 16;
    public static final short  B_x_sd3_bt13 = 17;
    public static final short  B_x_sd3_bt14 = 18;
    public static final short  B_x_sd3_bt15 = 19;
    public static final short  B_x_sd3_bt16 = 20;
    public static final short  B_x_sd3_bt17 = 21;
    public static final short  B_x_sd3_bt18 = 22;
    public static final short  B_x_sd3_bt19 = 23;
    public static final short  B_x_sd3_bt20 = 24;
    public static final short  B_x_sd3_bt21 = 25;
    public static final short  B_x_sd3_tb1 = 7;
    public static final short  B_x_sd3_tb2 = 26;
    public static final short  B_x_sd3_tb3 = 27;
    public static final short  B_x_sd3_tb4 = 28;
    public static final short  B_x_sd3_tb5 = 29;
    public static final short  B_x_sd3_tb6 = 30;
    public static final short  B_x_sd3_tb7 = 31;
    public static final short  B_x_sd3_tb8 = 32;
    public static final short  B_x_sd3_tb9 = 33;
    public static final short  B_x_sd3_tb10 = 34;
    public static final short  B_x_sd3_tb11 = 35;
    public static final short  B_x_sd3_tb12 = 36;
    public static final short  B_x_sd3_tb13 = 37;
    public static final short  B_x_sd3_tb14 = 38;
    public static final short  B_x_sd3_tb15 = 39;
    public static final short  B_x_sd3_tb16 = 40;
    public static final short  B_x_sd3_tb17 = 41;
    public static final short  B_x_sd3_tb18 = 42;
    public static final short  B_x_sd3_tb19 = 43;
    public static final short  B_x_sd3_tb20 = 44;

    /**
     * B_x_sx5 covers 1 to 28 once each. or1 to or3 are 1 to 3, bt1 to bt6 are N + 3 (4 to 9), and
     * tb1 to tb6 are N + 9 (10 to 15). bt7 at 16 and bt8 at 22 each shift the following tb run up
     * by one.
     */
    public static final short  B_x_sx5_or1 = 1;
    public static final short  B_x_sx5_or2 = 2;
    public static final short  B_x_sx5_or3 = 3;
    public static final short  B_x_sx5_bt1 = 4;
    public static final short  B_x_sx5_bt2 = 5;
    public static final short  B_x_sx5_bt3 = 6;
    public static final short  B_x_sx5_bt4 = 7;
    public static final short  B_x_sx5_bt5 = 8;
    public static final short  B_x_sx5_bt6 = 9;
    public static final short  B_x_sx5_bt7 = 16;
    public static final short  B_x_sx5_bt8 = 22;
    public static final short  B_x_sx5_tb1 = 10;
    public static final short  B_x_sx5_tb2 = 11;
    public static final short  B_x_sx5_tb3 = 12;
    public static final short  B_x_sx5_tb4 = 13;
    public static final short  B_x_sx5_tb5 = 14;
    public static final short  B_x_sx5_tb6 = 15;
    /**
     * tb7 to tb11 are N + 10 (17 to 21), because bt7 holds 16. tb12 to tb17 are N + 11 (23 to 28),
     * because bt8 holds 22.
     */
    public static final short  B_x_sx5_tb7 = 17;
    public static final short  B_x_sx5_tb8 = 18;
    public static final short  B_x_sx5_tb9 = 19;
    public static final short  B_x_sx5_tb10 = 20;
    public static final short  B_x_sx5_tb11 = 21;
    public static final short  B_x_sx5_tb12 = 23;
    public static final short  B_x_sx5_tb13 = 24;
    public static final short  B_x_sx5_tb14 = 25;
    public static final short  B_x_sx5_tb15 = 26;
    public static final short  B_x_sx5_tb16 = 27;
    public static final short  B_x_sx5_tb17 = 28;

    /**
     * B_x_waibu covers 1 to 13. or1 and or2 are 1 and 2, bt1 to bt3 are 3 to 5, or3 is 6 and bt4
     * is 7. tb1 to tb4 are N + 7 (8 to 11), or4 is 12 and tb5 is 13.
     */
    public static final short  B_x_waibu_or1 = 1;
    public static final short  B_x_waibu_or2 = 2;
    public static final short  B_x_waibu_or3 = 6;
    public static final short  B_x_waibu_or4 = 12;
    public static final short  B_x_waibu_bt1 = 3;
    public static final short  B_x_waibu_bt2 = 4;
    public static final short  B_x_waibu_bt3 = 5;
    public static final short  B_x_waibu_bt4 = 7;
    public static final short  B_x_waibu_tb1 = 8;
    public static final short  B_x_waibu_tb2 = 9;
    public static final short  B_x_waibu_tb3 = 10;
    public static final short  B_x_waibu_tb4 = 11;
    public static final short  B_x_waibu_tb5 = 13;

    /**
     * B_x_waibu2 covers 1 to 15. or1 and or2 are 1 and 2, btN is N + 2 for bt1 to bt7 (3 to 9),
     * tbN is N + 9 for tb1 to tb5 (10 to 14), and bt8 takes 15.
     */
    public static final short  B_x_waibu2_or1 = 1;
    public static final short  B_x_waibu2_or2 = 2;
    public static final short  B_x_waibu2_bt1 = 3;
    public static final short  B_x_waibu2_bt2 = 4;
    public static final short  B_x_waibu2_bt3 = 5;
    public static final short  B_x_waibu2_bt4 = 6;
    public static final short  B_x_waibu2_bt5 = 7;
    public static final short  B_x_waibu2_bt6 = 8;
    public static final short  B_x_waibu2_bt7 = 9;
    public static final short  B_x_waibu2_bt8 = 15;
    public static final short  B_x_waibu2_tb1 = 10;
    public static final short  B_x_waibu2_tb2 = 11;
    public static final short  B_x_waibu2_tb3 = 12;
    public static final short  B_x_waibu2_tb4 = 13;
    public static final short  B_x_waibu2_tb5 = 14;

    /**
     * B_x_waibu3 has a single member, or1 at 1.
     */
    public static final short  B_x_waibu3_or1 = 1;

    /**
     * B_x_xl2 numbers or1 to or3 as 1 to 3 and tbN as N + 3 (4 to 8), the same as the first eight
     * values of B_x_sd2.
     */
    public static final short  B_x_xl2_or1 = 1;
    public static final short  B_x_xl2_or2 = 2;
    public static final short  B_x_xl2_or3 = 3;
    public static final short  B_x_xl2_tb1 = 4;
    public static final short  B_x_xl2_tb2 = 5;
    public static final short  B_x_xl2_tb3 = 6;
    public static final short  B_x_xl2_tb4 = 7;
    public static final short  B_x_xl2_tb5 = 8;

    /**
     * B_xguoguankk alternates kinds in value order: or1 is 1, bt1 is 2, tb1 is 3 and bt2 is 4.
     */
    public static final short  B_xguoguankk_or1 = 1;
    public static final short  B_xguoguankk_bt1 = 2;
    public static final short  B_xguoguankk_tb1 = 3;
    public static final short  B_xguoguankk_bt2 = 4;

    /**
     * B_xitong numbers or1 to or3 as 1 to 3, and btN as N + 3 for bt1 to bt11 (4 to 14).
     */
    public static final short  B_xitong_or1 = 1;
    public static final short  B_xitong_or2 = 2;
    public static final short  B_xitong_or3 = 3;
    public static final short  B_xitong_bt1 = 4;
    public static final short  B_xitong_bt2 = 5;
    public static final short  B_xitong_bt3 = 6;
    public static final short  B_xitong_bt4 = 7;
    public static final short  B_xitong_bt5 = 8;
    public static final short  B_xitong_bt6 = 9;
    public static final short  B_xitong_bt7 = 10;
    public static final short  B_xitong_bt8 = 11;
    public static final short  B_xitong_bt9 = 12;
    public static final short  B_xitong_bt10 = 13;
    public static final short  B_xitong_bt11 = 14;

    /**
     * B_xuecao has bt1 at 1 and tb1 and tb2 at 2 and 3.
     */
    public static final short  B_xuecao_bt1 = 1;
    public static final short  B_xuecao_tb1 = 2;
    public static final short  B_xuecao_tb2 = 3;

    /**
     * B_zhuanjing covers 1 to 61 without repeats. or1 to or3 are 1 to 3, bt17 is 4, and or4 to
     * or12 are N + 1 (5 to 13).
     */
    public static final short  B_zhuanjing_or1 = 1;
    public static final short  B_zhuanjing_or2 = 2;
    public static final short  B_zhuanjing_or3 = 3;
    /**
     * bt17 takes 4, far below bt1 (14), and shifts or4 onward up by one.
     */
    public static final short  B_zhuanjing_bt17 = 4;
    public static final short  B_zhuanjing_or4 = 5;
    public static final short  B_zhuanjing_or5 = 6;
    public static final short  B_zhuanjing_or6 = 7;
    public static final short  B_zhuanjing_or7 = 8;
    public static final short  B_zhuanjing_or8 = 9;
    public static final short  B_zhuanjing_or9 = 10;
    public static final short  B_zhuanjing_or10 = 11;
    public static final short  B_zhuanjing_or11 = 12;
    public static final short  B_zhuanjing_or12 = 13;
    /**
     * or13 is 58, beyond the tb run and next to bt18 at 59.
     */
    public static final short  B_zhuanjing_or13 = 58;
    /**
     * btN equals N + 13 for bt1 to bt16, so bt1 is 14 and bt16 is 29.
     */
    public static final short  B_zhuanjing_bt1 = 14;
    public static final short  B_zhuanjing_bt2 = 15;
    public static final short  B_zhuanjing_bt3 = 16;
    public static final short  B_zhuanjing_bt4 = 17;
    public static final short  B_zhuanjing_bt5 = 18;
    public static final short  B_zhuanjing_bt6 = 19;
    public static final short  B_zhuanjing_bt7 = 20;
    public static final short  B_zhuanjing_bt8 = 21;
    public static final short  B_zhuanjing_bt9 = 22;
    public static final short  B_zhuanjing_bt10 = 23;
    public static final short  B_zhuanjing_bt11 = 24;
    public static final short  B_zhuanjing_bt12 = 25;
    public static final short  B_zhuanjing_bt13 = 26;
    public static final short  B_zhuanjing_bt14 = 27;
    public static final short  B_zhuanjing_bt15 = 28;
    public static final short  B_zhuanjing_bt16 = 29;
    public static final short  B_zhuanjing_bt18 = 59;
    /**
     * tbN equals N + 29 for tb1 to tb8 (30 to 37) and for tb12 to tb28 (41 to 57). For example,
     * tb20 is 49.
     */
    public static final short  B_zhuanjing_tb1 = 30;
    public static final short  B_zhuanjing_tb2 = 31;
    public static final short  B_zhuanjing_tb3 = 32;
    public static final short  B_zhuanjing_tb4 = 33;
    public static final short  B_zhuanjing_tb5 = 34;
    public static final short  B_zhuanjing_tb6 = 35;
    public static final short  B_zhuanjing_tb7 = 36;
    public static final short  B_zhuanjing_tb8 = 37;
    /**
     * tb9 is 40, while tb10 and tb11 are 38 and 39, so these three break the N + 29 rule and are
     * out of suffix order.
     */
    public static final short  B_zhuanjing_tb9 = 40;
    public static final short  B_zhuanjing_tb10 = 38;
    public static final short  B_zhuanjing_tb11 = 39;
    public static final short  B_zhuanjing_tb12 = 41;
    public static final short  B_zhuanjing_tb13 = 42;
    public static final short  B_zhuanjing_tb14 = 43;
    public static final short  B_zhuanjing_tb15 = 44;
    public static final short  B_zhuanjing_tb16 = 45;
    public static final short  B_zhuanjing_tb17 = 46;
    public static final short  B_zhuanjing_tb18 = 47;
    public static final short  B_zhuanjing_tb19 = 48;
    public static final short  B_zhuanjing_tb20 = 49;
    public static final short  B_zhuanjing_tb21 = 50;
    public static final short  B_zhuanjing_tb22 = 51;
    public static final short  B_zhuanjing_tb23 = 52;
    public static final short  B_zhuanjing_tb24 = 53;
    public static final short  B_zhuanjing_tb25 = 54;
    public static final short  B_zhuanjing_tb26 = 55;
    public static final short  B_zhuanjing_tb27 = 56;
    public static final short  B_zhuanjing_tb28 = 57;
    /**
     * tb29 and tb30 take 60 and 61, above or13 (58) and bt18 (59). 61 is the highest value in the
     * B_zhuanjing group.
     */
    public static final short  B_zhuanjing_tb29 = 60;
    public static final short  B_zhuanjing_tb30 = 61;

}
