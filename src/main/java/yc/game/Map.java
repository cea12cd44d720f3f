/*
 * Keeps one level's tile grid as four parallel row-major byte layers (ground, build, physics,
 * bullet) and draws it with module graphics from the shared static mapMLGs array. loadLevelMap
 * reads a level plus its ground and build tile sets from a sectioned resource, collects the MLGs
 * they need in a bitset and loads or destroys MLGs by diffing against mlgFlag. updateMap repaints
 * only newly exposed rows and columns into a wrap-around static buffer; paintMap draws onto the
 * screen and adds colour overlays. Buffer, cached view range and MLG state are static, so every
 * Map instance shares them.
 */
package yc.game;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.android.ResName;

/**
 * The view is taken as 640 by 384 pixels throughout, and cell sizes come from the level data;
 * every pixel-to-cell conversion divides by them, so they must be non-zero.
 */
public class Map {
    private static Image bufferImage;

    /**
     * mappedDraw paints into this Graphics at offsets kept below bufferWidth and bufferHeight.
     */
    private static Graphics bufferGraphics;

    /**
     * Together with the three fields below, the column and row range last painted into the buffer;
     * updateMap compares it with the current view to find the strips that still need drawing.
     */
    private static int cachedStartCol;   // 上次绘制的列号的起始位置

    private static int cachedEndCol;   // 上次绘制的列号的最终位置

    private static int cachedStartRow; // 上次绘制的行号的起始位置

    private static int cachedEndRow; // 上次绘制的行号的最终位置

    /**
     * Layer numbers accepted by setLayerCell and getLayerData: 0 ground, 1 build, 2 physics (the
     * data layer), 3 bullet.
     */
    public static final byte MAP_LAYER_BUILD = 1;   //地图的建筑层
    public static final byte MAP_LAYER_BULLET = 3;
    public static final byte MAP_LAYER_DATA = 2;
    public static final byte MAP_LAYER_GROUND = 0;   //地图的地表层

    public static final byte OBJ_IN_BUILD_DATA_BASE = -2;
    /**
     * Scene flags are single bits tested against CGame.sceneFlag by testSceneFlag, so several can
     * be set at once.
     */
    public static final byte SCENE_FLAG_2 = 2;
    public static final byte SCENE_FLAG_3 = 4;
    public static final byte SCENE_FLAG_BIGMAP = 1;
    public static final byte SCENE_FLAG_CITY = 8;
    public static ContractionMLG[] mapMLGs;  //压缩MLG
    public static Image midLayerImg;  //中间层图像
    /**
     * Bitset of MLG indexes loaded for the current level, index i in word i/64 at bit i%64; it is
     * created by the first loadLevelMap and kept across levels so only the difference is loaded.
     */
    public static long[] mlgFlag;
    public static int multilayer_h;
    public static int multilayer_w;
    /**
     * Number of used entries in objPositionList; clearBuildDrawPosInfo walks the entries below it.
     */
    public static byte objPositionIndex;
    private static byte visibleCols;
    private static byte visibleRows;
    /**
     * Bitset, laid out like mlgFlag, of the MLGs that releaseAllMLG destroyed and loadMLG reads
     * back.
     */
    private static long[] releasedMlgFlags;
    public static byte[] objDrawShellIDListOffsets;
    static  {
        objDrawShellIDListOffsets=new byte[326];
    }
    public static short[] objDrawShellIDList;    //数组内都是　ID列表（标号）
    static  {
        objDrawShellIDList=new short[1630];

    }
    /**
     * Cell indexes whose physics-layer value clearBuildDrawPosInfo resets to 0.
     */
    public static short[] objPositionList;
    static {
        objPositionList = new short[326];
    }   //对象位置
    private static int[] scratchInts = new int[45];

    private static short[] scratchShortsA;
    static  {
        scratchShortsA=new short[325];

    }
    private static short[] scratchShortsB;
    static  {
        scratchShortsB=new short[325];

    }
    /**
     * Set by loadLevelMap to the view size plus spare cells so partly visible edge cells fit; zero
     * after destoryBuffer.
     */
    private static int bufferWidth;   //地图缓存宽度
    private static int bufferHeight;   //地图缓存高度
    /**
     * Grows by 40 on each paintMap call while XObject.WHITE_OPEN is set and is shifted into the
     * top byte of the colour passed to Tools.fillPolygon.
     */
    public static int alpha;   //阿法通道

    /**
     * When true, paintMap does not paint the ground layer and mappedDraw does not paint the build
     * layer; setMapDrawMode sets it from the scene flags.
     */
    public static boolean ismultilayer = true;
    public static boolean bShowMap = true;   // 是否显示地图，与bShowData一起控制
    public static boolean bShowData = false;  // 是否进行地图的数据显示
    /**
     * Layer numbers mappedDraw compares its loop counter against; they equal MAP_LAYER_GROUND,
     * MAP_LAYER_BUILD and MAP_LAYER_DATA.
     */
    public static byte LAYER_GROUND = 0;
    public static byte LAYER_BULID = 1;
    public static byte LAYER_PHY = 2;

    //地图的横向格子的数量
    private int mapCols;
    //地图的竖向格子的数量
    private int mapRows;
    //地图的格子的宽度
    private byte cellWidth;
    //地图的格子的高度
    private byte cellHeight;
    //地图的总宽度
    private short mapWidth;
    //地图的总高度
    private short mapHeight;
    //地图的地表层数据数组
    private byte[] groundLayer;
    //地图的建筑层数据数组
    private byte[] buildLayer;
    //地图的数据层
    private byte[] physicsLayer;
    /**
     * Allocated empty with the same size as the physics layer; unlike the other three layers it is
     * not read from the level data.
     */
    private byte[] bulletLayer;


    //地表动画帧的id数组
    private short[] animIds;
    /**
     * One short list per entry of animIds, same index, read after all the ids in the ground tile
     * set.
     */
    private short[][] animFrames;
    /**
     * Two bytes per entry: MLG index, then the unsigned module number inside that MLG; reached
     * through groundDrawTable.
     */
    private byte[] groundModuleTable;
    public int m_mapTotalHeightByPixel;
    public int m_mapTotalWidthByPixel;
    /**
     * Two bytes per ground tile value: an unsigned index into groundModuleTable, then the palette
     * byte passed to drawModule.
     */
    private byte[] groundDrawTable;
    private byte animCount;
    /**
     * MLG indexes listed by the chosen build tile set; loadLevelMap marks each one as needed, and
     * bulletFrames holds a short list per entry.
     */
    private short[] bulletIds;
    private short[][] bulletFrames;
    /**
     * Same two-byte layouts as the ground tables, used for build-layer values.
     */
    private byte[] buildModuleTable;
    private byte[] buildDrawTable;
    private byte bulletCount;

    /**
     * Writes one cell of the layer chosen by number 0 to 3; any other layer number is ignored, and
     * an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    private void setLayerCell(byte layer, byte value, int cellIndex) {
        switch (layer) {
            case 0:
                this.groundLayer[cellIndex] = value;
                break;
            case 1:
                this.buildLayer[cellIndex] = value;
                break;
            case 2:
                this.physicsLayer[cellIndex] = value;
                break;
            case 3:
                this.bulletLayer[cellIndex] = value;
                break;
        }
    }

    /**
     * Reads back from the FN_MAP resource only the MLGs whose bit releaseAllMLG set, skipping
     * every other MLG by the length taken from neighbouring offsets. releasedMlgFlags has to be
     * created by releaseAllMLG first. Any exception is printed, and MLGs after the failing point
     * stay unread.
     */
    public static final void loadMLG() {
        try {
            DataInputStream stream = CGame.getFileStream(ResName.FN_MAP);

            // The first byte is a section count n, followed by n+1 section offsets.
            int[] moduleSectionDataStartPosions = new int[stream.readByte() + 1];
            for (int i = 0; i < moduleSectionDataStartPosions.length; i++)
                moduleSectionDataStartPosions[i] = stream.readInt();
            // Offsets are relative to the end of the offset table, so this lands at section 3,
            // where the MLG offset table is read next.
            stream.skip(moduleSectionDataStartPosions[3]);

            int[] MLGDataStartPosions = new int[CGame.mapMLGCount + 1];
            for (int i = 0; i < MLGDataStartPosions.length; i++) {
                MLGDataStartPosions[i] = stream.readInt();
            }

            for (int i = 0; i < CGame.mapMLGCount; i++) {
                // Bit test for index i: word i/64, bit i%64; % binds tighter than <<, so i = 70
                // tests bit 6 of word 1.
                if ((releasedMlgFlags[(i / 64)] & 1L << i % 64) != 0L)
                    mapMLGs[i] = ContractionMLG.read(stream);
                else
                    stream.skip(MLGDataStartPosions[i + 1] - MLGDataStartPosions[i]);
            }

            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys and nulls every loaded MLG and records each one in a fresh releasedMlgFlags so
     * loadMLG can restore exactly that set. mlgFlag is left as it was, so loadLevelMap still
     * counts these MLGs as loaded.
     */
    public static final void releaseAllMLG() {
        releasedMlgFlags = new long[CGame.mapMLGCount / 64 + 1];
        for (int i = 0; i < CGame.mapMLGCount; i++)
            if (mapMLGs[i] != null) {
                mapMLGs[i].destroy();
                mapMLGs[i] = null;
                releasedMlgFlags[i / 64] |= 1L << i % 64;
            }
    }

    /**
     * Multilayer drawing is chosen from the scene flags: with SCENE_FLAG_2 or SCENE_FLAG_3 set it
     * uses a 464 by 320 middle layer size, otherwise the middle layer image reference is dropped.
     */
    public static void setMapDrawMode(int mode)
    {
        if ((testSceneFlag(SCENE_FLAG_2)) || (testSceneFlag(SCENE_FLAG_3)))
        {
            ismultilayer = true;
            multilayer_w = 464;
            multilayer_h = 320;
        }else
        {
            ismultilayer = false;
            midLayerImg = null;
        }
    }

    /**
     * Bit test against CGame.sceneFlag; a sceneFlag of 6 makes SCENE_FLAG_2 and SCENE_FLAG_3 true
     * and SCENE_FLAG_BIGMAP false.
     */
    public static boolean testSceneFlag(byte flag) {
        return (CGame.sceneFlag & flag) != 0;
    }


    /**
     * Fills the whole bufferWidth by bufferHeight area with colour 0 through a Graphics taken from
     * bufferImage, which must be non-null.
     */
    public void clearBuffer()   //负责清空地图的缓存层数据
    {
        bufferGraphics = bufferImage.getGraphics();
        bufferGraphics.setColor(0);
        bufferGraphics.fillRect(0, 0, bufferWidth, bufferHeight);
    }

    /**
     * Resets the physics-layer cell of each of the first objPositionIndex entries of
     * objPositionList to 0, walking from the last entry down; with no entries it returns at once,
     * and objPositionIndex itself is left unchanged.
     */
    public void clearBuildDrawPosInfo()
    {
        int index = objPositionIndex;
        do
        {
            if (--index < 0)
            {
                return;
            }
            setLayerData(MAP_LAYER_DATA, objPositionList[index], (byte)0);
        }
        while (true);
    }

    public void destoryBuffer()
    {
        bufferWidth = bufferHeight = 0;
        if(bufferGraphics != null){
            bufferGraphics = null;
        }
        if(bufferImage != null){
            bufferImage = null;
        }
        if(CGame.curMap !=null)
        {
            bufferGraphics = null;
            bufferImage = null;
        }
    }

    /**
     * Drops the per-level layer and table arrays; grid size fields, the static buffer and the
     * shared MLGs are not touched, so layer reads and drawing throw NullPointerException until
     * loadLevelMap runs again.
     */
    public void destroy()
    {
        this.groundLayer = null;
        this.buildLayer = null;
        this.physicsLayer = null;
        this.bulletLayer = null;
        this.animIds = null;
        this.animFrames = null;
        this.groundModuleTable = null;
        this.groundDrawTable = null;
        this.bulletIds = null;
        this.bulletFrames = null;
        this.buildModuleTable = null;
        this.buildDrawTable = null;
    };

    /**
     * Row-major lookup: on a map 40 columns wide, col 3, row 2 reads cell 83.
     */
    public int gerLayerDataByGrid(byte layer, int col, int row) {
        return getLayerData(layer, this.mapCols * row + col);
    }

    public int getCellHeight() {
        return this.cellHeight;
    }

    public int getCellWidth() {
        return this.cellWidth;
    }

    /**
     * Ground values come back unsigned (0 to 255), the other layers signed (-128 to 127); an
     * unknown layer number gives -1. The index is not range-checked.
     */
    public int getLayerData(byte layer, int cellIndex) {
        int data;
        switch (layer) {
            case 0:
                data = this.groundLayer[cellIndex] & 0xFF;
                break;
            case 1:
                data = this.buildLayer[cellIndex];
                break;
            case 2:
                data = this.physicsLayer[cellIndex];
                break;
            case 3:
                data = this.bulletLayer[cellIndex];
                break;
            default:
                data = -1;
        }
        return data;
    }

    /**
     * Converts pixel coordinates to a row-major cell index by dividing y by cellWidth and x by
     * cellHeight; a negative index is clamped to 0 and a too-large one is not checked.
     */
    public int getLayerData(byte layer, int x, int y) {
        int cellIndex = y / this.cellWidth * this.mapCols + x / this.cellHeight;
        if (cellIndex < 0)
            cellIndex = 0;
        return getLayerData(layer, cellIndex);
    }

    public int getMapHeight() {
        return this.mapHeight;
    }

    public int getMapWidth() {
        return this.mapWidth;
    }

    /**
     * Points outside the grid (index below 0 or past the last cell) count as blocked; inside, only
     * a physics value of exactly 1 blocks, so other non-zero values pass.
     */
    public boolean isCollision(int x, int y) {
        boolean isCollision;
        int cellIndex = y / this.cellWidth * this.mapCols + x / this.cellHeight;
        if ((cellIndex < 0) || (cellIndex >= this.groundLayer.length))
            return true;
        if (this.physicsLayer[cellIndex] == 1) {
            isCollision = true;
        } else
            isCollision = false;
        return isCollision;
    }

    /**
     * Reads in order: section offsets, the level offset table, the chosen level's grid header and
     * three layers, then the ground and build tile sets picked by serial bytes in the level, then
     * the MLG offset table and MLG data. Any exception is printed and leaves the fields partly
     * set.
     */
    public void loadLevelMap(int index, String resPath) {
        try {
            // Created only once and kept across calls, so MLGs loaded for an earlier level are
            // reused when still needed.
            if (mlgFlag == null) {
                mlgFlag = new long[CGame.mapMLGCount / 64 + 1];
            }
            long[] needLoadFlag = new long[mlgFlag.length];
            long[] needUnloadFlag = new long[mlgFlag.length];
            long[] neededFlag = new long[mlgFlag.length];
            InputStream is = Tools.getResourceAsStream(resPath);
            DataInputStream stream = new DataInputStream(is);

            int[] mapSectionDataStartPosions = new int[stream.readByte() + 1];
            for (int i = 0; i < mapSectionDataStartPosions.length; i++) {
                mapSectionDataStartPosions[i] = stream.readInt();
            }
            // Unsigned level count n, then n+1 offsets relative to the end of this table.
            int objectDataStartPosionsLen = stream.readByte() & 0xFF;
            int[] objectDataStartPosions = new int[objectDataStartPosionsLen + 1];
            for (int i = 0; i < objectDataStartPosions.length; i++) {
                objectDataStartPosions[i] = stream.readInt();
            }
            stream.skip(objectDataStartPosions[index]);

            // Only the low byte of each dimension is kept, so a map is at most 255 cells in each
            // direction.
            this.mapCols = (short) (stream.readShort() & 255);
            this.mapRows = (short) (stream.readShort() & 255);
            this.cellWidth = stream.readByte();
            this.cellHeight = stream.readByte();
            // Cell sizes are signed bytes of at most 127, so 255 * 127 = 32385 still fits in a
            // short.
            this.mapWidth = (short) (this.mapCols * this.cellWidth);
            this.mapHeight = (short) (this.mapRows * this.cellHeight);

            this.m_mapTotalWidthByPixel = ((short) (this.mapCols * this.cellWidth));
            this.m_mapTotalHeightByPixel = ((short) (this.mapRows * this.cellHeight));

            // Serial numbers choosing which ground and which build tile set is read further down.
            byte groundMapSerial = stream.readByte();
            byte buildMapSerial = stream.readByte();

            this.groundLayer = new byte[this.mapCols * this.mapRows];
            stream.readFully(this.groundLayer);
            this.buildLayer = new byte[this.mapCols * this.mapRows];
            stream.readFully(this.buildLayer);
            this.physicsLayer = new byte[this.mapCols * this.mapRows];
            stream.readFully(this.physicsLayer);
            this.bulletLayer = new byte[this.physicsLayer.length];

            // Jumps past the other levels, relying on the level record ending at offset index + 1;
            // with offsets {0, 120, 300, 450} and index 1 it skips 120, reads the record up to
            // 300, then skips 150 to reach 450.
            stream.skip(objectDataStartPosions[objectDataStartPosionsLen] - objectDataStartPosions[(index + 1)]);

            int groundMapsLen = stream.readByte() & 0xFF;
            int[] groundMapsDataStartPosions = new int[groundMapsLen + 1];
            for (int i = 0; i < groundMapsDataStartPosions.length; i++) {
                groundMapsDataStartPosions[i] = stream.readInt();
            }

            // Same offset scheme: skip to the chosen ground tile set, relative to the end of its
            // offset table.
            stream.skip(groundMapsDataStartPosions[groundMapSerial]);

            this.animCount = stream.readByte();
            this.animIds = new short[this.animCount];
            this.animFrames = new short[this.animCount][];
            for (int i = 0; i < this.animCount; i++) {
                this.animIds[i] = stream.readShort();
                // Marks each listed MLG as needed: id 70 sets bit 6 of word 1.
                neededFlag[(this.animIds[i] / 64)] |= 1L << this.animIds[i] % 64;
            }

            for (int i = 0; i < this.animCount; i++) {
                short frameCount = stream.readShort();
                this.animFrames[i] = new short[frameCount];
                for (int j = 0; j < frameCount; j++) {
                    this.animFrames[i][j] = stream.readShort();
                }
            }

            int moduleTableNum = stream.readByte() & 0xFF;
            // Entries are two bytes each, so the table length is twice the unsigned count.
            this.groundModuleTable = new byte[moduleTableNum << 1];
            stream.readFully(this.groundModuleTable);

            int drawTableNum = stream.readByte() & 0xFF;
            this.groundDrawTable = new byte[drawTableNum << 1];
            stream.readFully(this.groundDrawTable);

            // Skips the remaining ground tile sets so the build tile-set table is read next.
            stream.skip(groundMapsDataStartPosions[groundMapsLen] - groundMapsDataStartPosions[(groundMapSerial + 1)]);

            int buildMapsLen = stream.readByte() & 0xFF;
            int[] buildMapsDataStartPosions = new int[buildMapsLen + 1];
            for (int i = 0; i < buildMapsDataStartPosions.length; i++) {
                buildMapsDataStartPosions[i] = stream.readInt();
            }

            stream.skip(buildMapsDataStartPosions[buildMapSerial]);

            this.bulletCount = stream.readByte();
            this.bulletIds = new short[this.bulletCount];
            this.bulletFrames = new short[this.bulletCount][];
            for (int i = 0; i < this.bulletCount; i++) {
                this.bulletIds[i] = stream.readShort();
                // Build tile-set MLGs go into the same needed set, so an MLG used by both sets is
                // loaded once.
                neededFlag[(this.bulletIds[i] / 64)] |= 1L << this.bulletIds[i] % 64;
            }

            for (int i = 0; i < this.bulletCount; i++) {
                short frameCount = stream.readShort();
                this.bulletFrames[i] = new short[frameCount];
                for (int j = 0; j < frameCount; j++) {
                    this.bulletFrames[i][j] = stream.readShort();
                }
            }

            moduleTableNum = stream.readByte() & 0xFF;
            this.buildModuleTable = new byte[moduleTableNum << 1];
            stream.readFully(this.buildModuleTable);

            drawTableNum = stream.readByte() & 0xFF;
            this.buildDrawTable = new byte[drawTableNum << 1];
            stream.readFully(this.buildDrawTable);

            stream.skip(buildMapsDataStartPosions[buildMapsLen] - buildMapsDataStartPosions[(buildMapSerial + 1)]);

            // Offsets of all mapMLGCount MLGs plus one end offset, so each MLG's length is the
            // difference of neighbours.
            int[] mlgsDataStartPosions = new int[CGame.mapMLGCount + 1];
            for (int i = 0; i < mlgsDataStartPosions.length; i++) {
                mlgsDataStartPosions[i] = stream.readInt();
            }
            // needUnload is loaded and not needed, needLoad is needed and not loaded; 0xFFFFFFFF
            // is the int -1, which widens to a long of all ones, so the XOR is a bitwise NOT.
            // Loaded 0110 and needed 0011 give unload 0100, load 0001 and a new mlgFlag of 0011.
            for (int i = 0; i < needUnloadFlag.length; i++) {
                needUnloadFlag[i] = ((mlgFlag[i] ^ neededFlag[i]) & mlgFlag[i]);
                needLoadFlag[i] = ((mlgFlag[i] ^ neededFlag[i]) & neededFlag[i]);
                mlgFlag[i] |= needLoadFlag[i];
                mlgFlag[i] &= (needUnloadFlag[i] ^ 0xFFFFFFFF);
            }

            // Destroys each MLG that was loaded but is not needed by this level.
            for (int i = 0; i < CGame.mapMLGCount; i++) {
                if ((needUnloadFlag[(i / 64)] & 1L << i % 64) != 0L) {
                    mapMLGs[i].destroy();
                }
            }

            // MLG data is read in index order, and each MLG not loaded is skipped by its length so
            // the stream stays aligned with the next one; with CGame.s_isCreatAllModuleImage set,
            // all module images of a newly read MLG are built at once.
            for (int i = 0; i < CGame.mapMLGCount; i++) {
                if ((needLoadFlag[(i / 64)] & 1L << i % 64) != 0L) {
                    mapMLGs[i] = ContractionMLG.read(stream);
                    if (CGame.s_isCreatAllModuleImage)
                        mapMLGs[i].getAllModuleImage(true);
                } else {
                    stream.skip(mlgsDataStartPosions[(i + 1)] - mlgsDataStartPosions[i]);
                }
            }

            stream.close();
            // Cells needed to span the view: the division is rounded up, then one more is added
            // for a view starting partway into a cell; 16-pixel cells give 41 columns and 25 rows.
            this.visibleCols = (byte) (640 / this.cellWidth);
            this.visibleRows = (byte) (384 / this.cellHeight);

            if (640 % this.cellWidth != 0) {
                this.visibleCols = (byte) (this.visibleCols + 1);
            }

            if (384 % this.cellHeight != 0) {
                this.visibleRows = (byte) (this.visibleRows + 1);
            }

            this.visibleCols = (byte) (this.visibleCols + 1);
            this.visibleRows = (byte) (this.visibleRows + 1);
            // Width is 640 plus one cell when cellWidth divides 640, otherwise the rounded-down
            // count plus two cells; 16-pixel cells give 656, 24-pixel cells give 28 * 24 = 672.
            int expectBufferWidth;
            if (640 % this.cellWidth == 0)
                expectBufferWidth = 640 + this.cellWidth;
            else
                expectBufferWidth = (640 / this.cellWidth + 2) * this.cellWidth;

            // Height adds two cells when cellHeight divides 384, otherwise follows the width rule;
            // 16-pixel cells give 416.
            int expectBufferHeight;
            if (384 % this.cellHeight == 0)
                expectBufferHeight = 384 + 2 * this.cellHeight;
            else
                expectBufferHeight = (384 / this.cellHeight + 2) * this.cellHeight;

            // The buffer is reset only when both width and height differ from the current values,
            // and is then filled by clearBuffer.
            if ((expectBufferWidth != bufferWidth) && (expectBufferHeight != bufferHeight)) {
                bufferWidth = expectBufferWidth;
                bufferHeight = expectBufferHeight;
                bufferImage = Image.createImage(1, 1);
                clearBuffer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paints ground tiles, and build tiles outside multilayer mode, for the inclusive cell range
     * (x1, y1) to (x2, y2) clamped to the map. Each cell goes to its map pixel position modulo the
     * buffer size, so the buffer works as a wrap-around tile store; a range whose start is past
     * its end draws nothing.
     */
    public void mappedDraw(int x1, int y1, int x2, int y2) {
        if (x1 < 0) {
            x1 = 0;
        }
        if (y1 < 0) {
            y1 = 0;
        }
        if (x2 >= this.mapCols) {
            x2 = this.mapCols - 1;
        }
        if (y2 >= this.mapRows) {
            y2 = this.mapRows - 1;
        }

        // With cellHeight 16, bufferHeight 416 and y1 = 30: 480 % 416 = 64.
        int offsetY = y1 * this.cellHeight % bufferHeight;
        for (int y = y1; y <= y2; y++) {
            int offsetX = x1 * this.cellWidth % bufferWidth;
            for (int x = x1; x <= x2; x++) {
                int cellIndex = this.mapCols * y + x;
                for (int i = 0; i < 3; i++) {
                    int moduleId = 0;
                    if (i == LAYER_GROUND) {
                        moduleId = this.groundLayer[cellIndex];
                        // A stored byte -1 stays -1 and means no tile; other negative bytes are
                        // read as unsigned, so -2 becomes 254.
                        if (moduleId < -1) {
                            moduleId &= 0xFF;
                        }
                    } else if (i == LAYER_BULID) {
                        moduleId = this.buildLayer[cellIndex];
                        if (moduleId < -1) {
                            moduleId &= 0xFF;
                        }
                    }

                    if (moduleId < 0)
                        continue;
                    if (i == MAP_LAYER_GROUND) {
                        // Errors from a bad table entry or a missing MLG are printed and only this
                        // cell is skipped, so drawing continues.
                        try {
                            // Two lookups: groundDrawTable gives an unsigned groundModuleTable
                            // entry and the palette byte, and that entry gives the MLG index and
                            // the unsigned module number; value 3 reads groundDrawTable[6] and
                            // [7]. Anchor 20 is Graphics.TOP | Graphics.LEFT.
                            int moduleMlg = this.groundDrawTable[(moduleId << 1)] & 0xFF;
                            byte modulePaletteColor = this.groundDrawTable[(moduleId << 1) + 1];
                            byte moduleSerialInMlg = this.groundModuleTable[(moduleMlg << 1)];
                            int moduleDrawSerial = this.groundModuleTable[((moduleMlg << 1) + 1)] & 0xFF;
                            mapMLGs[moduleSerialInMlg].drawModule(bufferGraphics, moduleDrawSerial, offsetX, offsetY, 20, modulePaletteColor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if ((i == MAP_LAYER_BUILD) && (!ismultilayer)) {
                        // Same two-step lookup with the build tables; unlike the ground branch it
                        // is not wrapped in a try.
                        int moduleSerial = this.buildDrawTable[(moduleId << 1)] & 0xFF;
                        byte modulePaletteColor = this.buildDrawTable[(moduleId << 1) + 1];

                        byte moduleMlg = this.buildModuleTable[(moduleSerial << 1)];
                        int moduleDrawSerial = this.buildModuleTable[((moduleSerial << 1) + 1)] & 0xFF;
                        mapMLGs[moduleMlg].drawModule(bufferGraphics, moduleDrawSerial, offsetX, offsetY, 20, modulePaletteColor);
                    }
                }
                // Wraps the x offset back to the buffer's left edge once it reaches the width.
                offsetX += this.cellWidth;
                if (offsetX >= bufferWidth)
                    offsetX -= bufferWidth;
            }
            // The y offset wraps the same way after each row.
            offsetY += this.cellHeight;
            if (offsetY < bufferHeight) {
                continue;
            }
            offsetY -= bufferHeight;
        }
    }

    /**
     * Draws the visible cells straight onto globalGraphics only when both bShowMap and bShowData
     * are true, then applies the overlays chosen by XObject flags; screenPosX and screenPosY are
     * the view's top-left pixel in the map.
     */
    public void paintMap(Graphics globalGraphics, int screenPosX, int screenPosY) {

        int midLayerImgDrawStartY;

        if (ismultilayer) {
            // 中间层图像的纵向位置，按地图高度比例计算
            midLayerImgDrawStartY = (multilayer_h - 384) * screenPosY / (this.m_mapTotalHeightByPixel + 1 - 384);
        }
        else
        {
            midLayerImgDrawStartY = screenPosY;
        }

        if (bShowMap)
        {
            if (bShowData)
            {
                // With cellHeight 16 and screenPosY 100: start row 6 and a 4-pixel offset, so row
                // 6 is drawn at y = -4, partly above the view.
                int startRowIndex = (short) (screenPosY / this.cellHeight);
                int startColumnIndex = (short) (screenPosX / this.cellWidth);

                byte cellOffsetY = (byte) (screenPosY % this.cellHeight);
                byte cellOffsetX = (byte) (screenPosX % this.cellWidth);

                // View height rounded up to whole cells; the width below is rounded the same way.
                int canvasHeightWithFixedColNum;
                if (384 % this.cellHeight == 0)
                    canvasHeightWithFixedColNum = 384;
                else
                    canvasHeightWithFixedColNum = (384 / this.cellHeight + 1)
                            * this.cellHeight;

                int canvasWidthWithFixedRowNum;
                if (640 % this.cellWidth == 0)
                    canvasWidthWithFixedRowNum = 640;
                else
                    canvasWidthWithFixedRowNum = (640 / this.cellWidth + 1)
                            *this.cellWidth;

                // Shifting by 4 divides by 16, so the last row is the start row plus the view
                // height in 16-pixel units, inclusive; with 384 that is 24 rows past the start.
                int rowMultiplesNum = startRowIndex + (canvasHeightWithFixedColNum >> 4);
                int columnMultiplesNum = startColumnIndex + (canvasWidthWithFixedRowNum >> 4);

                for (int row = startRowIndex; row <= rowMultiplesNum; row++)
                {
                    // Rows and columns before the map are skipped, and the loop ends once past the
                    // last row or column.
                    if (row < 0)
                        continue;
                    if (row >= this.mapRows)
                        break;

                    for (int col = startColumnIndex; col <= columnMultiplesNum; col++)
                    {
                        if (col < 0)
                            continue;
                        if (col >= this.mapCols)
                            break;
                        int cellDrawX = (col - startColumnIndex) * this.cellWidth - cellOffsetX;
                        int cellDrawY = (row - startRowIndex) * this.cellHeight - cellOffsetY;
                        int groundMapData = this.groundLayer[(this.mapCols * row + col)];

                            // Unlike mappedDraw, every value other than -1 is made unsigned here,
                            // so only a -1 byte means an empty cell.
                            if (groundMapData != -1)
                            {
                                groundMapData &= 0xFF;
                            }
                        // In multilayer mode the ground layer is not painted here.
                        if (!ismultilayer)
                        {
                            if (groundMapData >= 0)
                            {
                                int moduleTableSerial = this.groundDrawTable[(groundMapData << 1)] & 0xFF;
                                byte moduleDrawSerial = this.groundDrawTable[(groundMapData << 1) + 1];
                                byte modTablelInMlg = this.groundModuleTable[(moduleTableSerial << 1)];
                                int modDrawlInMlg = this.groundModuleTable[(moduleTableSerial << 1) + 1] & 0xFF;
                                mapMLGs[modTablelInMlg].drawModule(
                                        globalGraphics, modDrawlInMlg, cellDrawX, cellDrawY, 20, moduleDrawSerial);
                            }
                        }
                        int buildMapData = this.buildLayer[(this.mapCols * row + col)];
                        if (buildMapData != -1)
                        {
                            buildMapData &= 0xFF;
                        }
                        if (buildMapData >= 0)
                        {
                            int moduleTableSerial = this.buildDrawTable[(buildMapData << 1)] & 0xFF;
                            byte moduleDrawSerial = this.buildDrawTable[(buildMapData << 1) + 1];
                            byte modTablelInMlg = this.buildModuleTable[(moduleTableSerial << 1)];
                            int modDrawlInMlg = this.buildModuleTable[(moduleTableSerial << 1) + 1] & 0xFF;
                            mapMLGs[modTablelInMlg].drawModule(
                                    globalGraphics, modDrawlInMlg, cellDrawX, cellDrawY, 20, moduleDrawSerial);
                        }

                        // Any cell with a positive physics value gets a 16 by 16 square in
                        // 0x00FFFF over its tiles.
                        if ((bShowData) && (this.physicsLayer[(this.mapCols * row + col)] > 0))
                        {
                            globalGraphics.setColor(65535);
                            globalGraphics.fillRect(cellDrawX, cellDrawY, 16, 16);
                        }
                    }
                }
            }
        }

        // Overlays are applied whether or not the map was drawn, and each resets the clip to the
        // full 640 by 384 view.
        if (XObject.BLACK_OPEN)
        {
            globalGraphics.setColor(0);
            globalGraphics.setClip(0, 0, 640, 384);
            globalGraphics.fillRect(0, 0, 640, 384);
        }

        // The red fill shows only while gameStateTimer is even, so it flashes on alternate ticks.
        if (XObject.RED_OPEN && (CGame.gameStateTimer % 2 == 0))
        {
            globalGraphics.setColor(16711680);
            globalGraphics.setClip(0, 0, 640, 384);
            globalGraphics.fillRect(0, 0, 640, 384);
        }
        if (XObject.WHITE_OPEN)
        {
            alpha += 40;
            Tools.fillPolygon(globalGraphics, 0, 0, 640, 384, alpha << 24);
        }
    }

    /**
     * Same pixel-to-cell conversion as getLayerData(layer, x, y); returns the index written, cast
     * to short.
     */
    public short setLayerData(byte layer, int x, int y, byte data) {
        int cellIndex = y / this.cellWidth * this.mapCols + x / this.cellHeight;
        if (cellIndex < 0) {
            cellIndex = 0;
        }
        setLayerCell(layer, data, cellIndex);
        return (short) cellIndex;
    }

    /**
     * Writes by a precomputed cell index, such as one returned by the other setters.
     */
    public short setLayerData(byte layer, short cellIndex, byte data) {
        setLayerCell(layer, data, cellIndex);
        return cellIndex;
    }

    /**
     * Grid version: x is the column, y the row.
     */
    public short setLayerDataByGrid(byte layer, int x, int y, byte data) {
        int cellIndex = this.mapCols * y + x;
        setLayerCell(layer, data, cellIndex);
        return (short) cellIndex;
    }

    /*
     * 按当前视口位置刷新地图缓存，只重绘新进入视口的行和列
     */
    public void updateMap(int transformX, int transformY, boolean isForcedRedraw) {
        // Visible range: columns curCol to curCol + ceil(640 / cellWidth), rows curRow to curRow +
        // 384 / cellHeight + 1, both inclusive; 16-pixel cells and a transform of (200, 100) give
        // columns 12 to 52 and rows 6 to 31.
        int curCol = transformX / this.cellWidth;
        int curColRightSide = curCol + (640 + this.cellWidth - 1) / this.cellWidth;
        int curRow = transformY / this.cellHeight;
        int curRowDownSide = curRow + 384 / this.cellHeight + 1;
        // A forced redraw paints the whole range and records it, so the strip checks below find
        // nothing new.
        if (isForcedRedraw) {
            mappedDraw(curCol, curRow, curColRightSide, curRowDownSide);

            cachedStartCol = curCol;
            cachedStartRow = curRow;
            cachedEndCol = curColRightSide;
            cachedEndRow = curRowDownSide;
        }

        // Moving right paints only columns past the old end: cached 10 to 50 and now 12 to 52
        // paints 51 to 52. Moving left paints from the new start to the old start minus one. A
        // jump wider than the view paints the whole gap, which mappedDraw clamps to the map.
        if ((cachedStartCol != curCol) || (cachedEndCol != curColRightSide)) {
            int startCol;
            int endCol;
            if (cachedStartCol < curCol) {
                startCol = cachedEndCol + 1;
                endCol = curColRightSide;
            } else {
                startCol = curCol;
                endCol = cachedStartCol - 1;
            }
            mappedDraw(startCol, curRow, endCol, curRowDownSide);
            cachedStartCol = curCol;
            cachedEndCol = curColRightSide;
        }

        // Rows are handled the same way across the current columns, so the column and row strips
        // together cover a diagonal move.
        if ((cachedStartRow != curRow) || (cachedEndRow != curRowDownSide)) {
            int startRow;
            int endRow;
            if (cachedStartRow < curRow) {
                startRow = cachedEndRow + 1;
                endRow = curRowDownSide;
            } else {
                startRow = curRow;
                endRow = cachedStartRow - 1;
            }
            mappedDraw(curCol, startRow, curColRightSide, endRow);
            cachedStartRow = curRow;
            cachedEndRow = curRowDownSide;
        }
    }
}
