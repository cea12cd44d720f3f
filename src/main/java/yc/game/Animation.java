/*
 * Loads a packed sprite-animation resource from a stream and draws its frames through a static,
 * shared table of ContractionMLG module sources. read fills parallel arrays in a fixed order: MLG
 * slots, module infos, frames and their module references, actions, sequences, boxes and
 * per-action motion bytes. Each draw resolves action plus sequence to a frame id, then decodes
 * each module reference of that frame into a module, offset and transform. drawFrame first
 * rewrites curMlgs and each MLG's mapping, and those values persist for later drawFrameWithNoSuit
 * calls. A two-short controller array (sequence index, delay counter) is advanced by
 * updateActionSquenceController.
 */
package yc.game;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

public class Animation {
   public static final byte BOX_ATTACK = 2;
   public static final byte BOX_COLLIDE = 1;
   public static final short ASC_FRAME_DELAY = 1;
   public static final short ASC_SQUENCE_INDEX = 0;
   /**
    * These masks and bit positions describe the packed layouts, but the methods below use the
    * literal shift and mask values rather than these names.
    */
   public static final int MASK_DURATION = 31;
   public static final int MASK_DX = 511;
   public static final int MASK_DY = 511;
   public static final int MASK_FLAG = 1;
   public static final int MASK_FLIP = 7;
   public static final int MASK_FRAMEID = 1023;
   public static final int MASK_MLGID = 65535;
   public static final int MASK_MODULEID = 1023;
   public static final int MASK_OFFSETID = 65535;
   public static final byte MINUS_TEST_DX = 8;
   public static final byte MINUS_TEST_DY = 8;
   public static final byte MOVE_BIT_DURATION = 10;
   public static final byte MOVE_BIT_DX = 9;
   public static final byte MOVE_BIT_DY = 0;
   public static final byte MOVE_BIT_FLAG = 15;
   public static final byte MOVE_BIT_FLIP = 28;
   public static final byte MOVE_BIT_FRAMEID = 0;
   public static final byte MOVE_BIT_MLGID = 16;
   public static final byte MOVE_BIT_MODULEID = 18;
   public static final byte MOVE_BIT_OFFSETID = 0;
   /**
    * Static table shared by every Animation, filled by setMlgs and indexed by MLG id taken from
    * mlgs, curMlgs or mappingInfo, so it must be set before any draw.
    */
   public static ContractionMLG[] aniMLGs;
   public short actionCount;
   private byte[] actionDataIndices;
   private byte[] actionData;
   public byte[] actionSequenceCounts;
   private short actionDataCount;
   public short[] actionSequenceOffset;
   private short[] attackBoxBuffer = new short[4];
   private short attackBoxCount;
   private short[] attackBoxData;
   private short[] collideBoxBuffer = new short[4];
   private short collideBoxCount;
   private short[] collideBoxData;
   private byte[] frameBoxIndices;
   private byte[] frameModuleCounts;
   private short[] frameModuleOffsets;
   private short frameCount;
   private int[] frameModules;
   public short mlgCount;
   private short moduleInfoCount;
   private int[] moduleInfos;
   private short moduleRefCount;
   private short sequenceCount;
   short[] defaultMlgIds;
   /**
    * Per-slot MLG id currently in use; starts equal to mlgs and is overwritten by drawFrame, and
    * findMlg reads it, so the last drawFrame call decides which MLG later draws use.
    */
   public short[] curMlgs;
   public short[] mlgs;
   private short[][] mlgModuleIds;
   /**
    * Per slot, the alternative MLG ids a caller can select through the high byte of an mlgInfo
    * entry (value k picks entry k-1).
    */
   public short[][] mappingInfo;
   public short[] sequenceDatas;

   /**
    * Searches mlgs for the slot whose original id is mlgId and returns the MLG currently assigned
    * to that slot, so module lookups follow any substitution made in drawFrame.
    */
   private ContractionMLG findMlg(int mlgId) {
      int index;
      for(index = 0; index < this.mlgCount && this.mlgs[index] != mlgId; ++index) {
         ;
      }

      return aniMLGs[this.curMlgs[index]];
   }

   public static ContractionMLG[] getMlgs() {
      return aniMLGs;
   }

   /**
    * The reads must stay in this exact order because the stream has no tags; each block is a count
    * followed by its entries.
    */
   public static Animation read(DataInputStream stream) throws Exception {
      Animation animation = new Animation();
      animation.mlgCount = stream.readShort();
      animation.mlgs = new short[animation.mlgCount];
      animation.curMlgs = new short[animation.mlgCount];
      animation.mlgModuleIds = new short[animation.mlgCount][];
      animation.mappingInfo = new short[animation.mlgCount][];

      int i;
      int j;
      short moduleCount;
      byte mappingCount;
      for(i = 0; i < animation.mlgCount; ++i) {
         animation.mlgs[i] = stream.readShort();
         animation.curMlgs[i] = animation.mlgs[i];
      }

      for(i = 0; i < animation.mlgCount; ++i) {
         moduleCount = stream.readShort();
         animation.mlgModuleIds[i] = new short[moduleCount];

         for(j = 0; j < moduleCount; ++j) {
            animation.mlgModuleIds[i][j] = stream.readShort();
         }
      }

      for(i = 0; i < animation.mlgCount; ++i) {
         mappingCount = stream.readByte();
         animation.mappingInfo[i] = new short[mappingCount];

         for(j = 0; j < mappingCount; ++j) {
            animation.mappingInfo[i][j] = stream.readShort();
         }
      }

      animation.moduleInfoCount = stream.readShort();
      animation.moduleInfos = new int[animation.moduleInfoCount];

      for(i = 0; i < animation.moduleInfoCount; ++i) {
         animation.moduleInfos[i] = stream.readInt();
      }

      animation.frameCount = stream.readShort();
      // Two bytes per frame: collide box index, then attack box index.
      animation.frameBoxIndices = new byte[animation.frameCount << 1];
      stream.readFully(animation.frameBoxIndices);
      animation.frameModuleCounts = new byte[animation.frameCount];
      stream.readFully(animation.frameModuleCounts);
      // One extra entry so offsets[f+1] marks where frame f's module references end.
      animation.frameModuleOffsets = new short[animation.frameCount + 1];

      for(i = 0; i < animation.frameModuleOffsets.length; ++i) {
         animation.frameModuleOffsets[i] = stream.readShort();
      }

      animation.moduleRefCount = stream.readShort();
      animation.frameModules = new int[animation.moduleRefCount];

      for(i = 0; i < animation.moduleRefCount; ++i) {
         animation.frameModules[i] = stream.readInt();
      }

      animation.actionCount = stream.readShort();
      animation.actionDataIndices = new byte[animation.actionCount];
      stream.readFully(animation.actionDataIndices);
      animation.actionSequenceCounts = new byte[animation.actionCount];
      stream.readFully(animation.actionSequenceCounts);
      animation.actionSequenceOffset = new short[animation.actionCount + 1];

      for(i = 0; i < animation.actionSequenceOffset.length; ++i) {
         animation.actionSequenceOffset[i] = stream.readShort();
      }

      animation.sequenceCount = stream.readShort();
      // Two shorts per sequence: the first packs frame id (low 10 bits) and delay (bits 10 to 14),
      // the second holds attack data.
      animation.sequenceDatas = new short[animation.sequenceCount << 1];

      for(i = 0; i < animation.sequenceDatas.length; ++i) {
         animation.sequenceDatas[i] = stream.readShort();
      }

      animation.collideBoxCount = stream.readShort();
      animation.attackBoxCount = stream.readShort();
      // Each box is four shorts, hence the count shifted left by two.
      animation.collideBoxData = new short[animation.collideBoxCount << 2];
      animation.attackBoxData = new short[animation.attackBoxCount << 2];

      for(i = 0; i < animation.collideBoxData.length; ++i) {
         animation.collideBoxData[i] = stream.readShort();
      }

      for(i = 0; i < animation.attackBoxData.length; ++i) {
         animation.attackBoxData[i] = stream.readShort();
      }

      animation.actionDataCount = stream.readShort();
      // Five signed bytes per record; the getters read bytes 0 to 3 as VX, VY, AX, AY.
      animation.actionData = new byte[animation.actionDataCount * 5];
      stream.readFully(animation.actionData);
      // Called for its side effect: allocates defaultMlgIds as all zeros, which drawFrame reads as
      // "original MLG, mapping argument 0" for every slot.
      animation.getDefaultMLGInfo();
      return animation;
   }

   public static void setMlgs(ContractionMLG[] mlgs) {
      aniMLGs = mlgs;
   }

   /**
    * Drops the large arrays; mlgs, mappingInfo, actionSequenceOffset and frameModuleOffsets stay,
    * but any draw or query after this fails on the nulled arrays.
    */
   public void destroy() {
      this.moduleInfos = null;
      this.frameBoxIndices = null;
      this.frameModuleCounts = null;
      this.frameModules = null;
      this.actionDataIndices = null;
      this.actionSequenceCounts = null;
      this.sequenceDatas = null;
      this.collideBoxData = null;
      this.attackBoxData = null;
      this.actionData = null;
   }

   /**
    * Draws the controller's current sequence with default MLGs, then advances the controller by
    * one tick, so calling this once per frame plays the action.
    */
   public void drawAction(Graphics graphics, int action, short[] controller, int x, int y, boolean flip) {
      this.drawFrame(graphics, action, controller[0], x, y, flip, this.defaultMlgIds, false);
      this.updateActionSquenceController((short)action, controller);
   }

   /**
    * Unlike the other overload, this one draws without advancing the controller; the caller must
    * call updateActionSquenceController itself.
    */
   public void drawAction(Graphics graphics, int action, short[] controller, int x, int y, boolean flip, short[] mlgInfo) {
      this.drawFrame(graphics, action, controller[0], x, y, flip, mlgInfo, false);
   }

   /**
    * Same decoding as drawFrameWithNoSuit but passes a scale to drawEnlargeModule and returns no
    * positions; it uses whatever curMlgs the last drawFrame left.
    */
   public void drawEnlargeFrameWithNoSuit(Graphics graphics, int action, int sequence, int x, int y, boolean flip, int scale) {
      int frameId = this.sequenceDatas[this.actionSequenceOffset[action] + (sequence << 1)] >> 0 & 1023;

      for(int moduleIndex = 0; moduleIndex < this.frameModuleCounts[frameId]; ++moduleIndex) {
         int moduleRef = this.frameModuleOffsets[frameId] + moduleIndex;
         int moduleInfoId = this.frameModules[moduleRef] >> 18 & 1023;
         int dx = this.frameModules[moduleRef] >> 9 & 511;
         int dy = this.frameModules[moduleRef] & 511;
         int flipMode = this.frameModules[moduleRef] >> 28 & 7;
         // sign-extend the 9-bit offsets
         if ((dx & 256) != 0) {
            // Example: raw 496 has bit 256 set, and 496 | -512 gives -16.
            dx |= -512;
         }

         if ((dy & 256) != 0) {
            dy |= -512;
         }

         // Module info packs an MLG id in the high 16 bits and a module id in the low 16 bits.
         int mlgId = this.moduleInfos[moduleInfoId] >> 16 & '\uffff';
         int moduleId = this.moduleInfos[moduleInfoId] & '\uffff';
         ContractionMLG mlg = this.findMlg(mlgId);
         // Mirroring swaps modes 0 and 4 and modes 2 and 5, maps 1 to 6 and 3 to 7, and leaves 6
         // and 7 unchanged.
         if (flip) {
            if (flipMode == 0) {
               flipMode = 4;
            } else if (flipMode == 4) {
               flipMode = 0;
            } else if (flipMode == 2) {
               flipMode = 5;
            } else if (flipMode == 5) {
               flipMode = 2;
            } else if (flipMode == 1) {
               flipMode = 6;
            } else if (flipMode == 3) {
               flipMode = 7;
            }

            // The left edge is mirrored around x: a module at dx -16 with width 40 moves to -(-16
            // + 40) = -24; modes 6 and 7 use the module height as the horizontal extent.
            if (flipMode != 6 && flipMode != 7) {
               dx = -(dx + mlg.getModuleWidth(moduleId));
            } else {
               dx = -(dx + mlg.getModuleHeight(moduleId));
            }
         }

         // Anchor 20 is Graphics.TOP | LEFT, so dx and dy place the module's top-left corner.
         mlg.drawEnlargeModule(graphics, moduleId, dx + x, dy + y, 20, flipMode, scale);
      }

   }

   public int[] drawFrame(Graphics graphics, int action, int sequence, int x, int y, boolean flip, boolean returnPositions) {
      return this.drawFrame(graphics, action, sequence, x, y, flip, this.defaultMlgIds, returnPositions);
   }

   /**
    * A null mlgInfo falls back to the all-zero defaults; mlgInfo must not be longer than mlgCount
    * because it indexes mlgs and mappingInfo by position.
    */
   public int[] drawFrame(Graphics graphics, int action, int sequence, int x, int y, boolean flip, short[] mlgInfo, boolean returnPositions) {
      if (mlgInfo == null) {
         mlgInfo = this.defaultMlgIds;
      }

      for(int index = 0; index < mlgInfo.length; ++index) {
         // high byte: mapping index (0 = original MLG), low byte: mapping argument
         int mappingIndex = mlgInfo[index] >> 8 & 255;
         int mapping = mlgInfo[index] & 255;
         short[] current = this.curMlgs;
         short mlgId;
         // Example: entry 0x0203 gives mappingIndex 2 and mapping 3, so slot index uses
         // mappingInfo[index][1] with mapping argument 3.
         if (mappingIndex == 0) {
            mlgId = this.mlgs[index];
         } else {
            short[] mappings = this.mappingInfo[index];
            mappingIndex -= 1;
            mlgId = mappings[mappingIndex];
         }

         current[index] = mlgId;
         // The selected MLG is told which original MLG it replaces and with which argument; this
         // must follow the curMlgs write because it looks the MLG up through curMlgs.
         aniMLGs[this.curMlgs[index]].setMapping(aniMLGs[this.mlgs[index]], mapping);
      }

      return this.drawFrameWithNoSuit(graphics, action, sequence, x, y, flip, returnPositions);
   }

   /**
    * Draws with the MLG choice left by the last drawFrame; when returnPositions is true it returns
    * x, y pairs of each module's top-left corner in frame order, otherwise null.
    */
   public int[] drawFrameWithNoSuit(Graphics graphics, int action, int sequence, int x, int y, boolean flip, boolean returnPositions) {
      int frameId = this.sequenceDatas[this.actionSequenceOffset[action] + (sequence << 1)] >> 0 & 1023;
      int[] positions;
      if (returnPositions) {
         // Two ints per module, for example three modules give six entries.
         positions = new int[this.frameModuleCounts[frameId] << 1];
      } else {
         positions = null;
      }

      for(int moduleIndex = 0; moduleIndex < this.frameModuleCounts[frameId]; ++moduleIndex) {
         int moduleRef = this.frameModuleOffsets[frameId] + moduleIndex;
         int moduleInfoId = this.frameModules[moduleRef] >> 18 & 1023;
         int dx = this.frameModules[moduleRef] >> 9 & 511;
         int dy = this.frameModules[moduleRef] & 511;
         int flipMode = this.frameModules[moduleRef] >> 28 & 7;
         // sign-extend the 9-bit offsets
         if ((dx & 256) != 0) {
            dx |= -512;
         }

         if ((dy & 256) != 0) {
            dy |= -512;
         }

         int mlgId = this.moduleInfos[moduleInfoId] >> 16 & '\uffff';
         int moduleId = this.moduleInfos[moduleInfoId] & '\uffff';
         ContractionMLG mlg = this.findMlg(mlgId);
         if (flip) {
            if (flipMode == 0) {
               flipMode = 4;
            } else if (flipMode == 4) {
               flipMode = 0;
            } else if (flipMode == 2) {
               flipMode = 5;
            } else if (flipMode == 5) {
               flipMode = 2;
            } else if (flipMode == 1) {
               flipMode = 6;
            } else if (flipMode == 3) {
               flipMode = 7;
            }

            if (flipMode != 6 && flipMode != 7) {
               dx = -(dx + mlg.getModuleWidth(moduleId));
            } else {
               dx = -(dx + mlg.getModuleHeight(moduleId));
            }
         }

         mlg.drawModule(graphics, moduleId, dx + x, dy + y, 20, flipMode);
         if (returnPositions) {
            positions[moduleIndex << 1] = x + dx;
            positions[(moduleIndex << 1) + 1] = y + dy;
         }
      }

      if (!returnPositions) {
         positions = null;
      }

      return positions;
   }

   /**
    * Action data bytes are signed, so these getters return values from -128 to 127.
    */
   public int getActionAX(int action) {
      return this.actionData[this.actionDataIndices[action] * 5 + 2];
   }

   public int getActionAY(int action) {
      return this.actionData[this.actionDataIndices[action] * 5 + 3];
   }

   public int getActionVX(int action) {
      return this.actionData[this.actionDataIndices[action] * 5 + 0];
   }

   public int getActionVY(int action) {
      return this.actionData[this.actionDataIndices[action] * 5 + 1];
   }

   /**
    * Sums the delay field of every sequence in the action; for delays 3, 2 and 4 the total is 9
    * ticks.
    */
   public int getAllSquenceCount(int action) {
      int total = 0;

      for(int sequence = 0; sequence < this.actionSequenceCounts[action]; ++sequence) {
         total += this.sequenceDatas[this.actionSequenceOffset[action] + (sequence << 1)] >> 10 & 31;
      }

      return total;
   }

   /**
    * Converts a controller into an overall tick index: with delays 3, 2, 4 and controller {2, 1}
    * the result is 3 + 2 + 1 = 6.
    */
   public int getAllSquenceIndex(int action, short[] controller) {
      int total = 0;

      for(int sequence = 0; sequence < controller[0]; ++sequence) {
         total += this.sequenceDatas[this.actionSequenceOffset[action] + (sequence << 1)] >> 10 & 31;
      }

      return total + controller[1];
   }

   /**
    * The second short of a sequence holds four 4-bit fields: hurt id (bits 0 to 3), skip count (4
    * to 7), move distance (8 to 11) and reserve (12 to 15).
    */
   public int getAttackFrameHurtID(int action, int sequence) {
      return this.sequenceDatas[this.actionSequenceOffset[action] + ((sequence << 1) + 1)] & 15;
   }

   public int getAttackFrameMoveDistance(int action, int sequence) {
      return (this.sequenceDatas[this.actionSequenceOffset[action] + ((sequence << 1) + 1)] & 3840) >> 8;
   }

   public int getAttackFrameReserve(int action, int sequence) {
      // sequenceDatas holds shorts, so a set top bit gives a negative value before masking with
      // 0xf000; the mask plus shift still yield 0 to 15.
      return (this.sequenceDatas[this.actionSequenceOffset[action] + ((sequence << 1) + 1)] & '\uf000') >> 12;
   }

   public int getAttackFrameSkipNum(int action, int sequence) {
      return (this.sequenceDatas[this.actionSequenceOffset[action] + ((sequence << 1) + 1)] & 240) >> 4;
   }

   /**
    * Returns a shared four-short buffer that the next call with the same box type overwrites; use
    * getBoxesInfo_Clone to keep a result.
    */
   public short[] getBoxesInfo(byte boxType, int action, int sequence) {
      int frameId = this.sequenceDatas[this.actionSequenceOffset[action] + (sequence << 1)] >> 0 & 1023;
      short[] box;
      switch(boxType) {
      case 1:
         // The stored box index is masked to 0 to 255 and multiplied by four to find its first
         // short.
         int collideOffset = (this.frameBoxIndices[frameId << 1] & 255) << 2;
         System.arraycopy(this.collideBoxData, collideOffset, this.collideBoxBuffer, 0, 4);
         box = this.collideBoxBuffer;
         break;
      case 2:
         int attackOffset = (this.frameBoxIndices[(frameId << 1) + 1] & 255) << 2;
         System.arraycopy(this.attackBoxData, attackOffset, this.attackBoxBuffer, 0, 4);
         box = this.attackBoxBuffer;
         break;
      default:
         box = null;
      }

      return box;
   }

   /**
    * Any boxType other than 1 or 2 makes getBoxesInfo return null, and the arraycopy then throws
    * NullPointerException.
    */
   public short[] getBoxesInfo_Clone(byte boxType, int action, int sequence) {
      short[] boxesInfo = this.getBoxesInfo(boxType, action, sequence);
      short[] copy = new short[4];
      System.arraycopy(boxesInfo, 0, copy, 0, 4);
      return copy;
   }

   /**
    * Returns a copy, so callers can edit their own mlgInfo array without changing the defaults
    * used by drawFrame.
    */
   public short[] getDefaultMLGInfo() {
      if (this.defaultMlgIds == null) {
         this.defaultMlgIds = new short[this.mlgCount];
      }

      short[] copy = new short[this.mlgCount];
      System.arraycopy(this.defaultMlgIds, 0, copy, 0, this.mlgCount);
      return copy;
   }

   public int getDelayCount(int action, int sequence) {
      return this.sequenceDatas[this.actionSequenceOffset[action] + (sequence << 1)] >> 10 & 31;
   }

   /**
    * Sets one bit per MLG id this animation may use, both original and alternative ids: id 70 sets
    * bit 6 of flags[1]; flags must cover the largest id.
    */
   public void getMLGFlag(long[] flags) {
      for(int index = 0; index < this.mlgs.length; ++index) {
         flags[this.mlgs[index] / 64] |= 1L << this.mlgs[index] % 64;

         for(int mapping = 0; mapping < this.mappingInfo[index].length; ++mapping) {
            flags[this.mappingInfo[index][mapping] / 64] |= 1L << this.mappingInfo[index][mapping] % 64;
         }
      }

   }

   public int getSquenceCount(int action) {
      return this.actionSequenceCounts[action];
   }

   /**
    * Same computation as getAllSquenceCount.
    */
   public int getSquenceframeCount(int action) {
      int total = 0;

      for(int sequence = 0; sequence < this.actionSequenceCounts[action]; ++sequence) {
         total += this.sequenceDatas[this.actionSequenceOffset[action] + (sequence << 1)] >> 10 & 31;
      }

      return total;
   }

   public int getSquenceframeIndex(int action, short[] controller) {
      int total = 0;

      for(int sequence = 0; sequence < controller[0]; ++sequence) {
         total += this.sequenceDatas[this.actionSequenceOffset[action] + (sequence << 1)] >> 10 & 31;
      }

      return total + controller[1];
   }

   /**
    * A sequence counts as an attack frame when any bit of its second short is set.
    */
   public boolean isAttackFrame(int action, int sequence) {
      return this.sequenceDatas[this.actionSequenceOffset[action] + ((sequence << 1) + 1)] != 0;
   }

   /**
    * With a total of 9 ticks, this is true only when the tick index is 8.
    */
   public boolean isOnLastSquenceframe(int action, short[] controller) {
      int frameCount = this.getSquenceframeCount(action);
      int frameIndex = this.getSquenceframeIndex(action, controller);
      return frameIndex == frameCount - 1;
   }

   // controller[0] is the sequence index, controller[1] the delay counter within it
   public void updateActionSquenceController(short action, short[] controller) {
      // Counting up before the compare means a sequence with delay d shows for d ticks; with delay
      // 0 it still advances each call.
      controller[1]++;
      if(controller[1] >= (this.sequenceDatas[this.actionSequenceOffset[action] + (controller[0] << 1)] >> 10 & 31)) {
         controller[1] = 0;
         controller[0]++;
         // Wraps to the first sequence, so actions loop; callers detect the end with
         // isOnLastSquenceframe before this wrap.
         if(controller[0] >= this.actionSequenceCounts[action]) {
            controller[0] = 0;
         }
      }

   }
}
