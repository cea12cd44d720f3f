#!/usr/bin/env python3
"""Makes the game's data files and placeholder art under this folder (assets/bin).

Run from anywhere: python3 make_bin.py. Every file is written anew; all numbers are big-endian,
as the game's DataInputStream readers expect. Art is placeholder: one solid shape per image or module; UI buttons
carry a word (UI_WORDS), rendered by Words.java beside this script.
"""
import os, struct, subprocess, zlib

HERE = os.path.dirname(os.path.abspath(__file__))


class W:
    """Big-endian writer, the counterpart of java.io.DataInputStream."""
    def __init__(self):
        self.b = bytearray()
    def byte(self, *v):
        for x in v: self.b += struct.pack('>b', x if x < 128 else x - 256)
        return self
    def bool(self, v):
        return self.byte(1 if v else 0)
    def short(self, *v):
        for x in v: self.b += struct.pack('>h', x if x < 32768 else x - 65536)
        return self
    def int(self, *v):
        for x in v: self.b += struct.pack('>i', x if x < 2**31 else x - 2**32)
        return self
    def utf(self, s):
        d = s.encode('utf-8')
        self.b += struct.pack('>H', len(d)) + d
        return self
    def raw(self, d):
        self.b += bytes(d)
        return self


def png(w, h, rects, marks=()):
    """A w*h RGBA PNG, transparent, with each (x, y, rw, rh, argb) rectangle filled solid, then each
    (x, y, mw, mh, alpha, argb) mark (a word's mw*mh alpha bytes) blended in colour argb."""
    px = [[0] * w for _ in range(h)]
    for x, y, rw, rh, c in rects:
        for j in range(max(0, y), min(h, y + rh)):
            for i in range(max(0, x), min(w, x + rw)):
                px[j][i] = c
    for x, y, mw, mh, m, t in marks:
        for k, a in enumerate(m):
            if a:
                c = px[y + k // mw][x + k % mw]
                px[y + k // mw][x + k % mw] = sum(((c >> s & 255) * (255 - a) + (t >> s & 255) * a) // 255 << s
                                                 for s in (0, 8, 16, 24))
    raw = b''.join(b'\0' + b''.join(struct.pack('>BBBB', c >> 16 & 255, c >> 8 & 255, c & 255, c >> 24 & 255)
                                    for c in row) for row in px)
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def mlg(modules):
    """A module image (ContractionMLG.read): modules = [(w, h, argb), ...] laid side by side in one PNG.
    Layout: short n; n x {short x, y, w, h}; int pngLength; byte png[pngLength]."""
    out, x, rects = W().short(len(modules)), 0, []
    for w, h, c in modules:
        out.short(x, 0, w, h)
        rects.append((x, 0, w, h, c))
        x += w
    p = png(max(1, x), max([1] + [m[1] for m in modules]), rects)
    return bytes(out.int(len(p)).raw(p).b)


def put(name, data):
    path = os.path.join(HERE, name)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


# ---- game tables: ani/gameData.bin (Data) ----
def game_data():
    """The 21 Data tables in the order Data.load reads them. short[][]: short rows, per row short cols +
    values; short[][][]: short count + that many short[][]; String[][]: short rows, per row short cols + UTF.
    Icon ids (actions of the equip-icon animation): equipment 0..4 by slot, goods 5..10, skills 10..19."""
    w = W()
    def shorts(rows):
        w.short(len(rows))
        for r in rows: w.short(len(r), *r)
    def strings(rows):
        w.short(len(rows))
        for r in rows:
            w.short(len(r))
            for s in r: w.utf(s)
    # equipment 0..95: slot = id % 5 (0 weapon, 1 armour, 2 shoes, 3 ring, 4 jade), except 25..29 (second jade)
    # and 95 (weapon); 30..89 in tens: first five badge 1 (you), last five badge 2 (jing)
    slots = ['刃', '甲', '靴', '戒', '玉']
    tiers = '木铁铜银金青钢玄灵云风雷火冰龙凤星月天'
    equip, equip_pro, equip_str = [], [], []
    for i in range(96):
        slot = 4 if 25 <= i <= 29 else 0 if i == 95 else i % 5
        tier = min(i // 5, len(tiers) - 1)
        level = 1 if i >= 90 else 1 + tier * 3
        badge = 1 if 30 <= i < 90 and i % 10 < 5 else 2 if 30 <= i < 90 else 0
        equip.append([slot, 100 + 100 * tier, level, slot, 0, min(4, i // 20), -1 if slot or i < 30 else tier % 7, 0, badge])
        p = [0] * 12
        v = 5 + 5 * tier
        if slot == 0: p[4] = v * 2
        if slot == 1: p[1], p[5] = v * 4, v
        if slot == 2: p[5], p[7] = v, 2 + tier // 2
        if slot == 3: p[3], p[6] = v * 2, 2 + tier // 2
        if slot == 4: p[1], p[3], p[8] = v * 3, v * 3, 1 + tier // 2
        equip_pro.append(p)
        equip_str.append([tiers[tier] + slots[slot], '%s级%s' % (level, ['兵器', '护甲', '鞋子', '戒指', '玉佩'][slot]), '0'])
    # goods 0..31: 0..7 pills (detail 0), 8..13 stones (detail 4; short text = stone type), 14..29 materials
    # (detail 3), 30 box stone, 31 box; 8..11 are also the strengthening materials (EquipIntensifyList)
    goods_def = [('小红药', 5, 0, 0, 50), ('中红药', 5, 0, 0, 150), ('大红药', 5, 0, 0, 400),
                 ('小蓝药', 6, 0, 1, 50), ('中蓝药', 6, 0, 1, 150), ('大蓝药', 6, 0, 1, 400),
                 ('回春丹', 7, 0, 0, 800), ('还魂丹', 7, 0, 0, 2000)]
    stones = [('攻击石', '0'), ('防御石', '1'), ('回避石', '2'), ('暴击石', '3'), ('幸运之石', '4'), ('精华之石', '6')]
    goods, goods_pro, goods_str = [], [], []
    for i, (name, icon, detail, attr, v) in enumerate(goods_def):
        goods.append([icon, v // 5 + 10, 1, detail, 0, 0, -1])
        p = [0] * 12
        p[attr] = v
        if i >= 6: p[1] = v
        goods_pro.append(p)
        goods_str.append([name, '恢复' + ('生命' if attr == 0 else '魔法'), '0'])
    for name, kind in stones:
        goods.append([8, 200, 1, 4, 0, 0, -1]); goods_pro.append([0] * 12)
        goods_str.append([name, '强化与镶嵌的材料', kind])
    for i in range(16):
        goods.append([9, 20 + 5 * i, 1, 3, 0, 0, -1]); goods_pro.append([0] * 12)
        goods_str.append(['材料' + str(i + 1), '合成用的材料', '0'])
    goods.append([10, 500, 1, 4, 0, 0, -1]); goods_pro.append([0] * 12)
    goods_str.append(['宝箱之石', '宝箱升一级', '5'])
    goods.append([10, 300, 1, 3, 0, 0, -1]); goods_pro.append([0] * 12)
    goods_str.append(['宝箱', '打开可得物品', '1'])
    # skills: ids 0, 3, ..., 21 (Data_Update.SKILL_TO_TOOLS), a row per level (row = id + level), 25 rows;
    # the skill at 21 is passive (slot 7: col 10 is its MP cut in %)
    names = ['横扫', '突刺', '旋风', '重击', '烈焰', '寒冰', '雷霆', '心法']
    skill, skill_pro, skill_str = [], [], []
    for r in range(25):
        k, lev = min(r // 3, 7), r - 3 * min(r // 3, 7)
        passive = k == 7
        skill.append([11 + k, 2 if passive else 1, 0, 0, 0, 0, 1 + lev, 0, 2 + k % 4, 0 if passive else 10 + 5 * k + 5 * lev,
                      10 + 5 * lev if passive else 5 * lev])
        p = [0] * 12
        if not passive: p[4], p[9] = 20 + 10 * r, 100 + 10 * lev
        skill_pro.append(p)
        skill_str.append([names[k], '魔法消耗降低M%' if passive else '造成M点伤害', '提升一重'])
    shorts(equip)
    shorts(goods)
    shorts(skill)
    shorts(equip_pro)
    shorts(goods_pro)
    shorts(skill_pro)
    shorts([[0] * 5 for _ in goods])                      # GOODS_AFFECTED_STATE
    shorts([[0] * 5 for _ in equip])                      # EQUIP_FIVE_PROPERTY
    shorts([[0] * 5 for _ in skill])                      # SKILL_FIVE_PROPERTY
    # ROLE_FORMULA_PARAM: roles 0..2 vocations, 3..8 enemy types, 9..14 pets; 12 attributes x {c0, c1, c2, c3},
    # value(lv) = (c0*lv^3 + c1*lv^2 + c2*lv + c3) / 100; attributes: HP, maxHP, MP, maxMP, ATT, DEF, crit,
    # evade, luck, ATT%, DEF%, exp (hero: exp for the next level; enemy: exp given)
    def role(hp, mp, att, df, crit, ev, exp):
        return [[0, 0, hp * 20, hp * 100], [0, 0, hp * 20, hp * 100], [0, 0, mp * 20, mp * 100], [0, 0, mp * 20, mp * 100],
                [0, 0, att * 30, att * 100], [0, 0, df * 20, df * 100], [0, 0, 10, crit * 100], [0, 0, 10, ev * 100],
                [0, 0, 0, 500], [0, 0, 0, 0], [0, 0, 0, 0], exp]
    hero_exp = [10, 100, 2000, 3000]
    roles = [role(100, 50, 12, 6, 5, 3, hero_exp), role(90, 40, 14, 5, 8, 4, hero_exp), role(80, 60, 13, 4, 6, 6, hero_exp),
             role(40, 0, 16, 2, 2, 2, [0, 0, 200, 1000]), role(60, 0, 18, 3, 2, 2, [0, 0, 300, 1500]),   # level 0's enemies
             role(120, 0, 16, 6, 3, 2, [0, 0, 500, 3000]), role(50, 0, 14, 2, 4, 4, [0, 0, 300, 1500]),
             role(300, 100, 20, 10, 5, 3, [0, 0, 2000, 10000]), role(320, 100, 24, 12, 6, 4, [0, 0, 3000, 15000])]
    roles += [role(60, 30, 8, 4, 3, 3, hero_exp) for _ in range(6)]
    w.short(len(roles))
    for r in roles: shorts(r)
    shorts([[0], [1], [2]])                                # ROLE_INFO
    shorts([[j // 2 for j in range(44)]] * 3)              # CLASS_SKILL: [2m] = m, so [SKILL_TO_TOOLS[i]*2] = SKILL_TO_TOOLS[i]
    shorts([list(range(96))] * 3)                          # CLASS_EQUIP_USED
    shorts([list(range(15)) + [25, 30, 35], list(range(10)), list(range(10, 25))])   # DEALER_EQUIP
    shorts([list(range(14)) + [30], [0, 3, 8, 9], [1, 4, 10, 11, 12]])               # DEALER_GOODS
    shorts([[0, 3, 6], [], []])                            # DEALER_SKILL
    shorts([[10], [10], [8]])                              # DEALER_INFO
    strings(equip_str)
    strings(goods_str)
    strings(skill_str)
    strings([['武者'], ['拳师'], ['剑客'], ['小妖'], ['山贼'], ['力士'], ['弓手'], ['妖王'], ['魔将'],
             ['灵猴'], ['灵狐'], ['灵鹤'], ['灵龟'], ['灵蛇'], ['灵鹿']])
    put('ani/gameData.bin', bytes(w.b))


# ---- UI forms and UI animations: ani/uiform.bin, ani/uires.bin (UIdata) ----
# Per form, one letter per block (index = block id, from the code's uses and dFormID's B_ names):
# b = button or selectable cell, i = icon cell, t = text or picture area, . = not used (stands off screen, no look).
UI_ROLES = {0: '..bb', 2: '..tbbbtbtttttt', 3: '..tbbbbbbbtttttb',
    4: '.......bbbbbbbbbb..b........................bbbbbbbbbbttbbt.tbbbbb.b',
    5: '......t.bbb....bbbbbbbbbbbbb....................ttttttttttbbt', 6: '......b..b.....bbbbbbbbbbbbtttttttttt',
    7: '....b................bbbbbbbbbbiiiiiiiiiiitttttttttt.ttttttbtt', 8: '.......b....b..bbb...ttttttttttbbbttt',
    9: '.........b.bbbb', 10: '.........bbbbbbbbbbbbbbbb.ttttbtttb.t.b', 11: '...bbbb............t..b..bbbbbbbbbb',
    12: '.......bbbbbbbbbbbtttttttbt', 13: '..bbt.b.bb', 14: '..btb', 15: '..tttttttttt', 16: '..b.bb',
    17: '..tbbbb', 18: '.....b.b..bbt.t..bbbbbbbbbbbbbbbbbbbbttttttttttb', 19: '..bbbbbbttttttb',
    20: '..........bbbbbbbbbbb...................b........................tttbb', 21: '..tbbbbbbbbtttbbb',
    22: '..tbbbbbbbbtttttt', 23: '.........bbbbbbbbbbbbbbb.....................bbbbbbbbbbbbbbbbbbtt.tttt', 24: '..t',
    25: '..bbbbb', 26: '..bbbbbbbb', 27: '..btbb', 28: '...tttttbbbbb.....bt...........t', 29: '.......bbbbbbbbbbb',
    30: '..btb', 31: '..ttttttt', 32: '..tbbbttbbbbbbbbbbbbbbbbbbttttttttttttttttttt', 33: '...t', 34: '...tt',
    35: '..tbbbbbbbbbbbbbbbbbbbbbbttttttbbbbb', 36: '..tbbbbbbbbbbbbbbbbbbbbbbttttttbbbbb', 37: '..tt',
    38: '..ttttttt', 39: '.........bbbbbbbbbbbbbbb', 40: '..btttbttttttttttb',
    41: '..tbbbbttbbbbbbbbbbttttttttttttttbt', 42: '...bbbbbbbbbtttttttt', 43: '....ttb', 44: '.....b.bbbb',
    45: '..bbb', 46: '....ittttb...itt', 47: '...bbbbbbbbbbbbbbb.........bbbbbbbbbb......tt', 48: '...b.b.bb.itt.t',
    51: '..tbbbttt', 53: '..bbbbbiii', 54: '..tbbbbbbbbttt', 55: '...bbbbbbbbbbbbbbbbbb', 56: '....tt', 89: '...bbb'}
# block counts where dFormID or the code name more blocks than UI_ROLES shows; every other form has 2
UI_COUNTS = {0: 6, 4: 68, 5: 61, 6: 37, 7: 62, 8: 37, 9: 15, 10: 39, 11: 35, 12: 27, 13: 10, 14: 7, 15: 12,
             16: 6, 17: 7, 18: 48, 19: 15, 20: 70, 22: 17, 23: 70, 24: 9, 25: 7, 26: 10, 27: 6, 28: 33, 29: 29,
             30: 8, 31: 9, 32: 45, 34: 5, 38: 9, 39: 24, 40: 18, 41: 35, 42: 20, 43: 7, 44: 11, 45: 5, 46: 16,
             47: 45, 48: 15, 53: 10, 54: 14, 55: 21, 56: 7, 89: 7}
# looks: (normal colour, selected/pressed colour), ARGB; None = nothing drawn. A look is one solid module drawn cut
# to its block, so one module per colour serves blocks of every size; a block with a word (UI_WORDS) has modules of
# its own size with the word in the middle
UI_LOOKS = {'panel': (0xFF1E2A3A, None), 'b': (0xFF2F6DB5, 0xFFF0A020), 'i': (0xFF3A4658, 0xC0F0E040),
            't': (None, 0x60FFFFFF), 'tab': (0xFF2E6B50, 0xFF7CD67C), 'close': (0xFFB03030, 0xFFFF7070),
            'bar': (0xFF101010, None), 'attack': (0xFFC04020, 0xFFFFA060), 'skill': (0xFF7040B0, 0xFFC090FF),
            'grid': (0xFF283444, None), 'sel': (None, 0x60FFFF60), 'sound': (0xFF2F6DB5, 0xFF707070),
            'wait1': (None, 0xFFE04040), 'wait2': (None, 0xFF40E040), 'wait3': (None, 0xFF4080FF),
            'offer': (None, 0xFFC04890)}
# where each form's panel (blocks 0 and 1) stands; the screens under the tab bar (form 26) start at y 48
UI_AREAS = {42: (16, 48, 372, 328), 43: (388, 48, 236, 328), 33: (16, 48, 304, 80), 34: (320, 48, 304, 80),
            35: (16, 128, 608, 196), 36: (16, 128, 608, 196), 53: (16, 324, 608, 52), 37: (16, 48, 200, 164),
            38: (16, 212, 200, 164), 39: (216, 48, 408, 328), 44: (16, 48, 608, 328), 45: (16, 48, 608, 48),
            47: (16, 96, 404, 280), 46: (420, 96, 204, 280), 55: (16, 48, 384, 328), 56: (400, 48, 224, 328),
            48: (120, 56, 400, 272), 16: (180, 100, 280, 184), 17: (180, 100, 280, 184), 30: (160, 90, 320, 204)}
# blocks placed by hand: {form: {block: (x, y, w, h, look)}}; the code draws grids of 51 px cells (141x79 in the
# shop) from some blocks, so those get room; forms 0, 2, 11, 13, 14, 19, 22, 24, 25, 26, 89 are placed whole
UI_FIXED = {
    # pet page (UI state 4): the pet list is drawn from 19 in 5 columns of 51 px cells over the grid 57, scroll bar 58;
    # the chosen pet's property flags 44..47 below it
    4: {57: (24, 56, 260, 250, 'grid'), 58: (288, 56, 14, 250, 'bar'), 19: (29, 56, 250, 250, None),
        **{44 + k: (24 + k * 66, 312, 62, 40, 'b') for k in range(4)}},
    5: {15: (24, 54, 80, 30, 'tab'), 16: (108, 54, 80, 30, 'tab'), 17: (192, 54, 80, 30, 'tab'),
        22: (24, 90, 255, 255, 'grid'), 57: (282, 90, 14, 255, 'bar')},
    10: {15: (24, 90, 282, 240, 'grid'), 31: (30, 96, 46, 46, None), 32: (80, 96, 120, 22, None),
         33: (80, 122, 120, 22, None)},
    20: {11: (20, 20, 62, 32, 'tab'), 12: (86, 20, 62, 32, 'tab'), 13: (152, 20, 62, 32, 'tab'),
         15: (20, 56, 255, 255, 'grid'), 65: (276, 56, 12, 255, 'bar'), 40: (292, 56, 255, 255, 'grid'),
         66: (548, 56, 12, 255, 'bar'), 10: (584, 18, 40, 32, 'close'), 14: (20, 322, 120, 40, 'b'),
         68: (20, 56, 255, 255, None), 69: (292, 56, 255, 255, None), 67: (150, 322, 460, 40, 't'),
         **{b: (640, 0, 96, 24, None) for b in range(16, 21)}},
    # shop (UI state 51): 45 = buy 2 / exit 3 / sell 4; 47 = list area 43 over 4x4 cells 27..42 (one row = 66 px,
    # UI_System.shopItemHeight; drawn from the first row 27..30, scrolled), selections 8..23, kinds 3..6, money 7,
    # scroll bar 44 (9x264); 46 = the chosen goods: icon 4, name 5, price 8, tips 6/7, buy/sell 9/11, worn 13..15
    # skill pages 35/36 (UI state 21): per row i (0..4) icon 5+i (locked: 31+i), row 10+i, level 25+i,
    # quick-bar button 15+i, learn/upgrade 20+i; pages 3/4, skill points 30
    **{f: {**{5 + i: (24, 132 + i * 32, 30, 30, 'i') for i in range(5)},
           **{31 + i: (24, 132 + i * 32, 30, 30, 'sel') for i in range(5)},
           **{10 + i: (58, 132 + i * 32, 300, 30, 't') for i in range(5)},
           **{25 + i: (362, 132 + i * 32, 70, 30, 't') for i in range(5)},
           **{15 + i: (436, 132 + i * 32, 86, 30, 'b') for i in range(5)},
           **{20 + i: (526, 132 + i * 32, 90, 30, 'b') for i in range(5)},
           3: (24, 294, 90, 26, 'tab'), 4: (118, 294, 90, 26, 'tab'), 30: (220, 294, 120, 26, 't'),
           2: (344, 294, 272, 26, 't')}
       for f in (35, 36)},
    # achievements (UI state 19): 42 = rows 3..5 with names 12..14, prev 10 / next 11; 43 = text 4, reward 5, done 6
    42: {**{3 + k: (24, 56 + k * 64, 356, 56, 'i') for k in range(3)},
         **{12 + k: (32, 70 + k * 64, 340, 28, 't') for k in range(3)},
         10: (24, 330, 110, 38, 'b'), 11: (270, 330, 110, 38, 'b'),
         **{b: (640, 0, 96, 24, None) for b in (6, 7, 8, 9, 15, 16, 17, 18, 19)}},
    43: {4: (398, 56, 216, 150, 't'), 5: (398, 212, 216, 100, 't'), 6: (398, 320, 216, 44, 'b')},
    # lottery (UI state 23): numbers 1..30 = blocks 15..44, chosen 45..52, drawn 53..60, close 9, reset 10,
    # draw 12, stake -/+ 13/14, texts 61..69 on the right
    23: {**{15 + k: (24 + k % 5 * 52, 24 + k // 5 * 46, 48, 42, 'b') for k in range(30)},
         **{45 + k: (24 + k * 38, 304, 34, 30, 'i') for k in range(8)},
         **{53 + k: (24 + k * 38, 338, 34, 30, 'i') for k in range(8)},
         9: (584, 18, 40, 32, 'close'), 10: (340, 24, 110, 40, 'b'), 12: (460, 24, 110, 40, 'b'),
         13: (340, 72, 56, 40, 'b'), 11: (400, 72, 110, 40, 't'), 14: (514, 72, 56, 40, 'b'),
         **{61 + k: (340, 124 + k * 27, 276, 26, 't') for k in range(9)}},
    # dungeon list (UI states 18, 88): stage i (0..9) = button 17+i with name 37+i and mop-up 27+i; the looks
    # open 47 / locked 5 / passed 10 / mop-up 11 are drawn at those places (templates off screen); close 7,
    # diamonds 14, mop-up result 12
    18: {**{17 + i: (24 + i // 5 * 300, 60 + i % 5 * 56, 180, 50, None) for i in range(10)},
         **{37 + i: (32 + i // 5 * 300, 72 + i % 5 * 56, 164, 26, 't') for i in range(10)},
         **{27 + i: (210 + i // 5 * 300, 64 + i % 5 * 56, 84, 42, None) for i in range(10)},
         47: (640, 0, 180, 50, 'b'), 5: (640, 0, 180, 50, 'i'), 10: (640, 0, 180, 50, 'tab'),
         11: (640, 0, 84, 42, 'b'), 7: (584, 18, 40, 32, 'close'), 14: (24, 20, 140, 30, 't'),
         12: (24, 344, 592, 26, 't')},
    # missions (UI state 54): 55 = rows 3..8 with names 12..17, prev 10, page 19, next 11, close 20; 56 = text 4, 5
    55: {**{3 + k: (24, 56 + k * 46, 368, 42, 'i') for k in range(6)},
         **{12 + k: (32, 64 + k * 46, 352, 26, 't') for k in range(6)},
         10: (24, 336, 90, 34, 'b'), 19: (120, 336, 100, 34, 't'), 11: (226, 336, 90, 34, 'b'),
         20: (322, 336, 70, 34, 'close'), 9: (640, 0, 96, 24, None), 18: (640, 0, 96, 24, None)},
    56: {4: (408, 56, 208, 150, 't'), 5: (408, 212, 208, 150, 't')},
    # strengthening (UI state 7; tabs 14..20 from UI_TABS): rows 22..27 with icon 41+2i and name 42+2i, prev 28,
    # page 30, next 29; the chosen one: icon 35 (effect 4 over it), name 39, refine 36, text 37, material icons
    # 31..34 with counts 54..57, success rate 53, attributes 40, cost and materials 38 (5 lines), strengthen 21,
    # use-material toggle 59
    7: {**{22 + i: (24, 58 + i * 42, 280, 38, 'i') for i in range(6)},
        **{41 + 2 * i: (28, 60 + i * 42, 34, 34, None) for i in range(6)},
        **{42 + 2 * i: (68, 64 + i * 42, 230, 26, 't') for i in range(6)},
        28: (24, 316, 80, 36, 'b'), 30: (108, 316, 90, 36, 't'), 29: (202, 316, 80, 36, 'b'),
        35: (316, 58, 52, 52, 'i'), 4: (316, 58, 52, 52, 'sel'), 39: (374, 58, 240, 26, 't'),
        36: (374, 86, 70, 24, 't'), 37: (448, 86, 166, 24, 't'),
        **{31 + k: (316 + k * 75, 114, 36, 36, 'i') for k in range(4)},
        **{54 + k: (354 + k * 75, 124, 35, 18, 't') for k in range(4)}, 53: (316, 154, 298, 22, 't'),
        40: (316, 180, 124, 150, 't'), 38: (444, 180, 170, 150, 't'),
        21: (316, 334, 140, 32, 'b'), 59: (464, 334, 150, 32, 'b'),
        **{b: (640, 0, 96, 24, None) for b in (58, 60, 61)}},
    # bag pop-up buttons, drawn at form 14 block 4's place with their own size: equip 1 (4 in UI state 20),
    # take off 2, warehouse 5
    16: {b: (190 + k % 2 * 100, 110 + k // 2 * 40, 92, 34, l) for k, (b, l) in
         enumerate(((1, 'tab'), (2, 'attack'), (4, 'tab'), (5, 'skill')))},
    34: {3: (330, 52, 284, 22, 't'), 4: (330, 76, 284, 50, 't')},
    # spirits (UI state 22): spirit i (0..4) = block 9+i, its summon/dissolve button 14+2i beside it
    39: {**{9 + i: (226, 58 + i * 62, 190, 56, 'i') for i in range(5)},
         **{14 + 2 * i: (422, 58 + i * 62, 190, 56, 'b') for i in range(5)},
         **{15 + 2 * i: (640, 0, 96, 24, None) for i in range(5)}},
    45: {2: (26, 56, 140, 32, 'b'), 4: (172, 56, 140, 32, 'b'), 3: (564, 56, 52, 32, 'close')},
    47: {43: (24, 104, 304, 264, None), **{27 + k: (24 + k % 4 * 76, 104 + k // 4 * 66, 72, 62, None) for k in range(16)},
         **{8 + k: (24 + k % 4 * 76, 104 + k // 4 * 66, 72, 62, 'sel') for k in range(16)},
         **{3 + k: (348, 104 + k * 40, 64, 34, 'tab') for k in range(4)}, 7: (348, 270, 64, 24, 't'),
         44: (334, 104, 9, 264, None)},
    46: {4: (428, 104, 52, 52, 'i'), 5: (484, 104, 136, 24, 't'), 8: (484, 130, 136, 24, 't'),
         6: (428, 160, 192, 60, 't'), 7: (428, 222, 192, 40, 't'), 13: (428, 266, 52, 52, 'i'),
         14: (484, 266, 136, 24, 't'), 15: (484, 292, 136, 30, 't'), 9: (428, 330, 90, 38, 'b'),
         11: (428, 330, 90, 38, 'b')},
    0: {1: (250, 344, 140, 24, 'wait1'), 2: (250, 344, 140, 24, 'wait2'), 3: (250, 344, 140, 24, 'wait3')},
    2: {1: (548, 332, 84, 44, 'close')},
    11: {1: (8, 8, 224, 64, 'panel'), 2: (12, 12, 56, 56, 'i'), 9: (76, 16, 148, 14, 'bar'),
         10: (76, 38, 148, 14, 'bar'), 3: (544, 288, 88, 88, 'attack'), 4: (472, 316, 64, 60, 'skill'),
         22: (556, 216, 64, 60, 'skill'), 25: (472, 316, 64, 60, 'skill'), 26: (556, 216, 64, 60, 'skill'),
         27: (400, 316, 64, 60, 'skill'), 28: (556, 144, 64, 60, 'skill'), 5: (580, 8, 52, 40, 'b'),
         6: (520, 8, 52, 40, 'b'), 7: (460, 8, 52, 40, 'b'), 8: (400, 8, 52, 40, 'b'),
         30: (520, 56, 52, 40, 'sel'), 31: (460, 56, 52, 40, 'b'), 32: (400, 56, 52, 40, 'b'),
         33: (580, 56, 52, 40, 'offer'), 34: (580, 56, 52, 40, 'offer'),
         **{11 + k: (8 + k // 5 * 112, 76 + k % 5 * 20, 108, 20, 't') for k in range(10)}},
    13: {1: (140, 72, 360, 240, 'panel'), 4: (156, 84, 328, 100, 't'), 2: (160, 192, 150, 40, 'b'),
         3: (330, 192, 150, 40, 'b'), **{5 + k: (156 + k * 66, 246, 60, 40, 'b') for k in range(5)}},
    14: {0: (0, 0, 210, 130, None), 1: (0, 0, 210, 130, 'panel'), 3: (8, 8, 194, 74, 't'),
         2: (8, 88, 92, 34, 'b'), 4: (110, 88, 92, 34, 'b')},
    19: {**{1 + k: (120, 56 + k * 90, 400, 76, 'i') for k in range(3)}, 4: (640, 0, 64, 40, 'close'),
         **{8 + k: (130, 68 + k * 90, 300, 56, None) for k in range(3)},
         **{11 + k: (446, 74 + k * 90, 64, 40, None) for k in range(3)}, 14: (540, 330, 84, 44, 'close')},
    22: {1: (0, 0, 640, 384, None), 2: (16, 8, 240, 48, None), 7: (16, 60, 608, 4, None),
         **{3 + k: (50 + k * 190, 298, 160, 26, None) for k in range(3)},
         **{8 + k: (50 + k * 190, 70, 160, 224, 'sel') for k in range(3)}, 6: (500, 328, 124, 46, 'b')},
    24: {2: (360, 40, 220, 320, None)},
    25: {1: (492, 92, 128, 212, 'panel'), 2: (502, 102, 108, 42, 'b'), 3: (502, 152, 108, 42, 'sound'),
         4: (502, 202, 108, 42, 'b'), 5: (502, 252, 108, 42, 'close'), 6: (556, 322, 62, 50, 'tab')},
    26: {0: (0, 0, 640, 44, None), 1: (0, 0, 640, 44, 'panel'),
         **{2 + k: (16 + k * 78, 6, 74, 34, 'tab') for k in range(7)}, 9: (584, 6, 48, 34, 'close')},
    # purchase mall (UI state 28): offers 24..28, 30 drawn at their places in the size of 18 (its look the pressed one),
    # the chosen offer 11..15, 17, its text 19; leave 8; diamonds 31, money 32; gifts 20..22 in the look of 9
    28: {**{b: (40 + k % 3 * 190, 70 + k // 3 * 80, 180, 60, 'b') for k, b in enumerate((24, 25, 26, 27, 28, 30))},
         **{b: (40 + k % 3 * 190, 70 + k // 3 * 80, 180, 60, 'sel') for k, b in enumerate((11, 12, 13, 14, 15, 17))},
         18: (640, 0, 180, 60, 'sel'), 9: (640, 0, 120, 40, 'b'), **{20 + k: (40 + k * 190, 236, 120, 40, None) for k in range(3)},
         8: (540, 24, 76, 36, 'close'), 10: (640, 0, 96, 24, None), 19: (40, 290, 560, 70, 't'),
         31: (40, 28, 140, 28, 't'), 32: (200, 28, 140, 28, 't')},
    89: {1: (160, 80, 320, 224, 'panel'), 6: (176, 120, 288, 100, 't'), 3: (432, 84, 44, 32, 'close'),
         4: (200, 248, 110, 40, 'b'), 5: (330, 248, 110, 40, 'b')}}
UI_WHOLE = (0, 2, 11, 13, 14, 19, 22, 24, 25, 26, 89)
# forms 4..9 (UI states 4..9) switch among each other with UI_System.changPage(form, begin): blocks begin..begin+5
# are tabs to states 4..9, begin+6 closes; they stand in a row at the top, the rest of the form below them
UI_TABS = {4: 12, 5: 8, 6: 7, 7: 14, 8: 8, 9: 4}
# the word on each button a tap handler takes, in both its looks: {(form, block): word}, from the handler and the
# code's texts; a look the code draws at other blocks (4/50..52, 6/16, 8/17, 16/x, 18/x, 19/4) has its own word
UI_WORDS = {
    **{(f, b + k): w for f, b in UI_TABS.items() for k, w in enumerate(['宠物', '背包', '技能', '强化', '成就', '系统', '返回'])},
    (25, 2): '帮助', (25, 3): '声音', (25, 4): '关于', (25, 5): '退出', (25, 6): '设置', (19, 4): '删除', (19, 14): '返回',
    (2, 1): '返回', (13, 2): '确定', (13, 3): '返回', (14, 2): '返回',
    (16, 1): '装备', (16, 2): '卸下', (16, 4): '存入', (16, 5): '取出',
    (11, 3): '攻击', (11, 4): '技能1', (11, 22): '技能2', (11, 25): '技能1', (11, 26): '技能2', (11, 27): '技能3',
    (11, 28): '技能4', (11, 5): '系统', (11, 6): '副本', (11, 7): '技能页', (11, 8): '任务', (11, 31): '商店',
    (11, 32): '精英', (11, 30): '宠物',
    (4, 48): '金币', (4, 49): '钻石', (4, 50): '孵化', (4, 56): '孵化', (4, 51): '出战', (4, 52): '停止', (4, 61): '出战',
    (4, 62): '放生', (4, 63): '放生', (5, 15): '兵器', (5, 16): '装备', (5, 17): '材料', (5, 59): '扩充',
    (6, 15): '升级', (6, 16): '升级',
    (7, 21): '强化', (7, 28): '上一页', (7, 29): '下一页', (7, 59): '开启', (8, 15): '上一页', (8, 16): '下一页',
    (8, 17): '领取', (9, 11): '返回', (9, 12): '声音', (9, 13): '帮助', (9, 14): '保存',
    **{(26, 2 + k): w for k, w in enumerate(['副本', '仓库', '技能', '宠物', '好运', '成就', '设置', '返回'])},
    (18, 7): '返回', (18, 47): '进入', (18, 10): '进入', (18, 11): '扫荡',
    (20, 10): '返回', (20, 11): '兵器', (20, 12): '装备', (20, 13): '材料', (20, 14): '钻石',
    **{(f, b): w for f in (35, 36) for b, w in ((3, '第一页'), (4, '第二页'))},
    **{(f, b + k): w for f in (35, 36) for b, w in ((15, '快捷'), (20, '升级')) for k in range(5)},
    (53, 3): '翻页', (53, 4): '快捷1', (53, 5): '快捷2', (53, 6): '快捷3',
    **{(39, 9 + k): '宠物%d' % (k + 1) for k in range(5)}, **{(39, 14 + 2 * k): '召唤' for k in range(5)},
    **{(29, 8 + k): '宠物%d' % (k + 1) for k in range(5)}, (29, 15): '出战', (29, 16): '离开', (29, 17): '购买',
    (23, 9): '返回', (23, 10): '重置', (23, 12): '开奖', (23, 13): '减注', (23, 14): '加注',
    **{(23, 14 + n): str(n) for n in range(1, 31)},
    (42, 10): '上一页', (42, 11): '下一页', (55, 10): '上一页', (55, 11): '下一页', (55, 20): '离开',
    (44, 5): '主菜单', (44, 7): '声音开启', (44, 8): '声音关闭', (44, 9): '帮助', (44, 10): '返回',
    (45, 2): '买入', (45, 4): '卖出', (45, 3): '离开', (46, 9): '确定', (46, 11): '确定',
    (47, 3): '装备', (47, 4): '药品', (47, 5): '材料', (11, 33): '商城', (11, 34): '激活', (30, 2): '离开', (30, 4): '领取',
    (28, 8): '离开', (28, 9): '赠送', (28, 24): '钻石', (28, 25): '升5级', (28, 26): '仓库', (28, 27): '金币', (28, 28): '召唤',
    (28, 30): '素材'}
FONT_JAR = '~/.m2/repository/org/robolectric/nativeruntime-dist-compat/1.0.19/nativeruntime-dist-compat-1.0.19.jar'


def ui_layout(form):
    """The blocks of one form: [(x, y, w, h, look)], look a UI_LOOKS key or None."""
    n = max(2, UI_COUNTS.get(form, 0), len(UI_ROLES.get(form, '')))
    fixed = UI_FIXED.get(form, {})
    area = UI_AREAS.get(form, (16, 16, 608, 352))
    if form in UI_WHOLE:
        area = fixed.get(0, (0, 0, 640, 384))[:4]
    blocks = [area + (None,), area + ('panel',)] + [(640, 0, 96, 24, None)] * (n - 2)
    for b, r in fixed.items():
        blocks[b] = r
    if form in UI_WHOLE:
        return blocks
    roles = UI_ROLES.get(form, '')
    if form in UI_TABS:
        tabs = {UI_TABS[form] + k: (16 + k * 78, 18, 74, 32, 'tab') for k in range(6)}
        fixed = {**fixed, **tabs, UI_TABS[form] + 6: (584, 18, 40, 32, 'close')}
        blocks = [area + (None,), area + ('panel',)] + [(640, 0, 96, 24, None)] * (n - 2)
        for b, r in fixed.items():
            blocks[b] = r
    cells = [b for b in range(2, n) if b < len(roles) and roles[b] in 'bi' and b not in fixed]
    texts = [b for b in range(2, n) if b < len(roles) and roles[b] == 't' and b not in fixed]
    x, y, w, h = area[0] + 8, area[1] + 8, area[2] - 16, area[3] - 16
    if form in UI_TABS:  # below the tab row
        fixed = UI_FIXED.get(form, {})
        y, h = 56, y + h - 56
    if fixed:  # the rest goes right of the hand-placed blocks, or below them when that leaves more room
        right, bottom = max(r[0] + r[2] for r in fixed.values()) + 6, max(r[1] + r[3] for r in fixed.values()) + 6
        if (x + w - right) * h >= (y + h - bottom) * w:
            x, w = right, x + w - right
        else:
            y, h = bottom, y + h - bottom
    cw = w // 2 if cells and texts else w
    if cells:  # a grid of buttons, as square as the space allows
        c = max(range(1, len(cells) + 1), key=lambda c: min(cw // c, h // -(-len(cells) // c) * 3 // 2))
        gw, gh = cw // c, min(h // -(-len(cells) // c), 60)
        for k, b in enumerate(cells):
            blocks[b] = (x + k % c * gw + 2, y + k // c * gh + 2, min(gw - 4, 160), gh - 4, roles[b])
        x, w = x + cw, w - cw
    if texts:  # columns of text rows, at least 20 px high (a line), sharing the height
        per = max(1, h // 20)
        cols = -(-len(texts) // per)
        rows = -(-len(texts) // cols)
        rh, tw = h // rows, w // cols
        for k, b in enumerate(texts):
            blocks[b] = (x + k // rows * tw + 2, y + k % rows * rh, tw - 4, rh - 2, 't')
    return blocks


def word_masks(words):
    """{(word, px): (w, h, alpha bytes)}: each word in a px-pixel font, rendered by Words.java (java, Android's font)."""
    words = sorted(words)
    java = ['java', '-Djava.awt.headless=true', os.path.join(HERE, 'Words.java'), os.path.expanduser(FONT_JAR)]
    d = subprocess.run(java, input=''.join('%d %s\n' % (px, word) for word, px in words).encode('utf-8'),
                       stdout=subprocess.PIPE, check=True).stdout
    masks, at = {}, 0
    for k in words:
        w, h = struct.unpack_from('>hh', d, at)
        masks[k], at = (w, h, d[at + 4:at + 4 + w * h]), at + 4 + w * h
    return masks


def ui_atlas(sizes):
    """An MLG blob (the layout of mlg()) of solid modules [(w, h, argb, word)], packed in rows 1024 px wide; a word
    stands in the middle of its module, dark on light colours and white on dark or faint ones."""
    pos, x, y, rowh = {}, 0, 0, 0
    for i in sorted(range(len(sizes)), key=lambda i: -sizes[i][1]):
        w, h, c, word = sizes[i]
        if x + w > 1024:
            x, y, rowh = 0, y + rowh, 0
        pos[i], x, rowh = (x, y), x + w, max(rowh, h)
    out = W().short(len(sizes))
    for i, (w, h, c, word) in enumerate(sizes):
        out.short(pos[i][0], pos[i][1], w, h)
    px = lambda w, h, word: min(20, h * 3 // 5, (w - 6) // len(word))
    masks = word_masks({(word, px(w, h, word)) for w, h, c, word in sizes if word})
    marks = []
    for i, (w, h, c, word) in enumerate(sizes):
        if word:
            mw, mh, m = masks[word, px(w, h, word)]
            light = c >> 24 & 255 >= 128 and 0.299 * (c >> 16 & 255) + 0.587 * (c >> 8 & 255) + 0.114 * (c & 255) > 140
            marks.append((pos[i][0] + (w - mw) // 2, pos[i][1] + (h - mh) // 2, mw, mh, m,
                          0xFF101010 if light else 0xFFFFFFFF))
    p = png(1024, y + rowh, [pos[i] + sizes[i][:3] for i in range(len(sizes))], marks)
    return bytes(out.int(len(p)).raw(p).b)


def ui_data():
    forms = [ui_layout(f) for f in range(99)]
    # (colour, word) -> [action, w, h]: one module, frame and action per colour, as big as its largest block;
    # a worded block's key also holds its size
    looks = {}
    key = lambda f, b, c, w, h: (c, UI_WORDS[f, b], w, h) if (f, b) in UI_WORDS else (c, None)
    for f, blocks in enumerate(forms):
        for b, (x, y, w, h, look) in enumerate(blocks):
            for c in (UI_LOOKS[look] if look and w > 0 < h else ()):
                if c is not None:
                    a = looks.setdefault(key(f, b, c, w, h), [len(looks), 0, 0])
                    a[1], a[2] = max(a[1], w), max(a[2], h)
    form_bin = W().short(len(forms))
    for f, blocks in enumerate(forms):
        form_bin.short(len(blocks))
        for b, (x, y, w, h, look) in enumerate(blocks):
            a, s = [looks[key(f, b, c, w, h)][0] if c is not None and w > 0 < h else -1
                    for c in UI_LOOKS.get(look, (None, None))]
            form_bin.short(x, y, w, h, 0 if a >= 0 or s >= 0 else -1, a, s)
    put('ani/uiform.bin', bytes(form_bin.b))
    n = len(looks)  # the UI animation: module i = frame i = action i, one step; record of Animation.read
    ani = W().short(1, 0, 0).byte(0).short(n).int(*range(n)).short(n).byte(*[0] * 2 * n).byte(*[1] * n)
    ani.short(*range(n + 1)).short(n).int(*[i << 18 for i in range(n)]).short(n).byte(*[0] * n).byte(*[1] * n)
    ani.short(*range(0, 2 * n + 1, 2)).short(n)
    for i in range(n):
        ani.short(i | 1 << 10, 0)
    ani.short(1, 1, 0, 0, 0, 0, 0, 0, 0, 0).short(1).byte(0, 0, 0, 0, 0)
    sizes = [(w, h, k[0], k[1]) for k, (a, w, h) in sorted(looks.items(), key=lambda l: l[1][0])]
    put('ani/uires.bin', bytes(W().short(1).raw(ui_atlas(sizes)).short(1).raw(ani.b).b))


def animation(mlg_id, dx, dy, actions, attacks=(), speeds={}, collide=(0, 0, 0, 0), attack=(0, 0, 0, 0), slots=1):
    """One Animation.read record: one frame drawing module 0 of MLG mlg_id at (dx, dy); every action is
    3 steps of that frame, 2 ticks each; the actions in attacks have the attack info (reserve 1) on step 1;
    speeds = {action: vx} (action data vx = vy); slots = the MLG slots (all mlg_id), which a suit changes."""
    data = [0] + sorted(set(speeds.values()))
    w = W().short(slots, *[mlg_id] * slots, *[0] * slots).byte(*[0] * slots)   # mlgs, module ids, mappings
    w.short(1).int(mlg_id << 16)                              # module infos
    w.short(1).byte(0, 0).byte(1).short(0, 1)                 # frame: boxes, module count, offsets
    w.short(1).int((dx & 511) << 9 | dy & 511)                # frame modules
    w.short(actions).byte(*[data.index(speeds.get(a, 0)) for a in range(actions)]).byte(*[3] * actions)
    w.short(*[6 if a in attacks else 0 for a in range(actions)], 12)
    w.short(6, 0x800, 0, 0x800, 0, 0x800, 0, 0x800, 0, 0x800, 0x1000, 0x800, 0)
    w.short(1, 1, *collide).short(*attack)
    w.short(len(data))
    for v in data:
        w.byte(v, v, 0, 0, 0)
    return bytes(w.b)


def offsets(items):
    """int start[n+1] (relative to the first byte after this table), then the items."""
    w, off = W(), 0
    for r in items + [b'']:
        w.int(off)
        off += len(r)
    return bytes(w.raw(b''.join(items)).b)


def offsets_file(items, count=W.short):
    """count n; int start[n+1]; items (the container layout of map.bin, scenes.bin, script.bin, string.bin)."""
    return bytes(count(W(), len(items)).b) + offsets(items)


def table_file(records, blobs):
    """animation.bin / res.bin: short A; short G; int aniStart[A+1]; records; int mlgStart[G+1]; blobs."""
    return bytes(W().short(len(records), len(blobs)).b) + offsets(records) + offsets(blobs)


def shorts(v):
    return bytes(W().short(len(v), *v).b)


# ---- levels: animation.bin, map.bin, flyer.bin, scenes.bin, script.bin, string.bin, config.bin,
#      questvar.bin, res.bin (CGame) ----
def level_data():
    HERO, ENEMY, EFFECT, ICON, LOADING = 0xFF2E7DFF, 0xFFE53935, 0xFFFFE14D, 0xFF3CC864, 0xFFF0F0F0
    hero = animation(0, -16, -64, 43, set(range(4, 12)) | set(range(21, 42)), {1: 3, 3: 5},   # walk, run
                     collide=(-16, -60, 16, 0), attack=(0, -50, 70, 0), slots=7)             # XHero's suit slots 0..6
    ani = [b''] * 92
    ani[0] = ani[1] = ani[2] = ani[49] = hero
    ani[3] = animation(2, -8, -8, 75)                                        # effectAniID
    ani[4] = animation(3, -16, -16, 128)                                     # equipIconAniID
    ani[5] = animation(1, -20, -56, 27, set(range(3, 10)), {1: 3, 2: 5},     # enemy
                       collide=(-20, -52, 20, 0), attack=(0, -46, 60, 0))
    ani[10] = animation(2, -8, -8, 4)                                        # camera effect
    ani[13] = animation(4, -16, -16, 1)                                      # loading
    ani[62] = animation(2, -8, -8, 1)                                        # light
    # pets (CPet.XLAniID = the pet template's animation + 0..5): 80 the egg, 81..85 pets 1..5, coloured as their
    # heads chongwu-0..5; 86 the egg box, whose collide box is where the hero picks it up
    PETS, BOX, DROP = [0xFFE06060, 0xFF60E060, 0xFF6060E0, 0xFFE0E060, 0xFFE060E0, 0xFF60E0E0], 0xFFA0682C, 0xFFFFB300
    for i in range(6):
        ani[80 + i] = animation(5 + i, -14, -28, 7, {2, 4}, collide=(-14, -26, 14, 0), attack=(0, -24, 44, 0))
    ani[86] = animation(11, -16, -24, 1, collide=(-32, -40, 32, 24))
    ani[87] = animation(12, -10, -16, 3, collide=(-32, -40, 32, 24))       # an enemy's drop: goods 0, 2, equipment 1
    put('ani/animation.bin', table_file(ani, [mlg([(32, 64, HERO)]), mlg([(40, 56, ENEMY)]),
                                              mlg([(16, 16, EFFECT)]), mlg([(32, 32, ICON)]),
                                              mlg([(32, 32, LOADING)])]
                                        + [mlg([(28, 28, c)]) for c in PETS] + [mlg([(32, 24, BOX)]), mlg([(20, 16, DROP)])]))
    put('ani/res.bin', table_file([animation(0, -16, -16, 1)], [mlg([(32, 32, LOADING)])]))

    # map.bin (Map.loadLevelMap): one map of 20 x 12 cells of 32 px (the screen, 640 x 384); rows 0..5 are walls
    cols, rows = 20, 12
    level = W().short(cols, rows).byte(32, 32, 0, 0).raw(b'\xff' * (2 * cols * rows))
    level.raw(bytes([1] * (cols * 6) + [0] * (cols * (rows - 6))))
    tiles = offsets_file([bytes(W().byte(0, 0, 0).b)], W.byte)               # one empty tile set
    sections = [offsets_file([bytes(level.b)], W.byte), tiles, tiles, bytes(W().int(0).b)]
    put('ani/map.bin', offsets_file(sections[:3], W.byte) + sections[3])

    # scenes.bin (CGame.loadScene): level 0 (the city) and the dungeon stages below share map 0
    def base(n, cls, actor, flags, ani, x, y, d):
        return [cls, actor, flags, 0, 0, -1, ani, 0, x, y, 0, 0, cols * 32, rows * 32, 0, d, d] + [0] * (n - 17)
    xlevel = base(24, 2, 1, 8, 0, 0, 0, 0)
    xhero = base(28, 0, 0, 88, 0, 146, 293, 1)
    enemies = []
    for actor, x, y, kind in ((3, 420, 300, 3), (4, 560, 350, 4)):
        e = base(59, 1, actor, 280, 5, x, y, 0)
        e[21] = -1                                                           # no path
        e[27:31] = [24, 16, 60, 30]                                          # afoul (too close: back off) < attack range
        e[37], e[40], e[41] = 50, 50, 50                                     # chase, afoul, attack %
        e[45], e[46], e[47], e[48], e[49] = kind, 1, 1, 100, 1               # type, level, drops: dealer row 1, 100%
        enemies.append(e)
    # five egg boxes in one place (Goods [15] = 4: a pet egg each): a hatch may fail (UI_System.hatchEeg), and the
    # hero starts with diamonds for five; then the pet template (CGame.pet), hidden
    eggs = [base(21, 4, 5 + k, 24, 86, 240, 300, 4) for k in range(5)]
    pet = base(21, 5, 10, 0, 80, 0, 0, 1)
    pet[17], pet[18] = 6, 60                                                 # speed, attack range
    box = base(21, 6, 16, 0, 87, 0, 0, 0)                                    # the drops' template (Goods.OBJECT_BOX), hidden
    scene = W().short(0).byte(0).raw(shorts([0, 1, 2, 5, 49, 86, 87]))
    scene.short(1).raw(shorts(xhero))
    scene.short(10).raw(shorts(xlevel) + b''.join(shorts(o) for o in enemies + eggs + [pet, box]))
    scene.short(0)                                                           # no trailers
    # the dungeon stages (levels 9..18 the city's, 19..28 the elite row): a battlefield (actor 2) over the map,
    # started when the hero enters it; its key enemies belong to it (baseInfo[20]) and start with it
    def stage_scene(lv, kinds):
        field = base(41, 3, 2, 0, 0, 0, 0, 0)
        field[21], field[37] = 1, 1                                          # 1 s to pick up, show the score
        s = W().short(0).byte(0).raw(shorts([0, 1, 2, 5, 49, 87])).short(1).raw(shorts(xhero))
        s.short(3 + len(kinds)).raw(shorts(xlevel) + shorts(field) + shorts(box))
        for actor, (x, y), kind in zip(range(3, 7), ((420, 300), (560, 350), (500, 240), (600, 260)), kinds):
            e = list(enemies[0])
            e[1], e[2], e[8], e[9], e[20], e[45], e[46] = actor, 768, x, y, 2, kind, lv
            s.raw(shorts(e))
        return bytes(s.short(0).b)
    stages = [stage_scene(n + 1, [3, 4, 6, 5][:2 + min(n, 2)]) for n in range(10)]
    stages += [stage_scene(5 * (n + 1), [7, 8]) for n in range(10)]
    put('ani/scenes.bin', offsets_file([bytes(scene.b)] * 9 + stages))       # levels 0..8: the cities' ids

    # config.bin: mapMLGCount; classes (AI id, flags); cities; dungeons {level id, label}
    classes = [(0, 4), (17, 8), (50, 1), (2, 1)] + [(-1, 0)] * 9 + [(3, 0)]
    classes[4:7] = [(6, 0), (11, 0), (15, 0)]                                # goods, pet, a drop's box
    config = W().short(0, len(classes))
    for ai, flags in classes:
        config.short(ai).byte(flags)
    config.byte(8).short(0, -1, -1, -1, -1, -1, -1, -1).byte(9)
    for first in [9] + [0] * 7 + [19]:                                       # city 0, no cities 1..7, the elite row
        config.byte(10 if first else 0)
        for stage in range(10 if first else 0):
            config.utf(str(first + stage)).utf(str(stage + 1))
    put('ani/config.bin', bytes(config.b))

    put('ani/flyer.bin', bytes(W().short(0, 0, 0, 0, 0).b))                  # CFlyerData: empty tables
    put('ani/questvar.bin', bytes(W().short(0, 0).b))                        # no missions, no groups
    put('ani/script.bin', offsets_file([]))                                  # no scripts
    put('ani/string.bin', offsets_file([]))                                  # no string groups


def jpg(w, h, rgb):
    """A w*h baseline JPEG of one colour 0xRRGGBB: quantiser 1, every 8x8 block holds only its DC term
    (the first block of each component its value, the rest a difference of 0, then end-of-block)."""
    r, g, b = rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255
    ycc = (0.299 * r + 0.587 * g + 0.114 * b, 128 - 0.168736 * r - 0.331264 * g + 0.5 * b,
           128 + 0.5 * r - 0.418688 * g - 0.081312 * b)
    dc_bits = [0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0]    # standard DC table, symbols 0..11
    codes, code = [], 0
    for length, n in enumerate(dc_bits, 1):
        codes += [(code + i, length) for i in range(n)]
        code = (code + n) << 1
    bits = []
    put_bits = lambda v, n: bits.extend(v >> i & 1 for i in range(n - 1, -1, -1))
    for k in range(((w + 7) // 8) * ((h + 7) // 8)):
        for c in ycc:
            d = round(8 * (c - 128)) if k == 0 else 0
            s = abs(d).bit_length()
            put_bits(*codes[s])
            put_bits(d if d >= 0 else d + (1 << s) - 1, s)
            put_bits(0, 1)                                           # AC table's one code: end of block
    bits += [1] * (-len(bits) % 8)
    data = bytearray()
    for i in range(0, len(bits), 8):
        data.append(int(''.join(map(str, bits[i:i + 8])), 2))
        if data[-1] == 0xff:
            data.append(0)
    seg = lambda m, d: struct.pack('>BBH', 0xff, m, len(d) + 2) + bytes(d)
    return (b'\xff\xd8' + seg(0xe0, b'JFIF' + bytes([0, 1, 1, 0, 0, 1, 0, 1, 0, 0]))
            + seg(0xdb, [0] + [1] * 64)
            + seg(0xc0, struct.pack('>BHHB', 8, h, w, 3) + bytes([1, 0x11, 0, 2, 0x11, 0, 3, 0x11, 0]))
            + seg(0xc4, [0x00] + dc_bits + list(range(12)))
            + seg(0xc4, [0x10, 1] + [0] * 15 + [0])
            + seg(0xda, [3, 1, 0, 2, 0, 3, 0, 0, 63, 0]) + bytes(data) + b'\xff\xd9')


def solid(name, w, h, c):
    put(name + '.png', png(w, h, [(0, 0, w, h, c)]))


def strip(name, n, cw, ch, c, rows=1):
    """n equal cells of cw*ch per row (digit strips): one block per cell, 1 px apart."""
    put(name + '.png', png(n * cw, rows * ch, [(i * cw, r * ch, cw - 1, ch - 1, c[r] if rows > 1 else c)
                                               for r in range(rows) for i in range(n)]))


# ---- placeholder images: <name>.png, fengmian/fengmian.jpg ----
def images():
    put('fengmian/fengmian.jpg', jpg(640, 384, 0x1e285a))           # main menu background
    # main menu, about, setup, help, story (UI_Mainmenu)
    solid('man', 120, 240, 0xff3060c0)
    solid('woman', 120, 240, 0xffc04080)
    solid('moregame', 100, 40, 0xff40a040)
    solid('fengmian/xiongmao', 320, 192, 0xff806040)                 # zoomed in from 10% by drawChangBig
    solid('fengmian/di', 640, 60, 0xff303848)
    solid('fengmian/gamename', 300, 80, 0xffd0a030)
    solid('help1', 640, 384, 0xff103838)
    solid('career/diceng', 320, 384, 0xff2a1a10)                     # drawn and mirrored: both halves
    solid('pauseback', 640, 384, 0xff281838)
    solid('gushi1', 400, 120, 0xff506080)
    solid('gushi2', 400, 120, 0xff805060)
    # images CGame loads itself (names agreed in notes/small.md)
    solid('storyborder', 600, 8, 0xffc0a060)
    solid('fangxiang', 120, 120, 0x60ffffff)
    solid('shopmark', 16, 16, 0xffe03030)
    solid('skilllock', 40, 40, 0x80404040)
    put('scene/0.png', png(640, 384, [(0, 0, 640, 192, 0xff2a3440), (0, 192, 640, 192, 0xff4a5a34)]))  # wall, floor
    # character screen (form 22)
    solid('career/zhiye-3', 200, 40, 0xff604020)
    for i, (c1, c2) in enumerate([(0xffa03030, 0xffe07070), (0xff3040a0, 0xff7080e0), (0xff309040, 0xff70d080)]):
        solid('career/hero%d-1' % (i + 1), 140, 220, c1)
        solid('career/hero%d-2' % (i + 1), 140, 220, c2)
        solid('career/hero%d-m' % (i + 1), 100, 28, c2)
    solid('career/zhiye-1', 400, 4, 0xffc0a060)
    solid('career/zhiye-2', 120, 44, 0xffd08020)
    # item grids, shop, storehouse, attributes, skills, dice
    for i, c in enumerate([0xff808080, 0xff30a030, 0xff3060d0, 0xff9030c0, 0xffe08020]):
        solid('itemback/%d' % i, 44, 44, c)                          # item quality backgrounds
    for i, c in enumerate([0xffe03030, 0xff30c030, 0xff3070e0, 0xffe0e030, 0xffe030e0, 0xff30e0e0, 0xffffffff]):
        solid('itemback/z%d' % i, 10, 10, c)
    solid('itemback/itemBlock', 56, 56, 0xff5a6a20)
    solid('shezhi/gundong', 8, 20, 0xffc0c0c0)
    solid('shezhi/gezi', 46, 46, 0xff2c3440)
    solid('shezhi/gezi2', 46, 46, 0xff6a7a30)
    solid('shezhi/yizhuangbei', 18, 10, 0xff30c060)
    solid('shangdian/waibu_jing', 14, 14, 0xffb040e0)
    solid('shangdian/waibu_you', 14, 14, 0xffe09020)
    solid('shangdian/sdgezi1', 136, 74, 0xff2c3440)
    solid('shangdian/sdgezi2', 136, 74, 0xff6a7a30)
    for i, c in enumerate([0xffe06060, 0xff60e060, 0xff6060e0, 0xffe0e060, 0xffe060e0, 0xff60e0e0]):
        solid('chongwu/chongwu-%d' % i, 42, 42, c)
    solid('dubo/lanqiu', 30, 30, 0xff3060e0)
    solid('dubo/hongqiu', 30, 30, 0xffe03030)
    solid('CDyinying', 40, 40, 0x80000000)
    solid('passed', 300, 80, 0xffd0a030)
    solid('buygame', 640, 384, 0xff401818)
    solid('mouse', 64, 16, 0xffffe080)                               # 4 frames of 16
    # digit strips (UntilNum): 10 digits, then '/', '+', ':' or 'x' in an 11th cell where used
    for i in range(10):
        solid('num%d' % i, 12, 16, 0xffe0e0e0)
    strip('UI_shuzi', 11, 6, 7, 0xffc8c8c8)
    strip('UI_shuzi_down', 11, 6, 7, 0xffffe060)
    strip('UI_shuzi_n', 11, 9, 12, 0xffff5050)
    strip('UI_shuzired', 11, 7, 7, 0xffff6060)
    strip('UI_shuzigreen', 11, 7, 7, 0xff60e060)
    strip('num_yaopin', 10, 8, 10, 0xffffffff)
    strip('num_money', 10, 8, 12, 0xffffd040)
    strip('num_zuanshi', 10, 8, 12, 0xff60e0ff)
    strip('numtime', 11, 10, 14, 0xffffffff)
    strip('num_money2', 10, 10, 12, 0xffffd040)
    strip('num_neibulev', 10, 8, 10, 0xffffa060)
    strip('num_waibulev', 10, 8, 10, 0xffa0ff60)
    strip('num_skilllev', 10, 8, 10, 0xffffffff)
    strip('num_peiyang', 11, 8, 10, 0xff60ffa0)
    strip('bosshp/numb1', 11, 10, 14, 0xffff4040)
    strip('dubo/dubo_lan_num', 10, 10, 14, 0xff6090ff)
    strip('dubo/dubo_hong_num', 10, 10, 14, 0xffff6060)
    # in-level tips (GameTips): 14 label rows of 13; digits 13x13, row 0 for HP/EXP, row 1 the rest
    put('tishiwenzi.png', png(40, 182, [(0, r * 13, 40, 12, [0xffe0e040, 0xff40e0e0][r % 2]) for r in range(14)]))
    strip('suzi', 10, 13, 13, [0xff40e040, 0xffff4040], rows=2)
    solid('tiao', 240, 40, 0xd0102040)
    solid('miss', 40, 16, 0xffb0b0b0)
    solid('gift', 24, 24, 0xffffd040)
    for i in range(8):
        solid('flower/%d' % i, 6, 6, 0xffff80c0)
    for n in ('xian', 'xian1', 'xian2'):
        solid('duihua/' + n, 8, 8, 0xff505050)                       # pet speech bubble tiles
    # boss bar (XBOSS)
    solid('bosshp/boss_xuecao', 260, 24, 0xff303030)                 # left half; the right is its mirror
    solid('bosshp/d1', 20, 20, 0xffa0a0a0)
    solid('bosshp/d2', 20, 20, 0xff606060)
    for i, c in enumerate([0xffe03030, 0xffe08020, 0xffe0e030, 0xff30c030, 0xff3060e0]):
        solid('bosshp/boss_hp%d' % (i + 1), 410, 10, c)


if __name__ == '__main__':
    game_data()
    ui_data()
    level_data()
    images()
